// Stands in for androidx DialogFragment under its shrunk name, as its dismiss runnable (DeferredRunnable
// case 2) reads it: the shown dialog and who hears of its dismissal.
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogPage {
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
