package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Started at the end of the live player's onCreate (mode 1): the category names are put in order
 * off the UI thread (loadCategories: hidden and rearranged groups, My Collection first), then the
 * category list is shown and the channels of the first group are loaded.
 */
public final class EpgTask extends AsyncTask<String, Void, String> {
    public final XExoPlayerM3UActivity activity;
    public final int mode;

    public EpgTask(XExoPlayerM3UActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        XExoPlayerM3UActivity.loadCategories(activity);
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            activity.categoryList.setAdapter(new TabAdapter(activity, activity.categoryNames, 2));
            activity.loadFreshChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
