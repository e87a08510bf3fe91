// Stands in for the collections library's array-backed immutable list (Guava RegularImmutableList).
package app.core;

import java.util.AbstractList;

/** A list over a fixed array; a null array is the empty list. */
public abstract class ListBase extends AbstractList {
    public final Object[] items;

    protected ListBase(Object[] items) {
        this.items = items == null ? new Object[0] : items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
