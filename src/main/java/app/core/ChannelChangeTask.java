package app.core;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.channels_list_for_multiscreen;

/**
 * Run on its own thread for a multiscreen channel whose source needs resolving: asks the portal
 * for the channel's play link, makes the stream url of it and starts it on the screen named by
 * label (one of the change_channel_first to _fourth texts), on the UI thread.
 */
public final class ChannelChangeTask implements Runnable {
    public final channels_list_for_multiscreen activity;
    public final channels_list_for_multiscreen context;
    public final String source;
    public final String label;

    /** The screens in order; label is matched against their texts. */
    private static final int[] SCREENS = {R.string.change_channel_first, R.string.change_channel_second, R.string.change_channel_third, R.string.change_channel_fourth};

    public ChannelChangeTask(channels_list_for_multiscreen activity, channels_list_for_multiscreen context, String source, String label) {
        this.activity = activity;
        this.context = context;
        this.source = source;
        this.label = label;
    }

    @Override
    public final void run() {
        try {
            String link = AppUtils.createLink(ActivePortals.mac, ActivePortals.host(), ActivePortals.token, source);
            if (AppUtils.lastStatus == 403) {
                link = AppUtils.createLink(ActivePortals.mac, ActivePortals.host(), ActivePortals.token, source);
            }
            final String streamUrl = activity.buildStreamUrl(link);
            activity.runOnUiThread(() -> {
                for (int screen : SCREENS) {
                    if (activity.getResources().getString(screen).equals(label)) {
                        ChannelUtils.startChannel(activity, screen, context, streamUrl);
                        return;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
