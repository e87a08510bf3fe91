package app.core;

import android.content.Context;

/** A compat menu item handed to a framework ActionMode callback: a copy of its state. */
public class WrappedMenuItem extends ActionMenuItem {
    public final CompatMenuItem item;

    public WrappedMenuItem(Context context, CompatMenuItem item) {
        super(context, item.getTitle());
        this.item = item;
        this.itemId = item.getItemId();
        this.groupId = item.getGroupId();
        this.order = item.getOrder();
        this.checkable = item.isCheckable();
        this.checked = item.isChecked();
        this.visible = item.isVisible();
        this.enabled = item.isEnabled();
        this.icon = item.getIcon();
        this.intent = item.getIntent();
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
