package com.torlarex.f2classic.HaiderLiveTimeShift;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import app.core.BaseActivity;
import java.text.DateFormat;
import app.core.EpgItem2;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.HashMap;
import java.util.Vector;

/** LiveTimeshiftM3uActivity screen: the fields and calls its helpers use. */
public class LiveTimeshiftM3uActivity extends BaseActivity {

    public boolean canPlay;
    public boolean confirmDeclined;
    public Dialog confirmDialog;
    public Object currentDate;
    public EpgItem2 currentEpgItem;
    public Object currentUrl;
    public Object dateLabel;
    public Vector dateList = new Vector();
    public TextView dateText;
    public Object displayDate;
    public TextView emptyText;
    public View endOverlay;
    public HashMap epgByDate = new HashMap();
    public HashMap epgById = new HashMap();
    public EpgItem2 epgItem;
    public Vector epgMap = new Vector();
    public Object epgSource;
    public BaseAdapter formatAdapter;
    public Object fullDateFormat;
    public Handler handler = new Handler();
    public Object inputDateFormat;
    public Object inputFormat;
    public Object isM3u8Format;
    public String nowEnd;
    public String nowStart;
    public Object outputDateFormat;
    public Object outputFormat;
    public Object player;
    public SharedPreferences preferences;
    public boolean programPending;
    public Object programStartLabel;
    public Object programStartTime;
    public View progressView;
    public Object refreshRunnable;
    public HashMap requestParams = new HashMap();
    public boolean resolveRedirects;
    public Object startHour;
    public Object startMinute;
    public Object startSecond;
    public TextView startTimeText;
    public View statusView;
    public String streamExtension;
    public Object streamId;
    public Object timelineBar;
    public Object useAltExtension;
    public DateFormat utcFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_timeshift_m3u);
        HomeActivity.applyImmersiveMode(this);
    }

    public void applyHttpsConfig() {
    }

    public void resetPlayer() {
    }

    public void goToLive() {
    }

    public void currentProgramStart() {
    }

    public void startCountdown(long p0) {
    }

    public int durationMinutes(String p0, String p1) {
        return 0;
    }

    public void refreshTimeline() {
    }

    public static void updateProgress(LiveTimeshiftM3uActivity p0) {
    }

    public void releasePlayer() {
    }

    public void initializePlayer() {
    }

    public static void playRedirect(LiveTimeshiftM3uActivity p0, String p1) {
    }

    public long millisFromNow(Object p0, Object p1, Object p2) {
        return 0L;
    }
}
