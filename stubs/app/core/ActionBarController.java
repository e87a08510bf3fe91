// Stands in for appcompat's AppCompatDelegate under its shrunk name (the calls ActivityStartCallback makes);
// hands on to the served AppCompatDelegate.
package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class ActionBarController {
    public final AppCompatDelegate delegate;

    public ActionBarController(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /** Lets the delegate inflate the appcompat views of the activity's layouts. */
    public void installViewFactory() {
        delegate.installViewFactory();
    }

    /** Creates the delegate's window state (nothing restored). */
    public void onCreate() {
        delegate.onCreate(null);
    }
}
