// Stand-in for SearchView's shrunk member p(int) (its package-private onItemClicked), which app
// code calls from its suggestion list listener.
package androidx.appcompat.widget;

import android.view.KeyEvent;

public final class SearchViewCalls {
    private SearchViewCalls() {
    }

    /** Rewrites the query to the suggestion at position, as selecting it in the list does. */
    public static boolean onItemSelected(SearchView searchView, int position) {
        return searchView.onItemSelected(position);
    }

    /** Launches the suggestion at position, as a click in the suggestion list does. */
    public static boolean p(SearchView searchView, int position) {
        return searchView.onItemClicked(position, KeyEvent.KEYCODE_UNKNOWN, null);
    }
}
