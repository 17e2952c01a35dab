// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSource. Factory.open() is
// this stand-in's own hook: it points the platform MediaPlayer at the media behind a Uri.
package com.google.android.exoplayer2.upstream;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    interface Factory {
        void open(MediaPlayer mediaPlayer, Uri uri) throws IOException;
    }
}
