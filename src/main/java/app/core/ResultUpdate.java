package app.core;

/**
 * A search result list to show on a detail screen (DeferredAction3 action 19): the screen, and
 * the ResultItem whose items are listed, or null to list all of the screen's items.
 */
public final class ResultUpdate {
    public final Object detail;
    public final Object source;

    public ResultUpdate(Object detail, Object source) {
        this.detail = detail;
        this.source = source;
    }
}
