package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.TvSeriesGridActivity;

import java.util.Vector;

/**
 * Loads the seasons of the series opened on the series grid from the portal, off the UI thread,
 * then fills the screen's seasons list and episodes grid with them.
 */
public final class DetailLoadTask extends AsyncTask<Integer, String, String> {
    public final TvSeriesGridActivity activity;
    public final CategoryFilter category;
    public final SeriesItem series;
    public final int mode;
    public Vector seasons;

    public DetailLoadTask(TvSeriesGridActivity activity, CategoryFilter category, SeriesItem series, int mode) {
        this.activity = activity;
        this.category = category;
        this.series = series;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(Integer... params) {
        try {
            seasons = AppUtils.fetchSeriesItems(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, category, series, series.id, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            if (seasons == null || seasons.isEmpty()) {
                return;
            }
            activity.seasonList = seasons;
            TvSeriesGridActivity.setupGrids(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
