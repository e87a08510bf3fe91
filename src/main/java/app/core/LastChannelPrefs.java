package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The last played channel of a player (its category id and name, and its name), per mode. */
public class LastChannelPrefs {
    public final SharedPreferences prefs;

    public LastChannelPrefs(Context context, int mode) {
        this.prefs = context.getSharedPreferences("LastChannelPref" + mode, Context.MODE_PRIVATE);
    }

    public String getCategoryId() {
        return prefs.getString("categoryId", "");
    }

    public String getCategoryName() {
        return prefs.getString("categoryName", "");
    }

    public String getChannelName() {
        return prefs.getString("channelName", "");
    }

    public String getChannelId() {
        return prefs.getString("channelId", "");
    }

    /** Stores the channel now played and its category (M3U categories go by their name). */
    public void save(String categoryId, String categoryName, String channelName) {
        prefs.edit().putString("categoryId", categoryId).putString("categoryName", categoryName).putString("channelName", channelName).apply();
    }
}
