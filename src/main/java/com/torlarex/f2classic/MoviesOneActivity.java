/*
 * Drives a TV-style screen for browsing an on-demand movie catalogue. Startup works one of two
 * ways: when Category.categoriesById is empty, onCreate clears the shared caches and posts a
 * get_vod_categories request; otherwise it starts a MoviesLoadTask over data already held in
 * AppData. populateCategoryList then builds the left list: it applies any saved custom order and
 * puts three fixed entries at indexes 0 to 2. initAfterLoad creates the favourites, history and
 * watch-progress stores and wires the listeners. Choosing a movie leads to fetchVodInfo and
 * showDetailsFor, whose responses fill the metadata fields that updateDetailPoster and
 * populateDetailText then render. openPlayerWithUrl starts a player with request code 78, and
 * onActivityResult uses that code to refresh the resume and favourite state. Almost all state sits
 * in public fields that the listener and runnable classes read and write; those classes are built
 * with this activity and an integer selector.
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
import android.view.Window;
import android.view.WindowManager;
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
import app.core.ActivityTracker;
import app.core.ApiCache;
import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BackPressHandler;
import androidx.leanback.widget.BaseGridView;
import app.core.BaseRecyclerAdapter;
import app.core.Category;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Checks;
import app.core.CipherUtil;
import app.core.CipherUtils;
import app.core.PermissionUtils;
import app.core.ConfigRequest;
import app.core.ContentSectionAdapter;
import app.core.DateUtils2;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.d40;
import app.core.DismissListener;
import app.core.DrawableUtils;
import app.core.Encoder;
import app.core.FadeOutListener;
import app.core.FocusHandler;
import app.core.y12;
import app.core.f22;
import app.core.GroupPrefsStore;
import app.core.HistoryDatabase;
import app.core.ItemClickListener2;
import app.core.ItemList;
import app.core.ItemSelectedDispatcher;
import app.core.KeyValueCache;
import app.core.DetailRefreshRunnable;
import app.core.MainController;
import app.core.MovieDetailListener;
import app.core.MovieItem2;
import app.core.MoviesLoadTask;
import app.core.MoviesOneAnimatorListener;
import app.core.MoviesOneClickListener;
import app.core.MoviesOneKeyListener;
import app.core.MoviesOneUpdater;
import app.core.MoviesRequest;
import app.core.GridAdapter;
import app.core.PinInputHelper;
import app.core.PlaybackController;
import app.core.BackdropLoadListener;
import app.core.ProgressCalculator;
import app.core.PusherChannel;
import app.core.PusherClient;
import app.core.PusherOptions;
import app.core.RequestQueue;
import app.core.MovieResponseHandler2;
import app.core.cd;
import app.core.SearchTextWatcher;
import app.core.TextUpdateListener;
import app.core.Volley;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MoviesOneActivity extends LeanbackActivity implements MainMenuDismissListener, MenuCloseListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Request code passed to startActivityForResult by openPlayerWithUrl; onActivityResult does
     * its resume and favourite refresh only for results carrying this value.
     */
    private static final int LIST_REQ = 78;

    public TextView addedTopInfo;
    public GifImageView posterGif7;
    /**
     * Form fields for the get_vod_categories request built in onCreate; when requestMethod is 0
     * they are passed through AppUtils.encodeParams before sending.
     */
    public HashMap categoryParams;
    public TextView genreTopInfo;
    public ImageView backImage;
    public GifImageView posterGif8;
    /**
     * Form fields for the get_vod_info request; fetchVodInfo creates a new map on every call
     * rather than reusing the previous one.
     */
    public HashMap detailParams;
    public TextView timeTopInfo;
    public ImageView backImageForeground;
    public GifImageView posterGif9;
    public TextView catInfo;
    public RelativeLayout infoLayout;
    public GifImageView posterGif10;
    public TextView taglineTopInfo;
    public LinearLayout catLoadingLayout;
    public TextView nameInfo;
    public LinearLayout posterLoadingLayout1;
    public TextView descriptionInfo;
    public ContentSectionAdapter contentAdapter;
    public LinearLayout posterLoadingLayout2;
    public TextView imdInfo;
    public RequestQueue requestQueue;
    /**
     * Computed in onCreate from the display metrics by PlaybackController.isLargeScreen; when
     * true, grid restores use a scroll extra of 0 where smaller screens use 255.
     */
    public boolean largeScreen;
    /**
     * Created in initAfterLoad; until then addToHistory finds it null and writes nothing.
     */
    public HistoryDatabase historyStore;
    public TextView castInfo;
    public DateUtils2 dateHelper;
    public TextView progressText;
    public TextView directorInfo;
    public RelativeLayout mainRelativeLayout;
    public ProgressBar checkingUpdateBar;
    public boolean useUtf8Format;
    /**
     * Set to the Newly Added label in onCreate; openPlayerWithUrl compares against that label to
     * decide whether to hand over the shown list, and toggleFavourite does nothing while it is
     * null.
     */
    public String currentCategory;
    public LinearLayout fullLayout;
    public DisplayMetrics displayMetrics;
    public ListView categoryList;
    public ImageView sampleImage;
    public ImageView topLogo;
    /**
     * Uptime stamp taken by onCategorySelected each time a category change hides the grid.
     */
    public long categorySelectTime;
    public String encryptedKey;
    /**
     * Poster grid given six columns in onCreate; the % 6, < 6 and <= 5 position arithmetic in this
     * class assumes that column count.
     */
    public VerticalGridView channelList;
    public RelativeLayout noFavouritesLayout;
    public boolean showPending;
    /**
     * Copied from HomeActivity in onCreate; xorWithKey uses it as the key stream and postRequest
     * puts it at the front of the token plaintext.
     */
    public String xorKey;
    public HorizontalGridView castList;
    public RelativeLayout noHistoryLayout;
    /**
     * First entry from AppUtils.getMacAddresses, appended to the token plaintext in postRequest.
     */
    public String macAddress;
    public LinearLayout mainLayout;
    public LinearLayout textArea;
    public ImageView samplePosterImage;
    public ImageView gradientImage;
    public TextView addedDetail;
    public long lastActionTime;
    public RelativeLayout mainMenu;
    /**
     * Movie the detail, favourite, history and player methods work on; filterMovies sets it to the
     * first search hit, and most readers dereference it inside try blocks that swallow the
     * failure.
     */
    public MovieItem2 currentMovie;
    public TextView genreDetail;
    public boolean searchPending;
    public HorizontalGridView bottomMenuGrid;
    public TextView timeDetail;
    public ImageView appLogo;
    public TextView taglineDetail;
    /**
     * Flips to true in onDestroy and is reset to false at the end of onCreate.
     */
    public boolean isDestroyed;
    public PlaybackController menuController;
    public TextView imdDetail;
    /**
     * Adapter refreshed in onCloseDetailView when it is not null.
     */
    public ApiCache detailAdapterHelper;
    public TextView nameTopDetail;
    public TextView descriptionDetail;
    public String macId;
    public TextView longPressIndicator;
    public boolean sampleShown;
    /**
     * Created at most once by startLiveUpdates, which returns early while this is set; onDestroy
     * disconnects it.
     */
    public PusherClient pusherClient;
    public ProgressCalculator imageHelper;
    /**
     * Mirrors the lifecycle: true after onResume (and in onCreate), false after onPause.
     */
    public boolean resumed;
    public TextView countText;
    public RelativeLayout detailLayout;
    public TextView noSearchFound;
    public ImageView sampleImageSearch;
    public RelativeLayout resumeButtonLayout;
    public long lastTouchTime;
    /**
     * Request body for the activation report: a single appdata entry holding the XORed JSON
     * payload.
     */
    public HashMap macParams;
    public RelativeLayout trailerParentLayout;
    public boolean sectionLoaded;
    public String deviceInfoString;
    public EditText searchEdit;
    public TextView trailerButton;
    public boolean displayFlag;
    public LinearLayout topBar;
    public TextView resumeText;
    /**
     * Copy of CategoryRegistry.code taken in onCreate, or "" when that code is null.
     */
    public String deviceKey;
    public TextView resumePercentageText;
    public LinearLayout textAreaInfo;
    public ProgressBar progressDetail;
    public LinearLayout castDirectorLayout;
    public ImageView starButton;
    public GifImageView textPlaceholder1;
    public ImageView playButton;
    public LinearLayout castLayout;
    public GifImageView textPlaceholder2;
    public ImageView smallResumeIcon;
    public GifImageView catGif1;
    public GifImageView textPlaceholder3;
    /**
     * movieYear, runtime, genre, description, tagline, cast, director and the related strings
     * below hold the selected movie's metadata. fetchVodInfo blanks six of them before its
     * request, showDetailsFor blanks tagline, and the display methods replace empty or "null"
     * values with the no-information text.
     */
    public String movieYear;
    public GifImageView catGif2;
    public GifImageView textPlaceholder4;
    public String runtime;
    public GifImageView catGif3;
    public GifImageView textPlaceholder5;
    public String genre;
    public GifImageView catGif4;
    public GifImageView textPlaceholderInfo1;
    public String description;
    public GifImageView catGif5;
    public GifImageView textPlaceholderInfo2;
    public String tagline;
    public GifImageView catGif6;
    public GifImageView textPlaceholderInfo3;
    public String cast;
    public GifImageView catGif7;
    public GifImageView textPlaceholderInfo4;
    public String director;
    public GifImageView catGif8;
    public GifImageView textPlaceholderInfo5;
    public String containerExtension;
    public GifImageView posterGif1;
    public GifImageView textPlaceholderInfo6;
    public String age;
    public GifImageView posterGif2;
    public GifImageView textPlaceholderInfo7;
    public int spanOffset;
    public GifImageView posterGif3;
    public GifImageView textPlaceholderInfo8;
    public int pendingIndex;
    public GifImageView posterGif4;
    public ImageView logoInfo;
    public GifImageView posterGif5;
    public ImageView imdbLogoInfo;
    /**
     * Created anew by every showSearchKeyboard call; onCloseDetailView dismisses it when it is
     * still showing.
     */
    public Dialog searchKeyboardDialog;
    public GifImageView posterGif6;
    /**
     * Raw category names in server order; populateCategoryList reads them and never modifies this
     * vector.
     */
    public final Vector categoryNames = new Vector<>();
    public final MainController pinController = new MainController(10);
    /**
     * Stream ids of favourites that belong to the active playlist and still exist in
     * MovieItem2.byId; rebuilt in initAfterLoad and refreshFavourites.
     */
    public final Vector favouriteIds = new Vector<>();
    /**
     * Backing list of the poster grid. The loaders append to it, filterMovies and
     * refreshFavourites clear and refill it, and openPlayerWithUrl copies it for the player.
     */
    public final Vector movieList = new Vector<>();
    /**
     * Null until initAfterLoad; refreshFavourites and toggleFavourite check for null, while
     * onActivityResult relies on the surrounding catch.
     */
    public MainController favouritesStore = null;
    /**
     * Created in initAfterLoad; keyed by movie name, it supplies the saved position and duration
     * read by updateResumeInfo.
     */
    public KeyValueCache watchProgress = null;
    /**
     * Gate for adult categories in loadCategoryMovies: while true the PIN dialog is shown instead
     * of the items. Loading any non-adult list sets it back to true.
     */
    public boolean listReady = true;
    public final ArrayList cachedIds = new ArrayList<>();
    public final ArrayList cachedCategories = new ArrayList<>();
    /**
     * Cleared with the two lists above in prepareTmdbDetails; when it is non-empty,
     * onActivityResult re-arms clearAdRunnable.
     */
    public final ArrayList recentMovies = new ArrayList<>();
    /**
     * Shared formatter for "now" and for the diffDays comparison in loadRecentlyAdded; it uses the
     * same pattern as the DateFormat.format call there, so both strings are comparable.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * What the category list shows: Newly Added, My Collection and History at indexes 0 to 2, then
     * the categories. categoryIndex indexes into this vector.
     */
    public final Vector categoryDisplayNames = new Vector<>();
    /**
     * Adult categories set aside while a saved order is merged, so they can be stored after all
     * the others.
     */
    public final Vector adultCategoryNames = new Vector<>();
    /**
     * Queries for detail lookups; requestPoster("repeat") re-sends the last entry, and
     * resetDetailState empties it.
     */
    public final ArrayList navHistory = new ArrayList<>();
    public boolean searchActive = false;
    public String tmdbId = "";
    public boolean detailShown = false;
    public String tmdbType = "";
    public boolean panelVisible = true;
    public boolean pendingRefresh = false;
    /**
     * Grid position restored when the detail view closes or a favourite is removed;
     * onCategorySelected sets it to -1.
     */
    public int savedPosition = 0;
    public String countryCode = "";
    public boolean categoryListShown = false;
    public boolean textsFaded = false;
    public final Handler mainHandler = new Handler();
    /**
     * Stream id noted by showDetailView only while the grid is in favourites mode.
     */
    public String focusedStreamId = "";
    public int pendingFocusCount = 0;
    public long lastKeyTime = 0L;
    /**
     * With lastKeyTime, gives a 300 ms window in which repeated DPAD_DOWN presses are swallowed
     * while searchActive is set.
     */
    public int keyDebounceMs = 300;
    /**
     * When non-empty at the end of populateDetailText, causes updater 3 to be posted 1600 ms later
     * on mainHandler.
     */
    public String pendingText = "";
    /**
     * Backdrop URL for the selected movie; when it is empty, updateDetailPoster and loadPoster
     * fall back to the try_back drawable.
     */
    public String posterUrl = "";
    public boolean isFavourite = false;
    public int tmdbRetryCount = 0;
    public boolean loadingMovies = false;
    public String lastQuery = "";
    public long lastClickTime = 0L;
    public boolean detailsReady = false;
    /**
     * True while the grid lists favourites; toggleFavourite, refreshFavourites and
     * onCloseDetailView branch on it. Every catalogue loader resets it to false.
     */
    public boolean favouritesMode = false;
    /**
     * Set in onCreate to "2000" when the assembled resource string equals CategoryRegistry.code,
     * otherwise to "9000".
     */
    public String appCode = null;
    /**
     * Index into categoryDisplayNames: 1 and 2 are the collection and history entries (see
     * loadPoster), and values above 2 are real categories, for which onCloseDetailView re-shows
     * the search box.
     */
    public int categoryIndex = 0;
    public boolean listDirty = false;
    public int backdropIndex = 0;
    /**
     * 0 when the USE_GET preference is true, 1 otherwise. It is passed to MoviesRequest, and when
     * it is 0 the request parameters are first run through AppUtils.encodeParams.
     */
    public int requestMethod = 1;
    /**
     * Posted 100 ms after a category change that still has to show the sample image; the second
     * argument selects the updater's action.
     */
    public final MoviesOneUpdater showListRunnable = new MoviesOneUpdater(this, 9);
    public final MoviesOneUpdater hideListRunnable = new MoviesOneUpdater(this, 0);
    public final String keySeed;
    public final String keyPlain;
    public final MoviesOneUpdater loadDataRunnable;
    /**
     * Posted 500 ms later by prepareTmdbDetails when there is neither a TMDB id nor ready details.
     */
    public final MoviesOneUpdater resetRunnable;
    /**
     * Handler bound to the thread that constructs the activity; it carries clearAdRunnable so that
     * a single removeCallbacks call can cancel it.
     */
    public final Handler uiHandler;
    /**
     * Posted 4000 ms after a player returns with recent movies present; onCloseDetailView and each
     * re-arm remove the pending copy first, so at most one is queued.
     */
    public final MoviesOneUpdater clearAdRunnable;
    /**
     * First id from AacConfigParser.readMacIds, sent as active_macid in the activation report.
     */
    public String activeMacId;
    /** Set from the config reply; while set, a movie cannot be opened. */
    public boolean configFlag;
    public boolean selectionPending;
    public boolean selectionHandled;
    public boolean posterReady;
    public boolean backdropLoaded;
    public boolean contentFocused;
    public boolean searchFocused;
    public boolean showTopBarOnFocus;
    public boolean checkBackdropChange;

    /**
     * Sets up the final fields; the Handler created here attaches to the constructing thread's
     * looper, which is where the delayed runnables later run.
     */
    public MoviesOneActivity() {
        keySeed = "";
        keyPlain = "CHANGE_ME_16BYTE";
        loadDataRunnable = new MoviesOneUpdater(this, 5);
        resetRunnable = new MoviesOneUpdater(this, 6);
        uiHandler = new Handler();
        clearAdRunnable = new MoviesOneUpdater(this, 7);
        activeMacId = "";
    }

    // Builds the category list shown on the left, honouring a saved custom order
    public static void populateCategoryList(MoviesOneActivity activity) {
        GroupPrefsStore groupStore;
        Vector groupNames;
        Vector hiddenNames;
        boolean reordered;
        boolean empty;
        // Any failure while reading the stores ends the method before the display list is touched.
        try {
            CategoryStore categoryStore = new CategoryStore(activity, 1);
            groupStore = new GroupPrefsStore(activity, 1);
            // Saved custom order for the active playlist; an empty result sends the method to the
            // reset branch below.
            groupNames = groupStore.getGroup(AppConfig.activePlaylistName);
            // Hidden categories are stored as playlist name plus category name, e.g. "P1Drama"
            // hides "Drama" for playlist "P1".
            hiddenNames = categoryStore.getTable("movieptable");
            reordered = false;
            try {
                // The rearrange flag is stored per playlist under the playlist name plus
                // "m3u_movies"; a read failure keeps the default of false.
                reordered = activity.getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE)
                        .getBoolean(AppConfig.activePlaylistName + "m3u_movies", false);
            } catch (Exception e) {
            }
            empty = groupNames.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vector allNames = activity.categoryNames;
        Vector displayNames = activity.categoryDisplayNames;
        // The saved order is used only when one exists and the rearrange flag is on; otherwise the
        // stored group is rebuilt from the server order.
        if (!empty && reordered) {
            Vector adultNames = activity.adultCategoryNames;
            try {
                adultNames.clear();
                displayNames.clear();
                // Drops saved entries whose category no longer exists
                for (String entry : (Vector<String>) groupNames) {
                    // Removes a saved entry only when the category is gone from the server, is not
                    // hidden for this playlist, and is not the My All label.
                    if (!allNames.contains(entry) && !hiddenNames.contains(AppConfig.activePlaylistName + entry)
                            && !entry.equals(activity.getResources().getString(R.string.my_all))) {
                        groupStore.removeItem(entry, AppConfig.activePlaylistName);
                    }
                }
                // Reloads the group after the removals so the merge below works on what the store
                // now holds, then empties the store for the rewrite.
                groupNames.clear();
                groupNames.addAll(groupStore.getGroup(AppConfig.activePlaylistName));
                groupStore.clearGroup(AppConfig.activePlaylistName);
                // New categories keep their position, adult ones go to the end
                for (int i = 0; i < allNames.size(); i++) {
                    String name = (String) allNames.get(i);
                    if (!groupNames.contains(name)) {
                        if (activity.isAdultContent(name)) {
                            adultNames.add(name);
                        } else {
                            try {
                                groupNames.add(i, name);
                            } catch (Exception err) {
                                // When the index is past the end of the saved list, add(i, name)
                                // throws, and the category is appended at the end instead.
                                groupNames.add(name);
                                err.printStackTrace();
                            }
                        }
                    }
                }
                // The ordinary names are written first and the adult ones second; the combined
                // group read back below is what the list displays.
                groupStore.saveGroup(groupNames, AppConfig.activePlaylistName);
                groupStore.saveGroup(adultNames, AppConfig.activePlaylistName);
                displayNames.addAll(groupStore.getGroup(AppConfig.activePlaylistName));
                try {
                    // Strips the playlist prefix from each hidden entry and removes that name from
                    // the display list; entries for other playlists are ignored.
                    for (String fullName : (Vector<String>) hiddenNames) {
                        if (fullName.startsWith(AppConfig.activePlaylistName)) {
                            displayNames.remove(fullName.substring(AppConfig.activePlaylistName.length()));
                        }
                    }
                } catch (Exception prefErr) {
                    prefErr.printStackTrace();
                }
            } catch (Exception groupErr) {
                groupErr.printStackTrace();
                return;
            }
        } else {
            // Reset path: the store becomes My All followed by every server category, and the
            // display list mirrors that.
            try {
                displayNames.clear();
                groupStore.clearGroup(AppConfig.activePlaylistName);
                groupStore.addItem(activity.getResources().getString(R.string.my_all), AppConfig.activePlaylistName);
                groupStore.saveGroup(allNames, AppConfig.activePlaylistName);
                displayNames.add(0, activity.getResources().getString(R.string.my_all));
                displayNames.addAll(allNames);
            } catch (Exception resetErr) {
                resetErr.printStackTrace();
                return;
            }
        }
        try {
            // The three fixed entries go in last at indexes 0, 1 and 2 and push everything else
            // down, so the first real category ends up at index 3 or later.
            displayNames.add(0, activity.getResources().getString(R.string.Newly_Added_String));
            displayNames.add(1, activity.getResources().getString(R.string.my_collection));
            displayNames.add(2, activity.getResources().getString(R.string.history));
        } catch (Exception specErr) {
            specErr.printStackTrace();
        }
    }

    // Sets up the screen once the category data has been loaded
    public static void initAfterLoad(MoviesOneActivity activity) {
        // Runs after the category data is ready; onCreate must already have bound every view,
        // since these calls dereference the view fields directly.
        try {
            activity.clearCastImages();
            activity.clearPosterImages();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            HomeActivity.applyImmersiveMode(activity);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // The favourites, history and watch-progress stores are created only here; methods
            // that run earlier see null fields.
            activity.favouritesStore = new MainController(activity);
            activity.historyStore = new HistoryDatabase(activity);
            activity.watchProgress = new KeyValueCache(activity, 0);
        } catch (Exception e) {
            activity.hideLoading();
            e.printStackTrace();
            return;
        }
        Vector favourites = activity.favouriteIds;
        try {
            favourites.clear();
            // Keys are the playlist name plus a stream id; e.g. with playlist "P1", key "P1123"
            // looks up stream "123". Keys of other playlists and ids missing from byId are
            // skipped.
            for (String key : (Vector<String>) activity.favouritesStore.getVodFavourites()) {
                try {
                    if (key.startsWith(AppConfig.activePlaylistName)) {
                        HashMap byId = MovieItem2.byId;
                        if (byId.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                            favourites.add(((MovieItem2) byId.get(key.substring(AppConfig.activePlaylistName.length()))).streamId);
                        }
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
            // The category list adapter reads categoryDisplayNames directly, so
            // populateCategoryList must have filled it before this point.
            BaseAdapter adapter = new GridAdapter(activity, activity, activity.categoryDisplayNames, 7);
            activity.categoryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            activity.categoryList.requestFocus();
            activity.categoryList.setSelection(0);
            // The grid adapter is created here; refreshData calls made elsewhere before this point
            // find contentAdapter null.
            ContentSectionAdapter sectionAdapter = activity.contentAdapter = new ContentSectionAdapter(activity, 1);
            activity.channelList.setAdapter(sectionAdapter);
            activity.channelList.invalidate();
            try {
                activity.categoryList.setOnItemSelectedListener(new ItemSelectedDispatcher(13, activity));
                activity.categoryList.setOnItemClickListener(new ItemClickListener2(20, activity));
                activity.categoryList.setOnKeyListener(new MoviesOneKeyListener(activity, 2));
            } catch (Exception err) {
                err.printStackTrace();
            }
            // Updater 8 is posted 1.5 s after the lists are attached.
            new Handler().postDelayed(new MoviesOneUpdater(activity, 8), 1500L);
        } catch (Exception e) {
            activity.hideLoading();
            e.printStackTrace();
            return;
        }
        try {
            String[] ids = AacConfigParser.readMacIds(activity);
            // Takes the first id and turns colons into spaces, e.g. "AA:BB" becomes "AA BB".
            // loadCountryCode runs next and sends this value in its lookup URL, so this step must
            // come first.
            activity.macId = (ids.length > 1 ? ids[0] : ids[0]).replace(":", " ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.loadCountryCode();
            try {
                // Updater 4 runs 8 s later; the ActivityTracker is started with this screen's
                // name.
                new Handler().postDelayed(new MoviesOneUpdater(activity, 4), 8000L);
                new ActivityTracker(activity, "MoviesOneActivity").start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                activity.playButton.setOnClickListener(new MoviesOneClickListener(activity, 4));
                activity.playButton.setOnFocusChangeListener(new FocusHandler(activity, 3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                activity.resumeButtonLayout.setOnClickListener(new MoviesOneClickListener(activity, 5));
                activity.resumeButtonLayout.setOnFocusChangeListener(new FocusHandler(activity, 4));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                activity.starButton.setOnClickListener(new MoviesOneClickListener(activity, 2));
                activity.starButton.setOnFocusChangeListener(new FocusHandler(activity, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the neighbouring calls, this one has no try block of its own, so a failure
            // here jumps to the outer catch and skips the trailer wiring.
            activity.starButton.setOnKeyListener(new MoviesOneKeyListener(activity, 1));
            try {
                activity.trailerButton.setOnClickListener(new MoviesOneClickListener(activity, 3));
                activity.trailerButton.setOnFocusChangeListener(new FocusHandler(activity, 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sets the bar to 100 % and then hides it; hideLoading also resets the bar to 0 for
            // the next use.
            activity.setLoadingProgress(100);
            activity.hideLoading();
        } catch (Exception e) {
            activity.hideLoading();
            e.printStackTrace();
        }
    }

    public static void showCachedMovies(MoviesOneActivity activity) {
        try {
            // Search box is shown but disabled while the catalogue list is displayed.
            activity.loadingMovies = false;
            activity.favouritesMode = false;
            activity.searchEdit.setVisibility(View.VISIBLE);
            activity.searchEdit.setEnabled(false);

            ItemList list = AppData.allMovies;
            // When no catalogue is cached, the grid is left untouched. Otherwise every cached
            // movie is appended to movieList, which this method does not clear.
            if (list != null) {
                if (!activity.listReady) {
                    activity.listReady = true;
                }
                activity.movieList.addAll(list.getItems());
                activity.contentAdapter.refreshData();
                activity.channelList.setSelectedPosition(0);
                activity.channelList.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCategoryMovies(MoviesOneActivity activity) {
        Category category;
        boolean isAdult;
        try {
            activity.loadingMovies = false;
            activity.favouritesMode = false;
            activity.searchEdit.setVisibility(View.VISIBLE);
            activity.searchEdit.setEnabled(false);

            // The category is looked up by its display name at categoryIndex; if no category has
            // that name, the method returns without touching the grid.
            category = AppData.getCategory((String) activity.categoryDisplayNames.get(activity.categoryIndex));
            if (category == null) {
                return;
            }
            isAdult = activity.isAdultContent(category.categoryName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vector movies = activity.movieList;
        ItemList items = category.requestQueue;
        try {
            if (isAdult) {
                // Adult category while listReady is true: the backdrop and title are cleared, the
                // PIN dialog opens, and no items are loaded. With listReady false, the items are
                // added directly.
                if (activity.listReady) {
                    // Adult categories ask for the PIN first
                    (com.bumptech.glide.a.c(activity).d(activity).loadResource(R.drawable.try_back).centerCrop())
                            .into(activity.backImage);
                    activity.nameTopDetail.setText("");
                    activity.showPinDialog(category);
                    return;
                }
                movies.addAll(items.getItems());
                activity.contentAdapter.refreshData();
            } else {
                // Any non-adult load sets listReady back to true, so the next adult category asks
                // for the PIN again.
                if (!activity.listReady) {
                    activity.listReady = true;
                }
                movies.addAll(items.getItems());
                activity.contentAdapter.refreshData();
            }
            activity.channelList.setSelectedPosition(0);
            activity.channelList.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetDetailState(MoviesOneActivity activity) {
        try {
            // Marks details as ready and refreshes the info panel if it is open;
            // DetailRefreshRunnable follows 100 ms later, as at the end of updateDetailPoster.
            activity.navHistory.clear();
            activity.detailsReady = true;
            if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                activity.pendingRefresh = true;
                activity.populateDetailText();
            }
            activity.textsFaded = false;
            activity.textPlaceholder1.setVisibility(View.GONE);
            activity.textPlaceholder2.setVisibility(View.GONE);
            activity.textPlaceholder3.setVisibility(View.GONE);
            activity.textPlaceholder4.setVisibility(View.GONE);
            activity.textPlaceholder5.setVisibility(View.GONE);
            new Handler().postDelayed(new DetailRefreshRunnable(activity), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasNonNullKey(MoviesOneActivity activity, JSONObject jsonObject, String key) {
        // True only for a present key with a non-null value; {"a":null} yields false for "a", and
        // a null object yields false.
        return jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key);
    }

    public static void openPlayerWithUrl(MoviesOneActivity activity, String action) {
        try {
            // The history entry is written before the player is built, so it stays even if the
            // launch below fails.
            activity.addToHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String playUrl = AppConfig.serverUrl
                    + "/movie/" + AppConfig.username
                    + "/" + AppConfig.password
                    + "/" + activity.currentMovie.streamId
                    + "." + activity.containerExtension;

            // AppUtils.vlcPlayerChosen picks between the VLC-based and the Exo-based player
            // activity.
            Intent intent = new Intent(activity, AppUtils.vlcPlayerChosen(activity)
                    ? VlcM3uMoviesPlayerActivity.class : ExoM3uMoviesPlayerActivity.class);

            intent.putExtra("url", playUrl);
            intent.putExtra("name", activity.currentMovie.name);
            intent.putExtra("description", activity.description);
            intent.putExtra("orgName", activity.currentMovie.name);
            intent.putExtra("logo", activity.currentMovie.logo);
            intent.putExtra("", "");
            // The selected grid index and categoryIndex go to the player along with the metadata.
            intent.putExtra("mIndex", activity.channelList.getSelectedPosition());
            intent.putExtra("catIndex", activity.categoryIndex);
            intent.putExtra("sFocus", "natural");
            intent.putExtra("streamId", activity.currentMovie.streamId);
            intent.putExtra("mGenre", activity.genre);
            intent.putExtra("mYear", activity.movieYear);
            intent.putExtra("age", activity.age);
            intent.putExtra("", activity.tmdbId);
            intent.putExtra("mActor", activity.cast);
            intent.putExtra("mDirector", activity.director);
            intent.putExtra("mRating", activity.currentMovie.rating);
            try {
                String category = activity.currentCategory;
                if (category != null) {
                    intent.putExtra("panelCategory", category);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // "resume" sets only isMovieResume and "play" sets only isMovieFromStart; any other
            // action string leaves both flags false.
            if (action.equals("resume")) {
                intent.putExtra("isMovieResume", true);
            } else {
                intent.putExtra("isMovieResume", false);
            }

            if (action.equals("play")) {
                intent.putExtra("isMovieFromStart", true);
            } else {
                intent.putExtra("isMovieFromStart", false);
            }

            // The player of the "Newly Added" list gets the shown movies directly
            String category = activity.currentCategory;
            // For the Newly Added list, the shown movies are copied into the static list of
            // PM3uActorDetailActivity and the launch is marked "abnormal".
            if (category != null && category.equals(activity.getResources().getString(R.string.Newly_Added_String))) {
                intent.putExtra("NormalOrAbnormal", "abnormal");
                Vector shared = PM3uActorDetailActivity.sharedMovieList;
                shared.clear();
                shared.addAll(activity.movieList);
            } else {
                intent.putExtra("NormalOrAbnormal", "normal");
            }

            // The result comes back through onActivityResult with request code 78.
            activity.startActivityForResult(intent, LIST_REQ);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toggleFavourite(MoviesOneActivity activity) {
        try {
            BaseGridView grid = activity.channelList;
            // The whole toggle is skipped unless the grid, a current movie and a current category
            // are all present.
            if (grid != null && activity.currentMovie != null && activity.currentCategory != null) {
                String category = activity.currentCategory;
                boolean removedInFavourites = false;
                try {
                    if (!activity.favouritesMode) {
                        // Outside favourites mode, adult categories cannot be added; the user only
                        // gets a toast.
                        if (activity.isAdultContent(category)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MainController store = activity.favouritesStore;
                        if (store != null) {
                            String message;
                            // Store keys are the playlist name plus the stream id; the key is
                            // removed when present and added otherwise.
                            if (((Vector<String>) store.getVodFavourites())
                                    .contains(AppConfig.activePlaylistName + activity.currentMovie.streamId)) {
                                activity.favouritesStore.removeFavourite(AppConfig.activePlaylistName + activity.currentMovie.streamId);
                                message = activity.getResources().getString(R.string.removed_from_favourites);
                            } else {
                                activity.favouritesStore.addFavourite(AppConfig.activePlaylistName + activity.currentMovie.streamId);
                                message = activity.getResources().getString(R.string.added_to_favourites);
                            }
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            activity.refreshFavourites();
                            BaseRecyclerAdapter adapter = activity.contentAdapter;
                            if (adapter != null) {
                                // listDirty is set before selectItem so the adapter redraws the
                                // current position with the new favourite state.
                                activity.listDirty = true;
                                adapter.selectItem(activity.channelList.getSelectedPosition());
                            }
                        }
                    } else if (activity.favouritesStore != null) {
                        if (grid.getSelectedPosition() != -1) {
                            activity.channelList.getSelectedPosition();
                        }
                        // In favourites mode the star only removes; the grid is rebuilt from the
                        // store and the adapter is re-attached to drop the removed item.
                        activity.favouritesStore.removeFavourite(AppConfig.activePlaylistName + activity.currentMovie.streamId);
                        activity.refreshFavourites();
                        activity.channelList.setAdapter(activity.contentAdapter);
                        activity.contentAdapter.refreshData();
                        activity.channelList.invalidate();
                        removedInFavourites = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (removedInFavourites) {
                    Vector movies = activity.movieList;
                    try {
                        if (!movies.isEmpty()) {
                            activity.channelList.setSelectedPosition(activity.savedPosition);
                            activity.channelList.requestFocus();
                        }
                        if (!movies.isEmpty()) {
                            // Chooses the scroll extra when restoring the selection. With 14
                            // items, position 3 passes the first test and gets 0. Position 8 fails
                            // every test (14 % 6 is 2, and 14 - 8 + 1 = 7 > 2), so on a small
                            // screen it gets 255.
                            if (activity.channelList.getSelectedPosition() + 1 == 0 ? activity.largeScreen
                                    : activity.channelList.getSelectedPosition() <= 5
                                    || movies.size() - activity.channelList.getSelectedPosition() + 1 <= movies.size() % 6
                                    || movies.size() % 6 == 0 || activity.largeScreen) {
                                BaseGridView view = activity.channelList;
                                view.setSelectedPosition(view.getSelectedPosition(), 0);
                            } else {
                                BaseGridView view = activity.channelList;
                                view.setSelectedPosition(view.getSelectedPosition(), 255);
                            }
                        }
                        // If the last favourite was removed while the grid was showing, the
                        // no-favourites view appears, the category list slides in, and the count
                        // shows 0/0.
                        if (movies.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            com.bumptech.glide.a.c(activity).d(activity).loadResource(R.drawable.try_back).centerCrop()
                                    .into(activity.backImage);
                            activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryList();
                            activity.countText.setText("0/0");
                        }
                        Toast.makeText(activity.getBaseContext(),
                                activity.getResources().getString(R.string.removed_from_favourites),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // With the detail view open, the star icon follows the store's current state, using
            // four drawables chosen by favourite state and by whether the star has focus.
            if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                f22 manager;
                Integer icon;
                if (((Vector<String>) activity.favouritesStore.getVodFavourites())
                        .contains(AppConfig.activePlaylistName + activity.currentMovie.streamId)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.added_to_favourites),
                            Toast.LENGTH_LONG).show();
                    activity.isFavourite = true;
                    if (activity.starButton.hasFocus()) {
                        manager = com.bumptech.glide.a.c(activity).d(activity);
                        icon = R.drawable.focus_added_my_collection;
                    } else {
                        manager = com.bumptech.glide.a.c(activity).d(activity);
                        icon = R.drawable.added_to_my_collection_non_focus;
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.removed_from_favourites),
                            Toast.LENGTH_LONG).show();
                    activity.isFavourite = false;
                    if (activity.starButton.hasFocus()) {
                        manager = com.bumptech.glide.a.c(activity).d(activity);
                        icon = R.drawable.focus_my_collection;
                    } else {
                        manager = com.bumptech.glide.a.c(activity).d(activity);
                        icon = R.drawable.unfocus_my_collection_empty;
                    }
                }
                manager.loadResource(icon).into(activity.starButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRecentlyAdded(MoviesOneActivity activity) {
        Calendar now;
        Calendar compareDate;
        Iterator iterator;
        try {
            activity.loadingMovies = false;
            activity.favouritesMode = false;
            // Search is hidden for this list, and the top logo is made invisible.
            activity.searchEdit.setEnabled(false);
            activity.searchEdit.setVisibility(View.GONE);
            activity.topLogo.setVisibility(View.INVISIBLE);
            ItemList items = AppData.allMovies;
            // Without a cached catalogue nothing is listed, not even the empty-list view.
            if (items == null) {
                return;
            }
            if (!activity.listReady) {
                activity.listReady = true;
            }
            now = Calendar.getInstance(Locale.ENGLISH);
            compareDate = Calendar.getInstance(Locale.ENGLISH);
            iterator = items.getItems().iterator();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vector movies = activity.movieList;
        SimpleDateFormat format = activity.dateFormat;
        try {
            while (iterator.hasNext()) {
                MovieItem2 item = (MovieItem2) iterator.next();
                // Movies without an added time are skipped. addedTime is read as epoch seconds and
                // multiplied by 1000 for Calendar.
                if (item.addedTime == null) {
                    continue;
                }
                // Both sides are formatted with the same pattern, so diffDays compares strings of
                // the same shape.
                String today = format.format(now.getTime());
                compareDate.setTimeInMillis(Long.parseLong(item.addedTime) * 1000L);
                String addedDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", compareDate).toString();
                // Only movies added within the last six days
                if (DateUtils2.diffDays(addedDate, today, format) < 6L) {
                    movies.add(item);
                }
            }
            // A non-numeric addedTime throws inside the loop; the catch below then skips this
            // refresh and the empty-list check.
            activity.contentAdapter.refreshData();
            activity.channelList.setSelectedPosition(0);
            activity.channelList.setVisibility(View.VISIBLE);
            // An empty result reuses the no-history view, with the generic backdrop.
            if (movies.isEmpty()) {
                com.bumptech.glide.a.c(activity).d(activity).loadResource(R.drawable.try_back).centerCrop()
                        .into(activity.backImage);
                activity.noHistoryLayout.setVisibility(View.VISIBLE);
                activity.noFavouritesLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void prepareDetails(MoviesOneActivity activity) {
        // Only fades out the detail texts; the fields are filled later by the detail response
        // path.
        activity.fadeOutTexts();
    }

    public static void onCategorySelected(MoviesOneActivity activity, int index) {
        try {
            activity.categoryIndex = index;
            // Every selection clears savedPosition and the search text, so neither carries over to
            // the new category.
            activity.savedPosition = -1;
            if (activity.mainLayout.getVisibility() == View.GONE) {
                activity.noFavouritesLayout.setVisibility(View.GONE);
                activity.noHistoryLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
            }
            activity.searchEdit.setText("");
            activity.searchActive = false;
            // The first selection only sets sampleShown. Later selections hide the grid. If the
            // sample image is already visible (a change still pending), they fade the texts and
            // refresh the timestamp; otherwise they also post showListRunnable 100 ms later and
            // show the sample image.
            if (activity.sampleShown) {
                activity.channelList.setVisibility(View.GONE);
                if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                    if (!activity.textsFaded) {
                        activity.fadeOutTexts();
                    }
                    activity.categorySelectTime = SystemClock.uptimeMillis();
                } else {
                    activity.savedPosition = -1;
                    activity.showPending = false;
                    activity.fadeOutTexts();
                    new Handler().postDelayed(activity.showListRunnable, 100L);
                    activity.categorySelectTime = SystemClock.uptimeMillis();
                    activity.sampleImage.setVisibility(View.VISIBLE);
                }
            }
            activity.sampleShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addToHistory() {
        try {
            MovieItem2 selected = AppData.selectedMovie;
            // The adult check uses AppData.selectedMovie, while the entry written below uses
            // currentMovie.
            if (selected != null && isAdultContent(selected.categoryName)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            HistoryDatabase store = historyStore;
            // History keys are the playlist name plus the stream id; an id already in the history
            // is not added again.
            if (store != null && !store.getEntries().contains(AppConfig.activePlaylistName + currentMovie.streamId)) {
                historyStore.addEntry(AppConfig.activePlaylistName + currentMovie.streamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchVodInfo(String action) {
        try {
            if (currentMovie != null) {
                detailParams = new HashMap<>();
                detailParams.clear();
                detailParams.put("username", AppConfig.username);
                detailParams.put("password", AppConfig.password);
                detailParams.put("action", "get_vod_info");
                detailParams.put("", currentMovie.streamId);
                try {
                    if (requestMethod == 0) {
                        AppUtils.encodeParams(detailParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // These metadata fields are blanked before the request, so a previous movie's
                // values cannot appear if the new reply lacks them.
                genre = "";
                movieYear = "";
                description = "";
                cast = "";
                director = "";
                runtime = "";
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(this);
                }
                // Posts to serverUrl plus apiPath using requestMethod; both callbacks carry the
                // action string, which tells them which path the request came from.
                ApiRequest request = new MoviesRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
                        new MovieDetailListener(this, action, 0), new MovieDetailListener(this, action, 1), 0);
                request.w = false;
                requestQueue.add(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPoster(String mode) {
        try {
            if (currentMovie == null) {
                return;
            }
            // "catselection" is ignored while searchActive is set (showDetailView sets it),
            // "direct" always looks up the current name, "repeat" re-sends the last navHistory
            // query, and any other mode does nothing.
            if (mode.equals("catselection")) {
                if (searchActive) {
                    return;
                }
                pendingRefresh = true;
                nameTopDetail.setVisibility(View.VISIBLE);
                nameTopDetail.setText(currentMovie.name);
                showDetailsFor(AppConfig.searchUrl, currentMovie.name);
                return;
            }
            if (mode.equals("direct")) {
                showDetailsFor(AppConfig.searchUrl, currentMovie.name);
                return;
            }
            if (!mode.equals("repeat")) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!navHistory.isEmpty()) {
                showDetailsFor(AppConfig.searchUrl, (String) navHistory.get(navHistory.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void prepareTmdbDetails() {
        try {
            cachedIds.clear();
            cachedCategories.clear();
            recentMovies.clear();
            String streamId = currentMovie.streamId;
            String id = tmdbId;
            // An existing TMDB id, or details already marked ready, leads to fetchTmdbDetails;
            // otherwise resetRunnable is tried again in 500 ms. fetchTmdbDetails itself does
            // nothing when the id is empty.
            if (id != null && !id.equals("") || detailsReady) {
                fetchTmdbDetails();
            } else {
                new Handler().postDelayed(resetRunnable, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendActivationReport(boolean normal) {
        try {
            // The report is built and sent only on Thursdays in the device's default calendar.
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                // The two pieces below are built character by character and then joined into the
                // target URL passed to postRequest.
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
                // device_info has the form appName_SDK_fclass26_MODEL_code, e.g.
                // "App_30_fclass26_ModelX_" followed by CategoryRegistry.code.
                StringBuilder builder = new StringBuilder().append(AppConfig.appName).append("_")
                        .append(Build.VERSION.SDK_INT).append("_fclass26_").append(Build.MODEL).append("_");
                String code = "";
                try {
                    code = CategoryRegistry.code;
                } catch (Exception e) {
                }
                deviceInfoString = builder.append(code).toString();
                try {
                    String[] ids = AacConfigParser.readMacIds(this);
                    activeMacId = ids.length > 1 ? ids[0] : ids[0];
                } catch (Exception err) {
                    err.printStackTrace();
                }
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("active_macid", activeMacId);
                jsonParam.put("device_info", deviceInfoString);
                jsonParam.put("isNormal", normal);
                try {
                    String[] deviceIds = AppUtils.getMacAddresses(this);
                    // Each of the three keys gets the first device address with its first eight
                    // characters removed, upper-cased.
                    jsonParam.put("macid", "" + deviceIds[0].toString().substring(8).toUpperCase());
                    jsonParam.put("macid2", "" + deviceIds[0].toString().substring(8).toUpperCase());
                    jsonParam.put("macid3", "" + deviceIds[0].toString().substring(8).toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The JSON text is XORed with xorKey and sent as the single appdata field;
                // xorWithKey returns null when the key is missing.
                String data = xorWithKey(jsonParam.toString());
                macParams = new HashMap<>();
                macParams.clear();
                macParams.put("appdata", data);
                postRequest(prefix + "examplecdn" + suffix + Encoder.encode("", "".getBytes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void postRequest(String url) {
        try {
            // The same millisecond timestamp goes into the token plaintext and into the request,
            // so both can be checked against each other.
            long currentTime = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String token;
            try {
                // Token plaintext is xorKey, then the timestamp, then the address. It is encrypted
                // by CipherUtils and Base64-encoded without line breaks in the URL-safe alphabet;
                // if encryption fails, the token is "".
                token = Base64.encodeToString(
                        CipherUtils.encrypt(xorKey + currentTime + macAddress, CipherUtils.getKey()).getBytes(),
                        Base64.NO_WRAP | Base64.URL_SAFE);
            } catch (Exception e) {
                e.printStackTrace();
                token = "";
            }
            // Each call creates its own request queue rather than using the shared requestQueue
            // field.
            RequestQueue queue = Volley.newRequestQueue(this);
            ApiRequest request = new ConfigRequest(this, 1, url, new MovieResponseHandler2(this, 9),
                    new MovieResponseHandler2(this, 10), currentTime, token, 13);
            request.y = new cd(10000, 1);
            request.w = false;
            queue.add(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isAdultContent(String category) {
        boolean adultFlag = false;
        try {
            // Case-insensitive substring match. "Movies 18+" and "XXX Night" are flagged, and so
            // is any name containing "adult", such as "Adulting Comedies". A null name throws, is
            // caught, and yields false.
            if (category.toLowerCase().contains("adults") || category.toLowerCase().contains("adult") || category.toLowerCase().contains("xxx") || category.toLowerCase().contains("18+") || category.toLowerCase().contains("porn")) {
                adultFlag = true;
            } else {
                adultFlag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adultFlag;
    }

    public final void fetchTmdbDetails() {
        try {
            String id = tmdbId;
            if (id != null && !id.isEmpty()) {
                // Example: type "movie", id 603 and country "US" give tmdbUrl +
                // "movie/603?api_key=…&append_to_response=credits,images,videos&include_video_language=en,US".
                // An empty countryCode leaves a trailing "en,".
                String url = AppConfig.tmdbUrl
                        + tmdbType + "/" + tmdbId
                        + "?api_key=" + AppConfig.tmdbApiKey
                        + "&append_to_response=credits,images,videos&include_video_language=en," + countryCode;
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(this);
                }
                // Handlers 6 and 7 of MovieResponseHandler2 receive the reply and the error.
                ApiRequest request = new ApiRequest(0, url, new MovieResponseHandler2(this, 6), new MovieResponseHandler2(this, 7));
                request.y = new cd(6000, 1);
                request.w = false;
                requestQueue.add(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDetailsFor(String url, String query) {
        try {
            // Each lookup starts with type movie and empty tagline, poster and pending text; the
            // response handlers fill them again.
            tmdbType = "movie";
            tagline = "";
            posterUrl = "";
            pendingText = "";
            try {
                taglineDetail.setVisibility(View.INVISIBLE);
                topLogo.setVisibility(View.GONE);
                try {
                    if (currentMovie.name != null) {
                        nameTopDetail.setVisibility(View.VISIBLE);
                        nameTopDetail.setText(currentMovie.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String rating = currentMovie.rating;
                    if (rating != null && !rating.equalsIgnoreCase("")) {
                        imdDetail.setText(currentMovie.rating);
                    } else {
                        imdDetail.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The genre placeholder is used when genre is null, empty or the literal "null".
                if (genre != null && !genre.equals("null") && !genre.isEmpty() && !genre.equalsIgnoreCase("")) {
                    genreDetail.setText(genre);
                } else {
                    genreDetail.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MovieItem2 movie = currentMovie;
            if (movie != null) {
                String categoryName = movie.categoryName;
                // Adult movies never go to the lookup service; the detail is rendered at once with
                // the default image.
                if (categoryName != null && isAdultContent(categoryName)) {
                    updateDetailPoster(true);
                    return;
                }
            }
            String requestUrl;
            try {
                if (movieYear == null || movieYear.equals("null") || movieYear.isEmpty() || movieYear.equalsIgnoreCase("")) {
                    movieYear = "";
                }
                try {
                    // URL is base + tmdbId + "&iso_code=" + country + "&year=" + year + the
                    // encoded query; e.g. "The Matrix" is encoded as "The+Matrix". If the first
                    // encoding call fails, the charset name is used instead. If that also fails,
                    // the URL is just base plus the raw query.
                    requestUrl = url + tmdbId + "&iso_code=" + countryCode + "&year=" + movieYear + ""
                            + URLEncoder.encode(query, StandardCharsets.UTF_8.toString());
                } catch (Exception e) {
                    requestUrl = url + tmdbId + "&iso_code=" + countryCode + "&year=" + movieYear + ""
                            + URLEncoder.encode(query, "UTF-8");
                }
            } catch (Exception e) {
                requestUrl = url + query;
                e.printStackTrace();
            }
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // The detail listener receives the query it was built for, so its reply can be matched
            // to this lookup.
            ApiRequest request = new MoviesRequest(this, 0, requestUrl, new MovieDetailListener(this, query, 2),
                    new MovieResponseHandler2(this, 2), 1);
            request.y = new cd(5000, 0);
            request.w = false;
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Any unexpected failure still renders the detail, without the poster from the lookup.
            updateDetailPoster(false);
        }
    }

    public final void loadCountryCode() {
        try {
            // A country code saved earlier is used without any network call.
            String saved = getSharedPreferences("", Context.MODE_PRIVATE).getString("", "");
            if (saved != null && !saved.isEmpty()) {
                countryCode = saved;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // Looks up the country by the device id; macId must already be set (initAfterLoad sets
            // it just before calling this).
            ApiRequest request = new ApiRequest(0, "https://geo.example/mdb/api/ip-info?mac=" + macId,
                    new MovieResponseHandler2(this, 3), new MovieResponseHandler2(this, 4));
            request.y = new cd(8000, 1);
            request.w = false;
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCategoryList() {
        try {
            // The flag is set before the slide animations start; onBackPressed ignores Back while
            // it is true.
            categoryListShown = true;
            searchEdit.setEnabled(false);
            searchActive = false;
            categoryList.setVisibility(View.VISIBLE);
            categoryList.setEnabled(true);
            categoryList.requestFocus();
            // The indicator moves up 40 px over 500 ms, and the full layout slides back to x = 0
            // over 360 ms; each animation reports to a MoviesOneAnimatorListener.
            longPressIndicator.animate().translationY(-40.0F).setDuration(500L)
                    .setListener(new MoviesOneAnimatorListener(this, 0));
            fullLayout.animate().translationX(0.0F).setDuration(360L).setListener(new MoviesOneAnimatorListener(this, 1));
        } catch (Exception e) {
            // If any step throws, the flag is cleared so Back is not left blocked.
            categoryListShown = false;
            e.printStackTrace();
        }
    }

    public final void hideLoading() {
        try {
            // Hides the bar and its text and resets both to 0 %, ready for the next load.
            progressText.setVisibility(View.GONE);
            checkingUpdateBar.setVisibility(View.GONE);
            setLoadingProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearCastImages() {
        try {
            // Empties the eight category loading images so their GIFs stop showing before the
            // lists appear.
            catGif1.setImageDrawable(null);
            catGif2.setImageDrawable(null);
            catGif3.setImageDrawable(null);
            catGif4.setImageDrawable(null);
            catGif5.setImageDrawable(null);
            catGif6.setImageDrawable(null);
            catGif7.setImageDrawable(null);
            catGif8.setImageDrawable(null);
            catLoadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideSearchBox() {
        try {
            // Search input is locked, then the menu and logo are hidden; updater 1 follows 400 ms
            // later.
            View edit = searchEdit;
            if (edit != null) {
                edit.setFocusable(false);
                searchEdit.setEnabled(false);
            }
            pendingRefresh = true;
            mainMenu.setVisibility(View.GONE);
            appLogo.setVisibility(View.GONE);
            new Handler().postDelayed(new MoviesOneUpdater(this, 1), 400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDetailView() {
        try {
            // Switches from grid to detail: search, count and grid are hidden, the grid is
            // disabled, and the backdrop replaces the foreground image.
            searchEdit.setFocusable(false);
            searchEdit.setEnabled(false);
            searchEdit.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            channelList.setVisibility(View.GONE);
            channelList.setEnabled(false);
            mainRelativeLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            detailShown = true;
            // searchActive is set here as well; while it is true, requestPoster ignores
            // "catselection" and onKeyDown applies its key handling.
            searchActive = true;
            backImage.setVisibility(View.VISIBLE);
            backImageForeground.setVisibility(View.GONE);
            longPressIndicator.setVisibility(View.GONE);
            if (favouritesMode) {
                focusedStreamId = currentMovie.streamId;
            }
            // Focus starts on Play, with Play and the star linked to each other; updateResumeInfo
            // rewires this chain when a resume point exists.
            playButton.requestFocus();
            playButton.setNextFocusRightId(R.id.starButton_IV);
            starButton.setNextFocusLeftId(R.id.playButtonIV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearPosterImages() {
        try {
            // Empties all ten poster loading images and hides both of their rows.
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

    public final void updateFavouriteIcon() {
        try {
            MainController store = favouritesStore;
            if (store != null) {
                y12 request;
                // Uses only the unfocused star icons; toggleFavourite and onActivityResult pick
                // the focused ones when the star has focus.
                if (((Vector<String>) store.getVodFavourites()).contains(AppConfig.activePlaylistName + currentMovie.streamId)) {
                    isFavourite = true;
                    request = com.bumptech.glide.a.c(this).d(this).loadResource(R.drawable.added_to_my_collection_non_focus);
                } else {
                    isFavourite = false;
                    request = com.bumptech.glide.a.c(this).d(this).loadResource(R.drawable.unfocus_my_collection_empty);
                }
                request.into(starButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateResumeInfo(boolean watchTime) {
        try {
            // Watch progress is keyed by movie name, not stream id, so movies with equal names
            // share one resume point.
            if (watchProgress.getKeys().contains(currentMovie.name)) {
                resumeButtonLayout.setVisibility(View.VISIBLE);
                progressDetail.setVisibility(View.VISIBLE);
                resumeText.setVisibility(View.VISIBLE);
                resumePercentageText.setVisibility(View.VISIBLE);
                smallResumeIcon.setVisibility(View.VISIBLE);
                // Position and duration are stored as millisecond strings; a non-numeric value
                // throws, and the catch leaves the resume views visible but not updated.
                long watched = Long.parseLong(watchProgress.getPosition(currentMovie.name));
                long duration = Long.parseLong(watchProgress.getDuration(currentMovie.name));
                int progress = ProgressCalculator.calculatePercent(watched, duration);
                progressDetail.setProgress(progress);
                // duration / 100 is integer division done first. Example: 5,400,000 ms at 50 %
                // gives 54,000 × 50 = 2,700,000 ms, leaving 2,700,000 ms, or 45 minutes.
                long remainMin = (duration - duration / 100L * progress) / 1000L / 60L;
                // Under an hour the text is percent, watched label, minutes and the left label;
                // from 60 minutes on, the value is split into hours and minutes.
                if (remainMin < 60L) {
                    resumePercentageText.setText(progress + "% " + getResources().getString(R.string.watched)
                            + ", " + remainMin + "" + getResources().getString(R.string.Left_string));
                } else {
                    int mins = (int) (remainMin % 60L);
                    int hrs = (int) (remainMin / 60L);
                    resumePercentageText.setText(progress + "% " + getResources().getString(R.string.watched)
                            + ", " + hrs + "" + mins + "" + getResources().getString(R.string.Left_string));
                }
                // After playback with the trailer visible, the chain runs Play → Resume → Trailer
                // → Star; otherwise it is Play → Resume → Star.
                if (watchTime) {
                    if (trailerParentLayout.getVisibility() == View.VISIBLE) {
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

                // Focus moves to Resume whenever a saved position exists.
                resumeButtonLayout.requestFocus();
            } else {
                resumeButtonLayout.setVisibility(View.GONE);
                progressDetail.setVisibility(View.GONE);
                resumeText.setVisibility(View.GONE);
                resumePercentageText.setVisibility(View.GONE);
                smallResumeIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onCloseDetailView() {
        boolean favourites;
        try {
            pendingFocusCount = 0;
            // The pending clearAdRunnable is cancelled and the trailer hidden before the grid
            // comes back.
            uiHandler.removeCallbacks(clearAdRunnable);
            trailerParentLayout.setVisibility(View.GONE);
            playButton.setNextFocusRightId(R.id.starButton_IV);
            starButton.setNextFocusLeftId(R.id.playButtonIV);
            countText.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.GONE);
            backImageForeground.setVisibility(View.VISIBLE);
            pendingRefresh = true;
            BaseRecyclerAdapter castAdapter = detailAdapterHelper;
            if (castAdapter != null) {
                castAdapter.refreshData();
            }
            castLayout.setVisibility(View.GONE);
            favourites = favouritesMode;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // An empty favourites list cannot be shown again, so the no-favourites view and the
        // category list appear instead.
        if (favourites && movieList.isEmpty()) {
            try {
                movieList.clear();
                channelList.setAdapter(contentAdapter);
                contentAdapter.refreshData();
                channelList.invalidate();
                noFavouritesLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                mainRelativeLayout.setVisibility(View.VISIBLE);
                channelList.setVisibility(View.VISIBLE);
                channelList.setEnabled(true);
                channelList.setSelectedPosition(savedPosition);
                channelList.requestFocus();
                showCategoryList();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            try {
                listDirty = true;
                // Favourites mode re-attaches the adapter, since the list may have changed;
                // otherwise only the saved item is reselected.
                if (favouritesMode) {
                    channelList.setAdapter(contentAdapter);
                    contentAdapter.refreshData();
                    channelList.invalidate();
                } else {
                    contentAdapter.selectItem(savedPosition);
                }
                mainRelativeLayout.setVisibility(View.VISIBLE);
                channelList.setVisibility(View.VISIBLE);
                channelList.setEnabled(true);
                // Items in the last grid row are restored without scrolling
                int lastRow = 6;
                int rem = contentAdapter.getItemCount() % 6;
                if (rem != 0) {
                    lastRow = rem;
                }
                if (savedPosition <= contentAdapter.getItemCount()
                        && contentAdapter.getItemCount() - 1 - savedPosition < lastRow) {
                    channelList.setSelectedPosition(savedPosition, 0);
                } else if (savedPosition <= 5) {
                    channelList.setSelectedPosition(savedPosition);
                } else if (!largeScreen) {
                    channelList.setSelectedPosition(savedPosition, 255);
                } else {
                    channelList.setSelectedPosition(savedPosition, 0);
                }
                detailLayout.setVisibility(View.GONE);
                detailShown = false;
                channelList.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // Real categories (index above 2) show the search box again and close a keyboard
            // dialog that is still open; the History entry (index 2) shows the long-press hint.
            if (categoryIndex > 2) {
                searchEdit.setVisibility(View.VISIBLE);
                Dialog dialog = searchKeyboardDialog;
                if (dialog != null && dialog.isShowing()) {
                    searchKeyboardDialog.dismiss();
                }
            }
            if (categoryIndex == 2) {
                longPressIndicator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void filterMovies(String query) {
        try {
            // Filtering runs only while the search box has focus, so text set on it from elsewhere
            // does not rebuild the grid.
            if (!searchEdit.hasFocus()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vector movies = movieList;
        try {
            movies.clear();
            for (MovieItem2 item : (Iterable<MovieItem2>) AppData.allMovies.getItems()) {
                // Case-insensitive substring match over the whole catalogue. An empty query
                // matches every name. Movies with no category, or with an adult category, are left
                // out.
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    String category = item.categoryName;
                    if (category != null && !isAdultContent(category)) {
                        movies.add(item);
                    }
                }
            }
            contentAdapter.refreshData();
            // The counter resets to 0 of the number of hits; e.g. "mat" matching three titles
            // shows "0/3".
            countText.setText("0/" + movies.size());
            if (!movies.isEmpty() && movies.size() > 0) {
                if (countText.getVisibility() == View.GONE) {
                    countText.setVisibility(View.VISIBLE);
                }
                if (mainLayout.getVisibility() == View.GONE) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
                if (noSearchFound.getVisibility() == View.VISIBLE) {
                    noSearchFound.setVisibility(View.GONE);
                }
                // The first hit becomes the current movie, and its details are fetched as a
                // "catselection".
                currentMovie = (MovieItem2) movies.get(0);
                fetchVodInfo("catselection");
            }
            try {
                if (movies.isEmpty()) {
                    com.bumptech.glide.a.c(this).d(this).loadResource(R.drawable.try_back).centerCrop().into(backImage);
                    noSearchFound.setVisibility(View.VISIBLE);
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

    public final void startLiveUpdates() {
        // Runs at most once per activity; later keyboard openings reuse the existing connection.
        if (pusherClient != null) return;
        try {
            String mac = AppUtils.getMacAddresses(this)[0].replace(":", "");
            PusherOptions options = new PusherOptions();
            options.configure();
            String imageUrl = AppConfig.defaultImageUrl;
            (pusherClient = new PusherClient(options)).connect();
            // The channel name is "update-text-on-device-" plus the first device address without
            // colons. The two text events go to TextUpdateListener with selectors 0 and 1.
            PusherChannel channel = pusherClient.subscribe("update-text-on-device-" + mac);
            channel.bind("App\\Events\\TextUpdatedEvent", new TextUpdateListener(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextUpdateListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshFavourites() {
        try {
            if (favouritesStore == null) {
                return;
            }
            // In favourites mode the grid list is rebuilt in store order from the entries of the
            // active playlist that still exist in byId.
            if (favouritesMode) {
                movieList.clear();
                for (String key : (Vector<String>) favouritesStore.getVodFavourites()) {
                    try {
                        if (key.startsWith(AppConfig.activePlaylistName)) {
                            HashMap byId = MovieItem2.byId;
                            if (byId.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                                movieList.add((MovieItem2) byId.get(key.substring(AppConfig.activePlaylistName.length())));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // favouriteIds is rebuilt in every mode, after the grid list.
            favouriteIds.clear();
            for (String key : (Vector<String>) favouritesStore.getVodFavourites()) {
                try {
                    if (key.startsWith(AppConfig.activePlaylistName)) {
                        HashMap byId = MovieItem2.byId;
                        if (byId.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                            favouriteIds.add(((MovieItem2) byId.get(key.substring(AppConfig.activePlaylistName.length()))).streamId);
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

    public final void updateDetailPoster(boolean isAdult) {
        try {
            tmdbType = "movie";
            pendingText = "";
            try {
                // Adult movies get the configured default image, with the try_back drawable if it
                // fails to load. Other movies use loadPoster when posterUrl is set, else the
                // drawable.
                if (isAdult) {
                    y12 request = com.bumptech.glide.a.c(this).d(this)
                            .loadUrl(AppConfig.defaultImageUrl).centerCrop().error(R.drawable.try_back);
                    request.into(backImage);
                } else if (!posterUrl.equals("") && !posterUrl.equals(null)) {
                    loadPoster();
                } else {
                    y12 request = com.bumptech.glide.a.c(this).d(this).loadResource(R.drawable.try_back).centerCrop();
                    request.into(backImage);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                String rating = currentMovie.rating;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    imdDetail.setText(currentMovie.rating);
                } else {
                    imdDetail.setText("");
                }
                if (genre != null && !genre.equals("null") && !genre.isEmpty() && !genre.equalsIgnoreCase("")) {
                    genreDetail.setText(genre);
                } else {
                    genreDetail.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An empty, null or "null" description becomes the no-information text, which the
                // info panel then shows.
                if (description == null || description.equals("null") || description.isEmpty() || description.equalsIgnoreCase("")) {
                    description = getResources().getString(R.string.no_information);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An empty runtime becomes the no-information text. A null runtime throws at
                // isEmpty, and the catch leaves timeDetail unchanged.
                if (!runtime.isEmpty()) {
                    if (runtime != null && !runtime.equalsIgnoreCase("") && !runtime.equals("null")) {
                        timeDetail.setText(runtime);
                    } else {
                        runtime = getResources().getString(R.string.no_information);
                        timeDetail.setText(runtime);
                    }
                } else {
                    runtime = getResources().getString(R.string.no_information);
                    timeDetail.setText(runtime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (movieYear != null && !movieYear.equals("null") && !movieYear.isEmpty() && !movieYear.equalsIgnoreCase("")) {
                    // Only the first four characters are shown, e.g. "1999-03-31" shows as "1999".
                    // A shorter value throws, and the label keeps its old text.
                    addedDetail.setText(movieYear.substring(0, 4));
                } else {
                    movieYear = getResources().getString(R.string.no_information);
                    addedDetail.setText(movieYear);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Reselects the grid item so the adapter can redraw it with the new details.
                contentAdapter.selectItem(channelList.getSelectedPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (tagline.equals("") || tagline.equals(null)) {
                    tagline = "";
                    taglineDetail.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Details are marked ready and the placeholders removed; if the info panel is
                // open, it is filled at once. DetailRefreshRunnable follows 100 ms later.
                detailsReady = true;
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    pendingRefresh = true;
                    populateDetailText();
                }
                textPlaceholder1.setVisibility(View.GONE);
                textPlaceholder2.setVisibility(View.GONE);
                textPlaceholder3.setVisibility(View.GONE);
                textPlaceholder4.setVisibility(View.GONE);
                textPlaceholder5.setVisibility(View.GONE);
                textsFaded = false;
                new Handler().postDelayed(new DetailRefreshRunnable(this), 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMainMenuDismissed() {
        hideSearchBox();
    }

    // XOR-obfuscates the input with the session key
    public final String xorWithKey(String input) {
        try {
            String key = xorKey;
            if (input != null && key != null) {
                // Each character is XORed with key[i % keyLength], e.g. 'A' (65) with 'k' (107)
                // gives 42. Applying the same key again restores the input. A null input or key
                // gives null. An empty key with non-empty input divides by zero, which is caught,
                // and the result is null.
                char[] k = key.toCharArray();
                char[] inputArray = input.toCharArray();
                int inputLength = inputArray.length;
                int keyLength = k.length;
                char[] output = new char[inputLength];
                for (int i = 0; i < inputLength; i++) {
                    output[i] = (char) (inputArray[i] ^ k[i % keyLength]);
                }
                return new String(output);
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public final void showErrorProgress() {
        try {
            // Fills the bar completely, switches it to the red drawable and shows the error text.
            checkingUpdateBar.setProgress(100);
            ProgressBar bar = checkingUpdateBar;
            Object lock = PermissionUtils.LOCK;
            bar.setProgressDrawable(DrawableUtils.getDrawable(this, R.drawable.custom_progressbar_red));
            progressText.setText(getResources().getString(R.string.show_error_msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the player launched with request code 78 are handled here.
        if (requestCode == LIST_REQ) {
            try {
                // The resume row and focus chain are refreshed first, since playback may have
                // moved the saved position.
                updateResumeInfo(true);
                y12 request;
                // The favourite state may have changed in the player, so the star icon is chosen
                // again by state and focus, and favouriteIds is rebuilt.
                if (((Vector<String>) favouritesStore.getVodFavourites()).contains(AppConfig.activePlaylistName + currentMovie.streamId)) {
                    isFavourite = true;
                    request = starButton.hasFocus()
                            ? com.bumptech.glide.a.c(this).d(this).loadResource(Integer.valueOf(R.drawable.focus_added_my_collection))
                            : com.bumptech.glide.a.c(this).d(this).loadResource(Integer.valueOf(R.drawable.added_to_my_collection_non_focus));
                } else {
                    isFavourite = false;
                    request = starButton.hasFocus()
                            ? com.bumptech.glide.a.c(this).d(this).loadResource(Integer.valueOf(R.drawable.focus_my_collection))
                            : com.bumptech.glide.a.c(this).d(this).loadResource(Integer.valueOf(R.drawable.unfocus_my_collection_empty));
                }
                request.into(starButton);
                refreshFavourites();
                ArrayList list = recentMovies;
                if (list == null || list.isEmpty()) {
                    return;
                }
                // With recent movies present, the backdrop rotation restarts at index 0, and the
                // 4000 ms runnable is re-armed after any pending copy is removed.
                backdropIndex = 0;
                uiHandler.removeCallbacks(clearAdRunnable);
                uiHandler.postDelayed(clearAdRunnable, 4000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String activeCode = "";
        super.onCreate(bundle);
        imageHelper = new ProgressCalculator(8);
        ProgressCalculator.initialize(this);
        // The TV layout or the phone layout is chosen by AppConfig.isTv; every findViewById below
        // depends on the chosen layout having these ids.
        setContentView(AppConfig.isTv ? R.layout.activity_m3u_classic_movies_section_320dp : R.layout.activity_movies_one);

        checkingUpdateBar = (ProgressBar) findViewById(R.id.checking_update_pb);
        progressText = (TextView) findViewById(R.id.progress_txt);
        checkingUpdateBar.setProgress(0);
        progressText.setText("0%");
        // The progress views are bound first so hideLoading can reset them; they are shown again
        // only when a fresh category load starts.
        hideLoading();
        SharedPreferences sp = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        useUtf8Format = sp.getBoolean("USE_UTF_8_FORMAT", false);
        // USE_GET selects method 0, which also makes the request builders encode their parameters.
        if (sp.getBoolean("USE_GET", false)) {
            requestMethod = 0;
        } else {
            requestMethod = 1;
        }

        try {
            mainMenu = findViewById(R.id.new_main_menu);
            bottomMenuGrid = findViewById(R.id.bottom_settings_horizontal_gridview);

            mainMenu.setVisibility(View.GONE);
            // The bottom menu controller receives this activity as its dismiss and close listener,
            // which leads to hideSearchBox.
            menuController = new PlaybackController(this, bottomMenuGrid, this, this);
            menuController.init();
            TextView macMenu = findViewById(R.id.menu_mac_text1);
            TextView snMenu = findViewById(R.id.menu_sn_text);
            appLogo = findViewById(R.id.appforce2_img);
            appLogo.setVisibility(View.GONE);
            menuController.showMacInfo(macMenu, snMenu);

            // The expected code is assembled from two string resources
            String letters = getString(R.string.plp01) + getString(R.string.plp02);
            String expected = "" + letters.charAt(2) + letters.charAt(12) + letters.charAt(9) + letters.charAt(25) + letters.charAt(26) +
                    letters.charAt(16) + letters.charAt(16) + letters.charAt(15) + letters.charAt(12) + letters.charAt(7) + letters.charAt(2) +
                    letters.charAt(29) + letters.charAt(2) + letters.charAt(11) + letters.charAt(14) + letters.charAt(19) + letters.charAt(19) +
                    letters.charAt(5) + letters.charAt(2) + letters.charAt(25) + letters.charAt(0) + letters.charAt(3) + letters.charAt(2) +
                    letters.charAt(11) + letters.charAt(14) + letters.charAt(19) + letters.charAt(19) + letters.charAt(5) + letters.charAt(2);
            String code = "";
            try {
                code = CategoryRegistry.code;
            } catch (Exception err) {
            }
            try {
                if (expected.equals(code)) {
                    appCode = "2000";
                } else {
                    appCode = "9000";
                }
            } catch (Exception err) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The display metrics decide largeScreen, which in turn selects the scroll extra used when
        // restoring grid positions.
        largeScreen = PlaybackController.isLargeScreen(displayMetrics);

        try {
            encryptedKey = CipherUtil.encrypt(keySeed, keyPlain.getBytes());
        } catch (Exception err) {
            err.printStackTrace();
        }
        try {
            macAddress = AppUtils.getMacAddresses(this)[0];
        } catch (Exception err) {
            err.printStackTrace();
        }
        try {
            // xorKey must be set before any report is built, because xorWithKey and the token in
            // postRequest both read it.
            xorKey = HomeActivity.xorKey;
        } catch (Exception eg) {
            eg.printStackTrace();
        }
        String registryCode = "";
        try {
            registryCode = CategoryRegistry.code;
        } catch (Exception ex) {
        }
        // deviceKey gets CategoryRegistry.code when that code is non-null, otherwise it stays "".
        if (registryCode != null) {
            try {
                activeCode = CategoryRegistry.code;
            } catch (Exception ex) {
            }
        }
        try {
            deviceKey = activeCode;
        } catch (Exception ef) {
            ef.printStackTrace();
        }
        // If any of these lookups fails, the fields after it stay null; clearCastImages and
        // clearPosterImages catch the resulting errors.
        try {
            catGif1 = findViewById(R.id.cat_gif1);
            catGif2 = findViewById(R.id.cat_gif2);
            catGif3 = findViewById(R.id.cat_gif3);
            catGif4 = findViewById(R.id.cat_gif4);
            catGif5 = findViewById(R.id.cat_gif5);
            catGif6 = findViewById(R.id.cat_gif6);
            catGif7 = findViewById(R.id.cat_gif7);
            catGif8 = findViewById(R.id.cat_gif8);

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

            catLoadingLayout = findViewById(R.id.catLoading_LL);
            posterLoadingLayout1 = findViewById(R.id.poster_loading_gif_LL1);
            posterLoadingLayout2 = findViewById(R.id.poster_loading_gif_LL2);
        } catch (Exception e) {
        }

        infoLayout = this.findViewById(R.id.infoRL);

        backImage = (ImageView) this.findViewById(R.id.backImage);
        backImage.setVisibility(View.GONE);
        backImageForeground = (ImageView) this.findViewById(R.id.backImage_Foreground);
        gradientImage = findViewById(R.id.gradient_classic);
        gradientImage.setVisibility(View.VISIBLE);

        mainRelativeLayout = findViewById(R.id.mainRL);

        searchActive = false;
        resumed = true;
        tmdbType = "movie";

        detailLayout = this.findViewById(R.id.detail_RL);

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
        trailerParentLayout = findViewById(R.id.trailer_Parent_RL);
        resumeText = findViewById(R.id.resume_Text);
        resumePercentageText = findViewById(R.id.resume_percentage_text1);

        EditText edit = searchEdit = findViewById(R.id.searchedit);
        try {
            // Key, focus, click and text-change handling for the search box; the text watcher is
            // built with selector 8.
            edit.setOnKeyListener(new MoviesOneKeyListener(this, 0));
            searchEdit.setOnFocusChangeListener(new FocusHandler(this, 0));
            searchEdit.setOnClickListener(new MoviesOneClickListener(this, 0));
            searchEdit.addTextChangedListener(new SearchTextWatcher(8, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        topBar = findViewById(R.id.topLL);

        countText = findViewById(R.id.count);

        noSearchFound = findViewById(R.id.no_search_found);

        progressDetail = findViewById(R.id.progress_Detail);
        dateHelper = new DateUtils2(1);
        fullLayout = findViewById(R.id.fullLL);
        sampleImage = findViewById(R.id.sample_img);
        sampleShown = false;

        sampleImageSearch = findViewById(R.id.sample_img_search);
        samplePosterImage = findViewById(R.id.sample_img_poster);
        noFavouritesLayout = findViewById(R.id.no_content_fav);
        noHistoryLayout = findViewById(R.id.no_content_history);
        categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutAnimation(null);
        categoryList.setAnimation(null);

        channelList = findViewById(R.id.chan_list);
        // The six columns set here are what the % 6 row arithmetic and the first-row check in
        // onKeyDown assume.
        channelList.setNumColumns(6);
        castList = findViewById(R.id.cast_list);

        nameInfo = (TextView) this.findViewById(R.id.nameInfo);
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
        // Left and right moves link the category list and the grid; moving left from the cast row
        // goes to the star button.
        categoryList.setNextFocusRightId(R.id.chan_list);
        channelList.setNextFocusLeftId(R.id.category_list);
        castList.setNextFocusLeftId(R.id.starButton_IV);

        // Hides the detail texts at startup, sets textsFaded, and clears anything pending on
        // mainHandler.
        fadeOutTexts();
        currentCategory = getResources().getString(R.string.Newly_Added_String);
        // With no categories in memory, the shared caches are emptied and get_vod_categories is
        // requested; handlers 5 and 8 receive the reply. Otherwise a MoviesLoadTask works from the
        // cached data.
        if (Category.categoriesById.isEmpty()) {
            try {
                progressText.setVisibility(View.VISIBLE);
                checkingUpdateBar.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                setLoadingProgress(0);
                categoryNames.clear();
                Category.categoriesById.clear();
                MovieItem2.byId.clear();
                AppData.categoryCache.clear();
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                RequestQueue queue = Volley.newRequestQueue(this);
                ApiRequest request = new MoviesRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
                        new MovieResponseHandler2(this, 5), new MovieResponseHandler2(this, 8), 2);
                request.y = new cd(10000, 1);
                request.w = false;
                queue.add(request);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            new MoviesLoadTask(this, 1).execute(new String[0]);
        }

        isDestroyed = false;
    }

    public final void loadPoster() {
        try {
            // For the collection and history entries, nothing is loaded while the grid is empty.
            if (categoryIndex == 1 || categoryIndex == 2) {
                Vector movies = movieList;
                if (movies != null && movies.isEmpty()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String url = posterUrl;
            if (url != null && !url.equals("null") && !posterUrl.isEmpty()) {
                // The backdrop is requested at 1280×720 with a load listener, falling back to
                // try_back on error. A 5×6 pixel decode of the same image goes into the foreground
                // view.
                y12 request = com.bumptech.glide.a.c(this).d(this)
                        .loadUrl(posterUrl).override(1280, 720).e(d40.c)
                        .error(R.drawable.try_back);
                request.listener(new BackdropLoadListener(this));
                request.into(backImage);
                try {
                    com.bumptech.glide.a.c(this).d(this).loadUrl(posterUrl).override(5, 6).into(backImageForeground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // A missing or "null" URL shows the try_back drawable instead.
            com.bumptech.glide.a.c(this).d(this).loadResource(R.drawable.try_back).centerCrop().into(backImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void togglePanel() {
        try {
            // Closing the info panel: pending mainHandler work is cancelled, every info text is
            // cleared, and the panel is hidden.
            if (infoLayout.getVisibility() == View.VISIBLE) {
                if (detailLayout.getVisibility() == View.INVISIBLE) {
                    detailLayout.setVisibility(View.VISIBLE);
                }
                panelVisible = false;
                mainHandler.removeCallbacksAndMessages(null);
                com.bumptech.glide.a.c(this).d(this).loadResource(R.drawable.unnamed).into(logoInfo);
                nameInfo.setVisibility(View.VISIBLE);
                pendingRefresh = true;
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
                // Opening path: search is locked and the main layout hidden before the info
                // panel's fields are prepared.
                searchEdit.setFocusable(false);
                searchEdit.setEnabled(false);
                pendingRefresh = true;
                panelVisible = true;
                fullLayout.setVisibility(View.INVISIBLE);
                infoLayout.setBackgroundColor(Color.parseColor(""));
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

                // Eight placeholders stand in for the info fields; updater 2 is posted 600 ms
                // later.
                textPlaceholderInfo1.setVisibility(View.VISIBLE);
                textPlaceholderInfo2.setVisibility(View.VISIBLE);
                textPlaceholderInfo3.setVisibility(View.VISIBLE);
                textPlaceholderInfo4.setVisibility(View.VISIBLE);
                textPlaceholderInfo5.setVisibility(View.VISIBLE);
                textPlaceholderInfo6.setVisibility(View.VISIBLE);
                textPlaceholderInfo7.setVisibility(View.VISIBLE);
                textPlaceholderInfo8.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new MoviesOneUpdater(this, 2), 600L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateDetailText() {
        try {
            // Nothing is filled until detailsReady is set by updateDetailPoster or
            // resetDetailState.
            if (detailsReady) {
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

                nameInfo.setText(currentMovie.name);
                String categoryName = currentMovie.categoryName;
                if (categoryName != null) {
                    catInfo.setText(categoryName);
                }
                try {
                    // A year already replaced by the no-information text is shown as is; otherwise
                    // its first four characters are shown.
                    if (movieYear.equalsIgnoreCase(getResources().getString(R.string.no_information))) {
                        addedTopInfo.setText(getResources().getString(R.string.no_information));
                    } else {
                        addedTopInfo.setText(movieYear.substring(0, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!runtime.isEmpty()) {
                    if (runtime != null && !runtime.equalsIgnoreCase("") && !runtime.equals("null")) {
                        // The runtime is read as whole minutes; from 60 up it is split with / 60
                        // and % 60, e.g. 125 gives 2 and 5. A non-numeric runtime throws, and the
                        // outer catch skips the remaining fields.
                        if (Integer.parseInt(runtime) < 60) {
                            timeTopInfo.setText(runtime + "");
                        } else {
                            int min = Integer.parseInt(runtime) % 60;
                            int hr = Integer.parseInt(runtime) / 60;
                            timeTopInfo.setText(hr + "" + min + "");
                        }
                    } else {
                        runtime = getResources().getString(R.string.no_information);
                        timeTopInfo.setText(runtime);
                    }
                } else {
                    runtime = getResources().getString(R.string.no_information);
                    timeTopInfo.setText(runtime);
                }

                if (!tagline.isEmpty() && tagline != null && !tagline.equalsIgnoreCase("")
                        && !tagline.equals("null")) {
                    taglineTopInfo.setText(tagline);
                } else {
                    taglineTopInfo.setText("");
                }
                castInfo.setText(cast);
                directorInfo.setText(director);
                descriptionInfo.setText(description);
                String rating = currentMovie.rating;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    imdInfo.setText(currentMovie.rating);
                } else {
                    imdInfo.setText("");
                }
                if (genre != null && !genre.equals("null") && !genre.isEmpty() && !genre.equalsIgnoreCase("")) {
                    genreTopInfo.setText(genre);
                } else {
                    genreTopInfo.setText(getResources().getString(R.string.no_information));
                }

                // Non-empty pending text schedules updater 3 for 1600 ms later; togglePanel and
                // fadeOutTexts cancel it by clearing mainHandler.
                if (pendingText != null && !pendingText.equals("")) {
                    mainHandler.postDelayed(new MoviesOneUpdater(this, 3), 1600L);
                } else {
                    pendingText = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPinDialog(Category category) {
        try {
            Dialog pinDialog = new Dialog(this);

            // The TV or phone PIN layout is chosen by AppConfig.isTv.
            View item = AppConfig.isTv ? getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null) :
                    getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);
            SquarePinField inputField = (SquarePinField) item.findViewById(R.id.f2_squareField);
            pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pinDialog.setContentView(item);
            // The soft keyboard is kept hidden; PinInputHelper feeds the field through the input
            // connection created below.
            pinDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            inputField.setShowSoftInputOnFocus(false);

            try {
                pinDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            InputConnection connection = inputField.onCreateInputConnection(new EditorInfo());
            // The completion listener receives the field, this activity, the category and the
            // dialog, so it can check the PIN and close the dialog.
            inputField.setOnTextCompleteListener(new MainController(14, inputField, this, category, pinDialog));
            new PinInputHelper(this, true, false, connection, null, item, inputField, null).start();
            try {
                // The dialog is sized to the full screen width and height.
                int dialogWidth = getResources().getDisplayMetrics().widthPixels * 1;
                int dialogHeight = getResources().getDisplayMetrics().heightPixels * 1;
                pinDialog.getWindow().setLayout(dialogWidth, dialogHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pinDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideSearchBox();
    }

    public final void fadeOutTexts() {
        try {
            // Runs once until textsFaded is cleared again by resetDetailState or
            // updateDetailPoster, so repeated calls do not restart the fades.
            if (!textsFaded) {
                mainHandler.removeCallbacksAndMessages(null);
                textsFaded = true;
                topLogo.setVisibility(View.GONE);
                Techniques effect = Techniques.FadeOut;
                YoYo.with(effect).duration(450L).repeat(0).playOn(textArea);
                YoYo.with(effect).duration(450L).repeat(0).playOn(taglineDetail);
                // All three views fade over 450 ms; only the description's fade carries the
                // listener, which runs once the fade ends.
                YoYo.with(effect).duration(450L).repeat(0).withListener(new FadeOutListener(this)).playOn(descriptionDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSearchKeyboard() {
        try {
            // Every call builds a new dialog, and the field keeps only the newest one.
            searchKeyboardDialog = new Dialog(this);
            View item;
            if (AppConfig.isTv) {
                item = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
            } else {
                item = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
            }
            searchEdit.onCreateInputConnection(new EditorInfo());
            searchKeyboardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            searchKeyboardDialog.setContentView(item);
            new BackPressHandler(this, item, searchEdit, searchKeyboardDialog, "MoviesOneActivity").setup();
            try {
                searchKeyboardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The keyboard takes 98 % of the screen width and 41 % of its height, anchored to
                // the bottom.
                int newWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
                int newHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.41);
                searchKeyboardDialog.getWindow().setLayout(newWidth, newHeight);
                searchKeyboardDialog.getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((RelativeLayout) item.findViewById(R.id.accept_layout))
                    .setOnClickListener(new MoviesOneClickListener(this, 1));
            searchKeyboardDialog.setOnDismissListener(new DismissListener(8, this));
            // Live text updates start with the first keyboard; later calls return at once because
            // the client already exists.
            startLiveUpdates();
            searchKeyboardDialog.show();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public final void setLoadingProgress(int progress) {
        try {
            checkingUpdateBar.setProgress(progress);
            // The label mirrors the bar, e.g. 40 shows as "40%".
            progressText.setText(progress + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(Checks.wrapContext(context));
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back is ignored while the category list is shown. With both lists empty, the screen
            // closes.
            if (categoryListShown) {
                return;
            }
            if (categoryList.getChildCount() == 0 && channelList.getChildCount() == 0) {
                finish();
                return;
            }
            // Checks run in this order: clear a failed search, re-show the full layout over detail
            // and info, close the detail, close the info panel. Only from the grid does Back then
            // reveal the category list.
            if (noSearchFound.getVisibility() == View.VISIBLE && searchEdit.hasFocus()) {
                searchEdit.setText("");
            } else {
                if (detailLayout.getVisibility() == View.VISIBLE && infoLayout.getVisibility() == View.VISIBLE) {
                    pendingRefresh = true;
                    fullLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    onCloseDetailView();
                    return;
                }
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    togglePanel();
                    return;
                }
                if (mainRelativeLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (categoryListShown) {
                    return;
                }
            }
            showCategoryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            isDestroyed = true;
            // Disconnects the live-update client, if one was started.
            if (pusherClient != null) pusherClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the info panel is open, Back closes it and every other key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && infoLayout.getVisibility() == View.VISIBLE) {
            togglePanel();
            return true;
        }
        if (infoLayout.getVisibility() == View.VISIBLE) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (searchActive) {
                // Throttles repeated down presses
                if (SystemClock.elapsedRealtime() - lastKeyTime < keyDebounceMs) {
                    return true;
                }
                lastKeyTime = SystemClock.elapsedRealtime();
            }
        } else {
            try {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && searchActive) {
                    BaseGridView grid = channelList;
                    // Up from the first grid row (positions 0 to 5) moves focus to the search box.
                    if (grid != null && grid.getSelectedPosition() != -1 && channelList.getSelectedPosition() < 6) {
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
            // Keeps the resumed flag in step with the lifecycle; onResume sets it back to true.
            resumed = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            resumed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
