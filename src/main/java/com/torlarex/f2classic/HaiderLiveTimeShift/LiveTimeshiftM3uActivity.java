package com.torlarex.f2classic.HaiderLiveTimeShift;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.CategoriesRequest;
import app.core.EpgLoader;
import app.core.M3uTimeoutTask;
import app.core.PlayerBuilder;
import app.core.PlayerStateHandler;
import app.core.RequestQueue;
import app.core.TaskDispatcher2;
import app.core.Volley;
import app.core.cd;
import java.util.Locale;
import app.core.HttpClientBuilder;
import app.core.MediaPlayerWrapper;
import com.zhouyou.view.seekbar.SignSeekBar;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import java.text.DateFormat;
import app.core.EpgItem2;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import android.widget.ImageView;

/**
 * Timeshift of an Xtream channel (extra "chid", from the live player): asks the panel for the
 * channel's EPG (EpgLoader), then plays the programme on air from its start through the timeshift
 * URL TaskDispatcher2 builds.
 */
public class LiveTimeshiftM3uActivity extends BaseActivity {

    public boolean canPlay;
    public boolean confirmDeclined;
    public Dialog confirmDialog;
    public String currentDate;
    public EpgItem2 currentEpgItem;
    public Object currentUrl;
    public Object dateLabel;
    public ArrayList<String> dateList = new ArrayList<>();
    public TextView dateText;
    public TextView emptyText;
    public View endOverlay;
    public HashMap epgByDate = new HashMap();
    public HashMap epgById = new HashMap();
    public EpgItem2 epgItem;
    /** The programmes by id; EpgLoader fills it as epgById. */
    public HashMap epgMap = epgById;
    public String epgSource;
    public BaseAdapter formatAdapter;
    public SimpleDateFormat fullDateFormat;
    public Handler handler = new Handler();
    public SimpleDateFormat inputDateFormat;
    public DateFormat inputFormat;
    public Object isM3u8Format;
    public String nowEnd;
    public String nowStart;
    public SimpleDateFormat outputDateFormat;
    public DateFormat outputFormat;
    public MediaPlayerWrapper player;
    public SharedPreferences preferences;
    public boolean programPending;
    public Object programStartLabel;
    public Object programStartTime;
    public View progressView;
    public Runnable refreshRunnable;
    public HashMap requestParams = new HashMap();
    public boolean resolveRedirects;
    public Object startHour;
    public Object startMinute;
    public Object startSecond;
    public TextView startTimeText;
    public View statusView;
    public String streamExtension;
    public Object streamId;
    public SignSeekBar timelineBar;
    public boolean useAltExtension;
    public DateFormat utcFormat;

    /** Retries of the current programme since it last reached ready (0 or 1). */
    public int playerRetryCount;
    /** Posted while a stream starts; a player error cancels it. */
    public Runnable timeoutRunnable;
    public ImageView qualityIcon;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolution;
    public TextView resolutionText;
    /** Smaller quality badges (phones). */
    public boolean useSmallIcons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_timeshift_m3u);
        HomeActivity.applyImmersiveMode(this);
        dateText = findViewById(R.id.date_text);
        startTimeText = findViewById(R.id.start_time_text);
        timelineBar = findViewById(R.id.timeline_bar);
        emptyText = findViewById(R.id.empty_text);
        progressView = findViewById(R.id.progress_view);
        statusView = findViewById(R.id.status_view);
        endOverlay = findViewById(R.id.end_overlay);
        inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        outputDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // EpgLoader fills the programme on air into epgItem; the timeline reads it as currentEpgItem.
        epgItem = new EpgItem2();
        currentEpgItem = epgItem;
        refreshRunnable = new TaskDispatcher2(16, new M3uTimeoutTask(this));
        canPlay = true;
        streamId = String.valueOf(getIntent().getExtras().get("chid"));
        dateLabel = "";
        requestParams.put("username", AppConfig.username);
        requestParams.put("password", AppConfig.password);
        requestParams.put("action", "get_simple_data_table");
        requestParams.put("stream_id", (String) streamId);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        CategoriesRequest request = new CategoriesRequest(this, 1, AppConfig.serverUrl + AppConfig.apiPath, new EpgLoader(this), new EpgLoader(this), 8);
        request.y = new cd(10000, 1);
        request.w = false;
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        canPlay = false;
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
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

    public void resetPlayer() {
    }

    public void goToLive() {
    }

    /** Start time of the programme now shown, or "" when none is. */
    public String currentProgramStart() {
        return currentEpgItem != null ? currentEpgItem.start : "";
    }

    public void startCountdown(long p0) {
    }

    /** Minutes from start to end, both "yyyy-MM-dd HH:mm:ss"; 0 when either does not parse. */
    public int durationMinutes(String start, String end) {
        try {
            return (int) ((fullDateFormat.parse(end).getTime() - fullDateFormat.parse(start).getTime()) / 60000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void refreshTimeline() {
    }

    public static void updateProgress(LiveTimeshiftM3uActivity p0) {
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** A new player with no source yet; the stream step gives it one. */
    public void initializePlayer() {
        player = new MediaPlayerWrapper(new PlayerBuilder(this, null));
        player.addListener(new PlayerStateHandler(this, 6));
    }

    public static void playRedirect(LiveTimeshiftM3uActivity p0, String p1) {
    }

    public long millisFromNow(Object p0, Object p1, Object p2) {
        return 0L;
    }

    /** True once the player plays the programme. */
    public static Boolean isPlaying(LiveTimeshiftM3uActivity activity) {
        return activity.player != null && activity.player.isPlaying();
    }

    /** The recorded programmes of every listed date, in date and listing order. */
    public java.util.List<EpgItem2> allPrograms() {
        java.util.List<EpgItem2> all = new ArrayList<>();
        for (String date : dateList) {
            Object items = epgByDate.get(date);
            if (items instanceof Vector) {
                all.addAll((Vector<EpgItem2>) items);
            }
        }
        return all;
    }

    /** Index of the programme now shown in allPrograms, or -1. */
    public int currentProgramIndex(java.util.List<EpgItem2> all) {
        for (int i = 0; currentEpgItem != null && i < all.size(); i++) {
            if (all.get(i).id != null && all.get(i).id.equals(currentEpgItem.id)) {
                return i;
            }
        }
        return -1;
    }

    /** True when no programme follows the one now shown. */
    public static boolean isLastProgram(LiveTimeshiftM3uActivity activity) {
        java.util.List<EpgItem2> all = activity.allPrograms();
        int index = activity.currentProgramIndex(all);
        return index == -1 || index + 1 >= all.size();
    }

    /** True when the programme after the one now shown has no recording. */
    public static boolean isNextProgramNotRecorded(LiveTimeshiftM3uActivity activity) {
        java.util.List<EpgItem2> all = activity.allPrograms();
        int index = activity.currentProgramIndex(all);
        return index == -1 || index + 1 >= all.size() || all.get(index + 1).hasArchive == 0;
    }

    /** Makes the next programme the current one and starts it. */
    public static void playNextProgram(LiveTimeshiftM3uActivity activity) {
        java.util.List<EpgItem2> all = activity.allPrograms();
        int index = activity.currentProgramIndex(all);
        if (index == -1 || index + 1 >= all.size()) {
            activity.goToLive();
            return;
        }
        activity.currentEpgItem = all.get(index + 1);
        activity.programStartTime = activity.currentEpgItem.start;
        activity.refreshTimeline();
        activity.releasePlayer();
        activity.initializePlayer();
    }

    /** The programme played to its end: the next one starts when it is recorded, else live TV. */
    public void sendCurrentTimeRequest() {
        if (!isLastProgram(this) && !isNextProgramNotRecorded(this)) {
            playNextProgram(this);
        } else {
            goToLive();
        }
    }

    /** Ready: the loading views go and the programme counts as playing. */
    public void afterPlaybackReady() {
        canPlay = true;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /** Ended: the loading view goes; what follows was decided by the caller. */
    public void afterPlaybackEnded() {
        canPlay = false;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
