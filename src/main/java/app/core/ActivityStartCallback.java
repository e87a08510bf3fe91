/*
 * When the screen's context becomes available, takes its action bar delegate, installs the
 * delegate's view factory, consumes the restored state saved under "androidx:appcompat", and then
 * calls the delegate's onCreate.
 */
package app.core;

public final class ActivityStartCallback implements StartListener {
    public final ScreenContext activity;

    public ActivityStartCallback(ScreenContext componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable() {
        ScreenContext componentActivity = this.activity;
        ActionBarController delegate = componentActivity.getDelegate();
        delegate.installViewFactory();
        componentActivity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
