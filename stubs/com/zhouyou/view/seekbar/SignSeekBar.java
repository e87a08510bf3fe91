// Stand-in for the seek bar widget com.zhouyou.view.seekbar.SignSeekBar (library not served).
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View holding the seek state the app's animator and runnable set: thumb x (W), progress
 * (q), track left (f0), track length (a0), min (o_3) and range (U).
 */
public class SignSeekBar extends View {
    /** Progress. */
    public float q;
    /** Range (max - min). */
    public float U = 100f;
    /** Thumb centre x. */
    public float W;
    /** Track length in pixels. */
    public float a0 = 1f;
    /** Track left x. */
    public float f0;
    /** Min value. */
    public float o_3;
    /** Set while a touch-to-seek animation runs. */
    public boolean j0;
    /** Gives the texts shown for the bar's values (the timeshift screens pass their helper). */
    public Object valueFormatListener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueFormatListener(Object listener) {
        valueFormatListener = listener;
        invalidate();
    }

    /** Puts the thumb back on the current progress and redraws. */
    public void a() {
        W = f0 + (q - o_3) * a0 / U;
        invalidate();
    }
}
