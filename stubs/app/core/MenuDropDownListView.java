// Stands in for the shrunk build's renamed copy of appcompat's MenuPopupWindow.MenuDropDownListView:
// the popup's list, which reports item hover to a MenuListener.
package app.core;

import android.content.Context;

public class MenuDropDownListView extends PopupListView {
    public MenuListener hoverListener;

    public MenuDropDownListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
    }

    public void setHoverListener(MenuListener listener) {
        this.hoverListener = listener;
    }
}
