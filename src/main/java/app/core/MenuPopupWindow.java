/*
 * A list popup for menus that builds its drop-down as a MenuDropDownListView with itself as the
 * hover listener. It relays menu item actions and mode changes to an optional MenuListener. A
 * static block looks up PopupWindow's setTouchModal(boolean) by reflection once, when the class
 * loads.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupWindow implements MenuListener {
    public static final java.lang.reflect.Method setTouchModalMethod;
    public MenuListener listener;

    static {
        Method method = null;
        try {
            // The lookup runs only on API 28 or lower. On newer releases, or when the method is
            // not found, the field stays null and the NoSuchMethodException is only logged.
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE});
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        setTouchModalMethod = method;
    }

    public MenuPopupWindow(Context context, int i, int i2) {
        super(context, null, i, i2);
    }

    @Override
    public final PopupListView createDropDownListView(Context context, boolean z) {
        MenuDropDownListView dropDownListView = new MenuDropDownListView(context, z);
        dropDownListView.setHoverListener(this);
        return dropDownListView;
    }

    @Override
    public final void onMenuItemAction(MenuModel menuModel, MenuItem menuItem) {
        // With no listener set, item actions and mode changes are dropped.
        MenuListener menuListener = this.listener;
        if (menuListener != null) {
            menuListener.onMenuItemAction(menuModel, menuItem);
        }
    }

    @Override
    public final void onMenuModeChanged(MenuModel menuModel, FilterTarget filterTarget) {
        MenuListener menuListener = this.listener;
        if (menuListener != null) {
            menuListener.onMenuModeChanged(menuModel, filterTarget);
        }
    }
}
