package app.core;

/**
 * Lifecycle stage a fragment may reach (see BaseFragment.maxState and ActivityState).
 */
public enum LifecycleStage {
    RESUMED
}
