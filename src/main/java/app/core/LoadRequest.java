package app.core;

/**
 * Base for one load. The source is wrapped at construction, and the time range and tag are fixed
 * for the request's lifetime.
 */
public abstract class LoadRequest implements Loadable {

    public final int type;
    public final int priority;
    public final Object tag;
    public final long startTime;
    public final long endTime;
    public final LoadListener callback;
    public final SourceWrapper source;
    public final DataSpec spec;
    public final long sequenceNumber;

    public LoadRequest(
            DataSource dataSource,
            DataSpec spec,
            int type,
            LoadListener callback,
            int priority,
            Object tag,
            long startTime,
            long endTime) {
        this.source = new SourceWrapper(dataSource);
        this.spec = spec;
        this.priority = priority;
        this.callback = callback;
        this.type = type;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
        // Assigned once, through getAndIncrement, so each new request takes the value after the
        // previous one.
        sequenceNumber = IdGenerator.a.getAndIncrement();
    }
}
