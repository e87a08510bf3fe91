package com.torlarex.f2classic.HaiderLiveTimeShift.Stalker;

import android.content.SharedPreferences;
import android.os.Bundle;
import app.core.ActivePortals;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.FocusDelayRunnable;
import app.core.ItemPage;
import app.core.PlayerBuilder;
import app.core.PlayerStateHandler;
import app.core.StalkerProgramTask;
import app.core.TaskDispatcher2;
import org.json.JSONObject;
import java.util.Date;
import app.core.HttpClientBuilder;
import app.core.MediaPlayerWrapper;
import com.zhouyou.view.seekbar.SignSeekBar;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Locale;

/**
 * Timeshift of a Stalker channel (extras "chid", "chName", ... from the live player's action
 * dialog): asks the portal for today's programmes of the channel, then plays the programme on air
 * from its start through the portal's tv_archive link (FocusDelayRunnable 9, TaskDispatcher2 20).
 */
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
    public MediaPlayerWrapper player;
    public boolean programPending;
    public boolean resolveRedirects;
    public int streamFormatType;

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
    public String resolution;
    public TextView resolutionText;
    /** Smaller quality badges (phones). */
    public boolean useSmallIcons;
    public Handler progressHandler = new Handler();
    /** Moves the timeline on while the programme plays. */
    public Runnable progressRunnable;
    public Handler uiHandler = new Handler();
    /** Shown while the stream loads or retries. */
    public View statusView;
    /** Shown when the programme has ended. */
    public View endOverlay;

    /** The programme stream that plays; a retry plays it again. */
    public String currentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_timeshift_stalker);
        HomeActivity.applyImmersiveMode(this);
        statusView = findViewById(R.id.status_view);
        endOverlay = findViewById(R.id.end_overlay);
        channelId = String.valueOf(getIntent().getExtras().get("chid"));
        channelName = getIntent().getStringExtra("chName");
        channelArchive = getIntent().getStringExtra("chArchive");
        archiveDuration = String.valueOf(getIntent().getExtras().get("chArchiveDuration"));
        channelDesc = getIntent().getStringExtra("chDesc");
        channelExtra = getIntent().getStringExtra("chCat");
        channelLogo = getIntent().getStringExtra("chlogo");
        channelNumber = getIntent().getStringExtra("chNum");
        progressRunnable = new TaskDispatcher2(19, new StalkerProgramTask(this));
        canPlay = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Today's page that holds the programme on air; selectedPosition is its row (1-based).
                    ItemPage page = AppUtils.fetchEpgPage(ActivePortals.mac, ActivePortals.portalUrl, ActivePortals.token, channelId,
                            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), "0", null, null);
                    JSONObject programme = (JSONObject) page.items.get(page.selectedPosition - 1);
                    programDate = programme.getString("time").split(" ")[0];
                    programTime = programme.getString("time").split(" ")[1];
                    currentUrl = AppUtils.link(ActivePortals.portalUrl, ActivePortals.mac, ActivePortals.token, "tv_archive", "auto /media/" + programme.getString("id") + ".mpg", "");
                    new FocusDelayRunnable(9, LiveTimeshiftStalkerActivity.this, currentUrl).run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        canPlay = false;
        progressHandler.removeCallbacksAndMessages(null);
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

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** A new player with no source yet; the stream step gives it one. */
    public void initializePlayer() {
        player = new MediaPlayerWrapper(new PlayerBuilder(this, null));
        player.addListener(new PlayerStateHandler(this, 7));
    }

    public static void playNextProgram(LiveTimeshiftStalkerActivity p0) {
    }

    public static void updateProgress(LiveTimeshiftStalkerActivity p0) {
    }

    /** True once the player plays the programme. */
    public static Boolean isPlaybackReady(LiveTimeshiftStalkerActivity activity) {
        return activity.player != null && activity.player.isPlaying();
    }

    /** A new player after an error; the retry gives it the programme again. */
    public void resetPlayer() {
        releasePlayer();
        initializePlayer();
    }

    /** Leaves the recording for the live channel this screen was opened from. */
    public void goToLive() {
        finish();
    }

    /** This screen plays one programme and knows of none after it, so it is always the last. */
    public static boolean isLastProgram(LiveTimeshiftStalkerActivity activity) {
        return true;
    }

    /** No recording is known after the programme shown. */
    public static boolean isNextProgramNotRecorded(LiveTimeshiftStalkerActivity activity) {
        return true;
    }

    /** The programme played to its end; with nothing known after it the screen goes live. */
    public void sendCurrentTimeRequest() {
        goToLive();
    }

    /** Ready: the status view goes and the programme counts as playing. */
    public void afterPlaybackReady() {
        canPlay = true;
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if (timeoutRunnable != null) {
            uiHandler.removeCallbacks(timeoutRunnable);
        }
    }

    public void afterPlaybackEnded() {
        canPlay = false;
    }
}
