/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    int getPlaybackState();
    boolean getPlayWhenReady();
    void setPlayWhenReady(boolean playWhenReady);
    void seekTo(long positionMs);
    long getDuration();
    long getCurrentPosition();
    long getContentPosition();
}
