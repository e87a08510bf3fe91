package app.core;

import android.app.Dialog;

/**
 * A player dialog that back closes (DialogKeyListener kind 4).
 */
public final class PlayerController2 {
    public final Dialog dialog;

    public PlayerController2(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
