package app.core;

import android.content.DialogInterface;

/**
 * OK of the scan screen's camera error dialog: leaves the scan screen.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final BarcodeCaptureHelper helper;

    public DialogOkListener(BarcodeCaptureHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        helper.activity.finish();
    }
}
