package app.core;

import com.torlarex.f2classic.MoviesNewVivaDetailActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plays a file of the Viva detail screen off the UI thread: mode 0 is a custom link, whose one
 * redirect is followed to the final stream address; mode 1 a direct link, played as it is. A
 * task cancelled by a newer click plays nothing.
 */
public final class VivaStreamTask implements Runnable {
    public final MoviesNewVivaDetailActivity owner;
    public final MoviesNewVivaDetailActivity context;
    public final String url;
    public final VivaServer server;
    public final int mode;
    public volatile boolean cancelled;

    public VivaStreamTask(MoviesNewVivaDetailActivity owner, MoviesNewVivaDetailActivity context, String url, VivaServer server, int mode) {
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.server = server;
        this.mode = mode;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        String streamUrl = url;
        if (mode == 0) {
            HttpURLConnection connection = null;
            try {
                URL address = new URL(url);
                connection = (HttpURLConnection) address.openConnection();
                connection.setRequestProperty("User-Agent", AppConfig.userAgent);
                connection.setInstanceFollowRedirects(false);
                connection.setReadTimeout(5000);
                connection.connect();
                int code = connection.getResponseCode();
                if (code == 301 || code == 302 || code == 303) {
                    String location = connection.getHeaderField("Location");
                    if (location != null) {
                        streamUrl = location.startsWith("/") ? address.getProtocol() + "://" + address.getHost()
                                + (address.getPort() != -1 ? ":" + address.getPort() : "") + location : location;
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                if (connection != null) {
                    connection.disconnect();
                }
                e.printStackTrace();
            }
        }
        if (cancelled) {
            return;
        }
        final String finalUrl = streamUrl;
        owner.runOnUiThread(() -> {
            if (!cancelled) {
                owner.playVideo(server.portalType, finalUrl, server.username, server.password, server.serverUrl);
            }
        });
    }
}
