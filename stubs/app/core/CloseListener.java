// Stands in for the platform-compat cancellation listener (androidx CancellationSignal.OnCancelListener), renamed in the shrunk build.
package app.core;

/** Told once when its ListenerSlot closes. */
public interface CloseListener {
    void onClose();
}
