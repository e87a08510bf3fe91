// Stands in for Glide's MultiModelLoader under its shrunk name: several loaders for one model and data
// class, tried in registration order.
package app.core;

import java.util.ArrayList;

public final class CompositeResource implements Resource {
    public final ArrayList loaders;
    /** The pool of throwable lists the combined load keeps its failures in. */
    public final ResourceTransformer pool;

    public CompositeResource(ArrayList loaders, ResourceTransformer pool) {
        this.loaders = loaders;
        this.pool = pool;
    }

    @Override
    public boolean handles(Object model) {
        for (Object loader : loaders) {
            if (((DataLoader) loader).handles(model)) {
                return true;
            }
        }
        return false;
    }

    /** The load of the first loader that takes the model and gives one; null when none does. */
    @Override
    public ModelLoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        for (Object loader : loaders) {
            DataLoader dataLoader = (DataLoader) loader;
            if (dataLoader.handles(model)) {
                ModelLoadData data = dataLoader.buildLoadData(model, width, height, options);
                if (data != null) {
                    return data;
                }
            }
        }
        return null;
    }
}
