// Stands in for the shrunk build's merged copy of Glide's asset path fetchers; hands on to the
// served FileDescriptorAssetPathFetcher (type 0) or StreamAssetPathFetcher (type 1).
package app.core;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

public class AssetDataFetcher implements DataFetcher {
    public final DataFetcher delegate;

    public AssetDataFetcher(AssetManager assetManager, String assetPath, int type) {
        delegate = type == 0 ? new FileDescriptorAssetPathFetcher(assetManager, assetPath) : new StreamAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        delegate.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public Class getDataClass() {
        return delegate.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return delegate.getDataSource();
    }
}
