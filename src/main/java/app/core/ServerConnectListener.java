package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

/**
 * Connect button of the portal options dialog of ServersFragment: closes the dialog and connects
 * to the portal at position, through its stored shortcode when it has one. The row is selected
 * again a second later.
 */
public final class ServerConnectListener implements View.OnClickListener {
    public final ServersFragment fragment;
    public final Dialog dialog;
    public final int position;

    public ServerConnectListener(ServersFragment fragment, Dialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            new Handler().postDelayed(new PositionTask(position, 3, fragment), 1000);
            fragment.isReconnecting = false;
            fragment.pendingCode = "";
            fragment.isPortalChange = true;
            GenericPortal portal = GenericPortal.fromPosition(position);
            fragment.portalPosition = position;
            SharedPreferences prefs = fragment.d().getSharedPreferences("shortcodePortalPref", Context.MODE_PRIVATE);
            String shortcode = prefs.getString(portal.id, "");
            if (!shortcode.isEmpty()) {
                fragment.connectWithShortcode(shortcode, portal.id, portal);
            } else {
                fragment.connectPortal(portal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
