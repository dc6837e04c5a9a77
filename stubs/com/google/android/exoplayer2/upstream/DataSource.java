/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    java.io.InputStream open(android.net.Uri uri) throws java.io.IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
