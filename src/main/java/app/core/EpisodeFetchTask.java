package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Vector;

/**
 * Asks the Stalker portal for the episodes of one season of a series (mode 1) and shows them on
 * the series screen.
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
            String host = ActivePortals.getHost();
            String response = AppUtils.httpGet(AppUtils.apiUrl + "?type=series&action=get_ordered_list&movie_id=" + seriesId
                    + "&season_id=" + java.net.URLEncoder.encode(season, "UTF-8") + "&episode_id=0&row=0&JsHttpRequest=1-xml",
                    "User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 4 rev: 2116 Mobile Safari/533.3\r\n"
                            + "X-User-Agent: Model: MAG254; Link: Ethernet\r\nCookie: mac=" + mac + "; stb_lang=en\r\nHost: " + host
                            + "\r\nAuthorization: Bearer " + ActivePortals.token + "\r\n");
            JSONArray data = new JSONObject(response).getJSONObject("js").getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                episodes.add(Episode.fromJson(data.getJSONObject(i), host, season));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return episodes;
    }

    @Override
    protected final void onPostExecute(Vector episodes) {
        try {
            activity.showEpisodes(episodes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
