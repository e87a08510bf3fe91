package app.core;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;

/**
 * Payload of TaskDispatcher2 (type 16): the M3U timeshift screen whose progress is updated.
 */
public final class M3uTimeoutTask {
    public final LiveTimeshiftM3uActivity activity;

    public M3uTimeoutTask(LiveTimeshiftM3uActivity activity) {
        this.activity = activity;
    }
}
