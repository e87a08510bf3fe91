// Stands in for the collections library's immutable list (Guava ImmutableList), renamed in the shrunk build.
package app.core;

import java.util.AbstractList;

/** A list that cannot be changed. */
public abstract class ReadOnlyList extends AbstractList {
    /** True when this list is a view over part of a larger array. */
    public abstract boolean isPartialView();
}
