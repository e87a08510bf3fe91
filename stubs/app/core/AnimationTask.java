// Stands in for the captured state of androidx FragmentAnim's end runnables (shrunk, merged): the
// container, the fragment or view that animated, the end callback and its cancel signal.
package app.core;

import android.view.ViewGroup;

public final class AnimationTask {
    public final ViewGroup container;
    /** The fragment (DeferredRunnable case 0) or the view (case 1) that animated. */
    public final Object subject;
    /** A FragmentTransitionCallback (case 0) or a TransitionCallback (case 1). */
    public final Object callback;
    /** The ListenerSlot that cancels the animation. */
    public final Object signal;

    public AnimationTask(ViewGroup container, Object subject, Object callback, Object signal) {
        this.container = container;
        this.subject = subject;
        this.callback = callback;
        this.signal = signal;
    }
}
