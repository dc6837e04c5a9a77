/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Renders nothing. prepare() reads the duration on a background thread, then turns READY on the
 * main looper (IDLE if that failed). While READY with playWhenReady set, the position follows
 * SystemClock.elapsedRealtime() up to the duration, where the state becomes ENDED.
 */
public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE, generation; // prepare/release bump generation; stale loads are dropped
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET, positionMs, clockMs; // positionMs is the position at clockMs

    SimpleExoPlayer() {}

    /** Adds the time played since the last call to the position. */
    private void update() {
        long now = SystemClock.elapsedRealtime();
        if (state == STATE_READY && playWhenReady) {
            positionMs += now - clockMs;
            if (positionMs >= durationMs) { positionMs = durationMs; state = STATE_ENDED; }
        }
        clockMs = now;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        update();
        int gen = ++generation;
        if (resetPosition) positionMs = 0;
        durationMs = C.TIME_UNSET;
        state = STATE_BUFFERING;
        Thread loader = new Thread(() -> {
            long d;
            try { d = mediaSource.readDurationMs(); } catch (Exception e) { d = C.TIME_UNSET; }
            long duration = d;
            mainHandler.post(() -> {
                if (gen != generation) return;
                update();
                if (duration < 0) { state = STATE_IDLE; return; }
                durationMs = duration;
                seekTo(positionMs);
            });
        }, "SimpleExoPlayer-loader");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void seekTo(long positionMs) {
        update();
        this.positionMs = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET && state != STATE_IDLE) {
            state = this.positionMs < durationMs ? STATE_READY : STATE_ENDED;
            this.positionMs = Math.min(this.positionMs, durationMs);
        }
    }

    public void release() { update(); generation++; state = STATE_IDLE; }

    @Override public int getPlaybackState() { update(); return state; }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public void setPlayWhenReady(boolean playWhenReady) { update(); this.playWhenReady = playWhenReady; }
    @Override public long getDuration() { return durationMs; }
    @Override public long getCurrentPosition() { update(); return positionMs; }
    @Override public long getContentPosition() { return getCurrentPosition(); }
}
