// Stands in for the shrunk build's renamed copy of ExoPlayer's PlayerEmsgHandler: the DASH player part that
// decodes in-band event messages and gets manifest-expiry notices (what = 1, an EventNotice) on its handler.
package app.core;

import android.os.Handler;

public class DashPlayer {
    public final Handler handler;
    public final EventMessageDecoder decoder = new EventMessageDecoder();

    public DashPlayer(Handler handler) {
        this.handler = handler;
    }
}
