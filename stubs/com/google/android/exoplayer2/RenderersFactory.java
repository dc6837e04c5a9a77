/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2;

public interface RenderersFactory {}
