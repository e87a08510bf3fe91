// Stand-in for the menu's alert dialog (shrunk androidx.appcompat AlertDialog, not served under this name).
package app.core;

import android.app.Dialog;
import android.content.Context;

/** A dialog; b() dismisses it. */
public class n5 extends Dialog {
    public n5(Context context) {
        super(context);
    }

    public void b() {
        dismiss();
    }
}
