// Stand-in for the seek bar widget com.warkiz.widget.IndicatorSeekBar (library not served).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A plain SeekBar with an indicator whose text follows a "${PROGRESS}" format. */
public class IndicatorSeekBar extends SeekBar {
    /** Set while the bar has focus. */
    public boolean S0;
    public String indicatorTextFormat = "${PROGRESS}";
    public Indicator indicator;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new Indicator(context);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
        if (indicator != null) {
            indicator.l.setText(format.replace("${PROGRESS}", String.valueOf(getProgress())));
        }
    }
}
