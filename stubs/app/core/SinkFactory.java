// Stands in for Glide's ModelLoaderFactory under its shrunk name: builds a loader, asking the registry
// for any loaders it wraps.
package app.core;

public interface SinkFactory {
    Sink createSink(ComponentRegistry registry);

    /** The name ComponentRegistry builds an entry's loader under. */
    default Resource create(ComponentRegistry registry) {
        return createSink(registry);
    }
}
