// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory:
// reads asset:/// and file:///android_asset/ (the app's assets, through AssetManager.openFd),
// other file:// paths, content:// and
// http(s) addresses.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    @Override
    public void open(MediaPlayer mediaPlayer, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "/");
        boolean asset = "asset".equals(scheme)
                || ((scheme == null || "file".equals(scheme)) && path.startsWith("/android_asset/"));
        if (asset) {
            // "asset:///entezar.mp3" and "file:///android_asset/entezar.mp3" name the asset
            // "entezar.mp3"; asset names have no leading slash.
            String name = path.replaceFirst("^/(android_asset/)?", "");
            // openFd works only for an asset stored uncompressed and throws otherwise, whereas
            // ExoPlayer reads assets through AssetManager.open, which also reads compressed ones.
            try (AssetFileDescriptor afd = context.getAssets().openFd(name)) {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
        } else if (scheme == null || "file".equals(scheme)) {
            mediaPlayer.setDataSource(uri.getPath());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            new DefaultHttpDataSourceFactory(userAgent).open(mediaPlayer, uri);
        } else {
            mediaPlayer.setDataSource(context, uri);
        }
    }
}
