/*
 * Filter callback that passes to its FilterHost a null tag, the index given at construction and
 * flags 1. It returns false instead for a negative index when the host's fragment settings report
 * filtering on.
 */
package app.core;

import java.util.ArrayList;

public final class ListFilter implements ListFilterCallback {

    private final FilterHost owner;
    private final String tag;
    private final int index;
    private final int flags;

    public ListFilter(FilterHost filterHost, int i) {
        this.owner = filterHost;
        this.tag = null;
        this.index = i;
        this.flags = 1;
    }

    @Override
    public boolean accept(ArrayList sourceList, ArrayList targetList) {
        if (this.owner.fragment != null && this.index < 0 && this.tag == null && this.owner.fragment.getSettings().isFiltered()) {
            return false;
        }
        return this.owner.applyFilter(sourceList, targetList, this.tag, this.index, this.flags);
    }
}
