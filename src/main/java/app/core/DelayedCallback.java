package app.core;

import com.poovam.pinedittextfield.SquarePinField;

/**
 * Posted half a second after a wrong PIN was entered in the home screen's PIN dialog (mode 0):
 * empties the PIN field that handler.target holds, so the PIN can be typed again.
 */
public final class DelayedCallback implements Runnable {
    public final int mode;
    public final ResponseHandler3 handler;

    public DelayedCallback(int mode, ResponseHandler3 handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            ((SquarePinField) handler.target).getText().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
