package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Goes on with the series screen's load once the series categories are in (mode 0): builds the
 * category list in its saved order off the UI thread, then sets the screen up with it.
 */
public final class CategoryLoader extends AsyncTask<String, Void, String> {
    public final TvSeriesOneActivity activity;
    public final int mode;

    public CategoryLoader(TvSeriesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        try {
            TvSeriesOneActivity.buildCategoryList(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            TvSeriesOneActivity.setupAfterLoad(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
