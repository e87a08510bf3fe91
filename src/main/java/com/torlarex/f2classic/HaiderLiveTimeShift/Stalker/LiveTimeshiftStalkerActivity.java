package com.torlarex.f2classic.HaiderLiveTimeShift.Stalker;

import android.content.SharedPreferences;
import android.os.Bundle;
import app.core.BaseActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

/** LiveTimeshiftStalkerActivity screen: the fields and calls its helpers use. */
public class LiveTimeshiftStalkerActivity extends BaseActivity {

    public String archiveDuration;
    public boolean canPlay;
    public String channelArchive;
    public String channelDesc;
    public String channelExtra;
    public String channelId;
    public String channelLogo;
    public String channelName;
    public String channelNumber;
    public SharedPreferences formatPreferences;
    public Object player;
    public boolean programPending;
    public boolean resolveRedirects;
    public int streamFormatType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_timeshift_stalker);
        HomeActivity.applyImmersiveMode(this);
    }

    public void applyHttpsConfig() {
    }

    public void releasePlayer() {
    }

    public void initializePlayer() {
    }

    public static void playNextProgram(LiveTimeshiftStalkerActivity p0) {
    }

    public static void updateProgress(LiveTimeshiftStalkerActivity p0) {
    }
}
