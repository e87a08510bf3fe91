// Stand-in for androidx.core.util.Pools.SimplePool under its shrunk name.
package app.core;

/** A pool that keeps up to maxSize released objects for reuse; kind tells the pools apart. */
public class ObjectPool {
    public final Object[] pool;
    public final int kind;

    public ObjectPool(int maxSize, int kind) {
        this.pool = new Object[maxSize];
        this.kind = kind;
    }
}
