package app.core;

import android.widget.Toast;

import com.torlarex.f2classic.RadioMobilePlayerActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the mobile radio screen's station list request: each entry of the JSON array becomes
 * a RadioMobileItem in activity.channels, and the grid shows them; a failure is shown as a toast.
 */
public final class ChannelListener implements StringCallback, ErrorListener {
    public final RadioMobilePlayerActivity activity;

    public ChannelListener(RadioMobilePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONArray list = new JSONArray(response);
            activity.channels.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.getJSONObject(i);
                RadioMobileItem item = new RadioMobileItem();
                item.name = json.optString("name");
                item.title = json.optString("title", item.name);
                item.path = json.optString("path");
                activity.channels.add(item);
            }
            activity.channelList.setAdapter(new TabAdapter(activity, activity.channels, 13));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(RequestError error) {
        try {
            Toast.makeText(activity, "" + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
