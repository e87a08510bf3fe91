// Stand-in for the progress indicator of com.warkiz.widget.IndicatorSeekBar (library not served).
package com.warkiz.widget;

import android.content.Context;
import android.widget.TextView;

/** Holds the indicator view (l) that shows the seek bar's text. */
public class Indicator {
    public final TextView l;

    public Indicator(Context context) {
        l = new TextView(context);
    }
}
