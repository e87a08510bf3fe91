/*
 * Yields its single value once; after that hasNext is false and next throws
 * NoSuchElementException. A null value is returned like any other.
 */
package app.core;

import java.util.NoSuchElementException;

public final class SingletonIterator extends BaseIterator {
    public final Object value;
    public boolean consumed;

    public SingletonIterator(Object obj) {
        super();
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        Object result;
        if (!consumed) {
            consumed = true;
            result = value;
            return result;
        }
        throw new NoSuchElementException();
    }
}
