// Stand-in for the Kotlin collection helpers the shrunk code calls (firstOrNull, last).
package app.core;

import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    /** The first element, or fallback when the list is empty. */
    public static Object firstOrDefault(List list, Object fallback) {
        return list.isEmpty() ? fallback : list.get(0);
    }

    /** The last element; throws when the list is empty. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
