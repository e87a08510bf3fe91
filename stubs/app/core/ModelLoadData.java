// Stands in for the shrunk build's renamed copy of Glide's ModelLoader.LoadData; the served one.
package app.core;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class ModelLoadData extends ModelLoader.LoadData {
    public ModelLoadData(Key sourceKey, DataFetcher fetcher) {
        super(sourceKey, fetcher);
    }
}
