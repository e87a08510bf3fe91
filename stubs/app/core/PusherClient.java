// Stand-in for the realtime-message client (renamed Pusher client, not served).
package app.core;

/** The client under another name, giving PusherChannel channels; see PushClient. */
public class PusherClient extends PushClient {
    public PusherClient(PushOptions options) {
        super(options);
    }

    @Override
    public PusherChannel subscribe(String name) {
        return (PusherChannel) super.subscribe(name);
    }

    @Override
    PushChannel newChannel(String name) {
        return new PusherChannel(name);
    }
}
