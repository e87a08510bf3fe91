// Stands in for the pool of throwable lists Glide's MultiModelLoaderFactory keeps (shrunk name of
// androidx Pools.Pool); it is the served Pools.Pool.
package app.core;

import androidx.core.util.Pools;

public interface ResourceTransformer extends Pools.Pool {
}
