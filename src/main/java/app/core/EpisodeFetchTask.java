package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;

import java.util.Vector;

/**
 * Asks the Stalker portal for the seasons of a series (mode 0) or for the one named season with its
 * episodes (mode 1) and shows them on the series screen.
 */
public final class EpisodeFetchTask extends AsyncTask<Object, Void, Vector> {
    public final StalkerTvSeriesDetailActivity activity;
    public final String portalUrl;
    public final String mac;
    public final String seriesId;
    public final String season;
    public final int mode;

    public EpisodeFetchTask(StalkerTvSeriesDetailActivity activity, String portalUrl, String mac, String seriesId, String season, int mode) {
        this.activity = activity;
        this.portalUrl = portalUrl;
        this.mac = mac;
        this.seriesId = seriesId;
        this.season = season;
        this.mode = mode;
    }

    @Override
    protected final Vector doInBackground(Object... params) {
        Vector episodes = new Vector();
        try {
            // Each season comes with its episode numbers and the command that plays them.
            for (Object item : AppUtils.fetchSeriesItems(portalUrl, mac, ActivePortals.token, null, null, seriesId, "")) {
                if (mode == 0 || ((SeasonGroup) item).name.equals(season)) {
                    episodes.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return episodes;
    }

    @Override
    protected final void onPostExecute(Vector episodes) {
        try {
            if (mode == 0) {
                activity.showSeasons(episodes);
            } else {
                activity.showEpisodes(episodes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
