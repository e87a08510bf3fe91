package app.core;

import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;

/**
 * Payload of TaskDispatcher2 (type 23): the second Stalker timeshift screen whose progress is updated.
 */
public final class Case2ProgressTask {
    public final LiveTimeshiftStalkerCase2Activity activity;

    public Case2ProgressTask(LiveTimeshiftStalkerCase2Activity activity) {
        this.activity = activity;
    }
}
