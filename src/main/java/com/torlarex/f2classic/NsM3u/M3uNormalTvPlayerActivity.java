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
import app.core.AppConfig;
import app.core.AppData;
import app.core.CategoryStore;
import app.core.DateUtils2;
import app.core.DispatchHolder;
import app.core.ChannelListAdapter2;
import app.core.ItemClickListener;
import app.core.ItemLongClickListener;
import app.core.PlayerBuilder;
import app.core.PlayerStateHandler;
import app.core.RendererOptions;
import app.core.TabAdapter;

/** M3uNormalTvPlayerActivity screen: the fields and calls its helpers use. */
public class M3uNormalTvPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public boolean actionPending;
    public ArrayList audioTracks = new ArrayList();
    public View backgroundView;
    public ListView categoryListView;
    public String categoryName;
    public BaseAdapter channelAdapter;
    public int channelCount;
    public TextView channelCountText;
    public RelativeLayout channelInfoLayout;
    public ListView channelList;
    public ListView channelListView;
    public Object channelPosition;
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
        isActive = true;
        playerView = findViewById(R.id.playerView);
        categoryListView = findViewById(R.id.cat_list);
        channelList = findViewById(R.id.chan_list);
        // The helpers read the channel list under both names.
        channelListView = channelList;
        channelInfoLayout = findViewById(R.id.channel_info_layout);
        channelNameView = findViewById(R.id.channel_full_name);
        channelCountText = findViewById(R.id.channels_count);
        maintenanceProgress = findViewById(R.id.maintenance_pb);
        retryText = findViewById(R.id.retry_tv);
        favouritesStore = new MainController(this);
        // A click on the video goes to full screen and back (ClickListener2 11), as the classic player's.
        playerView.setOnClickListener(new app.core.ClickListener2(11, this));
        try {
            channelAdapter = setUpLists(this, categoryNames, categoryListView, channelList, channels, 7, 5);
            if (categoryNames.size() > 1) {
                showCategory(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the group list (My Collection, then the playlist's live groups as the live groups page
     * left them: their order, without the hidden ones) and gives both lists
     * their adapters and listeners (TabAdapter tabMode, ItemLongClickListener longClickKind);
     * returns the channel list's adapter. The premium player sets up its lists the same way.
     */
    public static BaseAdapter setUpLists(BaseActivity activity, Vector categoryNames, ListView categoryListView, ListView channelList, Vector channels, int tabMode, int longClickKind) {
        categoryNames.addAll(CategoryStore.listedGroups(activity, AppData.categoryNames, new CategoryStore(activity, 2), new CategoryStore(activity, 1), "catptable"));
        categoryListView.setAdapter(new TabAdapter(activity, categoryNames, tabMode));
        BaseAdapter channelAdapter = new ChannelListAdapter2(activity, AppConfig.isTv ? R.layout.text_item_pro_tv : R.layout.text_item_pro, channels, false, 1);
        channelList.setAdapter(channelAdapter);
        categoryListView.setOnItemClickListener(new ItemClickListener(activity, 1));
        channelList.setOnItemClickListener(new ItemClickListener(activity, 0));
        channelList.setOnItemLongClickListener(new ItemLongClickListener(activity, longClickKind));
        return channelAdapter;
    }

    /** Fills the channel list with the group at position of categoryNames (0: the favourites). */
    public void showCategory(int position) {
        categoryName = (String) categoryNames.get(position);
        favouritesCategoryOpen = position == 0;
        fillChannels(this, channels, favouritesStore, categoryName, favouritesCategoryOpen, 17);
        channelCount = channels.size();
        channelAdapter.notifyDataSetChanged();
        channelList.setSelection(0);
    }

    /**
     * Puts in channels the playlist's favourites (favourites) or the channels of group
     * categoryName; a group for adults stays empty and asks for the parental PIN, whose
     * MainController pinKind adds its channels on the right one. The premium player fills its
     * list the same way.
     */
    public static void fillChannels(BaseActivity activity, Vector channels, MainController favouritesStore, String categoryName, boolean favourites, int pinKind) {
        channels.clear();
        if (favourites) {
            for (Object name : favouritesStore.getFavourites()) {
                String key = (String) name;
                if (key.startsWith(AppConfig.activePlaylistName) && ChannelItem.channelMap.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                    channels.add(ChannelItem.channelMap.get(key.substring(AppConfig.activePlaylistName.length())));
                }
            }
        } else if (isAdultCategory(categoryName)) {
            // The group opens empty: the PIN dialog adds its channels on the right PIN.
            showPinDialog(activity, M3uClassicTvPlayerActivity.findCategory(categoryName), pinKind);
        } else {
            channels.addAll(M3uClassicTvPlayerActivity.findCategory(categoryName).channels);
        }
    }

    /** A group for adults (by its name, as the classic player tells them) opens only with the parental PIN. */
    public static boolean isAdultCategory(String name) {
        String lower = name.toLowerCase();
        return lower.contains("adult") || lower.contains("xxx") || lower.contains("18+") || lower.contains("porn");
    }

    /** Asks for the parental PIN of a group; MainController pinKind adds its channels on the right one. */
    public static void showPinDialog(BaseActivity activity, Object category, int pinKind) {
        try {
            android.app.Dialog dialog = new android.app.Dialog(activity);
            View view = activity.getLayoutInflater().inflate(AppConfig.isTv ? R.layout.pass_lock_dialog_tv_1 : R.layout.pass_lock_dialog_1, null);
            com.poovam.pinedittextfield.SquarePinField pinField = view.findViewById(R.id.f2_squareField);
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            pinField.setShowSoftInputOnFocus(false);
            android.view.inputmethod.InputConnection inputConnection = pinField.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
            pinField.setOnTextCompleteListener(new MainController(pinKind, pinField, activity, category, dialog));
            new app.core.PinInputHelper(activity, true, false, inputConnection, null, view, pinField, null).attach();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Builds the player with its track selector (its state goes to PlayerStateHandler 12). */
    public void initPlayer() {
        trackSelector = new ItemHost(this, new DateUtils2());
        player = buildPlayer(this, trackSelector, playerView, 12);
        exoPlayer = player;
    }

    /** A player for playerView with trackSelector, its state going to PlayerStateHandler stateKind (also the premium player's). */
    public static MediaPlayerWrapper buildPlayer(BaseActivity activity, ItemHost trackSelector, com.google.android.exoplayer2.ui.PlayerView playerView, int stateKind) {
        PlayerBuilder builder = new PlayerBuilder(activity, new RendererOptions(activity));
        builder.trackSelectorSupplier = new DispatchHolder(0, trackSelector);
        builder.built = true;
        MediaPlayerWrapper player = new MediaPlayerWrapper(builder);
        playerView.setPlayer(player);
        player.initialize();
        player.addListener(new PlayerStateHandler(activity, stateKind));
        return player;
    }

    /** Gives the player's HTTP client the platform's TLS socket factory and trust manager. */
    public void applyHttpsConfig(HttpClientBuilder clientBuilder) {
        applyPlatformTls(clientBuilder);
    }

    /** The platform's TLS socket factory and trust manager for clientBuilder (also the premium player's). */
    public static void applyPlatformTls(HttpClientBuilder clientBuilder) {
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

    /**
     * Shows the channel in the banner and plays it: its address is checked for a redirect off the
     * UI thread (TaskDispatcher 9), which hands it to the player (FocusDelayRunnable 21).
     */
    public void playChannel(ChannelItem channel) {
        if (channel == null) {
            return;
        }
        currentChannel = channel;
        channelNameView.setText(channel.name);
        channelInfoLayout.setVisibility(View.VISIBLE);
        new Thread(new app.core.TaskDispatcher(9, this, this, channel.streamId)).start();
    }

    /** The lists come back over the video. */
    public void exitFullScreen() {
        inFullScreen = false;
        ((View) categoryListView.getParent()).setVisibility(View.VISIBLE);
        channelList.requestFocus();
    }

    /** In full screen, up and down zap and back leaves it (onFullScreenKey). */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (inFullScreen && onFullScreenKey(this, keyCode, channels, currentChannel, 20, this::exitFullScreen)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A key in full screen, as the classic player takes it: up plays the channel after current in
     * channels and down the one before (FocusDelayRunnable playKind), back leaves full screen (exit).
     * Returns whether the key was one of them. The premium player's keys too.
     */
    public static boolean onFullScreenKey(BaseActivity activity, int keyCode, Vector channels, ChannelItem current, int playKind, Runnable exit) {
        if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP || keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN) {
            int index = channels.indexOf(current) + (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP ? 1 : -1);
            if (index >= 0 && index < channels.size()) {
                new app.core.FocusDelayRunnable(playKind, activity, channels.get(index)).run();
            }
            return true;
        }
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            exit.run();
            return true;
        }
        return false;
    }

    /** The video alone, the lists hidden. */
    public void enterFullScreen() {
        inFullScreen = true;
        playerFullScreen = true;
        ((View) categoryListView.getParent()).setVisibility(View.GONE);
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
