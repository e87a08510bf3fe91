package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.HomeActivity;

import org.json.JSONArray;

/**
 * Reads the live streams list fetched for the home screen (mode 0) off the UI thread: each entry
 * becomes a Channel2 in the shared channel list (decoded first when the home screen's replies are
 * encoded). The home screen then goes on with the loaded channels; fromNotification says whether
 * the load came from a notification.
 */
public final class DownloadTask extends AsyncTask<String, Void, Boolean> {
    public final HomeActivity activity;
    public final boolean fromNotification;
    public final int mode;

    public DownloadTask(HomeActivity activity, boolean fromNotification, int mode) {
        this.activity = activity;
        this.fromNotification = fromNotification;
        this.mode = mode;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        String response = params[0];
        try {
            if (activity.encodedResponses) {
                response = AppUtils.decode(response);
            }
        } catch (Exception ignored) {
        }
        try {
            JSONArray list = new JSONArray(response);
            for (int i = 0; i < list.length(); i++) {
                try {
                    Channel2.parse(list.getJSONObject(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean loaded) {
        try {
            activity.onLiveStreamsLoaded(loaded, fromNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
