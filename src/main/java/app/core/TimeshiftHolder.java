package app.core;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;

/**
 * Points at the timeshift screen whose stream format (".m3u8" or ".ts") the format list sets
 * (ItemClickListener2 kind 15).
 */
public final class TimeshiftHolder {
    public final LiveTimeshiftM3uActivity activity;

    public TimeshiftHolder(LiveTimeshiftM3uActivity activity) {
        this.activity = activity;
    }
}
