package app.core;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Adapts a plain Comparator. Equality, hash and text all delegate to the wrapped comparator.
 */
public final class ComparatorWrapper extends ComparatorBase
        implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        // Throws NullPointerException here for a null comparator, rather than on the first
        // compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparatorWrapper) {
            ComparatorWrapper that = (ComparatorWrapper) obj;
            return comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
