// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.SubtitleView (not on the class path).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that keeps the caption style and text size it is given; the stand-in player shows no cues. */
public class SubtitleView extends FrameLayout {
    public Object style;
    public float fractionalTextSize;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public void setFractionalTextSize(float fractionOfHeight) {
        this.fractionalTextSize = fractionOfHeight;
    }
}
