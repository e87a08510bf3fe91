package app.core;

import android.view.MenuItem;

/** A menu item of the compat menus. */
public interface CompatMenuItem extends MenuItem {
}
