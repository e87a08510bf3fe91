package app.core;

/** A refresh to run again with the pair it was first run with (DeferredAction3 17 and 18). */
public final class RetryRequest {
    public final Owner owner;
    public final Object first;
    public final Object second;

    public RetryRequest(Owner owner, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /** What is refreshed. */
    public interface Owner {
        void refresh(Object first, Object second);
    }
}
