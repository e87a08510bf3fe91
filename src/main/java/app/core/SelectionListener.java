package app.core;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.TvSeriesGridActivity;

/**
 * Selections of the series grid's lists: mode 0 a season, whose episodes then fill the episode
 * grid (ItemSelectedDispatcher case 17 reads this listener's activity, TvSeriesUpdateTask 10 loads
 * them); mode 1 a category, which
 * is opened as a click on it would (TvSeriesItemClickListener mode 1), as the movies grid does.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final Activity activity;
    public final int mode;

    public SelectionListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (mode == 0) {
            new ItemSelectedDispatcher(17, this).onItemSelected(parent, view, position, id);
            // The season's episodes load once the selection rests (TvSeriesUpdateTask 10).
            TvSeriesGridActivity grid = (TvSeriesGridActivity) activity;
            grid.retryCount = position;
            grid.lastRefreshTime = SystemClock.uptimeMillis();
            grid.isReloading = false;
            grid.delayHandler.removeCallbacks(grid.refreshRunnable);
            grid.delayHandler.postDelayed(grid.refreshRunnable, 100L);
        } else {
            new TvSeriesItemClickListener((TvSeriesGridActivity) activity, 1).onItemClick(parent, view, position, id);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
