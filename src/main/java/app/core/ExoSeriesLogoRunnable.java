package app.core;

import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;

/**
 * Carries the series player screen for VisibilityController (type 8), which shows its channel
 * logo once the image is ready. The image request itself is started by the screen, so running
 * this does nothing more.
 */
public final class ExoSeriesLogoRunnable implements Runnable {
    public final ExoTvSeriesPlayerActivity activity;

    public ExoSeriesLogoRunnable(ExoTvSeriesPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
