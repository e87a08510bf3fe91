package app.core;

import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;

/**
 * Carries the series player screen for VisibilityController (type 22), which shows its channel
 * logo once the image is ready. The image request itself is started by the screen, so running
 * this does nothing more.
 */
public final class VlcSeriesLogoRunnable implements Runnable {
    public final VlcTvSeriesPlayerActivity activity;

    public VlcSeriesLogoRunnable(VlcTvSeriesPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
