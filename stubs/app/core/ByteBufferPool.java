// Stands in for the HTTP data source's request properties (shrunk ExoPlayer HttpDataSource.RequestProperties, merged
// by kind in the shrunk build): headers shared by the connections a factory makes.
package app.core;

import java.util.HashMap;

public final class ByteBufferPool {
    public final int kind;
    public final HashMap properties = new HashMap();

    public ByteBufferPool(int kind) {
        this.kind = kind;
    }
}
