/*
 * Handles string responses for HomeActivity requests, with the mode chosen at construction
 * deciding the work. Mode 0 parses a category list, skips hidden categories, stores the rest in
 * AppData.channelGroups and then sends the live-streams request. Mode 1 hands the raw text to a
 * DownloadTask. Any other mode reads notification state and updates the activity's icon or
 * message. Every failure is printed and otherwise swallowed.
 */
package app.core;

import android.widget.Toast;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler2 implements StringCallback, ErrorListener {

    /**
     * 0 selects the category branch, 1 the download branch, and any other value the notification
     * branch.
     */
    public final int mode;
    public final HomeActivity activity;
    /**
     * Passed on in modes 0 and 1; in other modes it picks between the "seen" flag and the
     * "message" text.
     */
    public final boolean fromNotification;

    public ResponseHandler2(HomeActivity activity, boolean fromNotification, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fromNotification = fromNotification;
    }

    @Override
    public final void onResult(String jsonString) {
        // Every case makes the same call, so the mode only matters inside handleResponse.
        switch (mode) {
            case 0:
                handleResponse(jsonString);
                break;
            case 1:
                handleResponse(jsonString);
                break;
            default:
                handleResponse(jsonString);
                break;
        }
    }

    /** A failed request is only logged, as the default mode does with a bad answer. */
    @Override
    public final void onError(RequestError error) {
        error.printStackTrace();
    }

    public final void handleResponse(String str) {
        HomeActivity activity = this.activity;
        boolean notification = this.fromNotification;

        switch (this.mode) {
            case 0:
                try {
                    // If decoding throws, str keeps its raw value and that raw text is parsed
                    // below.
                    if (activity.encodedResponses) {
                        str = AppUtils.decode(str);
                    }
                } catch (Exception ignored) {}

                try {
                    // Hidden entries are stored as playlist name plus category id, so playlist "A"
                    // with id "5" is matched against "A5".
                    Vector catIds = new CategoryStore(activity, 1).readTable("catptable");
                    JSONArray jSONArray = new JSONArray(str);
                    int i = 0;
                    while (i < jSONArray.length()) {
                        ChannelGroup createCategoryProvider = ChannelGroup.fromJson(jSONArray.getJSONObject(i));
                        if (!catIds.contains(AppConfig.activePlaylistName + createCategoryProvider.categoryId)) {
                            // Groups are appended one by one, so a parse error midway leaves
                            // earlier groups added and skips the follow-up request.
                            AppData.channelGroups.add(createCategoryProvider);
                        }
                        i++;
                    }
                    // A fresh parameter map replaces the old one before the live-streams request
                    // is sent.
                    activity.requestParams = new HashMap<>();
                    activity.requestParams.put("username", AppConfig.username);
                    activity.requestParams.put("password", AppConfig.password);
                    activity.requestParams.put("action", "get_live_streams");
                    HomeActivity.sendRequest(activity, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // The raw, undecoded response is passed on; this branch does no decoding of
                    // its own.
                    new DownloadTask(activity, notification, 0).execute(new String[]{str});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Decoding goes through the activity here, not through AppUtils.decode as in
                    // mode 0.
                    JSONObject jSONObject = new JSONObject(activity.decodeResponse(str));
                    if (notification) {
                        // A response without "seen" changes nothing; true refreshes the icon and
                        // false loads the notification drawable into it.
                        if (jSONObject.has("seen")) {
                            if (jSONObject.getBoolean("seen")) {
                                activity.updateNotificationIcon();
                            } else {
                                try {
                                    ImageLoader.with(activity).load(R.drawable.notification).into(activity.notificationIcon);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    } else if (jSONObject.has("message")) {
                        activity.notificationMessage = jSONObject.getString("message");
                        if (activity.notificationMessage == null || activity.notificationMessage.isEmpty()) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.no_notification_available), Toast.LENGTH_SHORT).show();
                        } else {
                            activity.updateNotificationIcon();
                            activity.showNotificationMessage();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
        }
    }
}
