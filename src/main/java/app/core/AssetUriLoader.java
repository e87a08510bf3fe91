/*
 * Loads Android assets addressed as file URIs. handles() accepts only file-scheme URIs whose first
 * path segment is android_asset. buildLoadData() turns such a URI into a SourceKey for the URI
 * plus an AssetDataFetcher for the asset's relative path, with the fetcher's type chosen by the
 * factory.
 */
package app.core;

import android.content.res.AssetManager;
import android.net.Uri;

public final class AssetUriLoader implements DataLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory fileDescriptorFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.fileDescriptorFactory = factory;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        if (!"file".equals(uri.getScheme()) || uri.getPathSegments().isEmpty() || !"android_asset".equals(uri.getPathSegments().get(0))) {
            return false;
        }
        return true;
    }

    @Override
    public final ModelLoadData buildLoadData(Object obj, int i, int i2, DecodeOptions options) {
        int type = 0;
        Uri uri = (Uri) obj;
        String uriString = uri.toString();
        // Strips the "file:///android_asset/" prefix.
        String substring = uriString.substring(22);

        // The factory must be an AssetFetcherFactoryImpl or the cast throws. Its type 0 selects
        // fetcher type 0, and any other value selects type 1.
        return new ModelLoadData(new SourceKey(uri), ((AssetFetcherFactoryImpl) this.fileDescriptorFactory).type == 0 ? new AssetDataFetcher(this.assetManager, substring, type) : new AssetDataFetcher(this.assetManager, substring, 1));
    }

}
