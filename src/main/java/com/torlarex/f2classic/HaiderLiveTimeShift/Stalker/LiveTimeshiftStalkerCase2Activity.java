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
import java.util.Locale;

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
    /** Parses the programme's "date time" and now at the same precision. */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /** Start date and time of the programme that plays. */
    public String programDate;
    public String programTime;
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
}
