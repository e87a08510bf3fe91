package com.torlarex.f2classic.NsM3u;

import app.core.MainController;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import app.core.BaseActivity;
import app.core.HttpClientBuilder;
import app.core.ChannelItem;
import app.core.MediaPlayerWrapper;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import java.util.ArrayList;
import java.util.Vector;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.core.ItemHost;
import app.core.AppData;
import app.core.DateUtils2;
import app.core.PlayerStateHandler;

/** M3uPremiumTvPlayerActivity screen: the fields and calls its helpers use. */
public class M3uPremiumTvPlayerActivity extends BaseActivity {

    public boolean actionPending;
    public ArrayList audioTracks = new ArrayList();
    public ListView categoryListView;
    public String categoryName;
    public View categoryPanel;
    public BaseAdapter channelAdapter;
    public View channelInfoView;
    public ListView channelList;
    /** The lists; hidden in full screen, where a long press acts on the channel playing. */
    public View channelListPanel;
    public ListView channelListView;
    public RelativeLayout channelPanel;
    public Vector channels = new Vector();
    /** My Collection, then the playlist's live groups (AppData.categoryNames). */
    public Vector categoryNames = new Vector();
    public com.google.android.exoplayer2.ui.PlayerView playerView;
    public TextView channelNameView;
    public ChannelItem currentChannel;
    public MediaPlayerWrapper exoPlayer;
    public boolean favouritesCategoryOpen;
    public MainController favouritesStore;
    public int hideCounter;
    public boolean isActive;
    public View loaderView;
    public boolean longClickActive;
    public View overlayView;
    public MediaPlayerWrapper player;
    public View programInfoView;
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
    /** Restarts the stream when buffering lasts too long. */
    public Runnable startStreamRunnableTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_premium_tv_player);
        HomeActivity.applyImmersiveMode(this);
        isActive = true;
        playerView = findViewById(R.id.playerView);
        categoryListView = findViewById(R.id.cat_list);
        channelList = findViewById(R.id.chan_list);
        channelListPanel = findViewById(R.id.lists_layout);
        // The helpers read the channel list under both names.
        channelListView = channelList;
        channelInfoView = findViewById(R.id.channel_info_layout);
        channelNameView = findViewById(R.id.channel_full_name);
        maintenanceProgress = findViewById(R.id.maintenance_pb);
        retryText = findViewById(R.id.retry_tv);
        favouritesStore = new MainController(this);
        try {
            channelAdapter = M3uNormalTvPlayerActivity.setUpLists(this, categoryNames, categoryListView, channelList, channels, 6, 7);
            if (categoryNames.size() > 1) {
                showCategory(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fills the channel list with the group at position of categoryNames (0: the favourites). */
    public void showCategory(int position) {
        categoryName = (String) categoryNames.get(position);
        favouritesCategoryOpen = position == 0;
        M3uNormalTvPlayerActivity.fillChannels(this, channels, favouritesStore, categoryName, favouritesCategoryOpen, 18);
        channelAdapter.notifyDataSetChanged();
        channelList.setSelection(0);
    }

    /** Builds the player with its track selector (its state goes to PlayerStateHandler 13). */
    public void initPlayer() {
        trackSelector = new ItemHost(this, new DateUtils2());
        player = M3uNormalTvPlayerActivity.buildPlayer(this, trackSelector, playerView, 13);
        exoPlayer = player;
    }

    /** Gives the player's HTTP client the platform's TLS socket factory and trust manager. */
    public void applyHttpsConfig(HttpClientBuilder clientBuilder) {
        M3uNormalTvPlayerActivity.applyPlatformTls(clientBuilder);
    }

    /**
     * Shows the channel in the banner and plays it: its address is checked for a redirect off the
     * UI thread (TaskDispatcher 10), which hands it to the player (FocusDelayRunnable 23).
     */
    public void playChannel(ChannelItem channel, boolean showInfo) {
        if (channel == null) {
            return;
        }
        currentChannel = channel;
        channelNameView.setText(channel.name);
        if (showInfo) {
            channelInfoView.setVisibility(View.VISIBLE);
        }
        new Thread(new app.core.TaskDispatcher(10, this, this, channel.streamId)).start();
    }

    /** The video alone, the lists hidden. */
    public void enterFullScreen() {
        channelListPanel.setVisibility(View.GONE);
    }

    /** The lists come back over the video. */
    public void exitFullScreen() {
        channelListPanel.setVisibility(View.VISIBLE);
        channelList.requestFocus();
    }

    /** In full screen, up and down zap and back leaves it (M3uNormalTvPlayerActivity.onFullScreenKey). */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (channelListPanel.getVisibility() == View.GONE
                && M3uNormalTvPlayerActivity.onFullScreenKey(this, keyCode, channels, currentChannel, 22, this::exitFullScreen)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public static void startProgressAnimation(M3uPremiumTvPlayerActivity activity) {
        if (activity.maintenanceProgress != null) {
            activity.maintenanceProgress.setIndeterminate(true);
        }
    }
}
