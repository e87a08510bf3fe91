package app.core;

/**
 * Posted by the settings key listener after it moved focus into the server list of
 * M3uServersFragment: makes the four buttons it blocked focusable again. A null fragment does nothing.
 */
public final class M3uServersFocusRunnable implements Runnable {
    public final M3uServersFragment fragment;
    /** Dispatch code the caller passes (2); the run has one job. */
    public final int mode;

    public M3uServersFocusRunnable(M3uServersFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (fragment != null) {
            try {
                fragment.deleteButton.setFocusable(true);
                fragment.addButton.setFocusable(true);
                fragment.editButton.setFocusable(true);
                fragment.saveButton.setFocusable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
