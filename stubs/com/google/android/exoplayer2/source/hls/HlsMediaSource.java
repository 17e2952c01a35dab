// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.hls.HlsMediaSource: an HLS
// playlist, which the platform MediaPlayer plays from its http(s) address like a single file.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    /**
     * Unlike ExoPlayer's, this factory extends ExtractorMediaSource.Factory, so no playlist is
     * parsed here.
     */
    public static final class Factory extends ExtractorMediaSource.Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }
    }
}
