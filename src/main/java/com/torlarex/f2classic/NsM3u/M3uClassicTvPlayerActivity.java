/*
 * Runs a live channel player screen: it builds the category list from stored and current category
 * names, fills a channel list for one category, restores the last-watched channel, and draws
 * banners, clocks and themed backgrounds around a video surface. onCreate sets the order:
 * preferences and views first, then loadCategories, then the player view and the lists. After that
 * it either restores a saved channel (through restoreFavouriteChannel or a category lookup) or
 * falls back to loadCategoryChannels. The shared Vectors categoryNames and channelItems back the
 * two ListViews. channelIndex, currentChannel and inFullScreen link list selection, remote-key
 * zapping in onKeyDown and the full-screen layout. Timed work runs as ActivityRunnable instances
 * posted on main-thread Handlers, and onPause releases the player and clears playbackActive so
 * setupStreamPlayer no longer touches it.
 */
package com.torlarex.f2classic.NsM3u;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.R;
import com.bumptech.glide.a;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.poovam.pinedittextfield.SquarePinField;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.FocusDelayRunnable;
import app.core.ActivityHelper;
import app.core.ListKeyListener;
import app.core.ActivityRunnable;
import app.core.ActivityTracker;
import app.core.AllowAllHostnameVerifier;
import app.core.AppConfig;
import app.core.AppData;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.BufferAllocator;
import app.core.CachePolicy;
import app.core.CaptionStyleCompat;
import app.core.CategoryStore;
import app.core.ChannelCategory;
import app.core.ChannelItem;
import app.core.ChannelListAdapter2;
import app.core.Checks;
import app.core.ClickListener2;
import app.core.ContextColors;
import app.core.DateUtils2;
import app.core.DebugLog;
import app.core.DispatchHolder;
import app.core.ExtractorsProvider;
import app.core.HistoryDatabase;
import app.core.HttpRequestConfig;
import app.core.y12;
import app.core.ItemClickListener;
import app.core.ItemHost;
import app.core.ItemLongClickListener;
import app.core.ItemSelectListener;
import app.core.LastChannelPrefs;
import app.core.TabAdapter;
import app.core.MainController;
import app.core.MediaPlayerWrapper;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.PermissionUtils;
import app.core.PinInputHelper;
import app.core.PlaybackController;
import app.core.PlayerBuilder;
import app.core.PlayerCore;
import app.core.PlayerStateHandler;
import app.core.ProgressCalculator;
import app.core.RendererFactory;
import app.core.RendererOptions;
import app.core.StreamItem;
import app.core.StreamItemBuilder;
import app.core.ProgressiveSource;
import app.core.TextFormatter;
import app.core.TrustAllManager;

public class M3uClassicTvPlayerActivity extends BaseActivity implements MainMenuDismissListener, MenuCloseListener {
    /**
     * Serves as a plain zero in many places: progress resets, seek bar padding, the
     * BufferAllocator mode, restartCounter and the preference defaults for edgeType and fontSize.
     * Changing it changes all of them together.
     */
    public static final int DEFAULT_MODE = 0;
    public PlayerView playerView;
    public MediaPlayerWrapper exoPlayer;
    public ItemHost playerListener;
    public ChannelItem currentChannel;
    /**
     * Zero-based position of the current channel in channelItems, or -1 before any category or
     * saved channel has been loaded. showChannel displays channelIndex + 1 as the channel number,
     * and onKeyDown moves it by one per zap.
     */
    public int channelIndex = -1;
    public LastChannelPrefs prefStore;
    public boolean autoPlay;
    public int progressDurationMs;
    public LinearLayout epgLayout;
    public ListView shortEpgList;
    public CategoryStore channelDb;
    public CategoryStore categoryDb;
    public TextView categoryText;
    public TextView channelsCountText;
    public TextView fullCategoryText;
    public TextView channelNameText;
    public TextView channelNumText;
    public ImageView channelLogo;
    public ObjectAnimator progressAnimator;
    public RelativeLayout channelInfoLayout;
    public TextView fullHdLabel;
    public TextView hdLabel;
    public TextView uhdLabel;
    public TextView resolutionText;
    public ImageView epgSampleImage;
    public int restartCounter = 0;
    /**
     * Set true in onCreate and cleared when a saved channel is restored, or the first time the
     * left key opens the category list, which then selects row 1 once.
     */
    public boolean firstChannelPending;
    public String connectivityUrl;
    public int retryLimit;
    public TextView fullScreenEpgText;
    public ImageView fullScreenDarkImage;
    public boolean loadingActive;
    public int retryTimeSec;
    public int hideCounter;
    public LinearLayout qualityLayout;
    public ListView categoryList;
    public ListView channelList;
    public RelativeLayout catListLayout;
    public RelativeLayout chanListLayout;
    public boolean favLoadPending = false;
    /** Name of the channel the last long press acted on. */
    public String selectedChannelName;
    /** Size of the playing video, shown as "width x height". */
    public String pendingCategoryName;
    public ImageView tagLogo;
    public SeekBar progressSeekBar;
    public SeekBar secondarySeekBar;
    public String selectedCategoryKey = "";
    public String currentEpgTitle;
    public boolean playbackActive;
    public ImageView sampleImage;
    public ImageView sampleNextPrevImage;
    public RelativeLayout fullScreenLayout;
    public ChannelListAdapter2 channelAdapter;
    public boolean zappingEnabled;
    public RelativeLayout mainMenuLayout;
    public ImageView appforceLogo;
    public HorizontalGridView bottomSettingsGrid;
    public ActivityHelper backgroundTask;
    public long bannerTimeMs;
    public MainController sessionHelper = null;
    public ImageView channelInfoBackImage;
    public RelativeLayout topLayout;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    public TextView vodDayText;
    public TextView vodDateText;
    public TextView vodTimeText;
    public TextView vodDay1Text;
    public TextView vodDate1Text;
    public TextView vodTime1Text;
    /**
     * Rounded in onCreate: a raw height between 1000 and 1400 becomes 1080, and one between 650
     * and 800 becomes 720. Other values are kept as reported.
     */
    public int screenHeight;
    public int screenWidth;
    public DisplayMetrics displayMetrics;
    public boolean isTablet;
    public SubtitleView subtitleView;
    /**
     * The *ShownAt fields hold SystemClock.uptimeMillis values. They are refreshed every time an
     * overlay is shown again, including when it was already visible.
     */
    public long sampleShownAt;
    public int channelPosition = 0;
    public int channelTotal;
    public long epgShownAt;
    public long infoShownAt;
    public SharedPreferences bannerPrefs;
    public ImageView transImage;
    public ArrayList pendingEntries;
    public ArrayList pendingChannels;
    public ArrayList pendingEpgItems;
    /**
     * Backing list for the category ListView adapter. loadCategories fills it before onCreate
     * creates that adapter, and loadCategoryChannels and onKeyDown index into it by position.
     */
    public final Vector categoryNames = new Vector<>();
    /**
     * Adult-named categories that were missing from the store during loadCategories. They are
     * written to the store after all other categories, so they end up at the end of the list.
     */
    public final Vector hiddenCategories = new Vector<>();
    /**
     * Backing Vector for the channel adapter. It is cleared and refilled in place, and every
     * adapter in this class is built over this same instance.
     */
    public final Vector channelItems = new Vector<>();
    public final Handler uiHandler = new Handler();
    /**
     * Each ActivityRunnable is created once with a fixed code. The same instance can therefore be
     * posted again and again and removed by identity, as showChannel does with retryRunnable.
     */
    public final ActivityRunnable retryRunnable = new ActivityRunnable(this, 4);
    public boolean pendingReload = false;
    public final ActivityRunnable sampleShowRunnable = new ActivityRunnable(this, 7);
    public final ActivityRunnable channelSwitchRunnable = new ActivityRunnable(this, 9);
    public final String keyUpAction = "keyUpPress";
    public final String keyDownAction = "keyDownPress";
    public final ActivityRunnable idleRunnable = new ActivityRunnable(this, 10);
    public final ActivityRunnable clockRunnable = new ActivityRunnable(this, 0);
    public final ActivityRunnable infoHideRunnable = new ActivityRunnable(this, 1);
    public final ActivityRunnable resumeRunnable = new ActivityRunnable(this, 2);
    public final Vector shortEpgItems = new Vector<>();
    public final ActivityRunnable reloadRunnable = new ActivityRunnable(this, 3);
    public final TrustManager[] trustManagers = {new TrustAllManager(2)};
    public final ActivityRunnable hideSampleRunnable = new ActivityRunnable(this, 8);
    public long playingSampleShownAt;
    public boolean sampleVisible;
    public boolean epgRefreshPending;
    public long lastTickMs;
    public int bufferCount;
    public boolean infoAutoHide = false;
    public boolean liveLogoEnabled;
    public boolean destroyed;
    public String currentCategoryName;
    public boolean epgHidePending;
    public boolean restartPending;
    public ImageView playingSampleImage;
    public LinearLayout rcuInfoLayout;
    public TextView retryText;
    public ProgressBar loadingBar;
    public boolean inFullScreen;
    public boolean sampleHidePending;

    public M3uClassicTvPlayerActivity() {
        new Vector<>();
        new MainController(10);
        new LinkedList<>();
        new LinkedList<>();
    }

    /**
     * Resets loadingBar to 0, then animates its progress property up to 100 at a constant rate
     * over progressDurationMs. With the 5000 set in onCreate that is 20 points per second. Any
     * failure, such as loadingBar not yet being found, is printed and ignored.
     */
    public static void startProgressAnimation(M3uClassicTvPlayerActivity activity) {
        try {
            activity.loadingBar.setProgress(DEFAULT_MODE);
            // ObjectAnimator.ofInt with a single value animates from the property's current value,
            // which is why setProgress(0) has to run first.
            activity.progressAnimator = ObjectAnimator.ofInt(activity.loadingBar, "progress", 100);
            activity.progressAnimator.setDuration(activity.progressDurationMs);
            activity.progressAnimator.setInterpolator(new LinearInterpolator());
            activity.progressAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ProgressiveSource for the given URL and, only while playbackActive is true, replaces the
     * player's sources with it and starts playback. Parsing and source construction always run,
     * even when the result is not used. Any exception, including a null exoPlayer while
     * playbackActive is true, is caught and printed.
     */
    public static void setupStreamPlayer(M3uClassicTvPlayerActivity activity, String url) {
        try {
            Log.e("M3uClassicTvPlayerAct", "SetupUdp: " + url);
            ExtractorsProvider extractorsProvider = new ExtractorsProvider(1);
            BufferAllocator bufferAllocator = new BufferAllocator(DEFAULT_MODE);
            Uri uri = Uri.parse(url);
            StreamItemBuilder builder = new StreamItemBuilder();
            builder.uri = uri;
            StreamItem mediaItem = builder.build();
            DispatchHolder dispatchHolder = new DispatchHolder(22, bufferAllocator);
            HistoryDatabase historyDatabase = new HistoryDatabase();
            ProgressCalculator progressCalculator = new ProgressCalculator(-1);

            // Throws NullPointerException if the built item has no properties. The outer catch
            // handles it, so no source is set.
            Objects.requireNonNull(mediaItem.properties);
            ProgressiveSource streamSource = new ProgressiveSource(
                    mediaItem,
                    extractorsProvider,
                    dispatchHolder,
                    historyDatabase.forItem(mediaItem),
                    progressCalculator,
                    1048576
            );

            // onPause clears playbackActive before releasing and nulling exoPlayer, so this check
            // keeps a late call from reaching a released player.
            if (activity.playbackActive) {
                MediaPlayerWrapper player = activity.exoPlayer;
                player.checkThread();
                PlayerCore playerCore = player.core;
                playerCore.verifyThread();
                // The new source list holds exactly one source, which replaces whatever the player
                // held. prepare and setPlayWhenReady(true) then run in that order.
                List sources = Collections.singletonList(streamSource);
                playerCore.verifyThread();
                playerCore.setSources(sources, true);
                activity.exoPlayer.prepare();
                activity.exoPlayer.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of AppData.categories for an exact, case-sensitive name match. Returns null
     * when nothing matches. A category with a null name throws a NullPointerException, and this
     * method does not catch it.
     */
    public static ChannelCategory findCategory(String categoryName) {
        Iterator it = AppData.categories.iterator();
        while (it.hasNext()) {
            ChannelCategory category = (ChannelCategory) it.next();
            if (category.name.equals(categoryName)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Hides the main menu and the logo image, then wires the bottom settings grid through a
     * PlaybackController and binds the two device-info text views. Any failure is printed, and the
     * remaining views stay unbound.
     */
    public final void initViews() {
        try {
            mainMenuLayout = findViewById(R.id.new_main_menu);
            bottomSettingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            mainMenuLayout.setVisibility(View.GONE);
            // The activity is passed as both MenuCallback and SettingsCallback, so dismissing
            // either the menu or the settings ends in hideMainMenu.
            PlaybackController playbackController = new PlaybackController(this, bottomSettingsGrid, this, this);
            playbackController.setup();
            TextView macText = findViewById(R.id.menu_mac_text1);
            TextView snText = findViewById(R.id.menu_sn_text);
            appforceLogo = findViewById(R.id.appforce2_img);
            appforceLogo.setVisibility(View.GONE);
            playbackController.bindDeviceInfo(macText, snText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the lower-cased name contains any of the listed substrings. For example,
     * "XXX Movies" becomes "xxx movies" and matches "xxx", and "Kids 18+" matches "18+". Matching
     * is by substring, so the words may sit inside longer words. A null name throws inside the try
     * and yields false.
     */
    public final boolean isAdultCategory(String categoryName) {
        boolean contains;
        try {
            contains = categoryName.toLowerCase().contains("adults");
            if (!contains) {
                contains = categoryName.toLowerCase().contains("adult");
            }
            if (!contains) {
                contains = categoryName.toLowerCase().contains("xxx");
            }
            if (!contains) {
                contains = categoryName.toLowerCase().contains("18+");
            }
            if (!contains) {
                contains = categoryName.toLowerCase().contains("porn");
            }
            return contains;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Queues two delayed runnables on the main looper: ActivityRunnable code 6 after 5500 ms, then
     * FocusDelayRunnable code 18 carrying the channel after 6200 ms. The second always fires 700 ms
     * after the first. Nothing cancels them, so calling this twice queues both pairs.
     */
    public final void scheduleChannelPlay(ChannelItem channel) {
        try {
            ActivityRunnable activityRunnable = new ActivityRunnable(this, 6);
            Handler handler = new Handler();
            handler.postDelayed(activityRunnable, 5500L);
            FocusDelayRunnable actionRunnable = new FocusDelayRunnable(18, this, channel);
            new Handler().postDelayed(actionRunnable, 6200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to full-screen playback. It hides the side widgets, stretches both the player and
     * its container to MATCH_PARENT with zero left, top and right margins, enlarges the loading
     * spinner and retry text, and shows the channel banner.
     */
    public final void enterFullScreen() {
        try {
            tagLogo.setVisibility(View.GONE);
            progressSeekBar.setVisibility(View.GONE);
            rcuInfoLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.alignWithParent = true;
            params.leftMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            playerView.setLayoutParams(params);
            playerView.setFocusable(true);
            playerView.requestFocus();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fullScreenLayout.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.alignWithParent = true;
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            fullScreenLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) loadingBar.getLayoutParams();
            // The spinner becomes 180 dp square. For example, at density 2.0 that is 360 px,
            // against 140 dp (280 px) in the windowed phone layout.
            int size = (int) (displayMetrics.density * 180.0f);
            layoutParams2.height = size;
            layoutParams2.width = size;
            loadingBar.setLayoutParams(layoutParams2);
            retryText.setTextSize(28.0f);
            // With both lists unfocusable and the player focused, D-pad focus cannot move into the
            // lists while the video fills the screen.
            categoryList.setFocusable(false);
            channelList.setFocusable(false);
            inFullScreen = true;
            // If the banner is already visible, only its timestamp is refreshed. Otherwise
            // infoHideRunnable is posted once, 1000 ms ahead, and the banner is shown. This keeps
            // a single pending runnable per showing.
            if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                infoShownAt = SystemClock.uptimeMillis();
            } else {
                infoAutoHide = false;
                new Handler().postDelayed(infoHideRunnable, 1000L);
                infoShownAt = SystemClock.uptimeMillis();
                channelInfoLayout.setVisibility(View.VISIBLE);
            }
            if (isTablet) {
                HomeActivity.applyImmersiveMode(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the windowed layout. The player and its container are sized to fixed dp boxes,
     * which differ between TV and phone. The banner is hidden, the spinner shrinks, and focus
     * moves back to the channel list.
     */
    public final void exitFullScreen() {
        try {
            tagLogo.setVisibility(View.VISIBLE);
            progressSeekBar.setVisibility(View.VISIBLE);
            rcuInfoLayout.setVisibility(View.VISIBLE);
            try {
                // channelIndex can point past the end after channelItems has been refilled, so the
                // list selection is only restored when the index is below the current size.
                if (channelIndex < channelItems.size()) {
                    channelList.setSelection(channelIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            // For example, at density 1.5 the TV box is 765 × 430 px (510 × 1.5 and 287 × 1.5,
            // truncated), and the phone box is 1020 × 574 px. Both are close to 16:9.
            if (AppConfig.isTv) {
                layoutParams.width = (int) (displayMetrics.density * 510.0f);
                layoutParams.height = (int) (displayMetrics.density * 287.0f);
            } else {
                layoutParams.width = (int) (displayMetrics.density * 680.0f);
                layoutParams.height = (int) (displayMetrics.density * 383.0f);
            }
            playerView.setLayoutParams(layoutParams);
            playerView.clearFocus();
            playerView.setFocusable(false);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fullScreenLayout.getLayoutParams();
            if (AppConfig.isTv) {
                layoutParams2.width = (int) (displayMetrics.density * 510.0f);
                layoutParams2.height = (int) (displayMetrics.density * 287.0f);
            } else {
                layoutParams2.width = (int) (displayMetrics.density * 680.0f);
                layoutParams2.height = (int) (displayMetrics.density * 383.0f);
            }
            fullScreenLayout.setLayoutParams(layoutParams2);
            // Hiding the banner here clears any EPG overlay left from full screen before the list
            // view reappears.
            hideChannelInfo();
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) loadingBar.getLayoutParams();
            if (AppConfig.isTv) {
                layoutParams3.width = (int) (displayMetrics.density * 105.0f);
                layoutParams3.height = (int) (displayMetrics.density * 105.0f);
            } else {
                layoutParams3.width = (int) (displayMetrics.density * 140.0f);
                layoutParams3.height = (int) (displayMetrics.density * 140.0f);
            }
            loadingBar.setLayoutParams(layoutParams3);
            retryText.setTextSize(22.0f);
            categoryList.setFocusable(true);
            channelList.setFocusable(true);
            inFullScreen = false;
            // inFullScreen is cleared before focus returns to the channel list, so the next up or
            // down key falls through to normal list navigation in onKeyDown.
            channelList.requestFocus();
            if (isTablet) {
                HomeActivity.applyImmersiveMode(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an ActivityTracker tagged with this activity's class name. onCreate only calls this
     * after isNetworkConnected reports a connected network.
     */
    public final void startBackgroundCheck() {
        try {
            new ActivityTracker(this, "M3uClassicTvPlayerActivity").start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMainMenuDismissed() {
        hideMainMenu();
    }

    /**
     * Hides the menu layout and the logo image, then posts ActivityRunnable code 5 after 100 ms.
     * Both dismissal callbacks and onRestart come through here.
     */
    public final void hideMainMenu() {
        try {
            Log.d("M3uClassicTvPlayerAct", "hideMainMenuPlease: called...");
            mainMenuLayout.setVisibility(View.GONE);
            appforceLogo.setVisibility(View.GONE);
            new Handler().postDelayed(new ActivityRunnable(this, 5), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideMainMenu();
    }

    /**
     * Builds the player through PlayerBuilder, attaches it to playerView, initializes it and
     * registers a PlayerStateHandler. The builder's suppliers have to be assigned before built is
     * set to true, because each assignment is guarded by checkState(!builder.built).
     */
    public final void initPlayer() {
        int videoRendererMode = 2;
        ItemHost itemHost = new ItemHost(this, new DateUtils2());
        playerListener = itemHost;
        RendererFactory rendererFactory = new RendererFactory();
        RendererOptions rendererOptions = new RendererOptions(this);
        rendererOptions.extensionMode = videoRendererMode;
        PlayerBuilder builder = new PlayerBuilder(this, rendererOptions);
        // checkState throws if this builder had already been marked built, so one builder can
        // produce only one MediaPlayerWrapper.
        Checks.checkState(!builder.built);
        builder.trackSelectorSupplier = new DispatchHolder(0, itemHost);
        builder.loadControlSupplier = TextFormatter.supplierOf(!builder.built, 1, rendererFactory);
        Checks.checkState(!builder.built);
        builder.built = true;
        MediaPlayerWrapper mediaPlayerWrapper = new MediaPlayerWrapper(builder);
        this.exoPlayer = mediaPlayerWrapper;
        playerView.setPlayer(mediaPlayerWrapper);
        playerView.setResizeMode(3);
        // initialize runs before addListener, so the state handler is registered on a player that
        // is already initialized.
        this.exoPlayer.initialize();
        this.exoPlayer.addListener(new PlayerStateHandler(this, 10));
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when the manager or the network array is null, or when no network is
     * connected.
     */
    public final boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo networkInfo : networkInfoArray) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        return isConnected;
    }

    /**
     * Loads the first real category into the channel list and decides whether to show its first
     * channel, based on the "fromhome" intent extra. Clearing channelItems runs in its own try: if
     * it fails the method returns at once, so the list is never filled over stale items.
     */
    public final void loadCategoryChannels() {
        try {
            channelItems.clear();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Index 0 is the favourites entry when it is present. The first real category is then
            // at index 1; otherwise it is at index 0. An empty categoryNames throws here and the
            // outer catch ends the method.
            int selectedCatIndex = 0;
            if (categoryNames.get(0).equals(getResources().getString(R.string.my_collection))) {
                selectedCatIndex = 1;
            }
            catListLayout.setVisibility(View.VISIBLE);
            Animation zoomInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_in);
            chanListLayout.startAnimation(zoomInAnim);
            Animation bottomUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            catListLayout.startAnimation(bottomUpAnim);
            categoryList.requestFocus();
            categoryList.setSelection(selectedCatIndex);
            // findCategory returns null for an unknown name. The dereference on the next line then
            // throws and the outer catch stops the load, so channelItems stays empty.
            ChannelCategory category = findCategory((String) categoryNames.get(selectedCatIndex));
            channelItems.addAll(category.channels);
            channelTotal = category.channels.size();
            currentCategoryName = category.name;


            // The TV and phone builds differ only in the row layout. The adapter wraps
            // channelItems itself, so later in-place changes show up after notifyDataSetChanged.
            if (AppConfig.isTv) {
                channelAdapter = new ChannelListAdapter2(this, R.layout.text_item_pro_tv, channelItems, this.liveLogoEnabled, 1);
            } else {
                channelAdapter = new ChannelListAdapter2(this, R.layout.text_item_pro, channelItems, this.liveLogoEnabled, 1);
            }

            channelAdapter.notifyDataSetChanged();
            channelList.setAdapter(channelAdapter);
            channelIndex = 0;

            try {
                // "yes" and "noitsfreshload" show the first channel at once, and so does an intent
                // with no extras. "noitsfromsettings" goes through the delayed
                // scheduleChannelPlay. Any other value, such as the default "no", selects nothing.
                if (getIntent() != null && getIntent().getExtras() != null) {
                    String isFromHome = getIntent().getExtras().getString("fromhome", "no");
                    if (!isFromHome.equals("yes") && !isFromHome.equals("noitsfreshload")) {
                        if (isFromHome.equals("noitsfromsettings")) {
                            // This branch has no empty check. An empty category throws here, and
                            // the inner catch prints the exception.
                            ChannelItem channel = (ChannelItem) channelItems.get(0);
                            scheduleChannelPlay(channel);
                        }
                    } else {
                        if (channelItems.isEmpty()) {
                            return;
                        }
                        ChannelItem channel = (ChannelItem) channelItems.get(0);
                        showChannel(channel);
                    }
                } else {
                    Log.d("M3uClassicTvPlayerAct", "loadFreshChannelsPlease: in else");
                    if (channelItems.isEmpty()) {
                        return;
                    }
                    ChannelItem channel = (ChannelItem) channelItems.get(0);
                    showChannel(channel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconciles the stored category order for the current portalPrefix with
     * AppData.categoryNames, then fills categoryNames from the store. categoryDb holds hidden
     * entries stored as portalPrefix plus category name, and channelDb holds the ordered category
     * list.
     */
    public final void loadCategories() {
        try {
            categoryDb = new CategoryStore(this, 1);
            channelDb = new CategoryStore(this, 2);
            Vector categories = channelDb.getCategories(AppConfig.activePlaylistName);
            Vector hiddenEntries = categoryDb.getEntries("catptable");

            // On a first run nothing is stored yet. The store is seeded with the favourites entry
            // followed by every current category. categoryNames is filled the same way, with the
            // favourites entry inserted at index 0 so both lists agree.
            if (categories.isEmpty()) {
                categoryNames.clear();
                channelDb.clearCategories(AppConfig.activePlaylistName);
                channelDb.addCategory(getResources().getString(R.string.my_collection), AppConfig.activePlaylistName);

                CategoryStore store = channelDb;
                Vector defaultCats = AppData.categoryNames;
                store.addCategories(defaultCats, AppConfig.activePlaylistName);
                categoryNames.addAll(defaultCats);
                categoryNames.add(0, getResources().getString(R.string.my_collection));
            } else {
                this.hiddenCategories.clear();
                categoryNames.clear();
                Iterator iter = categories.iterator();

                // Prunes stored categories that are no longer current, unless they are hidden
                // entries or the favourites entry. This keeps the user's saved order for
                // categories that still exist.
                while (iter.hasNext()) {
                    String catName = (String) iter.next();
                    if (!AppData.categoryNames.contains(catName)
                            && !hiddenEntries.contains(AppConfig.activePlaylistName + catName)
                            && !catName.equals(getResources().getString(R.string.my_collection))) {
                        channelDb.removeCategory(catName, AppConfig.activePlaylistName);
                    }
                }

                // Re-reads the pruned list and then clears the store, so the whole list can be
                // written back in one pass after new categories are merged in.
                categories.clear();
                categories.addAll(channelDb.getCategories(AppConfig.activePlaylistName));
                channelDb.clearCategories(AppConfig.activePlaylistName);

                // Each current category missing from the store is inserted at its own index in
                // AppData.categoryNames. For example, with stored [fav, News] and current [News,
                // Sports], Sports is inserted at index 1, giving [fav, Sports, News]. Adult-named
                // missing categories go to hiddenCategories instead.
                for (int i = 0; i < AppData.categoryNames.size(); i++) {
                    String catStr = (String) AppData.categoryNames.get(i);
                    if (!categories.contains(catStr)) {
                        if (isAdultCategory(catStr)) {
                            this.hiddenCategories.add(catStr);
                        } else {
                            try {
                                // add(i, x) throws IndexOutOfBoundsException when i is greater
                                // than the list size, and the category is then appended at the
                                // end.
                                categories.add(i, catStr);
                            } catch (Exception e) {
                                categories.add(catStr);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Regular categories are written first and the collected adult ones second, so
                // newly found adult categories always sort after everything else.
                channelDb.addCategories(categories, AppConfig.activePlaylistName);
                channelDb.addCategories(this.hiddenCategories, AppConfig.activePlaylistName);
                categoryNames.addAll(channelDb.getCategories(AppConfig.activePlaylistName));
                try {
                    // Entries in the hidden table carry the portalPrefix. Only entries for this
                    // prefix are applied, and each is stripped of the prefix before it is removed
                    // from the visible names.
                    Iterator hiddenIter = hiddenEntries.iterator();
                    while (hiddenIter.hasNext()) {
                        String catStr = (String) hiddenIter.next();
                        if (catStr.startsWith(AppConfig.activePlaylistName)) {
                            categoryNames.remove(catStr.substring(AppConfig.activePlaylistName.length()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the on-screen banner for a channel: the number, the name, the logo and the two
     * transient preview images. It also makes currentChannel point at the channel. A null channel
     * does nothing. This method changes no player sources.
     */
    public final void showChannel(ChannelItem channel) {
        if (channel != null) {
            // Cancels any pending retry from an earlier channel, so it cannot fire after the
            // switch.
            uiHandler.removeCallbacks(retryRunnable);
            playerView.setVisibility(View.VISIBLE);

            if (secondarySeekBar != null) {
                secondarySeekBar.setProgress(DEFAULT_MODE);
            }

            // The number is taken from channelIndex, not from the channel, so callers must update
            // channelIndex before calling. For example, index 4 shows "5. ".
            int channelNumber = channelIndex + 1;
            currentChannel = channel;
            // Remembered, so the next start reopens this channel in its category.
            prefStore.save(currentCategoryName, currentCategoryName, channel.getName());

            try {
                // Same show-or-refresh pattern as the banner: the hide runnable is posted only
                // when the image was hidden. Later calls while it is visible just move
                // sampleShownAt forward.
                if (sampleNextPrevImage.getVisibility() == View.VISIBLE) {
                    sampleShownAt = SystemClock.uptimeMillis();
                } else {
                    sampleHidePending = false;
                    new Handler().postDelayed(hideSampleRunnable, 100L);
                    sampleShownAt = SystemClock.uptimeMillis();
                    sampleNextPrevImage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The playing-sample overlay is only used on API 26 and above. On older devices
                // this block is skipped entirely.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (playingSampleImage.getVisibility() != View.VISIBLE) {
                        epgHidePending = false;
                        new Handler().postDelayed(sampleShowRunnable, 100L);
                        playingSampleShownAt = SystemClock.uptimeMillis();
                        playingSampleImage.setVisibility(View.VISIBLE);
                    } else {
                        playingSampleShownAt = SystemClock.uptimeMillis();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            channelNumText.setText(channelNumber + ". ");
            channelNameText.setText(channel.name);

            try {
                // An empty logo URL loads the placeholder drawable straight away. Otherwise the
                // remote logo is requested with the same drawable as placeholder and error image,
                // and it is resized to 128 × 128 only when liveLogoEnabled is set. A null logoUrl
                // throws and is caught, which leaves the previous logo in place.
                if (channel.logoUrl.isEmpty()) {
                    a.c(this)
                            .d(this)
                            .n(Integer.valueOf(R.drawable.placefinal2))
                            .into(channelLogo);
                } else {
                    if (this.liveLogoEnabled) {
                        a.c(this)
                                .d(this).o(channel.logoUrl)
                                .resize(128, 128)
                                .placeholder(R.drawable.placefinal2)
                                .error(R.drawable.placefinal2)
                                .into(channelLogo);
                    } else {
                        a.c(this)
                                .d(this)
                                .o(channel.logoUrl)
                                .placeholder(R.drawable.placefinal2)
                                .error(R.drawable.placefinal2)
                                .into(channelLogo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the channel list from the saved favourites, then tries to reselect channelName. If
     * it is found, the favourites category is selected and the channel is shown at once or
     * scheduled, depending on the "fromhome" extra. Every dead end falls back to
     * loadCategoryChannels.
     */
    public final void restoreFavouriteChannel(String categoryName, String channelName) {
        try {
            favLoadPending = true;
            try {
                channelItems.clear();
                AppData.favouriteNames.clear();
                currentCategoryName = getResources().getString(R.string.my_collection);
                categoryText.setText(getResources().getString(R.string.my_collection));
                fullCategoryText.setText(getResources().getString(R.string.my_collection));
                if (sessionHelper != null) {
                    // Favourite keys are portalPrefix plus a channel id. For example, with prefix
                    // "abc" the key "abc123" looks up id "123" in ChannelItem.byId. Keys for other
                    // prefixes, or for ids no longer present, are skipped.
                    for (String key : (Vector<String>) sessionHelper.getFavourites()) {
                        try {
                            if (key.startsWith(AppConfig.activePlaylistName) && ChannelItem.byId.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                                channelItems.add(ChannelItem.byId.get(key.substring(AppConfig.activePlaylistName.length())));
                                AppData.favouriteNames.add(((ChannelItem) ChannelItem.byId.get(key.substring(AppConfig.activePlaylistName.length()))).name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!channelItems.isEmpty()) {
                        if (AppConfig.isTv) {
                            channelAdapter = new ChannelListAdapter2(this, R.layout.text_item_pro_tv, channelItems, this.liveLogoEnabled, 1);
                        } else {
                            channelAdapter = new ChannelListAdapter2(this, R.layout.text_item_pro, channelItems, this.liveLogoEnabled, 1);
                        }
                        channelAdapter.notifyDataSetChanged();
                        channelList.setAdapter(channelAdapter);
                        int i = -1;
                        int index = 0;
                        // Finds the first channel whose name matches exactly. With duplicate
                        // names, the earliest entry wins.
                        while (index < channelItems.size()) {
                            if (((ChannelItem) channelItems.get(index)).name.equals(channelName)) {
                                i = index;
                                break;
                            }
                            index++;
                        }
                        if (i != -1) {
                            channelIndex = i;
                            try {
                                int indexOf = categoryNames.indexOf(categoryName);
                                if (indexOf != -1) {
                                    Log.d("M3uClassicTvPlayerAct", "onCreate: " + indexOf);
                                    categoryList.setSelection(indexOf);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ChannelItem channel = (ChannelItem) channelItems.get(i);
                            if (channel != null) {
                                firstChannelPending = false;
                                channelList.setSelection(i);
                                // A "fromhome" value of "yes" enters full screen and shows the
                                // channel right away. Any other value, or missing extras, goes
                                // through the delayed scheduleChannelPlay. If getIntent returns
                                // null, nothing is shown.
                                if (getIntent() != null) {
                                    if (getIntent().getExtras() != null) {
                                        String isFromHome = getIntent().getExtras().getString("fromhome", "no");
                                        Log.d("M3uClassicTvPlayerAct", "onCreate: isFromHome" + isFromHome);
                                        if (isFromHome.equals("yes")) {
                                            enterFullScreen();
                                            showChannel(channel);
                                        } else {
                                            scheduleChannelPlay(channel);
                                        }
                                    } else {
                                        scheduleChannelPlay(channel);
                                    }
                                }
                                try {
                                    // The counter is 1-based. For example, match index 4 in a list
                                    // of 12 favourites reads "(5 / 12)".
                                    channelPosition = i + 1;
                                    channelTotal = channelItems.size();
                                    TextView textView = channelsCountText;
                                    if (textView != null) {
                                        textView.setText("(" + channelPosition + " / " + channelTotal + ")");
                                        return;
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            // Reached when the stored entry at the matched index is null. The list
                            // is then rebuilt from the first real category.
                            Log.d("M3uClassicTvPlayerAct", "Fav Fresh Load: 1");
                            loadCategoryChannels();
                            return;
                        }
                        // Reached when no favourite has the saved name.
                        Log.d("M3uClassicTvPlayerAct", "Fav Fresh Load: 2");
                        loadCategoryChannels();
                        return;
                    }
                    // Reached when no favourite key resolved to a known channel, which leaves
                    // channelItems empty.
                    Log.d("M3uClassicTvPlayerAct", "Fav Fresh Load: 2");
                    loadCategoryChannels();
                    return;
                }
                // Reached when sessionHelper is null, so favourites cannot be read.
                Log.d("M3uClassicTvPlayerAct", "Fav Fresh Load: 5");
                loadCategoryChannels();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the banner and the EPG panel, resets the banner background height, brings back the
     * resolution and quality widgets, and hides the full-screen EPG text and dark overlay. If
     * fullScreenEpgText has not been found, the exception is caught after the earlier steps have
     * already run.
     */
    public final void hideChannelInfo() {
        try {
            if (channelInfoLayout != null) {
                channelInfoLayout.setVisibility(View.GONE);
            }
            if (epgLayout != null) {
                epgLayout.setVisibility(View.GONE);
            }
            resizeChannelInfoBack();
            try {
                if (resolutionText != null && qualityLayout != null) {
                    resolutionText.setVisibility(View.VISIBLE);
                    qualityLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fullScreenEpgText.setVisibility(View.GONE);
            fullScreenDarkImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the whole screen in a fixed order. Layout and preferences come first, then
     * loadCategories (which categoryNames needs before its adapter exists), then the views, the
     * player view, subtitle styling, clock and theme. Last comes either the restore of the saved
     * channel or a fresh category load, and the list listeners are attached at the very end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressCalculator.setup(this);
        if (AppConfig.isTv) {
            this.setContentView(R.layout.activity_m3u_classic_tv_player_tv);
        } else {
            this.setContentView(R.layout.activity_m3u_classic_tv_player);
        }

        this.bannerPrefs = this.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        // Banner time defaults to 3000 ms, the retry time to 3 s, and live logos default to off.
        this.bannerTimeMs = this.bannerPrefs.getLong("Banner_Time_Pref_IN_MSEC", 3000L);
        this.retryTimeSec = this.bannerPrefs.getInt("Retry_Time_Pref_IN_SEC", 3);
        this.liveLogoEnabled = this.bannerPrefs.getBoolean("LIVE_LOGO_PREF", false);
        this.initViews();
        this.topLayout = this.findViewById(R.id.top_relative_layout);
        Log.d("M3uClassicTvPlayerAct", "onCreate: " + AppConfig.activePlaylistName);
        Log.d("M3uClassicTvPlayerAct", "onCreate: " + AppData.categoryNames);
        // Runs before the category adapter is created further down, so the adapter starts with a
        // complete categoryNames.
        this.loadCategories();
        this.isTablet = this.getResources().getBoolean(R.bool.isTablet);
        // Tablets hide the action bar and apply immersive mode. Other devices get FLAG_FULLSCREEN
        // and FLAG_KEEP_SCREEN_ON added to the window.
        if (this.isTablet) {
            this.getWindow().addFlags(1024);
            this.getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = this.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }

            if (isTablet) {
                HomeActivity.applyImmersiveMode(this);
            }
        } else {
            this.getWindow().addFlags(1024);
            this.getWindow().addFlags(128);
        }

        this.displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        Log.d("M3uClassicTvPlayerAct", "metrics density: " + this.displayMetrics.density);
        WindowManager windowManager = (WindowManager) this.getSystemService("window");
        this.screenHeight = windowManager.getDefaultDisplay().getHeight();
        TextFormatter.logValue(new StringBuilder("Height: "), this.screenHeight, "M3uClassicTvPlayerAct");
        // Raw display sizes near 1080p or 720p are snapped to the exact value. For example, a
        // reported height of 1040 becomes 1080, and 700 becomes 720.
        int height = this.screenHeight;
        if (height > 1000 && height < 1400) {
            this.screenHeight = 1080;
        } else if (height > 650 && height < 800) {
            this.screenHeight = 720;
        }

        this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        TextFormatter.logValue(new StringBuilder("Width: "), this.screenWidth, "M3uClassicTvPlayerAct");
        int width = this.screenWidth;
        // The same snapping for width: 1900 becomes 1920, 1300 becomes 1280, and anything else is
        // kept.
        if (width > 1850 && width < 2000) {
            this.screenWidth = 1920;
        } else if (width > 1200 && width < 1350) {
            this.screenWidth = 1280;
        }

        this.tagLogo = this.findViewById(R.id.f2_tag_logo);
        this.rcuInfoLayout = this.findViewById(R.id.rcu_info_layout);
        this.playingSampleImage = this.findViewById(R.id.playing_sample_img);
        this.sampleNextPrevImage = this.findViewById(R.id.sample_nextprevch_img);
        this.loadingBar = this.findViewById(R.id.maintenance_pb);
        this.retryText = this.findViewById(R.id.retry_tv);
        // The spinner starts at 140 dp square on every device. Only exitFullScreen applies the
        // smaller 105 dp TV size.
        RelativeLayout.LayoutParams loadingParams = (RelativeLayout.LayoutParams) this.loadingBar.getLayoutParams();
        int loadingSize = (int) (this.displayMetrics.density * 140.0f);
        loadingParams.width = loadingSize;
        loadingParams.height = loadingSize;
        this.loadingBar.setLayoutParams(loadingParams);
        this.retryText.setTextSize(22.0f);
        this.channelNumText = this.findViewById(R.id.channel_full_num);
        this.fullHdLabel = this.findViewById(R.id.live_quality_full);
        this.hdLabel = this.findViewById(R.id.live_quality_hd);
        this.uhdLabel = this.findViewById(R.id.live_quality_4k);
        this.epgSampleImage = this.findViewById(R.id.epg_sample_img);
        TextView currentProgramDescText = this.findViewById(R.id.channel_full_epg_cur_program_desc);
        TextView currentProgramDateTimeText = this.findViewById(R.id.current_program_date_time);
        TextView nextProgramText = this.findViewById(R.id.channel_next_full_program);
        TextView nextProgramDateTimeText = this.findViewById(R.id.next_program_date_time);
        TextView viewingProgramText = this.findViewById(R.id.viewing_channel_program_name);
        TextView viewingProgramTimeText = this.findViewById(R.id.viewing_channel_program_time);
        TextView viewingDescText = this.findViewById(R.id.viewing_channel_desc);
        this.epgLayout = this.findViewById(R.id.channel_full_epg_layout);
        this.epgLayout.setVisibility(View.GONE);
        this.transImage = this.findViewById(R.id.trans_image);
        this.applyShadowTheme();
        this.fullScreenEpgText = this.findViewById(R.id.full_screen_epg_desc);
        this.fullScreenEpgText.setVisibility(View.GONE);
        this.fullScreenDarkImage = this.findViewById(R.id.full_screen_dark_iv);
        this.fullScreenDarkImage.setVisibility(View.GONE);
        this.qualityLayout = this.findViewById(R.id.quality_layout);
        this.channelsCountText = this.findViewById(R.id.channels_count);
        this.channelInfoBackImage = this.findViewById(R.id.channel_info_layout_back_iv);
        // channelInfoBackImage is found on the line just above, so the 150 dp height is applied
        // here rather than left as a null no-op.
        this.resizeChannelInfoBack();
        ImageView clockImage = this.findViewById(R.id.timeshift_clock_img);
        this.channelInfoLayout = this.findViewById(R.id.channel_info_layout);
        this.channelLogo = this.findViewById(R.id.channel_full_logo);
        this.channelNameText = this.findViewById(R.id.channel_full_name);
        TextView channelProgramText = this.findViewById(R.id.channel_full_program);
        this.categoryText = this.findViewById(R.id.channels_category);
        this.fullCategoryText = this.findViewById(R.id.channels_full_category);
        this.fullCategoryText.setSelected(true);
        this.fullCategoryText.setFocusable(false);
        this.progressSeekBar = this.findViewById(R.id.progressBar);
        this.progressSeekBar.setProgress(DEFAULT_MODE);
        this.progressSeekBar.setMax(100);
        this.progressSeekBar.setPadding(DEFAULT_MODE, DEFAULT_MODE, DEFAULT_MODE, DEFAULT_MODE);
        this.secondarySeekBar = this.findViewById(R.id.progressBar2);
        this.secondarySeekBar.setProgress(DEFAULT_MODE);
        this.secondarySeekBar.setMax(100);
        TextView secForwardText = this.findViewById(R.id.sec_forward);
        LinearLayout forwardBackwardLayout = this.findViewById(R.id.forward_backward_layout);
        forwardBackwardLayout.setVisibility(View.GONE);

        // Everything from here to the listener setup shares one try. Any failure, including
        // Color.parseColor rejecting a stored colour string, returns from onCreate before the
        // lists get adapters and before any channel is restored.
        try {
            this.firstChannelPending = true;
            this.autoPlay = false;
            this.progressDurationMs = 5000;
            this.restartCounter = DEFAULT_MODE;
            this.connectivityUrl = "http://www.google.com";
            this.retryLimit = 9;
            this.loadingActive = true;
            this.favLoadPending = false;
            // playbackActive starts true, so setupStreamPlayer may drive the player as soon as one
            // exists.
            this.playbackActive = true;
            if (this.sessionHelper == null) {
                this.sessionHelper = new MainController(this);
            }

            this.prefStore = new LastChannelPrefs(this, 3);
            this.backgroundTask = new ActivityHelper(this, 1);
            // Passes "no" because channelAdapter does not exist yet. A "yes" refresh would hit a
            // null adapter.
            this.updateFavouriteIds("no");
            SharedPreferences subtitlePrefs = this.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE);
            String foregroundColor = subtitlePrefs.getString("forgroundColor", "#FCE4EC");
            String backgroundColor = subtitlePrefs.getString("backgroundColor", "#00000000");
            String windowColor = subtitlePrefs.getString("windowColor", "#00000000");
            int edgeType = subtitlePrefs.getInt("edgeType", DEFAULT_MODE);
            String edgeColor = subtitlePrefs.getString("edgeColor", "#FCE4EC");
            int fontSize = subtitlePrefs.getInt("fontSize", DEFAULT_MODE);
            this.playerView = this.findViewById(R.id.playerView);
            this.playerView.setUseController(false);
            this.playerView.setShutterBackgroundColor(DEFAULT_MODE);
            // -16777216 is 0xFF000000, opaque black in ARGB.
            this.playerView.setBackgroundColor(-16777216);
            this.subtitleView = this.playerView.getSubtitleView();
            this.subtitleView.setVisibility(View.GONE);
            SubtitleView subtitles = this.subtitleView;
            // Stored colours are parsed with Color.parseColor, which accepts forms like "#FCE4EC"
            // or "#00000000" and throws on anything else.
            int foreground = Color.parseColor(foregroundColor);
            int background = Color.parseColor(backgroundColor);
            int window = Color.parseColor(windowColor);
            int edge = Color.parseColor(edgeColor);
            CaptionStyleCompat captionStyle = new CaptionStyleCompat(foreground, background, window, edgeType, edge, null);
            subtitles.setStyle(captionStyle);
            Log.d("M3uClassicTvPlayerAct", "onCreate: " + this.screenWidth * 9 / 16);
            // fontSize 0 to 4 map to growing fractional text sizes, from 0.0533 to 0.09 of the
            // view height. Any other stored value leaves the SubtitleView's own size unchanged.
            if (fontSize == 0) {
                this.subtitleView.setFractionalTextSize(0.0533f);
            } else if (fontSize == 1) {
                this.subtitleView.setFractionalTextSize(0.06f);
            } else if (fontSize == 2) {
                this.subtitleView.setFractionalTextSize(0.07f);
            } else if (fontSize == 3) {
                this.subtitleView.setFractionalTextSize(0.08f);
            } else if (fontSize == 4) {
                this.subtitleView.setFractionalTextSize(0.09f);
            }

            this.playerView.clearFocus();
            this.playerView.setFocusable(false);
            this.playerView.setOnClickListener(new ClickListener2(10, this));
            this.shortEpgList = this.findViewById(R.id.short_epg);
            TabAdapter shortEpgAdapter = new TabAdapter(this.shortEpgItems, this, 22, 0);
            this.shortEpgList.setAdapter(shortEpgAdapter);
            this.shortEpgList.setFocusable(false);
            this.categoryList = this.findViewById(R.id.cat_list);
            this.channelList = this.findViewById(R.id.chan_list);
            this.catListLayout = this.findViewById(R.id.cat_list_layout);
            this.chanListLayout = this.findViewById(R.id.chan_list_layout);
            this.sampleImage = this.findViewById(R.id.sample_img);
            this.resolutionText = this.findViewById(R.id.channel_resolution);
            ImageView timeshiftLogo = this.findViewById(R.id.timeshift_logo);
            this.fullScreenLayout = this.findViewById(R.id.video_view_rl);
            this.zappingEnabled = false;
            // Any stored value other than "nozapping" turns zapping on.
            String zapping = this.getSharedPreferences("ZappingPreferences", Context.MODE_PRIVATE).getString("playerzapping", "nozapping");
            if (zapping.equals("nozapping")) {
                this.zappingEnabled = false;
            } else {
                this.zappingEnabled = true;
            }

            try {
                if (this.isNetworkConnected(this)) {
                    this.startBackgroundCheck();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.vodDayText = this.findViewById(R.id.vod_day);
                this.vodDateText = this.findViewById(R.id.vod_date);
                this.vodTimeText = this.findViewById(R.id.vod_time);
                this.vodDay1Text = this.findViewById(R.id.vod_day1);
                this.vodDate1Text = this.findViewById(R.id.vod_date1);
                this.vodTime1Text = this.findViewById(R.id.vod_time1);
                // Both sets of day, date and time views are filled from one Calendar reading, so
                // they always match. clockRunnable is then posted 20 s ahead.
                Calendar calendar = Calendar.getInstance();
                this.dayFormat = new SimpleDateFormat("EEEE");
                this.dateFormat = new SimpleDateFormat("dd.MMMM yyyy");
                this.timeFormat = new SimpleDateFormat("HH:mm");
                this.vodDayText.setText(this.dayFormat.format(calendar.getTime()));
                this.vodDateText.setText(this.dateFormat.format(calendar.getTime()));
                this.vodTimeText.setText(this.timeFormat.format(calendar.getTime()));
                this.vodDay1Text.setText(this.dayFormat.format(calendar.getTime()));
                this.vodDate1Text.setText(this.dateFormat.format(calendar.getTime()));
                this.vodTime1Text.setText(this.timeFormat.format(calendar.getTime()));
                new Handler().postDelayed(this.clockRunnable, 20000L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The theme name defaults to "classic2". applyTheme maps it to the "normal2"
            // drawables.
            this.applyTheme(this.getSharedPreferences("classic_live_section_theme", Context.MODE_PRIVATE).getString("selected_theme", "classic2"));
            this.categoryList.setOnKeyListener(new ListKeyListener(this, 0));
            this.channelList.setOnKeyListener(new ListKeyListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            this.channelItems.clear();
            // The category adapter is created over categoryNames, which loadCategories filled
            // earlier.
            this.categoryList.setAdapter(new TabAdapter(this, this.categoryNames, 2));
            String savedCategoryId = this.prefStore.getCategoryId();
            // A saved category id starts the restore. If the id is present but the category name
            // or channel name is empty, neither branch below runs and no channel list is loaded
            // here.
            if (savedCategoryId != null && !savedCategoryId.isEmpty()) {
                Log.d("M3uClassicTvPlayerAct", "onCreate: reload...");
                String categoryId = this.prefStore.getCategoryId();
                String categoryName = this.prefStore.getCategoryName();
                String channelName = this.prefStore.getChannelName();
                if (categoryId != null
                        && !categoryId.isEmpty()
                        && categoryName != null
                        && !categoryName.isEmpty()
                        && channelName != null
                        && !channelName.isEmpty()) {
                    try {
                        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                            String isFromHome = this.getIntent().getExtras().getString("fromhome", "no");
                            Log.d("M3uClassicTvPlayerAct", "onCreate: isFromHome" + isFromHome);
                            isFromHome.equals("yes");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The favourites entry is matched by name ignoring case and goes through
                    // restoreFavouriteChannel. Every other category is looked up by its stored id.
                    if (categoryName.equalsIgnoreCase(this.getResources().getString(R.string.my_collection))) {
                        this.restoreFavouriteChannel(categoryName, channelName);
                    } else {
                        ChannelCategory category = (ChannelCategory) ChannelCategory.byId.get(categoryId);
                        if (category != null) {
                            this.channelItems.addAll(category.getChannels());
                            this.channelTotal = category.getChannels().size();
                            this.currentCategoryName = category.getName();
                            if (AppConfig.isTv) {
                                boolean logoEnabled = this.liveLogoEnabled;
                                this.channelAdapter = new ChannelListAdapter2(this, R.layout.text_item_pro_tv, this.channelItems, logoEnabled, 1);
                            } else {
                                boolean logoEnabled = this.liveLogoEnabled;
                                this.channelAdapter = new ChannelListAdapter2(this, R.layout.text_item_pro, this.channelItems, logoEnabled, 1);
                            }

                            this.channelAdapter.notifyDataSetChanged();
                            this.channelList.setAdapter(this.channelAdapter);
                            // The saved channel is matched by exact name within the restored
                            // category. When it is not found, the method falls back to
                            // loadCategoryChannels below.
                            int channelPos = -1;
                            for (int i = 0; i < this.channelItems.size(); i++) {
                                if (((ChannelItem) this.channelItems.get(i)).getName().equals(channelName)) {
                                    channelPos = i;
                                    break;
                                }
                            }

                            if (channelPos != -1) {
                                Log.d("M3uClassicTvPlayerAct", "onCreate channel index: " + channelPos);
                                this.channelIndex = channelPos;
                                this.categoryText.setText("" + category.getName());
                                this.fullCategoryText.setText("" + category.getName());

                                try {
                                    this.channelPosition = channelPos + 1;
                                    this.channelTotal = this.channelItems.size();
                                    TextView countText = this.channelsCountText;
                                    if (countText != null) {
                                        countText.setText("(" + this.channelPosition + " / " + this.channelTotal + ")");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The category row is found by name in categoryNames, so a
                                // category that loadCategories has hidden is simply not selected.
                                int categoryIndex = this.categoryNames.indexOf(categoryName);
                                Log.d("M3uClassicTvPlayerAct", "onCreate: cat index: " + categoryIndex);
                                if (categoryIndex != -1) {
                                    this.categoryList.setSelection(categoryIndex);
                                }

                                ChannelItem channel = (ChannelItem) this.channelItems.get(channelPos);
                                if (channel != null) {
                                    this.firstChannelPending = false;
                                    this.channelList.setSelection(channelPos);

                                    // Same dispatch as in restoreFavouriteChannel: "yes" shows the
                                    // channel in full screen at once, and every other case uses
                                    // the delayed scheduleChannelPlay.
                                    try {
                                        if (this.getIntent() != null) {
                                            if (this.getIntent().getExtras() != null) {
                                                String isFromHome = this.getIntent().getExtras().getString("fromhome", "no");
                                                Log.d("M3uClassicTvPlayerAct", "onCreate: isFromHome" + isFromHome);
                                                if (isFromHome.equals("yes")) {
                                                    this.enterFullScreen();
                                                    this.showChannel(channel);
                                                } else {
                                                    this.scheduleChannelPlay(channel);
                                                }
                                            } else {
                                                this.scheduleChannelPlay(channel);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.d("M3uClassicTvPlayerAct", "Fresh Load: 1");
                                    this.loadCategoryChannels();
                                }
                            } else {
                                Log.d("M3uClassicTvPlayerAct", "Fresh Load: 2");
                                this.loadCategoryChannels();
                            }
                        } else {
                            Log.d("M3uClassicTvPlayerAct", "Fresh Load: 4");
                            this.loadCategoryChannels();
                        }
                    }
                }
            } else {
                // Reached when no category id was saved, so the first real category is loaded.
                Log.d("M3uClassicTvPlayerAct", "Fresh Load: 5");
                this.loadCategoryChannels();
            }

            // The list listeners are attached only after the initial selection and load, and
            // reloadRunnable is posted 3 s ahead.
            new Handler().postDelayed(this.reloadRunnable, 3000L);
            this.categoryList.setOnItemSelectedListener(new ItemSelectListener(this, 1));
            this.categoryList.setOnItemClickListener(new ItemClickListener(this, 1));
            this.channelList.setOnItemSelectedListener(new ItemSelectListener(this, 0));
            this.channelList.setOnItemClickListener(new ItemClickListener(this, 0));
            this.channelList.setOnItemLongClickListener(new ItemLongClickListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the spinner and retry text, resets retryCount to 0, and cancels the progress animation
     * if it is still running. onKeyDown calls it before every zap and onPause calls it on the way
     * out. Note that loadingActive is set to true here.
     */
    public final void stopLoading() {
        try {
            this.loadingActive = true;
            this.hideCounter = DEFAULT_MODE;
            this.loadingBar.setVisibility(View.GONE);
            this.retryText.setVisibility(View.GONE);
            ObjectAnimator animator = this.progressAnimator;
            if (animator != null && animator.isRunning()) {
                this.progressAnimator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the banner background image to 150 dp high. For example, at density 2.0 that is 300 px.
     * A null image, before it has been found, is skipped.
     */
    public final void resizeChannelInfoBack() {
        try {
            ImageView backImage = this.channelInfoBackImage;
            if (backImage != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
                layoutParams.height = (int) (this.displayMetrics.density * 150.0f);
                this.channelInfoBackImage.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the selected app theme name, uses it as the key into a second preferences file to
     * get a shadow style, and colours transImage to match. shadowEffectPortal1 to
     * shadowEffectPortal4 map to shadow1 to shadow4, and any other value falls back to shadow5.
     */
    public final void applyShadowTheme() {
        try {
            if (this.transImage != null) {
                String themeName = this.getSharedPreferences("MyNewThemePreferences", Context.MODE_PRIVATE)
                        .getString("appnewthemename", "turkeyflag");
                String shadow = this.getSharedPreferences("F2NewshadowPreferences", Context.MODE_PRIVATE)
                        .getString(themeName, "shadowEffectPortal1");
                ImageView target;
                int color;
                if (shadow.equals("shadowEffectPortal1")) {
                    target = this.transImage;
                    Object lock = PermissionUtils.LOCK;
                    color = ContextColors.getColor(this, R.color.shadow1);
                } else if (shadow.equals("shadowEffectPortal2")) {
                    target = this.transImage;
                    Object lock = PermissionUtils.LOCK;
                    color = ContextColors.getColor(this, R.color.shadow2);
                } else if (shadow.equals("shadowEffectPortal3")) {
                    target = this.transImage;
                    Object lock = PermissionUtils.LOCK;
                    color = ContextColors.getColor(this, R.color.shadow3);
                } else if (shadow.equals("shadowEffectPortal4")) {
                    target = this.transImage;
                    Object lock = PermissionUtils.LOCK;
                    color = ContextColors.getColor(this, R.color.shadow4);
                } else {
                    target = this.transImage;
                    Object lock = PermissionUtils.LOCK;
                    color = ContextColors.getColor(this, R.color.shadow5);
                }
                target.setBackgroundColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a "classicN" theme name to drawable resources looked up by name and applies them to the
     * lists, the category bar, the EPG panel and the top background. Names classic0 to classic9
     * use the "normalN" prefix, and anything else uses "normal10".
     */
    public final void applyTheme(String themeName) {
        try {
            RelativeLayout categoryBar = this.findViewById(R.id.category_bar);
            RelativeLayout epgInfoLayout = this.findViewById(R.id.epg_info_layout);
            String prefix;
            if (themeName.equals("classic0")) {
                prefix = "normal0";
            } else if (themeName.equals("classic1")) {
                prefix = "normal1";
            } else if (themeName.equals("classic2")) {
                prefix = "normal2";
            } else if (themeName.equals("classic3")) {
                prefix = "normal3";
            } else if (themeName.equals("classic4")) {
                prefix = "normal4";
            } else if (themeName.equals("classic5")) {
                prefix = "normal5";
            } else if (themeName.equals("classic6")) {
                prefix = "normal6";
            } else if (themeName.equals("classic7")) {
                prefix = "normal7";
            } else if (themeName.equals("classic8")) {
                prefix = "normal8";
            } else if (themeName.equals("classic9")) {
                prefix = "normal9";
            } else {
                prefix = "normal10";
            }

            // getIdentifier builds names such as "normal3_chanlist_top_strip". The background
            // instead uses the raw theme name, for example "classic3_background". A name with no
            // matching resource gives id 0.
            int topStripId = this.getResources().getIdentifier(prefix.concat("_chanlist_top_strip"), "drawable", this.getPackageName());
            int catSelectorId = this.getResources().getIdentifier(prefix.concat("_cat_list_selector"), "drawable", this.getPackageName());
            int listSelectorId = this.getResources().getIdentifier(prefix.concat("_list_selector"), "drawable", this.getPackageName());
            int catchupBgId = this.getResources().getIdentifier(prefix.concat("_catchup_bg"), "drawable", this.getPackageName());
            int backgroundId = this.getResources().getIdentifier(themeName.concat("_background"), "drawable", this.getPackageName());

            // The background is requested into a BackgroundTarget with animation disabled. If
            // building the request throws, topLayout gets a plain black background instead.
            try {
                a.c(this).d(this).n(backgroundId).dontAnimate()
                        .cacheWith(CachePolicy.ALL)
                        .intoTarget(new BackgroundTarget(11, this));
            } catch (Exception e) {
                RelativeLayout top = this.topLayout;
                Object lock = PermissionUtils.LOCK;
                top.setBackgroundColor(ContextColors.getColor(this, R.color.colorBlack));
                e.printStackTrace();
            }

            this.categoryList.setSelector(catSelectorId);
            this.channelList.setSelector(listSelectorId);
            categoryBar.setBackgroundResource(topStripId);
            epgInfoLayout.setBackgroundResource(catchupBgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen PIN dialog for a locked category. The on-screen keyboard is suppressed,
     * and input goes through PinInputHelper on the pin field's InputConnection. When the PIN is
     * complete, a MainController listener receives the field, this activity, the category and the
     * dialog.
     */
    public final void showPinDialog(ChannelCategory category) {
        try {
            Dialog dialog = new Dialog(this);
            View view = AppConfig.isTv
                    ? this.getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null)
                    : this.getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);

            SquarePinField pinField = view.findViewById(R.id.f2_squareField);
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            dialog.getWindow().setSoftInputMode(3);
            pinField.setShowSoftInputOnFocus(false);

            try {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            InputConnection inputConnection = pinField.onCreateInputConnection(new EditorInfo());
            pinField.setOnTextCompleteListener(new MainController(15, pinField, this, category, dialog));
            new PinInputHelper(this, true, false, inputConnection, null, view, pinField, null).attach();

            try {
                // Multiplying by 1 keeps the full display size, so the dialog covers the whole
                // screen.
                int dialogWidth = this.getResources().getDisplayMetrics().widthPixels * 1;
                int dialogHeight = this.getResources().getDisplayMetrics().heightPixels * 1;
                dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Installs a socket factory backed by the platform's default trust manager
    public final void setupTrustAll() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{defaultTrustManager()}, new SecureRandom());
            // setDefaultSSLSocketFactory changes the default for every HttpsURLConnection created
            // later in the process, not only those opened by this activity.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives requestConfig a TLS socket factory together with the same X509TrustManager that
     * initialized its context, so the two always describe the same trust settings. Failures are
     * printed and leave requestConfig unchanged.
     */
    public final void applySslFactory(HttpRequestConfig requestConfig) {
        try {
            X509TrustManager trustManager = defaultTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            requestConfig.setSslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializing the factory with a null KeyStore loads the platform's default trust store, and
     * the first X509TrustManager found is returned. If there is none, this throws
     * IllegalStateException, which both callers catch.
     */
    private X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Rebuilds AppData.favouriteNames from the saved favourite keys for the current portalPrefix.
     * If refresh is "yes" in any case, it also redraws the channel list so favourite markers
     * update. A "yes" before channelAdapter exists throws and is caught.
     */
    public final void updateFavouriteIds(String refresh) {
        try {
            if (this.sessionHelper != null) {
                AppData.favouriteNames.clear();
                for (String key : (Vector<String>) this.sessionHelper.getFavourites()) {
                    try {
                        if (key.startsWith(AppConfig.activePlaylistName)) {
                            if (ChannelItem.byId.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                                AppData.favouriteNames.add(((ChannelItem) ChannelItem.byId.get(key.substring(AppConfig.activePlaylistName.length()))).name);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (refresh.equalsIgnoreCase("yes")) {
                Log.d("M3uClassicTvPlayerAct", "updateFavouriteChIdsList: called... " + AppData.favouriteNames.size());
                this.channelAdapter.notifyDataSetChanged();
                this.channelList.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the player in full screen, up moves to the next channel and down to the previous one,
     * with no wrap-around. Left, outside full screen, toggles the category panel. Back first
     * closes the banner, then full screen, then the category panel, and finally the activity. Up
     * and down outside full screen reach super.onKeyDown.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Vector channels = this.channelItems;
        ActivityRunnable infoHide = this.infoHideRunnable;

        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && inFullScreen) {
            try {
                stopLoading();
                // The index only moves when a next channel exists. For example, with 10 channels
                // and index 9, 10 < 10 is false, so the current channel is shown again and the
                // index stays at 9.
                showChannel(channelIndex + 1 < channels.size() ? (ChannelItem) channels.get(++channelIndex) : currentChannel);
                if (inFullScreen) {
                    if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                        infoShownAt = SystemClock.uptimeMillis();
                    } else {
                        infoAutoHide = false;
                        new Handler().postDelayed(infoHide, 1000L);
                        infoShownAt = SystemClock.uptimeMillis();
                        channelInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && inFullScreen) {
            try {
                stopLoading();
                int previous = channelIndex - 1;
                ChannelItem channel;
                // At index 0 there is no previous channel, so the current one is reshown and
                // channelIndex stays unchanged.
                if (previous >= 0) {
                    channelIndex = previous;
                    channel = (ChannelItem) channels.get(previous);
                } else {
                    channel = currentChannel;
                }
                showChannel(channel);
                if (inFullScreen) {
                    if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                        infoShownAt = SystemClock.uptimeMillis();
                    } else {
                        infoAutoHide = false;
                        new Handler().postDelayed(infoHide, 1000L);
                        infoShownAt = SystemClock.uptimeMillis();
                        channelInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!inFullScreen) {
                if (catListLayout.getVisibility() == View.VISIBLE) {
                    catListLayout.setVisibility(View.GONE);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_out);
                    chanListLayout.startAnimation(zoomOut);
                    Animation bottomDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                    catListLayout.startAnimation(bottomDown);
                } else {
                    catListLayout.setVisibility(View.VISIBLE);
                    Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_in);
                    chanListLayout.startAnimation(zoomIn);
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                    catListLayout.startAnimation(bottomUp);
                    categoryList.requestFocus();
                    // Only the first opening after launch jumps to row 1. Later openings keep
                    // whatever row is selected.
                    if (firstChannelPending) {
                        categoryList.setSelection(1);
                        firstChannelPending = false;
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && inFullScreen) {
            // Right in full screen opens the playlist's multiscreen.
            startActivity(new Intent(this, M3uNsMultiscreenActivity.class));
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In full screen, back returns true, so the system never sees the key. The first press
            // hides the banner and marks it as manually hidden, and the next press leaves full
            // screen.
            if (inFullScreen) {
                if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                    hideChannelInfo();
                    infoAutoHide = true;
                } else {
                    exitFullScreen();
                }
                return true;
            }

            if (catListLayout.getVisibility() == View.VISIBLE) {
                try {
                    Log.d("M3uClassicTvPlayerAct", "onKey: calls");
                    channelList.setSelection(0);
                    channelList.requestFocus();
                    catListLayout.setVisibility(View.GONE);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_out);
                    chanListLayout.startAnimation(zoomOut);
                    Animation bottomDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                    catListLayout.startAnimation(bottomDown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // After finish(), the key is still passed to super.onKeyDown.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The base context is replaced by Checks.wrapContext before the superclass sees it, so every
     * resource lookup in this activity goes through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(Checks.wrapContext(context));
    }

    /**
     * Resuming only sets playbackActive again. exoPlayer, released in onPause, is not recreated
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.playbackActive = true;
    }

    /**
     * Closes any open menu, clears restartCounter and restartPending, then posts resumeRunnable
     * 100 ms ahead.
     */
    @Override
    public final void onRestart() {
        super.onRestart();

        try {
            hideMainMenu();
            restartCounter = 0;
            this.restartPending = false;
            new Handler().postDelayed(this.resumeRunnable, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * playbackActive is cleared before the player is stopped, released and nulled. That way
     * setupStreamPlayer skips the player from this point on, and onDestroy finds nothing left to
     * release.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            playbackActive = false;
            MediaPlayerWrapper player = this.exoPlayer;
            if (player != null) {
                player.stop();
                this.exoPlayer.release();
                this.exoPlayer = null;
            }
            this.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 12219 is handled. It re-enables playback and redraws the banner for
     * currentChannel, which showChannel ignores if it is null.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logPair("onActivityResult req=", requestCode, ", res=", resultCode, "M3uClassicTvPlayerAct");
        if (requestCode == 12219) {
            this.playbackActive = true;
            this.showChannel(this.currentChannel);
        }
    }

    /**
     * Marks the activity destroyed and releases the player if onPause has not already done so.
     * Exceptions here are swallowed without logging, so super.onDestroy always runs.
     */
    @Override
    public final void onDestroy() {
        try {
            this.destroyed = true;
            MediaPlayerWrapper player = this.exoPlayer;
            if (player != null) {
                player.stop();
                this.exoPlayer.release();
                this.exoPlayer = null;
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }
}
