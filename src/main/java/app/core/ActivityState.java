/*
 * Holds lifecycle bookkeeping for one fragment owner. It stores a priority, counters and flags,
 * the stage the owner is in and the stage it should reach.
 */
package app.core;

public final class ActivityState {
    public int depth;
    public int startCount;
    public int endCount;
    public int flags;
    public int priority;
    public BaseFragment owner;
    public LifecycleStage currentState;
    public LifecycleStage targetState;

    /**
     * Both the current and the target stage start at RESUMED, so a state made this way asks for no
     * transition.
     */
    public ActivityState(int priority, BaseFragment baseFragment) {
        this.priority = priority;
        this.owner = baseFragment;
        this.targetState = LifecycleStage.RESUMED;
        this.currentState = LifecycleStage.RESUMED;
    }

    /**
     * Priority is fixed at 10. The current stage is copied from the owner's maxState, so the
     * fragment must be non-null.
     */
    public ActivityState(BaseFragment baseFragment, LifecycleStage lifecycleStage) {
        this.priority = 10;
        this.owner = baseFragment;
        this.currentState = baseFragment.maxState;
        this.targetState = lifecycleStage;
    }
}
