package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.HomeActivity;

/**
 * Started once the home screen's PIN was accepted and the device is online (mode 2): loads the
 * home screen's content again, now unlocked. reload says whether the content is fetched afresh
 * (true) or only redrawn.
 */
public final class HomeLoadTask extends AsyncTask<String, Void, String> {
    public final HomeActivity activity;
    public final boolean reload;
    public final int mode;

    public HomeLoadTask(HomeActivity activity, boolean reload, int mode) {
        this.activity = activity;
        this.reload = reload;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            if (reload) {
                activity.reloadContent();
            } else {
                HomeActivity.refreshHome(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
