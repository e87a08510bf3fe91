package app.core;

/**
 * A player launch from a movies screen (DeferredAction3 action 16): the screen, the stream url
 * (null or empty: the selected item's own url) and the extension or logo passed along.
 */
public final class LaunchRequest {
    public final Object activity;
    public final Object url;
    public final Object extension;

    public LaunchRequest(Object activity, Object url, Object extension) {
        this.activity = activity;
        this.url = url;
        this.extension = extension;
    }
}
