// Stands in for the shrunk build's renamed copy of Glide's AssetUriLoader.AssetFetcherFactory.
package app.core;

public interface AssetFetcherFactory {
}
