package app.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Resolves a custom quality's portal command through the MAC portal's create_link call. The
 * playable URL is stored in the quality item, which is then marked ready, so selecting it plays
 * that URL. stop() drops a result that arrives afterwards.
 */
public class StreamResolver implements Runnable {
    public final Object host;
    public final Object listener;
    public final String cmd;
    public final Object channel;
    public final QualityItem quality;
    public final int mode;
    public volatile boolean stopped;

    public StreamResolver(Object host, Object listener, String cmd, Object channel, QualityItem quality, int mode) {
        this.host = host;
        this.listener = listener;
        this.cmd = cmd;
        this.channel = channel;
        this.quality = quality;
        this.mode = mode;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            String base = ActivePortals.portalUrl.endsWith("/") ? ActivePortals.portalUrl : ActivePortals.portalUrl + "/";
            URL url = new URL(base + "server/load.php?type=itv&action=create_link&cmd=" + URLEncoder.encode(cmd, "UTF-8")
                    + "&JsHttpRequest=1-xml");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Cookie", "mac=" + ActivePortals.getMacAddress() + "; stb_lang=en; timezone=GMT");
            if (ActivePortals.token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + ActivePortals.token);
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            String link = new JSONObject(body.toString()).getJSONObject("js").getString("cmd").trim();
            int space = link.lastIndexOf(' ');
            if (space >= 0) {
                link = link.substring(space + 1);
            }
            if (!stopped && !link.isEmpty()) {
                quality.url = link;
                quality.ready = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
