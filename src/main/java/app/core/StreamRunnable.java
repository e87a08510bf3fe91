package app.core;

import com.torlarex.f2classic.channels_list_for_multiscreen;

/**
 * Posted to the UI thread for a channel change on the multiscreen channel list: starts the
 * resolved stream with the primary or the secondary starter, as AppConfig.primaryPlayback says
 * (mode 0).
 */
public final class StreamRunnable implements Runnable {
    public final channels_list_for_multiscreen activity;
    public final String streamUrl;
    public final int mode;

    public StreamRunnable(channels_list_for_multiscreen activity, String streamUrl, int mode) {
        this.activity = activity;
        this.streamUrl = streamUrl;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            if (AppConfig.primaryPlayback) {
                channels_list_for_multiscreen.startPlaybackPrimary(activity, streamUrl);
            } else {
                channels_list_for_multiscreen.startPlaybackSecondary(activity, streamUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
