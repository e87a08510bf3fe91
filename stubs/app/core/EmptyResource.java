// Stands in for Glide's EmptyModelLoader under its shrunk name (kind kept from the merged class): a loader
// that takes no model.
package app.core;

public final class EmptyResource implements Resource {
    public final int kind;

    public EmptyResource(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public ModelLoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        return null;
    }
}
