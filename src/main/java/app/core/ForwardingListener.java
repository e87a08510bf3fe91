/*
 * Event hook that holds a fragment; onEvent only calls getClass() on it, which throws
 * NullPointerException when the delegate is null.
 */
package app.core;

public final class ForwardingListener implements EventHook {
    public final BaseFragment delegate;
    public ForwardingListener(BaseFragment baseFragment) {
        delegate = baseFragment;
    }
    @Override
    public final void onEvent() {
        delegate.getClass();
    }
}
