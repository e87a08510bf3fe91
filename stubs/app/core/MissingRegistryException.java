// Stands in for Glide's Registry.NoModelLoaderAvailableException under its shrunk name.
package app.core;

public final class MissingRegistryException extends RuntimeException {
    public MissingRegistryException(Class modelClass, Class dataClass) {
        super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
    }
}
