package com.torlarex.f2classic.HaiderLiveTimeShift.Stalker;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.HttpClientBuilder;
import app.core.MediaPlayerWrapper;
import com.zhouyou.view.seekbar.SignSeekBar;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import app.core.StalkerEpgItem;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.HashMap;
import android.view.View;
import android.widget.ImageView;

/** LiveTimeshiftStalkerCase2Activity screen: the fields and calls its helpers use. */
public class LiveTimeshiftStalkerCase2Activity extends BaseActivity {

    public boolean canPlay;
    public String currentDate;
    public StalkerEpgItem currentEpgItem;
    public TextView dateText;
    public HashMap epgMap = new HashMap();
    public SimpleDateFormat fullDateFormat;
    public SimpleDateFormat inputDateFormat;
    public SimpleDateFormat outputDateFormat;
    public MediaPlayerWrapper player;
    public boolean programPending;
    public Object programStartTime;
    public Handler progressHandler = new Handler();
    public Runnable progressRunnable;
    public boolean resolveRedirects;
    public Object startHour;
    public Object startMinute;
    public Object startSecond;
    public TextView startTimeText;
    public String streamUrl;
    public SignSeekBar timelineBar;

    /** Retries of the current programme since it last reached ready (0 or 1). */
    public int playerRetryCount;
    /** Posted while a stream starts; a player error cancels it. */
    public Runnable timeoutRunnable;
    public ImageView qualityIcon;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolutionText;
    public TextView resolutionTextView;
    /** Smaller quality badges (phones). */
    public boolean compactIcons;
    public Handler uiHandler = new Handler();
    /** Shown while the stream loads or retries. */
    public View statusView;
    /** The controls, shown again when the programme has ended. */
    public View controlsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_timeshift_stalker_case2);
        HomeActivity.applyImmersiveMode(this);
    }

    public void applyHttpsConfig() {
    }

    /** Gives the player's HTTP client the platform's TLS socket factory and trust manager. */
    public void applyHttpsConfig(HttpClientBuilder clientBuilder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, factory.getTrustManagers(), new SecureRandom());
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) factory.getTrustManagers()[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releasePlayer() {
    }

    public void initializePlayer() {
    }

    public void startCountdown(long p0) {
    }

    public String getTimestamp() {
        return "0";
    }

    public void refreshTimeline() {
    }

    public static void updateProgress(LiveTimeshiftStalkerCase2Activity p0) {
    }

    public long millisFromNow(Object p0, Object p1, Object p2) {
        return 0L;
    }

    /** True once the player plays the programme. */
    public static Boolean isPlaybackReady(LiveTimeshiftStalkerCase2Activity activity) {
        return activity.player != null && activity.player.isPlaying();
    }

    /** Leaves the recording for the live channel this screen was opened from. */
    public void goToLive() {
        finish();
    }

    /** The programme of epgMap that starts first after the one shown, or null. */
    public StalkerEpgItem nextProgram() {
        StalkerEpgItem next = null;
        for (Object value : epgMap.values()) {
            if (value instanceof StalkerEpgItem && currentEpgItem != null) {
                StalkerEpgItem item = (StalkerEpgItem) value;
                if (item.start.compareTo(currentEpgItem.start) > 0 && (next == null || item.start.compareTo(next.start) < 0)) {
                    next = item;
                }
            }
        }
        return next;
    }

    public static boolean isLastProgram(LiveTimeshiftStalkerCase2Activity activity) {
        return activity.nextProgram() == null;
    }

    /** True when the next programme has not started yet, so nothing of it is recorded. */
    public static boolean isNextProgramInFuture(LiveTimeshiftStalkerCase2Activity activity) {
        StalkerEpgItem next = activity.nextProgram();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        return next == null || next.start.compareTo(now) > 0;
    }

    /** Makes the next programme the current one and starts it. */
    public static void playNextProgram(LiveTimeshiftStalkerCase2Activity activity) {
        StalkerEpgItem next = activity.nextProgram();
        if (next == null) {
            activity.goToLive();
            return;
        }
        activity.currentEpgItem = next;
        activity.programStartTime = next.start;
        activity.refreshTimeline();
        activity.releasePlayer();
        activity.initializePlayer();
    }

    /** The programme played to its end: the next one starts when it is recorded, else live TV. */
    public void requestCurrentTime() {
        if (!isLastProgram(this) && !isNextProgramInFuture(this)) {
            playNextProgram(this);
        } else {
            goToLive();
        }
    }

    public void onPlaybackReady() {
        canPlay = true;
    }

    /** Redraws the timeline and progress of the programme shown. */
    public void updateProgramInfo() {
        refreshTimeline();
        updateProgress(this);
    }
}
