package app.core;

/** The push channel as the movies/series grids name it; see PushChannel. */
public class PusherChannel extends PushChannel {
    public PusherChannel(String name) {
        super(name);
    }
}
