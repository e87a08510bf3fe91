/*
 * Runs a movie browser screen with a category list beside a six-column poster grid, plus a detail
 * page, an info overlay, search, My collection (favourites) and watch history. onCreate binds the
 * views and sends the category request, loadCategories turns allCategories and the saved order
 * into categoryNames, and setupScreen hands that list to the adapters, selects index 2 and starts
 * loading its movies. For the focused movie, fetchVodInfo, searchTmdb and fetchTmdbDetails send
 * requests whose reply handlers are given this activity, and loadPoster and populateInfo copy the
 * shared detail fields into the views. Most state is public fields shared with the helper handler
 * classes, so categoryIndex 0 and 1 always mean My collection and History, and visibleItems is the
 * single list behind the grid.
 */
package com.torlarex.f2classic;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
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
import java.util.Locale;
import java.util.Vector;

import app.core.AacConfigParser;
import app.core.ActivityTracker;
import core.AnimationEndListener;
import app.core.ApiCache;
import app.core.ApiRequest;
import app.core.DetailsFetchTask;
import app.core.DialogClickListener2;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BackPressHandler;
import app.core.BackdropLoadListener;
import app.core.Category;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Checks;
import app.core.CipherUtil;
import core.ClickHandler;
import app.core.DateUtils2;
import app.core.DbHelper;
import app.core.DismissListener;
import app.core.Encoder;
import app.core.FadeOutListener;
import app.core.FocusChangeHandler2;
import app.core.GridKeyState;
import app.core.GroupPrefsStore;
import core.InfoRevealTask;
import app.core.ItemClickListener2;
import app.core.KeyValueCache;
import app.core.MainController;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.MovieItem2;
import app.core.GridAdapter;
import core.ParamRequest;
import app.core.PinInputHelper;
import app.core.PlaybackController;
import app.core.ProgressCalculator;
import app.core.PushChannel;
import app.core.PushClient;
import app.core.PushOptions;
import core.QueryResponseHandler;
import app.core.ResponseHandler5;
import app.core.SearchTextWatcher;
import core.TextEventListener;
import app.core.TvKeyHandler;
import app.core.ViewUpdateTask;

import app.core.cd;
import app.core.d40;
import app.core.k22;
import app.core.np1;
import app.core.y12;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * A single Activity holds all screen state; both menu callbacks it implements (onMainMenuDismissed
 * and onMenuClosed) end in hideSearchField, so the search field is locked and the menu hidden
 * however the menu goes away.
 */
public class CMMRwqs87 extends Activity implements MainMenuDismissListener, MenuCloseListener {

    public static final int DEFAULT_MODE = 0;

    public HorizontalGridView castList;
    /**
     * Key used by xorWithKey; onCreate copies it from HomeActivity.appDataKey, and while it is
     * null xorWithKey returns null.
     */
    public String xorKey;
    public long lastSelectTime;
    public String cipherText;
    public LinearLayout mainLayout;
    public boolean searchPending;
    public ImageView gradientImage;
    public ImageView topLogo;
    public RelativeLayout mainMenu;
    /**
     * Movie that detail, favourite, history and playback code acts on; filterChannels sets it to
     * the first search hit, and most methods read its fields inside try blocks that swallow any
     * exception.
     */
    public MovieItem2 currentItem;
    public RelativeLayout noFavouritesLayout;
    public ImageView samplePosterImage;
    public HorizontalGridView bottomSettingsGrid;
    public RelativeLayout noHistoryLayout;
    public long lastEventTime;
    public ImageView appLogo;
    public LinearLayout textArea;
    public boolean pendingFlag;
    public PlaybackController playbackController;
    public TextView addedDetail;
    public TextView genreDetail;
    public TextView timeDetail;
    /**
     * False once onCreate has finished and true from the start of onDestroy.
     */
    public boolean isDestroyed;
    public ApiCache castAdapter;
    public String macAddress;
    public TextView longPressIndicator;
    public TextView taglineDetail;
    public TextView imdDetail;
    /**
     * Mirrors the lifecycle: onResume sets it and onPause clears it; onCreate also sets it true
     * before the first onResume.
     */
    public boolean isResumed;
    public TextView nameTopDetail;
    /**
     * Created at most once by setupPusher and disconnected in onDestroy.
     */
    public PushClient pusherClient;
    public TextView descriptionDetail;
    public RelativeLayout detailLayout;
    public ProgressCalculator progressCalculator;
    public RelativeLayout resumeButtonLayout;
    public TextView countText;
    public RelativeLayout trailerLayout;
    public TextView noSearchFoundText;
    public EditText searchEdit;
    public TextView trailerButton;
    public ImageView sampleSearchImage;
    public HashMap<String, String> appDataParams;
    public LinearLayout topLayout;
    public TextView resumeText;
    public long lastClickTime;
    /**
     * Label built by sendDeviceInfo from app label, SDK level, model and build tag.
     */
    public String deviceInfo;
    public TextView resumePercentText;
    public boolean isFirstSelection;
    public boolean pendingNewlyAdded;
    public LinearLayout textAreaInfo;
    public ProgressBar detailProgress;
    public LinearLayout castDirectorLayout;
    public ImageView starButton;
    public ImageView playButton;
    public ImageView smallResumeIcon;
    public LinearLayout castLayout;

    public GifImageView textPlaceholder1;
    public GifImageView textPlaceholder2;
    public GifImageView textPlaceholder3;
    public GifImageView textPlaceholder4;
    public GifImageView textPlaceholder5;

    public GifImageView textPlaceholderInfo1;
    public GifImageView textPlaceholderInfo2;
    public GifImageView textPlaceholderInfo3;
    public GifImageView textPlaceholderInfo4;
    public GifImageView textPlaceholderInfo5;
    public GifImageView textPlaceholderInfo6;
    public GifImageView textPlaceholderInfo7;
    public GifImageView textPlaceholderInfo8;

    public GifImageView categoryGif1;
    public GifImageView categoryGif2;
    public GifImageView categoryGif3;
    public GifImageView categoryGif4;
    public GifImageView categoryGif5;
    public GifImageView categoryGif6;
    public GifImageView categoryGif7;
    public GifImageView categoryGif8;
    public GifImageView categoryGif9;

    public GifImageView posterGif1;
    public GifImageView posterGif2;
    public GifImageView posterGif3;
    public GifImageView posterGif4;
    public GifImageView posterGif5;
    public GifImageView posterGif6;
    public GifImageView posterGif7;
    public GifImageView posterGif8;
    public GifImageView posterGif9;
    public GifImageView posterGif10;

    public String year;
    public String duration;
    public String genre;
    public String description;
    public String tagline;
    public String actors;
    public String directors;
    public String containerExtension;
    public String age;

    public int pendingSelection;
    public int pendingFocus;

    public ImageView logoInfo;
    public ImageView imdbLogoInfo;
    /**
     * Replaced by each showSearchKeyboard call; returnToGrid dismisses it if it is still showing
     * when leaving the detail page in a category past History.
     */
    public Dialog keyboardDialog;
    public TextView addedTopInfo;
    public TextView genreTopInfo;
    public TextView timeTopInfo;
    public TextView catInfo;
    public TextView taglineTopInfo;
    public TextView nameInfo;
    public TextView descriptionInfo;
    public TextView imdInfo;
    public TextView castInfo;
    public TextView directorInfo;
    /**
     * Build tag read from CategoryRegistry in onCreate, or an empty string if it is null or cannot
     * be read.
     */
    public String appBuildTag;
    public ImageView backImage;
    public ImageView backImageForeground;
    public HashMap<String, String> categoryParams;
    public HashMap<String, String> vodInfoParams;
    public RelativeLayout infoLayout;
    public LinearLayout categoryLoadingLayout;
    public LinearLayout posterLoadingLayout1;
    public LinearLayout posterLoadingLayout2;
    /**
     * Adapter of channelGrid, set in setupScreen and re-attached by toggleFavourite and
     * returnToGrid; refreshAll and refreshItem are called after visibleItems or a single item
     * changes.
     */
    public GridKeyState gridAdapter;
    /**
     * Favourites table (DbHelper mode 0), created in setupScreen; entries are keyed by stream id
     * and AppConfig.activePlaylistName, so each playlist has its own collection.
     */
    public DbHelper favouritesRepo;
    /**
     * Created on first use from np1.s(this) by fetchVodInfo, searchTmdb, fetchTmdbDetails and
     * loadApiKey; onCreate and sendDeviceInfo obtain their own local queue instead.
     */
    public k22 requestQueue;
    /**
     * From PlaybackController.isWide in onCreate; on wide screens the grid selection code passes a
     * scroll extra of 0 in cases where narrow screens pass 255.
     */
    public boolean isWideScreen;
    /**
     * History table (DbHelper mode 2); playMovie inserts into it, keyed like the favourites table.
     */
    public DbHelper historyRepo;
    public DateUtils2 dateUtils;
    public boolean useUtf8Format;
    public RelativeLayout mainRootLayout;
    public ListView categoryListView;
    /**
     * Name of the selected category; playMovie sends it as panelCategory and checks it against the
     * Newly Added label, and toggleFavourite refuses adult ones.
     */
    public String currentCategory;
    public GifImageView progressGif;
    public LinearLayout fullLayout;
    public HashMap requestParams;
    /**
     * Poster grid with six columns, set in onCreate; every modulo-6 and position-5 test in this
     * class assumes that column count.
     */
    public VerticalGridView channelGrid;
    public String deviceId;
    public ImageView sampleImage;

    /**
     * Category names as loaded, in server order; loadCategories merges them with the saved order
     * and hidden list into categoryNames.
     */
    public final Vector<String> allCategories = new Vector<>();
    public final MainController controller = new MainController(10);
    /**
     * Stream ids of the favourites for the active playlist, rebuilt from the table by setupScreen
     * and refreshFavourites.
     */
    public final Vector<String> favouriteIds = new Vector<>();
    /**
     * The items shown in the grid; handleVodInfo, filterChannels and refreshFavourites (in
     * filtered mode) replace its contents, and the grid position arithmetic uses its size.
     */
    public final Vector<MovieItem2> visibleItems = new Vector<>();
    public KeyValueCache keyValueCache = null;
    /**
     * While true, opening an adult category asks for the PIN first; handleVodInfo sets it back to
     * true whenever a non-adult category opens, so each new adult visit asks again.
     */
    public boolean isInitial = true;
    /**
     * pendingIds, pendingNames and pendingItems are emptied by loadDetails; onActivityResult
     * schedules autoPlayTask only while pendingItems holds entries.
     */
    public final ArrayList pendingIds = new ArrayList<>();
    public final ArrayList pendingNames = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * List shown by the category ListView: index 0 My collection, index 1 History, then the
     * playlist categories, as built by loadCategories.
     */
    public final Vector<String> categoryNames = new Vector<>();
    /**
     * In rearranged mode, new adult categories gathered by loadCategories so they are stored after
     * every other category.
     */
    public final Vector<String> adultCategories = new Vector<>();
    /**
     * Emptied by resetDetailState; handlePlayAction("repeat") searches again for its last entry.
     */
    public final ArrayList<String> repeatHistory = new ArrayList<>();
    /**
     * Set true by showDetailView and false by selectCategory and showCategoryList; while true,
     * onKeyDown throttles DPAD_DOWN and lets DPAD_UP reach the search field, and handlePlayAction
     * ignores "catselection".
     */
    public boolean isSearchMode = false;
    /**
     * Movie-database id for the current movie; fetchVodInfo resets it, searchTmdb puts it into the
     * search URL, and fetchTmdbDetails runs only when it is non-empty.
     */
    public String tmdbId = "";
    public boolean isDetailShown = false;
    /**
     * Path segment for fetchTmdbDetails; onCreate, loadPoster and searchTmdb all set it to
     * "movie".
     */
    public String contentType = "";
    public boolean isInfoVisible = true;
    public boolean needsRefresh = false;
    /**
     * Grid position returnToGrid restores; selectCategory sets it to -1.
     */
    public int savedPosition = 0;
    /**
     * Language code appended to searches and detail requests; starts as "en" and loadApiKey
     * replaces it with a stored code when one exists.
     */
    public String isoCode = "en";
    /**
     * Set while the category list slides back in (showCategoryList); onBackPressed ignores the key
     * while it is true.
     */
    public boolean isAnimating = false;
    /**
     * True after fadeOutPanels has hidden the header text, so repeated calls skip the fade;
     * loadPoster, resetDetailState and selectCategory consult or reset it.
     */
    public boolean isHeaderHidden = false;
    /**
     * Handler for info and header tasks; fadeOutPanels and toggleInfoPanel remove everything
     * queued on it, which also drops the task 4 that populateInfo posts here.
     */
    public final Handler handler = new Handler();
    public String lastSelectedId = "";
    public int lastIndex = 0;
    /**
     * lastKeyTime and keyThrottleMs limit DPAD_DOWN in search mode to one press per 300 ms of
     * elapsed real time.
     */
    public long lastKeyTime = 0L;
    public int keyThrottleMs = 300;
    /**
     * Cleared by loadPoster and searchTmdb; when it is non-empty, populateInfo posts
     * ViewUpdateTask 4 after 1600 ms.
     */
    public String pendingLabel = "";
    /**
     * Backdrop address; searchTmdb clears it, and loadBackdrop loads it only when it is not null,
     * "null" or empty.
     */
    public String posterUrl = "";
    public boolean isFavourite = false;
    public int retryCount = 0;
    public boolean isLoadingDetail = false;
    /**
     * Timeout as text, "2000" or "9000", chosen in onCreate by comparing the build tag.
     */
    public String timeoutValue = null;
    public String selectedTitle = "";
    public long lastSearchTime = 0L;
    /**
     * Set by loadPoster and resetDetailState; populateInfo only fills the overlay while it is
     * true, and loadDetails skips its 500 ms wait when it is true.
     */
    public boolean dataLoaded = false;
    /**
     * While set, the grid shows My collection: refreshFavourites refills visibleItems from the
     * favourites table and toggleFavourite only removes; handleVodInfo clears it when a real
     * category opens.
     */
    public boolean isFilteredMode = false;
    /**
     * Index into categoryNames: 0 is My collection, 1 is History, 2 onward are playlist
     * categories; setupScreen starts at 2.
     */
    public int categoryIndex = 0;
    public boolean isRefreshing = false;
    public int backdropIndex = 0;
    /**
     * 0 when the "USE_GET" preference is set, else 1; it is passed as the request method, and
     * parameters are run through AppUtils.encodeParams only for 0.
     */
    public int requestMethod = 1;
    /**
     * Each ViewUpdateTask number selects an action inside that class; showSearchTask is posted by
     * selectCategory, loadOverlayTask by loadDetails and autoPlayTask by onActivityResult.
     */
    public final ViewUpdateTask showSearchTask = new ViewUpdateTask(this, 0);
    public final ViewUpdateTask refreshTask = new ViewUpdateTask(this, 2);
    public final String cipherKey = "";
    public final String cipherSecret = "YOUR_CIPHER_KEY";
    public final ViewUpdateTask preloadTask = new ViewUpdateTask(this, 6);
    public final ViewUpdateTask loadOverlayTask = new ViewUpdateTask(this, 7);
    /**
     * Handler used only for autoPlayTask, so the removeCallbacksAndMessages(null) calls on handler
     * do not cancel a scheduled auto play.
     */
    public final Handler mainHandler = new Handler();
    public final ViewUpdateTask autoPlayTask = new ViewUpdateTask(this, 8);
    /**
     * First active MAC from AacConfigParser, set by sendDeviceInfo and sent as active_macid.
     */
    public String activeMacId = "";
    /** Set from the config reply; while set, a movie cannot be opened. */
    public boolean configFlag;
    public boolean hasBeenShown;
    public boolean handledFlag;
    public boolean searchInactive;
    public boolean searchFocused;
    /** Read by the poster focus and key handlers: the grid's last-row offset, whether to show the top bar again on focus, and the backdrop reload flags. */
    public int spanOffset;
    public boolean showTopBarOnFocus, checkBackdropChange, backdropLoaded, detailsRequested;

    /**
     * Builds categoryNames from allCategories, the saved order in GroupPrefsStore and the hidden
     * names in the "movieptable" table. With a saved order and the per-playlist rearrange flag on,
     * saved names that vanished are dropped, new ones are spliced in, adult ones go last, the
     * order is saved again and hidden names are removed. Otherwise the saved order is rewritten as
     * my_all followed by allCategories. Either way the list ends as My collection, History, then
     * the categories, with my_all removed; any failure before that leaves categoryNames partly
     * built and returns.
     */
    public static void loadCategories(CMMRwqs87 activity) {
        GroupPrefsStore orderStore;
        Vector<String> orderedList;
        Vector<String> hiddenList;
        boolean rearranged;
        boolean empty;
        try {
            CategoryStore categoryStore = new CategoryStore(activity, 1);
            orderStore = new GroupPrefsStore(activity, 1);
            // Saved order is kept per playlist, keyed by AppConfig.activePlaylistName.
            orderedList = orderStore.loadOrder(AppConfig.activePlaylistName);
            hiddenList = categoryStore.readTable("movieptable");
            rearranged = false;
            try {
                // A missing preference or a read failure leaves rearranged false, which sends
                // control to the plain rebuild branch.
                rearranged = activity.getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE)
                        .getBoolean(AppConfig.activePlaylistName + "m3u_movies", false);
            } catch (Exception ignored) {
            }
            empty = orderedList.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vector<String> allCategories = activity.allCategories;
        Vector<String> categoryNames = activity.categoryNames;
        // The saved order is used only when it is non-empty and the user has turned rearranging on
        // for this playlist.
        if (!empty && rearranged) {
            Vector<String> adultCategories = activity.adultCategories;
            try {
                adultCategories.clear();
                categoryNames.clear();
                for (String category : orderedList) {
                    // A saved name survives only if it is still a loaded category, is hidden for
                    // this playlist (hidden entries are stored as playlist name plus category, so
                    // playlist "P" and "Drama" give "PDrama"), or is the my_all label.
                    if (!allCategories.contains(category) && !hiddenList.contains(AppConfig.activePlaylistName + category)
                            && !category.equals(activity.getResources().getString(R.string.my_all))) {
                        orderStore.remove(category, AppConfig.activePlaylistName);
                    }
                }
                // The order is read back after the removals and the store emptied, so it can be
                // rewritten in full below without duplicates.
                orderedList.clear();
                orderedList.addAll(orderStore.loadOrder(AppConfig.activePlaylistName));
                orderStore.clear(AppConfig.activePlaylistName);
                // Walks allCategories in server order to find names the saved order lacks.
                for (int i = 0; i < allCategories.size(); i++) {
                    String allCat = allCategories.get(i);
                    if (!orderedList.contains(allCat)) {
                        // New adult categories are held back and appended after every other name,
                        // so they stay at the bottom of the list.
                        if (activity.isAdultContent(allCat)) {
                            adultCategories.add(allCat);
                        } else {
                            try {
                                // A new category goes in at its own server index; if that index is
                                // past the end, add throws IndexOutOfBoundsException and the name
                                // is appended. E.g. with 3 saved names and a new one at i = 5, it
                                // becomes the fourth entry.
                                orderedList.add(i, allCat);
                            } catch (Exception e) {
                                orderedList.add(allCat);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The store is rewritten as normal names followed by adult names, and
                // categoryNames is read back from it so the screen matches what was saved.
                orderStore.addAll(orderedList, AppConfig.activePlaylistName);
                orderStore.addAll(adultCategories, AppConfig.activePlaylistName);
                categoryNames.addAll(orderStore.loadOrder(AppConfig.activePlaylistName));
                try {
                    for (String hidden : hiddenList) {
                        // Only hidden entries for this playlist apply; the prefix is cut off, so
                        // "PDrama" removes "Drama".
                        if (hidden.startsWith(AppConfig.activePlaylistName)) {
                            categoryNames.remove(hidden.substring(AppConfig.activePlaylistName.length()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // No usable saved order: the stored order becomes my_all followed by every loaded
            // category in server order.
            try {
                categoryNames.clear();
                orderStore.clear(AppConfig.activePlaylistName);
                orderStore.addEntry(activity.getResources().getString(R.string.my_all), AppConfig.activePlaylistName);
                orderStore.addAll(allCategories, AppConfig.activePlaylistName);
                categoryNames.add(0, activity.getResources().getString(R.string.my_all));
                categoryNames.addAll(allCategories);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // Positions 0 and 1 are fixed as My collection and History, which is what
            // categoryIndex 0 and 1 mean elsewhere; my_all is removed after both inserts, so the
            // playlist categories start at index 2.
            categoryNames.add(0, activity.getResources().getString(R.string.my_collection));
            categoryNames.add(1, activity.getResources().getString(R.string.history));
            categoryNames.remove(activity.getResources().getString(R.string.my_all));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the screen once categoryNames is filled: full-screen window, repositories,
     * favourite ids, category and grid adapters, then selects index 2 and starts a
     * DetailsFetchTask for that category. It then calls loadApiKey, schedules ViewUpdateTask 5
     * after 8 s, starts the ActivityTracker and wires the click, focus and key handlers of the
     * play, resume, star and trailer buttons. The first two blocks return on any exception, so a
     * failure there skips everything after it.
     */
    public static void setupScreen(CMMRwqs87 self) {
        try {
            self.clearCategoryImages();
            self.clearPosterImages();
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON and 1024 is FLAG_FULLSCREEN.
            self.getWindow().addFlags(128);
            self.getWindow().addFlags(1024);
            self.getWindow().getDecorView().setSystemUiVisibility(8);
            final ActionBar actionBar = self.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            HomeActivity.applyDisplaySettings(self);
            // 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard does not open when the screen appears.
            self.getWindow().setSoftInputMode(2);
            self.favouritesRepo = new DbHelper(self, 0);
            self.historyRepo = new DbHelper(self, 2);
            self.keyValueCache = new KeyValueCache(self, 0);
            try {
                // favouriteIds is filled from the favourites table of the active playlist;
                // refreshFavourites rebuilds it the same way after changes.
                if (self.favouritesRepo != null) {
                    self.favouriteIds.clear();
                    for (MovieItem2 item : (Vector<MovieItem2>) self.favouritesRepo.getAll(AppConfig.activePlaylistName)) {
                        self.favouriteIds.add(item.streamId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            BaseAdapter adapter = new GridAdapter(self, self, self.categoryNames, 1);
            self.categoryListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            self.categoryListView.requestFocus();
            try {
                // 96 dp converted to pixels with rounding; at density 2.0 it gives 192.5 truncated
                // to 192, so the first playlist category (index 2) sits 192 px below the list top.
                int offset = (int) (96 * self.getResources().getDisplayMetrics().density + 0.5f);
                self.categoryListView.setSelectionFromTop(2, offset);
            } catch (Exception ignored) {
            }
            self.gridAdapter = new GridKeyState(self);
            self.channelGrid.setAdapter(self.gridAdapter);
            self.channelGrid.invalidate();
            try {
                self.categoryListView.setOnItemClickListener(new ItemClickListener2(2, self));
                self.categoryListView.setOnKeyListener(new TvKeyHandler(self, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Requires at least three names (My collection, History and one category); with fewer,
            // get(2) throws and the method returns before the buttons are wired.
            self.categoryIndex = 2;
            self.currentCategory = self.categoryNames.get(2);
            final Category category = AppData.findCategory(self.categoryNames.get(self.categoryIndex));
            // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel with other
            // AsyncTasks instead of on the serial default executor.
            new DetailsFetchTask(0, self, category).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            try {
                final String[] macs = AacConfigParser.activeMacs(self);
                // The first active MAC with colons turned into spaces, e.g. "00:11:22" becomes "00
                // 11 22"; loadApiKey puts macAddress into its lookup address, so it must be set
                // before loadApiKey runs just below.
                self.macAddress = (macs.length > 1 ? macs[0] : macs[0]).replace(":", " ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            self.loadApiKey();
            try {
                // ViewUpdateTask action 5 runs once, 8000 ms after setup.
                new Handler().postDelayed(new ViewUpdateTask(self, 5), 8000L);
                new ActivityTracker(self, "CMMRwqs87").start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                self.playButton.setOnClickListener(new ClickHandler(self, 4));
                self.playButton.setOnFocusChangeListener(new FocusChangeHandler2(self, 3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                self.resumeButtonLayout.setOnClickListener(new ClickHandler(self, 5));
                self.resumeButtonLayout.setOnFocusChangeListener(new FocusChangeHandler2(self, 4));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                self.starButton.setOnClickListener(new ClickHandler(self, 2));
                self.starButton.setOnFocusChangeListener(new FocusChangeHandler2(self, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The star button's key listener is set outside its own try block, so a failure here
            // ends the rest of this block.
            self.starButton.setOnKeyListener(new TvKeyHandler(self, 2));
            try {
                self.trailerButton.setOnClickListener(new ClickHandler(self, 3));
                self.trailerButton.setOnFocusChangeListener(new FocusChangeHandler2(self, 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The options of the focused movie (long press): My collection, info, and in the history the
     * removal of this entry or of all (DialogClickListener2 0 to 3).
     */
    public static void showLongPressOptions(CMMRwqs87 activity) {
        try {
            Dialog dialog = new Dialog(activity);
            // TV builds inflate a separate layout; both must contain the same view ids.
            View view = activity.getLayoutInflater().inflate(AppConfig.isTv ? R.layout.f2_longpress_options_layout_tv1 : R.layout.f2_longpress_options_layout1, null);
            // 1 is Window.FEATURE_NO_TITLE; it is requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            dialog.show();
            TextView favouriteButton = view.findViewById(R.id.add_my_coll_button);
            // The label reflects the current membership of the focused movie, so the same button
            // adds or removes.
            favouriteButton.setText(activity.favouritesRepo.contains(activity.currentItem.streamId, AppConfig.activePlaylistName)
                    ? activity.getResources().getString(R.string.remove_fav) : activity.getResources().getString(R.string.add_fav));
            favouriteButton.setOnClickListener(new DialogClickListener2(activity, dialog, 0));
            view.findViewById(R.id.info_button).setOnClickListener(new DialogClickListener2(activity, dialog, 1));
            View clearOne = view.findViewById(R.id.clear_his_button);
            View clearAll = view.findViewById(R.id.clear_all_his_button);
            // The two clear-history buttons are visible only in the History category (index 1);
            // their listeners are attached either way.
            clearOne.setVisibility(activity.categoryIndex == 1 ? View.VISIBLE : View.GONE);
            clearAll.setVisibility(activity.categoryIndex == 1 ? View.VISIBLE : View.GONE);
            clearOne.setOnClickListener(new DialogClickListener2(activity, dialog, 2));
            clearAll.setOnClickListener(new DialogClickListener2(activity, dialog, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or removes currentItem from My collection. In a playlist category it flips membership,
     * refuses adult categories with a toast, refreshes favouriteIds and redraws the selected cell.
     * In filtered mode it only removes, rebuilds the grid, restores the selection and shows the
     * empty state when the last favourite is gone. A second step then, when the detail page is
     * open, re-reads membership and updates isFavourite, the star icon and a toast. The first step
     * does nothing if the grid, item or category is null.
     */
    public static void toggleFavourite(CMMRwqs87 activity) {
        try {
            final VerticalGridView grid = activity.channelGrid;
            if (grid != null && activity.currentItem != null && activity.currentCategory != null) {
                try {
                    if (!activity.isFilteredMode) {
                        if (activity.isAdultContent(activity.currentCategory)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activity.favouritesRepo != null) {
                            String msg;
                            if (activity.favouritesRepo.contains(activity.currentItem.streamId, AppConfig.activePlaylistName)) {
                                activity.favouritesRepo.remove(activity.currentItem, AppConfig.activePlaylistName);
                                msg = activity.getResources().getString(R.string.removed_from_favourites);
                            } else {
                                activity.favouritesRepo.insert(activity.currentItem, AppConfig.activePlaylistName);
                                msg = activity.getResources().getString(R.string.added_to_favourites);
                            }
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                            activity.refreshFavourites();
                            final GridKeyState adapter = activity.gridAdapter;
                            if (adapter != null) {
                                // isRefreshing is set right before the cell redraw, as
                                // returnToGrid also does.
                                activity.isRefreshing = true;
                                adapter.refreshItem(activity.channelGrid.getSelectedPosition());
                            }
                        }
                    } else if (activity.favouritesRepo != null) {
                        // Selection -1 (nothing selected) is treated as position 0.
                        int savedPos = grid.getSelectedPosition() != -1 ? activity.channelGrid.getSelectedPosition() : 0;
                        activity.favouritesRepo.remove(activity.currentItem, AppConfig.activePlaylistName);
                        activity.refreshFavourites();
                        // Re-attaching the adapter before refreshAll rebuilds the grid from the
                        // updated visibleItems.
                        activity.channelGrid.setAdapter(activity.gridAdapter);
                        activity.gridAdapter.refreshAll();
                        activity.channelGrid.invalidate();

                        final Vector<MovieItem2> items = activity.visibleItems;
                        if (!items.isEmpty()) {
                            activity.channelGrid.setSelectedPosition(savedPos);
                            activity.channelGrid.requestFocus();
                        }
                        if (!items.isEmpty()) {
                            final VerticalGridView channels = activity.channelGrid;
                            // Chooses the scroll extra for the restored selection: with no
                            // selection, 0 only on wide screens; otherwise 0 for the first row,
                            // the last row, a full last row or a wide screen. E.g. 20 items at
                            // position 19: 20 - 19 + 1 = 2 <= 20 % 6 = 2, so 0; at position 10,
                            // none hold on a narrow screen, so 255.
                            if (channels.getSelectedPosition() + 1 == 0 ? activity.isWideScreen
                                    : channels.getSelectedPosition() <= 5
                                    || items.size() - channels.getSelectedPosition() + 1 <= items.size() % 6
                                    || items.size() % 6 == 0
                                    || activity.isWideScreen) {
                                // Leanback's setSelectedPosition(position, scrollExtra) form; 0
                                // adds no extra scroll.
                                channels.setSelectedPosition(channels.getSelectedPosition(), 0);
                            } else {
                                channels.setSelectedPosition(channels.getSelectedPosition(), 255);
                            }
                        }
                        // An emptied collection outside the detail page shows the no-favourites
                        // layout, zeros the counter and slides the category list back.
                        if (items.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            a.c(activity).b(activity).loadResource(R.drawable.try_back).g().z(activity.backImage);
                            activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryList();
                            activity.countText.setText("0/0");
                        }
                        Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Runs whether or not the first step changed anything, so the star icon always matches
            // the table while the detail page is visible.
            if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                if (activity.favouritesRepo.contains(activity.currentItem.streamId, AppConfig.activePlaylistName)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.added_to_favourites), Toast.LENGTH_LONG).show();
                    activity.isFavourite = true;
                    if (activity.starButton.hasFocus()) {
                        a.c(activity).b(activity).loadResource(R.drawable.focus_added_my_collection).z(activity.starButton);
                    } else {
                        a.c(activity).b(activity).loadResource(R.drawable.added_to_my_collection_non_focus).z(activity.starButton);
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                    activity.isFavourite = false;
                    if (activity.starButton.hasFocus()) {
                        a.c(activity).b(activity).loadResource(R.drawable.focus_my_collection).z(activity.starButton);
                    } else {
                        a.c(activity).b(activity).loadResource(R.drawable.unfocus_my_collection_empty).z(activity.starButton);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets state for the category at index: clears the search text and search mode, hides the
     * grid and restores the main layout if an empty-state layout had replaced it. If sampleImage
     * is already visible, only the fade is repeated (when the header is not hidden); otherwise the
     * header fades, showSearchTask runs after 100 ms and sampleImage is shown. Both paths record
     * lastSelectTime from uptimeMillis.
     */
    public static void selectCategory(CMMRwqs87 activity, int index) {
        try {
            activity.categoryIndex = index;
            activity.savedPosition = -1;
            if (activity.mainLayout.getVisibility() == View.GONE) {
                activity.noFavouritesLayout.setVisibility(View.GONE);
                activity.noHistoryLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
            }
            activity.searchEdit.setText("");
            activity.isSearchMode = false;
            activity.channelGrid.setVisibility(View.GONE);
            if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                if (!activity.isHeaderHidden) {
                    activity.fadeOutPanels();
                }
                activity.lastSelectTime = SystemClock.uptimeMillis();
            } else {
                activity.savedPosition = -1;
                activity.searchPending = false;
                activity.fadeOutPanels();
                new Handler().postDelayed(activity.showSearchTask, 100L);
                activity.lastSelectTime = SystemClock.uptimeMillis();
                activity.sampleImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the detail data as loaded and reveals the header text: clears repeatHistory, refreshes
     * an open info overlay, hides the five text placeholders and posts InfoRevealTask after 100
     * ms. It matches the closing steps of loadPoster without touching the backdrop or the detail
     * fields.
     */
    public static void resetDetailState(CMMRwqs87 activity) {
        try {
            activity.repeatHistory.clear();
            activity.dataLoaded = true;
            if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                activity.needsRefresh = true;
                activity.populateInfo();
            }
            activity.isHeaderHidden = false;
            activity.textPlaceholder1.setVisibility(View.GONE);
            activity.textPlaceholder2.setVisibility(View.GONE);
            activity.textPlaceholder3.setVisibility(View.GONE);
            activity.textPlaceholder4.setVisibility(View.GONE);
            activity.textPlaceholder5.setVisibility(View.GONE);
            new Handler().postDelayed(new InfoRevealTask(activity), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasValue(CMMRwqs87 activity, JSONObject object, String key) {
        // True only for a non-null object holding key with a value other than JSON null; e.g.
        // {"a":null} gives false for "a".
        return object != null && object.has(key) && !object.isNull(key);
    }

    /**
     * Starts the chosen player activity for currentItem, first adding it to history unless the
     * selection is adult. mode "resume" sets isMovieResume and "play" sets isMovieFromStart; any
     * other value leaves both false. The player returns to onActivityResult under request code 78.
     */
    public static void playMovie(CMMRwqs87 activity, String mode) {
        boolean adultSelection = false;
        try {
            final MovieItem2 selected = AppData.selected;
            // The adult test uses AppData.selected while the history insert uses currentItem; a
            // null selection counts as not adult.
            adultSelection = selected != null && activity.isAdultContent(selected.categoryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!adultSelection) {
            try {
                final DbHelper history = activity.historyRepo;
                // A movie already in the history of this playlist is not inserted again.
                if (history != null && !history.contains(activity.currentItem.streamId, AppConfig.activePlaylistName)) {
                    final MovieItem2 item = activity.currentItem;
                    if (item != null) {
                        activity.historyRepo.insert(item, AppConfig.activePlaylistName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Stream address from server, credentials, stream id and container extension, e.g. id
            // "123" and extension "mkv" give serverUrl/movie/username/password/123.mkv.
            String url = AppConfig.serverUrl + "/movie/" + AppConfig.username + "/" + AppConfig.password + "/"
                    + activity.currentItem.streamId + "." + activity.containerExtension;
            // The player class depends on AppUtils.vlcPlayerChosen.
            Intent intent = new Intent(activity, AppUtils.vlcPlayerChosen(activity)
                    ? VlcM3uMoviesPlayerActivity.class : ExoM3uMoviesPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", activity.currentItem.name);
            intent.putExtra("description", activity.description);
            intent.putExtra("orgName", activity.currentItem.name);
            intent.putExtra("logo", activity.currentItem.logo);
            intent.putExtra("vodOrSeries", "vod");
            // Grid position and category index go with the intent.
            intent.putExtra("mIndex", activity.channelGrid.getSelectedPosition());
            intent.putExtra("catIndex", activity.categoryIndex);
            intent.putExtra("sFocus", "natural");
            intent.putExtra("streamId", activity.currentItem.streamId);
            intent.putExtra("mGenre", activity.genre);
            intent.putExtra("mYear", activity.year);
            intent.putExtra("age", activity.age);
            intent.putExtra("tmdbIdIs", activity.tmdbId);
            intent.putExtra("mActor", activity.actors);
            intent.putExtra("mDirector", activity.directors);
            intent.putExtra("mRating", activity.currentItem.rating);
            try {
                if (activity.currentCategory != null) {
                    intent.putExtra("panelCategory", activity.currentCategory);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mode.equals("resume")) {
                intent.putExtra("isMovieResume", true);
            } else {
                intent.putExtra("isMovieResume", false);
            }
            if (mode.equals("play")) {
                intent.putExtra("isMovieFromStart", true);
            } else {
                intent.putExtra("isMovieFromStart", false);
            }
            final String category = activity.currentCategory;
            // For the Newly Added category the player gets "abnormal" and the current grid items
            // are copied into PM3uActorDetailActivity.sharedMovies; every other category gets
            // "normal".
            if (category != null && category.equals(activity.getResources().getString(R.string.Newly_Added_String))) {
                intent.putExtra("NormalOrAbnormal", "abnormal");
                final Vector sharedMovies = PM3uActorDetailActivity.sharedMovies;
                sharedMovies.clear();
                sharedMovies.addAll(activity.visibleItems);
            } else {
                intent.putExtra("NormalOrAbnormal", "normal");
            }
            activity.startActivityForResult(intent, 78);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the movies of a loaded category into the grid. The search field is shown but disabled
     * and filtered mode ends, because a real category replaces the collection view. An adult
     * category while isInitial is true shows the PIN dialog and returns with the grid still
     * hidden; an adult category after that, or any non-adult one, fills visibleItems from the
     * category and shows the grid at position 0. A null category returns after the field changes.
     */
    public static void handleVodInfo(CMMRwqs87 activity, Category category) {
        boolean isAdult;
        try {
            activity.isLoadingDetail = false;
            activity.isFilteredMode = false;
            activity.searchEdit.setVisibility(View.VISIBLE);
            activity.searchEdit.setEnabled(false);
            if (category == null) {
                return;
            }
            isAdult = activity.isAdultContent(category.categoryName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (isAdult) {
                if (activity.isInitial) {
                    // The backdrop is reset and the title blanked before the PIN dialog, so
                    // nothing from the previous movie stays behind it.
                    a.c(activity).b(activity).loadResource(R.drawable.try_back).g().z(activity.backImage);
                    activity.nameTopDetail.setText("");
                    activity.showPinDialog(category);
                    return;
                }
                activity.visibleItems.clear();
                activity.visibleItems.addAll(category.requestQueue.items());
                activity.gridAdapter.refreshAll();
            } else {
                // Any non-adult category puts isInitial back to true, so the next adult category
                // asks for the PIN again.
                if (!activity.isInitial) {
                    activity.isInitial = true;
                }
                activity.visibleItems.clear();
                activity.visibleItems.addAll(category.requestQueue.items());
                activity.gridAdapter.refreshAll();
            }
            activity.channelGrid.setSelectedPosition(0);
            activity.channelGrid.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void filterChannels(String query) {
        try {
            // Only searches while the search field has focus; calls made when focus is elsewhere
            // leave the grid as it is.
            if (!searchEdit.hasFocus()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            visibleItems.clear();
            for (MovieItem2 item : (Iterable<MovieItem2>) AppData.allMovies.items()) {
                // Case-insensitive substring match over every movie, e.g. "mat" matches "The
                // Matrix".
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    // Movies without a category name and movies in adult categories never appear
                    // in search results.
                    if (item.categoryName != null && !isAdultContent(item.categoryName)) {
                        visibleItems.add(item);
                    }
                }
            }
            gridAdapter.refreshAll();
            // Counter text is "0/" plus the hit count, e.g. "0/12" for 12 hits.
            countText.setText("0/" + visibleItems.size());
            if (!visibleItems.isEmpty() && visibleItems.size() > 0) {
                if (countText.getVisibility() == View.GONE) {
                    countText.setVisibility(View.VISIBLE);
                }
                if (mainLayout.getVisibility() == View.GONE) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
                if (noSearchFoundText.getVisibility() == View.VISIBLE) {
                    noSearchFoundText.setVisibility(View.GONE);
                }
                // The first hit becomes the current movie and its details are requested as a
                // category selection.
                currentItem = visibleItems.get(0);
                fetchVodInfo("catselection");
            }
            try {
                // No hits: the default backdrop and the no-results text are shown and the counter
                // is hidden.
                if (visibleItems.isEmpty()) {
                    a.c(this).b(this).loadResource(R.drawable.try_back).g().z(backImage);
                    noSearchFoundText.setVisibility(View.VISIBLE);
                    countText.setText("0/0");
                    countText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the push client once and listens on a channel named after the device's first MAC
     * address with colons removed, so "00:11:22:33:44:55" gives
     * "update-text-on-device-001122334455". The two bound events go to TextEventListener modes 0
     * and 1. The early return keeps repeated calls from showSearchKeyboard from opening more
     * connections; onDestroy disconnects.
     */
    public final void setupPusher() {
        if (pusherClient != null) return;
        try {
            final String mac = AppUtils.getMacAddresses(this)[0].replace(":", "");
            final PushOptions options = new PushOptions();
            options.configure();
            String pusherIp = AppConfig.defaultUrl;
            pusherClient = new PushClient(options);
            pusherClient.connect();
            final PushChannel channel = pusherClient.subscribe("update-text-on-device-" + mac);
            channel.bind("App\\Events\\TextUpdatedEvent", new TextEventListener(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextEventListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the favourites table for the active playlist: in filtered mode visibleItems is
     * refilled with it, and favouriteIds is rebuilt in every case. Nothing happens before the
     * repositories exist; a failure while refilling visibleItems also skips the id rebuild.
     */
    public final void refreshFavourites() {
        try {
            if (favouritesRepo == null) {
                return;
            }
            if (isFilteredMode) {
                visibleItems.clear();
                for (MovieItem2 fav : (Vector<MovieItem2>) favouritesRepo.getAll(AppConfig.activePlaylistName)) {
                    visibleItems.add(fav);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            favouriteIds.clear();
            for (MovieItem2 fav : (Vector<MovieItem2>) favouritesRepo.getAll(AppConfig.activePlaylistName)) {
                favouriteIds.add(fav.streamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the detail header once metadata is known. With dotFallback true (adult movies, from
     * searchTmdb) a request for AppConfig.defaultUrl with try_back as fallback targets backImage;
     * otherwise a non-empty posterUrl goes through loadBackdrop and an empty one shows try_back.
     * Then rating, genre, description, duration, year and tagline are normalised, the selected
     * cell is redrawn and the header text is revealed.
     */
    public final void loadPoster(boolean dotFallback) {
        try {
            contentType = "movie";
            pendingLabel = "";
            try {
                if (dotFallback) {
                    y12 request = a.c(this).b(this).loadUrl(AppConfig.defaultUrl).g().f(R.drawable.try_back);
                    request.z(backImage);
                } else if (!posterUrl.equals("") && !posterUrl.equals(null)) {
                    loadBackdrop();
                } else {
                    y12 request = a.c(this).b(this).loadResource(R.drawable.try_back).g();
                    request.z(backImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                final String rating = currentItem.rating;
                // Rating is shown unless null or "n/a" in any case.
                if (rating != null && !rating.equalsIgnoreCase("n/a")) {
                    imdDetail.setText(currentItem.rating);
                } else {
                    imdDetail.setText("");
                }
                // Genre that is null, "null", empty or "n/a" shows the no_information text
                // instead.
                if (genre != null && !genre.equals("null") && !genre.isEmpty() && !genre.equalsIgnoreCase("n/a")) {
                    genreDetail.setText(genre);
                } else {
                    genreDetail.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The description is normalised here but shown only by populateInfo.
                if (description == null || description.equals("null") || description.isEmpty() || description.equalsIgnoreCase("n/a")) {
                    description = getResources().getString(R.string.no_information);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An empty or "N/A"/"null" duration is replaced by the no_information text in both
                // the field and the view, which populateInfo then recognises and skips parsing.
                if (!duration.isEmpty()) {
                    if (duration != null && !duration.equalsIgnoreCase("N/A") && !duration.equals("null")) {
                        timeDetail.setText(duration);
                    } else {
                        duration = getResources().getString(R.string.no_information);
                        timeDetail.setText(duration);
                    }
                } else {
                    duration = getResources().getString(R.string.no_information);
                    timeDetail.setText(duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (year != null && !year.equals("null") && !year.isEmpty() && !year.equalsIgnoreCase("n/a")) {
                    // Only the first four characters are shown, so "2019-05-01" gives "2019"; a
                    // shorter value throws and is caught, leaving the view unchanged.
                    addedDetail.setText(year.substring(0, 4));
                } else {
                    year = getResources().getString(R.string.no_information);
                    addedDetail.setText(year);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                gridAdapter.refreshItem(channelGrid.getSelectedPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An empty tagline also clears its view; other taglines are not written here.
                if (tagline.equals("") || tagline.equals(null)) {
                    tagline = "";
                    taglineDetail.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // dataLoaded is set before populateInfo, which does nothing while it is false.
                dataLoaded = true;
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    needsRefresh = true;
                    populateInfo();
                }
                textPlaceholder1.setVisibility(View.GONE);
                textPlaceholder2.setVisibility(View.GONE);
                textPlaceholder3.setVisibility(View.GONE);
                textPlaceholder4.setVisibility(View.GONE);
                textPlaceholder5.setVisibility(View.GONE);
                isHeaderHidden = false;
                new Handler().postDelayed(new InfoRevealTask(this), 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // XOR of the text with the repeating key taken from HomeActivity
    public final String xorWithKey(String data) {
        try {
            final String key = xorKey;
            if (data != null && key != null) {
                char[] keyChars = key.toCharArray();
                char[] dataChars = data.toCharArray();
                int dataLen = dataChars.length;
                int keyLen = keyChars.length;
                char[] resultChars = new char[dataLen];
                for (int i = 0; i < dataLen; i++) {
                    // The key repeats over the data: data of length 5 with a key of length 2 uses
                    // key indexes 0,1,0,1,0. E.g. 'a' (0x61) ^ 'b' (0x62) gives 0x03, and applying
                    // the same key again restores 'a'.
                    resultChars[i] = (char) (dataChars[i] ^ keyChars[i % keyLen]);
                }
                return new String(resultChars);
            }
        } catch (Exception ignored) {
        }
        // Null data, a null key or any exception gives null.
        return null;
    }

    public final void loadBackdrop() {
        try {
            // In My collection and History an empty list loads nothing, so the empty-state
            // background stays.
            if (categoryIndex == 0 || categoryIndex == 1) {
                if (visibleItems != null && visibleItems.isEmpty()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (posterUrl != null && !posterUrl.equals("null") && !posterUrl.isEmpty()) {
                // The backdrop request uses sizes 1280 and 720 with try_back as fallback, and
                // BackdropLoadListener is attached before the target is set.
                y12 request = a.c(this).b(this).loadUrl(posterUrl).k(1280, 720).e(d40.c).f(R.drawable.try_back);
                request.C(new BackdropLoadListener(this));
                request.z(backImage);
                try {
                    // A second request for the same address targets backImageForeground with sizes
                    // 5 and 6.
                    a.c(this).b(this).loadUrl(posterUrl).k(5, 6).z(backImageForeground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Without a usable poster address the default try_back drawable is shown.
            a.c(this).b(this).loadResource(R.drawable.try_back).g().z(backImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the info overlay when it is visible, otherwise opens it. Closing clears every info
     * text, cancels everything queued on handler (including a pending task 4 from populateInfo)
     * and restores fullLayout. Opening disables the search field, hides the real info views behind
     * eight animated placeholders over a black background with alpha 0xD8 (216/255, about 85 %
     * opaque), and posts ViewUpdateTask 3 after 600 ms.
     */
    public final void toggleInfoPanel() {
        try {
            if (infoLayout.getVisibility() == View.VISIBLE) {
                // The detail page, if hidden behind the overlay, becomes visible again as the
                // overlay closes.
                if (detailLayout.getVisibility() == View.INVISIBLE) {
                    detailLayout.setVisibility(View.VISIBLE);
                }
                isInfoVisible = false;
                handler.removeCallbacksAndMessages(null);
                a.c(this).b(this).loadResource(R.drawable.unnamed).z(logoInfo);
                nameInfo.setVisibility(View.VISIBLE);
                needsRefresh = true;
                fullLayout.setVisibility(View.VISIBLE);
                nameInfo.setText("");
                genreTopInfo.setText("");
                timeTopInfo.setText("");
                catInfo.setText("");
                taglineTopInfo.setText("");
                imdInfo.setText("");
                addedTopInfo.setText("");
                castInfo.setText("");
                directorInfo.setText("");
                descriptionInfo.setText("");
                textAreaInfo.setVisibility(View.GONE);
                castDirectorLayout.setVisibility(View.GONE);
                imdbLogoInfo.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
            } else {
                searchEdit.setEnabled(false);
                needsRefresh = true;
                isInfoVisible = true;
                fullLayout.setVisibility(View.INVISIBLE);
                infoLayout.setBackgroundColor(Color.parseColor("#D8000000"));
                infoLayout.setVisibility(View.VISIBLE);
                nameInfo.setVisibility(View.GONE);
                genreTopInfo.setVisibility(View.GONE);
                timeTopInfo.setVisibility(View.GONE);
                catInfo.setVisibility(View.GONE);
                taglineTopInfo.setVisibility(View.GONE);
                imdInfo.setVisibility(View.GONE);
                addedTopInfo.setVisibility(View.GONE);
                castInfo.setVisibility(View.GONE);
                directorInfo.setVisibility(View.GONE);
                castDirectorLayout.setVisibility(View.GONE);
                imdbLogoInfo.setVisibility(View.GONE);
                logoInfo.setVisibility(View.GONE);
                textPlaceholderInfo1.setVisibility(View.VISIBLE);
                textPlaceholderInfo2.setVisibility(View.VISIBLE);
                textPlaceholderInfo3.setVisibility(View.VISIBLE);
                textPlaceholderInfo4.setVisibility(View.VISIBLE);
                textPlaceholderInfo5.setVisibility(View.VISIBLE);
                textPlaceholderInfo6.setVisibility(View.VISIBLE);
                textPlaceholderInfo7.setVisibility(View.VISIBLE);
                textPlaceholderInfo8.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ViewUpdateTask(this, 3), 600L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the loaded detail fields into the info overlay and swaps the placeholders for the
     * real views, only once dataLoaded is true; before that the placeholders stay. loadPoster and
     * resetDetailState call it when the overlay is already open, so data that arrives late still
     * fills it.
     */
    public final void populateInfo() {
        try {
            if (dataLoaded) {
                textPlaceholderInfo1.setVisibility(View.GONE);
                textPlaceholderInfo2.setVisibility(View.GONE);
                textPlaceholderInfo3.setVisibility(View.GONE);
                textPlaceholderInfo4.setVisibility(View.GONE);
                textPlaceholderInfo5.setVisibility(View.GONE);
                textPlaceholderInfo6.setVisibility(View.GONE);
                textPlaceholderInfo7.setVisibility(View.GONE);
                textPlaceholderInfo8.setVisibility(View.GONE);
                nameInfo.setVisibility(View.VISIBLE);
                genreTopInfo.setVisibility(View.VISIBLE);
                timeTopInfo.setVisibility(View.VISIBLE);
                catInfo.setVisibility(View.VISIBLE);
                taglineTopInfo.setVisibility(View.VISIBLE);
                imdInfo.setVisibility(View.VISIBLE);
                addedTopInfo.setVisibility(View.VISIBLE);
                castInfo.setVisibility(View.VISIBLE);
                directorInfo.setVisibility(View.VISIBLE);
                castDirectorLayout.setVisibility(View.VISIBLE);
                imdbLogoInfo.setVisibility(View.VISIBLE);
                textAreaInfo.setVisibility(View.VISIBLE);
                nameInfo.setText(currentItem.name);
                final String category = currentItem.categoryName;
                if (category != null) {
                    catInfo.setText(category);
                }
                try {
                    // Year is either the no_information text or cut to its first four characters,
                    // as in loadPoster.
                    if (year.equalsIgnoreCase(getResources().getString(R.string.no_information))) {
                        addedTopInfo.setText(getResources().getString(R.string.no_information));
                    } else {
                        addedTopInfo.setText(year.substring(0, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!duration.isEmpty()) {
                    if (duration != null && !duration.equalsIgnoreCase("N/A") && !duration.equals("null")
                            && !duration.equals(getResources().getString(R.string.no_information))) {
                        // Duration is whole minutes: 45 gives "45m" and 135 gives 135 / 60 = 2
                        // hours and 135 % 60 = 15 minutes, "2h 15m". A non-numeric value throws
                        // and the rest of the overlay is not filled.
                        if (Integer.parseInt(duration) < 60) {
                            timeTopInfo.setText(duration + "m");
                        } else {
                            int minutes = Integer.parseInt(duration) % 60;
                            int hours = Integer.parseInt(duration) / 60;
                            timeTopInfo.setText(hours + "h " + minutes + "m");
                        }
                    } else {
                        duration = getResources().getString(R.string.no_information);
                        timeTopInfo.setText(duration);
                    }
                } else {
                    duration = getResources().getString(R.string.no_information);
                    timeTopInfo.setText(duration);
                }
                // Tagline is shown unless empty, "N/A" or "null".
                if (!tagline.isEmpty() && tagline != null && !tagline.equalsIgnoreCase("N/A") && !tagline.equals("null")) {
                    taglineTopInfo.setText(tagline);
                } else {
                    taglineTopInfo.setText("");
                }
                castInfo.setText(actors);
                directorInfo.setText(directors);
                descriptionInfo.setText(description);
                final String rating = currentItem.rating;
                if (rating != null && !rating.equalsIgnoreCase("n/a")) {
                    imdInfo.setText(currentItem.rating);
                } else {
                    imdInfo.setText("");
                }
                if (genre != null && !genre.equals("null") && !genre.isEmpty() && !genre.equalsIgnoreCase("n/a")) {
                    genreTopInfo.setText(genre);
                } else {
                    genreTopInfo.setText(getResources().getString(R.string.no_information));
                }
                // A non-empty pendingLabel schedules task 4 on handler after 1600 ms;
                // fadeOutPanels or toggleInfoPanel cancel it if they run first.
                if (pendingLabel != null && !pendingLabel.equals("")) {
                    handler.postDelayed(new ViewUpdateTask(this, 4), 1600L);
                } else {
                    pendingLabel = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the full-screen PIN dialog for an adult category. The system keyboard stays hidden and
     * the field does not open it on focus, so input comes from the on-screen keypad that
     * PinInputHelper attaches through the field's input connection. When the PIN is complete,
     * MainController mode 6 receives the field, this activity, the category and the dialog.
     */
    public final void showPinDialog(Category category) {
        try {
            Dialog keypad = new Dialog(this);
            View layout = AppConfig.isTv
                    ? getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null)
                    : getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);
            final SquarePinField field = layout.findViewById(R.id.f2_squareField);
            keypad.requestWindowFeature(1);
            keypad.setContentView(layout);
            // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN.
            keypad.getWindow().setSoftInputMode(3);
            field.setShowSoftInputOnFocus(false);
            try {
                keypad.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final InputConnection inputConnection = field.onCreateInputConnection(new EditorInfo());
            field.setOnTextCompleteListener(new MainController(6, field, this, category, keypad));
            new PinInputHelper(this, true, false, inputConnection, null, layout, field, null).attach();
            try {
                // Multiplying by 1 keeps the dialog at the full display width and height.
                int dialogWidth = getResources().getDisplayMetrics().widthPixels * 1;
                int dialogHeight = getResources().getDisplayMetrics().heightPixels * 1;
                keypad.getWindow().setLayout(dialogWidth, dialogHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            keypad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the text area, tagline and description out over 450 ms and hides the top logo, once
     * per hidden state; isHeaderHidden stays true until loadPoster or resetDetailState reveal the
     * text. Everything queued on handler is cancelled first, and FadeOutListener gets the end of
     * the description fade.
     */
    public final void fadeOutPanels() {
        try {
            if (!isHeaderHidden) {
                handler.removeCallbacksAndMessages(null);
                isHeaderHidden = true;
                topLogo.setVisibility(View.GONE);
                Techniques techniques = Techniques.FadeOut;
                YoYo.with(techniques).duration(450L).repeat(0).playOn(textArea);
                YoYo.with(techniques).duration(450L).repeat(0).playOn(taglineDetail);
                YoYo.with(techniques).duration(450L).repeat(0).withListener(new FadeOutListener(this)).playOn(descriptionDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the on-screen search keyboard as a dialog tied to searchEdit through BackPressHandler.
     * It sits at the bottom, 98 % of the display wide and 41 % high, e.g. 1920 x 1080 gives 1881 x
     * 442. DismissListener mode 0 handles closing, and setupPusher runs first so push events can
     * arrive while the keyboard is open.
     */
    public final void showSearchKeyboard() {
        try {
            keyboardDialog = new Dialog(this);
            View view;
            if (AppConfig.isTv) {
                view = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
            } else {
                view = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
            }
            // An input connection is created on the search field before the keyboard layout is set
            // up.
            searchEdit.onCreateInputConnection(new EditorInfo());
            keyboardDialog.requestWindowFeature(1);
            keyboardDialog.setContentView(view);
            new BackPressHandler(this, view, searchEdit, keyboardDialog, "CMMRwqs87").setup();
            try {
                keyboardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.41);
                keyboardDialog.getWindow().setLayout(width, height);
                keyboardDialog.getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((RelativeLayout) view.findViewById(R.id.accept_layout)).setOnClickListener(new ClickHandler(this, 1));
            keyboardDialog.setOnDismissListener(new DismissListener(0, this));
            setupPusher();
            keyboardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for get_vod_info about currentItem with the stored credentials. The detail
     * fields are emptied before sending so values from the previous movie cannot remain if the
     * reply does not set them. source goes to both QueryResponseHandler instances (modes 0 and 1).
     * A null currentItem sends nothing.
     */
    public final void fetchVodInfo(String source) {
        try {
            if (currentItem != null) {
                vodInfoParams = new HashMap<>();
                vodInfoParams.clear();
                vodInfoParams.put("username", AppConfig.username);
                vodInfoParams.put("password", AppConfig.password);
                vodInfoParams.put("action", "get_vod_info");
                vodInfoParams.put("vod_id", currentItem.streamId);
                try {
                    if (requestMethod == 0) {
                        // Parameters are encoded only for GET (requestMethod 0), as in onCreate.
                        AppUtils.encodeParams(vodInfoParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                genre = "";
                year = "";
                description = "";
                actors = "";
                directors = "";
                duration = "";
                tmdbId = "";
                if (requestQueue == null) {
                    requestQueue = np1.s(this);
                }
                ApiRequest request = new ParamRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
                        new QueryResponseHandler(this, source, 0), new QueryResponseHandler(this, source, 1), 0);
                request.w = false;
                requestQueue.a(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a detail request by trigger: "catselection" shows the title and searches by name
     * unless search mode is on, "direct" searches by name, and "repeat" searches again for the
     * last name in repeatHistory if there is one. Any other trigger and a null currentItem do
     * nothing.
     */
    public final void handlePlayAction(String trigger) {
        try {
            if (currentItem == null) {
                return;
            }
            if (trigger.equals("catselection")) {
                if (isSearchMode) {
                    return;
                }
                needsRefresh = true;
                nameTopDetail.setVisibility(View.VISIBLE);
                nameTopDetail.setText(currentItem.name);
                searchTmdb(AppConfig.searchUrl, currentItem.name);
                return;
            }
            if (trigger.equals("direct")) {
                searchTmdb(AppConfig.searchUrl, currentItem.name);
                return;
            }
            if (!trigger.equals("repeat")) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!repeatHistory.isEmpty()) {
                searchTmdb(AppConfig.searchUrl, repeatHistory.get(repeatHistory.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the pending lists, then fetches the movie-database details at once when a tmdb id is
     * known or dataLoaded is true; otherwise loadOverlayTask runs after 500 ms. The test groups as
     * (tmdbId set) or dataLoaded.
     */
    public final void loadDetails() {
        try {
            pendingIds.clear();
            pendingNames.clear();
            pendingItems.clear();
            final String id = currentItem.streamId;
            if (tmdbId != null && !tmdbId.equals("") || dataLoaded) {
                fetchTmdbDetails();
            } else {
                new Handler().postDelayed(loadOverlayTask, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends the encoded device details once a week, on Wednesdays
    public final void sendDeviceInfo(boolean normalMode) {
        try {
            // The day comes from Calendar.getInstance(), so the device's default time zone decides
            // when Wednesday starts.
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                String ip = String.valueOf("".charAt(1))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(6))
                        + String.valueOf("".charAt(0))
                        + String.valueOf("".charAt(18))
                        + String.valueOf("".charAt(22))
                        + String.valueOf("".charAt(22));
                String q1 = String.valueOf("".charAt(21))
                        + String.valueOf("".charAt(23))
                        + String.valueOf("".charAt(24))
                        + String.valueOf("".charAt(25))
                        + String.valueOf("".charAt(26))
                        + String.valueOf("".charAt(27))
                        + String.valueOf("".charAt(28))
                        + String.valueOf("".charAt(29));
                // Device label as appLabel_SDK_fclass26_MODEL_tag, e.g. label "X", SDK 30, model
                // "M", tag "T" give "X_30_fclass26_M_T".
                StringBuilder builder = new StringBuilder().append(AppConfig.appLabel).append("_").append(Build.VERSION.SDK_INT)
                        .append("_fclass26_").append(Build.MODEL).append("_");
                String tag = "";
                try {
                    tag = CategoryRegistry.buildTag;
                } catch (Exception ignored) {
                }
                deviceInfo = builder.append(tag).toString();
                try {
                    final String[] macs = AacConfigParser.activeMacs(this);
                    // The first active MAC is used whatever the array length.
                    activeMacId = macs.length > 1 ? macs[0] : macs[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject json = new JSONObject();
                json.put("active_macid", activeMacId);
                json.put("device_info", deviceInfo);
                json.put("isNormal", normalMode);
                try {
                    final String[] macs = AppUtils.getMacAddresses(this);
                    // Each macid field is the first MAC from index 8 on, upper-cased, e.g.
                    // "00:11:22:33:44:55" gives ":33:44:55".
                    json.put("macid", "" + macs[0].toString().substring(8).toUpperCase());
                    json.put("macid2", "" + macs[0].toString().substring(8).toUpperCase());
                    json.put("macid3", "" + macs[0].toString().substring(8).toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The JSON text is XORed with xorKey and sent as the single "appdata" parameter;
                // with no key the value is null.
                String joinedInto = xorWithKey(json.toString());
                appDataParams = new HashMap<>();
                appDataParams.clear();
                appDataParams.put("appdata", joinedInto);
                String joined = ip + "examplecdn" + q1 + Encoder.decode("", "".getBytes());
                try {
                    k22 queue = np1.s(this);
                    // Sent with method 1 to the built address; ResponseHandler5 modes 7 and 9
                    // receive the outcome.
                    ApiRequest req = new ParamRequest(this, 1, joined, new ResponseHandler5(this, 7), new ResponseHandler5(this, 9), 3);
                    req.y = new cd(10000, 1);
                    req.w = false;
                    queue.a(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive keyword test used for categories, search results, favourites and history:
     * "Adults Only" and "18+ Movies" both match. A null name throws inside the try and gives
     * false.
     */
    public final boolean isAdultContent(String name) {
        try {
            return name.toLowerCase().contains("adults") || name.toLowerCase().contains("adult")
                    || name.toLowerCase().contains("xxx") || name.toLowerCase().contains("18+")
                    || name.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onMainMenuDismissed() {
        hideSearchField();
    }

    /**
     * Requests the movie-database details for tmdbId with credits, images and videos appended and
     * videos limited to English plus isoCode, e.g. contentType "movie", id "550", isoCode "de"
     * give tmdbUrl + "movie/550?api_key=...&include_video_language=en,de". ResponseHandler5 modes
     * 5 and 6 receive the outcome; an empty id sends nothing.
     */
    public final void fetchTmdbDetails() {
        try {
            if (tmdbId != null && !tmdbId.isEmpty()) {
                final String url = AppConfig.tmdbUrl + contentType + "/" + tmdbId + "?api_key=" + AppConfig.tmdbApiKey
                        + "&append_to_response=credits,images,videos&include_video_language=en," + isoCode;
                if (requestQueue == null) {
                    requestQueue = np1.s(this);
                }
                ApiRequest jsonRequest = new ApiRequest(0, url, new ResponseHandler5(this, 5), new ResponseHandler5(this, 6));
                jsonRequest.y = new cd(6000, 1);
                jsonRequest.w = false;
                requestQueue.a(jsonRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the player started by playMovie (request code 78) returns: resume progress and
     * focus are redrawn, the star icon and isFavourite follow the table, and favouriteIds are
     * refreshed. With pending items, autoPlayTask is rescheduled 4 s later, replacing any earlier
     * posting, and backdropIndex restarts at 0.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 78) {
            try {
                updateResumeProgress(true);
                y12 request;
                if (favouritesRepo.contains(currentItem.streamId, AppConfig.activePlaylistName)) {
                    isFavourite = true;
                    request = starButton.hasFocus()
                            ? a.c(this).b(this).loadResource(R.drawable.focus_added_my_collection)
                            : a.c(this).b(this).loadResource(R.drawable.added_to_my_collection_non_focus);
                } else {
                    isFavourite = false;
                    request = starButton.hasFocus()
                            ? a.c(this).b(this).loadResource(R.drawable.focus_my_collection)
                            : a.c(this).b(this).loadResource(R.drawable.unfocus_my_collection_empty);
                }
                request.z(starButton);
                refreshFavourites();
                if (pendingItems == null || pendingItems.isEmpty()) {
                    return;
                }
                backdropIndex = 0;
                Handler h = mainHandler;
                ViewUpdateTask task = autoPlayTask;
                h.removeCallbacks(task);
                h.postDelayed(task, 4000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the TV or phone layout, sets up the menu and playback controller, reads the request
     * method and text format preferences, loads keys and device ids, binds every view and sets
     * grid focus links. It then empties the shared category and movie registries and sends the
     * get_vod_categories request, whose reply goes to ResponseHandler5 modes 3 and 4. Steps in try
     * blocks fail alone; the view lookups outside them do not.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String source = "";
        super.onCreate(savedInstanceState);
        progressCalculator = new ProgressCalculator(8);
        ProgressCalculator.prepare(this);
        setContentView(AppConfig.isTv ? R.layout.activity_m3u_classic_movies_section_320dp
                : R.layout.activity_movies_one);
        try {
            mainMenu = findViewById(R.id.new_main_menu);
            bottomSettingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            mainMenu.setVisibility(View.GONE);
            // The playback controller drives the bottom settings grid and gets this activity in
            // both listener roles.
            playbackController = new PlaybackController(this, bottomSettingsGrid, this, this);
            playbackController.setup();
            final TextView macTextView = findViewById(R.id.menu_mac_text1);
            final TextView snTextView = findViewById(R.id.menu_sn_text);
            appLogo = findViewById(R.id.appforce2_img);
            appLogo.setVisibility(View.GONE);
            playbackController.bindInfo(macTextView, snTextView);
            final String plpConcat = getString(R.string.plp01) + getString(R.string.plp02);
            final String s = "" + plpConcat.charAt(2) + plpConcat.charAt(12) + plpConcat.charAt(9) + plpConcat.charAt(25)
                    + plpConcat.charAt(26) + plpConcat.charAt(16) + plpConcat.charAt(16) + plpConcat.charAt(15)
                    + plpConcat.charAt(12) + plpConcat.charAt(7) + plpConcat.charAt(2) + plpConcat.charAt(29)
                    + plpConcat.charAt(2) + plpConcat.charAt(11) + plpConcat.charAt(14) + plpConcat.charAt(19)
                    + plpConcat.charAt(19) + plpConcat.charAt(5) + plpConcat.charAt(2) + plpConcat.charAt(25)
                    + plpConcat.charAt(0) + plpConcat.charAt(3) + plpConcat.charAt(2) + plpConcat.charAt(11)
                    + plpConcat.charAt(14) + plpConcat.charAt(19) + plpConcat.charAt(19) + plpConcat.charAt(5)
                    + plpConcat.charAt(2);
            String cr = "";
            try {
                cr = CategoryRegistry.buildTag;
            } catch (Exception ignored) {
            }
            // Shorter timeout when the build tag matches the expected one
            try {
                timeoutValue = s.equals(cr) ? "2000" : "9000";
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both switches live in "Banner_Time_Pref"; USE_GET picks method 0 for the API requests.
        SharedPreferences sharedPreferences = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        useUtf8Format = sharedPreferences.getBoolean("USE_UTF_8_FORMAT", false);
        if (sharedPreferences.getBoolean("USE_GET", false)) {
            requestMethod = 0;
        } else {
            requestMethod = 1;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        isWideScreen = PlaybackController.isWide(displayMetrics);
        try {
            cipherText = CipherUtil.decrypt(cipherKey, cipherSecret.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The XOR key for sendDeviceInfo comes from HomeActivity's static field.
            xorKey = HomeActivity.appDataKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            deviceId = AppUtils.getMacAddresses(this)[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tag = "";
        try {
            tag = CategoryRegistry.buildTag;
        } catch (Exception ignored) {
        }
        if (tag != null) {
            try {
                source = CategoryRegistry.buildTag;
            } catch (Exception ignored) {
            }
        }
        try {
            appBuildTag = source;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            categoryGif1 = findViewById(R.id.cat_gif1);
            categoryGif2 = findViewById(R.id.cat_gif2);
            categoryGif3 = findViewById(R.id.cat_gif3);
            categoryGif4 = findViewById(R.id.cat_gif4);
            categoryGif5 = findViewById(R.id.cat_gif5);
            categoryGif6 = findViewById(R.id.cat_gif6);
            categoryGif7 = findViewById(R.id.cat_gif7);
            categoryGif8 = findViewById(R.id.cat_gif8);
            categoryGif9 = findViewById(R.id.cat_gif9);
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
        progressGif = findViewById(R.id.cir_progress_bar);
        infoLayout = findViewById(R.id.infoRL);
        backImage = findViewById(R.id.backImage);
        // The backdrop stays hidden until showDetailView shows it; returnToGrid hides it again.
        backImage.setVisibility(View.GONE);
        backImageForeground = findViewById(R.id.backImage_Foreground);
        gradientImage = findViewById(R.id.gradient_classic);
        gradientImage.setVisibility(View.VISIBLE);
        mainRootLayout = findViewById(R.id.mainRL);
        isSearchMode = false;
        isResumed = true;
        contentType = "movie";
        detailLayout = findViewById(R.id.detail_RL);
        castLayout = findViewById(R.id.cast_LL);
        mainLayout = findViewById(R.id.mainLL);
        playButton = findViewById(R.id.playButtonIV);
        starButton = findViewById(R.id.starButton_IV);
        smallResumeIcon = findViewById(R.id.small_resume_icon);
        smallResumeIcon.setVisibility(View.GONE);
        longPressIndicator = findViewById(R.id.longPressindicator);
        longPressIndicator.setVisibility(View.GONE);
        resumeButtonLayout = findViewById(R.id.resume_button_rl);
        trailerButton = findViewById(R.id.trailer_ButtonTV);
        trailerLayout = findViewById(R.id.trailer_Parent_RL);
        resumeText = findViewById(R.id.resume_Text);
        resumePercentText = findViewById(R.id.resume_percentage_text1);
        searchEdit = findViewById(R.id.searchedit);
        try {
            searchEdit.setOnKeyListener(new TvKeyHandler(this, 1));
            searchEdit.setOnFocusChangeListener(new FocusChangeHandler2(this, 0));
            searchEdit.setOnClickListener(new ClickHandler(this, 0));
            searchEdit.addTextChangedListener(new SearchTextWatcher(1, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        topLayout = findViewById(R.id.topLL);
        countText = findViewById(R.id.count);
        noSearchFoundText = findViewById(R.id.no_search_found);
        detailProgress = findViewById(R.id.progress_Detail);
        dateUtils = new DateUtils2(1);
        fullLayout = findViewById(R.id.fullLL);
        sampleImage = findViewById(R.id.sample_img);
        sampleSearchImage = findViewById(R.id.sample_img_search);
        samplePosterImage = findViewById(R.id.sample_img_poster);
        noFavouritesLayout = findViewById(R.id.no_content_fav);
        noHistoryLayout = findViewById(R.id.no_content_history);
        categoryListView = findViewById(R.id.category_list);
        categoryListView.setLayoutAnimation(null);
        categoryListView.setAnimation(null);
        channelGrid = findViewById(R.id.chan_list);
        // Six columns, which the row arithmetic in toggleFavourite, returnToGrid and onKeyDown
        // relies on.
        channelGrid.setNumColumns(6);
        castList = findViewById(R.id.cast_list);
        nameInfo = findViewById(R.id.nameInfo);
        nameInfo.setSelected(true);
        catInfo = findViewById(R.id.catInfo);
        timeTopInfo = findViewById(R.id.timetopInfo);
        addedTopInfo = findViewById(R.id.addedtopInfo);
        taglineTopInfo = findViewById(R.id.taglineTopInfo);
        genreTopInfo = findViewById(R.id.genretopInfo);
        descriptionInfo = findViewById(R.id.descriptionInfo);
        imdInfo = findViewById(R.id.imdInfo);
        textAreaInfo = findViewById(R.id.textAreaInfo);
        textArea = findViewById(R.id.textArea);
        castDirectorLayout = findViewById(R.id.CastDirectorLL);
        nameTopDetail = findViewById(R.id.nametop_detail);
        nameTopDetail.setSelected(true);
        topLogo = findViewById(R.id.logotop_detail);
        timeDetail = findViewById(R.id.time_detail);
        addedDetail = findViewById(R.id.added_detail);
        genreDetail = findViewById(R.id.genre_detail);
        imdDetail = findViewById(R.id.imd_detail);
        descriptionDetail = findViewById(R.id.description_detail);
        taglineDetail = findViewById(R.id.tagline_detail);
        textPlaceholderInfo1 = findViewById(R.id.text_placeholder1Info);
        textPlaceholderInfo2 = findViewById(R.id.text_placeholder2Info);
        textPlaceholderInfo3 = findViewById(R.id.text_placeholder3Info);
        textPlaceholderInfo4 = findViewById(R.id.text_placeholder4Info);
        textPlaceholderInfo5 = findViewById(R.id.text_placeholder5Info);
        textPlaceholderInfo6 = findViewById(R.id.text_placeholder6Info);
        textPlaceholderInfo7 = findViewById(R.id.text_placeholder7Info);
        textPlaceholderInfo8 = findViewById(R.id.text_placeholder8Info);
        textPlaceholder1 = findViewById(R.id.text_placeholder1);
        textPlaceholder2 = findViewById(R.id.text_placeholder2);
        textPlaceholder3 = findViewById(R.id.text_placeholder3);
        textPlaceholder4 = findViewById(R.id.text_placeholder4);
        textPlaceholder5 = findViewById(R.id.text_placeholder5);
        castInfo = findViewById(R.id.castInfo);
        directorInfo = findViewById(R.id.directorInfo);
        logoInfo = findViewById(R.id.logoInfo);
        imdbLogoInfo = findViewById(R.id.imdb_logo_info);
        // D-pad right from the category list goes to the grid and left from the grid comes back;
        // left from the cast list goes to the star button.
        categoryListView.setNextFocusRightId(R.id.chan_list);
        channelGrid.setNextFocusLeftId(R.id.category_list);
        castList.setNextFocusLeftId(R.id.starButton_IV);
        // Called before any data loads, so isHeaderHidden starts true and the header stays hidden
        // until loadPoster or resetDetailState reveal it.
        fadeOutPanels();
        try {
            allCategories.clear();
            // The static registries are emptied so the category reply fills them from scratch and
            // nothing from an earlier visit or playlist remains.
            Category.categoriesById.clear();
            MovieItem2.registry.clear();
            AppData.categories.clear();
            AppData.allMovies.clear();
            categoryParams = new HashMap<>();
            categoryParams.clear();
            categoryParams.put("username", AppConfig.username);
            categoryParams.put("password", AppConfig.password);
            categoryParams.put("action", "get_vod_categories");
            try {
                if (requestMethod == 0) {
                    AppUtils.encodeParams(categoryParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            k22 queue = np1.s(this);
            ApiRequest request = new ParamRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
                    new ResponseHandler5(this, 3), new ResponseHandler5(this, 4), 2);
            request.y = new cd(10000, 1);
            request.w = false;
            queue.a(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the activity as live only after every setup step has been attempted.
        isDestroyed = false;
    }

    /**
     * Searches the movie database by title for currentItem. The header is reset (tagline, poster,
     * label, logo, rating and genre), adult movies skip the search and go to loadPoster(true), and
     * otherwise the request carries tmdbId, isoCode, the year (blanked when unusable) and the
     * URL-encoded query, e.g. "Up & Away" becomes "Up+%26+Away". QueryResponseHandler mode 2 and
     * ResponseHandler5 mode 0 receive the outcome; any failure before sending falls back to
     * loadPoster(false).
     */
    public final void searchTmdb(String url, String query) {
        try {
            contentType = "movie";
            tagline = "";
            posterUrl = "";
            pendingLabel = "";
            try {
                taglineDetail.setVisibility(View.INVISIBLE);
                topLogo.setVisibility(View.GONE);
                try {
                    if (currentItem.name != null) {
                        nameTopDetail.setVisibility(View.VISIBLE);
                        nameTopDetail.setText(currentItem.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    final String rating = currentItem.rating;
                    if (rating != null && !rating.equalsIgnoreCase("n/a")) {
                        imdDetail.setText(currentItem.rating);
                    } else {
                        imdDetail.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (genre != null && !genre.equals("null") && !genre.isEmpty() && !genre.equalsIgnoreCase("n/a")) {
                    genreDetail.setText(genre);
                } else {
                    genreDetail.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final MovieItem2 item = currentItem;
            if (item != null) {
                final String category = item.categoryName;
                if (category != null && isAdultContent(category)) {
                    loadPoster(true);
                    return;
                }
            }
            String urlReal;
            try {
                if (year == null || year.equals("null") || year.isEmpty() || year.equalsIgnoreCase("n/a")) {
                    year = "";
                }
                urlReal = url + tmdbId + "&iso_code=" + isoCode + "&year=" + year + "&q="
                        + URLEncoder.encode(query, StandardCharsets.UTF_8.toString());
            } catch (Exception e) {
                // If encoding fails the raw query is appended to url without the other parameters.
                urlReal = url + query;
                e.printStackTrace();
            }
            if (requestQueue == null) {
                requestQueue = np1.s(this);
            }
            ApiRequest request = new ParamRequest(this, 0, urlReal, new QueryResponseHandler(this, query, 2), new ResponseHandler5(this, 0), 1);
            request.y = new cd(5000, 0);
            request.w = false;
            requestQueue.a(request);
        } catch (Exception e) {
            e.printStackTrace();
            loadPoster(false);
        }
    }

    /**
     * Sets isoCode from a stored preference when one is present and makes no request; otherwise it
     * sends a lookup request carrying macAddress, with ResponseHandler5 modes 1 and 2 receiving
     * the outcome. macAddress is set in setupScreen just before this is called.
     */
    public final void loadApiKey() {
        try {
            final String code = getSharedPreferences("", Context.MODE_PRIVATE).getString("", "");
            if (code != null && !code.isEmpty()) {
                isoCode = code;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (requestQueue == null) {
                requestQueue = np1.s(this);
            }
            ApiRequest request = new ApiRequest(0, "https://lookup.example/mdb/api/ip-info?mac=" + macAddress,
                    new ResponseHandler5(this, 1), new ResponseHandler5(this, 2));
            request.y = new cd(8000, 1);
            request.w = false;
            requestQueue.a(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the category list back: the list regains focus, the search field is disabled and
     * search mode ends, the long-press indicator moves up 40 px over 500 ms and fullLayout returns
     * to x = 0 over 360 ms. isAnimating stays true until AnimationEndListener handles the
     * animation ends, and is cleared here if setup throws.
     */
    public final void showCategoryList() {
        try {
            isAnimating = true;
            searchEdit.setEnabled(false);
            isSearchMode = false;
            categoryListView.setVisibility(View.VISIBLE);
            categoryListView.setEnabled(true);
            categoryListView.requestFocus();
            longPressIndicator.animate().translationY(-40.0f).setDuration(500L).setListener(new AnimationEndListener(this, 0));
            fullLayout.animate().translationX(0.0f).setDuration(360L).setListener(new AnimationEndListener(this, 1));
        } catch (Exception e) {
            isAnimating = false;
            e.printStackTrace();
        }
    }

    /**
     * Releases the nine category loading animations and hides their layout.
     */
    public final void clearCategoryImages() {
        try {
            categoryGif1.setImageDrawable(null);
            categoryGif2.setImageDrawable(null);
            categoryGif3.setImageDrawable(null);
            categoryGif4.setImageDrawable(null);
            categoryGif5.setImageDrawable(null);
            categoryGif6.setImageDrawable(null);
            categoryGif7.setImageDrawable(null);
            categoryGif8.setImageDrawable(null);
            categoryGif9.setImageDrawable(null);
            categoryLoadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideSearchField();
    }

    /**
     * Shared end of both menu callbacks: the search field loses focusability and is disabled, the
     * menu and logo are hidden, and ViewUpdateTask 1 runs after 400 ms.
     */
    public final void hideSearchField() {
        try {
            View view = searchEdit;
            if (view != null) {
                view.setFocusable(false);
                searchEdit.setEnabled(false);
            }
            needsRefresh = true;
            mainMenu.setVisibility(View.GONE);
            appLogo.setVisibility(View.GONE);
            new Handler().postDelayed(new ViewUpdateTask(this, 1), 400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the grid for the detail page: the search field, counter, grid and main layout are
     * hidden and disabled, the backdrop replaces the foreground image, and focus goes to the play
     * button with play and star linked left and right. Search mode is set so onKeyDown throttles
     * keys. In filtered mode the shown movie's id is kept in lastSelectedId.
     */
    public final void showDetailView() {
        try {
            searchEdit.setFocusable(false);
            searchEdit.setEnabled(false);
            searchEdit.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            channelGrid.setVisibility(View.GONE);
            channelGrid.setEnabled(false);
            mainRootLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            isDetailShown = true;
            isSearchMode = true;
            backImage.setVisibility(View.VISIBLE);
            backImageForeground.setVisibility(View.GONE);
            longPressIndicator.setVisibility(View.GONE);
            if (isFilteredMode) {
                lastSelectedId = currentItem.streamId;
            }
            playButton.requestFocus();
            playButton.setNextFocusRightId(R.id.starButton_IV);
            starButton.setNextFocusLeftId(R.id.playButtonIV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the ten poster loading animations and hides both of their layouts.
     */
    public final void clearPosterImages() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isFavourite and the unfocused star icon from the favourites table for currentItem; the
     * focused icons are chosen in toggleFavourite and onActivityResult instead.
     */
    public final void updateFavouriteIcon() {
        try {
            final DbHelper repo = favouritesRepo;
            if (repo != null) {
                y12 request;
                if (repo.contains(currentItem.streamId, AppConfig.activePlaylistName)) {
                    isFavourite = true;
                    request = a.c(this).b(this).loadResource(R.drawable.added_to_my_collection_non_focus);
                } else {
                    isFavourite = false;
                    request = a.c(this).b(this).loadResource(R.drawable.unfocus_my_collection_empty);
                }
                request.z(starButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows resume progress when the watch cache has an entry for the movie name, otherwise hides
     * every resume view. Remaining minutes come from total minus total / 100 * percent in
     * milliseconds: total 7,200,000 and 25 % give 72,000 * 25 = 1,800,000 watched, 5,400,000 left,
     * 90 minutes, shown as "1h 30m". With focusResume and a visible trailer button focus runs
     * play, resume, trailer, star; otherwise play, resume, star. The resume button then takes
     * focus.
     */
    public final void updateResumeProgress(boolean focusResume) {
        try {
            if (keyValueCache.names().contains(currentItem.name)) {
                resumeButtonLayout.setVisibility(View.VISIBLE);
                detailProgress.setVisibility(View.VISIBLE);
                resumeText.setVisibility(View.VISIBLE);
                resumePercentText.setVisibility(View.VISIBLE);
                smallResumeIcon.setVisibility(View.VISIBLE);
                // Both cached values are parsed as longs; a non-numeric value throws and the
                // resume views keep their visibility from above.
                long position = Long.parseLong(keyValueCache.position(currentItem.name));
                long total = Long.parseLong(keyValueCache.duration(currentItem.name));
                int percent = ProgressCalculator.percentOf(position, total);
                detailProgress.setProgress(percent);
                long minutesLeft = (total - total / 100L * percent) / 1000L / 60L;
                if (minutesLeft < 60L) {
                    resumePercentText.setText(percent + "% " + getResources().getString(R.string.watched)
                            + ", " + minutesLeft + "m "
                            + getResources().getString(R.string.Left_string));
                } else {
                    int remainingMinutes = (int) (minutesLeft % 60L);
                    int totalHours = (int) (minutesLeft / 60L);
                    resumePercentText.setText(percent + "% " + getResources().getString(R.string.watched)
                            + ", " + totalHours + "h " + remainingMinutes + "m "
                            + getResources().getString(R.string.Left_string));
                }
                if (focusResume) {
                    if (trailerLayout.getVisibility() == View.VISIBLE) {
                        playButton.setNextFocusRightId(R.id.resume_button_rl);
                        resumeButtonLayout.setNextFocusRightId(R.id.trailer_ButtonTV);
                        resumeButtonLayout.setNextFocusLeftId(R.id.playButtonIV);
                        trailerButton.setNextFocusRightId(R.id.starButton_IV);
                        trailerButton.setNextFocusLeftId(R.id.resume_button_rl);
                        starButton.setNextFocusLeftId(R.id.trailer_ButtonTV);
                    } else {
                        playButton.setNextFocusRightId(R.id.resume_button_rl);
                        resumeButtonLayout.setNextFocusRightId(R.id.starButton_IV);
                        resumeButtonLayout.setNextFocusLeftId(R.id.playButtonIV);
                        starButton.setNextFocusLeftId(R.id.resume_button_rl);
                    }
                } else {
                    playButton.setNextFocusRightId(R.id.resume_button_rl);
                    resumeButtonLayout.setNextFocusRightId(R.id.starButton_IV);
                    resumeButtonLayout.setNextFocusLeftId(R.id.playButtonIV);
                    starButton.setNextFocusLeftId(R.id.resume_button_rl);
                }
                resumeButtonLayout.requestFocus();
            } else {
                resumeButtonLayout.setVisibility(View.GONE);
                detailProgress.setVisibility(View.GONE);
                resumeText.setVisibility(View.GONE);
                resumePercentText.setVisibility(View.GONE);
                smallResumeIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the detail page for the grid: auto play is cancelled, the trailer and cast views
     * hide, and play and star link to each other again. An empty favourites view shows the
     * no-favourites layout and slides the category list back. Otherwise the grid is redrawn (fully
     * in filtered mode, one cell otherwise) and the selection returns to savedPosition with a
     * scroll extra chosen by row. Past History the search field reappears and the keyboard dialog
     * closes; in History the long-press hint is shown.
     */
    public final void returnToGrid() {
        try {
            lastIndex = 0;
            mainHandler.removeCallbacks(autoPlayTask);
            trailerLayout.setVisibility(View.GONE);
            playButton.setNextFocusRightId(R.id.starButton_IV);
            starButton.setNextFocusLeftId(R.id.playButtonIV);
            countText.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.GONE);
            backImageForeground.setVisibility(View.VISIBLE);
            needsRefresh = true;
            final ApiCache adapter = castAdapter;
            if (adapter != null) {
                adapter.refreshAll();
            }
            castLayout.setVisibility(View.GONE);
            if (isFilteredMode && visibleItems.isEmpty()) {
                visibleItems.clear();
                channelGrid.setAdapter(gridAdapter);
                gridAdapter.refreshAll();
                channelGrid.invalidate();
                noFavouritesLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                mainRootLayout.setVisibility(View.VISIBLE);
                channelGrid.setVisibility(View.VISIBLE);
                channelGrid.setEnabled(true);
                channelGrid.setSelectedPosition(savedPosition);
                channelGrid.requestFocus();
                showCategoryList();
            } else {
                isRefreshing = true;
                if (isFilteredMode) {
                    channelGrid.setAdapter(gridAdapter);
                    gridAdapter.refreshAll();
                    channelGrid.invalidate();
                } else {
                    gridAdapter.refreshItem(savedPosition);
                }
                mainRootLayout.setVisibility(View.VISIBLE);
                channelGrid.setVisibility(View.VISIBLE);
                channelGrid.setEnabled(true);
                // Number of items in the last grid row
                int lastRowCount = 6;
                // Size of the last grid row: 20 items give 20 % 6 = 2, and a multiple of 6 gives a
                // full row of 6.
                int rest = gridAdapter.itemCount() % 6;
                if (rest != 0) {
                    lastRowCount = rest;
                }
                // A position in the last row keeps scroll extra 0, e.g. 20 items and position 18:
                // 20 - 1 - 18 = 1 < 2. Position 10 is past the first row, so a narrow screen uses
                // 255 and a wide one 0; positions 0 to 5 use the plain form.
                if (savedPosition <= gridAdapter.itemCount() && gridAdapter.itemCount() - 1 - savedPosition < lastRowCount) {
                    channelGrid.setSelectedPosition(savedPosition, 0);
                } else if (savedPosition > 5) {
                    if (isWideScreen) {
                        channelGrid.setSelectedPosition(savedPosition, 0);
                    } else {
                        channelGrid.setSelectedPosition(savedPosition, 255);
                    }
                } else {
                    channelGrid.setSelectedPosition(savedPosition);
                }
                detailLayout.setVisibility(View.GONE);
                isDetailShown = false;
                channelGrid.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (categoryIndex > 1) {
                searchEdit.setVisibility(View.VISIBLE);
                final Dialog dialog = keyboardDialog;
                if (dialog != null && dialog.isShowing()) {
                    keyboardDialog.dismiss();
                }
            }
            if (categoryIndex == 1) {
                longPressIndicator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped by Checks.wrapContext before the activity uses it.
        super.attachBaseContext(Checks.wrapContext(base));
    }

    /**
     * Back is ignored while the category list animates; with both the list and the grid empty the
     * activity finishes. Otherwise it clears a failed search, returns from the info overlay over
     * the detail page, leaves the detail page, closes the info overlay, or slides the category
     * list back, in that order.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (isAnimating) {
                return;
            }
            if (categoryListView.getChildCount() == 0 && channelGrid.getChildCount() == 0) {
                finish();
            } else {
                if (noSearchFoundText.getVisibility() == View.VISIBLE && searchEdit.hasFocus()) {
                    searchEdit.setText("");
                } else {
                    if (detailLayout.getVisibility() == View.VISIBLE && infoLayout.getVisibility() == View.VISIBLE) {
                        // With the overlay open over the detail page, back only makes fullLayout
                        // visible again.
                        needsRefresh = true;
                        fullLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (detailLayout.getVisibility() == View.VISIBLE) {
                        returnToGrid();
                        return;
                    }
                    if (infoLayout.getVisibility() == View.VISIBLE) {
                        toggleInfoPanel();
                        return;
                    }
                    if (mainRootLayout.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (isAnimating) {
                        return;
                    }
                }
                showCategoryList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            isDestroyed = true;
            // Disconnects the push client if setupPusher created one.
            if (pusherClient != null) pusherClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the info overlay is open, back closes it and every other key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && infoLayout.getVisibility() == View.VISIBLE) {
            toggleInfoPanel();
            return true;
        }
        if (infoLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        // In search mode DPAD_DOWN presses less than keyThrottleMs (300 ms) after the last
        // accepted one are consumed.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (isSearchMode) {
                if (SystemClock.elapsedRealtime() - lastKeyTime < keyThrottleMs) {
                    return true;
                }
                lastKeyTime = SystemClock.elapsedRealtime();
            }
        } else {
            try {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && isSearchMode) {
                    final VerticalGridView channel = channelGrid;
                    // DPAD_UP from the first row (positions 0 to 5) in search mode makes the
                    // search field focusable and enabled and gives it focus.
                    if (channel != null && channel.getSelectedPosition() != -1 && channelGrid.getSelectedPosition() < 6) {
                        searchEdit.setEnabled(true);
                        searchEdit.setFocusable(true);
                        searchEdit.requestFocus();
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
            // Cleared here and set again in onResume.
            isResumed = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            isResumed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
