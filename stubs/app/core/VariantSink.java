// Stands in for the shrunk build's merged Glide loader class (kind 2 is the loader PooledDecoder's factories
// build): takes any model and loads it through its opener.
package app.core;

public final class VariantSink implements Sink {
    public final int kind;
    public final SinkSource source;

    public VariantSink(int kind, SinkSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean handles(Object model) {
        return model != null;
    }

    @Override
    public ModelLoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        return new ModelLoadData(new SourceKey(model), source.fetcherFor(model));
    }
}
