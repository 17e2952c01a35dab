// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource. open() is this
// stand-in's own hook: it hands the media to the platform MediaPlayer that SimpleExoPlayer drives.
package com.google.android.exoplayer2.source;

import android.media.MediaPlayer;

import java.io.IOException;

public interface MediaSource {
    void open(MediaPlayer mediaPlayer) throws IOException;
}
