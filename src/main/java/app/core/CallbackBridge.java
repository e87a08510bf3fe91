/*
 * Routes camera lifecycle events by an integer kind chosen at construction. Kind 0 treats the
 * target as a CameraSession and forwards each event to every bridge in its listeners list. Kind 1
 * treats the target as a BarcodeCaptureHelper and reacts only to close and error. Any other kind
 * treats the target as a ViewfinderView and acts only when the camera starts. The target is cast
 * again on each call, so a kind that does not match the target's real type fails with a
 * ClassCastException at the first event that uses it.
 */
package app.core;

import android.graphics.Rect;
import android.util.Log;

import com.torlarex.f2classic.R;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Iterator;

public final class CallbackBridge implements CallbackListener
{
    
    /**
     * Picks the switch branch in every callback; kinds other than 0 and 1 reach the default
     * branch, which does work only in onCameraStarted.
     */
    public final int kind;
    /**
     * Object the callbacks act on; the type it must have depends on kind.
     */
    public final Object target;

    public CallbackBridge(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onCameraClosed() {
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                // Each listener is cast to CallbackBridge, so the session's list must hold only
                // bridges; they are called in the list's iteration order.
                final Iterator iterator = ((CameraSession)this.target).listeners.iterator();
                while (iterator.hasNext()) {
                    ((CallbackBridge)iterator.next()).onCameraClosed();
                }
                break;
            }
            case 1: {
                final BarcodeCaptureHelper barcodeCaptureHelper = (BarcodeCaptureHelper)this.target;
                // A close only finishes the activity when the helper is already marked closed;
                // otherwise the close is ignored.
                if (barcodeCaptureHelper.closed) {
                    final int defaultValue = BarcodeCaptureHelper.DEFAULT_VALUE;
                    Log.d("hl", "Camera closed; finishing activity");
                    barcodeCaptureHelper.activity.finish();
                    break;
                }
                break;
            }
        }
    }

    public final void onCameraError(final Exception ex) {
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                final Iterator iterator = ((CameraSession)this.target).listeners.iterator();
                while (iterator.hasNext()) {
                    ((CallbackBridge)iterator.next()).onCameraError(ex);
                }
                break;
            }
            case 1: {
                final BarcodeCaptureHelper barcodeCaptureHelper = (BarcodeCaptureHelper)this.target;
                // Every camera exception is shown with the same framework-bug string; the
                // exception itself is not passed on.
                barcodeCaptureHelper.showFrameworkBugMessage(barcodeCaptureHelper.activity.getString(R.string.zxing_msg_camera_framework_bug));
                break;
            }
        }
    }

    public final void onCameraPause() {
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                final Iterator iterator = ((CameraSession)this.target).listeners.iterator();
                while (iterator.hasNext()) {
                    ((CallbackBridge)iterator.next()).onCameraPause();
                }
                break;
            }
        }
    }

    public final void onCameraResume() {
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                final Iterator iterator = ((CameraSession)this.target).listeners.iterator();
                while (iterator.hasNext()) {
                    ((CallbackBridge)iterator.next()).onCameraResume();
                }
                break;
            }
        }
    }


    public final void onCameraStarted() {
        switch (this.kind) {
            default: {
                final ViewfinderView viewfinderView = (ViewfinderView)this.target;
                if (viewfinderView.w != null) {
                    final Rect framingRect = viewfinderView.w.getFramingRect();
                    final PreviewSize previewSize = viewfinderView.w.getPreviewSize();
                    // The framing rect and preview size are stored together, and only when both
                    // are non-null; otherwise the previous pair stays.
                    if (framingRect != null && previewSize != null) {
                        viewfinderView.x = framingRect;
                        viewfinderView.y = previewSize;
                    }
                }
                // A redraw is requested even when no new geometry was read, for example when w is
                // null.
                viewfinderView.invalidate();
                break;
            }
            case 0: {
                final Iterator iterator = ((CameraSession)this.target).listeners.iterator();
                while (iterator.hasNext()) {
                    ((CallbackBridge)iterator.next()).onCameraStarted();
                }
                break;
            }
            case 1: {
                break;
            }
        }
    }
}
