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

    /**
     * Rearrange mode: up (step -1) or down (1) moves the selected group of list within groups, keeps
     * it selected and saves the new order in store under the active playlist, where the live screens read it.
     */
    public static void moveGroup(java.util.Vector groups, com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv list, int step, CategoryStore store) {
        int from = list.getSelectedPosition();
        if (from + step >= 0 && from + step < groups.size()) {
            groups.add(from + step, groups.remove(from));
            list.getAdapter().notifyItemMoved(from, from + step);
            list.setSelectedPosition(from + step);
            store.clearGroups(AppConfig.activePlaylistName);
            store.addGroups(groups, AppConfig.activePlaylistName);
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
