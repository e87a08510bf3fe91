package app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Asks the portal (connection) for the stream link of the host's chosen quality (kind 0,
 * qualityValue) or track (kind 1, trackValue) through create_link, then plays it on the host and
 * hides its loading view.
 */
public final class QualityFetchTask extends AsyncTask<Void, Void, String> {
    public final QualityHost host;
    public final Context context;
    public final QualityHost.Channel channel;
    public final String connection;
    public final int type;
    public final int kind;

    public QualityFetchTask(QualityHost host, Context context, QualityHost.Channel channel, String connection, int type, int kind) {
        this.host = host;
        this.context = context;
        this.channel = channel;
        this.connection = connection;
        this.type = type;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection request = null;
        try {
            String cmd = kind == 0 ? host.qualityValue : host.trackValue;
            String base = connection.endsWith("/") ? connection : connection + "/";
            request = (HttpURLConnection) new URL(base + "server/load.php?type=itv&action=create_link&cmd="
                    + URLEncoder.encode(cmd, "UTF-8") + "&JsHttpRequest=1-xml").openConnection();
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            request.setRequestProperty("Cookie", "mac=" + ActivePortals.getMacAddress() + "; stb_lang=en; timezone=GMT");
            if (ActivePortals.token != null) {
                request.setRequestProperty("Authorization", "Bearer " + ActivePortals.token);
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(request.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            String link = new JSONObject(body.toString()).getJSONObject("js").getString("cmd").trim();
            return link.substring(link.lastIndexOf(' ') + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (request != null) {
                request.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String link) {
        try {
            host.loadingView.setVisibility(View.GONE);
            if (link != null && !link.isEmpty()) {
                host.playStream(channel.title, link, channel.key, channel.category, channel.format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
