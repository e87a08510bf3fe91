package app.core;

/** Fragment manager state view model; retainInstances says whether retained fragments are kept. */
public class ManagerStateModel extends BaseViewModel {
    public final boolean retainInstances;

    public ManagerStateModel(boolean retainInstances) {
        this.retainInstances = retainInstances;
    }
}
