/*
 * Wraps a zxing DecoratedBarcodeView for an activity. It holds the scan callback, an inactivity
 * timer, a BeepManager and a main-thread Handler, plus flags such as closed and finished. The
 * constructor registers a camera state listener on the inner barcode view. close and
 * showFrameworkBugMessage share the closed and finished flags, so once close has marked the helper
 * closed, no error dialog appears.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import com.torlarex.f2classic.R;
import com.google.zxing.client.android.InactivityTimer;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeCaptureHelper {
    public final Activity activity;
    public final InactivityTimer beepManager;
    public final Handler handler;
    public final BeepManager ambientLightManager;
    public final DecoratedBarcodeView barcodeView;
    public int cameraId = -1;
    public boolean flag = false;
    public boolean torchOn = false;
    public boolean continuous = true;
    public String lastResult = "";
    public boolean finished = false;
    public boolean closed = false;
    public final ScanCallback callback;


    public BarcodeCaptureHelper(Activity activity, DecoratedBarcodeView barcodeView) {
        this.callback = new ScanCallback(this);
        CameraStateListener stateListener = new CameraStateListener(1, this);
        this.activity = activity;
        this.barcodeView = barcodeView;
        barcodeView.getBarcodeView().addStateListener(stateListener);
        this.handler = new Handler();
        // The ActionRunnable is what the InactivityTimer runs when it fires.
        this.beepManager = new InactivityTimer(activity, new ActionRunnable(this, 0));
        this.ambientLightManager = new BeepManager(activity);
    }

    public void close() {
        // If the camera is already closed, the activity finishes at once. Otherwise only closed is
        // set, which also blocks later error dialogs. In both cases the view is paused and the
        // timer cancelled.
        boolean closedOrNull = barcodeView.getBarcodeView().isCameraClosed();
        if (closedOrNull) {
            this.activity.finish();
        } else {
            this.closed = true;
        }
        this.barcodeView.pause();
        this.beepManager.cancel();
    }

    public void showFrameworkBugMessage(String str) {
        // No dialog is shown while the activity is finishing, or after finished or close. str must
        // be non-null because isEmpty is called on it, and an empty str falls back to the
        // framework bug message.
        if (!(this.activity.isFinishing() || this.finished || this.closed)) {
            String str2 = str;
            if (str2.isEmpty()) {
                str2 = this.activity.getString(R.string.zxing_msg_camera_framework_bug);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.activity.getString(R.string.zxing_app_name));
            builder.setMessage(str2);
            builder.setPositiveButton(R.string.zxing_button_ok, new DialogOkListener(this));
            builder.setOnCancelListener(new DialogCancelListener(this));
            builder.show();
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }
    public static final int DEFAULT_VALUE;
}
