// Stands in for androidx.core's PopupWindowCompat (shrunk name); hands on to it.
package app.core;

import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public final class PopupWindowHelper {
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
    }
}
