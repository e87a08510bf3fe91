package app.core;

import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;

/**
 * Payload of TaskDispatcher2 (types 18, 19 and 22): the Stalker timeshift screen whose next program plays or whose progress is updated.
 */
public final class StalkerProgramTask {
    public final LiveTimeshiftStalkerActivity activity;

    public StalkerProgramTask(LiveTimeshiftStalkerActivity activity) {
        this.activity = activity;
    }
}
