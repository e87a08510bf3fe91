/*
 * Gives a read-only bidirectional ListIterator over positions 0 to size-1, with subclasses
 * supplying elements through elementAt. A cursor sits between elements: next reads at the cursor
 * and then advances, while previous steps back and then reads. add and set always throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends BaseIterator implements ListIterator {
    public final int size;

    /**
     * With size 3 and position 3, hasNext is false; previous returns elementAt(2) and leaves
     * previousIndex at 1.
     */
    public int position;

    public final void rejectAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        rejectAdd(obj);
        throw null;
    }

    public final void rejectSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    public abstract Object elementAt(int index);

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = position;
            position = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            Object result = elementAt(--position);
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void set(Object obj) {
        rejectSet(obj);
        throw null;
    }

    public IndexedListIterator(int size, int position) {
        super();
        // The starting position is checked against size before any field is set.
        Checks.checkBounds(position, size);
        this.size = size;
        this.position = position;
    }
}
