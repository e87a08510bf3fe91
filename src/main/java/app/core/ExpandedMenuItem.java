package app.core;

import android.content.Context;

/** The toolbar item whose action view is expanded; collapsing hides the view again. */
public class ExpandedMenuItem extends ActionMenuItem {
    public boolean expanded;

    public ExpandedMenuItem(Context context, CharSequence title) {
        super(context, title);
    }

    @Override
    public boolean collapseActionView() {
        if (!expanded) {
            return false;
        }
        expanded = false;
        if (actionView != null) {
            actionView.setVisibility(android.view.View.GONE);
        }
        return true;
    }

    @Override
    public boolean isActionViewExpanded() {
        return expanded;
    }
}
