/*
 * Builds a Handler bound to the given looper and callback and returns it wrapped in a MessagePool.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory implements HandlerCreator {
    public final MessagePool createHandler(Looper looper, Handler.Callback callback) {
        return new MessagePool(new Handler(looper, callback));
    }
}
