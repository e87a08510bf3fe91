package app.core;

/**
 * Posted by the settings key listener after it moved focus into the URL field of
 * M3uPlaylistUploadFragment: makes the upload, browse and cancel buttons focusable again. A null
 * fragment does nothing.
 */
public final class UploadFocusRunnable implements Runnable {
    public final M3uPlaylistUploadFragment fragment;
    /** Dispatch code the caller passes (0); the run has one job. */
    public final int mode;

    public UploadFocusRunnable(M3uPlaylistUploadFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (fragment != null) {
            try {
                fragment.uploadButton.setFocusable(true);
                fragment.browseButton.setFocusable(true);
                fragment.cancelButton.setFocusable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
