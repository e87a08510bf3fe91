// Stands in for the shrunk debounce helper Tooltip's second form makes: a callback that is to run once
// a quiet period of delayMs has passed.
package app.core;

public final class Debouncer {
    public final long delayMs;
    public final Object callback;

    private Debouncer(long delayMs, Object callback) {
        this.delayMs = delayMs;
        this.callback = callback;
    }

    public static Debouncer create(long delayMs, Object callback) {
        return new Debouncer(delayMs, callback);
    }
}
