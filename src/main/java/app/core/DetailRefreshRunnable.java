package app.core;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Posted 100 ms after a screen has shown the details of the selected item: loads that item's
 * backdrop into the screen's background.
 */
public final class DetailRefreshRunnable implements Runnable {
    public final Object activity;

    public DetailRefreshRunnable(MoviesGridActivity activity) {
        this.activity = activity;
    }

    public DetailRefreshRunnable(MoviesOneActivity activity) {
        this.activity = activity;
    }

    public DetailRefreshRunnable(TvSeriesGridActivity activity) {
        this.activity = activity;
    }

    public DetailRefreshRunnable(TvSeriesOneActivity activity) {
        this.activity = activity;
    }

    public DetailRefreshRunnable(CSMRlox23 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (activity instanceof MoviesGridActivity) {
                MoviesGridActivity.loadBackdrop((MoviesGridActivity) activity);
            } else if (activity instanceof MoviesOneActivity) {
                ((MoviesOneActivity) activity).loadPoster();
            } else if (activity instanceof TvSeriesGridActivity) {
                TvSeriesGridActivity.showBackgroundNow((TvSeriesGridActivity) activity);
            } else if (activity instanceof TvSeriesOneActivity) {
                ((TvSeriesOneActivity) activity).loadBackdrop();
            } else if (activity instanceof CSMRlox23) {
                ((CSMRlox23) activity).loadBackdrop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
