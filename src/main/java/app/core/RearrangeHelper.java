package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rearrange state of the live edit-groups list: the row being moved (-1 when none) and the list
 * adapter to redraw.
 */
public class RearrangeHelper {
    public final RecyclerView.Adapter adapter;
    public int rearrangePosition = -1;

    public RearrangeHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** Starts moving the row at position. */
    public void beginRearrange(int position) {
        rearrangePosition = position;
        refresh();
    }

    /** Ends moving: no row is moved, and the list is redrawn. */
    public void resetState() {
        rearrangePosition = -1;
        refresh();
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
