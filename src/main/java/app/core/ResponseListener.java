package app.core;

import android.widget.Toast;

import com.torlarex.f2classic.CUPSMwax43;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Vector;

/**
 * Answers of the CUPSMwax43 live requests; mode picks the request: 1 the live categories (parsed
 * into the channel groups, then the live streams are requested), 3 the live streams (parsed into
 * the channel list, then the categories are shown), 0 and 2 the failure of either.
 */
public final class ResponseListener implements StringCallback, ErrorListener {
    public final CUPSMwax43 activity;
    public final int mode;

    public ResponseListener(CUPSMwax43 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        CUPSMwax43 activity = this.activity;
        try {
            JSONArray list = new JSONArray(response);
            if (mode == 1) {
                // Groups whose prefixed id is stored in catptable are left out.
                Vector hidden = new CategoryStore(activity, 1).readTable("catptable");
                for (int i = 0; i < list.length(); i++) {
                    ChannelGroup group = ChannelGroup.fromJson(list.getJSONObject(i));
                    if (group != null && !hidden.contains(AppConfig.activePlaylistName + group.categoryId)) {
                        AppData.channelGroups.add(group);
                    }
                }
                activity.cStream = new HashMap();
                activity.cStream.put("username", AppConfig.username);
                activity.cStream.put("password", AppConfig.password);
                activity.cStream.put("action", "get_live_streams");
                CUPSMwax43.fetchLiveData(activity);
                return;
            }
            for (int i = 0; i < list.length(); i++) {
                Channel2.parse(list.getJSONObject(i));
            }
            activity.hideConnectingIndicator();
            activity.loadCategories();
        } catch (Exception e) {
            e.printStackTrace();
            activity.hideConnectingIndicator();
        }
    }

    @Override
    public final void onError(RequestError error) {
        try {
            activity.hideConnectingIndicator();
            Toast.makeText(activity, "" + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
