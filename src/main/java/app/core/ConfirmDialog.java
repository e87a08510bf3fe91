package app.core;

import android.app.Activity;
import android.app.Dialog;

/**
 * The live player's action dialog (favourite, recall, reload, lists, timeshift, options; see
 * ActionClickListener3). Left/right keys close it (DialogKeyListener kind 0), and closing it tells
 * the callback.
 */
public final class ConfirmDialog extends Dialog {
    public final int kind;
    public final Activity activity;
    public final ActivityCallback callback;

    public ConfirmDialog(int kind, Activity activity, ActivityCallback callback) {
        super(activity);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        setOnKeyListener(new DialogKeyListener(kind, this));
        setOnDismissListener(callback);
    }
}
