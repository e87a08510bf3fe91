/*
 * Builds lookup keys from a value plus a width and height, reusing instances taken from one shared
 * static pool. Equality and hashing cover all three fields.
 */
package app.core;

import java.util.ArrayDeque;

public final class KeyPool {
    public static final ArrayDeque pool = new ArrayDeque(0);
    public Object value;
    public int width;
    public int height;

    public static KeyPool obtain(Object value) {
        KeyPool key;
        ArrayDeque pool = KeyPool.pool;
        // The pool is shared by every caller, so only the poll is locked; the fields are set after
        // it, on a key that is no longer in the pool.
        synchronized (pool) {
            key = (KeyPool) pool.poll();
        }
        if (key == null) {
            key = new KeyPool();
        }
        key.value = value;
        key.height = 0;
        key.width = 0;
        return key;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof KeyPool) {
            KeyPool key = (KeyPool) o;
            if (height == key.height && width == key.width && value.equals(key.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For width 2 and height 3 this gives (62 + 3) * 31 = 2015, plus the value's hash; a null
        // value makes equals and hashCode throw.
        int hashCode = ((width * 31) + height) * 31;
        return value.hashCode() + hashCode;
    }
}
