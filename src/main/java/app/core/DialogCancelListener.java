/*
 * Finishes the helper's activity when the dialog is cancelled, so backing out of the dialog also
 * closes the whole screen.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BarcodeCaptureHelper host;

    public DialogCancelListener(BarcodeCaptureHelper barcodeCaptureHelper) {
        host = barcodeCaptureHelper;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        host.activity.finish();
    }
}
