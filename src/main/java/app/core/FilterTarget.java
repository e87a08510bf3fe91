package app.core;

import android.content.Context;

/**
 * An item of a compat menu (MenuModel) as the menu's item views, filters and listeners see it.
 */
public class FilterTarget extends ActionMenuItem {

    public FilterTarget(Context context, CharSequence title) {
        super(context, title);
    }
}
