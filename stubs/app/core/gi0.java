// Stand-in for the touch forwarder's delayed press tasks (shrunk androidx.appcompat class, not served under this name).
package app.core;

/** Kind 0 stops the parent from taking the touch; kind 1 starts forwarding on a long press. */
public class gi0 implements Runnable {
    public final TouchForwardingListener listener;
    public final int kind;

    public gi0(TouchForwardingListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (listener.view.getParent() != null) {
                listener.view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        listener.cancelPendingPresses();
        if (listener.view.isEnabled() && !listener.view.isLongClickable() && listener.startForwarding()) {
            listener.popupShowing = true;
        }
    }
}
