package app.core;

/**
 * Receives the PIN typed into a PIN dialog.
 */
public interface PinEnteredListener {
    void onPinEntered(String pin);
}
