package app.core;

import android.view.MenuItem;

/**
 * Receives item actions and mode changes from a menu (MenuModel).
 */
public interface MenuListener {
    void onMenuItemAction(MenuModel menuBuilder, MenuItem menuItem);

    void onMenuModeChanged(MenuModel menuBuilder, FilterTarget filterTarget);
}
