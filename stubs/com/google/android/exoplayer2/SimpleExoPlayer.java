// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer, playing through the
// platform's android.media.MediaPlayer. As in ExoPlayer, prepare() never throws: a source that
// cannot be opened is logged and leaves the player idle.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private float volume = 1f;
    private int state = STATE_IDLE;

    SimpleExoPlayer() {
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setVolume(volume, volume);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (playWhenReady) p.start();
            setState(STATE_READY);
        });
        mp.setOnCompletionListener(p -> setState(STATE_ENDED));
        mp.setOnErrorListener((p, what, extra) -> {
            Log.w("SimpleExoPlayer", "playback error " + what + "/" + extra);
            releaseMediaPlayer();
            setState(STATE_IDLE);
            return true;
        });
        try {
            mediaSource.open(mp);
            mp.prepareAsync();
            setState(STATE_BUFFERING);
        } catch (Exception e) {
            Log.w("SimpleExoPlayer", "cannot open source", e);
            releaseMediaPlayer();
            setState(STATE_IDLE);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (prepared && state == STATE_READY) {
            if (playWhenReady) mediaPlayer.start();
            else mediaPlayer.pause();
        }
        notifyListeners();
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void seekTo(long positionMs) {
        // A seek made while the platform player is still preparing is dropped here, and a seek
        // after the end leaves the state at STATE_ENDED, whereas ExoPlayer keeps such a seek and
        // moves back through buffering to ready.
        if (prepared) mediaPlayer.seekTo((int) positionMs);
    }

    /** Stops playback for good; listeners are not told, as in ExoPlayer. */
    @Override
    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        state = STATE_IDLE;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyListeners();
    }

    private void notifyListeners() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
