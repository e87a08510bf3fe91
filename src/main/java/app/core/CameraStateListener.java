package app.core;

import com.journeyapps.barcodescanner.CameraPreview;

/**
 * Camera preview state of a barcode scan screen (mode 1): a camera error shows the "camera
 * framework bug" message, and the camera closing after close() finishes the screen.
 */
public final class CameraStateListener implements CameraPreview.StateListener {
    public final int mode;
    public final BarcodeCaptureHelper helper;

    public CameraStateListener(int mode, BarcodeCaptureHelper helper) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public final void previewSized() {
    }

    @Override
    public final void previewStarted() {
    }

    @Override
    public final void previewStopped() {
    }

    @Override
    public final void cameraError(Exception error) {
        helper.showFrameworkBugMessage("");
    }

    @Override
    public final void cameraClosed() {
        if (helper.closed) {
            helper.activity.finish();
        }
    }
}
