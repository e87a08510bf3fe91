package app.core;

import android.view.View;

import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Clicks of the series screen's search: mode 0 opens the search keyboard, mode 1 is its accept
 * key, which closes it.
 */
public final class TvSeriesClickListener implements View.OnClickListener {
    public final TvSeriesOneActivity activity;
    public final int mode;

    public TvSeriesClickListener(TvSeriesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (mode == 0) {
                activity.showSearchKeyboard();
            } else {
                activity.keyboardDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
