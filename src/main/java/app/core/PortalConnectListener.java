package app.core;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

/**
 * Connect button of the playlist options dialog of M3uPlaylistFragment: closes the dialog and
 * loads the playlist at position. The row is selected again a second later.
 */
public final class PortalConnectListener implements View.OnClickListener {
    public final M3uPlaylistFragment fragment;
    public final Dialog dialog;
    public final int position;

    public PortalConnectListener(M3uPlaylistFragment fragment, Dialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            new Handler().postDelayed(new PositionTask(position, 6, fragment), 1000);
            fragment.isReconnecting = false;
            fragment.isPortalChange = true;
            PlaylistPortal portal = PlaylistPortal.fromPosition(position);
            fragment.currentPortal = portal;
            fragment.loadPlaylist(portal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
