package com.torlarex.f2classic.HaiderLiveTimeShift.Stalker;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.StalkerEpgItem;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.HashMap;

/** LiveTimeshiftStalkerCase2Activity screen: the fields and calls its helpers use. */
public class LiveTimeshiftStalkerCase2Activity extends BaseActivity {

    public boolean canPlay;
    public Object currentDate;
    public StalkerEpgItem currentEpgItem;
    public TextView dateText;
    public HashMap epgMap = new HashMap();
    public Object fullDateFormat;
    public Object inputDateFormat;
    public Object outputDateFormat;
    public Object player;
    public boolean programPending;
    public Object programStartTime;
    public Handler progressHandler = new Handler();
    public Object progressRunnable;
    public boolean resolveRedirects;
    public Object startHour;
    public Object startMinute;
    public Object startSecond;
    public TextView startTimeText;
    public String streamUrl;
    public Object timelineBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_timeshift_stalker_case2);
        HomeActivity.applyImmersiveMode(this);
    }

    public void applyHttpsConfig() {
    }

    public void releasePlayer() {
    }

    public void initializePlayer() {
    }

    public void startCountdown(long p0) {
    }

    public long getTimestamp() {
        return 0L;
    }

    public void refreshTimeline() {
    }

    public static void updateProgress(LiveTimeshiftStalkerCase2Activity p0) {
    }

    public long millisFromNow(Object p0, Object p1, Object p2) {
        return 0L;
    }
}
