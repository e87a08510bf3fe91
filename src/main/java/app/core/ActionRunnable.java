/*
 * Runnable that acts on a BarcodeCaptureHelper according to an action code. Code 0 finishes the
 * helper's activity after inactivity. Any other code returns a timed-out scan result and closes
 * the helper.
 */
package app.core;

import android.content.Intent;
import android.util.Log;

public final class ActionRunnable implements Runnable {

    private final BarcodeCaptureHelper host;
    private final int action;

    public ActionRunnable(BarcodeCaptureHelper barcodeCaptureHelper, int val) {
        this.action = val;
        this.host = barcodeCaptureHelper;
    }

    @Override
    public void run() {
        switch(this.action) {
            case 0:
                BarcodeCaptureHelper barcodeCaptureHelper = this.host;
                Log.d("hl", "Finishing due to inactivity");
                barcodeCaptureHelper.activity.finish();
                return;
            default:
                BarcodeCaptureHelper barcodeCaptureHelper2 = this.host;
                // Result code 0 is Activity.RESULT_CANCELED, and the TIMEOUT extra is set on the
                // scan intent before close() runs.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                barcodeCaptureHelper2.activity.setResult(0, intent);
                barcodeCaptureHelper2.close();
                return;
        }
    }
}
