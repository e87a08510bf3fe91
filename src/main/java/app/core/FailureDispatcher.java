package app.core;

import android.util.Log;

/**
 * Posted on the font request's handler when a font could not be loaded (mode 4): no typeface is
 * handed to the requester, and the failure code is logged.
 */
public final class FailureDispatcher implements Runnable {
    public final ResponseHandler3 source;
    public final ErrorHandler handler;
    public final int code;
    public final int mode;

    public FailureDispatcher(ResponseHandler3 source, ErrorHandler handler, int code, int mode) {
        this.source = source;
        this.handler = handler;
        this.code = code;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Log.w("FontRequest", "font load failed, code " + code);
    }
}
