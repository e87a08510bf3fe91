// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.DefaultTimeBar (not on the class path).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** A View holding the playback position, its seek area (seekBounds) and scrubber scale. */
public class DefaultTimeBar extends View {
    public final Rect seekBounds = new Rect();
    public float scrubberScale = 1f;
    public long position;
    public long duration;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate(seekBounds);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate(seekBounds);
    }
}
