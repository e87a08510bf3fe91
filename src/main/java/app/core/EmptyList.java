/*
 * Provides one shared EMPTY list, a ListBase built with a null argument.
 */
package app.core;

public final class EmptyList extends ListBase {
    public static final EmptyList EMPTY;

    static {
        ListSource source = new ListSource();
        EMPTY = new EmptyList();
    }

    protected EmptyList() {
        super(null);
    }
}
