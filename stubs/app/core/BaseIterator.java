// Stands in for the collections library's unmodifiable iterator base (Guava UnmodifiableIterator).
package app.core;

import java.util.Iterator;

/** An iterator whose remove is not supported. */
public abstract class BaseIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
