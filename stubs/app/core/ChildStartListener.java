// Stands in for the transition library's sequential-set listener (androidx TransitionSet, ordering sequential).
package app.core;

/** When the previous child ends, starts the next one. kind is kept from the callers (2 = set child). */
public final class ChildStartListener implements TransitionCallback {
    public final int kind;
    public final TransitionSet set;
    public final Transition next;

    public ChildStartListener(int kind, TransitionSet set, Transition next) {
        this.kind = kind;
        this.set = set;
        this.next = next;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        next.start();
    }
}
