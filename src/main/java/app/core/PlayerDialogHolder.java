package app.core;

import android.app.Activity;

/**
 * The player-state handlers that open the resume dialog (the classes in PlayerStateHandler.3, .4
 * and .9): the dialog's start button hands its handler to ActionClickListener3, which reads the
 * player screen back through activity, cast to the screen of its case.
 */
public abstract class PlayerDialogHolder {
    /** The player screen the handler serves. */
    public final Activity activity;

    protected PlayerDialogHolder(Activity activity) {
        this.activity = activity;
    }
}
