// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory:
// the platform MediaPlayer streams the http(s) address itself.
package com.google.android.exoplayer2.upstream;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void open(MediaPlayer mediaPlayer, Uri uri) throws IOException {
        // userAgent is not sent here, whereas ExoPlayer sends it as the User-Agent header.
        mediaPlayer.setDataSource(uri.toString());
    }
}
