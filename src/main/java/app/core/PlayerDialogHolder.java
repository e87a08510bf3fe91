package app.core;

import android.app.Activity;

/**
 * The player-state handler that opens the resume dialog (PlayerStateHandler): the dialog's start
 * button hands it to ActionClickListener3, which reads the player screen back through activity,
 * cast to the screen of its case.
 */
public abstract class PlayerDialogHolder {
    /** The player screen the handler serves. */
    public final Activity activity;

    protected PlayerDialogHolder(Activity activity) {
        this.activity = activity;
    }
}
