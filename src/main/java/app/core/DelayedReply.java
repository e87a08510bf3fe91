package app.core;

import com.torlarex.f2classic.HomeActivity;

/**
 * Sends the home panel request again after an unusable answer (ResponseHandler kind 0). mode only
 * tells why: 0 an empty or HTML body, 1 a body that decodes to "null", 2 a parse failure.
 */
public final class DelayedReply implements Runnable {
    public final ResponseHandler handler;
    public final int mode;

    public DelayedReply(ResponseHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        HomeActivity.refreshHome(handler.activity);
    }
}
