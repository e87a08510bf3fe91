// Stands in for the shrunk build's renamed copy of appcompat's DropDownListView (the list a popup
// window shows); joined to the a60 drop-down list stand-in.
package app.core;

import android.content.Context;

public class PopupListView extends a60 {
    /** Pending hover-resolve step; cleared once it has run. */
    public Runnable hoverRunnable;

    public PopupListView(Context context, boolean hijackFocus) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
