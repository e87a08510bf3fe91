package app.core;

/**
 * Carries the settings screen (through parent.activity) whose selected portal a servers page
 * connects to (DeferredTask kinds 5 to 7).
 */
public final class FragmentCallbackHandler {
    public final ActivityRef parent;

    public FragmentCallbackHandler(ActivityRef parent) {
        this.parent = parent;
    }
}
