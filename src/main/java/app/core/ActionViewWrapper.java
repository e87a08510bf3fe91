/*
 * Wraps a view in a FrameLayout so it can serve as a CollapsibleItem, passing expand and collapse
 * on to the view's CollapsibleActionView callbacks.
 */
package app.core;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewWrapper extends FrameLayout implements CollapsibleItem {
    public final CollapsibleActionView actionView;

    public ActionViewWrapper(final View view) {
        super(view.getContext());
        // The cast throws ClassCastException for a view that is not a CollapsibleActionView,
        // before the view is added.
        this.actionView = (CollapsibleActionView)view;
        this.addView(view);
    }

    @Override
    public final void expand() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public final void collapse() {
        this.actionView.onActionViewCollapsed();
    }
}
