// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Player (not served at this API):
// the playback states and the listener that Activity_Azan uses to close at the end.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Only onPlayerStateChanged is declared here, whereas ExoPlayer's listener also has callbacks
     * such as onPlayerError and onTimelineChanged.
     */
    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(EventListener listener);

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    void release();
}
