package com.torlarex.f2classic.NsM3u;

import app.core.MainController;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.HttpClientBuilder;
import java.security.KeyStore;
import java.security.SecureRandom;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import app.core.ChannelItem;
import app.core.MediaPlayerWrapper;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import java.util.ArrayList;
import java.util.Vector;
import android.widget.ProgressBar;
import app.core.ItemHost;

/** M3uNormalTvPlayerActivity screen: the fields and calls its helpers use. */
public class M3uNormalTvPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public boolean actionPending;
    public ArrayList audioTracks = new ArrayList();
    public View backgroundView;
    public View categoryListView;
    public String categoryName;
    public BaseAdapter channelAdapter;
    public Object channelCount;
    public TextView channelCountText;
    public RelativeLayout channelInfoLayout;
    public ListView channelList;
    public ListView channelListView;
    public Object channelPosition;
    public Vector channels = new Vector();
    public ChannelItem currentChannel;
    public MediaPlayerWrapper exoPlayer;
    public boolean favouritesCategoryOpen;
    public MainController favouritesStore;
    public int hideCounter;
    public boolean inFullScreen;
    public boolean isActive;
    public View loaderView;
    public boolean longClickActive;
    public View overlayView;
    public boolean playerFullScreen;
    public Runnable retryRunnable;
    public Object selectedChannelName;
    public boolean showLoader;
    public ArrayList textTracks = new ArrayList();
    public ItemHost trackSelector;
    public Handler uiHandler = new Handler();
    public ArrayList videoTracks = new ArrayList();

    /** The player's controller; without it no restart is scheduled. */
    public View nonMinimalControllerView;
    /** How long buffering may last (ms) before the stream is restarted. */
    public long restartStreamBuffering = 5000L;
    public View parentalLockLay;
    public TextView tvTitle;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolutionText;
    /** Quality labels, lit up to the video's tier. */
    public TextView qualityHd;
    public TextView qualityFullHd;
    public TextView quality4k;
    /** Retry state after a player error: attempt count, the limit (360 = no limit) and the pause between. */
    public boolean isRetrying;
    public int retryCount;
    public int retryTimeSeconds;
    public long retryDelayMs;
    public View loadingLayout;
    public ProgressBar maintenanceProgress;
    public TextView retryText;
    public Handler handler1 = new Handler();
    /** Restarts the stream when buffering lasts too long. */
    public Runnable startStreamRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_normal_tv_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void initPlayer() {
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

    public void playChannel(ChannelItem p0) {
    }

    public void exitFullScreen() {
    }

    public void enterFullScreen() {
    }

    public void onFavouritesChanged(String p0) {
    }

    public boolean isCategoryLocked(String p0) {
        return false;
    }

    /** Hides the overlays over the video (info and lists) while a retry runs. */
    public void hidePlayerOverlays() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        if (channelListView != null) {
            channelListView.setVisibility(View.GONE);
        }
    }

    /** Lets the retry progress spin. */
    public static void startProgressAnimation(M3uNormalTvPlayerActivity activity) {
        if (activity.maintenanceProgress != null) {
            activity.maintenanceProgress.setIndeterminate(true);
        }
    }
}
