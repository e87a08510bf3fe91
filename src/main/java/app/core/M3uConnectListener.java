package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * Connect button of the portal options dialog of M3uServersFragment: closes the dialog, selects
 * the row and connects to the Xtream portal at position.
 */
public final class M3uConnectListener implements View.OnClickListener {
    public final M3uServersFragment fragment;
    public final Dialog dialog;
    public final int position;

    public M3uConnectListener(M3uServersFragment fragment, Dialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            fragment.selectPosition(position);
            fragment.isReconnecting = false;
            fragment.isLoading = false;
            fragment.isPortalChange = true;
            fragment.connectPortal(XtreamPortal.fromPosition(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
