// Stand-in for appcompat's MenuWrapperICS (restricted to the library).
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Iterator;

/** A compat menu seen as a framework Menu: items are read from and added to the model. */
public class WrappedMenu implements Menu {
    public final Context context;
    public final MenuModel model;

    public WrappedMenu(Context context, MenuModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, context.getString(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        ActionMenuItem item = new ActionMenuItem(context, title);
        item.groupId = groupId;
        item.itemId = itemId;
        item.order = order;
        model.items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, context.getString(titleRes));
    }

    /** Sub menus are not kept by the model. */
    @Override
    public SubMenu addSubMenu(CharSequence title) {
        throw new UnsupportedOperationException("sub menus");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        throw new UnsupportedOperationException("sub menus");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("sub menus");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException("sub menus");
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public void removeItem(int id) {
        for (Iterator it = model.items.iterator(); it.hasNext(); ) {
            if (((MenuItem) it.next()).getItemId() == id) {
                it.remove();
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        for (Iterator it = model.items.iterator(); it.hasNext(); ) {
            if (((MenuItem) it.next()).getGroupId() == groupId) {
                it.remove();
            }
        }
    }

    @Override
    public void clear() {
        model.items.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (Object item : model.items) {
            if (((MenuItem) item).getGroupId() == group) {
                ((MenuItem) item).setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (Object item : model.items) {
            if (((MenuItem) item).getGroupId() == group) {
                ((MenuItem) item).setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (Object item : model.items) {
            if (((MenuItem) item).getGroupId() == group) {
                ((MenuItem) item).setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (Object item : model.items) {
            if (((MenuItem) item).isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (Object item : model.items) {
            if (((MenuItem) item).getItemId() == id) {
                return (MenuItem) item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return model.items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return (MenuItem) model.items.get(index);
    }

    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }
}
