/*
 * Wraps one shared ExoPlayer instance for the app, which callers reach through getInstance. Each
 * of the three loading methods builds a MediaSource for a URI string. It creates the track
 * selector and the player on first use and reuses them after that, so a new load replaces whatever
 * the same player was playing and starts it at once. The toggle methods return the new state and
 * do nothing when no player exists. After relese the next load creates a fresh player, and
 * setplayerview and seekto should be called only after a load.
 */
package com.meldera.halghevasl.Utils;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

public class PlayerExo {


    private  static  PlayerExo playerExo;
    private  SimpleExoPlayer player;
    private   static TrackSelector trackSelector;
    private   CacheDataSourceFactory datasourcefactory;
    private TextView duration;
    private TextView position;
    private   DefaultTimeBar defaultTimeBar;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public  static  PlayerExo getInstance(){

        if (playerExo == null){
            playerExo = new PlayerExo();
        }
        return  playerExo;
    }

    public boolean isplayerempty(){
        if(player == null){
           return true;
        }else {
            return false;
        }
    }

    public void Setmedia(String media,Context context){
        // The cached factory is built only on the first remote load and kept in the field for
        // later calls.
        if (datasourcefactory == null){
            // The cache folder may only be opened by one SimpleCache, so it is created once with the factory.
            SimpleCache cache = new SimpleCache(context.getCacheDir(), new NoOpCacheEvictor());
            // Network reads go through the cache, so fetched bytes are stored under the app cache
            // directory, and with NoOpCacheEvictor nothing is ever evicted.
            datasourcefactory = new CacheDataSourceFactory(cache, new DefaultHttpDataSourceFactory
                    (Util.getUserAgent(context, "Player"))
                    );
        }
        if (trackSelector == null){
            trackSelector = new DefaultTrackSelector();
        }

// This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ExtractorMediaSource.Factory(datasourcefactory)
                .createMediaSource(Uri.parse(media));


        // An existing player is reused, so the prepare call below swaps in the new source instead
        // of creating a second player.
        if (player == null){

            player = ExoPlayerFactory.newSimpleInstance(
                    context, trackSelector);
        }


// Prepare the player with the source.
        player.prepare(videoSource);
        player.setPlayWhenReady(true);



    }
    public void SetLocalmedia(String media,Context context){
        // This local variable shadows the cache field, so local media is read without the cache.
        DefaultDataSourceFactory datasourcefactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context,"Player"));

        if (trackSelector == null){
            trackSelector = new DefaultTrackSelector();
        }
        MediaSource videoSource = new ExtractorMediaSource.Factory(datasourcefactory)
                .createMediaSource(Uri.parse(media));

        if (player == null){

            player = ExoPlayerFactory.newSimpleInstance(
                    context, trackSelector);
        }

        player.prepare(videoSource);
        player.setPlayWhenReady(true);
    }

    public   void SetHLS(String media,Context context){
        DefaultDataSourceFactory datasourcefactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context,"Player"));

        if (trackSelector == null){
            trackSelector = new DefaultTrackSelector();
        }
        // The HLS factory reads the playlist at the URI and plays its segments, instead of
        // extracting from a single container file.
        MediaSource videoSource = new HlsMediaSource.Factory(datasourcefactory)
                .createMediaSource(Uri.parse(media));

        if (player == null){

            player = ExoPlayerFactory.newSimpleInstance(
                    context, trackSelector);
        }

        player.prepare(videoSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Returns the new play state: false after pausing and true after resuming, and also true when
     * there is no player.
     */
    public Boolean playpouse(){
        if (player != null){
            if(player.getPlayWhenReady()){
                player.setPlayWhenReady(false);
                return false;
            }else
                player.setPlayWhenReady(true);
            return true;
        }else
            return true;
    }
    /**
     * A volume of 0 counts as muted. The method returns true after restoring the volume to 1,
     * false after muting, and true when there is no player.
     */
    public   Boolean mute(){
        if (player != null){
            if(player.getVolume() == 0){
                player.setVolume(1);
                return  true;
            }else {
                player.setVolume(0);
                return  false;
            }
        }else {
            return  true;
        }

    }

    public void relese(){
        if(player != null) {
            // A released player cannot be used again, so the field is nulled and the next load
            // builds a new one.
            player.release();
            player = null;
        }
    }

    public void setplayerview(SimpleExoPlayerView playerview){

        // The view is bound to whatever player exists now, so this must follow a load or it
        // receives null.
        playerview.setPlayer(player);
    }
    public void seekto(long position){
        // The position is in milliseconds, and the call needs a player from an earlier load.
        player.seekTo(position);

    }

    /**
     * Returns null before any load and after relese.
     */
    public ExoPlayer Player(){

        return  player;
    }


}
