// Stands in for the shrunk build's renamed copy of androidx.appcompat.widget.ListPopupWindow; hands
// on to the served appcompat ListPopupWindow.
package app.core;

import android.content.Context;
import android.util.AttributeSet;

public class ListPopupWindow extends androidx.appcompat.widget.ListPopupWindow {
    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Builds the list the popup shows; subclasses give their own list. */
    public PopupListView createDropDownListView(Context context, boolean hijackFocus) {
        return new PopupListView(context, hijackFocus);
    }
}
