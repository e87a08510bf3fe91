// Stand-in for the fragment manager's removal signal (shrunk androidx.fragment internal).
package app.core;

/** Told when a view's exit animation or transition is done, so the view can be removed. */
public interface RemovalSignal {
    void onComplete();
}
