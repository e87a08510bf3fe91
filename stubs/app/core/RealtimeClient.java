// Stand-in for the realtime-message client (renamed Pusher client, not served).
package app.core;

/** The client under another name, giving EventChannel channels; see PushClient. */
public class RealtimeClient extends PushClient {
    public RealtimeClient(PushOptions options) {
        super(options);
    }

    @Override
    public EventChannel subscribe(String name) {
        return (EventChannel) super.subscribe(name);
    }

    @Override
    PushChannel newChannel(String name) {
        return new EventChannel(name);
    }
}
