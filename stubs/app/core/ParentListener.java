// Stands in for the transition library's set listener (androidx TransitionSet's child listener).
package app.core;

/** Reports the set started on its first child's start, and ended once every child ended. */
public final class ParentListener implements TransitionCallback {
    public final TransitionSet set;

    public ParentListener(TransitionSet set) {
        this.set = set;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (!set.started) {
            set.started = true;
            set.notifyStartListeners();
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        if (--set.transitionCount == 0) {
            set.started = false;
            set.notifyEndListeners();
        }
    }
}
