package app.core;

/** Metadata decoded from a stream: its entries, e.g. an EventMessage. */
public class EventStream {
    public final Object[] entries;

    public EventStream(Object... entries) {
        this.entries = entries;
    }
}
