package app.core;

import java.util.Comparator;

/**
 * Key order of a category's item map (Category.requestQueue, mode 4): the item names in their
 * natural order.
 */
public final class Comparator2 implements Comparator {
    public final int mode;

    public Comparator2(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
