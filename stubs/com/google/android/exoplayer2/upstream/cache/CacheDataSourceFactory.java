// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory:
// reads straight from the upstream factory (the platform player caches nothing on disk).
package com.google.android.exoplayer2.upstream.cache;

import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final SimpleCache cache;
    private final DataSource.Factory upstream;

    public CacheDataSourceFactory(SimpleCache cache, DataSource.Factory upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public void open(MediaPlayer mediaPlayer, Uri uri) throws IOException {
        upstream.open(mediaPlayer, uri);
    }
}
