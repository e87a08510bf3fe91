// Stands in for the carousel library's recycler of laid-out children (AbsSpinner.RecycleBin copy).
package app.core;

import android.util.SparseArray;
import android.view.View;

/** Children parked by position during a layout, taken back at most once each. */
public final class RecycleBin {
    public final SparseArray views = new SparseArray();

    /** The view parked at position, removed from the bin; null when none. */
    public View get(int position) {
        View view = (View) views.get(position);
        if (view != null) {
            views.delete(position);
        }
        return view;
    }

    public void clear() {
        views.clear();
    }
}
