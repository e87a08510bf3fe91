package app.core;

/**
 * A comparator that can be reversed (see ComparatorBase), as the sorted maps take their value
 * order (SortedListMultimap, ComparatorDefaults.natural).
 */
public abstract class BaseComparator extends ComparatorBase {
}
