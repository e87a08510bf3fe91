// Stands in for the shrunk build's merged asset fetcher factory: type 0 makes file-descriptor
// fetchers, any other type stream fetchers.
package app.core;

public class AssetFetcherFactoryImpl implements AssetFetcherFactory {
    public final int type;

    public AssetFetcherFactoryImpl(int type) {
        this.type = type;
    }
}
