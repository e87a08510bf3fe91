/*
 * Browses a catalogue of series as a six-column poster grid beside a category list. It also offers
 * a season and episode detail view, an info overlay, search, favourites and history, and starts
 * playback. onCreate wires the views, starts the country lookup and queues the first page. Page
 * loads pass one at a time through downloadQueue, guarded by isDownloadRunning, into
 * SeriesGridLoadTask, and each result comes back to onListLoaded. onListLoaded builds or extends
 * the grid adapter, previews the first item's details and then starts the next queued load. Detail
 * text flows from loadSeriesInfo's lookup into populateDetails and fillInfoPanel, with most state
 * kept in public fields that the listener and task objects built here with `this` also reach.
 */
package com.torlarex.f2classic;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.bumptech.glide.Glide;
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
import app.core.ActivityKeyListener;
import app.core.ActivityTracker;
import app.core.AnimationEndListener;
import app.core.PanelAnimationListener;
import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.AppUtils;
import app.core.BackPressHandler;
import app.core.BaseRecyclerAdapter;
import app.core.d40;
import app.core.CategoriesRequest;
import app.core.CategoryFilter;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Channel3;
import app.core.Checks;
import app.core.CipherUtils;
import app.core.DelayedRevealTask;
import app.core.DetailRefreshRunnable;
import app.core.ConfigRequest;
import app.core.DateUtils2;
import app.core.DetailLoadTask;
import app.core.TextUpdateListener;
import app.core.DismissListener;
import app.core.DownloadItem;
import app.core.Encoder;
import app.core.EpisodeGridAdapter;
import app.core.PosterGridAdapter;
import app.core.FavouritesStore;
import app.core.FocusChangeListener;
import app.core.y12;
import app.core.GroupPrefsStore;
import app.core.IconItem;
import app.core.BackdropLoadListener;
import app.core.TvSeriesItemClickListener;
import app.core.CipherUtil;
import app.core.KeyValueCache;
import app.core.TabAdapter;
import app.core.DebugLog;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.MediaGridAdapter;
import app.core.Volley;
import app.core.RequestQueue;
import app.core.OptionClickListener;
import app.core.MainController;
import app.core.PinInputHelper;
import app.core.PlaybackController;
import app.core.PlaybackState;
import app.core.ProgressCalculator;
import app.core.PusherChannel;
import app.core.PusherClient;
import app.core.PusherSettings;
import app.core.ResponseHandler3;
import app.core.SeasonGroup;
import app.core.SelectionListener;
import app.core.SeriesGridLoadTask;
import app.core.SeriesGridResponseHandler;
import app.core.SeriesItem;
import app.core.StringUtil;
import app.core.SearchTextWatcher;
import app.core.cd;
import app.core.TvSeriesUpdateTask;
import app.core.ViewClickListener;
import app.core.FadeOutListener;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Activity for displaying a grid of TV series or categories with search, categorization, and favorites.
 */
public class TvSeriesGridActivity extends LeanbackActivity implements MainMenuDismissListener, MenuCloseListener {
    public static final int INITIAL_INDEX;
    /**
     * Per-title playback store: saveToHistory writes season and label under orgName, and
     * resetPaging and onActivityResult read the saved season and episode back under currentTitle.
     */
    public PlaybackState storage;
    public ImageView logoInfoView;
    public ImageView samplePosterImage;
    public ImageView imdbLogoInfoView;
    public long lastRefreshTime;
    /**
     * Seasons of the open series; setupGrids and onActivityResult index into it directly, so an
     * empty vector ends in a caught IndexOutOfBoundsException and leaves the episode grid
     * unconfigured.
     */
    public Vector<SeasonGroup> seasonList;
    public TextView addedTopInfoText;
    public boolean isReloading;
    public TextView genreTopInfoText;
    /**
     * Poster adapter used on the favourites tab and in favourite mode; toggleFavourite and
     * restoreGridView replace it with a fresh PosterGridAdapter whenever the favourites list
     * changes.
     */
    public PosterGridAdapter channelAdapter;
    public SeasonGroup selectedSeason;
    public TextView categoryInfoText;
    /**
     * Volley queue created lazily on first use and shared by fetchTvDetails, loadSeriesInfo and
     * loadCountryCode; sendSignedRequest builds its own queue on every call instead.
     */
    public RequestQueue requestQueue;
    public ListView seasonsListView;
    public TextView taglineTopInfoText;
    public DateUtils2 keyHelper;
    public GridView episodesGridView;
    public TextView nameInfoText;
    public RelativeLayout mainLayout;
    /**
     * Adapter of the episode grid in the detail view; resetPaging sets it to null before a new
     * detail load, and onActivityResult only notifies it when it is present.
     */
    public EpisodeGridAdapter gridAdapter;
    public TextView descriptionInfoText;
    /**
     * Realtime client created at most once by subscribeUpdates and disconnected in onDestroy; a
     * non-null value is what stops a second subscription.
     */
    public PusherClient pusherClient;
    public TextView imdbInfoText;
    /**
     * Sent to the player as the "cmd" extra by startPlayer.
     */
    public String command;
    public TextView castInfoText;
    public String deviceId;
    public ImageView selectionSampleImage;
    /**
     * Sent to the player as the "epPos" extra by startPlayer.
     */
    public int episodePosition;
    public TextView directorInfoText;
    /**
     * Category searched by searchSeries when its allFlag argument is false.
     */
    public String selectedCategoryName;
    public long lastEventTime;
    public String seasonLabel;
    public ImageView netLogo1InfoView;
    public boolean isLoadingDetails;
    public ImageView netLogo2InfoView;
    public LinearLayout fullLayout;
    public ImageView netLogo3InfoView;
    /**
     * Key for xorDecode, produced in onCreate by CipherUtil.decrypt from encodedKey and
     * keyPassword; stays null if that decryption throws, and xorDecode then returns null.
     */
    public String xorKey;
    public ImageView netLogo1View;
    public ImageView logoTopDetailView;
    /**
     * Busy flag of the secondary queue: processIconQueue sets it when it starts a task and takes
     * no further item while it is true.
     */
    public boolean isSecondaryQueueBusy;
    /**
     * Copied from HomeActivity.sharedSessionKey in onCreate; xorEncode uses it as its key and
     * sendSignedRequest puts it at the front of the signed text.
     */
    public String sessionKey;
    public ImageView netLogo2View;
    public RelativeLayout noFavouritesLayout;
    public String pendingUrl;
    /**
     * First entry of AppUtils.getMacAddresses, read in onCreate and appended after the timestamp
     * in the text that sendSignedRequest encrypts.
     */
    public String macAddress;
    public ImageView netLogo3View;
    public RelativeLayout noHistoryLayout;
    public TabAdapter seasonAdapter;
    public LinearLayout textAreaLayout;
    public int retryCount;
    public RelativeLayout mainMenuLayout;
    public LinearLayout textAreaInfoLayout;
    public HorizontalGridView bottomSettingsGrid;
    public TextView addedDetailText;
    /**
     * Form parameters of the device report; sendDeviceReport replaces the map on each report and
     * stores the encoded payload under "appdata".
     */
    public HashMap postParams;
    public ImageView appLogoImage;
    public TextView genreDetailText;
    public String deviceInfo;
    /**
     * Drives the bottom settings row of the main menu overlay; onCreate initialises it and hands
     * it the MAC and serial text views.
     */
    public PlaybackController mainMenuController;
    public TextView taglineDetailText;
    public boolean reportSent;
    public ListView categoryListView;
    public TextView imdDetailText;
    public TextView nameTopDetailText;
    /**
     * Main poster grid with six columns, set in onCreate; the row arithmetic in toggleFavourite,
     * restoreGridView and onKeyDown depends on that column count.
     */
    public VerticalGridView channelGridView;
    public TextView descriptionDetailText;
    /**
     * First MAC from AacConfigParser with its colons replaced by spaces; loadCountryCode appends
     * it to the location query.
     */
    public String macFormatted;
    /**
     * Favourites store opened with mode 0; it supplies both the favourite ids and the history ids
     * read by refreshFavourites and onCreate.
     */
    public FavouritesStore favouritesStore;
    public LinearLayout mainContentLayout;
    public boolean searchStarted;
    /**
     * True between onResume and onPause.
     */
    public boolean isActivityVisible;
    public ImageView gradientImage;
    public ProgressCalculator analyticsHelper;
    /**
     * Series whose details are shown; onListLoaded sets it to the first loaded item. Most detail
     * methods dereference it inside try blocks, so a null value only aborts that block.
     */
    public SeriesItem currentSeries;
    public CategoryFilter currentCategory;
    public TextView countText;
    public RelativeLayout detailLayout;
    public TextView noSearchFoundText;
    public ImageView searchSampleImage;
    public EditText searchEdit;
    public long lastRefreshMillis;
    public LinearLayout f2TopLL;
    public boolean isLoadingInfo;
    public String overview;
    public String taglineText;
    public TextView longPressIndicatorText;
    public LinearLayout castDirectorLayout;
    public GifImageView placeholder1Gif;
    /**
     * Computed once in onCreate from the display metrics; when true, grid reselection always uses
     * a scroll extra of 0 instead of 255.
     */
    public boolean isNarrowScreen;
    public GifImageView placeholder2Gif;
    public DisplayMetrics displayMetrics;
    public GifImageView placeholder3Gif;
    public GifImageView placeholder4Gif;
    public String releaseYear;
    /**
     * Last page task started from downloadQueue; onDestroy cancels it with interruption and clears
     * the reference.
     */
    public SeriesGridLoadTask loadTask;
    public GifImageView placeholder5Gif;
    /**
     * Gate of downloadQueue: set when processDownloadQueue starts the head item and cleared by
     * onListLoaded just before it removes that item and advances the queue.
     */
    public boolean isDownloadRunning;
    /**
     * Set first thing in onDestroy so a load result arriving afterwards stops in onListLoaded
     * before it touches the views.
     */
    public boolean isDestroyed;
    public GifImageView placeholder1InfoGif;
    public GifImageView placeholder2InfoGif;
    public Dialog searchDialog;
    /**
     * Grid adapter for ordinary category browsing; null means the next onListLoaded must build a
     * new one, which processDownloadQueue and searchSeries force by setting it to null.
     */
    public MediaGridAdapter episodeAdapter;
    public GifImageView placeholder3InfoGif;
    public GifImageView placeholder4InfoGif;
    /**
     * Second FavouritesStore, opened with mode 1; addToFavouritesIfMissing adds each series that
     * is played to it.
     */
    public FavouritesStore historyStore;
    public ImageView backImageView;
    public ImageView sampleImageView;
    public GifImageView placeholder5InfoGif;
    public ImageView backImageForeground;
    public long lastLoadTime;
    public GifImageView placeholder6InfoGif;
    public RelativeLayout infoLayout;
    public boolean isInitialized;
    public GifImageView placeholder7InfoGif;
    public GifImageView placeholder8InfoGif;
    /**
     * Key into storage for saved season and episode, set from the series name by resetPaging.
     */
    public String currentTitle = "";
    /**
     * Episode names of the selected season, rebuilt by onActivityResult and passed to the player
     * as the "series" list extra.
     */
    public final ArrayList seasonEpisodeNames = new ArrayList<>();
    public boolean isSeasonsLoaded = false;
    /**
     * Vector of loaded series items.
     */
    public final Vector loadedSeries = new Vector<>();
    /**
     * Cleared whenever loadInfoIfReady starts a lookup; onActivityResult re-arms hideRunnable only
     * while it holds entries.
     */
    public final ArrayList categoryCache = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Names shown in the category list. loadCategories always puts three fixed entries at indexes
     * 0 to 2, and onListLoaded looks names up by viewLevel, so an index into it is a category row.
     */
    public final Vector categoryNames = new Vector<>();
    /**
     * Categories whose names isAdultTitle flags and that are not yet in the saved order;
     * loadCategories rebuilds this list on each run.
     */
    public final Vector hiddenCategories = new Vector<>();
    /**
     * Every category name known for the active playlist; loadCategories reconciles the saved order
     * against it.
     */
    public final Vector allCategories = new Vector<>();
    public final ArrayList loadedItems = new ArrayList<>();
    /**
     * False while the category list has focus; showCategoryList clears it and resetPaging sets it.
     * While it is false, onListLoaded previews the first item, and only while it is true are
     * DPAD_DOWN repeats throttled and DPAD_UP from the top row sent to the search box.
     */
    public boolean isGridMode = false;
    /**
     * onListLoaded writes the count text for level 0 and regular categories only while this is
     * true.
     */
    public boolean isFullList = true;
    public String currentTvId = "";
    public boolean isDetailShown = false;
    /**
     * Set true on opening the info overlay and false on closing it.
     */
    public boolean infoPanelOpen = true;
    /**
     * Network logo URLs for the info overlay; fillInfoPanel shows the placeholder drawable while
     * one of them is empty.
     */
    public String netLogo1Url = "";
    public String netLogo2Url = "";
    public String netLogo3Url = "";
    public boolean needsRefresh = false;
    /**
     * Grid position to restore; restoreGridView selects it on return from the detail view, and
     * toggleFavourite selects it after rebuilding the favourites grid.
     */
    public int indexToSelect = 0;
    /**
     * Region code, filled from the cached preference or the location lookup; fetchTvDetails adds
     * it to the video languages and loadSeriesInfo sends it as iso_code, empty until one of them
     * arrives.
     */
    public String countryIso = "";
    public boolean isRequestingSeasons = true;
    public boolean autoSelectEnabled = true;
    public boolean isMenuAnimating = false;
    public boolean isDescriptionShown = false;
    public KeyValueCache refreshTask = null;
    /**
     * Handler for delayed tasks that must be cancellable. toggleInfoPanel and
     * hideDescriptionAnimated call removeCallbacksAndMessages(null) on it, dropping every pending
     * reveal and logo task at once; tasks posted on a fresh Handler are not affected.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Id of the series last opened from the favourites tab; resetPaging records it.
     */
    public String lastSeriesId = "";
    public int seasonScrollPos = 0;
    /**
     * Throttle for held DPAD_DOWN in grid mode: with a 300 ms delay, presses at 1000 ms and 1200
     * ms leave the second one consumed (200 < 300), while one at 1350 ms passes and becomes the
     * new reference.
     */
    public long lastKeyTime = 0L;
    public int keyRepeatDelay = 300;
    public String logoUrl = "";
    public String backgroundUrl = "";
    public int searchResultIndex = 0;
    /**
     * When true, the selected cell is refreshed through channelAdapter instead of episodeAdapter,
     * and the long-press dialog shows the two clear-history buttons.
     */
    public boolean isFavouriteMode = false;
    /**
     * Query with spaces replaced by %20, written by searchSeries.
     */
    public String searchQuery = "";
    public long lastTouchTime = 0L;
    /**
     * Favourite ids of the active playlist; onCreate replaces the vector with the store's result,
     * and refreshFavourites later refills it in place only on the favourites tab.
     */
    public Vector favouriteSeries = new Vector<>();
    public Vector historyItems = new Vector<>();
    public int currentPage = 0;
    /**
     * Set in onCreate to "2000" when a string assembled from two string resources equals
     * CategoryRegistry.deviceVersion, and to "9000" otherwise.
     */
    public String portalCode = null;
    public boolean isNoContent = false;
    /**
     * fillInfoPanel only fills the overlay while this is true; loadInfoIfReady keeps polling until
     * it is set when the series has no tmdbId.
     */
    public boolean detailsLoaded = false;
    public boolean isFavouritesTab = false;
    public int loadedCount = 0;
    public String pendingSearch = null;
    /**
     * Selected category row. The code treats 0 as the first fixed entry, 1 and 2 as the favourites
     * and history entries, and anything above 2 as a regular category that shows the search box.
     */
    public int viewLevel = 0;
    /**
     * Set just before each single-cell refreshItem call on either grid adapter.
     */
    public boolean refreshRequested = false;
    public int resumeAttempts = 0;
    /**
     * FIFO of page loads. The head stays in place while its task runs and is only removed by
     * onListLoaded, so queueDownload's duplicate check also covers the load in flight.
     */
    public final ArrayList downloadQueue = new ArrayList<>();
    public boolean isFirstTime = true;
    /**
     * Encrypted input that onCreate decrypts with keyPassword into xorKey.
     */
    public final String encodedKey;
    public final String keyPassword;
    /**
     * Runnables are built once in the constructor so that the same instance can later be found by
     * removeCallbacks; hideRunnable is cancelled and re-posted on delayHandler this way.
     */
    public final TvSeriesUpdateTask loadCallback;
    public final TvSeriesUpdateTask retryTask;
    public final TvSeriesUpdateTask keyRunnable;
    public final Handler delayHandler;
    public final TvSeriesUpdateTask hideRunnable;
    public final TvSeriesUpdateTask fillRunnable;
    public final TvSeriesUpdateTask refreshRunnable;
    /**
     * Secondary FIFO of IconItem requests, handled one at a time under isSecondaryQueueBusy.
     */
    public final ArrayList iconQueue;
    /**
     * Filled by sendDeviceReport from AacConfigParser.readMacIds and sent as "active_macid".
     */
    public String activeMacId;
    /** Grid columns; the next page is asked for within two rows of the end. */
    public int episodeCount = 6;
    /** Set from the app-data reply; while set, a series cannot be opened. */
    public boolean isAwaitingResult;
    public boolean isInfoVisible;
    public boolean isDataReady;
    public int selectedChannelIndex;
    /** Id of the season whose episodes are loaded. */
    public String lastKnownMac;
    public String seriesType;
    public boolean listFocused;
    public boolean searchFocused;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Configures the detail view once seasonList is ready. It sets up a two-column episode grid,
     * selects season 0 and publishes its number through
     * StalkerTvSeriesDetailActivity.seasonNumber, and gives the season list focus. It also
     * attaches the key, selection and click listeners, whose numeric tags select the behaviour of
     * each listener. An empty seasonList throws at the first get(0), so nothing after the spacing
     * and column count is applied.
     */
    public static void setupGrids(TvSeriesGridActivity activity) {
        try {
            activity.episodesGridView.setHorizontalSpacing(10);
            activity.episodesGridView.setNumColumns(2);
            StalkerTvSeriesDetailActivity.seasonNumber = activity.seasonList.get(0).seasonNumber;
            activity.selectedSeason = activity.seasonList.get(0);
            TabAdapter listAdapter = new TabAdapter(activity, activity.seasonList, 17, null);
            activity.seasonsListView.setAdapter(listAdapter);
            activity.seasonsListView.setSelection(0);
            activity.seasonsListView.requestFocus();
            activity.seasonsListView.setOnKeyListener(new ActivityKeyListener(activity, 1));
            activity.seasonsListView.setOnItemSelectedListener(new SelectionListener(activity, 0));
            activity.episodesGridView.setOnKeyListener(new ActivityKeyListener(activity, 2));
            activity.episodesGridView.setOnItemClickListener(new TvSeriesItemClickListener(activity, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or removes the current series from favourites, depending on the tab. On the favourites
     * tab it always removes, then reloads the ids, rebuilds the poster adapter and restores the
     * selection. When that empties the list while the detail view is hidden, it shows the
     * empty-favourites screen and returns to the category list. On other tabs it refuses censored
     * categories and toggles membership. It then refreshes only the selected cell so its mark
     * redraws.
     */
    public static void toggleFavourite(TvSeriesGridActivity activity) {
        try {
            VerticalGridView gridView = activity.channelGridView;
            if (gridView != null) {
                SeriesItem item = activity.currentSeries;
                if (item != null) {
                    CategoryFilter category = activity.currentCategory;
                    boolean favouritesTab = activity.isFavouritesTab;
                    try {
                        if (favouritesTab) {
                            if (activity.favouritesStore != null) {
                                if (gridView.getSelectedPosition() != -1) {
                                    activity.channelGridView.getSelectedPosition();
                                }
                                // The list is rebuilt rather than updated in place because the
                                // removed item shifts every later position.
                                activity.favouritesStore.remove(item, AppConfig.activePlaylistName);
                                activity.refreshFavourites();
                                PosterGridAdapter adapter = activity.channelAdapter = new PosterGridAdapter(activity, false, 1);
                                activity.channelGridView.setAdapter(adapter);
                                activity.channelAdapter.reload();
                                activity.channelGridView.invalidate();
                                if (!activity.favouriteSeries.isEmpty()) {
                                    activity.channelGridView.setSelectedPosition(activity.indexToSelect);
                                    activity.channelGridView.requestFocus();
                                }
                                if (!activity.favouriteSeries.isEmpty()) {
                                    // Chooses the scroll extra for the reselection. With no
                                    // selection (position -1) the result follows isNarrowScreen.
                                    // Otherwise it aligns to 0 for the first row (positions 0 to
                                    // 5), for a list size that is a multiple of six, near the end,
                                    // or on narrow screens. Example: 14 favourites with position
                                    // 12 gives 14 - 12 + 1 = 3, which is more than 14 % 6 = 2, so
                                    // a wide screen uses 255.
                                    if (activity.channelGridView.getSelectedPosition() + 1 == 0 ? activity.isNarrowScreen
                                            : activity.channelGridView.getSelectedPosition() <= 5 || activity.favouriteSeries.size()
                                            - activity.channelGridView.getSelectedPosition() + 1 <= activity.favouriteSeries.size() % 6
                                            || activity.favouriteSeries.size() % 6 == 0 || activity.isNarrowScreen) {
                                        VerticalGridView grid = activity.channelGridView;
                                        grid.setSelectedPosition(grid.getSelectedPosition(), 0);
                                    } else {
                                        VerticalGridView grid = activity.channelGridView;
                                        grid.setSelectedPosition(grid.getSelectedPosition(), 255);
                                    }
                                }
                                // Emptied favourites with the grid visible: show the fallback
                                // backdrop and the empty-favourites layout, move focus back to the
                                // category list and zero the counter.
                                if (activity.favouriteSeries.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                                    com.bumptech.glide.a.c(activity).d(activity)
                                            .n(com.torlarex.f2classic.R.drawable.try_back).g().z(activity.backImageView);
                                    activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                                    activity.mainContentLayout.setVisibility(View.GONE);
                                    activity.showCategoryList();
                                    activity.countText.setText("0/0");
                                }
                                Toast.makeText(activity.getBaseContext(),
                                        activity.getResources()
                                                .getString(com.torlarex.f2classic.R.string.removed_from_favourites), Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            // A category flagged censored == 1 may not be added to favourites; the
                            // method stops after the toast.
                            if (category != null && category.censored == 1) {
                                Toast.makeText(activity,
                                        activity.getResources()
                                                .getString(com.torlarex.f2classic.R.string.not_allowed), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            FavouritesStore store = activity.favouritesStore;
                            if (store != null) {
                                String toastMessage;
                                // Membership is checked per playlist, so the same series can be a
                                // favourite in one playlist and not in another.
                                if (store.contains(item.id, AppConfig.activePlaylistName)) {
                                    activity.favouritesStore.remove(item, AppConfig.activePlaylistName);
                                    toastMessage = activity.getResources()
                                            .getString(com.torlarex.f2classic.R.string.removed_from_favourites);
                                } else {
                                    activity.favouritesStore.add(item, AppConfig.activePlaylistName);
                                    toastMessage = activity.getResources()
                                            .getString(com.torlarex.f2classic.R.string.added_to_favourites);
                                }
                                Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show();
                                activity.refreshFavourites();
                                VerticalGridView grid;
                                BaseRecyclerAdapter adapter;
                                // Only the selected cell is redrawn, in whichever adapter is
                                // active, so the rest of the grid keeps its scroll position.
                                if (activity.isFavouriteMode && activity.channelAdapter != null && (grid = activity.channelGridView) != null
                                        && grid.getSelectedPosition() != -1) {
                                    activity.refreshRequested = true;
                                    adapter = activity.channelAdapter;
                                    adapter.refreshItem(activity.channelGridView.getSelectedPosition());
                                } else if (activity.episodeAdapter != null) {
                                    VerticalGridView grid2 = activity.channelGridView;
                                    if (grid2 != null && grid2.getSelectedPosition() != -1) {
                                        activity.refreshRequested = true;
                                        adapter = activity.episodeAdapter;
                                        adapter.refreshItem(activity.channelGridView.getSelectedPosition());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            activity.detailLayout.getVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the full-screen, transparent long-press menu for the current series, inflating the TV
     * layout or the phone layout. Each button gets an OptionClickListener whose number picks its
     * action: 0 toggles the favourite, 1 opens info, 4 opens episodes, and 2 and 3 clear history.
     * Each button is wired in its own try block, so a button missing from one layout does not stop
     * the others from being wired.
     */
    public static void showLongPressOptions(TvSeriesGridActivity activity) {
        Dialog longPressDialog;
        View dialogView;
        try {
            longPressDialog = new Dialog(activity);
            if (AppConfig.isTv) {
                dialogView = activity.getLayoutInflater()
                        .inflate(com.torlarex.f2classic.R.layout.f2_longpress_options_layout_tv1, null);
            } else {
                dialogView = activity.getLayoutInflater()
                        .inflate(com.torlarex.f2classic.R.layout.f2_longpress_options_layout1, null);
            }
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
            longPressDialog.requestWindowFeature(1);
            longPressDialog.setContentView(dialogView);
            try {
                longPressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                int height = activity.getResources().getDisplayMetrics().heightPixels;
                longPressDialog.getWindow().setLayout(width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
            longPressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Button addToFavoritesButton = (Button) dialogView.findViewById(com.torlarex.f2classic.R.id.add_my_coll_button);
            // The label reflects current membership, so the same button reads add or remove.
            addToFavoritesButton.setText(activity.favouritesStore.contains(activity.currentSeries.id, AppConfig.activePlaylistName)
                    ? activity.getResources().getString(com.torlarex.f2classic.R.string.remove_fav)
                    : activity.getResources().getString(com.torlarex.f2classic.R.string.add_fav));
            addToFavoritesButton.setOnClickListener(new OptionClickListener(activity, longPressDialog, 0));
        } catch (Exception e) {
        }
        try {
            ((Button) dialogView.findViewById(com.torlarex.f2classic.R.id.info_button))
                    .setOnClickListener(new OptionClickListener(activity, longPressDialog, 1));
        } catch (Exception e) {
        }
        try {
            ((Button) dialogView.findViewById(com.torlarex.f2classic.R.id.episodes_button))
                    .setOnClickListener(new OptionClickListener(activity, longPressDialog, 4));
        } catch (Exception e) {
        }
        try {
            View clearHistoryButton = (Button) dialogView.findViewById(com.torlarex.f2classic.R.id.clear_his_button);
            View clearAllHistoryButton = (Button) dialogView.findViewById(com.torlarex.f2classic.R.id.clear_all_his_button);
            clearHistoryButton.setVisibility(View.GONE);
            clearAllHistoryButton.setVisibility(View.GONE);
            // The clear-history buttons start hidden and appear only in favourite mode.
            if (activity.isFavouriteMode) {
                clearHistoryButton.setVisibility(View.VISIBLE);
                clearAllHistoryButton.setVisibility(View.VISIBLE);
            }
            clearHistoryButton.setOnClickListener(new OptionClickListener(activity, longPressDialog, 2));
            clearAllHistoryButton.setOnClickListener(new OptionClickListener(activity, longPressDialog, 3));
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds categoryNames from the saved group order for the active playlist. With nothing
     * saved, the source order becomes the saved order. Otherwise, saved names no longer offered
     * are dropped unless the hidden table lists them. New names are inserted at their source
     * index, except names isAdultTitle flags, which go to hiddenCategories. Names the hidden table
     * marks are removed, and three fixed entries are put in front. Example: source [Drama, Kids,
     * Adult X], saved [Kids] gives [Drama, Kids], with Adult X hidden.
     */
    public static void loadCategories(TvSeriesGridActivity activity) {
        try {
            CategoryStore categoryStore = new CategoryStore(activity, 0);
            GroupPrefsStore groupStore = new GroupPrefsStore(activity, 2);
            Vector savedCategories = groupStore.getGroups(AppConfig.activePlaylistName);
            Vector hiddenTable = categoryStore.getTable("seriestable");
            Vector allCategories = activity.allCategories;
            Vector categoryNames = activity.categoryNames;
            if (savedCategories.isEmpty()) {
                categoryNames.clear();
                groupStore.clearGroups(AppConfig.activePlaylistName);
                groupStore.saveGroups(allCategories, AppConfig.activePlaylistName);
                categoryNames.addAll(allCategories);
            } else {
                Vector hiddenCategories = activity.hiddenCategories;
                hiddenCategories.clear();
                categoryNames.clear();
                for (String category : (Vector<String>) savedCategories) {
                    // A saved name missing from the source is kept when the hidden table holds it
                    // for this playlist, so a category the user hid does not lose its place.
                    if (!allCategories.contains(category) && !hiddenTable.contains(AppConfig.activePlaylistName + category)) {
                        groupStore.removeGroup(category, AppConfig.activePlaylistName);
                    }
                }
                savedCategories.clear();
                savedCategories.addAll(groupStore.getGroups(AppConfig.activePlaylistName));
                // The stored order is cleared so that the merged list saved below replaces it
                // rather than being added to it.
                groupStore.clearGroups(AppConfig.activePlaylistName);
                for (int i = 0; i < allCategories.size(); i++) {
                    String category = (String) allCategories.get(i);
                    if (!savedCategories.contains(category)) {
                        if (activity.isAdultTitle(category)) {
                            hiddenCategories.add(category);
                        } else {
                            try {
                                // Insert at the source index to keep the source order; when that
                                // index is past the end, add throws IndexOutOfBoundsException and
                                // the name is appended instead. Example: 2 saved names and i = 4
                                // ends in an append.
                                savedCategories.add(i, category);
                            } catch (Exception e) {
                                savedCategories.add(category);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                groupStore.saveGroups(savedCategories, AppConfig.activePlaylistName);
                groupStore.saveGroups(hiddenCategories, AppConfig.activePlaylistName);
                categoryNames.addAll(groupStore.getGroups(AppConfig.activePlaylistName));
                try {
                    // Entries of the hidden table carry the key as prefix
                    for (String item : (Vector<String>) hiddenTable) {
                        if (item.startsWith(AppConfig.activePlaylistName)) {
                            categoryNames.remove(item.substring(AppConfig.activePlaylistName.length()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The three fixed entries always occupy indexes 0 to 2, which is why viewLevel 1 and 2
            // are treated as the favourites and history levels.
            categoryNames.add(0, activity.getResources().getString(com.torlarex.f2classic.R.string.Newly_Added_String));
            categoryNames.add(1, activity.getResources().getString(com.torlarex.f2classic.R.string.my_collection));
            categoryNames.add(2, activity.getResources().getString(com.torlarex.f2classic.R.string.history));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static forwarder to loadSeriesInfo.
     */
    public static void loadMovieInfo(TvSeriesGridActivity activity, String baseUrl, String title) {
        activity.loadSeriesInfo(baseUrl, title);
    }

    /**
     * Static forwarder to populateDetails.
     */
    public static void populateDetailsNow(TvSeriesGridActivity activity) {
        activity.populateDetails();
    }

    /**
     * Static forwarder to showBackgroundImage.
     */
    public static void showBackgroundNow(TvSeriesGridActivity activity) {
        activity.showBackgroundImage();
    }

    /**
     * Marks details as loaded without fresh metadata, refills the info overlay if it is open, and
     * hides the five detail placeholders. It clears isDescriptionShown so the next
     * hideDescriptionAnimated runs again. The refresh runs on a fresh Handler after 100 ms, while
     * the reveal is posted on mainHandler after 500 ms so that closing the overlay can still
     * cancel it.
     */
    public static void resetLoadingState(TvSeriesGridActivity activity) {
        try {
            activity.loadedItems.clear();
            activity.detailsLoaded = true;
            if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                activity.needsRefresh = true;
                activity.fillInfoPanel();
            }
            activity.isDescriptionShown = false;
            activity.placeholder1Gif.setVisibility(View.GONE);
            activity.placeholder2Gif.setVisibility(View.GONE);
            activity.placeholder3Gif.setVisibility(View.GONE);
            activity.placeholder4Gif.setVisibility(View.GONE);
            activity.placeholder5Gif.setVisibility(View.GONE);
            new Handler().postDelayed(new DetailRefreshRunnable(activity), 100L);
            activity.mainHandler.postDelayed(new DelayedRevealTask(activity), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds currentSeries to historyStore once; the contains check keeps repeated plays from adding
     * it twice. startPlayer calls it before launching the player.
     */
    public final void addToFavouritesIfMissing() {
        try {
            FavouritesStore store = this.historyStore;
            if (store != null) {
                SeriesItem series = this.currentSeries;
                if (series != null && !store.contains(series.id, AppConfig.activePlaylistName)) {
                    this.historyStore.add(this.currentSeries, AppConfig.activePlaylistName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the detail lookup for currentSeries. A tmdbId makes it the lookup key at once.
     * Without one, while details are not loaded yet, it re-posts keyRunnable every 500 ms and
     * returns. Once they are loaded it falls through to fetchTvDetails with the currentTvId
     * already held, which does nothing when that is empty.
     */
    public final void loadInfoIfReady() {
        try {
            this.categoryCache.clear();
            SeriesItem series = this.currentSeries;
            String id = series.id;
            String tmdbId = series.tmdbId;
            if (tmdbId != null && !tmdbId.equals("")) {
                this.currentTvId = this.currentSeries.tmdbId;
            } else if (!this.detailsLoaded) {
                new Handler().postDelayed(this.keyRunnable, 500L);
                return;
            }
            fetchTvDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a device report and posts it through sendSignedRequest. The JSON holds the active MAC
     * id, a device description, the isNormal flag and three MAC fields. It is XOR-encoded with
     * sessionKey and stored as the only "appdata" form field.
     */
    public final void sendDeviceReport(boolean isNormal) {
        try {
            // Only reports on Wednesdays
            if (Calendar.getInstance().get(7) == 4) {
                String hostStart = String.valueOf("".charAt(1))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(6))
                        + String.valueOf("".charAt(0))
                        + String.valueOf("".charAt(18))
                        + String.valueOf("".charAt(22))
                        + String.valueOf("".charAt(22));
                String hostEnd = String.valueOf("".charAt(21))
                        + String.valueOf("".charAt(23))
                        + String.valueOf("".charAt(24))
                        + String.valueOf("".charAt(25))
                        + String.valueOf("".charAt(26))
                        + String.valueOf("".charAt(27))
                        + String.valueOf("".charAt(28))
                        + String.valueOf("".charAt(29));
                // Device description format: prefix, SDK level, the literal "fclass26", model and
                // version joined by underscores; prefix P, SDK 30, model M and version V give
                // "P_30_fclass26_M_V".
                StringBuilder builder = new StringBuilder().append(AppConfig.appPrefix).append("_").append(Build.VERSION.SDK_INT)
                        .append("_fclass26_").append(Build.MODEL).append("_");
                String version = "";
                try {
                    version = CategoryRegistry.deviceVersion;
                } catch (Exception e) {
                }
                this.deviceInfo = builder.append(version).toString();
                try {
                    String[] macIds = AacConfigParser.readMacIds(this);
                    this.activeMacId = macIds.length > 1 ? macIds[0] : macIds[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("active_macid", this.activeMacId);
                jsonRequest.put("device_info", this.deviceInfo);
                jsonRequest.put("isNormal", isNormal);
                try {
                    String[] macs = AppUtils.getMacAddresses(this);
                    // substring(8) drops the first eight characters before uppercasing, so
                    // "aa:bb:cc:dd:ee:ff" becomes ":DD:EE:FF"; all three keys receive this same
                    // value.
                    jsonRequest.put("macid", "" + macs[0].toString().substring(8).toUpperCase());
                    jsonRequest.put("macid2", "" + macs[0].toString().substring(8).toUpperCase());
                    jsonRequest.put("macid3", "" + macs[0].toString().substring(8).toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // xorEncode returns null when sessionKey is null, and that null is what goes into
                // postParams.
                String appData = xorEncode(jsonRequest.toString());
                (this.postParams = new HashMap<>()).clear();
                this.postParams.put("appdata", appData);
                sendSignedRequest(hostStart + "reporthost" + hostEnd
                        + Encoder.encode("",
                        "".getBytes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request carrying a millisecond timestamp and a signature through a new Volley queue.
     * The signature is the Base64 of CipherUtils.encrypt(sessionKey + timestamp + macAddress).
     * Flags 10 are NO_WRAP plus URL_SAFE, so it is one line with no '+' or '/'. If encryption
     * fails the request still goes out with an empty signature. Responses go to
     * SeriesGridResponseHandler tags 5 and 6.
     */
    public final void sendSignedRequest(String url) {
        try {
            long timestamp = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String signature;
            try {
                signature = Base64.encodeToString(CipherUtils.encrypt(this.sessionKey + timestamp + this.macAddress, CipherUtils.getKey()).getBytes(), 10);
            } catch (Exception e) {
                e.printStackTrace();
                signature = "";
            }
            RequestQueue queue = Volley.newRequestQueue(this);
            ApiRequest request = new ConfigRequest(this, 1, url, new SeriesGridResponseHandler(this, 5), new SeriesGridResponseHandler(this, 6), timestamp, signature, 15);
            request.y = new cd(10000, 1);
            request.w = false;
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring test on the category name: "Kids 18+" and "Adulthood Stories"
     * both match, "Drama" does not. A null name throws inside the try and yields false.
     */
    public final boolean isAdultTitle(String categoryName) {
        try {
            return categoryName.toLowerCase().contains("adults") || categoryName.toLowerCase().contains("adult")
                    || categoryName.toLowerCase().contains("xxx") || categoryName.toLowerCase().contains("18+")
                    || categoryName.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void processDownloadQueue() {
        // Head-of-line gate: only take the first queued item once the previous
        // download has finished.
        ArrayList queue = this.downloadQueue;
        // The head item is only read here, not removed; onListLoaded removes it once its result
        // has been handled.
        if (!queue.isEmpty() && !this.isDownloadRunning) {
            DownloadItem item = (DownloadItem) queue.get(0);
            this.isDownloadRunning = true;
            // Mode 0 page 1 is a fresh first page, so the grid is detached and episodeAdapter
            // dropped, forcing onListLoaded to build a new adapter; later pages keep the adapter
            // and append to it.
            if (item.mode == 0 && item.page == 1) {
                this.channelGridView.setAdapter(null);
                this.channelGridView.invalidate();
                this.episodeAdapter = null;
            }
            (this.loadTask = new SeriesGridLoadTask(this, this, item.category, item.mode, item.page, 0)).execute(new String[0]);
        }
    }

    public final void processIconQueue() {
        // Head-of-line gate for the secondary download queue.
        ArrayList queue = this.iconQueue;
        // The head item is only read here; this method never removes it or clears
        // isSecondaryQueueBusy.
        if (!queue.isEmpty() && !this.isSecondaryQueueBusy) {
            IconItem item = (IconItem) queue.get(0);
            this.isSecondaryQueueBusy = true;
            // The last argument 1 marks the task as a secondary-queue load, where
            // processDownloadQueue passes 0.
            new SeriesGridLoadTask(this, this, item.category, item.mode, item.page, 1).execute(new String[0]);
        }
    }

    /**
     * Queues a page load unless an equal item (per DownloadItem.equals) is already waiting or in
     * flight, then tries to start the head. Example: asking for page 2 twice while page 1 runs
     * leaves [page 1, page 2]. The extra processDownloadQueue call does nothing while a load is
     * running.
     */
    public final void queueDownload(CategoryFilter category, int mode, int page) {
        DownloadItem newItem = new DownloadItem(category, mode, page);
        ArrayList queue = this.downloadQueue;
        // Linear scan for an equal pending/in-flight item to avoid duplicate fetches.
        Iterator iterator = queue.iterator();
        boolean duplicate = false;
        while (iterator.hasNext()) {
            if (((DownloadItem) iterator.next()).equals(newItem)) {
                DebugLog.log("found same download item ", mode, " ", page, "downloads");
                duplicate = true;
                break;
            }
        }
        if (!duplicate) {
            queue.add(newItem);
        }
        processDownloadQueue();
    }

    /**
     * Same de-duplicating enqueue for the secondary queue, comparing with IconItem.equals.
     */
    public final void queueIconFetch(CategoryFilter category, int mode, int page) {
        IconItem newItem = new IconItem(category, mode, page);
        ArrayList queue = this.iconQueue;
        // Linear scan for an equal pending item to avoid duplicate fetches.
        Iterator iterator = queue.iterator();
        boolean duplicate = false;
        while (iterator.hasNext()) {
            if (((IconItem) iterator.next()).equals(newItem)) {
                duplicate = true;
                break;
            }
        }
        if (!duplicate) {
            queue.add(newItem);
        }
        processIconQueue();
    }

    /**
     * Requests full series details for currentTvId from the TV endpoint of api.themoviedb.org,
     * with credits, images and videos appended. Videos are limited to English plus countryIso, so
     * "de" gives include_video_language=en,de. Success goes to handler 3 and failure to handler 4,
     * and an empty id sends nothing.
     */
    public final void fetchTvDetails() {
        try {
            String tvId = this.currentTvId;
            if (tvId != null && !tvId.isEmpty()) {
                String detailUrl = "https://api.themoviedb.org/3/tv/" + this.currentTvId + "?api_key=" + AppConfig.tmdbApiKey
                        + "&append_to_response=credits,images,videos&include_video_language=en," + this.countryIso;
                if (this.requestQueue == null) {
                    this.requestQueue = Volley.newRequestQueue(this);
                }
                ApiRequest tmdbRequest = new ApiRequest(0, detailUrl, new SeriesGridResponseHandler(this, 3), new SeriesGridResponseHandler(this, 4));
                tmdbRequest.y = new cd(6000, 1);
                tmdbRequest.w = false;
                this.requestQueue.add(tmdbRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the detail panel for currentSeries and starts the metadata lookup. It blanks the
     * network logos and the previous series' overview, tagline, year, backdrop and logo, then
     * shows the list item's name, rating and genre. Adult categories skip the network and go
     * straight to populateDetails. If building the request throws, populateDetails also runs, so
     * the panel is never left blank.
     */
    public final void loadSeriesInfo(String baseUrl, String title) {
        String year = "";
        try {
            com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo1View);
            com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo2View);
            com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo3View);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.overview = "";
            this.taglineText = "";
            this.releaseYear = "";
            this.backgroundUrl = "";
            this.logoUrl = "";
            try {
                this.taglineDetailText.setVisibility(View.INVISIBLE);
                this.logoTopDetailView.setVisibility(View.GONE);
                try {
                    if (this.currentSeries.name != null) {
                        this.nameTopDetailText.setVisibility(View.VISIBLE);
                        this.nameTopDetailText.setText(this.currentSeries.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String rating = this.currentSeries.rating;
                    if (rating != null && !rating.equalsIgnoreCase("")) {
                        this.imdDetailText.setText(this.currentSeries.rating);
                    } else {
                        this.imdDetailText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // An empty genre shows the no_information text rather than a blank field.
                    if (!this.currentSeries.genre.equalsIgnoreCase("")) {
                        String genre = this.currentSeries.genre;
                        if (genre != null) {
                            this.genreDetailText.setText(genre);
                        } else {
                            this.genreDetailText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                        }
                    } else {
                        this.genreDetailText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String category = this.currentSeries.category;
            if (category != null && isAdultTitle(category)) {
                populateDetails();
                return;
            }
            String urlToLoad;
            try {
                // The "No Information" placeholder date is left out of the year parameter.
                if (!this.currentSeries.releaseDate.equals("No Information")) {
                    year = this.currentSeries.releaseDate;
                }
                try {
                    // The URL is baseUrl + tmdbId + "&iso_code=" + iso + "&year=" + year followed
                    // directly by the form-encoded title. Example: base "B?id=", id "5", iso "de",
                    // year "2019", title "Dark Show" gives
                    // "B?id=5&iso_code=de&year=2019Dark+Show".
                    urlToLoad = baseUrl + this.currentSeries.tmdbId + "&iso_code=" + this.countryIso + "&year=" + year + ""
                            + URLEncoder.encode(title, StandardCharsets.UTF_8.toString());
                } catch (Exception e) {
                    // Fallback using the charset name string, the URLEncoder overload that also
                    // exists before the StandardCharsets form.
                    urlToLoad = baseUrl + this.currentSeries.tmdbId + "&iso_code=" + this.countryIso + "&year=" + year + "" + URLEncoder.encode(title, "UTF-8");
                }
            } catch (Exception e) {
                // If currentSeries fields cannot be read, the bare baseUrl plus the raw title is
                // requested.
                urlToLoad = baseUrl + title;
                e.printStackTrace();
            }
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(this);
            }
            // A successful reply goes to ResponseHandler3 together with the title and tag 23; a
            // failure goes to SeriesGridResponseHandler tag 0.
            ApiRequest searchRequest = new CategoriesRequest(this, 0, urlToLoad, new ResponseHandler3(this, title, 23), new SeriesGridResponseHandler(this, 0), 13);
            searchRequest.y = new cd(5000, 0);
            searchRequest.w = false;
            this.requestQueue.add(searchRequest);
        } catch (Exception e) {
            e.printStackTrace();
            populateDetails();
        }
    }

    /**
     * Uses the region code cached in shared preferences when one exists, otherwise asks the
     * location service keyed by macFormatted; the reply goes to handlers 1 and 2.
     * TvSeriesUpdateTask 3 is posted 2.5 seconds later whichever way the request ends.
     */
    public final void loadCountryCode() {
        try {
            String cachedCode = getSharedPreferences("", Context.MODE_PRIVATE).getString("", "");
            if (cachedCode != null && !cachedCode.isEmpty()) {
                this.countryIso = cachedCode;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(this);
            }
            ApiRequest metaRequest = new ApiRequest(0, "https://ipinfo.example/mdb/api/ip-info?mac=" + this.macFormatted, new SeriesGridResponseHandler(this, 1),
                    new SeriesGridResponseHandler(this, 2));
            metaRequest.y = new cd(8000, 1);
            metaRequest.w = false;
            this.requestQueue.add(metaRequest);
            new Handler().postDelayed(new TvSeriesUpdateTask(this, 3), 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the panel back to x = 0 over 360 ms and the long-press hint up 40 px over 500 ms,
     * moving focus to the category list. The search box is disabled first so it cannot take focus
     * mid-slide. isMenuAnimating blocks onBackPressed during the animation and is reset at once if
     * starting it throws.
     */
    public final void showCategoryList() {
        try {
            this.isMenuAnimating = true;
            this.searchEdit.setEnabled(false);
            this.isGridMode = false;
            this.categoryListView.setVisibility(View.VISIBLE);
            this.categoryListView.setEnabled(true);
            this.categoryListView.requestFocus();
            this.longPressIndicatorText.animate().translationY(-40.0f).setDuration(500L).setListener(new PanelAnimationListener(this, 0));
            this.fullLayout.animate().translationX(0.0f).setDuration(360L).setListener(new PanelAnimationListener(this, 1));
        } catch (Exception e) {
            this.isMenuAnimating = false;
            e.printStackTrace();
        }
    }

    /**
     * Closes the main menu overlay reached from both menu callbacks. The search box is made
     * unfocusable so focus does not jump into it when the overlay disappears, and
     * TvSeriesUpdateTask 2 follows 400 ms later.
     */
    public final void hideMainMenuPlease() {
        try {
            View search = this.searchEdit;
            if (search != null) {
                search.setFocusable(false);
                this.searchEdit.setEnabled(false);
            }
            this.needsRefresh = true;
            Log.d("TvSeriesGridAct", "hideMainMenuPlease: called...");
            this.mainMenuLayout.setVisibility(View.GONE);
            this.appLogoImage.setVisibility(View.GONE);
            new Handler().postDelayed(new TvSeriesUpdateTask(this, 2), 400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches from the grid to the detail view for currentSeries. It remembers its title and
     * restores the saved season and episode into StalkerTvSeriesDetailActivity's static fields. It
     * then hides the grid, search and counter and shows the detail layout. The season and episode
     * adapters are cleared so the previous series' lists never flash, and DetailLoadTask mode 2
     * loads the seasons.
     */
    public final void resetPaging() {
        try {
            String title = this.currentTitle = this.currentSeries.name;
            PlaybackState state = this.storage;
            if (state != null) {
                StalkerTvSeriesDetailActivity.savedSeason = state.getSavedSeason(title);
                StalkerTvSeriesDetailActivity.savedEpisode = this.storage.getSavedEpisode(this.currentTitle);
            }
            this.seasonsListView.setVisibility(View.VISIBLE);
            this.episodesGridView.setVisibility(View.VISIBLE);
            this.searchEdit.setFocusable(false);
            this.searchEdit.setEnabled(false);
            this.searchEdit.setVisibility(View.GONE);
            this.countText.setVisibility(View.GONE);
            this.searchEdit.setVisibility(View.GONE);
            this.channelGridView.setVisibility(View.GONE);
            this.channelGridView.setEnabled(false);
            this.mainLayout.setVisibility(View.GONE);
            this.detailLayout.setVisibility(View.VISIBLE);
            this.isDetailShown = true;
            this.isGridMode = true;
            this.backImageView.setVisibility(View.VISIBLE);
            this.backImageForeground.setVisibility(View.GONE);
            this.longPressIndicatorText.setVisibility(View.GONE);
            if (this.isFavouritesTab) {
                this.lastSeriesId = this.currentSeries.id;
            }
            this.seasonsListView.setAdapter(null);
            this.episodesGridView.setAdapter(null);
            this.seasonAdapter = null;
            this.gridAdapter = null;
            new DetailLoadTask(this, this.currentCategory, this.currentSeries, 2).execute(new Integer[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns from the detail view to the grid. It cancels the pending hideRunnable and hides the
     * season and episode views. An emptied favourites tab goes straight to the empty-favourites
     * screen and the category list. Otherwise the favourites adapter is rebuilt, or just the
     * selected cell is refreshed, and indexToSelect is reselected with the row rule below.
     */
    public final void restoreGridView() {
        try {
            this.seasonScrollPos = 0;
            this.delayHandler.removeCallbacks(this.hideRunnable);
            this.countText.setVisibility(View.VISIBLE);
            this.backImageView.setVisibility(View.GONE);
            this.backImageForeground.setVisibility(View.VISIBLE);
            this.seasonsListView.setVisibility(View.GONE);
            this.episodesGridView.setVisibility(View.GONE);
            this.needsRefresh = true;
            if (this.isFavouritesTab && this.favouriteSeries.isEmpty()) {
                this.favouriteSeries.clear();
                this.channelGridView.setAdapter(null);
                this.channelGridView.invalidate();
                this.noFavouritesLayout.setVisibility(View.VISIBLE);
                this.detailLayout.setVisibility(View.GONE);
                this.mainLayout.setVisibility(View.VISIBLE);
                this.channelGridView.setVisibility(View.VISIBLE);
                this.channelGridView.setEnabled(true);
                this.channelGridView.setSelectedPosition(this.indexToSelect);
                this.channelGridView.requestFocus();
                showCategoryList();
            } else {
                if (this.isFavouritesTab) {
                    PosterGridAdapter adapter = this.channelAdapter = new PosterGridAdapter(this, false, 1);
                    this.channelGridView.setAdapter(adapter);
                    this.channelAdapter.reload();
                } else {
                    BaseRecyclerAdapter adapter;
                    if (this.isFavouriteMode) {
                        this.refreshRequested = true;
                        adapter = this.channelAdapter;
                    } else {
                        this.refreshRequested = true;
                        adapter = this.episodeAdapter;
                    }
                    adapter.refreshItem(this.indexToSelect);
                }
                this.mainLayout.setVisibility(View.VISIBLE);
                this.channelGridView.setVisibility(View.VISIBLE);
                this.channelGridView.setEnabled(true);
                int viewMode = this.viewLevel;
                int lastRowSize = 6;
                // Items in the last grid row are selected without extra scroll
                if (viewMode != 0 && viewMode <= 2) {
                    // Example: 20 items gives remainder 2, so the last row has 2 cells. Index 19
                    // or 18 aligns to 0, index 17 on a wide screen gets 255, and index 3 uses
                    // plain selection. With 18 items the remainder is 0 and indexes 12 to 17 form
                    // the six-cell last row.
                    int remainder = this.channelAdapter.itemCount() % 6;
                    if (remainder != 0) {
                        lastRowSize = remainder;
                    }
                    if (this.indexToSelect <= this.channelAdapter.itemCount()
                            && this.channelAdapter.itemCount() - 1 - this.indexToSelect < lastRowSize) {
                        this.channelGridView.setSelectedPosition(this.indexToSelect, 0);
                    } else if (this.indexToSelect <= 5) {
                        this.channelGridView.setSelectedPosition(this.indexToSelect);
                    } else if (!this.isNarrowScreen) {
                        this.channelGridView.setSelectedPosition(this.indexToSelect, 255);
                    } else {
                        this.channelGridView.setSelectedPosition(this.indexToSelect, 0);
                    }
                } else {
                    int remainder = this.episodeAdapter.itemCount() % 6;
                    if (remainder != 0) {
                        lastRowSize = remainder;
                    }
                    if (this.indexToSelect <= this.episodeAdapter.itemCount()
                            && this.episodeAdapter.itemCount() - 1 - this.indexToSelect < lastRowSize) {
                        this.channelGridView.setSelectedPosition(this.indexToSelect, 0);
                    } else if (this.indexToSelect <= 5) {
                        this.channelGridView.setSelectedPosition(this.indexToSelect);
                    } else if (!this.isNarrowScreen) {
                        this.channelGridView.setSelectedPosition(this.indexToSelect, 255);
                    } else {
                        this.channelGridView.setSelectedPosition(this.indexToSelect, 0);
                    }
                }
                this.detailLayout.setVisibility(View.GONE);
                this.isDetailShown = false;
                this.channelGridView.requestFocus();
            }
            // Regular categories (level above 2) bring the search box back and close a search
            // dialog left open.
            if (this.viewLevel > 2) {
                this.searchEdit.setVisibility(View.VISIBLE);
                Dialog dialog = this.searchDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.searchDialog.dismiss();
                }
            }
            // The long-press hint is only shown on level 2.
            if (this.viewLevel == 2) {
                this.longPressIndicatorText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fresh search. It only acts while the search box has focus, so text set from code
     * does not trigger one. The query has spaces turned into %20, so "the wire" becomes
     * "the%20wire". It targets the "All" category or the selected one, clears its items, marks it
     * as a search, detaches the grid and queues page 1. An unknown category name does nothing.
     */
    public final void searchSeries(String query, boolean allFlag) {
        try {
            if (this.searchEdit.hasFocus()) {
                this.searchQuery = query.replaceAll(" ", "%20");
                this.pendingSearch = null;
                CategoryFilter category = CategoryRegistry.getCategory(allFlag ? "All" : this.selectedCategoryName);
                if (category != null) {
                    Vector items = category.items;
                    if (items != null) {
                        items.clear();
                    }
                    category.isSearch = true;
                    this.episodeAdapter = null;
                    this.channelGridView.setAdapter(null);
                    this.channelGridView.invalidate();
                    Log.d("TvSeriesGridAct", "onMainSearch: " + this.searchQuery);
                    this.currentPage = 0;
                    queueDownload(category, 0, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when list is loaded (for browsing).
     */
    public final void onListLoaded(CategoryFilter category) {
        // Handles a finished page load for the head of downloadQueue. Each path that completes
        // removes the head, clears isDownloadRunning and starts the next load.
        ArrayList queue = this.downloadQueue;
        if (category != null) {
            try {
                this.loadedCount = category.loadedCount;
                Vector items = category.items;
                // An empty result outside search shows the noHistoryLayout and the fallback
                // backdrop, zeroes the counter, releases the queue and returns before any adapter
                // is built.
                if (items.size() == 0 && !category.isSearch) {
                    try {
                        com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.try_back).g()
                                .z(this.backImageView);
                        this.noHistoryLayout.setVisibility(View.VISIBLE);
                        this.mainContentLayout.setVisibility(View.GONE);
                        this.countText.setText("0/0");
                        this.countText.setVisibility(View.GONE);
                        this.searchEdit.setVisibility(View.GONE);
                        queue.remove(0);
                        this.isDownloadRunning = false;
                        processDownloadQueue();
                        this.isNoContent = true;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (items.size() == 0 && category.isSearch) {
                    try {
                        com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.try_back).g()
                                .z(this.backImageView);
                        this.noSearchFoundText.setVisibility(View.VISIBLE);
                        this.mainContentLayout.setVisibility(View.GONE);
                        this.countText.setText("0/0");
                        this.countText.setVisibility(View.GONE);
                        queue.remove(0);
                        this.isDownloadRunning = false;
                        processDownloadQueue();
                        this.isNoContent = true;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // After onDestroy no view is touched, and the queue head is left in place.
            if (this.isDestroyed) {
                return;
            }
            int viewMode = this.viewLevel;
            // Outside levels 1 and 2, a previous empty-result screen is undone: the counter,
            // search box and content come back unless the detail view is showing.
            if (viewMode != 1 && viewMode != 2) {
                if (this.countText.getVisibility() == View.GONE && this.detailLayout.getVisibility() == View.GONE) {
                    this.countText.setVisibility(View.VISIBLE);
                    this.searchEdit.setVisibility(View.VISIBLE);
                }
                if (this.mainContentLayout.getVisibility() == View.GONE) {
                    this.mainContentLayout.setVisibility(View.VISIBLE);
                }
                if (this.noSearchFoundText.getVisibility() == View.VISIBLE) {
                    this.noSearchFoundText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Dialog dialog = this.searchDialog;
            if (dialog != null && dialog.isShowing()) {
                // The counter always starts at "0/"; searches and regular categories show the
                // server total, while level 0 shows the number of items loaded.
                this.countText.setText("0/" + category.totalCount);
            } else if (category != null && category.isSearch) {
                this.countText.setText("0/" + category.totalCount);
            } else {
                int viewMode = this.viewLevel;
                if (viewMode == 0 && this.isFullList) {
                    if (category != null) {
                        this.countText.setText("0/" + category.items.size());
                    }
                } else if (viewMode > 2 && this.isFullList && category != null) {
                    this.countText.setText("0/" + category.totalCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.episodeAdapter == null) {
                // The first load is queued with a null category, so it is resolved here from the
                // name at the current viewLevel.
                if (category == null) {
                    category = CategoryRegistry.getCategory((String) this.categoryNames.get(this.viewLevel));
                }
                // A new adapter is only attached to an empty grid; later pages reuse the existing
                // adapter.
                if (category != null && this.channelGridView.getChildCount() == 0) {
                    MediaGridAdapter adapter = this.episodeAdapter = new MediaGridAdapter(this, this, category, 2);
                    this.channelGridView.setAdapter(adapter);
                    this.channelGridView.invalidate();
                    this.episodeAdapter.g(this.episodeAdapter.itemCount(), this.episodeAdapter.itemCount() + this.loadedCount);
                }
            } else {
                this.channelGridView.invalidate();
                this.episodeAdapter.g(this.episodeAdapter.itemCount(), this.episodeAdapter.itemCount() + this.loadedCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // While the category list still has focus, the first loaded series is previewed in the
        // detail panel.
        if (!this.isGridMode && category != null) {
            Vector items = category.items;
            if (items != null) {
                try {
                    if (items.size() > 0 && !items.isEmpty()) {
                        SeriesItem first = (SeriesItem) items.get(0);
                        this.currentSeries = first;
                        if (first != null) {
                            this.needsRefresh = true;
                            loadSeriesInfo(AppConfig.seriesUrlPrefix, first.name);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            queue.remove(0);
            this.isDownloadRunning = false;
            processDownloadQueue();
            this.isNoContent = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the series as played and saves season and label as the resume point. It then opens
     * the player with request code 1002, so onActivityResult can restore the season selection. The
     * displayed name is orgName, seasonNumber and seasonLabel joined with no separator, while
     * orgName goes separately as "orgName".
     */
    public final void startPlayer(String url, String orgName) {
        try {
            addToFavouritesIfMissing();
            saveToHistory(orgName, StalkerTvSeriesDetailActivity.seasonNumber, this.seasonLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = StringUtil.builderOf(orgName).append(StalkerTvSeriesDetailActivity.seasonNumber).append(this.seasonLabel).toString();
        Intent intent = new Intent(this, ExoTvSeriesPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("description", this.currentSeries.description);
        intent.putExtra("logo", this.currentSeries.logo);
        intent.putExtra("name", name);
        intent.putExtra("orgName", orgName);
        intent.putExtra("", "series");
        intent.putExtra("cmd", this.command);
        intent.putExtra("epPos", this.episodePosition);
        intent.putStringArrayListExtra("series", this.seasonEpisodeNames);
        intent.putExtra("stalkerSeasonNumber", StalkerTvSeriesDetailActivity.seasonNumber);
        intent.putExtra("sFocus", "natural");
        intent.putExtra("isM3uSeries", false);
        intent.putExtra("seasonIndex", StalkerTvSeriesDetailActivity.seasonIndex);
        startActivityForResult(intent, 1002);
    }

    /**
     * Subscribes once to this device's text-update channel. The name is "update-text-on-device-"
     * plus the first MAC without colons, so "aa:bb:cc:dd:ee:ff" gives
     * "update-text-on-device-aabbccddeeff". Both events are bound to TextUpdateListener, with 0
     * for text updates and 1 for the end event.
     */
    public final void subscribeUpdates() {
        if (this.pusherClient != null) return;
        try {
            String macRaw = AppUtils.getMacAddresses(this)[0].replace(":", "");
            PusherSettings pusherOptions = new PusherSettings();
            pusherOptions.configure();
            String pusherKey = AppConfig.pusherKey;
            (this.pusherClient = new PusherClient(pusherOptions)).connect();
            PusherChannel channel = this.pusherClient.subscribe("update-text-on-device-" + macRaw);
            channel.bind("App\\Events\\TextUpdatedEvent", new TextUpdateListener(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextUpdateListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes favourites data from the store.
     */
    public final void refreshFavourites() {
        // Favourite ids are reloaded only on the favourites tab, while history ids are reloaded
        // every time; both come from favouritesStore for the active playlist.
        try {
            if (this.isFavouritesTab) {
                this.favouriteSeries.clear();
                this.favouriteSeries.addAll(this.favouritesStore.getFavouriteIds(AppConfig.activePlaylistName));
            }
            this.historyItems.clear();
            this.historyItems.addAll(this.favouritesStore.getHistoryIds(AppConfig.activePlaylistName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes the detail panel from the list item wherever the metadata lookup left fields
     * empty. It covers the backdrop, rating, genre, overview, release year and tagline, then
     * refreshes the selected cell. detailsLoaded is set before fillInfoPanel is called because
     * that method does nothing while it is false. The placeholders are hidden, and the refresh and
     * reveal tasks are scheduled as in resetLoadingState.
     */
    public final void populateDetails() {
        try {
            this.logoUrl = "";
            try {
                // A backdrop URL already set by the lookup is shown; otherwise the fallback
                // drawable is loaded into backImageView.
                if (!this.backgroundUrl.equals("") && !this.backgroundUrl.equals(null)) {
                    showBackgroundImage();
                } else {
                    com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.try_back).g().z(this.backImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String rating = this.currentSeries.rating;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    this.imdDetailText.setText(this.currentSeries.rating);
                } else {
                    this.imdDetailText.setText("");
                }
                if (!this.currentSeries.genre.equalsIgnoreCase("")) {
                    String genre = this.currentSeries.genre;
                    if (genre != null) {
                        this.genreDetailText.setText(genre);
                    } else {
                        this.genreDetailText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                    }
                } else {
                    this.genreDetailText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The overview is only filled when the lookup left it empty: the item's
                // description first, then the no_information text.
                if (this.overview.equals("") || this.overview.equals(null)) {
                    String description = this.currentSeries.description;
                    String text;
                    if (description != null && !description.isEmpty() && !this.currentSeries.description.equalsIgnoreCase("")) {
                        text = this.currentSeries.description;
                        this.overview = text;
                    } else {
                        text = getResources().getString(com.torlarex.f2classic.R.string.no_information);
                        this.overview = text;
                    }
                    this.descriptionDetailText.setText(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (this.releaseYear.equals("") || this.releaseYear.equals(null)) {
                    String date;
                    if (!this.currentSeries.releaseDate.isEmpty() && (date = this.currentSeries.releaseDate) != null
                            && !date.equalsIgnoreCase("") && !this.currentSeries.releaseDate.equals("null")) {
                        this.releaseYear = this.currentSeries.releaseDate;
                        // Only the first four characters are shown, so "2019-04-12" displays as
                        // "2019", while releaseYear keeps the full date for fillInfoPanel.
                        this.addedDetailText.setText(this.releaseYear.substring(0, 4));
                    } else {
                        String noInformation = getResources().getString(com.torlarex.f2classic.R.string.no_information);
                        this.releaseYear = noInformation;
                        this.addedDetailText.setText(noInformation);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BaseRecyclerAdapter adapter;
                // Browsing grids use episodeAdapter; favourite mode and the favourites tab use
                // channelAdapter.
                if (!this.isFavouriteMode && !this.isFavouritesTab) {
                    adapter = this.episodeAdapter;
                } else {
                    adapter = this.channelAdapter;
                }
                adapter.refreshItem(this.channelGridView.getSelectedPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (this.taglineText.equals("") || this.taglineText.equals(null)) {
                    this.taglineText = "";
                    this.taglineDetailText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.detailsLoaded = true;
            if (this.infoLayout.getVisibility() == View.VISIBLE) {
                this.needsRefresh = true;
                fillInfoPanel();
            }
            this.placeholder1Gif.setVisibility(View.GONE);
            this.placeholder2Gif.setVisibility(View.GONE);
            this.placeholder3Gif.setVisibility(View.GONE);
            this.placeholder4Gif.setVisibility(View.GONE);
            this.placeholder5Gif.setVisibility(View.GONE);
            this.isDescriptionShown = false;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The network logos go back to the placeholder drawable here, so the detail panel does
            // not keep the previous series' logos.
            com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo1View);
            com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo2View);
            com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo3View);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new Handler().postDelayed(new DetailRefreshRunnable(this), 100L);
            this.mainHandler.postDelayed(new DelayedRevealTask(this), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * XORs each character with the key character at i % keyLen, repeating the key. For a
     * 3-character key, index 4 uses key[1]. Applying it twice with the same key returns the input.
     * Null input or key returns null, and a zero-length key with non-empty input throws in the
     * modulo, which also ends in null.
     */
    public final String xorDecode(String data) {
        try {
            String keyString = this.xorKey;
            if (data != null && keyString != null) {
                char[] keyArray = keyString.toCharArray();
                char[] dataArray = data.toCharArray();
                int dataLen = dataArray.length;
                int keyLen = keyArray.length;
                char[] result = new char[dataLen];
                // XOR with the repeating key
                for (int i = 0; i < dataLen; i++) {
                    result[i] = (char) (dataArray[i] ^ keyArray[i % keyLen]);
                }
                return new String(result);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same repeating-key XOR as xorDecode but keyed by sessionKey, so xorEncode with the same key
     * reverses it.
     */
    public final String xorEncode(String plainText) {
        try {
            String encKey = this.sessionKey;
            if (plainText != null && encKey != null) {
                char[] keyChars = encKey.toCharArray();
                char[] textChars = plainText.toCharArray();
                int textLen = textChars.length;
                int keyLen = keyChars.length;
                char[] resultChars = new char[textLen];
                // XOR with the repeating key
                for (int i = 0; i < textLen; i++) {
                    resultChars[i] = (char) (textChars[i] ^ keyChars[i % keyLen]);
                }
                return new String(resultChars);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public final void showBackgroundImage() {
        try {
            int viewMode = this.viewLevel;
            // On the favourites and history levels with no favourites, the backdrop is left as it
            // is.
            if ((viewMode == 1 || viewMode == 2) && (this.favouriteSeries.isEmpty() || this.favouriteSeries.size() == 0)) {
                Log.d("TvSeriesGridAct", "showBackgroundImage: RETURNED 1");
                return;
            }
            int mode = this.viewLevel;
            if (mode != 1 && mode != 2) {
                CategoryFilter category = this.currentCategory;
                // For other levels, a current category with no items leaves the backdrop
                // unchanged.
                if (category != null && category.items.isEmpty()) {
                    Log.d("TvSeriesGridAct", "showBackgroundImage: RETURNED 2");
                    return;
                }
            }
            String url = this.backgroundUrl;
            // The literal string "null" counts as no URL, as does an empty one, and both load the
            // fallback drawable.
            if (url != null && !url.equals("null") && !this.backgroundUrl.isEmpty()) {
                y12 request = com.bumptech.glide.a.c(this).d(this).o(this.backgroundUrl).k(1280, 720).e(d40.c)
                        .f(com.torlarex.f2classic.R.drawable.try_back);
                // BackdropLoadListener is attached to the main backdrop request before it starts,
                // and the same URL is then loaded into backImageForeground as well.
                request.C(new BackdropLoadListener(this));
                request.z(this.backImageView);
                try {
                    com.bumptech.glide.a.c(this).d(this).o(this.backgroundUrl).k(5, 6).z(this.backImageForeground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.try_back).g().z(this.backImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens or closes the info overlay. Closing cancels every task pending on mainHandler so a
     * late logo or reveal cannot write into the hidden overlay. It also clears all texts, resets
     * the logos and shows the panel again. Opening disables search, hides the panel and shows
     * eight loading placeholders, then posts TvSeriesUpdateTask 9 after 600 ms.
     */
    public final void toggleInfoPanel() {
        try {
            if (this.infoLayout.getVisibility() == View.VISIBLE) {
                // The detail layout is made visible again only when it was left INVISIBLE, so a
                // GONE detail layout stays hidden.
                if (this.detailLayout.getVisibility() == View.INVISIBLE) {
                    this.detailLayout.setVisibility(View.VISIBLE);
                }
                this.infoPanelOpen = false;
                this.mainHandler.removeCallbacksAndMessages(null);
                com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).z(this.logoInfoView);
                this.nameInfoText.setVisibility(View.VISIBLE);
                this.needsRefresh = true;
                this.fullLayout.setVisibility(View.VISIBLE);
                this.nameInfoText.setText("");
                this.genreTopInfoText.setText("");
                this.categoryInfoText.setText("");
                this.taglineTopInfoText.setText("");
                this.imdbInfoText.setText("");
                this.addedTopInfoText.setText("");
                this.castInfoText.setText("");
                this.directorInfoText.setText("");
                this.descriptionInfoText.setText("");
                this.textAreaInfoLayout.setVisibility(View.GONE);
                this.castDirectorLayout.setVisibility(View.GONE);
                this.imdbLogoInfoView.setVisibility(View.GONE);
                try {
                    com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo1InfoView);
                    com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo2InfoView);
                    com.bumptech.glide.a.c(this).d(this).n(com.torlarex.f2classic.R.drawable.unnamed).k(40, 40).z(this.netLogo3InfoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.infoLayout.setVisibility(View.GONE);
            } else {
                this.searchEdit.setFocusable(false);
                this.searchEdit.setEnabled(false);
                this.needsRefresh = true;
                this.infoPanelOpen = true;
                this.fullLayout.setVisibility(View.INVISIBLE);
                this.infoLayout.setBackgroundColor(Color.parseColor(""));
                this.infoLayout.setVisibility(View.VISIBLE);
                this.nameInfoText.setVisibility(View.GONE);
                this.genreTopInfoText.setVisibility(View.GONE);
                this.categoryInfoText.setVisibility(View.GONE);
                this.taglineTopInfoText.setVisibility(View.GONE);
                this.imdbInfoText.setVisibility(View.GONE);
                this.addedTopInfoText.setVisibility(View.GONE);
                this.castInfoText.setVisibility(View.GONE);
                this.directorInfoText.setVisibility(View.GONE);
                this.castDirectorLayout.setVisibility(View.GONE);
                this.imdbLogoInfoView.setVisibility(View.GONE);
                this.logoInfoView.setVisibility(View.GONE);
                this.placeholder1InfoGif.setVisibility(View.VISIBLE);
                this.placeholder2InfoGif.setVisibility(View.VISIBLE);
                this.placeholder3InfoGif.setVisibility(View.VISIBLE);
                this.placeholder4InfoGif.setVisibility(View.VISIBLE);
                this.placeholder5InfoGif.setVisibility(View.VISIBLE);
                this.placeholder6InfoGif.setVisibility(View.VISIBLE);
                this.placeholder7InfoGif.setVisibility(View.VISIBLE);
                this.placeholder8InfoGif.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new TvSeriesUpdateTask(this, 9), 600L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMainMenuDismissed() {
        hideMainMenuPlease();
    }

    /**
     * Fills the info overlay from currentSeries and the fields set by the lookup, but only once
     * detailsLoaded is true. Until then the placeholders stay, and populateDetails and
     * resetLoadingState call it again while the overlay is open. Empty values, and the literal
     * "null" for tagline, cast and director, show no_information or nothing.
     */
    public final void fillInfoPanel() {
        try {
            if (this.detailsLoaded) {
                this.placeholder1InfoGif.setVisibility(View.GONE);
                this.placeholder2InfoGif.setVisibility(View.GONE);
                this.placeholder3InfoGif.setVisibility(View.GONE);
                this.placeholder4InfoGif.setVisibility(View.GONE);
                this.placeholder5InfoGif.setVisibility(View.GONE);
                this.placeholder6InfoGif.setVisibility(View.GONE);
                this.placeholder7InfoGif.setVisibility(View.GONE);
                this.placeholder8InfoGif.setVisibility(View.GONE);
                this.nameInfoText.setVisibility(View.VISIBLE);
                this.genreTopInfoText.setVisibility(View.VISIBLE);
                this.categoryInfoText.setVisibility(View.VISIBLE);
                this.taglineTopInfoText.setVisibility(View.VISIBLE);
                this.imdbInfoText.setVisibility(View.VISIBLE);
                this.addedTopInfoText.setVisibility(View.VISIBLE);
                this.castInfoText.setVisibility(View.VISIBLE);
                this.directorInfoText.setVisibility(View.VISIBLE);
                this.castDirectorLayout.setVisibility(View.VISIBLE);
                this.imdbLogoInfoView.setVisibility(View.VISIBLE);
                this.textAreaInfoLayout.setVisibility(View.VISIBLE);
                this.nameInfoText.setText(this.currentSeries.name);
                String category = this.currentSeries.category;
                if (category != null) {
                    this.categoryInfoText.setText(category);
                }
                try {
                    // No_information is shown as it is; any other year value is cut to four
                    // characters.
                    if (this.releaseYear.equalsIgnoreCase(getResources()
                            .getString(com.torlarex.f2classic.R.string.no_information))) {
                        this.addedTopInfoText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                    } else {
                        this.addedTopInfoText.setText(this.releaseYear.substring(0, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String tagline;
                if (!this.taglineText.isEmpty() && (tagline = this.taglineText) != null && !tagline.equalsIgnoreCase("")
                        && !this.taglineText.equals("null")) {
                    this.taglineTopInfoText.setText(this.taglineText);
                } else {
                    this.taglineTopInfoText.setText("");
                }
                String cast = this.currentSeries.cast;
                if (!cast.isEmpty() && !cast.equalsIgnoreCase("") && !cast.equals("null")) {
                    this.castInfoText.setText(cast);
                } else {
                    this.castInfoText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                }
                String director = this.currentSeries.director;
                if (!director.isEmpty() && !director.equalsIgnoreCase("") && !director.equals("null")) {
                    this.directorInfoText.setText(director);
                } else {
                    this.directorInfoText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                }
                this.descriptionInfoText.setText(this.overview);
                try {
                    // Each logo with a URL is loaded from the network; an empty one gets the
                    // placeholder drawable.
                    String logo1 = this.netLogo1Url;
                    (logo1 != null && !logo1.isEmpty() ? com.bumptech.glide.a.c(this).d(this).o(this.netLogo1Url).k(150, 41)
                            : com.bumptech.glide.a.c(this).d(this)
                            .n(Integer.valueOf(com.torlarex.f2classic.R.drawable.unnamed)).k(40, 40)).z(this.netLogo1InfoView);
                    String logo2 = this.netLogo2Url;
                    (logo2 != null && !logo2.isEmpty() ? com.bumptech.glide.a.c(this).d(this).o(this.netLogo2Url).k(150, 41)
                            : com.bumptech.glide.a.c(this).d(this)
                            .n(Integer.valueOf(com.torlarex.f2classic.R.drawable.unnamed)).k(40, 40)).z(this.netLogo2InfoView);
                    String logo3 = this.netLogo3Url;
                    (logo3 != null && !logo3.isEmpty() ? com.bumptech.glide.a.c(this).d(this).o(this.netLogo3Url).k(150, 41)
                            : com.bumptech.glide.a.c(this).d(this)
                            .n(Integer.valueOf(com.torlarex.f2classic.R.drawable.unnamed)).k(40, 40)).z(this.netLogo3InfoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String rating = this.currentSeries.rating;
                if (rating != null) {
                    this.imdbInfoText.setText(rating);
                } else {
                    this.imdbInfoText.setText("");
                }
                if (!this.currentSeries.genre.equalsIgnoreCase("") && !this.currentSeries.genre.equals(null) && !this.currentSeries.genre.equalsIgnoreCase("Null")
                        && !this.currentSeries.genre.isEmpty()) {
                    this.genreTopInfoText.setText(this.currentSeries.genre);
                } else {
                    this.genreTopInfoText.setText(getResources().getString(com.torlarex.f2classic.R.string.no_information));
                }
                String imageUrl = this.logoUrl;
                // With a logo URL, TvSeriesUpdateTask 11 runs after 1.6 s on mainHandler, so
                // closing the overlay first cancels it.
                if (imageUrl != null && !imageUrl.equals("")) {
                    this.mainHandler.postDelayed(new TvSeriesUpdateTask(this, 11), 1600L);
                } else {
                    this.logoUrl = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen PIN dialog for a locked category. Soft input mode 3 keeps the system
     * keyboard always hidden, and the field does not raise it on focus. PinInputHelper feeds
     * digits into the field through the InputConnection created here. The completed PIN goes to
     * MainController tag 21 with the category and the dialog.
     */
    public final void showPassLockDialog(CategoryFilter category) {
        try {
            Dialog passDialog = new Dialog(this);
            View dialogView = AppConfig.isTv
                    ? getLayoutInflater().inflate(com.torlarex.f2classic.R.layout.pass_lock_dialog_tv_1, null)
                    : getLayoutInflater().inflate(com.torlarex.f2classic.R.layout.pass_lock_dialog_1, null);
            SquarePinField squareField = (SquarePinField) dialogView.findViewById(com.torlarex.f2classic.R.id.f2_squareField);
            passDialog.requestWindowFeature(1);
            passDialog.setContentView(dialogView);
            passDialog.getWindow().setSoftInputMode(3);
            squareField.setShowSoftInputOnFocus(false);
            try {
                passDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            InputConnection inputConnection = squareField.onCreateInputConnection(new EditorInfo());
            squareField.setOnTextCompleteListener(new MainController(21, squareField, this, category, passDialog));
            new PinInputHelper(this, true, false, inputConnection, null, dialogView, squareField, null).start();
            try {
                int dialogWidth = getResources().getDisplayMetrics().widthPixels * 1;
                int dialogHeight = getResources().getDisplayMetrics().heightPixels * 1;
                passDialog.getWindow().setLayout(dialogWidth, dialogHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            passDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002, sent by startPlayer, is handled here.
        if (requestCode == 1002) {
            try {
                refreshFavourites();
                ArrayList cache = this.categoryCache;
                // hideRunnable is re-armed for 4 seconds only when a detail lookup has filled
                // categoryCache; removing it first keeps a single pending copy.
                if (cache != null && !cache.isEmpty()) {
                    this.resumeAttempts = 0;
                    Handler handler = this.delayHandler;
                    TvSeriesUpdateTask runnable = this.hideRunnable;
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 4000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int index;
            try {
                PlaybackState state = this.storage;
                if (state != null) {
                    StalkerTvSeriesDetailActivity.savedSeason = state.getSavedSeason(this.currentTitle);
                    StalkerTvSeriesDetailActivity.savedEpisode = this.storage.getSavedEpisode(this.currentTitle);
                }
                // seasonIndex is read as it stands after playback and decides which season's
                // episodes are reloaded below.
                index = StalkerTvSeriesDetailActivity.seasonIndex;
                Log.d("TvSeriesGridAct", "onActivityResult: " + index + " " + StalkerTvSeriesDetailActivity.episodeIndex);
                StalkerTvSeriesDetailActivity.seasonIndex = index;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            ArrayList names = this.seasonEpisodeNames;
            try {
                names.clear();
                // The episode names and the selected season are rebuilt from seasonList at that
                // index, so the player's next launch gets the right list.
                names.addAll(this.seasonList.get(index).episodes);
                StalkerTvSeriesDetailActivity.seasonNumber = this.seasonList.get(index).seasonNumber;
                this.selectedSeason = this.seasonList.get(index);
                BaseAdapter adapter = this.gridAdapter;
                if (adapter != null && this.episodesGridView != null) {
                    adapter.notifyDataSetChanged();
                }
                this.seasonsListView.setSelection(StalkerTvSeriesDetailActivity.seasonIndex);
                // TvSeriesUpdateTask 7 runs 300 ms later, after the season list has taken the new
                // selection.
                new Handler().postDelayed(new TvSeriesUpdateTask(this, 7), 300L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analyticsHelper = new ProgressCalculator(8);
        ProgressCalculator.attach(this);
        setContentView(AppConfig.isTv ? com.torlarex.f2classic.R.layout.activity_tv_series_grid_tv
                : com.torlarex.f2classic.R.layout.activity_tv_series_grid);
        try {
            this.mainMenuLayout = (RelativeLayout) findViewById(com.torlarex.f2classic.R.id.new_main_menu);
            this.bottomSettingsGrid = (HorizontalGridView) findViewById(com.torlarex.f2classic.R.id.bottom_settings_horizontal_gridview);
            this.mainMenuLayout.setVisibility(View.GONE);
            this.mainMenuController = new PlaybackController(this, this.bottomSettingsGrid, this, this);
            this.mainMenuController.init();
            TextView macTextView = (TextView) findViewById(com.torlarex.f2classic.R.id.menu_mac_text1);
            TextView serialNoTextView = (TextView) findViewById(com.torlarex.f2classic.R.id.menu_sn_text);
            this.appLogoImage = (ImageView) findViewById(com.torlarex.f2classic.R.id.appforce2_img);
            this.appLogoImage.setVisibility(View.GONE);
            this.mainMenuController.setMacViews(macTextView, serialNoTextView);
            String codeSource = getString(com.torlarex.f2classic.R.string.plp01)
                    + getString(com.torlarex.f2classic.R.string.plp02);
            String expectedCode = "" + codeSource.charAt(2) + codeSource.charAt(12) + codeSource.charAt(9) + codeSource.charAt(25) + codeSource.charAt(26) + codeSource.charAt(16)
                    + codeSource.charAt(16) + codeSource.charAt(15) + codeSource.charAt(12) + codeSource.charAt(7) + codeSource.charAt(2) + codeSource.charAt(29)
                    + codeSource.charAt(2) + codeSource.charAt(11) + codeSource.charAt(14) + codeSource.charAt(19) + codeSource.charAt(19) + codeSource.charAt(5)
                    + codeSource.charAt(2) + codeSource.charAt(25) + codeSource.charAt(0) + codeSource.charAt(3) + codeSource.charAt(2) + codeSource.charAt(11)
                    + codeSource.charAt(14) + codeSource.charAt(19) + codeSource.charAt(19) + codeSource.charAt(5) + codeSource.charAt(2);
            String deviceString = "";
            try {
                deviceString = CategoryRegistry.deviceVersion;
            } catch (Exception e) {
            }
            try {
                // portalCode depends only on whether the assembled resource string equals
                // deviceVersion.
                this.portalCode = expectedCode.equals(deviceString) ? "2000" : "9000";
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.isNarrowScreen = PlaybackController.isNarrowLayout(this.displayMetrics);
        try {
            // xorKey must be ready before any xorDecode call; a failure leaves it null.
            this.xorKey = CipherUtil.decrypt(this.encodedKey, this.keyPassword.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.macAddress = AppUtils.getMacAddresses(this)[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.sessionKey = HomeActivity.sharedSessionKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String version = "";
        try {
            version = CategoryRegistry.deviceVersion;
        } catch (Exception e) {
        }
        try {
            // deviceId is set to deviceVersion when that is non-null, and to an empty string
            // otherwise.
            if (version != null) {
                String currentVersion = "";
                try {
                    currentVersion = CategoryRegistry.deviceVersion;
                } catch (Exception e) {
                }
                this.deviceId = currentVersion;
            } else {
                this.deviceId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.infoLayout = (RelativeLayout) findViewById(com.torlarex.f2classic.R.id.infoRL);
        this.backImageView = (ImageView) findViewById(com.torlarex.f2classic.R.id.backImage);
        this.backImageView.setVisibility(View.GONE);
        this.backImageForeground = (ImageView) findViewById(com.torlarex.f2classic.R.id.backImage_Foreground);
        this.gradientImage = (ImageView) findViewById(com.torlarex.f2classic.R.id.gradient_classic);
        this.gradientImage.setVisibility(View.VISIBLE);
        this.mainLayout = (RelativeLayout) findViewById(com.torlarex.f2classic.R.id.mainRL);
        this.selectionSampleImage = (ImageView) findViewById(com.torlarex.f2classic.R.id.sample_selection_img);
        this.isGridMode = false;
        this.isActivityVisible = true;
        this.detailLayout = (RelativeLayout) findViewById(com.torlarex.f2classic.R.id.detail_RL);
        this.mainContentLayout = (LinearLayout) findViewById(com.torlarex.f2classic.R.id.mainLL);
        this.longPressIndicatorText = (TextView) findViewById(com.torlarex.f2classic.R.id.longPressindicator);
        this.longPressIndicatorText.setVisibility(View.GONE);
        this.searchEdit = (EditText) findViewById(com.torlarex.f2classic.R.id.searchedit);
        try {
            this.searchEdit.setOnKeyListener(new ActivityKeyListener(this, 0));
            this.searchEdit.setOnFocusChangeListener(new FocusChangeListener(14, this));
            this.searchEdit.setOnClickListener(new ViewClickListener(this, 0));
            this.searchEdit.addTextChangedListener(new SearchTextWatcher(10, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.f2TopLL = (LinearLayout) findViewById(com.torlarex.f2classic.R.id.topLL);
        this.countText = (TextView) findViewById(com.torlarex.f2classic.R.id.count);
        this.noSearchFoundText = (TextView) findViewById(com.torlarex.f2classic.R.id.no_search_found);
        this.keyHelper = new DateUtils2(1);
        this.fullLayout = (LinearLayout) findViewById(com.torlarex.f2classic.R.id.fullLL);
        this.sampleImageView = (ImageView) findViewById(com.torlarex.f2classic.R.id.sample_img);
        this.searchStarted = false;
        this.searchSampleImage = (ImageView) findViewById(com.torlarex.f2classic.R.id.sample_img_search);
        this.samplePosterImage = (ImageView) findViewById(com.torlarex.f2classic.R.id.sample_img_poster);
        ImageView backPosterImageView = (ImageView) findViewById(com.torlarex.f2classic.R.id.top_Resume_Img_Poster);
        this.noFavouritesLayout = (RelativeLayout) findViewById(com.torlarex.f2classic.R.id.no_content_fav);
        this.noHistoryLayout = (RelativeLayout) findViewById(com.torlarex.f2classic.R.id.no_content_history);
        // Flags 128 and 1024 are FLAG_KEEP_SCREEN_ON and FLAG_FULLSCREEN.
        getWindow().addFlags(128);
        getWindow().addFlags(1024);
        getWindow().getDecorView().setSystemUiVisibility(8);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        HomeActivity.attachMainMenu(this);
        this.episodesGridView = (GridView) findViewById(com.torlarex.f2classic.R.id.episodes_gridview);
        this.seasonsListView = (ListView) findViewById(com.torlarex.f2classic.R.id.seasons_listview);
        this.favouritesStore = new FavouritesStore(this, 0);
        this.historyStore = new FavouritesStore(this, 1);
        this.refreshTask = new KeyValueCache(this, 1);
        this.storage = new PlaybackState(this, 6);
        // Static season state is reset so values from an earlier series cannot leak into this
        // screen.
        StalkerTvSeriesDetailActivity.seasonNumber = "";
        StalkerTvSeriesDetailActivity.seasonIndex = 0;
        this.isSeasonsLoaded = false;
        // Shared category, item, page and search caches are emptied so this screen loads
        // everything anew.
        CategoryRegistry.cachedCategories.clear();
        CategoryRegistry.cachedItems.clear();
        CategoryFilter.pageCache.clear();
        CategoryFilter.searchCache.clear();
        Channel3.reset();
        // Mode 2 keeps the soft keyboard hidden when the window gains focus.
        getWindow().setSoftInputMode(2);
        this.categoryListView = (ListView) findViewById(com.torlarex.f2classic.R.id.category_list);
        this.categoryListView.setLayoutAnimation(null);
        this.categoryListView.setAnimation(null);
        this.channelGridView = (VerticalGridView) findViewById(com.torlarex.f2classic.R.id.chan_list);
        // Six columns match the % 6 row arithmetic and the "< 6" top-row test used elsewhere.
        this.channelGridView.setNumColumns(6);
        this.nameInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.nameInfo);
        this.nameInfoText.setSelected(true);
        this.categoryInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.catInfo);
        this.addedTopInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.addedtopInfo);
        this.taglineTopInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.taglineTopInfo);
        this.genreTopInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.genretopInfo);
        this.descriptionInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.descriptionInfo);
        this.imdbInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.imdInfo);
        this.netLogo1View = (ImageView) findViewById(com.torlarex.f2classic.R.id.netLogo1);
        this.netLogo2View = (ImageView) findViewById(com.torlarex.f2classic.R.id.netLogo2);
        this.netLogo3View = (ImageView) findViewById(com.torlarex.f2classic.R.id.netLogo3);
        this.netLogo1InfoView = (ImageView) findViewById(com.torlarex.f2classic.R.id.netLogo1Info);
        this.netLogo2InfoView = (ImageView) findViewById(com.torlarex.f2classic.R.id.netLogo2Info);
        this.netLogo3InfoView = (ImageView) findViewById(com.torlarex.f2classic.R.id.netLogo3Info);
        this.textAreaInfoLayout = (LinearLayout) findViewById(com.torlarex.f2classic.R.id.textAreaInfo);
        this.textAreaLayout = (LinearLayout) findViewById(com.torlarex.f2classic.R.id.textArea);
        this.castDirectorLayout = (LinearLayout) findViewById(com.torlarex.f2classic.R.id.CastDirectorLL);
        this.nameTopDetailText = (TextView) findViewById(com.torlarex.f2classic.R.id.nametop_detail);
        this.nameTopDetailText.setSelected(true);
        this.logoTopDetailView = (ImageView) findViewById(com.torlarex.f2classic.R.id.logotop_detail);
        this.addedDetailText = (TextView) findViewById(com.torlarex.f2classic.R.id.added_detail);
        this.genreDetailText = (TextView) findViewById(com.torlarex.f2classic.R.id.genre_detail);
        this.imdDetailText = (TextView) findViewById(com.torlarex.f2classic.R.id.imd_detail);
        this.descriptionDetailText = (TextView) findViewById(com.torlarex.f2classic.R.id.description_detail);
        this.taglineDetailText = (TextView) findViewById(com.torlarex.f2classic.R.id.tagline_detail);
        this.placeholder1InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder1Info);
        this.placeholder2InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder2Info);
        this.placeholder3InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder3Info);
        this.placeholder4InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder4Info);
        this.placeholder5InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder5Info);
        this.placeholder6InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder6Info);
        this.placeholder7InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder7Info);
        this.placeholder8InfoGif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder8Info);
        this.placeholder1Gif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder1);
        this.placeholder2Gif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder2);
        this.placeholder3Gif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder3);
        this.placeholder4Gif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder4);
        this.placeholder5Gif = (GifImageView) findViewById(com.torlarex.f2classic.R.id.text_placeholder5);
        this.castInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.castInfo);
        this.directorInfoText = (TextView) findViewById(com.torlarex.f2classic.R.id.directorInfo);
        this.logoInfoView = (ImageView) findViewById(com.torlarex.f2classic.R.id.logoInfo);
        this.imdbLogoInfoView = (ImageView) findViewById(com.torlarex.f2classic.R.id.imdb_logo_info);
        // Explicit focus links let D-pad right move from the list into the grid and left move
        // back.
        this.categoryListView.setNextFocusRightId(com.torlarex.f2classic.R.id.chan_list);
        this.channelGridView.setNextFocusLeftId(com.torlarex.f2classic.R.id.category_list);
        try {
            String[] macIds = AacConfigParser.readMacIds(this);
            this.macFormatted = (macIds.length > 1 ? macIds[0] : macIds[0]).replace(":", " ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.categoryListView.setOnItemSelectedListener(new SelectionListener(this, 1));
            this.categoryListView.setOnItemClickListener(new TvSeriesItemClickListener(this, 1));
            this.categoryListView.setOnKeyListener(new ActivityKeyListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The region lookup starts early so countryIso is usually ready before the first
            // detail request.
            loadCountryCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new Handler().postDelayed(new TvSeriesUpdateTask(this, 6), 8000L);
            new ActivityTracker(this, "TvSeriesGridActivity").start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The favourite and history vectors are replaced with the store's results before the first
        // page is queued.
        this.favouriteSeries = this.favouritesStore.getFavouriteIds(AppConfig.activePlaylistName);
        this.historyItems = this.favouritesStore.getHistoryIds(AppConfig.activePlaylistName);
        hideDescriptionAnimated();
        this.currentPage = 0;
        // The null category makes onListLoaded resolve the category from categoryNames at
        // viewLevel 0.
        queueDownload(null, 0, 1);
        this.isDestroyed = false;
    }

    /**
     * Fades out the description area, the tagline and the description text over 450 ms, with
     * FadeOutListener attached to the description fade. isDescriptionShown makes it run once until
     * populateDetails or resetLoadingState clears the flag. Pending mainHandler tasks are
     * cancelled first so a queued reveal cannot fight the fade.
     */
    public final void hideDescriptionAnimated() {
        try {
            if (!this.isDescriptionShown) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.isDescriptionShown = true;
                this.logoTopDetailView.setVisibility(View.GONE);
                Techniques techniques = Techniques.FadeOut;
                YoYo.with(techniques).duration(450L).repeat(0).playOn(this.textAreaLayout);
                YoYo.with(techniques).duration(450L).repeat(0).playOn(this.taglineDetailText);
                YoYo.with(techniques).duration(450L).repeat(0).withListener(new FadeOutListener(this)).playOn(this.descriptionDetailText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the search keyboard as a bottom dialog at 98% of the width and 41% of the height: on
     * 1920 x 1080 that is 1881 x 442 after truncation. BackPressHandler gets the dialog, its view
     * and the search box. The accept area goes to ViewClickListener 1 and dismissal to
     * DismissListener 10. subscribeUpdates runs before the dialog appears.
     */
    public final void showSearchKeyboard() {
        try {
            this.searchDialog = new Dialog(this);
            View view;
            if (AppConfig.isTv) {
                view = getLayoutInflater()
                        .inflate(com.torlarex.f2classic.R.layout.f2_modern_live_search_keyboard_tv, null);
            } else {
                view = getLayoutInflater()
                        .inflate(com.torlarex.f2classic.R.layout.f2_modern_live_search_keyboard, null);
            }
            this.searchEdit.onCreateInputConnection(new EditorInfo());
            this.searchDialog.requestWindowFeature(1);
            this.searchDialog.setContentView(view);
            new BackPressHandler(this, view, this.searchEdit, this.searchDialog, "TvSeriesGridActivity").setup();
            try {
                this.searchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.41);
                this.searchDialog.getWindow().setLayout(width, height);
                this.searchDialog.getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((RelativeLayout) view.findViewById(com.torlarex.f2classic.R.id.accept_layout))
                    .setOnClickListener(new ViewClickListener(this, 1));
            this.searchDialog.setOnDismissListener(new DismissListener(10, this));
            subscribeUpdates();
            this.searchDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or updates the resume record keyed by orgName, so each title keeps one record
     * holding its latest season and label.
     */
    public final void saveToHistory(String orgName, String seasonNumber, String label) {
        try {
            PlaybackState state = this.storage;
            if (state != null) {
                if (state.exists(orgName)) {
                    Log.d("TvSeriesGridAct", "update please..." + orgName + " " + seasonNumber + " " + label);
                    this.storage.update(orgName, seasonNumber, label);
                } else {
                    Log.d("TvSeriesGridAct", "add please..." + orgName + " " + seasonNumber + " " + label);
                    this.storage.insert(orgName, seasonNumber, label);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideMainMenuPlease();
    }

    /**
     * Each TvSeriesUpdateTask carries a number that selects what it does; the number lets one
     * class serve every delayed job in this activity.
     */
    public TvSeriesGridActivity() {
        this.encodedKey = "";
        this.keyPassword = "<KEY_PASSWORD>";
        this.loadCallback = new TvSeriesUpdateTask(this, 0);
        this.retryTask = new TvSeriesUpdateTask(this, 1);
        this.keyRunnable = new TvSeriesUpdateTask(this, 4);
        this.delayHandler = new Handler();
        this.hideRunnable = new TvSeriesUpdateTask(this, 5);
        this.fillRunnable = new TvSeriesUpdateTask(this, 8);
        this.refreshRunnable = new TvSeriesUpdateTask(this, 10);
        this.iconQueue = new ArrayList<>();
        this.activeMacId = "";
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is replaced with the one returned by Checks.wrapContext before the
        // activity uses it.
        super.attachBaseContext(Checks.wrapContext(context));
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back is ignored while the category panel is sliding.
            if (this.isMenuAnimating) {
                return;
            }
            // With neither list showing any child views, back closes the screen.
            if (this.categoryListView.getChildCount() == 0 && this.channelGridView.getChildCount() == 0) {
                finish();
            } else {
                // With no search results and the search box focused, back first clears the query
                // instead of leaving.
                if (this.noSearchFoundText.getVisibility() == View.VISIBLE && this.searchEdit.hasFocus()) {
                    this.searchEdit.setText("");
                } else {
                    // With both the detail view and the overlay visible, back only brings the
                    // panel back and leaves the overlay open.
                    if (this.detailLayout.getVisibility() == View.VISIBLE && this.infoLayout.getVisibility() == View.VISIBLE) {
                        this.needsRefresh = true;
                        this.fullLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (this.detailLayout.getVisibility() == View.VISIBLE) {
                        restoreGridView();
                        return;
                    }
                    if (this.infoLayout.getVisibility() == View.VISIBLE) {
                        toggleInfoPanel();
                        return;
                    }
                    if (this.mainLayout.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (this.isMenuAnimating) {
                        return;
                    }
                }
                // Back with nothing else open returns to the category list.
                showCategoryList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Set before anything else, so a result delivered during teardown stops early in
            // onListLoaded.
            this.isDestroyed = true;
            if (this.pusherClient != null) this.pusherClient.disconnect();
            AsyncTask task = this.loadTask;
            if (task != null) {
                task.cancel(true);
            }
            this.loadTask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is open, back closes it and every other key is consumed, so focus
        // cannot move behind it.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.infoLayout.getVisibility() == View.VISIBLE) {
            toggleInfoPanel();
            return true;
        }
        if (this.infoLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Throttle repeated DPAD_DOWN presses
            if (this.isGridMode) {
                if (SystemClock.elapsedRealtime() - this.lastKeyTime < this.keyRepeatDelay) {
                    return true;
                }
                this.lastKeyTime = SystemClock.elapsedRealtime();
            }
        } else {
            try {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && this.isGridMode) {
                    VerticalGridView gridView = this.channelGridView;
                    // DPAD_UP from the top row (positions 0 to 5 in six columns) moves focus to
                    // the search box, which is enabled first because other paths leave it
                    // disabled.
                    if (gridView != null && gridView.getSelectedPosition() != -1 && this.channelGridView.getSelectedPosition() < 6) {
                        this.searchEdit.setEnabled(true);
                        this.searchEdit.setFocusable(true);
                        this.searchEdit.requestFocus();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Cleared in onPause and set again in onResume.
            this.isActivityVisible = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            this.isActivityVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
