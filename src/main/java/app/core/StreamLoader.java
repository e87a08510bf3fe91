package app.core;

import com.torlarex.f2classic.XExoPlayerActivity;

import org.json.JSONObject;

/**
 * Loads the short EPG of one channel of the Stalker live player off the UI thread: asks the portal
 * for the channel's programmes, keeps the page on the channel and hands it to the screen on the UI
 * thread through TaskRunnable, whose kind (21 program info, 22 short EPG list, 24 list redraw)
 * the caller picks.
 */
public final class StreamLoader implements Runnable {
    public final XExoPlayerActivity activity;
    public final Channel3 channel;
    /** The TaskRunnable kind posted once the request is done. */
    public final int kind;
    /** The loaded programmes; an empty page when the request failed. */
    public ProgramListPage page = new ProgramListPage();

    public StreamLoader(XExoPlayerActivity activity, Channel3 channel, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            String response = AppUtils.httpGet(AppUtils.apiUrl + "?type=itv&action=get_short_epg&ch_id=" + channel.id + "&size=10&JsHttpRequest=1-xml",
                    "User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 4 rev: 2116 Mobile Safari/533.3\r\n"
                            + "X-User-Agent: Model: MAG254; Link: Ethernet\r\nCookie: mac=" + ActivePortals.mac + "; stb_lang=en\r\nHost: " + ActivePortals.host()
                            + "\r\nAuthorization: Bearer " + ActivePortals.token + "\r\n");
            // Without date formats the portal's t_time text is kept as it came.
            page = ProgramListPage.parseItems(new JSONObject(response), null, null);
            channel.epg = page;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.runOnUiThread(new TaskRunnable(kind, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
