/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2.upstream;

/** Reads file:///path, file:/path or a bare path. */
public class FileDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return uri -> new java.io.FileInputStream(uri.getScheme() == null ? uri.toString() : uri.getPath());
    }
}
