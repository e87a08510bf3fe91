package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog of a settings page; mode tells which page opened it (3: M3uLiveEditGroupsFragment).
 */
public final class AppDialog extends Dialog {
    public final int mode;

    public AppDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }
}
