package app.core;

import android.app.Dialog;

/**
 * What ClickListener2 case 7 reads: the screen holding the open dialog that the click closes.
 * No screen of the first commit passes case 7, so the screen is kept as its one used field.
 */
public final class DialogHost {
    public final Screen activity;

    public DialogHost(Screen activity) {
        this.activity = activity;
    }

    /** A screen with an open dialog. */
    public static class Screen {
        public Dialog dialog;
    }
}
