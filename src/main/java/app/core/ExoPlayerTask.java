package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;

/**
 * Asks the Stalker portal for the play link of a series episode (params: the episode command and
 * its second argument) and plays it on the series player.
 */
public final class ExoPlayerTask extends AsyncTask<String, Void, String> {
    public final ExoTvSeriesPlayerActivity activity;

    public ExoPlayerTask(ExoTvSeriesPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(String... params) {
        try {
            return AppUtils.requestData(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, params[0], params[1]);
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
            activity.episodeUrl = url;
            activity.playEpisode(url, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
