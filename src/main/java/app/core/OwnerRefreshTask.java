package app.core;

/**
 * Payload of TaskDispatcher2 (type 1): the owner whose list is refreshed.
 */
public final class OwnerRefreshTask {
    public final Owner owner;

    public OwnerRefreshTask(Owner owner) {
        this.owner = owner;
    }

    /** A screen part that can rebuild its list. */
    public interface Owner {
        void refreshList();
    }
}
