/*
 * Passes SurfaceHolder lifecycle events to a CameraSession. Each size change stores the new width
 * and height as a PreviewSize and calls updateSurface, and destruction clears the stored size.
 * Creation does nothing, so the session gets a size only from the first surfaceChanged.
 */
package app.core;

import android.util.Log;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.BarcodeView;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final CameraSession view;

    public SurfaceCallback(BarcodeView barcodeView) {
        this.view = barcodeView;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int n, int n2, int n3) {
        // A null holder is only logged; the stored size stays as it was.
        if (surfaceHolder == null) {
            n = CameraSession.SESSION_FLAG;
            Log.e("vk", "*** WARNING *** surfaceChanged() gave us a null surface!");
            return;
        }
        // In this callback n is the pixel format and is not used here; n2 and n3 are the width and
        // height.
        PreviewSize previewSize = new PreviewSize(n2, n3);
        CameraSession cameraSession = this.view;
        cameraSession.surfaceSize = previewSize;
        cameraSession.updateSurface();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CameraSession cameraSession = this.view;
        cameraSession.surfaceSize = null;
    }
}
