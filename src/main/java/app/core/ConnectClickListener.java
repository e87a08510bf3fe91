package app.core;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

/**
 * Connect button of the link options dialog of M3uFiiDirectFragment: closes the dialog and opens
 * the M3U link at position. The row is selected again a second later.
 */
public final class ConnectClickListener implements View.OnClickListener {
    public final M3uFiiDirectFragment fragment;
    public final Dialog dialog;
    public final int position;

    public ConnectClickListener(M3uFiiDirectFragment fragment, Dialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            new Handler().postDelayed(new PositionTask(position, 5, fragment), 1000);
            fragment.connectPortal(M3uPortal.fromPosition(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
