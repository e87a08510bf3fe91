// Stands in for the media player's clock handler factory (shrunk ExoPlayer Clock.createHandler, not served).
package app.core;

import android.os.Handler;
import android.os.Looper;

public interface HandlerCreator {
    MessagePool createHandler(Looper looper, Handler.Callback callback);
}
