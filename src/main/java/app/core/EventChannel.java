package app.core;

/** The push channel as the live screen names it; see PushChannel. */
public class EventChannel extends PushChannel {
    public EventChannel(String name) {
        super(name);
    }
}
