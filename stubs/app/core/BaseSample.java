// Stands in for the shrunk base class of EmptyTrackSample: a kind, flags and the sample's data.
package app.core;

public abstract class BaseSample {
    public final int kind;
    public final int flags;
    public Object data;

    public BaseSample(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
