/*
 * Mirrors a view's focus state onto the player activity's seek bar. Each focus change stores the
 * flag in the activity's seekBarFocused field, copies it into the bar's S0 field and redraws the
 * bar. The mode value picks a switch branch, but case 0 and every other value run the same steps.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.warkiz.widget.IndicatorSeekBar;

public final class ExoFocusListener implements View.OnFocusChangeListener {
    public final ExoMoviesPlayerActivity activity;
    public final int mode;

    public ExoFocusListener(ExoMoviesPlayerActivity exoMoviesPlayerActivity, int mode) {
        this.mode = mode;
        this.activity = exoMoviesPlayerActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        // Starts true and is cleared only on focus loss, so it always ends equal to hasFocus.
        boolean focused = true;
        ExoMoviesPlayerActivity activity = this.activity;
        switch (mode) {

            default:
                {
                    if (hasFocus) {

                        activity.seekBarFocused = true;
                    } else {

                        activity.seekBarFocused = false;
                        focused = false;
                    }
                    IndicatorSeekBar bar = activity.seekBar;
                    bar.S0 = focused;
                    // invalidate makes the bar redraw with the new S0 value; without it the look
                    // would lag until some later redraw.
                    bar.invalidate();
                    return;
                }

            case 0:
                {
                    if (hasFocus) {

                        activity.seekBarFocused = true;
                    } else {

                        activity.seekBarFocused = false;
                        focused = false;
                    }
                    IndicatorSeekBar bar = activity.seekBar;
                    bar.S0 = focused;
                    bar.invalidate();
                    return;
                }
        }
    }
}
