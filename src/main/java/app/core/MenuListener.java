package app.core;

import android.view.MenuItem;

/**
 * Receives item actions and mode changes from a MenuBuilder.
 */
public interface MenuListener {
    void onMenuItemAction(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuModeChanged(MenuBuilder menuBuilder, FilterTarget filterTarget);
}
