/*
 * Runs one of two touch actions for a TouchForwardingListener's view, chosen by the action code.
 * Code 0 stops the parent from intercepting touches. Any other code cancels pending presses and
 * tries to hand the gesture over to forwarding.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchRunnable implements java.lang.Runnable {
    public final int action;
    public final TouchForwardingListener touchForwardingListener;

    public TouchRunnable(TouchForwardingListener touchForwardingListener, int i2) {
        this.action = i2;
        this.touchForwardingListener = touchForwardingListener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ViewParent parent = this.touchForwardingListener.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                TouchForwardingListener touchForwardingListener = this.touchForwardingListener;
                touchForwardingListener.cancelPendingPresses();
                View view = touchForwardingListener.view;
                // Forwarding is tried only on an enabled view that is not long-clickable, and only
                // if startForwarding accepts.
                if (view.isEnabled() && !view.isLongClickable() && touchForwardingListener.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL at (0, 0), which ends the view's own
                    // press handling now that the gesture is forwarded; popupShowing then records
                    // the handover.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                    touchForwardingListener.popupShowing = true;
                    return;
                }
                return;
        }
    }
}
