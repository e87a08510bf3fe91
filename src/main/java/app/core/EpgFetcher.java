package app.core;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the short EPG of one channel of the live player (mode 0 the channel list, 1 the recall
 * list): the programme on air becomes the channel's current programme and progress, the list is
 * redrawn, and the next queued channel of the same list is loaded the same way.
 */
public class EpgFetcher implements Runnable {
    public final XExoPlayerM3UActivity activity;
    public final String url;
    public final Channel2 channel;
    public final int mode;

    public EpgFetcher(XExoPlayerM3UActivity activity, String url, Channel2 channel, int mode) {
        this.activity = activity;
        this.url = url;
        this.channel = channel;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            connection.disconnect();
            JSONArray listings = new JSONObject(body.toString()).getJSONArray("epg_listings");
            if (listings.length() > 0) {
                final EpgProgram program = EpgProgram.fromJson(listings.getJSONObject(0), activity.timeParser);
                if (program != null) {
                    activity.runOnUiThread(() -> {
                        try {
                            channel.currentProgram = program.title;
                            XExoPlayerM3UActivity.updateEpgProgressValue(activity, program, channel);
                            if (mode == 1) {
                                if (activity.channelCardAdapter != null) {
                                    activity.channelCardAdapter.refresh();
                                }
                            } else if (activity.channelAdapter != null) {
                                activity.channelAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        next();
    }

    /** Starts the fetch of the next queued channel of the same list, if any. */
    private void next() {
        try {
            LinkedList queue = mode == 1 ? activity.recallEpgQueue : activity.epgQueue;
            Vector channels = mode == 1 ? activity.recallChannels : activity.channelsInCategory;
            Object polled = queue.poll();
            if (polled == null || channels == null) {
                return;
            }
            int position = (Integer) polled;
            if (position < 0 || position >= channels.size()) {
                return;
            }
            Channel2 nextChannel = (Channel2) channels.get(position);
            String nextUrl = AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username + "&password="
                    + AppConfig.password + "&action=get_short_epg&stream_id=" + nextChannel.streamId + "&limit=50";
            new Thread(new EpgFetcher(activity, nextUrl, nextChannel, mode)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
