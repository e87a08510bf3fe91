/*
 * Forwards a PopupWindow dismissal to the owning OverflowPopupWindow's onDismiss, which does the
 * actual handling.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final OverflowPopupWindow owner;
    public PopupDismissListener(OverflowPopupWindow owner) {
        this.owner = owner;
    }
    @Override
    public final void onDismiss() {
        this.owner.onDismiss();
    }
}
