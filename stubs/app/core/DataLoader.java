// Stands in for the shrunk build's renamed copy of Glide's ModelLoader: says whether it can load a
// model and builds the load for it.
package app.core;

public interface DataLoader {
    boolean handles(Object model);

    ModelLoadData buildLoadData(Object model, int width, int height, DecodeOptions options);
}
