// Stand-in for appcompat's overflow popup (shrunk MenuPopupHelper, restricted to the library).
package app.core;

import android.view.View;

/** The overflow menu's popup, shown at its anchor view. The stand-in only tracks the shown state. */
public class OverflowPopupWindow {
    public View anchor;
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }

    /** Shows the popup at the offsets from the anchor; does nothing without an anchor. */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        if (anchor != null) {
            showing = true;
        }
    }

    /** The popup was dismissed (PopupDismissListener): it no longer shows. */
    public void onDismiss() {
        showing = false;
    }
}
