// Stand-in for the main-thread handler callback of the shrunk snackbar manager (material internal).
package app.core;

import android.os.Handler;
import android.os.Message;

/** Handles the messages posted to the controller's main-thread handler (kind 29); it posts none. */
public final class MainHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public MainHandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
