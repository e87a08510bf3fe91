/*
 * Handles clicks from a LiveTimeshiftM3uActivity confirmation dialog, with the action chosen by
 * type. Type 0 dismisses the dialog if it is showing and finishes the activity. Any other type
 * dismisses it and records the refusal.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;

public final class LiveTimeshiftClickListener implements View.OnClickListener {
    public final LiveTimeshiftM3uActivity activity;
    public final int type;
    public LiveTimeshiftClickListener(LiveTimeshiftM3uActivity target, int type) {
        this.type = type;
        this.activity = target;
    }
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                try{
                    // Dismisses only a showing dialog; errors are caught so the click cannot crash
                    // the activity.
                    if(activity.confirmDialog.isShowing())
                        activity.confirmDialog.dismiss();
                    activity.finish();
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                if(activity.confirmDialog.isShowing())
                    activity.confirmDialog.dismiss();
                // Records the refusal on the activity and, unlike type 0, leaves the activity
                // running.
                activity.confirmDeclined = true;
                break;
        }
    }
}
