package app.core;

/**
 * Posted by the settings key listener after it sent focus to the PIN field of
 * ParentalControlFragment: makes the save and cancel buttons and the confirm field focusable
 * again. A null fragment does nothing.
 */
public final class ParentalFocusRunnable implements Runnable {
    /** Dispatch code the caller passes (9); the run has one job. */
    public final int mode;
    public final ParentalControlFragment fragment;

    public ParentalFocusRunnable(int mode, ParentalControlFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment != null) {
            try {
                fragment.saveButton.setFocusable(true);
                fragment.cancelButton.setFocusable(true);
                fragment.confirmPinInput.setFocusable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
