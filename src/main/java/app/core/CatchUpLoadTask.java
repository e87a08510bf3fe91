/*
 * Runs catch-up loading off the main thread as an AsyncTask, in one of two modes fixed at
 * construction. Any mode other than 0 fetches the catch-up URL and stores credentials from it in
 * AppConfig. Its onPostExecute then starts the next step: a CatchUpLoader thread when
 * AppConfig.catchUpType is "1", otherwise a new mode 0 task. Mode 0 uses those credentials to
 * fetch the channel list, stores it on the activity and in CategoryRegistry, and then fills the
 * category and channel views. Failures are printed, and the task still returns its string.
 */
package app.core;

import android.os.AsyncTask;
import android.view.View;

import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.R;

import java.util.Vector;

public final class CatchUpLoadTask extends AsyncTask {
    public final int mode;
    public final CatchUpTvActivity activity;

    public CatchUpLoadTask(CatchUpTvActivity catchUpTvActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = catchUpTvActivity;
    }

    public final String runTask() {

        String str = "";
        CatchUpTvActivity catchUpTvActivity = activity;
        switch (mode) {
            case 0:
                try {
                    // Relies on AppConfig.catchUpUser and catchUpPassword having been set by an
                    // earlier run in a non-zero mode.
                    Vector channels = AppUtils.getCatchUpChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, AppConfig.catchUpUser, AppConfig.catchUpPassword);
                    catchUpTvActivity.catchupItems = channels;
                    // The shared registry list is only appended to under CategoryRegistry.lock, so
                    // entries from earlier loads stay in it.
                    synchronized (CategoryRegistry.lock) {
                        CategoryRegistry.catchUpItems.addAll(channels);
                    }
                    return str;
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
            default:
                try {
                    // str keeps the fetched URL even when the split below fails, so applyResult
                    // still receives it.
                    str = AppUtils.getCatchUpUrl(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token);
                    // the fourth and fifth path parts of the returned url
                    String separator = "/";
                    String user = str.split(separator)[3];
                    AppConfig.catchUpUser = user;
                    AppConfig.catchUpPassword = str.split(separator)[4];
                    return str;
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
        }
    }

    public final void applyResult(String countries) {
        CatchUpTvActivity activityCatch = activity;
        switch (mode) {
            case 0:
                try {
                    // The loading card is hidden on both the success path and the failure path.
                    activityCatch.findViewById(R.id.card_view_load).setVisibility(View.GONE);
                    activityCatch.categoryList.setAdapter(new TabAdapter(activityCatch, CategoryRegistry.getCategories(), 1));
                    activity.categoryAdapter = new LiveCategoryAdapter(activity, R.layout.text_catchup_channel_item, activity.catchupItems, 2);
                    activity.channelGrid.setAdapter(activity.categoryAdapter);
                    return;
                } catch (Exception e) {
                    activityCatch.findViewById(R.id.card_view_load).setVisibility(View.GONE);
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    if (AppConfig.catchUpType.equals("1")) {
                        // countries is the URL string returned by runTask for this task.
                        new Thread(new CatchUpLoader(activityCatch, activityCatch, countries)).start();
                    } else {
                        new CatchUpLoadTask(activityCatch, 0).execute(new Integer[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The params are ignored; the mode alone picks the work.
        return runTask();

    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the main thread, which is why applyResult can change views directly.
        applyResult((String) result);

    }
}
