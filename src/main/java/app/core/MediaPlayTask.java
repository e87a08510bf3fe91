package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;

/**
 * Asks the Stalker portal for the play link of a custom episode link (params: the "/media/ID.mpg"
 * path and the episode name) and plays it on the series screen. Mode 1 also keeps the link as the
 * screen's stream url.
 */
public final class MediaPlayTask extends AsyncTask<String, Void, String> {
    public final TvSeriesOldStalkerDetailActivity activity;
    public final int mode;
    public String name;

    public MediaPlayTask(TvSeriesOldStalkerDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        try {
            name = params[1];
            return AppUtils.requestData(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, params[0], "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            if (mode == 1) {
                activity.streamUrl = url;
            }
            activity.playStream(url, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
