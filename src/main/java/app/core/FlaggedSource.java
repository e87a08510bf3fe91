/*
 * A ParsableSource whose fallback() returns the enabled flag fixed when it was constructed.
 */
package app.core;

public final class FlaggedSource extends ParsableSource {
    public final boolean enabled;

    public FlaggedSource(DateUtils2 state, boolean enabled) {
        super(state);
        this.enabled = enabled;
    }

    @Override
    public final boolean fallback() {
        return enabled;
    }
}
