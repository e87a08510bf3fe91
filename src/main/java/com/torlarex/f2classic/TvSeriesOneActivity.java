/*
 * Drives a TV-style series browser: a category list, a six-column grid of series, a detail panel
 * with seasons and episodes, and an info overlay. onCreate binds the views and derives the keys
 * and request mode, then either asks the server for series categories or starts CategoryLoader
 * when Channel4.categories already holds data. The static helpers take the activity as an argument
 * and fill categoryNames, install adapters and listeners, and load the shared visibleSeries vector
 * that seriesAdapter renders. Selecting a series goes through filterBySearch, showLocalDetails and
 * bindInfoPanel, and opening one sends get_series_info. State is shared through public fields,
 * AppData and the statics of M3uTvSeriesDetailActivity, which the listener and runnable classes
 * read and write through the activity reference.
 */
package com.torlarex.f2classic;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.bumptech.glide.a;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.poovam.pinedittextfield.SquarePinField;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import app.core.AacConfigParser;
import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BackPressHandler;
import app.core.BackdropLoadListener;
import app.core.CategoryClickListener;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Channel4;
import app.core.Checks;
import app.core.CipherUtil;
import app.core.CipherUtils;
import app.core.ConfigRequest;
import app.core.ContentListAdapter;
import app.core.ContentSectionAdapter;
import app.core.DateUtils2;
import app.core.DetailRefreshRunnable;
import app.core.DismissListener;
import app.core.DrawableUtils;
import app.core.Encoder;
import app.core.EpisodeGroup;
import app.core.EpisodeInfo2;
import app.core.FocusChangeListener;
import app.core.GroupPrefsStore;
import app.core.HistoryDatabase;
import app.core.ItemList;
import app.core.ItemSelectedDispatcher;
import app.core.KeyValueCache;
import app.core.MainController;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.GridAdapter;
import app.core.PanelAnimationListener;
import app.core.PinKeyboardHelper;
import app.core.PlaybackController;
import app.core.PlaybackState;
import app.core.ProgressCalculator;
import app.core.PushChannel;
import app.core.PushClient;
import app.core.PushOptions;
import app.core.TextUpdateListener;
import app.core.ResponseHandler3;
import app.core.ActivityTracker;
import app.core.SearchTextWatcher;
import app.core.SeasonEntry;
import app.core.SeriesItem;
import app.core.CategoryLoader;
import app.core.TvSeriesAnimationListener;
import app.core.TvSeriesClickListener;
import app.core.TvSeriesKeyListener;
import app.core.SeriesRequest;
import app.core.TvSeriesResponseListener;
import app.core.TvSeriesRunnable;
import app.core.cd;
import app.core.d40;
import app.core.k22;
import app.core.np1;
import app.core.y12;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class TvSeriesOneActivity extends LeanbackActivity implements MainMenuDismissListener, MenuCloseListener {
    /**
     * Assigned 0 in the static initializer below and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;
    public GifImageView infoTextPlaceholder5;
    public ImageView logoTopDetailImage;
    public ImageView posterSampleImage;
    /**
     * Form fields for the get_series_categories request that onCreate builds: the credentials plus
     * the action name.
     */
    public HashMap<String, String> bodyParams;
    public GifImageView infoTextPlaceholder6;
    public RelativeLayout noFavouritesLayout;
    public long lastActionTime;
    public GifImageView infoTextPlaceholder7;
    public RelativeLayout noHistoryLayout;
    public boolean pendingRefresh;
    public GifImageView infoTextPlaceholder8;
    public LinearLayout textAreaLayout;
    public ImageView logoInfoImage;
    public TextView releaseText;
    /**
     * Set to false at the end of onCreate and to true in onDestroy, so code holding the activity
     * can tell whether the screen has been torn down.
     */
    public boolean alreadyFinished;
    public ImageView imdbLogoInfo;
    public TextView genreDetailText;
    public TextView addedTopInfoText;
    public TextView taglineDetailText;
    /**
     * Watched-series store created in setupAfterLoad; recordWatched adds playlist-prefixed series
     * ids to it.
     */
    public HistoryDatabase watchHistory;
    public TextView genreTopInfoText;
    public TextView imdDetailText;
    /**
     * Remote-text push connection. It stays null until the first subscribeRemoteText call and is
     * disconnected in onDestroy.
     */
    public PushClient pushClient;
    public TextView categoryInfoText;
    public TextView nameTopDetailText;
    /**
     * Per-series resume store; copySeriesToDetail reads the last episode and season keys from it
     * by series name.
     */
    public PlaybackState playbackState;
    public TextView taglineTopInfoText;
    public TextView descriptionDetailText;
    public ImageView logo1InfoImage;
    public TextView nameInfoText;
    /**
     * False until the first selectCategory call. That first call only records the index; only
     * later calls hide the grid and post a reload.
     */
    public boolean categorySelectedOnce;
    public ImageView logo2InfoImage;
    public TextView descriptionInfoText;
    public ProgressCalculator progressCalculator;
    public ImageView logo3InfoImage;
    public TextView imdInfoText;
    /**
     * Fields for the get_series_info request, rebuilt by requestSeriesEpisodes on each call.
     * requestSeriesInfo may pass them through AppUtils.encodeParams when requestMode is 0.
     */
    public HashMap<String, String> requestParams;
    public ImageView logo1Image;
    public TextView castInfoText;
    public TextView countText;
    public ImageView logo2Image;
    public TextView directorInfoText;
    public TextView noSearchFoundText;
    public ImageView logo3Image;
    public ImageView searchSampleImage;
    public long lastTimeMs;
    public ListView categoryList;
    public boolean infoRequested;
    public boolean seasonsLoaded;
    /**
     * Read from the USE_UTF_8_FORMAT preference in onCreate and otherwise left to the code that
     * holds this activity.
     */
    public boolean utf8Format;
    public VerticalGridView channelGrid;
    /**
     * Set in onCreate to CategoryRegistry.verificationId, or to an empty string when that id is
     * null.
     */
    public String macCodeMenu;
    public ListView seasonsList;
    public LinearLayout mainLayout;
    public GridView episodesGrid;
    /**
     * Key for decryptPayload. It is derived in onCreate from encodedSecret and secretKey and stays
     * null if that derivation throws, in which case decryptPayload returns null.
     */
    public String decryptionKey;
    public ImageView gradientImage;
    public ContentListAdapter episodesAdapter;
    /**
     * Key for encryptPayload and for the request signature in sendSignedRequest, copied from
     * HomeActivity.sessionKey in onCreate.
     */
    public String encryptionKey;
    /**
     * The series the detail and info panels describe. filterVisibleSeries sets it to the first
     * match, and most detail methods dereference it without a null check and depend on their catch
     * blocks.
     */
    public SeriesItem currentSeries;
    public String lastQuery;
    public String macAddress;
    public GifImageView categoryGif1;
    public GifImageView categoryGif2;
    /**
     * Request body built by sendDeviceInfo, holding one entry named appdata with the XOR-encrypted
     * JSON payload.
     */
    public HashMap<String, String> body;
    public RelativeLayout mainMenuLayout;
    public GifImageView categoryGif3;
    /**
     * Device description built by sendDeviceInfo as appLabel, SDK level, a fixed marker, model and
     * verification id joined by underscores.
     */
    public String deviceInfo;
    public HorizontalGridView bottomGrid;
    public GifImageView categoryGif4;
    public boolean seriesLoaded;
    public ImageView brandImage;
    public GifImageView categoryGif5;
    public PlaybackController mainMenu;
    public TextView longPressHint;
    public GifImageView categoryGif6;
    public GifImageView categoryGif7;
    public GifImageView categoryGif8;
    /**
     * First MAC address with colons replaced by spaces, set in setupAfterLoad and appended to the
     * region lookup request.
     */
    public String deviceMac;
    public GifImageView posterGif1;
    public GifImageView posterGif2;
    public boolean resumed;
    /**
     * Release date text cached by showLocalDetails. bindInfoPanel shows its first four characters
     * unless it equals the no_information string.
     */
    public String releaseYear;
    public GifImageView posterGif3;
    /**
     * Plot text cached by showLocalDetails. It is only refilled from currentSeries while it is
     * empty, and bindInfoPanel copies it into the info panel.
     */
    public String plotSummary;
    public GifImageView posterGif4;
    public RelativeLayout detailLayout;
    /**
     * Tagline text. filterBySearch clears it before each lookup, and bindInfoPanel shows it only
     * when it is non-empty and not the literal "null".
     */
    public String tagline;
    public GifImageView posterGif5;
    public GifImageView posterGif6;
    /**
     * The on-screen search keyboard dialog. Each showSearchKeyboard call replaces it, and
     * goBackFromSeries dismisses it when it is showing.
     */
    public Dialog keyboardDialog;
    public GifImageView posterGif7;
    public EditText searchEdit;
    public GifImageView posterGif8;
    public LinearLayout topLayout;
    public ImageView backgroundImage;
    public GifImageView posterGif9;
    public ImageView foregroundImage;
    public GifImageView posterGif10;
    public LinearLayout textAreaInfoLayout;
    public RelativeLayout infoLayout;
    public LinearLayout categoryLoadingLayout;
    public LinearLayout castDirectorLayout;
    public LinearLayout posterLoadingLayout1;
    public GifImageView textPlaceholder1;
    public LinearLayout posterLoadingLayout2;
    public GifImageView textPlaceholder2;
    public ContentSectionAdapter seriesAdapter;
    /**
     * Derived from the display metrics in onCreate. On large screens, grid selections are restored
     * with a scroll extra of 0 instead of 255.
     */
    public boolean isLargeScreen;
    public GifImageView textPlaceholder3;
    /**
     * Request queue created on first use by fetchSeriesDetails, filterBySearch or fetchRegionInfo
     * through np1.s(this), then reused by all three.
     */
    public k22 requestQueue;
    public TextView progressText;
    public GifImageView textPlaceholder4;
    public DateUtils2 dateUtils;
    public ProgressBar progressBar;
    public GifImageView textPlaceholder5;
    public RelativeLayout contentLayout;
    public DisplayMetrics metrics;
    public GifImageView infoTextPlaceholder1;
    public ImageView sampleImage;
    public GifImageView infoTextPlaceholder2;
    /**
     * Category label used for the adult check in toggleFavourite and filterVisibleSeries; onCreate
     * starts it at the Newly Added label.
     */
    public String selectedCategory;
    /**
     * Uptime stamp written by selectCategory each time a later category selection is handled.
     */
    public long lastEventTime;
    public GifImageView infoTextPlaceholder3;
    public LinearLayout fullLayout;
    /**
     * Cleared by selectCategory before it posts categoryLoadRunnable.
     */
    public boolean gridPrepared;
    public GifImageView infoTextPlaceholder4;
    /**
     * Every series category name from the server, in source order. buildCategoryList merges it
     * with the saved order.
     */
    public final Vector<String> allCategories = new Vector<>();
    /**
     * Built with argument 10 at construction time and not referenced elsewhere in this class.
     */
    public final MainController defaultController = new MainController(10);
    /**
     * Series ids of the current playlist's favourites whose entries still exist in
     * SeriesItem.byId. setupAfterLoad and reloadFavourites rebuild it.
     */
    public final Vector<String> favouriteIds = new Vector<>();
    /**
     * Backing list of the series grid. The load methods append to it and seriesAdapter.refreshAll
     * redraws the grid, so callers clear it first whenever a fresh list is wanted.
     */
    public final Vector<SeriesItem> visibleSeries = new Vector<>();
    /**
     * Favourites store, created in setupAfterLoad. Keys are the playlist name followed by the
     * series id, so the same id in two playlists gives two keys.
     */
    public MainController favourites = null;
    public KeyValueCache keyValueCache = null;
    /**
     * Gate for adult categories. While true, loadSeriesForCategory shows the PIN dialog instead of
     * listing an adult category; non-adult loads set it back to true.
     */
    public boolean listReady = true;
    /**
     * Network logo URLs for the info panel. An empty value makes bindInfoPanel show the unnamed
     * placeholder drawable instead.
     */
    public String logo1Url = "";
    public String logo2Url = "";
    public String logo3Url = "";
    /**
     * Cleared by refreshSeries. When it is non-empty on return from request 99, searchRunnable is
     * rescheduled.
     */
    public final ArrayList pendingResults = new ArrayList<>();
    /**
     * Holds the same pattern that loadNewlyAdded passes to DateFormat, so the two date strings it
     * compares have one layout.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Labels the category list shows. buildCategoryList puts Newly Added, my_collection and
     * history at indexes 0, 1 and 2, and selectedCategoryIndex checks depend on that layout.
     */
    public final Vector<String> categoryNames = new Vector<>();
    /**
     * Adult category names that buildCategoryList keeps out of the ordered list and saves after
     * it, so they always come last.
     */
    public final Vector<String> adultCategories = new Vector<>();
    /**
     * Cleared by hideDetailPanels. The repeat event in handleSelectionEvent looks up its last
     * entry.
     */
    public final ArrayList<String> playHistory = new ArrayList<>();
    /**
     * True while the detail panel is open (set by showSeriesDetails) and cleared by selectCategory
     * and showCategoryPanel. It blocks catselection lookups and turns on the down-key throttle in
     * onKeyDown.
     */
    public boolean searchFocused = false;
    /**
     * TMDB id of the current series, copied from currentSeries by filterBySearch. An empty value
     * makes fetchSeriesDetails send nothing.
     */
    public String tmdbId = "";
    public boolean detailMode = false;
    /**
     * Set to true when the info overlay opens and to false when toggleInfoPanel closes it.
     */
    public boolean infoShown = true;
    /**
     * Set to true whenever a panel transition or rebind starts; code outside this class reads and
     * clears it.
     */
    public boolean panelBusy = false;
    /**
     * Grid position restored when leaving the detail panel or editing favourites. selectCategory
     * resets it to -1.
     */
    public int savedSelection = 0;
    /**
     * Language/region code appended to the TMDB and metadata URLs. It is loaded from preferences
     * or filled by the region lookup reply.
     */
    public String isoCode = "";
    /**
     * While true, onBackPressed ignores the back key. showCategoryPanel sets it and clears it
     * again only if starting the animation throws.
     */
    public boolean transitionRunning = false;
    /**
     * Guards fadeOutDetails so the fade runs only once until showLocalDetails or hideDetailPanels
     * clears the flag.
     */
    public boolean infoAnimating = false;
    /**
     * Handler whose callbacks toggleInfoPanel and fadeOutDetails remove wholesale, which cancels
     * the delayed logo step that bindInfoPanel posts.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Id of the series opened from the favourites view, recorded by showSeriesDetails.
     */
    public String favouriteSeriesId = "";
    /**
     * Reset to 0 by goBackFromSeries.
     */
    public int detailRequestCount = 0;
    /**
     * lastKeyDownTime and keyRepeatDelay throttle the down key in onKeyDown: one press is accepted
     * per 300 ms of elapsed realtime.
     */
    public long lastKeyDownTime = 0L;
    public int keyRepeatDelay = 300;
    /**
     * Image URL waiting to be shown. When it is non-empty, bindInfoPanel schedules
     * TvSeriesRunnable 4 after 1600 ms; filterBySearch and showLocalDetails clear it.
     */
    public String pendingImageUrl = "";
    /**
     * Backdrop image URL for the current series. When it is empty, showLocalDetails falls back to
     * the try_back drawable instead of calling loadBackdrop.
     */
    public String backdropUrl = "";
    public int failCount = 0;
    /**
     * Cleared by every list-loading helper.
     */
    public boolean categoryView = false;
    public String lastCategory = "";
    public long oldTime = 0L;
    /**
     * 0 when the USE_GET preference is on, otherwise 1. It is passed as the first argument of each
     * SeriesRequest to the playlist server, and mode 0 also sends the parameters through
     * AppUtils.encodeParams.
     */
    public int requestMode = 1;
    /**
     * Marks that detail text is ready. bindInfoPanel fills the info overlay only when it is true,
     * and refreshSeries fetches details directly when it is set.
     */
    public boolean detailsLoaded = false;
    /**
     * True while the grid shows favourites. In that mode toggleFavourite only removes entries and
     * reloadFavourites rebuilds visibleSeries.
     */
    public boolean favouritesMode = false;
    /**
     * "2000" when the verification string built in onCreate matches
     * CategoryRegistry.verificationId, otherwise "9000"; it stays null if that block throws
     * earlier.
     */
    public String rateLimitCode = null;
    /**
     * Index into categoryNames. Values 0 to 2 are the fixed labels, so loadBackdrop and
     * goBackFromSeries branch on 1, 2 and anything greater than 2.
     */
    public int selectedCategoryIndex = 0;
    /**
     * Set just before seriesAdapter.refreshItem so the adapter can tell a single-cell refresh from
     * a full reload.
     */
    public boolean itemRefreshPending = false;
    /**
     * Reset to 0 when searchRunnable is rescheduled after returning from request 99.
     */
    public int retryCount = 0;
    /**
     * Posted 100 ms after a category change in selectCategory.
     */
    public final TvSeriesRunnable categoryLoadRunnable = new TvSeriesRunnable(this, 0);
    public final TvSeriesRunnable refreshRunnable = new TvSeriesRunnable(this, 1);
    /**
     * encodedSecret and secretKey are the two inputs from which onCreate derives decryptionKey via
     * CipherUtil.decrypt.
     */
    public final String encodedSecret;
    public final String secretKey;
    /**
     * The four runnables below and backgroundHandler are created in the constructor.
     * searchRunnable runs on backgroundHandler so it can be cancelled without touching uiHandler
     * callbacks.
     */
    public final TvSeriesRunnable statusRunnable;
    public final TvSeriesRunnable loadDelayedRunnable;
    public final Handler backgroundHandler;
    public final TvSeriesRunnable searchRunnable;
    /**
     * Id of the series whose episodes were last requested, set by requestSeriesEpisodes and read
     * by recordWatched.
     */
    public String currentSeriesId;
    /**
     * Name that copySeriesToDetail looks up in playbackState. showSeriesDetails sets it before
     * that call.
     */
    public String currentSeriesName;
    /**
     * seasonsVector holds SeasonEntry items and episodesVector the EpisodeInfo2 items of the
     * selected season, refilled by selectSeason and onActivityResult.
     */
    public final Vector seasonsVector;
    public final Vector episodesVector;
    /**
     * False until the first selectSeason call, so the first season shown keeps the episode grid's
     * existing selection; later season changes reset it to 0.
     */
    public boolean seasonSelected;
    /**
     * First MAC address, sent as active_macid in the sendDeviceInfo payload.
     */
    public String activeMacId;
    /** Set from the app-data reply; while set, a series cannot be opened. */
    public boolean alreadyInit;
    public boolean loadingDone;
    public boolean listFocused;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Builds categoryNames for the active playlist. With a saved order and the rearrange flag on,
     * it prunes stale saved names, inserts new ones near their source position, sends adult names
     * to the end and hides locked entries. Otherwise it rebuilds the store as the my_all label
     * plus allCategories. Both paths end by placing the three fixed labels at indexes 0 to 2. Any
     * failure while opening the stores returns early and leaves categoryNames unchanged.
     */
    public static void buildCategoryList(TvSeriesOneActivity activity) {
        GroupPrefsStore prefsStore;
        Vector<String> savedOrder;
        Vector<String> lockedEntries;
        boolean rearranged;
        try {
            CategoryStore categoryStore = new CategoryStore(activity, 1);
            prefsStore = new GroupPrefsStore(activity, 0);
            savedOrder = prefsStore.loadOrder(AppConfig.activePlaylistName);
            // Locked entries are stored as playlist name followed by category name, which is why
            // the removal loop below strips that prefix.
            lockedEntries = categoryStore.readTable("seriesptable");
            rearranged = false;
            try {
                // The flag key is the playlist name plus m3u_series. A failed read leaves the flag
                // false, so the default rebuild branch runs.
                rearranged = activity.getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE)
                        .getBoolean(AppConfig.activePlaylistName + "m3u_series", false);
            } catch (Exception ignored) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        Vector<String> allCategories = activity.allCategories;
        Vector<String> categoryNames = activity.categoryNames;
        try {
            if (!savedOrder.isEmpty() && rearranged) {
                Vector<String> adultCategories = activity.adultCategories;
                adultCategories.clear();
                categoryNames.clear();
                for (String name : savedOrder) {
                    // A saved name is kept if it is still a real category, is locked for this
                    // playlist, or is the my_all label; any other saved name is removed from the
                    // store.
                    if (!allCategories.contains(name) && !lockedEntries.contains(AppConfig.activePlaylistName + name)
                            && !name.equals(activity.getResources().getString(R.string.my_all))) {
                        prefsStore.remove(name, AppConfig.activePlaylistName);
                    }
                }
                // The order is reloaded so savedOrder reflects the removals just made before new
                // names are merged in.
                savedOrder.clear();
                savedOrder.addAll(prefsStore.loadOrder(AppConfig.activePlaylistName));
                // The store is emptied here and refilled by the two saveAll calls below: regular
                // order first, then adult names.
                prefsStore.clear(AppConfig.activePlaylistName);
                // Names missing from the saved order are inserted at their index in allCategories.
                // Example: saved [A, C] and source [A, B, C] yields [A, B, C], because B goes in
                // at index 1.
                for (int i = 0; i < allCategories.size(); i++) {
                    String name = allCategories.get(i);
                    if (!savedOrder.contains(name)) {
                        if (activity.isAdultContent(name)) {
                            // adult categories are always appended after the others
                            adultCategories.add(name);
                        } else {
                            try {
                                // Vector.add(index, e) throws when index is past the current size,
                                // for example when the saved order is much shorter than the source
                                // list; the name is then appended instead.
                                savedOrder.add(i, name);
                            } catch (Exception ex) {
                                savedOrder.add(name);
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                prefsStore.saveAll(savedOrder, AppConfig.activePlaylistName);
                prefsStore.saveAll(adultCategories, AppConfig.activePlaylistName);
                // The stored order is reloaded as the source of truth, so categoryNames matches
                // exactly what was saved.
                categoryNames.addAll(prefsStore.loadOrder(AppConfig.activePlaylistName));
                try {
                    for (String entry : lockedEntries) {
                        if (entry.startsWith(AppConfig.activePlaylistName)) {
                            // The playlist prefix is stripped to recover the category name.
                            // Example: playlist P and locked entry PKids hides Kids from the list.
                            categoryNames.remove(entry.substring(AppConfig.activePlaylistName.length()));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Default path: the store is reset to my_all followed by every category in source
                // order, so earlier customisations of this playlist are dropped.
                categoryNames.clear();
                prefsStore.clear(AppConfig.activePlaylistName);
                prefsStore.addEntry(activity.getResources().getString(R.string.my_all), AppConfig.activePlaylistName);
                prefsStore.saveAll(allCategories, AppConfig.activePlaylistName);
                // my_all is placed first here and ends up at index 3 once the three fixed labels
                // are inserted ahead of it.
                categoryNames.add(0, activity.getResources().getString(R.string.my_all));
                categoryNames.addAll(allCategories);
            }
            // After these inserts, index 0 is Newly Added, 1 my_collection and 2 history.
            // goBackFromSeries shows the search box only above index 2 and the long-press hint
            // only at 2.
            categoryNames.add(0, activity.getResources().getString(R.string.Newly_Added_String));
            categoryNames.add(1, activity.getResources().getString(R.string.my_collection));
            categoryNames.add(2, activity.getResources().getString(R.string.history));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prepares the screen: clears loading animations, sets the window to full screen, hides the
     * action bar, then creates the favourites, history, cache and playback stores. It then
     * rebuilds favouriteIds, installs the category adapter and listeners, starts two delayed
     * runnables, the region lookup and the activity tracker, and hides the progress bar. If the
     * first block throws, it hides progress and returns before any adapter is installed.
     */
    public static void setupAfterLoad(TvSeriesOneActivity activity) {
        try {
            activity.clearCategoryGifs();
            activity.clearPosterGifs();
            // Flag 128 keeps the screen on and 1024 makes the window full screen
            // (WindowManager.LayoutParams values).
            activity.getWindow().addFlags(128);
            activity.getWindow().addFlags(1024);
            activity.getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            HomeActivity.applyDisplaySettings(activity);
            // Mode 2 is SOFT_INPUT_STATE_HIDDEN, so the system keyboard does not open when focus
            // lands on the search box.
            activity.getWindow().setSoftInputMode(2);
            activity.favourites = new MainController(activity);
            activity.watchHistory = new HistoryDatabase(activity);
            activity.keyValueCache = new KeyValueCache(activity, 1);
            activity.playbackState = new PlaybackState(activity, 4);
        } catch (Exception ex) {
            activity.hideProgress();
            ex.printStackTrace();
            return;
        }
        // Only favourites of the active playlist count. Example: with playlist P, key P123 looks
        // up id 123 in SeriesItem.byId, and ids no longer present are skipped.
        Vector<String> favouriteIds = activity.favouriteIds;
        try {
            favouriteIds.clear();
            for (String key : (Vector<String>) activity.favourites.getFavourites()) {
                try {
                    if (key.startsWith(AppConfig.activePlaylistName)) {
                        HashMap map = SeriesItem.byId;
                        if (map.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                            favouriteIds.add(((SeriesItem) map.get(key.substring(AppConfig.activePlaylistName.length()))).seriesId);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // The list starts on index 0, the Newly Added label, which matches the initial
            // selectedCategory set in onCreate.
            BaseAdapter adapter = new GridAdapter(activity, activity, activity.categoryNames, 9);
            activity.categoryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            activity.categoryList.requestFocus();
            activity.categoryList.setSelection(0);
            // One ContentSectionAdapter instance is kept in seriesAdapter and reused.
            // toggleFavourite and goBackFromSeries refresh it rather than creating a new one.
            ContentSectionAdapter sectionAdapter = activity.seriesAdapter = new ContentSectionAdapter(activity, 2);
            activity.channelGrid.setAdapter(sectionAdapter);
            activity.channelGrid.invalidate();
            try {
                activity.categoryList.setOnItemSelectedListener(new ItemSelectedDispatcher(19, activity));
                activity.categoryList.setOnItemClickListener(new CategoryClickListener(2, activity));
                activity.categoryList.setOnKeyListener(new TvSeriesKeyListener(activity, 0));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            new Handler().postDelayed(new TvSeriesRunnable(activity, 10), 1500L);
            try {
                String[] macs = AacConfigParser.getMacAddresses(activity);
                // Colons become spaces here. fetchRegionInfo, called next, appends this value to
                // its query, so it has to be set first.
                activity.deviceMac = (macs.length > 1 ? macs[0] : macs[0]).replace(":", " ");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            activity.fetchRegionInfo();
            try {
                new Handler().postDelayed(new TvSeriesRunnable(activity, 5), 8000L);
                new ActivityTracker(activity, "TvSeriesOneActivity").start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Progress is briefly set to 100 before hideProgress hides the bar and resets it to 0
            // for the next use.
            activity.updateProgress(100);
            activity.hideProgress();
        } catch (Exception ex) {
            activity.hideProgress();
            ex.printStackTrace();
        }
    }

    /**
     * Appends every series from AppData.allSeries to visibleSeries and shows the grid at position
     * 0, with the search box visible but disabled. It never clears visibleSeries, so the caller
     * must empty it first; a null list leaves the grid untouched.
     */
    public static void loadAllSeries(TvSeriesOneActivity activity) {
        try {
            activity.categoryView = false;
            activity.favouritesMode = false;
            activity.searchEdit.setVisibility(View.VISIBLE);
            activity.searchEdit.setEnabled(false);
            ItemList itemList = AppData.allSeries;
            if (itemList != null) {
                if (!activity.listReady) {
                    activity.listReady = true;
                }
                activity.visibleSeries.addAll(itemList.getItems());
                activity.seriesAdapter.refreshAll();
                activity.channelGrid.setSelectedPosition(0);
                activity.channelGrid.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the category at selectedCategoryIndex and appends its series to visibleSeries. An
     * adult category is listed directly only while listReady is false; otherwise its title is
     * cleared and showPinDialog is shown, and nothing is added. A label with no matching category
     * returns early.
     */
    public static void loadSeriesForCategory(TvSeriesOneActivity activity) {
        Channel4 category;
        boolean adult;
        try {
            activity.categoryView = false;
            activity.favouritesMode = false;
            activity.searchEdit.setVisibility(View.VISIBLE);
            activity.searchEdit.setEnabled(false);
            category = AppData.getSeriesCategory(activity.categoryNames.get(activity.selectedCategoryIndex));
            if (category == null) {
                return;
            }
            adult = activity.isAdultContent(category.name);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        Vector<SeriesItem> visibleSeries = activity.visibleSeries;
        ItemList series = category.items;
        try {
            if (adult) {
                if (activity.listReady) {
                    // The background and the title are reset so no previous series shows behind
                    // the PIN dialog.
                    a.c(activity).d(activity).n(R.drawable.try_back).g().z(activity.backgroundImage);
                    activity.nameTopDetailText.setText("");
                    activity.showPinDialog(category);
                    return;
                }
                visibleSeries.addAll(series.getItems());
                activity.seriesAdapter.refreshAll();
            } else {
                // Opening any non-adult category re-arms the PIN gate for the next adult one.
                if (!activity.listReady) {
                    activity.listReady = true;
                }
                visibleSeries.addAll(series.getItems());
                activity.seriesAdapter.refreshAll();
            }
            activity.channelGrid.setSelectedPosition(0);
            activity.channelGrid.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ends a detail load without remote data. It clears playHistory, rebinds the info overlay if
     * it is open, hides the five detail placeholders, clears infoAnimating so fadeOutDetails can
     * run again, and posts DetailRefreshRunnable after 100 ms, matching the tail of
     * showLocalDetails.
     */
    public static void hideDetailPanels(TvSeriesOneActivity activity) {
        try {
            activity.playHistory.clear();
            activity.detailsLoaded = true;
            if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                activity.panelBusy = true;
                activity.bindInfoPanel();
            }
            activity.infoAnimating = false;
            activity.textPlaceholder1.setVisibility(View.GONE);
            activity.textPlaceholder2.setVisibility(View.GONE);
            activity.textPlaceholder3.setVisibility(View.GONE);
            activity.textPlaceholder4.setVisibility(View.GONE);
            activity.textPlaceholder5.setVisibility(View.GONE);
            new Handler().postDelayed(new DetailRefreshRunnable(activity), 100L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads episodes as an array of arrays: each inner array becomes one EpisodeGroup stored
     * through AppData.putSeason. Example: [[e1, e2], [e3]] stores "1" with count 2 and "2" with
     * count 1. An empty outer array stores nothing, and a parse error part way through keeps the
     * seasons already stored.
     */
    public static void parseEpisodes(TvSeriesOneActivity activity, JSONObject response) {
        try {
            JSONArray seasons = response.getJSONArray("episodes");
            if (seasons.length() > 0) {
                int index = 0;
                while (index < seasons.length()) {
                    JSONArray episodes = seasons.getJSONArray(index);
                    EpisodeGroup group = new EpisodeGroup();
                    for (int i = 0; i < episodes.length(); i++) {
                        EpisodeInfo2 episode = EpisodeInfo2.fromJson(episodes.getJSONObject(i));
                        group.episodes.add(episode);
                    }
                    // Both branches give count the inner array's length, so an empty season is
                    // still stored, with count 0.
                    if (episodes.length() > 0) {
                        group.count = episodes.length();
                    } else {
                        group.count = 0;
                    }
                    index++;
                    // seasons are stored under their 1-based number
                    AppData.putSeason(String.valueOf(index), group);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the season at position index current. It writes seasonIndex and selectedSeason into
     * M3uTvSeriesDetailActivity, refills episodesVector from AppData.seasons and notifies the
     * episode adapter. A missing group throws after the clear and leaves the episode list empty.
     * Only calls after the first one move the episode grid back to its first item.
     */
    public static void selectSeason(TvSeriesOneActivity activity, int index) {
        try {
            M3uTvSeriesDetailActivity.seasonIndex = index;
            M3uTvSeriesDetailActivity.selectedSeason = ((SeasonEntry) activity.seasonsVector.get(index)).number;
            Vector episodes = activity.episodesVector;
            episodes.clear();
            EpisodeGroup group = (EpisodeGroup) AppData.seasons.get(M3uTvSeriesDetailActivity.selectedSeason);
            for (int i = 0; i < group.episodes.size(); i++) {
                episodes.add((EpisodeInfo2) group.episodes.get(i));
            }
            BaseAdapter adapter = activity.episodesAdapter;
            if (adapter != null && activity.episodesGrid != null) {
                adapter.notifyDataSetChanged();
                if (activity.seasonSelected) {
                    activity.episodesGrid.setSelection(0);
                }
            }
            activity.seasonSelected = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the current series to the watch history at most once per playlist. The key is playlist
     * name plus currentSeriesId, and the contains check skips duplicates.
     */
    public static void recordWatched(TvSeriesOneActivity activity) {
        try {
            HistoryDatabase history = activity.watchHistory;
            if (history != null && !history.getAll().contains(AppConfig.activePlaylistName + activity.currentSeriesId)) {
                activity.watchHistory.add(AppConfig.activePlaylistName + activity.currentSeriesId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Outside favourites mode it toggles the selected series: adult categories are refused with a
     * toast, otherwise the playlist-prefixed id is added or removed and the cell is redrawn. In
     * favourites mode it only removes, rebuilds the grid from the reloaded list and restores
     * savedSelection. An emptied favourites view switches to the no-favourites layout and reopens
     * the category panel. Nothing happens when the grid, the current series or the selected
     * category is null.
     */
    public static void toggleFavourite(TvSeriesOneActivity activity) {
        try {
            VerticalGridView grid = activity.channelGrid;
            String selectedCategory = activity.selectedCategory;
            if (grid != null && activity.currentSeries != null && selectedCategory != null) {
                try {
                    if (!activity.favouritesMode) {
                        if (activity.isAdultContent(selectedCategory)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MainController favourites = activity.favourites;
                        if (favourites != null) {
                            String message;
                            if (favourites.getFavourites().contains(AppConfig.activePlaylistName + activity.currentSeries.seriesId)) {
                                activity.favourites.removeFavourite(AppConfig.activePlaylistName + activity.currentSeries.seriesId);
                                message = activity.getResources().getString(R.string.removed_from_favourites);
                            } else {
                                activity.favourites.addFavourite(AppConfig.activePlaylistName + activity.currentSeries.seriesId);
                                message = activity.getResources().getString(R.string.added_to_favourites);
                            }
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            // Reloading keeps favouriteIds in step, so the refreshed cell can show
                            // its new favourite state.
                            activity.reloadFavourites();
                            ContentSectionAdapter adapter = activity.seriesAdapter;
                            if (adapter != null) {
                                activity.itemRefreshPending = true;
                                adapter.refreshItem(activity.channelGrid.getSelectedPosition());
                            }
                        }
                    } else if (activity.favourites != null) {
                        if (grid.getSelectedPosition() != -1) {
                            activity.channelGrid.getSelectedPosition();
                        }
                        activity.favourites.removeFavourite(AppConfig.activePlaylistName + activity.currentSeries.seriesId);
                        activity.reloadFavourites();
                        activity.channelGrid.setAdapter(activity.seriesAdapter);
                        activity.seriesAdapter.refreshAll();
                        activity.channelGrid.invalidate();
                        Vector<SeriesItem> visibleSeries = activity.visibleSeries;
                        if (!visibleSeries.isEmpty()) {
                            activity.channelGrid.setSelectedPosition(activity.savedSelection);
                            activity.channelGrid.requestFocus();
                        }
                        if (!visibleSeries.isEmpty()) {
                            // This picks the scroll extra for the restored row. The first row, the
                            // last partial row, a row count divisible by 6, or a large screen use
                            // 0; other rows use 255. Example: 20 items with position 17 gives
                            // 20-17+1=4, which is more than 20%6=2, so 255 is used; position 19
                            // gives 2, so 0 is used.
                            if (activity.channelGrid.getSelectedPosition() + 1 == 0 ? activity.isLargeScreen
                                    : activity.channelGrid.getSelectedPosition() <= 5
                                    || visibleSeries.size() - activity.channelGrid.getSelectedPosition() + 1 <= visibleSeries.size() % 6
                                    || visibleSeries.size() % 6 == 0 || activity.isLargeScreen) {
                                VerticalGridView channelGrid = activity.channelGrid;
                                channelGrid.setSelectedPosition(channelGrid.getSelectedPosition(), 0);
                            } else {
                                VerticalGridView channelGrid = activity.channelGrid;
                                channelGrid.setSelectedPosition(channelGrid.getSelectedPosition(), 255);
                            }
                        }
                        // The empty-state layout is only shown when the detail panel is closed, so
                        // removing the last favourite while its detail page is open does not
                        // replace the page.
                        if (visibleSeries.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            a.c(activity).d(activity).n(R.drawable.try_back).g().z(activity.backgroundImage);
                            activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryPanel();
                            activity.countText.setText("0/0");
                        }
                        Toast.makeText(activity.getBaseContext(),
                                activity.getResources().getString(R.string.removed_from_favourites),
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            activity.detailLayout.getVisibility();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists only the series added in the last six days. It hides the search box, then walks
     * AppData.allSeries, skipping entries whose added value is null or not a number. If nothing
     * qualifies, noHistoryLayout is shown and the main layout is hidden.
     */
    public static void loadNewlyAdded(TvSeriesOneActivity activity) {
        Calendar now;
        Calendar addedAt;
        Iterator iterator;
        try {
            activity.categoryView = false;
            activity.favouritesMode = false;
            activity.searchEdit.setEnabled(false);
            activity.searchEdit.setVisibility(View.GONE);
            activity.logoTopDetailImage.setVisibility(View.INVISIBLE);
            ItemList itemList = AppData.allSeries;
            if (itemList == null) {
                return;
            }
            if (!activity.listReady) {
                activity.listReady = true;
            }
            Locale locale = Locale.ENGLISH;
            // now and addedAt share the English locale so both format to the same digits and the
            // day difference is computed on matching strings.
            now = Calendar.getInstance(locale);
            addedAt = Calendar.getInstance(locale);
            iterator = itemList.getItems().iterator();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            Vector<SeriesItem> visibleSeries = activity.visibleSeries;
            while (iterator.hasNext()) {
                SeriesItem series = (SeriesItem) iterator.next();
                if (series.added == null) {
                    continue;
                }
                SimpleDateFormat format = activity.dateFormat;
                String today = format.format(now.getTime());
                try {
                    // added holds seconds, so it is multiplied by 1000 for the millisecond
                    // calendar. A non-numeric value skips the series instead of stopping the scan.
                    addedAt.setTimeInMillis(Long.parseLong(series.added) * 1000L);
                } catch (NumberFormatException e) {
                    continue;
                }
                String addedDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", addedAt).toString();
                // only series added within the last six days are listed
                if (DateUtils2.daysBetween(addedDate, today, format) < 6L) {
                    visibleSeries.add(series);
                }
            }
            activity.seriesAdapter.refreshAll();
            activity.channelGrid.setSelectedPosition(0);
            activity.channelGrid.setVisibility(View.VISIBLE);
            if (visibleSeries.isEmpty()) {
                a.c(activity).d(activity).n(R.drawable.try_back).g().z(activity.backgroundImage);
                activity.noHistoryLayout.setVisibility(View.VISIBLE);
                activity.noFavouritesLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records the chosen category and resets the saved grid position and the search text. From the
     * second call on, it hides the grid and fades out the details. When sampleImage is already
     * visible it does not post another load; otherwise it posts categoryLoadRunnable after 100 ms
     * and shows sampleImage.
     */
    public static void selectCategory(TvSeriesOneActivity activity, int categoryIndex) {
        try {
            activity.selectedCategoryIndex = categoryIndex;
            activity.savedSelection = -1;
            // A previous empty favourites, history or search result may have hidden the main
            // layout, so it is restored before the new category loads.
            if (activity.mainLayout.getVisibility() == View.GONE) {
                activity.noFavouritesLayout.setVisibility(View.GONE);
                activity.noHistoryLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
            }
            activity.searchEdit.setText("");
            activity.searchFocused = false;
            if (activity.categorySelectedOnce) {
                activity.channelGrid.setVisibility(View.GONE);
                if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                    if (!activity.infoAnimating) {
                        activity.fadeOutDetails();
                    }
                    activity.lastEventTime = SystemClock.uptimeMillis();
                } else {
                    activity.savedSelection = -1;
                    activity.gridPrepared = false;
                    activity.fadeOutDetails();
                    new Handler().postDelayed(activity.categoryLoadRunnable, 100L);
                    activity.lastEventTime = SystemClock.uptimeMillis();
                    activity.sampleImage.setVisibility(View.VISIBLE);
                }
            }
            activity.categorySelectedOnce = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches the selection events. catselection is ignored while the detail panel holds focus;
     * otherwise it shows the title and looks the series up. direct looks it up unconditionally,
     * and repeat looks up the last entry of playHistory. Unknown events, or no current series, do
     * nothing.
     */
    public final void handleSelectionEvent(String event) {
        try {
            if (currentSeries == null) {
                return;
            }
            if (event.equals("catselection")) {
                if (searchFocused) {
                    return;
                }
                panelBusy = true;
                nameTopDetailText.setVisibility(View.VISIBLE);
                nameTopDetailText.setText(currentSeries.name);
                filterBySearch(AppConfig.metadataUrl, currentSeries.name);
                return;
            }
            if (event.equals("direct")) {
                filterBySearch(AppConfig.metadataUrl, currentSeries.name);
                return;
            }
            if (!event.equals("repeat")) {
                return;
            }
            if (!playHistory.isEmpty()) {
                filterBySearch(AppConfig.metadataUrl, playHistory.get(playHistory.size() - 1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restarts the detail lookup. It fetches TMDB details immediately when a TMDB id is known or
     * details are already loaded, otherwise it waits 500 ms through loadDelayedRunnable. Because
     * fetchSeriesDetails sends nothing without an id, the detailsLoaded path with an empty id
     * sends no request.
     */
    public final void refreshSeries() {
        try {
            pendingResults.clear();
            String seriesId = currentSeries.seriesId;
            String tmdbId = this.tmdbId;
            if (tmdbId != null && !tmdbId.equals("") || detailsLoaded) {
                fetchSeriesDetails();
            } else {
                new Handler().postDelayed(loadDelayedRunnable, 500L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only when the device calendar says it is Wednesday. It builds a JSON payload of MAC
     * ids, device description and the isNormal flag, XOR-encrypts it with encryptionKey, stores it
     * as body's appdata entry and passes the endpoint URL to sendSignedRequest. Any exception
     * stops the send silently.
     */
    public final void sendDeviceInfo(boolean isNormal) {
        try {
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                String prefix = String.valueOf("".charAt(1))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(6))
                        + String.valueOf("".charAt(0))
                        + String.valueOf("".charAt(18))
                        + String.valueOf("".charAt(22))
                        + String.valueOf("".charAt(22));
                String suffix = String.valueOf("".charAt(21))
                        + String.valueOf("".charAt(23))
                        + String.valueOf("".charAt(24))
                        + String.valueOf("".charAt(25))
                        + String.valueOf("".charAt(26))
                        + String.valueOf("".charAt(27))
                        + String.valueOf("".charAt(28))
                        + String.valueOf("".charAt(29));
                // Example: label X, SDK 30, model M and verification id V give X_30_fclass26_M_V.
                StringBuilder builder = new StringBuilder().append(AppConfig.appLabel).append("_")
                        .append(Build.VERSION.SDK_INT).append("_fclass26_").append(Build.MODEL).append("_");
                String serial = "";
                try {
                    serial = CategoryRegistry.verificationId;
                } catch (Exception ignored) {
                }
                deviceInfo = builder.append(serial).toString();
                try {
                    String[] macs = AacConfigParser.getMacAddresses(this);
                    activeMacId = macs.length > 1 ? macs[0] : macs[0];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                JSONObject payload = new JSONObject();
                payload.put("active_macid", activeMacId);
                payload.put("device_info", deviceInfo);
                payload.put("isNormal", isNormal);
                try {
                    String[] macIds = AppUtils.getMacAddresses(this);
                    // Each macid field takes the first address from index 8 on, upper-cased. For
                    // an address shaped like aa:bb:cc:dd:ee:ff that is :DD:EE:FF, and all three
                    // fields carry the same value.
                    payload.put("macid", "" + macIds[0].toString().substring(8).toUpperCase());
                    payload.put("macid2", "" + macIds[0].toString().substring(8).toUpperCase());
                    payload.put("macid3", "" + macIds[0].toString().substring(8).toUpperCase());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // encryptPayload returns null when encryptionKey is null, and that null then goes
                // into body unchanged.
                String encryptedBody = encryptPayload(payload.toString());
                body = new HashMap<>();
                body.clear();
                body.put("appdata", encryptedBody);
                sendSignedRequest(prefix + "samplehost" + suffix
                        + Encoder.decode("",
                        "".getBytes()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts body to endpointUrl with a time-based signature. The signature is the URL-safe,
     * unwrapped Base64 of CipherUtils.encrypt applied to encryptionKey + timestamp + macAddress.
     * Example: key k, timestamp 1000 and MAC m give the plaintext k1000m. If signing throws, an
     * empty signature is sent and the request still goes out; replies go to
     * TvSeriesResponseListener variants 9 and 10.
     */
    public final void sendSignedRequest(String endpointUrl) {
        try {
            long timestamp = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String signature;
            try {
                signature = Base64.encodeToString(
                        CipherUtils.encrypt(encryptionKey + timestamp + macAddress, CipherUtils.getKey()).getBytes(),
                        Base64.NO_WRAP | Base64.URL_SAFE);
            } catch (Exception ex) {
                ex.printStackTrace();
                signature = "";
            }
            k22 queue = np1.s(this);
            ApiRequest request = new ConfigRequest(this, 1, endpointUrl, new TvSeriesResponseListener(this, 9),
                    new TvSeriesResponseListener(this, 10), timestamp, signature, 16);
            request.y = new cd(10000, 1);
            request.w = false;
            queue.a(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring test against five markers, so a marker anywhere in the name
     * counts. Example: "Late 18+ Night" is adult and "Family" is not. A null name throws inside
     * the try and yields false.
     */
    public final boolean isAdultContent(String name) {
        try {
            return name.toLowerCase().contains("adults") || name.toLowerCase().contains("adult")
                    || name.toLowerCase().contains("xxx") || name.toLowerCase().contains("18+")
                    || name.toLowerCase().contains("porn");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Requests the TMDB v3 tv record for tmdbId with credits, images and videos appended, limiting
     * video languages to en plus isoCode. Replies go to TvSeriesResponseListener variants 4 and 5.
     * An empty or null id sends nothing.
     */
    public final void fetchSeriesDetails() {
        try {
            String tmdbId = this.tmdbId;
            if (tmdbId != null && !tmdbId.isEmpty()) {
                String url = "https://api.themoviedb.org/3/tv/" + this.tmdbId + "?api_key=" + AppConfig.tmdbApiKey
                        + "&append_to_response=credits,images,videos&include_video_language=en," + isoCode;
                if (requestQueue == null) {
                    requestQueue = np1.s(this);
                }
                ApiRequest request = new ApiRequest(0, url, new TvSeriesResponseListener(this, 4),
                        new TvSeriesResponseListener(this, 5));
                request.y = new cd(6000, 1);
                request.w = false;
                requestQueue.a(request);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts a metadata lookup for the current series. It resets the three logos, clears tagline,
     * backdrop and pending image, then fills the title, rating and genre from currentSeries. Adult
     * categories go straight to showLocalDetails with no request. Otherwise it queues a
     * SeriesRequest whose reply handler keeps the title, and if building the request throws it
     * falls back to showLocalDetails.
     */
    public final void filterBySearch(String baseUrl, String title) {
        String year = "";
        try {
            a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo1Image);
            a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo2Image);
            a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo3Image);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            tagline = "";
            backdropUrl = "";
            pendingImageUrl = "";
            try {
                taglineDetailText.setVisibility(View.INVISIBLE);
                logoTopDetailImage.setVisibility(View.GONE);
                try {
                    if (currentSeries.name != null) {
                        nameTopDetailText.setVisibility(View.VISIBLE);
                        nameTopDetailText.setText(currentSeries.name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    String rating = currentSeries.rating;
                    if (rating != null && !rating.equalsIgnoreCase("")) {
                        imdDetailText.setText(currentSeries.rating);
                    } else {
                        imdDetailText.setText("");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A null genre throws on this call. The inner catch swallows it, so the genre text
                // keeps its previous value while the rest of the lookup continues.
                if (!currentSeries.genre.equalsIgnoreCase("")) {
                    String genre = currentSeries.genre;
                    if (genre != null) {
                        genreDetailText.setText(genre);
                    } else {
                        genreDetailText.setText(getResources().getString(R.string.no_information));
                    }
                } else {
                    genreDetailText.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            SeriesItem series = currentSeries;
            if (series != null) {
                String categoryName = series.categoryName;
                if (categoryName != null && isAdultContent(categoryName)) {
                    showLocalDetails();
                    return;
                }
            }
            String url;
            try {
                SeriesItem current = currentSeries;
                // tmdbId is refreshed here from the series, and refreshSeries and
                // fetchSeriesDetails read this copy later.
                tmdbId = current.tmdbId;
                if (!current.releaseDate.equals("No Information")) {
                    year = currentSeries.releaseDate;
                }
                try {
                    // The URL is baseUrl, the TMDB id, iso_code, year, then the encoded title with
                    // no separator. Example: a releaseDate of "No Information" leaves year empty,
                    // so the title follows &year= directly.
                    url = baseUrl + tmdbId + "&iso_code=" + isoCode + "&year=" + year + ""
                            + URLEncoder.encode(title, StandardCharsets.UTF_8.toString());
                } catch (Exception ex) {
                    url = baseUrl + tmdbId + "&iso_code=" + isoCode + "&year=" + year + "" + URLEncoder.encode(title, "UTF-8");
                }
            } catch (Exception ex) {
                // A null releaseDate or an encoding failure lands here, and the raw, unencoded
                // title is appended to baseUrl.
                url = baseUrl + title;
                ex.printStackTrace();
            }
            if (requestQueue == null) {
                requestQueue = np1.s(this);
            }
            ApiRequest request = new SeriesRequest(this, 0, url, new ResponseHandler3(this, title, 24),
                    new TvSeriesResponseListener(this, 0), 0);
            request.y = new cd(5000, 0);
            request.w = false;
            requestQueue.a(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            showLocalDetails();
        }
    }

    /**
     * Sets isoCode. A non-empty code already stored in preferences is reused with no request;
     * otherwise it asks the region service by deviceMac and handles replies with
     * TvSeriesResponseListener variants 1 and 2. setupAfterLoad calls it after deviceMac is set.
     */
    public final void fetchRegionInfo() {
        try {
            String storedCode = getSharedPreferences("", Context.MODE_PRIVATE).getString("", "");
            if (storedCode != null && !storedCode.isEmpty()) {
                isoCode = storedCode;
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (requestQueue == null) {
                requestQueue = np1.s(this);
            }
            ApiRequest request = new ApiRequest(0, "https://region.example/mdb/api/ip-info?mac=" + deviceMac,
                    new TvSeriesResponseListener(this, 1),
                    new TvSeriesResponseListener(this, 2));
            request.y = new cd(8000, 1);
            request.w = false;
            requestQueue.a(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the last-watched episode and season keys for currentSeriesName into
     * M3uTvSeriesDetailActivity, so currentSeriesName must be set first. Without a playbackState,
     * the previous statics are left as they are.
     */
    public final void copySeriesToDetail() {
        PlaybackState state = playbackState;
        if (state != null) {
            M3uTvSeriesDetailActivity.resumeEpisode = state.getLastEpisodeKey(currentSeriesName);
            M3uTvSeriesDetailActivity.resumeSeason = playbackState.getLastSeasonKey(currentSeriesName);
        }
    }

    /**
     * Sends get_series_info to AppConfig.serverUrl + AppConfig.apiPath using the current
     * requestParams, handling replies with TvSeriesResponseListener variants 7 and 8. The send is
     * outside the try, so a failure propagates to requestSeriesEpisodes, whose catch handles it.
     */
    public final void requestSeriesInfo() {
        try {
            if (requestMode == 0) {
                AppUtils.encodeParams(requestParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        np1.s(this).a(new SeriesRequest(this, requestMode, AppConfig.serverUrl + AppConfig.apiPath,
                new TvSeriesResponseListener(this, 7), new TvSeriesResponseListener(this, 8), 1));
    }

    /**
     * Brings the category list back: it disables the search box, focuses the list and animates
     * longPressHint up 40 px over 500 ms and fullLayout back to x 0 over 360 ms. transitionRunning
     * makes onBackPressed ignore presses meanwhile; it is cleared here only when starting the
     * animations throws.
     */
    public final void showCategoryPanel() {
        try {
            transitionRunning = true;
            searchEdit.setEnabled(false);
            searchFocused = false;
            categoryList.setVisibility(View.VISIBLE);
            categoryList.setEnabled(true);
            categoryList.requestFocus();
            longPressHint.animate().translationY(-40.0F).setDuration(500L).setListener(new PanelAnimationListener(this, 0));
            fullLayout.animate().translationX(0.0F).setDuration(360L).setListener(new PanelAnimationListener(this, 1));
        } catch (Exception ex) {
            transitionRunning = false;
            ex.printStackTrace();
        }
    }

    /**
     * Hides the progress views and resets the value to 0, so the next display starts at 0%.
     */
    public final void hideProgress() {
        try {
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            updateProgress(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the eight category loading drawables and hides their layout. All of it is in one
     * try, so a missing view stops the steps after it.
     */
    public final void clearCategoryGifs() {
        try {
            categoryGif1.setImageDrawable(null);
            categoryGif2.setImageDrawable(null);
            categoryGif3.setImageDrawable(null);
            categoryGif4.setImageDrawable(null);
            categoryGif5.setImageDrawable(null);
            categoryGif6.setImageDrawable(null);
            categoryGif7.setImageDrawable(null);
            categoryGif8.setImageDrawable(null);
            categoryLoadingLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Common target of both menu callbacks. It stops the search box taking focus, hides the menu
     * and brand image, and posts TvSeriesRunnable 2 after 400 ms.
     */
    public final void hideMainMenu() {
        try {
            View searchView = this.searchEdit;
            if (searchView != null) {
                searchView.setFocusable(false);
                this.searchEdit.setEnabled(false);
            }
            panelBusy = true;
            mainMenuLayout.setVisibility(View.GONE);
            brandImage.setVisibility(View.GONE);
            new Handler().postDelayed(new TvSeriesRunnable(this, 2), 400L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Swaps the grid for the detail panel of currentSeries and requests its seasons.
     * currentSeriesName is set before copySeriesToDetail because that lookup is by name.
     * searchFocused is set so catselection events are ignored and the down key is throttled while
     * the panel is open. Both adapters are cleared so the previous series' seasons are not shown
     * before the reply arrives.
     */
    public final void showSeriesDetails() {
        try {
            currentSeriesName = currentSeries.name;
            copySeriesToDetail();
            seasonsList.setVisibility(View.VISIBLE);
            episodesGrid.setVisibility(View.VISIBLE);
            searchEdit.setFocusable(false);
            searchEdit.setEnabled(false);
            searchEdit.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            channelGrid.setVisibility(View.GONE);
            channelGrid.setEnabled(false);
            contentLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            detailMode = true;
            searchFocused = true;
            backgroundImage.setVisibility(View.VISIBLE);
            foregroundImage.setVisibility(View.GONE);
            longPressHint.setVisibility(View.GONE);
            if (favouritesMode) {
                favouriteSeriesId = currentSeries.seriesId;
            }
            seasonsList.setAdapter(null);
            episodesGrid.setAdapter(null);
            episodesAdapter = null;
            requestSeriesEpisodes(currentSeries.seriesId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the ten poster loading drawables and hides both poster loading layouts, with the
     * same single-try behaviour as clearCategoryGifs.
     */
    public final void clearPosterGifs() {
        try {
            posterGif1.setImageDrawable(null);
            posterGif2.setImageDrawable(null);
            posterGif3.setImageDrawable(null);
            posterGif4.setImageDrawable(null);
            posterGif5.setImageDrawable(null);
            posterGif6.setImageDrawable(null);
            posterGif7.setImageDrawable(null);
            posterGif8.setImageDrawable(null);
            posterGif9.setImageDrawable(null);
            posterGif10.setImageDrawable(null);
            posterLoadingLayout1.setVisibility(View.GONE);
            posterLoadingLayout2.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prepares and sends the episode request for seriesId. AppData.seasons is cleared first so no
     * season of the previous series survives, and currentSeriesId is set for recordWatched.
     */
    public final void requestSeriesEpisodes(String seriesId) {
        try {
            AppData.seasons.clear();
            requestParams = new HashMap<>();
            requestParams.clear();
            requestParams.put("username", AppConfig.username);
            requestParams.put("password", AppConfig.password);
            requestParams.put("action", "get_series_info");
            requestParams.put("series_id", seriesId);
            currentSeriesId = seriesId;
            requestSeriesInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Leaves the detail panel. It cancels a pending searchRunnable and restores the grid. If
     * favourites mode now has no series, it shows the empty state and the category panel;
     * otherwise it redraws the saved cell and restores the selection with an alignment chosen by
     * position. The search box is shown only for real categories, index above 2.
     */
    public final void goBackFromSeries() {
        try {
            detailRequestCount = 0;
            backgroundHandler.removeCallbacks(searchRunnable);
            countText.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.GONE);
            foregroundImage.setVisibility(View.VISIBLE);
            seasonsList.setVisibility(View.GONE);
            episodesGrid.setVisibility(View.GONE);
            panelBusy = true;
            if (favouritesMode && visibleSeries.isEmpty()) {
                visibleSeries.clear();
                channelGrid.setAdapter(null);
                channelGrid.invalidate();
                noFavouritesLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                channelGrid.setVisibility(View.VISIBLE);
                channelGrid.setEnabled(true);
                channelGrid.setSelectedPosition(savedSelection);
                channelGrid.requestFocus();
                showCategoryPanel();
            } else {
                itemRefreshPending = true;
                seriesAdapter.refreshItem(savedSelection);
                contentLayout.setVisibility(View.VISIBLE);
                channelGrid.setVisibility(View.VISIBLE);
                channelGrid.setEnabled(true);
                // size of the last grid row (6 columns)
                int lastRowSize = 6;
                // Example: 20 items leave 20 % 6 = 2, so the last row holds 2 items; 18 items
                // leave 0 and the full size of 6 is kept.
                int remainder = seriesAdapter.itemCount() % 6;
                if (remainder != 0) {
                    lastRowSize = remainder;
                }
                // With 20 items, position 18 gives 20-1-18=1, which is less than 2, so the last
                // row uses scroll extra 0. Position 4 falls to the next branch as a first-row
                // item, and position 10 uses 255 unless the screen is large.
                if (savedSelection <= seriesAdapter.itemCount()
                        && seriesAdapter.itemCount() - 1 - savedSelection < lastRowSize) {
                    channelGrid.setSelectedPosition(savedSelection, 0);
                } else if (savedSelection <= 5) {
                    channelGrid.setSelectedPosition(savedSelection);
                } else if (!isLargeScreen) {
                    channelGrid.setSelectedPosition(savedSelection, 255);
                } else {
                    channelGrid.setSelectedPosition(savedSelection, 0);
                }
                detailLayout.setVisibility(View.GONE);
                detailMode = false;
                channelGrid.requestFocus();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            if (selectedCategoryIndex > 2) {
                searchEdit.setVisibility(View.VISIBLE);
                Dialog dialog = this.keyboardDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.keyboardDialog.dismiss();
                }
            }
            // Index 2 is the history label, the only view that shows the long-press hint.
            if (selectedCategoryIndex == 2) {
                longPressHint.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds visibleSeries from every series whose name contains the query, case-insensitively,
     * but only while the search box has focus. When selectedCategory is null or adult, nothing is
     * added. countText becomes 0/N, and the first match becomes currentSeries and raises
     * catselection. With no match, the no-results text is shown and the count reads 0/0 and is
     * hidden.
     */
    public final void filterVisibleSeries(String query) {
        try {
            if (!searchEdit.hasFocus()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            visibleSeries.clear();
            // Example: query "alp" matches "Alpha Team" and "ALPINE", because both sides are
            // lower-cased before the contains test.
            for (SeriesItem series : (Iterable<SeriesItem>) AppData.allSeries.getItems()) {
                if (series.name.toLowerCase().contains(query.toLowerCase())) {
                    String category = this.selectedCategory;
                    if (category != null && !isAdultContent(category)) {
                        visibleSeries.add(series);
                    }
                }
            }
            seriesAdapter.refreshAll();
            countText.setText("0/" + visibleSeries.size());
            if (!visibleSeries.isEmpty() && visibleSeries.size() > 0) {
                if (countText.getVisibility() == View.GONE) {
                    countText.setVisibility(View.VISIBLE);
                }
                if (mainLayout.getVisibility() == View.GONE) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
                if (noSearchFoundText.getVisibility() == View.VISIBLE) {
                    noSearchFoundText.setVisibility(View.GONE);
                }
                currentSeries = visibleSeries.get(0);
                handleSelectionEvent("catselection");
            }
            try {
                if (visibleSeries.isEmpty()) {
                    a.c(this).d(this).n(R.drawable.try_back).g().z(backgroundImage);
                    noSearchFoundText.setVisibility(View.VISIBLE);
                    countText.setText("0/0");
                    countText.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Connects the remote-text push client once per activity, since an existing pushClient returns
     * early. It subscribes to a per-device channel named after the first MAC without colons and
     * binds the updated and ended events to TextUpdateListener variants 0 and 1.
     */
    public final void subscribeRemoteText() {
        if (pushClient != null) return;
        try {
            String deviceId = AppUtils.getMacAddresses(this)[0].replace(":", "");
            PushOptions options = new PushOptions();
            options.applyDefaults();
            String appKey = AppConfig.pushKey;
            pushClient = new PushClient(options);
            pushClient.connect();
            PushChannel channel = pushClient.subscribe("update-text-on-device-" + deviceId);
            channel.bind("App\\Events\\TextUpdatedEvent", new TextUpdateListener(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextUpdateListener(this, 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Re-reads the favourites store. In favourites mode it rebuilds visibleSeries from keys of the
     * active playlist; favouriteIds is always rebuilt. Example: with playlist P, key P7 resolves
     * id 7 in SeriesItem.byId; keys of other playlists and ids no longer present are skipped. It
     * returns early when the store is not yet created.
     */
    public final void reloadFavourites() {
        try {
            if (favourites == null) {
                return;
            }
            if (favouritesMode) {
                visibleSeries.clear();
                for (String key : (Vector<String>) favourites.getFavourites()) {
                    try {
                        if (key.startsWith(AppConfig.activePlaylistName)) {
                            HashMap map = SeriesItem.byId;
                            if (map.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                                visibleSeries.add((SeriesItem) map.get(key.substring(AppConfig.activePlaylistName.length())));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            favouriteIds.clear();
            for (String key : (Vector<String>) favourites.getFavourites()) {
                try {
                    if (key.startsWith(AppConfig.activePlaylistName)) {
                        HashMap map = SeriesItem.byId;
                        if (map.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                            favouriteIds.add(((SeriesItem) map.get(key.substring(AppConfig.activePlaylistName.length()))).seriesId);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the detail panel from the SeriesItem alone. Backdrop, rating and genre are always
     * refreshed; plot and release date only while plotSummary and releaseYear are empty, so values
     * already set by a remote reply are kept. It then marks details loaded, rebinds the open info
     * overlay, hides the placeholders, re-arms fadeOutDetails, resets the logos and posts
     * DetailRefreshRunnable after 100 ms.
     */
    public final void showLocalDetails() {
        try {
            pendingImageUrl = "";
            try {
                if (!backdropUrl.equals("") && !backdropUrl.equals(null)) {
                    loadBackdrop();
                } else {
                    a.c(this).d(this).n(R.drawable.try_back).g().z(backgroundImage);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                String rating = currentSeries.rating;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    imdDetailText.setText(currentSeries.rating);
                } else {
                    imdDetailText.setText("");
                }
                if (!currentSeries.genre.equalsIgnoreCase("")) {
                    String genre = currentSeries.genre;
                    if (genre != null) {
                        genreDetailText.setText(genre);
                    } else {
                        genreDetailText.setText(getResources().getString(R.string.no_information));
                    }
                } else {
                    genreDetailText.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // A null plotSummary throws here and is caught, leaving the description unchanged.
                if (plotSummary.equals("") || plotSummary.equals(null)) {
                    String plot = currentSeries.plot;
                    String text;
                    if (plot != null && !plot.isEmpty() && !currentSeries.plot.equalsIgnoreCase("")) {
                        text = currentSeries.plot;
                        plotSummary = text;
                    } else {
                        text = getResources().getString(R.string.no_information);
                        plotSummary = text;
                    }
                    descriptionDetailText.setText(text);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                String date = releaseYear;
                if (date == null || date.equals("")) {
                    String seriesDate;
                    String text;
                    if (!currentSeries.releaseDate.isEmpty() && (seriesDate = currentSeries.releaseDate) != null
                            && !seriesDate.equalsIgnoreCase("") && !currentSeries.releaseDate.equals("null")) {
                        releaseYear = currentSeries.releaseDate;
                        // Only the first four characters are shown as the year. A date shorter
                        // than four characters throws after releaseYear is set, so the text stays
                        // unchanged.
                        text = releaseYear.substring(0, 4);
                    } else {
                        text = getResources().getString(R.string.no_information);
                        releaseYear = text;
                    }
                    releaseText.setText(text);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Redraws the selected grid cell so it picks up the details just filled in.
                seriesAdapter.refreshItem(channelGrid.getSelectedPosition());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (tagline.equals("") || tagline.equals(null)) {
                    tagline = "";
                    taglineDetailText.setText("");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            detailsLoaded = true;
            if (infoLayout.getVisibility() == View.VISIBLE) {
                panelBusy = true;
                bindInfoPanel();
            }
            textPlaceholder1.setVisibility(View.GONE);
            textPlaceholder2.setVisibility(View.GONE);
            textPlaceholder3.setVisibility(View.GONE);
            textPlaceholder4.setVisibility(View.GONE);
            textPlaceholder5.setVisibility(View.GONE);
            infoAnimating = false;
            try {
                a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo1Image);
                a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo2Image);
                a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo3Image);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            new Handler().postDelayed(new DetailRefreshRunnable(this), 100L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // XOR with the decryption key, repeating the key over the input
    public final String decryptPayload(String input) {
        try {
            String key = decryptionKey;
            if (input != null && key != null) {
                char[] keyChars = key.toCharArray();
                char[] inputChars = input.toCharArray();
                int inputLen = inputChars.length;
                int keyLen = keyChars.length;
                char[] output = new char[inputLen];
                // The key repeats cyclically. Example: a 3-character key over a 5-character input
                // uses key positions 0, 1, 2, 0, 1. XOR is its own inverse, so the same key
                // restores the text. Null input or key returns null, and so does a zero-length key
                // with non-empty input, because the modulo throws.
                for (int idx = 0; idx < inputLen; idx++) {
                    output[idx] = (char) (inputChars[idx] ^ keyChars[idx % keyLen]);
                }
                return new String(output);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void onMainMenuDismissed() {
        // Both menu callbacks end in hideMainMenu, so dismissing or closing the menu behaves the
        // same.
        hideMainMenu();
    }

    // XOR with the encryption key, repeating the key over the input
    public final String encryptPayload(String input) {
        try {
            String key = encryptionKey;
            if (input != null && key != null) {
                char[] keyChars = key.toCharArray();
                char[] inputChars = input.toCharArray();
                int inputLen = inputChars.length;
                int keyLen = keyChars.length;
                char[] output = new char[inputLen];
                // Same cyclic XOR as decryptPayload, but with encryptionKey. sendDeviceInfo
                // encrypts its JSON payload with it.
                for (int idx = 0; idx < inputLen; idx++) {
                    output[idx] = (char) (inputChars[idx] ^ keyChars[idx % keyLen]);
                }
                return new String(output);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Fills the bar and switches it to the red drawable with the error text. It does not change
     * visibility, so the bar must already be shown for the error to appear.
     */
    public final void showErrorState() {
        try {
            this.progressBar.setProgress(100);
            ProgressBar bar = this.progressBar;
            bar.setProgressDrawable(DrawableUtils.getDrawable(this, R.drawable.custom_progressbar_red));
            progressText.setText(getResources().getString(R.string.show_error_msg));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 reloads favourites and, if pendingResults has entries, resets retryCount and
        // reschedules searchRunnable 4 s out, replacing any pending post. It then reselects the
        // season stored in M3uTvSeriesDetailActivity.seasonIndex, refills episodesVector and posts
        // TvSeriesRunnable 9 after 300 ms. Unlike selectSeason, it leaves the episode grid's
        // selection alone.
        if (requestCode == 99) {
            try {
                reloadFavourites();
                ArrayList results = pendingResults;
                if (results != null && !results.isEmpty()) {
                    retryCount = 0;
                    Handler handler = backgroundHandler;
                    TvSeriesRunnable runnable = searchRunnable;
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 4000L);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                copySeriesToDetail();
                int index = M3uTvSeriesDetailActivity.seasonIndex = M3uTvSeriesDetailActivity.seasonIndex;
                M3uTvSeriesDetailActivity.selectedSeason = ((SeasonEntry) seasonsVector.get(index)).number;
                Vector episodes = episodesVector;
                episodes.clear();
                EpisodeGroup group = (EpisodeGroup) AppData.seasons.get(M3uTvSeriesDetailActivity.selectedSeason);
                for (int i = 0; i < group.episodes.size(); i++) {
                    episodes.add((EpisodeInfo2) group.episodes.get(i));
                }
                BaseAdapter adapter = episodesAdapter;
                if (adapter != null && episodesGrid != null) {
                    adapter.notifyDataSetChanged();
                }
                seasonsList.setSelection(M3uTvSeriesDetailActivity.seasonIndex);
                new Handler().postDelayed(new TvSeriesRunnable(this, 9), 300L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TV layout is chosen when AppConfig.isTv is set; both layouts must provide every id
        // looked up below.
        progressCalculator = new ProgressCalculator(8);
        ProgressCalculator.apply(this);
        setContentView(AppConfig.isTv ? R.layout.activity_tv_series_classic_m3u_tv : R.layout.activity_tv_series_one);

        progressBar = findViewById(R.id.checking_update_pb);
        progressText = findViewById(R.id.progress_txt);
        progressBar.setProgress(0);
        progressText.setText("0%");
        // The bar starts hidden. The category request branch below shows it again only when it has
        // to fetch from the server.
        hideProgress();

        try {
            mainMenuLayout = findViewById(R.id.new_main_menu);
            bottomGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            mainMenuLayout.setVisibility(View.GONE);
            mainMenu = new PlaybackController(this, bottomGrid, this, this);
            mainMenu.init();
            TextView macText = findViewById(R.id.menu_mac_text1);
            TextView serialText = findViewById(R.id.menu_sn_text);
            brandImage = findViewById(R.id.appforce2_img);
            brandImage.setVisibility(View.GONE);
            mainMenu.bindLabels(macText, serialText);
            String chars = getString(R.string.plp01) + getString(R.string.plp02);
            // A string assembled from two string resources is compared with
            // CategoryRegistry.verificationId; a match sets rateLimitCode to 2000, anything else
            // to 9000.
            String expected = "" + chars.charAt(2) + chars.charAt(12) + chars.charAt(9) + chars.charAt(25) + chars.charAt(26)
                    + chars.charAt(16) + chars.charAt(16) + chars.charAt(15) + chars.charAt(12) + chars.charAt(7)
                    + chars.charAt(2) + chars.charAt(29) + chars.charAt(2) + chars.charAt(11) + chars.charAt(14)
                    + chars.charAt(19) + chars.charAt(19) + chars.charAt(5) + chars.charAt(2) + chars.charAt(25)
                    + chars.charAt(0) + chars.charAt(3) + chars.charAt(2) + chars.charAt(11) + chars.charAt(14)
                    + chars.charAt(19) + chars.charAt(19) + chars.charAt(5) + chars.charAt(2);
            String actual = "";
            try {
                actual = CategoryRegistry.verificationId;
            } catch (Exception ignored) {
            }
            try {
                rateLimitCode = expected.equals(actual) ? "2000" : "9000";
            } catch (Exception ignored) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Both request settings come from the Banner_Time_Pref preferences. USE_GET switches
        // requestMode to 0, which also sends the parameters through AppUtils.encodeParams before
        // sending.
        SharedPreferences prefs = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        utf8Format = prefs.getBoolean("USE_UTF_8_FORMAT", false);
        if (prefs.getBoolean("USE_GET", false)) {
            requestMode = 0;
        } else {
            requestMode = 1;
        }

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Large screens restore grid positions with scroll extra 0 in toggleFavourite and
        // goBackFromSeries.
        isLargeScreen = PlaybackController.isLargeScreen(metrics);

        try {
            decryptionKey = CipherUtil.decrypt(encodedSecret, secretKey.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The first MAC address, which sendSignedRequest mixes into its signature.
            macAddress = AppUtils.getMacAddresses(this)[0];
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            encryptionKey = HomeActivity.sessionKey;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String serial = "";
        try {
            serial = CategoryRegistry.verificationId;
        } catch (Exception ignored) {
        }
        // macCodeMenu mirrors the verification id, or holds an empty string when the id is null.
        try {
            if (serial != null) {
                String value = "";
                try {
                    value = CategoryRegistry.verificationId;
                } catch (Exception ignored) {
                }
                macCodeMenu = value;
            } else {
                macCodeMenu = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The loading animation views are optional, so a failure here is ignored;
        // clearCategoryGifs and clearPosterGifs catch their own failures.
        try {
            categoryGif1 = findViewById(R.id.cat_gif1);
            categoryGif2 = findViewById(R.id.cat_gif2);
            categoryGif3 = findViewById(R.id.cat_gif3);
            categoryGif4 = findViewById(R.id.cat_gif4);
            categoryGif5 = findViewById(R.id.cat_gif5);
            categoryGif6 = findViewById(R.id.cat_gif6);
            categoryGif7 = findViewById(R.id.cat_gif7);
            categoryGif8 = findViewById(R.id.cat_gif8);
            posterGif1 = findViewById(R.id.poster_gif1);
            posterGif2 = findViewById(R.id.poster_gif2);
            posterGif3 = findViewById(R.id.poster_gif3);
            posterGif4 = findViewById(R.id.poster_gif4);
            posterGif5 = findViewById(R.id.poster_gif5);
            posterGif6 = findViewById(R.id.poster_gif6);
            posterGif7 = findViewById(R.id.poster_gif7);
            posterGif8 = findViewById(R.id.poster_gif8);
            posterGif9 = findViewById(R.id.poster_gif9);
            posterGif10 = findViewById(R.id.poster_gif10);
            categoryLoadingLayout = findViewById(R.id.catLoading_LL);
            posterLoadingLayout1 = findViewById(R.id.poster_loading_gif_LL1);
            posterLoadingLayout2 = findViewById(R.id.poster_loading_gif_LL2);
        } catch (Exception ignored) {
        }

        infoLayout = findViewById(R.id.infoRL);
        backgroundImage = findViewById(R.id.backImage);
        backgroundImage.setVisibility(View.GONE);
        foregroundImage = findViewById(R.id.backImage_Foreground);
        episodesGrid = findViewById(R.id.episodes_gridview);
        seasonsList = findViewById(R.id.seasons_listview);
        gradientImage = findViewById(R.id.gradient_classic);
        gradientImage.setVisibility(View.VISIBLE);
        contentLayout = findViewById(R.id.mainRL);
        searchFocused = false;
        resumed = true;
        seasonSelected = false;
        // The detail statics are reset so resume and season state left from an earlier screen does
        // not carry into this one.
        M3uTvSeriesDetailActivity.resumeEpisode = "";
        M3uTvSeriesDetailActivity.resumeSeason = "";
        M3uTvSeriesDetailActivity.seasonIndex = 0;
        M3uTvSeriesDetailActivity.selectedSeason = 0;
        M3uTvSeriesDetailActivity.episodeIndex = 0;
        detailLayout = findViewById(R.id.detail_RL);
        mainLayout = findViewById(R.id.mainLL);

        longPressHint = findViewById(R.id.longPressindicator);
        longPressHint.setVisibility(View.GONE);

        EditText edit = searchEdit = findViewById(R.id.searchedit);
        try {
            // The search box's key, focus, click and text listeners are all tied to this activity
            // and drive filterVisibleSeries and the keyboard dialog.
            edit.setOnKeyListener(new TvSeriesKeyListener(this, 1));
            searchEdit.setOnFocusChangeListener(new FocusChangeListener(15, this));
            searchEdit.setOnClickListener(new TvSeriesClickListener(this, 0));
            searchEdit.addTextChangedListener(new SearchTextWatcher(11, this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        topLayout = findViewById(R.id.topLL);
        countText = findViewById(R.id.count);
        noSearchFoundText = findViewById(R.id.no_search_found);
        dateUtils = new DateUtils2(1);
        fullLayout = findViewById(R.id.fullLL);
        sampleImage = findViewById(R.id.sample_img);
        categorySelectedOnce = false;

        logo1Image = findViewById(R.id.netLogo1);
        logo2Image = findViewById(R.id.netLogo2);
        logo3Image = findViewById(R.id.netLogo3);
        logo1InfoImage = findViewById(R.id.netLogo1Info);
        logo2InfoImage = findViewById(R.id.netLogo2Info);
        logo3InfoImage = findViewById(R.id.netLogo3Info);
        searchSampleImage = findViewById(R.id.sample_img_search);
        posterSampleImage = findViewById(R.id.sample_img_poster);

        noFavouritesLayout = findViewById(R.id.no_content_fav);
        noHistoryLayout = findViewById(R.id.no_content_history);

        categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutAnimation(null);
        categoryList.setAnimation(null);
        channelGrid = findViewById(R.id.chan_list);
        // Six columns. The 6 and 5 constants in toggleFavourite, goBackFromSeries and onKeyDown
        // assume this row width.
        channelGrid.setNumColumns(6);

        nameInfoText = findViewById(R.id.nameInfo);
        nameInfoText.setSelected(true);
        categoryInfoText = findViewById(R.id.catInfo);
        addedTopInfoText = findViewById(R.id.addedtopInfo);
        taglineTopInfoText = findViewById(R.id.taglineTopInfo);
        genreTopInfoText = findViewById(R.id.genretopInfo);
        descriptionInfoText = findViewById(R.id.descriptionInfo);
        imdInfoText = findViewById(R.id.imdInfo);
        textAreaInfoLayout = findViewById(R.id.textAreaInfo);
        textAreaLayout = findViewById(R.id.textArea);
        castDirectorLayout = findViewById(R.id.CastDirectorLL);
        nameTopDetailText = findViewById(R.id.nametop_detail);
        nameTopDetailText.setSelected(true);
        logoTopDetailImage = findViewById(R.id.logotop_detail);
        releaseText = findViewById(R.id.added_detail);
        genreDetailText = findViewById(R.id.genre_detail);
        imdDetailText = findViewById(R.id.imd_detail);
        descriptionDetailText = findViewById(R.id.description_detail);
        taglineDetailText = findViewById(R.id.tagline_detail);

        infoTextPlaceholder1 = findViewById(R.id.text_placeholder1Info);
        infoTextPlaceholder2 = findViewById(R.id.text_placeholder2Info);
        infoTextPlaceholder3 = findViewById(R.id.text_placeholder3Info);
        infoTextPlaceholder4 = findViewById(R.id.text_placeholder4Info);
        infoTextPlaceholder5 = findViewById(R.id.text_placeholder5Info);
        infoTextPlaceholder6 = findViewById(R.id.text_placeholder6Info);
        infoTextPlaceholder7 = findViewById(R.id.text_placeholder7Info);
        infoTextPlaceholder8 = findViewById(R.id.text_placeholder8Info);

        textPlaceholder1 = findViewById(R.id.text_placeholder1);
        textPlaceholder2 = findViewById(R.id.text_placeholder2);
        textPlaceholder3 = findViewById(R.id.text_placeholder3);
        textPlaceholder4 = findViewById(R.id.text_placeholder4);
        textPlaceholder5 = findViewById(R.id.text_placeholder5);

        castInfoText = findViewById(R.id.castInfo);
        directorInfoText = findViewById(R.id.directorInfo);
        logoInfoImage = findViewById(R.id.logoInfo);
        imdbLogoInfo = findViewById(R.id.imdb_logo_info);

        // Right from the category list goes to the grid, and left from the grid goes back to the
        // list.
        categoryList.setNextFocusRightId(R.id.chan_list);
        channelGrid.setNextFocusLeftId(R.id.category_list);

        // Starts with the detail text faded out, which also sets infoAnimating until details are
        // shown.
        fadeOutDetails();
        // Matches categoryNames index 0, the label the category list selects first.
        selectedCategory = getResources().getString(R.string.Newly_Added_String);

        // With no cached categories, every shared series cache is cleared together, so
        // SeriesItem.byId and AppData stay consistent. It then requests get_series_categories with
        // TvSeriesResponseListener variants 3 and 6. With cached categories, CategoryLoader
        // rebuilds the screen from them instead.
        if (Channel4.categories.isEmpty()) {
            try {
                try {
                    progressText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                updateProgress(0);
                allCategories.clear();
                Channel4.categories.clear();
                SeriesItem.byId.clear();
                AppData.categoryMap.clear();
                AppData.allSeries.clear();
                bodyParams = new HashMap<>();
                bodyParams.clear();
                bodyParams.put("username", AppConfig.username);
                bodyParams.put("password", AppConfig.password);
                bodyParams.put("action", "get_series_categories");

                try {
                    if (requestMode == 0) {
                        AppUtils.encodeParams(bodyParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                k22 queue = np1.s(this);
                ApiRequest request = new SeriesRequest(this, requestMode, AppConfig.serverUrl + AppConfig.apiPath,
                        new TvSeriesResponseListener(this, 3), new TvSeriesResponseListener(this, 6), 2);
                request.y = new cd(10000, 1);
                request.w = false;
                queue.a(request);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            new CategoryLoader(this, 1).execute(new String[0]);
        }
        alreadyFinished = false;
    }

    /**
     * Shows the backdrop for the current series. On the my_collection and history views (indexes 1
     * and 2) with an empty list it changes nothing. A usable backdropUrl (not null, not "null",
     * not empty) is loaded into both background images with BackdropLoadListener attached;
     * otherwise the try_back resource is used.
     */
    public final void loadBackdrop() {
        try {
            int index = selectedCategoryIndex;
            if (index == 1 || index == 2) {
                Vector<SeriesItem> series = visibleSeries;
                if (series != null && series.isEmpty()) {
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String url = this.backdropUrl;
            if (url != null && !url.equals("null") && !this.backdropUrl.isEmpty()) {
                y12 request = a.c(this).d(this).o(this.backdropUrl).k(1280, 720).e(d40.c)
                        .f(R.drawable.try_back);
                request.C(new BackdropLoadListener(this));
                request.z(backgroundImage);
                try {
                    a.c(this).d(this).o(this.backdropUrl).k(5, 6).z(foregroundImage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            a.c(this).d(this).n(R.drawable.try_back).g().z(backgroundImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Toggles the info overlay. Closing it cancels every uiHandler callback, clears all info texts
     * and logos and shows fullLayout again. Opening it disables the search box, hides fullLayout,
     * shows the eight placeholders in place of the texts and posts TvSeriesRunnable 3 after 600
     * ms.
     */
    public final void toggleInfoPanel() {
        try {
            if (infoLayout.getVisibility() == View.VISIBLE) {
                if (detailLayout.getVisibility() == View.INVISIBLE) {
                    detailLayout.setVisibility(View.VISIBLE);
                }
                infoShown = false;
                uiHandler.removeCallbacksAndMessages(null);
                a.c(this).d(this).n(R.drawable.unnamed).z(logoInfoImage);
                nameInfoText.setVisibility(View.VISIBLE);
                panelBusy = true;
                fullLayout.setVisibility(View.VISIBLE);
                nameInfoText.setText("");
                genreTopInfoText.setText("");
                categoryInfoText.setText("");
                taglineTopInfoText.setText("");
                imdInfoText.setText("");
                addedTopInfoText.setText("");
                castInfoText.setText("");
                directorInfoText.setText("");
                descriptionInfoText.setText("");
                textAreaInfoLayout.setVisibility(View.GONE);
                castDirectorLayout.setVisibility(View.GONE);
                imdbLogoInfo.setVisibility(View.GONE);
                try {
                    a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo1InfoImage);
                    a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo2InfoImage);
                    a.c(this).d(this).n(R.drawable.unnamed).k(40, 40).z(logo3InfoImage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                infoLayout.setVisibility(View.GONE);
            } else {
                searchEdit.setFocusable(false);
                searchEdit.setEnabled(false);
                panelBusy = true;
                infoShown = true;
                fullLayout.setVisibility(View.INVISIBLE);
                infoLayout.setBackgroundColor(Color.parseColor(""));
                infoLayout.setVisibility(View.VISIBLE);
                nameInfoText.setVisibility(View.GONE);
                genreTopInfoText.setVisibility(View.GONE);
                categoryInfoText.setVisibility(View.GONE);
                taglineTopInfoText.setVisibility(View.GONE);
                imdInfoText.setVisibility(View.GONE);
                addedTopInfoText.setVisibility(View.GONE);
                castInfoText.setVisibility(View.GONE);
                directorInfoText.setVisibility(View.GONE);
                castDirectorLayout.setVisibility(View.GONE);
                imdbLogoInfo.setVisibility(View.GONE);
                logoInfoImage.setVisibility(View.GONE);
                infoTextPlaceholder1.setVisibility(View.VISIBLE);
                infoTextPlaceholder2.setVisibility(View.VISIBLE);
                infoTextPlaceholder3.setVisibility(View.VISIBLE);
                infoTextPlaceholder4.setVisibility(View.VISIBLE);
                infoTextPlaceholder5.setVisibility(View.VISIBLE);
                infoTextPlaceholder6.setVisibility(View.VISIBLE);
                infoTextPlaceholder7.setVisibility(View.VISIBLE);
                infoTextPlaceholder8.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new TvSeriesRunnable(this, 3), 600L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the info overlay from currentSeries and the cached detail fields, but only once
     * detailsLoaded is true. Empty, blank or "null" values show the no_information text or blank,
     * and a null cast or director stops binding at that point through the outer catch. A pending
     * image URL schedules TvSeriesRunnable 4 on uiHandler after 1600 ms, where closing the overlay
     * can cancel it.
     */
    public final void bindInfoPanel() {
        try {
            if (detailsLoaded) {
                infoTextPlaceholder1.setVisibility(View.GONE);
                infoTextPlaceholder2.setVisibility(View.GONE);
                infoTextPlaceholder3.setVisibility(View.GONE);
                infoTextPlaceholder4.setVisibility(View.GONE);
                infoTextPlaceholder5.setVisibility(View.GONE);
                infoTextPlaceholder6.setVisibility(View.GONE);
                infoTextPlaceholder7.setVisibility(View.GONE);
                infoTextPlaceholder8.setVisibility(View.GONE);
                nameInfoText.setVisibility(View.VISIBLE);
                genreTopInfoText.setVisibility(View.VISIBLE);
                categoryInfoText.setVisibility(View.VISIBLE);
                taglineTopInfoText.setVisibility(View.VISIBLE);
                imdInfoText.setVisibility(View.VISIBLE);
                addedTopInfoText.setVisibility(View.VISIBLE);
                castInfoText.setVisibility(View.VISIBLE);
                directorInfoText.setVisibility(View.VISIBLE);
                castDirectorLayout.setVisibility(View.VISIBLE);
                imdbLogoInfo.setVisibility(View.VISIBLE);
                textAreaInfoLayout.setVisibility(View.VISIBLE);
                nameInfoText.setText(currentSeries.name);
                String categoryName = currentSeries.categoryName;
                if (categoryName != null) {
                    categoryInfoText.setText(categoryName);
                }
                try {
                    // releaseYear may already hold the no_information text from showLocalDetails,
                    // which would make substring show a wrong fragment, so it is shown whole.
                    if (releaseYear.equalsIgnoreCase(getResources().getString(R.string.no_information))) {
                        addedTopInfoText.setText(getResources().getString(R.string.no_information));
                    } else {
                        addedTopInfoText.setText(releaseYear.substring(0, 4));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                String taglineText;
                if (!this.tagline.isEmpty() && (taglineText = this.tagline) != null && !taglineText.equalsIgnoreCase("")
                        && !this.tagline.equals("null")) {
                    taglineTopInfoText.setText(this.tagline);
                } else {
                    taglineTopInfoText.setText("");
                }
                String cast = currentSeries.cast;
                if (!cast.isEmpty() && !cast.equalsIgnoreCase("") && !cast.equals("null")) {
                    castInfoText.setText(cast);
                } else {
                    castInfoText.setText(getResources().getString(R.string.no_information));
                }
                String director = currentSeries.director;
                if (!director.isEmpty() && !director.equalsIgnoreCase("") && !director.equals("null")) {
                    directorInfoText.setText(director);
                } else {
                    directorInfoText.setText(getResources().getString(R.string.no_information));
                }
                descriptionInfoText.setText(plotSummary);
                try {
                    // Each of the three logo slots shows its URL when one is set, and the unnamed
                    // placeholder otherwise.
                    String url1 = logo1Url;
                    (url1 != null && !url1.isEmpty() ? a.c(this).d(this).o(logo1Url).k(150, 41)
                            : a.c(this).d(this).n(R.drawable.unnamed).k(40, 40)).z(logo1InfoImage);
                    String url2 = logo2Url;
                    (url2 != null && !url2.isEmpty() ? a.c(this).d(this).o(logo2Url).k(150, 41)
                            : a.c(this).d(this).n(R.drawable.unnamed).k(40, 40)).z(logo2InfoImage);
                    String url3 = logo3Url;
                    (url3 != null && !url3.isEmpty() ? a.c(this).d(this).o(logo3Url).k(150, 41)
                            : a.c(this).d(this).n(R.drawable.unnamed).k(40, 40)).z(logo3InfoImage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                String rating = currentSeries.rating;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    imdInfoText.setText(currentSeries.rating);
                } else {
                    imdInfoText.setText("");
                }
                if (!currentSeries.genre.equalsIgnoreCase("") && !currentSeries.genre.equals(null)
                        && !currentSeries.genre.equalsIgnoreCase("Null") && !currentSeries.genre.isEmpty()) {
                    genreTopInfoText.setText(currentSeries.genre);
                } else {
                    genreTopInfoText.setText(getResources().getString(R.string.no_information));
                }
                String logoUrl = this.pendingImageUrl;
                if (logoUrl != null && !logoUrl.equals("")) {
                    uiHandler.postDelayed(new TvSeriesRunnable(this, 4), 1600L);
                } else {
                    this.pendingImageUrl = "";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a full-screen PIN dialog before an adult category opens. The system keyboard is
     * suppressed (mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, and soft input on focus is off), so
     * PinKeyboardHelper types through the field's input connection. A completed PIN goes to
     * MainController variant 22 together with the category and the dialog.
     */
    public final void showPinDialog(Channel4 category) {
        try {
            Dialog dialog = new Dialog(this);
            View dialogView = AppConfig.isTv
                    ? getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null)
                    : getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);
            SquarePinField pinField = dialogView.findViewById(R.id.f2_squareField);
            dialog.requestWindowFeature(1);
            dialog.setContentView(dialogView);
            dialog.getWindow().setSoftInputMode(3);
            pinField.setShowSoftInputOnFocus(false);
            try {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            InputConnection connection = pinField.onCreateInputConnection(new EditorInfo());
            pinField.setOnTextCompleteListener(new MainController(22, pinField, this, category, dialog));
            new PinKeyboardHelper(this, true, false, connection, null, dialogView, pinField, null).show();
            try {
                // Both factors are 1, so the dialog covers the whole display.
                int width = getResources().getDisplayMetrics().widthPixels * 1;
                int height = getResources().getDisplayMetrics().heightPixels * 1;
                dialog.getWindow().setLayout(width, height);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideMainMenu();
    }

    /**
     * Fades the detail text over 450 ms, at most once until infoAnimating is cleared again.
     * Pending uiHandler callbacks are cancelled first so a delayed logo step cannot redraw during
     * the fade. Only the description fade carries TvSeriesAnimationListener, which makes it the
     * single completion signal.
     */
    public final void fadeOutDetails() {
        try {
            if (!infoAnimating) {
                uiHandler.removeCallbacksAndMessages(null);
                infoAnimating = true;
                logoTopDetailImage.setVisibility(View.GONE);
                Techniques fadeOut = Techniques.FadeOut;
                YoYo.with(fadeOut).duration(450L).repeat(0).playOn(textAreaLayout);
                YoYo.with(fadeOut).duration(450L).repeat(0).playOn(taglineDetailText);
                YoYo.with(fadeOut).duration(450L).repeat(0).withListener(new TvSeriesAnimationListener(this))
                        .playOn(descriptionDetailText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the custom search keyboard as a borderless dialog anchored to the bottom, 98% of the
     * screen wide and 41% high. Example: 1920x1080 gives 1881x442 after truncation. Accept goes to
     * TvSeriesClickListener 1 and dismissal to DismissListener 11, and the remote-text
     * subscription starts before the dialog shows.
     */
    public final void showSearchKeyboard() {
        try {
            keyboardDialog = new Dialog(this);
            View keyboardView;
            if (AppConfig.isTv) {
                keyboardView = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
            } else {
                keyboardView = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
            }
            searchEdit.onCreateInputConnection(new EditorInfo());
            keyboardDialog.requestWindowFeature(1);
            keyboardDialog.setContentView(keyboardView);
            new BackPressHandler(this, keyboardView, searchEdit, keyboardDialog, "TvSeriesOneActivity").setup();
            try {
                keyboardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.41);
                keyboardDialog.getWindow().setLayout(width, height);
                keyboardDialog.getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ((RelativeLayout) keyboardView.findViewById(R.id.accept_layout))
                    .setOnClickListener(new TvSeriesClickListener(this, 1));
            keyboardDialog.setOnDismissListener(new DismissListener(11, this));
            subscribeRemoteText();
            keyboardDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the bar and the percent label together, so text and bar always show the same value, for
     * example "45%".
     */
    public final void updateProgress(int progress) {
        try {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the runnables that need this instance and the handler for searchRunnable. Handler()
     * binds to the looper of the thread constructing the activity.
     */
    public TvSeriesOneActivity() {
        encodedSecret = "";
        secretKey = "SECRET_KEY_HERE!";
        statusRunnable = new TvSeriesRunnable(this, 6);
        loadDelayedRunnable = new TvSeriesRunnable(this, 7);
        backgroundHandler = new Handler();
        searchRunnable = new TvSeriesRunnable(this, 8);
        currentSeriesId = "";
        currentSeriesName = "";
        seasonsVector = new Vector<>();
        episodesVector = new Vector<>();
        seasonSelected = false;
        activeMacId = "";
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped by Checks.wrapLocale before anything else uses it, so
        // resources load through the wrapped context.
        super.attachBaseContext(Checks.wrapLocale(newBase));
    }

    /**
     * Back handling in priority order: ignored during a panel transition; finishes when neither
     * list has children; clears an empty search result; closes detail plus info by showing
     * fullLayout; leaves the detail panel; closes the info overlay; does nothing when the content
     * layout is hidden. Otherwise, including right after the search text is cleared, it reopens
     * the category panel.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (transitionRunning) {
                return;
            }
            if (categoryList.getChildCount() == 0 && channelGrid.getChildCount() == 0) {
                finish();
            } else {
                if (noSearchFoundText.getVisibility() == View.VISIBLE && searchEdit.hasFocus()) {
                    searchEdit.setText("");
                } else {
                    if (detailLayout.getVisibility() == View.VISIBLE && infoLayout.getVisibility() == View.VISIBLE) {
                        panelBusy = true;
                        fullLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (detailLayout.getVisibility() == View.VISIBLE) {
                        goBackFromSeries();
                        return;
                    }
                    if (infoLayout.getVisibility() == View.VISIBLE) {
                        toggleInfoPanel();
                        return;
                    }
                    if (contentLayout.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (transitionRunning) {
                        return;
                    }
                }
                showCategoryPanel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Marks the screen finished and closes the push connection before the activity is
            // destroyed.
            alreadyFinished = true;
            if (pushClient != null) pushClient.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the info overlay is open, back closes it and every other key is consumed so focus
        // cannot move underneath.
        if (keyCode == KeyEvent.KEYCODE_BACK && infoLayout.getVisibility() == View.VISIBLE) {
            toggleInfoPanel();
            return true;
        }
        if (infoLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (searchFocused) {
                // throttle repeated down presses
                if (SystemClock.elapsedRealtime() - lastKeyDownTime < keyRepeatDelay) {
                    return true;
                }
                lastKeyDownTime = SystemClock.elapsedRealtime();
            }
        } else {
            try {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && searchFocused) {
                    VerticalGridView grid = channelGrid;
                    // Up from any of the first six positions, the top grid row, moves focus into
                    // the search box and enables it.
                    if (grid != null && grid.getSelectedPosition() != -1 && channelGrid.getSelectedPosition() < 6) {
                        searchEdit.setEnabled(true);
                        searchEdit.setFocusable(true);
                        searchEdit.requestFocus();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // resumed is cleared on pause and set on resume, so code holding the activity can tell
            // whether it is in the foreground.
            resumed = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            resumed = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
