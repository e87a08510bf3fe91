// Stand-in for the menu model (shrunk androidx.appcompat MenuBuilder, not served under this name).
package app.core;

import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;

/** A menu's items and the calls the menu helpers make on it. */
public class rh1 {
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public hi1 presenterCallback;
    /** Told when the menu changes mode. */
    public MenuModeCallback e;
    public boolean closed;

    /** Runs an item's action; true when the item was enabled. */
    public boolean q(MenuItem item, Object presenter, int flags) {
        return item != null && item.isEnabled();
    }

    /** Closes the menu and tells the presenter callback. */
    public void c(boolean allMenusAreClosing) {
        closed = true;
        if (presenterCallback != null) {
            presenterCallback.a(this, allMenusAreClosing);
        }
    }

    /** Runs the item whose shortcut is the key; false when none is. */
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        for (MenuItem item : items) {
            char alpha = item.getAlphabeticShortcut();
            char numeric = item.getNumericShortcut();
            if ((alpha != 0 && Character.toLowerCase(alpha) == Character.toLowerCase(event.getDisplayLabel()))
                    || (numeric != 0 && numeric == event.getNumber())) {
                return q(item, null, flags);
            }
        }
        return false;
    }
}
