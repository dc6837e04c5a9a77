/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class PlaybackControlView extends android.widget.FrameLayout {
    public PlaybackControlView(Context context, AttributeSet attrs) { super(context, attrs); }
}
