/*
 * Forwards a touch gesture that starts on view to a list shown by a popup. Until forwarding
 * begins, onTouch posts two gi0 runnables on ACTION_DOWN and cancels them on up, on cancel, or on
 * a move outside the slop bounds. Such a move also asks the subclass's startForwarding whether to
 * begin. While popupShowing is set, each event is copied into the list's coordinates and passed to
 * it until the list declines, the gesture ends or the popup stops showing; dismissPopup is then
 * called. Registering for attach-state changes lets detaching reset the forwarding state.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.a60;
import app.core.gi0;
import app.core.ia2;

public abstract class TouchForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * A move counts as leaving the view once the pointer is more than this distance past any of
     * its edges.
     */
    public final float touchSlop;
    public gi0 longPressRunnable;
    public final int longPressTimeout;
    public boolean popupShowing;
    public gi0 pressRunnable;
    public final View view;
    /**
     * Reused for both getLocationOnScreen calls in onTouch, so no array is created per event.
     */
    public final int[] locationBuffer = new int[2];
    public final int tapTimeout;
    /**
     * Captured on ACTION_DOWN and reset to -1 on detach. ACTION_MOVE ignores the event when
     * findPointerIndex returns a negative value for it.
     */
    public int activePointerId;

    public TouchForwardingListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the long-press and tap timeouts, using integer division. With 500 ms and 100
        // ms, (500 + 100) / 2 = 300 ms.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public final void cancelPendingPresses() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (pressRunnable != null) {
            view.removeCallbacks(pressRunnable);
        }
    }

    /**
     * Dismisses only when popup.b() is true, and always returns true. In onTouch, !dismissPopup()
     * is therefore false, so the outcome rests on forwardingTouch alone.
     */
    public boolean dismissPopup() {
        ia2 popup = getPopup();
        if (popup != null && popup.b()) {
            popup.dismiss();
        }
        return true;
    }

    public abstract ia2 getPopup();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Captured before popupShowing is overwritten, so the event that ends forwarding is still
        // reported as consumed.
        boolean wasPopupShowing = popupShowing;
        boolean handlingTouch;
        ia2 popup;
        if (wasPopupShowing) {
            popup = getPopup();
            boolean forwardingTouch = popup != null && popup.b();
            a60 dropdownListView;
            MotionEvent downEvent;
            int action;
            if (forwardingTouch) {
                dropdownListView = popup.l();
                if ((dropdownListView != null && dropdownListView.isShown())) {
                    // The caller's event is left untouched: a copy without history is offset,
                    // handed on and recycled.
                    downEvent = MotionEvent.obtainNoHistory(event);
                    // Move the event from this view's coordinates into the list's
                    this.view.getLocationOnScreen(locationBuffer);
                    downEvent.offsetLocation(locationBuffer[0], locationBuffer[1]);
                    dropdownListView.getLocationOnScreen(locationBuffer);
                    downEvent.offsetLocation(-locationBuffer[0], -locationBuffer[1]);
                    // Forwarding continues only if this call returns true and the action is
                    // neither ACTION_UP nor ACTION_CANCEL.
                    boolean handled = dropdownListView.b(downEvent, this.activePointerId);
                    downEvent.recycle();
                    action = event.getActionMasked();
                    if (!handled || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        forwardingTouch = false;
                    }
                }
                else {
                    forwardingTouch = false;
                }
            }
            else {
                forwardingTouch = false;
            }
            if (forwardingTouch || !dismissPopup()) {
                handlingTouch = true;
            }
            else {
                handlingTouch = false;
            }
        }
        else {
            handlingTouch = false;
            // A disabled view never starts forwarding, and its pending runnables are not touched
            // here.
            if (this.view.isEnabled()) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        activePointerId = event.getPointerId(0);
                        // Each gi0 is created once and reused. Reposting it after a later
                        // ACTION_DOWN schedules it again from that moment.
                        if (pressRunnable == null) {
                            pressRunnable = new gi0(this, 0);
                        }
                        this.view.postDelayed(pressRunnable, tapTimeout);
                        if (longPressRunnable == null) {
                            longPressRunnable = new gi0(this, 1);
                        }
                        this.view.postDelayed(longPressRunnable, longPressTimeout);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if (pointerIndex >= 0) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);
                            float f3 = touchSlop;
                            float f4 = -f3;
                            // Pointer left the view's bounds expanded by the touch slop
                            if (!(x >= f4 && y >= f4 && x < ((float)(this.view.getRight() - this.view.getLeft()) + f3) && y < ((float)(this.view.getBottom() - this.view.getTop()) + f3))) {
                                // Pending runnables are cancelled, and the parent is told not to
                                // intercept the rest of the gesture.
                                cancelPendingPresses();
                                this.view.getParent().requestDisallowInterceptTouchEvent(true);
                                handlingTouch = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        cancelPendingPresses();
                        break;
                }
            }
            // Forwarding starts only if the slop test tripped and the subclass's startForwarding
            // returns true.
            if (handlingTouch && startForwarding()) {
                handlingTouch = true;
            }
            else {
                handlingTouch = false;
            }
            if (handlingTouch) {
                long time;
                // The view receives a synthetic ACTION_CANCEL at (0, 0) so it ends its own
                // handling of the gesture once forwarding takes over.
                MotionEvent upEvent = MotionEvent.obtain(time = SystemClock.uptimeMillis(), time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                this.view.onTouchEvent(upEvent);
                upEvent.recycle();
            }
        }
        popupShowing = handlingTouch;
        return handlingTouch || wasPopupShowing;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Clearing popupShowing and the pointer id makes the next touch start from the
        // non-forwarding path.
        popupShowing = false;
        activePointerId = -1;
        if (pressRunnable != null) {
            this.view.removeCallbacks(pressRunnable);
        }
    }

    /**
     * onTouch calls this after a move leaves the slop bounds; returning true switches later events
     * to forwarding.
     */
    public abstract boolean startForwarding();
}
