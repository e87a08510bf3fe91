package app.core;

import java.util.Comparator;

/** Orders base URL options by priority, lowest first. */
public class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((UrlOption) a).priority, ((UrlOption) b).priority);
    }
}
