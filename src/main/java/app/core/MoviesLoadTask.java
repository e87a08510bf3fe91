package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.MoviesOneActivity;

/**
 * Goes on with the movies screen's load once the movie categories are in (mode 0, or mode 1 when
 * they were loaded before): builds the category list off the UI thread, then sets the screen up
 * with it.
 */
public final class MoviesLoadTask extends AsyncTask<String, Void, String> {
    public final MoviesOneActivity activity;
    public final int mode;

    public MoviesLoadTask(MoviesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        try {
            MoviesOneActivity.populateCategoryList(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            MoviesOneActivity.initAfterLoad(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
