package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import java.util.Vector;

/**
 * Connect button of the file options dialog of IntentReceiverActivity (mode 1): closes the
 * dialog and opens the local playlist file at position as if it had been handed to the screen.
 * The row is selected again a second later.
 */
public final class IntentConnectListener implements View.OnClickListener {
    public final IntentReceiverActivity activity;
    public final int position;
    public final Dialog dialog;
    public final int mode;

    public IntentConnectListener(IntentReceiverActivity activity, int position, Dialog dialog, int mode) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            new Handler().postDelayed(new PositionTask(position, 7, activity), 1000);
            LocalPortal portal;
            Vector portals = LocalPortal.portals;
            synchronized (portals) {
                portal = (LocalPortal) portals.get(position);
            }
            activity.portalChanged = true;
            activity.refreshPending = true;
            activity.initialLoad = false;
            activity.currentPortal = portal;
            Intent intent = new Intent();
            intent.setData(Uri.parse(portal.url.contains("://") ? portal.url : "file://" + portal.url));
            activity.handleIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
