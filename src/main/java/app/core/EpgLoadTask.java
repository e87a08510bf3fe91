package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.BaseAdapter;

import com.torlarex.f2classic.channels_list_for_multiscreen;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Run on its own thread for one queued channel of the multiscreen channel list (mode 0 the
 * category list, 1 the collection): asks the portal for the channel's current programme, keeps
 * its title on the channel, redraws the list and lets the next queued channel go after the
 * screen's EPG delay.
 */
public final class EpgLoadTask implements Runnable {
    public final channels_list_for_multiscreen activity;
    public final String channelId;
    public final Channel channel;
    public final int mode;

    public EpgLoadTask(channels_list_for_multiscreen activity, String channelId, Channel channel, int mode) {
        this.activity = activity;
        this.channelId = channelId;
        this.channel = channel;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            String host = ActivePortals.host();
            String response = AppUtils.httpGet(AppUtils.apiUrl + "?type=itv&action=get_short_epg&ch_id=" + channelId + "&size=1&JsHttpRequest=1-xml",
                    "User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 4 rev: 2116 Mobile Safari/533.3\r\n"
                            + "X-User-Agent: Model: MAG254; Link: Ethernet\r\nCookie: mac=" + ActivePortals.mac + "; stb_lang=en\r\nHost: " + host
                            + "\r\nAuthorization: Bearer " + ActivePortals.token + "\r\n");
            JSONArray programmes = new JSONObject(response).getJSONArray("js");
            if (programmes.length() > 0) {
                channel.epgTitle = programmes.getJSONObject(0).optString("name", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> {
            try {
                activity.lastEpgRequestTime = SystemClock.uptimeMillis();
                activity.epgStarted = false;
                if (activity.channelListView.getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) activity.channelListView.getAdapter()).notifyDataSetChanged();
                }
                new Handler().postDelayed(activity.epgRunnable, activity.epgDelay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
