package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * OK button of the "remove playlist" confirmation of M3uPlaylistFragment: closes the confirmation
 * and removes the playlist at position.
 */
public final class RemovePlaylistClickListener implements View.OnClickListener {
    public final M3uPlaylistFragment fragment;
    public final int position;
    public final Dialog dialog;

    public RemovePlaylistClickListener(M3uPlaylistFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            fragment.removePortal(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
