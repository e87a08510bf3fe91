// Stands in for Glide's MultiModelLoaderFactory.Entry under its shrunk name: which model class a factory's
// loaders take and which data class they give.
package app.core;

public final class RegistryEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final SinkFactory factory;

    public RegistryEntry(Class dataClass, Class resourceClass, SinkFactory factory) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.factory = factory;
    }
}
