package app.core;

import android.view.MenuItem;

/**
 * Callbacks of a toolbar action mode: creation, preparation, item clicks and the end of the mode.
 */
public interface ActionModeCallback {
    boolean createActionMode(CompatActionMode actionMode, MenuModel menuModel);

    boolean prepareActionMode(CompatActionMode actionMode, MenuModel menuModel);

    boolean actionItemClicked(CompatActionMode actionMode, MenuItem menuItem);

    void destroyActionMode(CompatActionMode actionMode);
}
