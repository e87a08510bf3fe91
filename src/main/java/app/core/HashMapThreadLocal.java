package app.core;

import java.util.HashMap;

/**
 * Gives every thread its own empty HashMap on first access, so threads never share a map.
 */
public final class HashMapThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new HashMap();
    }
}
