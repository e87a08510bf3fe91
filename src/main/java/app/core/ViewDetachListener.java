/*
 * Removes an owner's global layout listener when the watched view leaves its window, then
 * unregisters itself so that it runs once. Mode 0 expects the owner to be a LayoutObserverHolder
 * and any other mode a DetailLayoutObserverHolder; any other owner type throws ClassCastException.
 * Attaching does nothing.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes the owner's global layout listener when the view is detached.
 */
public final class ViewDetachListener implements View.OnAttachStateChangeListener {

    public final ListenerOwner owner;
    public final int mode;

    public ViewDetachListener(ListenerOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (mode) {
            case 0:
                LayoutObserverHolder o = (LayoutObserverHolder) owner;
                ViewTreeObserver observer = o.treeObserver;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so before the
                    // listener is removed the stored observer is replaced by the view's current
                    // one, which is also kept in the owner.
                    if (!observer.isAlive())
                        o.treeObserver = v.getViewTreeObserver();
                    o.treeObserver.removeGlobalOnLayoutListener(o.layoutListener);
                }

                // This runs even when no observer was stored, so the listener does not stay
                // registered after a detach.
                v.removeOnAttachStateChangeListener(this);
                break;
            default:
                DetailLayoutObserverHolder ov = (DetailLayoutObserverHolder) owner;
                ViewTreeObserver detailObserver = ov.treeObserver;
                if (detailObserver != null) {
                    if (!detailObserver.isAlive())
                        ov.treeObserver = v.getViewTreeObserver();
                    ov.treeObserver.removeGlobalOnLayoutListener(ov.layoutListener);
                }

                v.removeOnAttachStateChangeListener(this);
                break;
        }

    }
}
