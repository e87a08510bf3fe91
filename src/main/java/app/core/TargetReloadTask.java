package app.core;

/**
 * Payload of TaskDispatcher2 (types 2 to 4): the target to reload.
 */
public final class TargetReloadTask {
    public final ReloadTarget target;

    public TargetReloadTask(ReloadTarget target) {
        this.target = target;
    }
}
