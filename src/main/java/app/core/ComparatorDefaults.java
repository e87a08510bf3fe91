package app.core;

/**
 * Shared comparators: natural is the natural order of Comparable values.
 */
public final class ComparatorDefaults {
    public static final BaseComparator natural = new BaseComparator() {
        @Override
        public int compare(Object a, Object b) {
            return ((Comparable) a).compareTo(b);
        }
    };

    private ComparatorDefaults() {
    }
}
