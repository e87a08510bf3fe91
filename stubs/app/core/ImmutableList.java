// Stand-in for Guava's ImmutableList (shrunk library class, not served).
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** A list that can't be changed after it is made; equals and hashCode are the List ones. */
public final class ImmutableList extends AbstractList {
    private final Object[] items;

    private ImmutableList(Object[] items) {
        this.items = items;
    }

    /** A copy of the collection's elements, in order. */
    public static ImmutableList copyOf(Collection collection) {
        return new ImmutableList(new ArrayList(collection).toArray());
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
