/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory,
            com.google.android.exoplayer2.trackselection.TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
