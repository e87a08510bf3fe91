package app.core;

import com.torlarex.f2classic.M3uNsMultiscreenActivity;

/**
 * Points at the M3U multiscreen screen whose screens DeferredAction3 (actions 0 to 3) announce
 * while switching channels.
 */
public final class ChannelSwitchHolder {
    public final M3uNsMultiscreenActivity activity;

    public ChannelSwitchHolder(M3uNsMultiscreenActivity activity) {
        this.activity = activity;
    }
}
