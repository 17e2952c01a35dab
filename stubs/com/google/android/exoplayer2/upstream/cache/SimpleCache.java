// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.cache.SimpleCache: names the
// cache folder; the platform MediaPlayer keeps no disk cache, so nothing is written there.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {
    private final File cacheDir;

    public SimpleCache(File cacheDir, NoOpCacheEvictor evictor) {
        this.cacheDir = cacheDir;
    }
}
