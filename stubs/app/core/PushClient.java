// Stand-in for the realtime-message client (renamed Pusher client, not served).
package app.core;

import java.util.HashMap;

/**
 * Keeps the channels the screens subscribe to and the listeners they bind. It opens no
 * connection (the app's service key is hidden), so no event ever arrives.
 */
public class PushClient {
    public final PushOptions options;
    public final HashMap channels = new HashMap();
    public boolean connected;

    public PushClient(PushOptions options) {
        this.options = options;
    }

    public void connect() {
    }

    public void disconnect() {
        connected = false;
    }

    public PushChannel subscribe(String name) {
        PushChannel channel = (PushChannel) channels.get(name);
        if (channel == null) {
            channel = newChannel(name);
            channels.put(name, channel);
        }
        return channel;
    }

    PushChannel newChannel(String name) {
        return new PushChannel(name);
    }
}
