package app.core;

import java.util.Comparator;

/** Orders season rows by season number. */
public class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((SeasonEntry) a).seasonNumber, ((SeasonEntry) b).seasonNumber);
    }
}
