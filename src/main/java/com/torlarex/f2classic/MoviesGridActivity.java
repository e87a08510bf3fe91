/*
 * Shows a category list beside a six-column grid of movie posters and an inline detail panel with
 * play, resume, trailer and favourite controls. Category pages are loaded one at a time:
 * enqueueLoad adds a DownloadItem to loadQueue, processLoadQueue starts a MediaLoadTask for the
 * head only, and onCategoryLoaded fills or extends the grid adapter, removes the head and starts
 * the next. The focused item becomes currentMovie, and fetchMovieInfo and fetchTmdbDetails send
 * metadata requests through the shared requestQueue; showMovieInfo and showInfoText then copy the
 * results into the detail and info views. Many public flags (inContent, detailVisible,
 * favouritesMode, historyMode, loading, menuAnimating, fadingOut) and categoryIndex are shared
 * with the listener and runnable classes built with this activity, so they must stay consistent
 * across those callbacks. Favourites and watch history live in two FavouritesManager stores, both
 * keyed by AppConstants.PROFILE_KEY.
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
import android.widget.Button;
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
import app.core.ActivityTracker;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.BackdropLoadListener;
import app.core.ApiCache;
import app.core.CategoryPage;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Channel3;
import app.core.CipherUtil;
import app.core.CipherUtils;
import app.core.DateUtils2;
import app.core.DebugLog;
import app.core.DismissListener;
import app.core.Encoder;
import app.core.FadeOutListener;
import app.core.FavouritesManager;
import app.core.GroupPrefsStore;
import app.core.HistoryDialogClickListener;
import app.core.ItemClickListener2;
import app.core.ItemSelectedDispatcher;
import app.core.KeyValueCache;
import app.core.DownloadItem;
import app.core.ImageSource;
import app.core.LocaleHelper;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.MediaGridAdapter;
import app.core.MediaLoadTask;
import app.core.Movie;
import app.core.MovieCategory;
import app.core.MovieDetailFocusListener;
import app.core.CategoriesRequest;
import app.core.MovieResponseHandler;
import app.core.ResponseHandler3;
import app.core.MoviesGridClickListener;
import app.core.MoviesGridKeyListener;
import app.core.MoviesGridRunnable;
import app.core.PanelAnimationListener;
import app.core.MainController;
import app.core.PinInputHelper;
import app.core.PlaybackController;
import app.core.PosterGridAdapter;
import app.core.ProgressCalculator;
import app.core.TextUpdateListener;
import app.core.TrailerPlayer;
import app.core.DetailRefreshRunnable;
import app.core.BackPressHandler;
import app.core.SearchTextWatcher;
import app.core.ApiRequest;
import app.core.ConfigRequest;
import app.core.MovieStreamTask;
import app.core.VideoPlayer;
import androidx.leanback.widget.BaseGridView;
import app.core.PushClient;
import app.core.cd;
import app.core.d40;
import app.core.f22;
import app.core.k22;
import app.core.PushOptions;
import app.core.np1;
import app.core.BaseRecyclerAdapter;
import app.core.wf2;
import app.core.PushChannel;
import app.core.y12;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Both menu callbacks, onMainMenuDismissed and onMenuClosed, go to hideMainMenu, so the dismiss
 * and close paths leave the activity in the same state.
 */
public class MoviesGridActivity extends LeanbackActivity implements MainMenuDismissListener, MenuCloseListener {
    public static final int INITIAL_MODE;
    public TextView infoImdb;
    public PosterGridAdapter favouriteAdapter;
    public long lastRequestTime;
    public TextView infoCast;
    /**
     * Created lazily with np1.s(this) by fetchTmdbDetails, fetchMovieInfo and loadCountryCode,
     * each checking for null first; sendDeviceReport gets its own queue from np1.s and does not
     * store it here.
     */
    public k22 requestQueue;
    public boolean isPlaying;
    public TextView infoDirector;
    public DateUtils2 dateUtils;
    /**
     * Set in onCreate by decrypting encryptedKey with keySeed; if that throws it stays null and
     * decode then returns null for every input.
     */
    public String decodeKey;
    public RelativeLayout gridContainer;
    /**
     * Copied from HomeActivity.appKey in onCreate; it is the XOR key for encode and also the first
     * part of the text encrypted into the sendDeviceReport token.
     */
    public String encodeKey;
    /**
     * First entry from AppUtils.getMacAddresses, read in onCreate and appended to the token text
     * in sendDeviceReport.
     */
    public String macAddress;
    public ListView categoryList;
    /**
     * Category name that search looks up when it is not told to search "All"; it is also passed to
     * the player and to the detail activity opened by the info key.
     */
    public String panelCategory;
    public PushClient realtimeClient;
    public RelativeLayout mainMenuLayout;
    public VerticalGridView movieGrid;
    public LinearLayout fullLayout;
    public HorizontalGridView settingsGridView;
    public HorizontalGridView castGrid;
    public ImageView brandImage;
    public MovieStreamTask streamTask;
    public ImageView detailLogo;
    /**
     * Replaced by a fresh map on every reportDevice call, holding only the "appdata" entry with
     * the encoded payload.
     */
    public HashMap requestParams;
    public PlaybackController mainMenu;
    public RelativeLayout noFavouritesLayout;
    public String deviceInfo;
    public LinearLayout mainLayout;
    public RelativeLayout noHistoryLayout;
    /**
     * While true, openSelectedItem returns without opening anything.
     */
    public boolean locked;
    public ImageView gradientImage;
    public LinearLayout textArea;
    /**
     * The movie shown by the detail and info panels; onCategoryLoaded sets it to the first item of
     * a page when focus is not in the content, and most detail methods read it without a null
     * check and rely on their catch blocks.
     */
    public Movie currentMovie;
    public TextView detailAdded;
    public String macParam;
    /**
     * toggleFavourite and launchPlayer read its censored value: 1 blocks favourite changes, and
     * only 0 lets playback be recorded in history.
     */
    public CategoryPage currentCategory;
    public TextView detailGenre;
    public TextView detailTime;
    /**
     * True from onCreate and onResume until onPause.
     */
    public boolean isActive;
    public TextView detailTagline;
    public TextView detailImdb;
    public TextView detailName;
    public RelativeLayout detailLayout;
    public TextView detailDescription;
    /**
     * Favourites store built with mode 0 in onCreate; historyStore below uses the same class with
     * mode 1, and both are keyed by PROFILE_KEY.
     */
    public FavouritesManager favouriteStore;
    public boolean searchShown;
    /**
     * Shown by closeDetailPanel only when categoryIndex is 2, and hidden whenever the detail panel
     * opens.
     */
    public TextView longPressIndicator;
    public ProgressCalculator progressCalculator;
    public EditText searchEdit;
    public LinearLayout topBar;
    public TextView countText;
    public String description;
    public TextView noSearchText;
    public String tagline;
    public ImageView sampleSearchImage;
    public LinearLayout infoTextArea;
    public RelativeLayout resumeButton;
    public long lastUpdateTime;
    public LinearLayout castDirectorLayout;
    public RelativeLayout trailerLayout;
    public boolean updatePending;
    public GifImageView placeholder1;
    public TextView trailerButton;
    public GifImageView placeholder2;
    public TextView resumeText;
    public String buildKey;
    public GifImageView placeholder3;
    public TextView resumePercentText;
    public GifImageView placeholder4;
    public ProgressBar resumeProgress;
    public GifImageView placeholder5;
    public ImageView starButton;
    public GifImageView infoPlaceholder1;
    public ImageView playButton;
    public GifImageView infoPlaceholder2;
    public ImageView resumeIcon;
    public LinearLayout castLayout;
    public GifImageView infoPlaceholder3;
    public String releaseDate;
    /**
     * Set from PlaybackController.isWideScreen in onCreate; when true, grid selections keep
     * alignment 0 instead of the 255 used for rows further down.
     */
    public boolean isSmallLayout;
    public GifImageView infoPlaceholder4;
    public String runtime;
    public DisplayMetrics displayMetrics;
    public GifImageView infoPlaceholder5;
    /**
     * True while the MediaLoadTask for the head of loadQueue runs; processLoadQueue refuses to
     * start another task until onCategoryLoaded clears it.
     */
    public boolean loading;
    public GifImageView infoPlaceholder6;
    public MediaLoadTask loadTask;
    public GifImageView infoPlaceholder7;
    public Dialog keyboardDialog;
    /**
     * Set first thing in onDestroy; onCategoryLoaded stops before touching the grid once it is
     * set, though its empty-page handling still runs.
     */
    public boolean destroyed;
    public GifImageView infoPlaceholder8;
    public ImageView infoLogo;
    /**
     * Watch-history store; launchPlayer adds the current movie here before starting playback when
     * the category allows it.
     */
    public FavouritesManager historyStore;
    /**
     * Adapter for ordinary categories; set to null whenever a fresh first page or a new search
     * starts, so onCategoryLoaded builds a new one.
     */
    public MediaGridAdapter categoryAdapter;
    public ImageView infoImdbLogo;
    public ImageView backImage;
    public ApiCache detailAdapter;
    public TextView infoAdded;
    public ImageView backImageForeground;
    public TextView infoGenre;
    public ImageView shadowImage;
    public TextView infoTime;
    public RelativeLayout infoLayout;
    public ImageView sampleImage;
    public TextView infoCategory;
    public long lastClickTime;
    public TextView infoTagline;
    public boolean isBusy;
    public TextView infoName;
    public TextView infoDescription;
    public ImageView samplePosterImage;
    /**
     * creditItems, imageItems and videoItems are cleared by loadDetails before each TMDB lookup; a
     * non-empty videoItems is what lets onActivityResult restart the trailer timer.
     */
    public final ArrayList creditItems = new ArrayList<>();
    public final ArrayList imageItems = new ArrayList<>();
    public final ArrayList videoItems = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Ordered names for the category list, built by loadCategories; positions 0, 1 and 2 always
     * hold the newly-added, collection and history labels, which is what categoryIndex 0, 1 and 2
     * refer to.
     */
    public final Vector categoryNames = new Vector<>();
    /**
     * Server categories that had no saved position and matched isAdultContent; loadCategories
     * stores them after all other names.
     */
    public final Vector adultCategories = new Vector<>();
    /**
     * Category names as supplied by the server; loadCategories merges them with the saved order.
     */
    public final Vector loadedCategories = new Vector<>();
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * True while focus belongs to the grid or the detail panel rather than the category list; it
     * gates the down-key throttle, the up-to-search jump, the info key and the automatic preview
     * fetch in onCategoryLoaded.
     */
    public boolean inContent = false;
    public boolean showCount = true;
    public String tmdbId = "";
    public boolean detailVisible = false;
    public String mediaType = "";
    public boolean infoRequested = true;
    public boolean interacted = false;
    /**
     * Grid position restored when the detail panel closes and when a favourite is removed.
     */
    public int lastPosition = 0;
    /**
     * Two-letter region read from preferences or fetched by loadCountryCode; it is appended to the
     * TMDB video-language list and to the movie-info URL.
     */
    public String countryCode = "";
    public boolean isFirstLoad = true;
    public boolean autoPlay = true;
    /**
     * Set by showCategoryMenu while the panel slides; while set, back presses and openSelectedItem
     * are ignored. showCategoryMenu itself clears it only when starting the animation throws.
     */
    public boolean menuAnimating = false;
    /**
     * Guards fadeOutDetails so a running fade is not restarted; resetDetails and showMovieInfo
     * clear it once fresh details are in place.
     */
    public boolean fadingOut = false;
    /**
     * Progress store keyed by movie name; updateResumeUi parses its position and duration strings
     * as milliseconds.
     */
    public KeyValueCache watchProgressStore = null;
    public final Handler infoHandler = new Handler();
    public int favouriteId = 0;
    public int trailerState = 0;
    /**
     * With keyInterval, a down key arriving within 300 ms of the previous accepted one is
     * swallowed while inContent is true.
     */
    public long lastKeyTime = 0L;
    public int keyInterval = 300;
    public String trailerKey = "";
    /**
     * Cleared by fetchMovieInfo for each movie; showBackgroundImage loads it only when it is
     * non-empty and not the text "null".
     */
    public String backdropUrl = "";
    /**
     * Mirrors whether currentMovie is in favouriteStore; refreshed whenever the star icon is
     * redrawn.
     */
    public boolean inFavourites = false;
    public int retryCount = 0;
    /**
     * historyMode and favouritesMode pick which adapter, favouriteAdapter or categoryAdapter,
     * toggleFavourite, closeDetailPanel and showMovieInfo work on.
     */
    public boolean historyMode = false;
    /**
     * The last query with each space replaced by %20; other characters are left as typed.
     */
    public String encodedSearchText = "";
    public long searchTime = 0L;
    /**
     * Favourite movies for this profile, reloaded from favouriteStore in onCreate and by
     * refreshFavourites while favouritesMode is on.
     */
    public Vector<Movie> favouriteMovies = new Vector<>();
    public Vector favouriteIds = new Vector<>();
    public int pageIndex = 0;
    public boolean firstPageLoaded = false;
    public boolean detailsLoaded = false;
    public boolean favouritesMode = false;
    public int loadedCount = 0;
    /**
     * Set in onCreate to "2000" when the resource-derived string equals
     * CategoryRegistry.registryKey, otherwise "9000"; it stays null if the view setup before that
     * comparison throws.
     */
    public String serverMode = null;
    public String searchCursor = null;
    public int categoryIndex = 0;
    /**
     * Set to true just before an adapter is given a position through e, in toggleFavourite and
     * closeDetailPanel.
     */
    public boolean isLoadingMore = false;
    public int trailerIndex = 0;
    /**
     * FIFO of pending page loads; the head stays in the list while its task runs and is removed
     * only in onCategoryLoaded.
     */
    public final ArrayList loadQueue = new ArrayList<>();
    public boolean canLoadMore = true;
    /**
     * encryptedKey and keySeed are fixed in the constructor and only used together in onCreate to
     * derive decodeKey.
     */
    public final String encryptedKey;
    public final String keySeed;
    public final MoviesGridRunnable menuRunnable;
    public final MoviesGridRunnable focusRunnable;
    /**
     * Posted by loadDetails 500 ms later when the movie has no TMDB id and details are not loaded
     * yet.
     */
    public final MoviesGridRunnable detailRetryRunnable;
    /**
     * trailerHandler and trailerRunnable form the trailer timer: onActivityResult posts it 4 s
     * after returning from the player, and closeDetailPanel and launchPlayer remove it.
     */
    public final Handler trailerHandler;
    public final MoviesGridRunnable trailerRunnable;
    public final MoviesGridRunnable searchRunnable;
    /**
     * Starts empty and is overwritten by reportDevice with the first device id; it keeps its old
     * value if that lookup throws.
     */
    public String activeMac;
    /** Set while a locked category must still ask for the PIN. */
    public boolean pinCheckEnabled = true;
    public int columnCount = 6;
    /** Stays set while every item of the newly added pages is recent, so more pages may follow. */
    public boolean allRecent = true;
    public boolean backdropLoaded;
    public int focusIndex;
    public boolean isContentShown;
    public boolean isAllCategory;
    public boolean isDetailHidden;
    public boolean listHasFocus;
    public boolean searchHasFocus;
    public boolean isFirstPage;
    /**
     * Created in onCreate as a TrailerPlayer bound to this activity.
     */
    public VideoPlayer player;
    public int itemCount;

    static {
        // Set once when the class loads; nothing in this class changes it later.
        INITIAL_MODE = 0;
    }

    /**
     * Static entry point that lets helper classes holding the activity start fadeOutDetails.
     */
    public static void fadeOut(MoviesGridActivity activity) {
        activity.fadeOutDetails();
    }

    /**
     * Returns true only when the object is non-null, has the key and its value is not JSON null;
     * for {"a":null} the result for "a" is false.
     */
    public static boolean hasJsonKey(MoviesGridActivity activity, JSONObject object, String key) {
        return object != null && object.has(key) && !object.isNull(key);
    }

    /**
     * Movies that need resolving get a new MovieStreamTask on a plain thread, which receives the
     * mode; all others go straight to launchPlayer with their own URL, where the mode decides
     * between resume and play from start.
     */
    public static void startPlayback(MoviesGridActivity activity, String mode) {
        try {
            Movie movie = activity.currentMovie;
            if (movie != null) {
                if (movie.needsResolve()) {
                    MovieStreamTask task = activity.streamTask;
                    if (task != null) {
                        // The earlier task is cancelled before the field is overwritten, so only
                        // the newest resolve request remains referenced by streamTask.
                        task.cancel();
                    }
                    Movie current;
                    activity.streamTask = new MovieStreamTask(activity, activity, (current = activity.currentMovie).url, current, mode, 4);
                    new Thread(activity.streamTask).start();
                } else {
                    Channel3 item = activity.currentMovie;
                    int id = item.id;
                    activity.launchPlayer(item.url, item.description, item.logo, item.name, mode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In favourites mode the selected movie is removed and the grid adapter rebuilt; in other
     * modes membership is toggled unless the category is censored. Afterwards, if the detail panel
     * is open, the star icon and toast follow the store's final state.
     */
    public static void toggleFavourite(MoviesGridActivity activity) {
        try {
            BaseGridView grid = activity.movieGrid;
            if (grid != null) {
                Movie movie = activity.currentMovie;
                if (movie != null) {
                    MovieCategory category = activity.currentCategory;
                    boolean favourites = activity.favouritesMode;
                    try {
                        if (favourites) {
                            if (activity.favouriteStore != null) {
                                if (grid.getSelectedPosition() != -1) {
                                    activity.movieGrid.getSelectedPosition();
                                }
                                activity.favouriteStore.removeFavourite(movie, AppConstants.PROFILE_KEY);
                                // The favourites list is reloaded from the store before the new
                                // adapter is built, so the adapter is created after the removal.
                                activity.refreshFavourites();
                                PosterGridAdapter adapter = activity.favouriteAdapter = new PosterGridAdapter(activity, false, 0);
                                activity.movieGrid.setAdapter(adapter);
                                activity.favouriteAdapter.d();
                                activity.movieGrid.invalidate();
                                if (!activity.favouriteMovies.isEmpty()) {
                                    activity.movieGrid.setSelectedPosition(activity.lastPosition);
                                    activity.movieGrid.requestFocus();
                                }
                                if (!activity.favouriteMovies.isEmpty()) {
                                    // Picks the scroll alignment for the restored selection: with
                                    // no selection it depends on isSmallLayout alone; otherwise 0
                                    // is used in the first row, in the trailing partial row, when
                                    // the count is a multiple of six, or on small layouts, and 255
                                    // elsewhere. With 14 favourites, 14 % 6 is 2, so position 13
                                    // gives 14 - 13 + 1 = 2 and alignment 0, while position 8
                                    // gives 7 and alignment 255.
                                    if (activity.movieGrid.getSelectedPosition() + 1 == 0 ? activity.isSmallLayout
                                            : activity.movieGrid.getSelectedPosition() <= 5 || activity.favouriteMovies.size()
                                            - activity.movieGrid.getSelectedPosition() + 1 <= activity.favouriteMovies.size() % 6
                                            || activity.favouriteMovies.size() % 6 == 0 || activity.isSmallLayout) {
                                        BaseGridView selected = activity.movieGrid;
                                        selected.setSelectedPosition(selected.getSelectedPosition(), 0);
                                    } else {
                                        BaseGridView selected = activity.movieGrid;
                                        selected.setSelectedPosition(selected.getSelectedPosition(), 255);
                                    }
                                }
                                // Once the last favourite is gone and the detail panel is not
                                // showing, the grid is swapped for the empty-favourites layout,
                                // the count resets to 0/0 and the category list takes focus.
                                if (activity.favouriteMovies.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                                    a.c(activity).d(activity).n(R.drawable.try_back).g().z(activity.backImage);
                                    activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                                    activity.mainLayout.setVisibility(View.GONE);
                                    activity.showCategoryMenu();
                                    activity.countText.setText("0/0");
                                }
                                Toast.makeText(activity.getBaseContext(),
                                        activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Censored categories only get a toast; neither adding nor removing
                            // happens.
                            if (category != null && category.censored == 1) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            FavouritesManager store = activity.favouriteStore;
                            if (store != null) {
                                String message;
                                if (store.isFavourite(movie.id, AppConstants.PROFILE_KEY)) {
                                    activity.favouriteStore.removeFavourite(movie, AppConstants.PROFILE_KEY);
                                    message = activity.getResources().getString(R.string.removed_from_favourites);
                                } else {
                                    activity.favouriteStore.addFavourite(movie, AppConstants.PROFILE_KEY);
                                    message = activity.getResources().getString(R.string.added_to_favourites);
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                                activity.refreshFavourites();
                                BaseGridView selectedGrid;
                                BaseRecyclerAdapter adapter;
                                // In history mode the history adapter, held in favouriteAdapter,
                                // is given the selected position; otherwise the category adapter
                                // is, and only when something is selected.
                                if (activity.historyMode && activity.favouriteAdapter != null && (selectedGrid = activity.movieGrid) != null
                                        && selectedGrid.getSelectedPosition() != -1) {
                                    activity.isLoadingMore = true;
                                    adapter = activity.favouriteAdapter;
                                    adapter.e(activity.movieGrid.getSelectedPosition());
                                } else if (activity.categoryAdapter != null) {
                                    BaseGridView currentGrid = activity.movieGrid;
                                    if (currentGrid != null && currentGrid.getSelectedPosition() != -1) {
                                        activity.isLoadingMore = true;
                                        adapter = activity.categoryAdapter;
                                        adapter.e(activity.movieGrid.getSelectedPosition());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs after either branch: the toast and star drawable follow the store's state, and
            // the drawable also depends on whether the star currently has focus, giving four
            // possible icons.
            if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                f22 manager;
                Integer drawable;
                if (activity.favouriteStore.isFavourite(activity.currentMovie.id, AppConstants.PROFILE_KEY)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.added_to_favourites), Toast.LENGTH_LONG).show();
                    activity.inFavourites = true;
                    if (activity.starButton.hasFocus()) {
                        manager = a.c(activity).d(activity);
                        drawable = R.drawable.focus_added_my_collection;
                    } else {
                        manager = a.c(activity).d(activity);
                        drawable = R.drawable.added_to_my_collection_non_focus;
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                    activity.inFavourites = false;
                    if (activity.starButton.hasFocus()) {
                        manager = a.c(activity).d(activity);
                        drawable = R.drawable.focus_my_collection;
                    } else {
                        manager = a.c(activity).d(activity);
                        drawable = R.drawable.unfocus_my_collection_empty;
                    }
                }
                manager.n(drawable).z(activity.starButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen dialog with a transparent background listing options for the current movie;
     * every button gets a HistoryDialogClickListener with its own code, 0 for the favourite
     * toggle, 1 for info, 2 and 3 for the two clear buttons.
     */
    public static void showLongPressOptions(MoviesGridActivity activity) {
        Dialog dialog;
        View view;
        try {
            dialog = new Dialog(activity);
            if (AppConstants.isTv) {
                view = activity.getLayoutInflater().inflate(R.layout.f2_longpress_options_layout_tv1, null);
            } else {
                view = activity.getLayoutInflater().inflate(R.layout.f2_longpress_options_layout1, null);
            }
            // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar; it must be
            // requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            try {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                dialog.getWindow().setLayout(widthPixels, heightPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Each button is wired in its own try, so a missing view only drops that one button.
        try {
            Button button = (Button) view.findViewById(R.id.add_my_coll_button);
            // The label is chosen from the favourites store at the moment the dialog opens.
            button.setText(activity.favouriteStore.isFavourite(activity.currentMovie.id, AppConstants.PROFILE_KEY)
                    ? activity.getResources().getString(R.string.remove_fav)
                    : activity.getResources().getString(R.string.add_fav));
            button.setOnClickListener(new HistoryDialogClickListener(activity, dialog, 0));
        } catch (Exception e) {}
        try {
            ((Button) view.findViewById(R.id.info_button)).setOnClickListener(new HistoryDialogClickListener(activity, dialog, 1));
        } catch (Exception e) {}
        try {
            View clearButton = (Button) view.findViewById(R.id.clear_his_button);
            View clearAllButton = (Button) view.findViewById(R.id.clear_all_his_button);
            clearButton.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
            // The clear buttons start hidden and are shown only in history mode, yet they get
            // listeners in every mode.
            if (activity.historyMode) {
                clearButton.setVisibility(View.VISIBLE);
                clearAllButton.setVisibility(View.VISIBLE);
            }
            clearButton.setOnClickListener(new HistoryDialogClickListener(activity, dialog, 2));
            clearAllButton.setOnClickListener(new HistoryDialogClickListener(activity, dialog, 3));
        } catch (Exception e) {}
    }

    /**
     * Items with episodes open one of two detail activities, chosen by a stored flag that defaults
     * to true; items with seasons open MoviesSkyDetailActivity; all others show the inline detail
     * panel. If inspecting the movie throws, it falls through to the inline panel.
     */
    public static void openSelectedItem(MoviesGridActivity activity) {
        try {
            if (!activity.locked && !activity.menuAnimating) {
                try {
                    Movie movie = activity.currentMovie;
                    if (movie != null) {
                        Intent intent;
                        if (movie.episodeCount > 0) {
                            intent = activity.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE)
                                    .getBoolean("ADVANCE_PURE_STALKER_MODE", true)
                                    ? new Intent(activity, Vivaiop64New.class)
                                    : new Intent(activity, MoviesNewVivaDetailActivity.class);
                            activity.startActivity(intent);
                            return;
                        }
                        ArrayList seasons = movie.seasons;
                        if (seasons != null && seasons.size() > 0) {
                            intent = new Intent(activity, MoviesSkyDetailActivity.class);
                            activity.startActivity(intent);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // showDetailPanel puts focus on play first; updateResumeUi may then move it to the
                // resume button, and only after that are the star icon and details loaded.
                activity.showDetailPanel();
                activity.updateResumeUi(false);
                activity.updateFavouriteButton();
                activity.loadDetails();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds categoryNames from the server list and the saved order in GroupPrefsStore. With no
     * saved order the server order is stored as is; otherwise saved names the server no longer
     * sends are dropped unless hidden, new names are inserted at their server position, and adult
     * names go last. Hidden names for this profile are then removed from display, and three fixed
     * labels are put in front.
     */
    public static void loadCategories(MoviesGridActivity activity) {
        GroupPrefsStore store;
        Vector savedIds;
        Vector hiddenList;
        boolean empty;
        try {
            CategoryStore categoryStore = new CategoryStore(activity, 0);
            store = new GroupPrefsStore(activity, 4);
            savedIds = store.getEntries(AppConstants.PROFILE_KEY);
            hiddenList = categoryStore.getList("movietable");
            empty = savedIds.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vector loaded = activity.loadedCategories;
        Vector names = activity.categoryNames;
        // First-run branch: the server order is saved verbatim, with no hidden filtering and no
        // moving of adult names.
        if (empty) {
            try {
                names.clear();
                store.clear(AppConstants.PROFILE_KEY);
                store.addEntries(loaded, AppConstants.PROFILE_KEY);
                names.addAll(loaded);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            Vector adult = activity.adultCategories;
            try {
                adult.clear();
                names.clear();
                // drop saved categories that no longer exist and are not hidden
                for (String name : (Vector<String>) savedIds) {
                    if (!loaded.contains(name) && !hiddenList.contains(AppConstants.PROFILE_KEY + name)) {
                        store.remove(name, AppConstants.PROFILE_KEY);
                    }
                }
                // The saved list is re-read after the removals, and the store is then cleared so
                // it can be rewritten in the merged order.
                savedIds.clear();
                savedIds.addAll(store.getEntries(AppConstants.PROFILE_KEY));
                store.clear(AppConstants.PROFILE_KEY);
                for (int i = 0; i < loaded.size(); i++) {
                    String name = (String) loaded.get(i);
                    if (!savedIds.contains(name)) {
                        if (activity.isAdultContent(name)) {
                            adult.add(name);
                        } else {
                            try {
                                // A new name goes in at its server index; with saved [B, A] and
                                // server [A, B, C], C lands at index 2 giving [B, A, C]. If the
                                // index is past the end, add throws and the name is appended
                                // instead.
                                savedIds.add(i, name);
                            } catch (Exception e) {
                                savedIds.add(name);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // adult categories go last
                store.addEntries(savedIds, AppConstants.PROFILE_KEY);
                store.addEntries(adult, AppConstants.PROFILE_KEY);
                // Names are read back from the store, so the display order is exactly the stored
                // order.
                names.addAll(store.getEntries(AppConstants.PROFILE_KEY));
                try {
                    // Hidden entries are stored as PROFILE_KEY followed by the name; only entries
                    // with this profile's prefix are stripped, after removing that prefix.
                    for (String entry : (Vector<String>) hiddenList) {
                        if (entry.startsWith(AppConstants.PROFILE_KEY)) {
                            names.remove(entry.substring(AppConstants.PROFILE_KEY.length()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // Fixed labels at positions 0 to 2; they are added after the store is written, so they
            // never enter the saved order.
            names.add(0, activity.getResources().getString(R.string.Newly_Added_String));
            names.add(1, activity.getResources().getString(R.string.my_collection));
            names.add(2, activity.getResources().getString(R.string.history));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static forwarders like this one and the two below let helper classes call the instance
     * methods.
     */
    public static void requestMovieInfo(MoviesGridActivity activity, String baseUrl, String title) {
        activity.fetchMovieInfo(baseUrl, title);
    }

    public static void reloadDetails(MoviesGridActivity activity) {
        activity.showMovieInfo(false);
    }

    public static void loadBackdrop(MoviesGridActivity activity) {
        activity.showBackgroundImage();
    }

    /**
     * Runs the same closing steps as the end of showMovieInfo: clears pendingItems, marks details
     * loaded, reveals the info text if the info overlay is open, hides the five loading
     * placeholders and posts a DetailRefreshRunnable after 100 ms.
     */
    public static void resetDetails(MoviesGridActivity activity) {
        try {
            activity.pendingItems.clear();
            activity.detailsLoaded = true;
            if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                activity.interacted = true;
                activity.showInfoText();
            }
            activity.fadingOut = false;
            activity.placeholder1.setVisibility(View.GONE);
            activity.placeholder2.setVisibility(View.GONE);
            activity.placeholder3.setVisibility(View.GONE);
            activity.placeholder4.setVisibility(View.GONE);
            activity.placeholder5.setVisibility(View.GONE);
            new Handler().postDelayed(new DetailRefreshRunnable(activity), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the three media lists, then takes the movie's TMDB id when it has one. Without one,
     * it retries through detailRetryRunnable after 500 ms until detailsLoaded is set, and after
     * that it calls fetchTmdbDetails with whatever tmdbId was last stored.
     */
    public final void loadDetails() {
        try {
            creditItems.clear();
            imageItems.clear();
            videoItems.clear();
            String.valueOf(currentMovie.id);
            String movieTmdbId = currentMovie.tmdbId;
            if (movieTmdbId != null && !movieTmdbId.equals("")) {
                tmdbId = currentMovie.tmdbId;
            } else if (!detailsLoaded) {
                new Handler().postDelayed(detailRetryRunnable, 500L);
                return;
            }
            fetchTmdbDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportDevice(boolean normal) {
        try {
            // only reports on the fourth day of the week
            if (Calendar.getInstance().get(7) == 4) {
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
                // deviceInfo takes the form prefix_SDK_fclass26_model_key; on SDK 30 it reads
                // DEVICE_PREFIX, then 30, then fclass26, then Build.MODEL, then the registry key,
                // joined by underscores.
                StringBuilder builder = new StringBuilder().append(AppConstants.DEVICE_PREFIX).append("_")
                        .append(Build.VERSION.SDK_INT).append("_fclass26_").append(Build.MODEL).append("_");
                String registryKey = "";
                try {
                    registryKey = CategoryRegistry.registryKey;
                } catch (Exception e) {}
                deviceInfo = builder.append(registryKey).toString();
                try {
                    String[] ids = AacConfigParser.getDeviceIds(this);
                    activeMac = ids.length > 1 ? ids[0] : ids[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Payload fields: active device id, the device string, the normal flag passed in,
                // and three MAC fields.
                JSONObject object = new JSONObject();
                object.put("active_macid", activeMac);
                object.put("device_info", deviceInfo);
                object.put("isNormal", normal);
                try {
                    String[] macs = AppUtils.getMacAddresses(this);
                    // All three MAC fields get the same value: the first MAC with its first eight
                    // characters dropped, upper-cased.
                    object.put("macid", "" + macs[0].toString().substring(8).toUpperCase());
                    object.put("macid2", "" + macs[0].toString().substring(8).toUpperCase());
                    object.put("macid3", "" + macs[0].toString().substring(8).toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The JSON text is XORed with encodeKey through encode before being stored as the
                // "appdata" parameter.
                String data = encode(object.toString());
                (requestParams = new HashMap<>()).clear();
                requestParams.put("appdata", data);
                sendDeviceReport(prefix + "apihost" + suffix
                        + Encoder.decode("",
                        "".getBytes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the device report to the given URL with a time-stamped token: encodeKey, the current
     * time in milliseconds and macAddress are concatenated, encrypted with CipherUtils and
     * Base64-encoded with flags 10 (URL_SAFE plus NO_WRAP). If encryption throws, an empty token
     * is sent.
     */
    public final void sendDeviceReport(String url) {
        try {
            long timeInMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String token;
            try {
                token = Base64.encodeToString(CipherUtils.encrypt(encodeKey + timeInMillis + macAddress, CipherUtils.getKey()).getBytes(), 10);
            } catch (Exception e) {
                e.printStackTrace();
                token = "";
            }
            k22 queue = np1.s(this);
            // The same timestamp goes both into the request and into the token text, so both carry
            // one time value.
            wf2 request = new ConfigRequest(this, 1, url, new MovieResponseHandler(this, 7), new MovieResponseHandler(this, 8), timeInMillis, token, 12);
            request.y = new cd(10000, 1);
            request.w = false;
            queue.a(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring test, so "Adult Movies", "XXX Gold" and "Kids 18+" all match; a
     * null name throws inside the try and gives false.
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

    /**
     * Starts the head of loadQueue only when nothing is loading, after stopping any previous task.
     * The queue only moves on when onCategoryLoaded removes the head and clears loading.
     */
    public final void processLoadQueue() {
        ArrayList queue = this.loadQueue;
        if (!queue.isEmpty() && !loading) {
            DownloadItem request = (DownloadItem) queue.get(0);
            loading = true;
            MediaLoadTask task = this.loadTask;
            if (task != null) {
                task.requestStop();
            }
            // A request with mode 0 and page 1 empties the grid first, and the adapter is set to
            // null so onCategoryLoaded builds a new one.
            if (request.mode == 0 && request.page == 1) {
                movieGrid.setAdapter(null);
                movieGrid.invalidate();
                categoryAdapter = null;
            }
            (this.loadTask = new MediaLoadTask(this, this, (ImageSource) request.category, request.mode, request.page, 3)).execute(new String[0]);
        }
    }

    /**
     * Adds a request unless an equal DownloadItem is already queued, then tries to start the
     * queue; duplicates are only logged, and if a load is running the call changes nothing.
     */
    public final void enqueueLoad(CategoryPage category, int start, int mode) {
        DownloadItem request = new DownloadItem(category, start, mode);
        ArrayList queue = this.loadQueue;
        Iterator iterator = queue.iterator();
        boolean found;
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            if (((DownloadItem) iterator.next()).equals(request)) {
                DebugLog.log("found same download item ", start, " ", mode, "downloads");
                found = true;
                break;
            }
        }
        if (!found) {
            queue.add(request);
        }
        processLoadQueue();
    }

    /** Keeps pageIndex at the last page held by the category just loaded. */
    public final void updateSearchPageNumber(CategoryPage page) {
        try {
            if (page != null && page.pageSize > 0) {
                // Integer division gives the zero-based page of the last item: 45 items with
                // pageSize 20 give 44 / 20 = 2; an empty list gives -1 / 20 = 0, which max keeps
                // at 0.
                pageIndex = Math.max(0, (page.items.size() - 1) / page.pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one TMDB record with credits, images and videos appended; for mediaType "movie", id
     * 603 and country "de" the path ends in movie/603 and the video languages are en,de. Nothing
     * is sent when tmdbId is null or empty.
     */
    public final void fetchTmdbDetails() {
        try {
            String id = tmdbId;
            if (id != null && !id.isEmpty()) {
                String url = AppConfig.tmdbUrl + mediaType + "/" + tmdbId + "?api_key=" + AppConstants.TMDB_API_KEY
                        + "&append_to_response=credits,images,videos&include_video_language=en," + countryCode;
                if (requestQueue == null) {
                    requestQueue = np1.s(this);
                }
                // Success and error go to MovieResponseHandler instances built with codes 3 and 4.
                wf2 request = new ApiRequest(0, url, new MovieResponseHandler(this, 3), new MovieResponseHandler(this, 4));
                request.y = new cd(6000, 1);
                request.w = false;
                requestQueue.a(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the cached detail strings and fills name, rating and genre straight from
     * currentMovie, so the panel shows something before the network answers. Movies in adult
     * categories skip the request and go to showMovieInfo(true); others query baseUrl with the
     * TMDB id, country, year and URL-encoded title.
     */
    public final void fetchMovieInfo(String baseUrl, String title) {
        String year = "";
        try {
            mediaType = "movie";
            description = "";
            tagline = "";
            releaseDate = "";
            runtime = "";
            backdropUrl = "";
            trailerKey = "";
            try {
                detailTagline.setVisibility(View.INVISIBLE);
                detailLogo.setVisibility(View.GONE);
                try {
                    // A null name leaves the previous movie's name on screen.
                    if (currentMovie.name != null) {
                        detailName.setVisibility(View.VISIBLE);
                        detailName.setText(currentMovie.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String rating = currentMovie.rating;
                    if (rating != null && !rating.equalsIgnoreCase("")) {
                        detailImdb.setText(currentMovie.rating);
                    } else {
                        detailImdb.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!currentMovie.genre.equalsIgnoreCase("")) {
                        String genre = currentMovie.genre;
                        if (genre != null) {
                            detailGenre.setText(genre);
                        } else {
                            detailGenre.setText(getResources().getString(R.string.no_information));
                        }
                    } else {
                        detailGenre.setText(getResources().getString(R.string.no_information));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String categoryName = currentMovie.categoryName;
            if (categoryName != null && isAdultContent(categoryName)) {
                showMovieInfo(true);
                return;
            }
            String url;
            try {
                // A release date of "No Information" leaves year empty; any other value is sent as
                // is.
                if (!currentMovie.releaseDate.equals("No Information")) {
                    year = currentMovie.releaseDate;
                }
                // The StandardCharsets overload name is used first and the plain "UTF-8" name is
                // the fallback; if reading the movie fields throws, the URL is just baseUrl plus
                // the raw title.
                try {
                    url = baseUrl + currentMovie.tmdbId + "&iso_code=" + countryCode + "&year=" + year + ""
                            + URLEncoder.encode(title, StandardCharsets.UTF_8.toString());
                } catch (Exception e) {
                    url = baseUrl + currentMovie.tmdbId + "&iso_code=" + countryCode + "&year=" + year + "" + URLEncoder.encode(title, "UTF-8");
                }
            } catch (Exception e) {
                url = baseUrl + title;
                e.printStackTrace();
            }
            if (requestQueue == null) {
                requestQueue = np1.s(this);
            }
            // ResponseHandler3 receives the title with code 22 for success, and
            // MovieResponseHandler code 0 handles errors.
            wf2 request = new CategoriesRequest(this, 0, url, new ResponseHandler3(this, title, 22), new MovieResponseHandler(this, 0), 10);
            request.y = new cd(5000, 0);
            request.w = false;
            requestQueue.a(request);
        } catch (Exception e) {
            // If building or sending the request fails, the panel is filled from the movie's own
            // fields instead.
            e.printStackTrace();
            showMovieInfo(false);
        }
    }

    /**
     * A country code already in preferences is used without any network call; otherwise a geo
     * lookup is sent with macParam, and MoviesGridRunnable code 1 is posted 2.5 s later.
     */
    public final void loadCountryCode() {
        try {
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
                requestQueue = np1.s(this);
            }
            wf2 request = new ApiRequest(0, "https://geo.api.example/mdb/api/ip-info?mac=" + macParam, new MovieResponseHandler(this, 1),
                    new MovieResponseHandler(this, 2));
            request.y = new cd(8000, 1);
            request.w = false;
            requestQueue.a(request);
            new Handler().postDelayed(new MoviesGridRunnable(this, 1), 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns focus to the category list: search is disabled, inContent cleared, the indicator
     * slides up 40 px over 500 ms and the full layout back to x = 0 over 360 ms.
     * PanelAnimationListener instances handle the animation ends.
     */
    public final void showCategoryMenu() {
        try {
            menuAnimating = true;
            searchEdit.setEnabled(false);
            inContent = false;
            categoryList.setVisibility(View.VISIBLE);
            categoryList.setEnabled(true);
            categoryList.requestFocus();
            longPressIndicator.animate().translationY(-40.0F).setDuration(500L).setListener(new PanelAnimationListener(this, 0));
            fullLayout.animate().translationX(0.0F).setDuration(360L).setListener(new PanelAnimationListener(this, 1));
        } catch (Exception e) {
            menuAnimating = false;
            e.printStackTrace();
        }
    }

    /**
     * Hides the overlay menu and brand image, makes search unfocusable so it cannot take focus
     * from the grid, and posts MoviesGridRunnable code 2 after 400 ms.
     */
    public final void hideMainMenu() {
        try {
            View view = searchEdit;
            if (view != null) {
                view.setFocusable(false);
                searchEdit.setEnabled(false);
            }
            interacted = true;
            Log.d("ClassicNewMovSec", "hideMainMenuPlease: called...");
            mainMenuLayout.setVisibility(View.GONE);
            brandImage.setVisibility(View.GONE);
            new Handler().postDelayed(new MoviesGridRunnable(this, 2), 400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the grid for the detail panel and marks the content as focused; play gets focus, and
     * the right/left links are set so play and star lead to each other.
     */
    public final void showDetailPanel() {
        try {
            searchEdit.setFocusable(false);
            searchEdit.setEnabled(false);
            searchEdit.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            movieGrid.setVisibility(View.GONE);
            movieGrid.setEnabled(false);
            gridContainer.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            detailVisible = true;
            inContent = true;
            backImage.setVisibility(View.VISIBLE);
            backImageForeground.setVisibility(View.GONE);
            shadowImage.setVisibility(View.GONE);
            longPressIndicator.setVisibility(View.GONE);
            // In favourites mode the opened movie's id is kept in favouriteId.
            if (favouritesMode) {
                favouriteId = currentMovie.id;
            }
            playButton.requestFocus();
            playButton.setNextFocusRightId(R.id.starButton_IV);
            starButton.setNextFocusLeftId(R.id.playButtonIV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets inFavourites and the unfocused star icon from the store, since focus is on play or
     * resume when this runs.
     */
    public final void updateFavouriteButton() {
        try {
            FavouritesManager store = favouriteStore;
            if (store != null) {
                y12 request;
                if (store.isFavourite(currentMovie.id, AppConstants.PROFILE_KEY)) {
                    inFavourites = true;
                    request = a.c(this).d(this).n(R.drawable.added_to_my_collection_non_focus);
                } else {
                    inFavourites = false;
                    request = a.c(this).d(this).n(R.drawable.unfocus_my_collection_empty);
                }
                request.z(starButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the resume row when the progress store has an entry under the movie's name, otherwise
     * hides it and focuses play. The focus chain becomes play, resume, trailer, star when
     * returning from the player with a trailer shown, and play, resume, star otherwise.
     */
    public final void updateResumeUi(boolean fromPlayer) {
        try {
            if (watchProgressStore.keys().contains(currentMovie.name)) {
                resumeButton.setVisibility(View.VISIBLE);
                resumeProgress.setVisibility(View.VISIBLE);
                resumeText.setVisibility(View.VISIBLE);
                resumePercentText.setVisibility(View.VISIBLE);
                resumeIcon.setVisibility(View.VISIBLE);
                long position = Long.parseLong(watchProgressStore.getPosition(currentMovie.name));
                long duration = Long.parseLong(watchProgressStore.getDuration(currentMovie.name));
                // Position and duration are parsed as long milliseconds; unparsable text throws
                // and is caught, leaving the resume row visible but not updated.
                int percent = ProgressCalculator.percent(position, duration);
                resumeProgress.setProgress(percent);
                // Remaining minutes: with duration 6,000,000 ms and 30 %, 6,000,000 / 100 * 30 =
                // 1,800,000, leaving 4,200,000 ms, which is 70 minutes. Dividing by 100 first
                // truncates, so 6,000,050 is treated as 6,000,000.
                long minutesLeft = (duration - duration / 100L * percent) / 1000L / 60L;
                if (minutesLeft < 60L) {
                    resumePercentText.setText(percent + "% " + getResources().getString(R.string.watched)
                            + ", " + minutesLeft + ""
                            + getResources().getString(R.string.Left_string));
                } else {
                    // 70 minutes splits into 1 hour and 10 minutes.
                    int minutes = (int) (minutesLeft % 60L);
                    int hours = (int) (minutesLeft / 60L);
                    resumePercentText.setText(percent + "% " + getResources().getString(R.string.watched)
                            + ", " + hours + "" + minutes + ""
                            + getResources().getString(R.string.Left_string));
                }
                if (fromPlayer) {
                    if (trailerLayout.getVisibility() == View.VISIBLE) {
                        playButton.setNextFocusRightId(R.id.resume_ButtonRL);
                        resumeButton.setNextFocusRightId(R.id.trailer_ButtonTV);
                        resumeButton.setNextFocusLeftId(R.id.playButtonIV);
                        trailerButton.setNextFocusRightId(R.id.starButton_IV);
                        trailerButton.setNextFocusLeftId(R.id.resume_ButtonRL);
                        this.starButton.setNextFocusLeftId(R.id.trailer_ButtonTV);
                    } else {
                        playButton.setNextFocusRightId(R.id.resume_ButtonRL);
                        resumeButton.setNextFocusRightId(R.id.starButton_IV);
                        resumeButton.setNextFocusLeftId(R.id.playButtonIV);
                        this.starButton.setNextFocusLeftId(R.id.resume_ButtonRL);
                    }
                } else {
                    playButton.setNextFocusRightId(R.id.resume_ButtonRL);
                    resumeButton.setNextFocusRightId(R.id.starButton_IV);
                    resumeButton.setNextFocusLeftId(R.id.playButtonIV);
                    this.starButton.setNextFocusLeftId(R.id.resume_ButtonRL);
                }
                resumeButton.requestFocus();
            } else {
                resumeButton.setVisibility(View.GONE);
                playButton.requestFocus();
                resumeProgress.setVisibility(View.GONE);
                resumeText.setVisibility(View.GONE);
                resumePercentText.setVisibility(View.GONE);
                resumeIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the detail panel: cancels the trailer timer, restores the play-star focus links and
     * backdrop layers, clears the cast adapter and hides the cast row. An emptied favourites list
     * goes to its empty layout and the category menu; otherwise the grid comes back with
     * lastPosition selected.
     */
    public final void closeDetailPanel() {
        try {
            trailerState = 0;
            trailerHandler.removeCallbacks(trailerRunnable);
            trailerLayout.setVisibility(View.GONE);
            playButton.setNextFocusRightId(R.id.starButton_IV);
            this.starButton.setNextFocusLeftId(R.id.playButtonIV);
            countText.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.GONE);
            backImageForeground.setVisibility(View.VISIBLE);
            shadowImage.setVisibility(View.VISIBLE);
            interacted = true;
            BaseRecyclerAdapter cast = this.detailAdapter;
            if (cast != null) {
                cast.d();
            }
            castLayout.setVisibility(View.GONE);
            if (favouritesMode && favouriteMovies.isEmpty()) {
                favouriteMovies.clear();
                movieGrid.setAdapter(null);
                movieGrid.invalidate();
                noFavouritesLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                gridContainer.setVisibility(View.VISIBLE);
                movieGrid.setVisibility(View.VISIBLE);
                movieGrid.setEnabled(true);
                movieGrid.setSelectedPosition(lastPosition);
                movieGrid.requestFocus();
                showCategoryMenu();
            } else {
                // Favourites get a new adapter, since the list may have changed while the panel
                // was open; other modes only give lastPosition to the existing adapter.
                if (favouritesMode) {
                    PosterGridAdapter adapter = favouriteAdapter = new PosterGridAdapter(this, false, 0);
                    movieGrid.setAdapter(adapter);
                    favouriteAdapter.d();
                } else {
                    BaseRecyclerAdapter adapter;
                    if (historyMode) {
                        this.isLoadingMore = true;
                        adapter = favouriteAdapter;
                    } else {
                        this.isLoadingMore = true;
                        adapter = categoryAdapter;
                    }
                    adapter.e(lastPosition);
                }
                gridContainer.setVisibility(View.VISIBLE);
                movieGrid.setVisibility(View.VISIBLE);
                movieGrid.setEnabled(true);
                int index = this.categoryIndex;
                // items in the last row of the six-column grid
                int lastRowSize = 6;
                // Indexes 1 and 2, the collection and history, count items through
                // favouriteAdapter, while every other index uses categoryAdapter.
                if (index != 0 && index <= 2) {
                    int remainder = favouriteAdapter.a() % 6;
                    if (remainder != 0) {
                        lastRowSize = remainder;
                    }
                    // With 20 items, 20 % 6 = 2 items sit in the last row: position 19 gives 20 -
                    // 1 - 19 = 0 < 2 and alignment 0; position 10 gives 9, is above 5 and gets 255
                    // unless the layout is small; position 3 is selected plainly. With 18 items
                    // all of 12 to 17 count as the last row.
                    if (lastPosition <= favouriteAdapter.a() && favouriteAdapter.a() - 1 - lastPosition < lastRowSize) {
                        movieGrid.setSelectedPosition(lastPosition, 0);
                    } else if (lastPosition > 5 && !isSmallLayout) {
                        movieGrid.setSelectedPosition(lastPosition, 255);
                    } else {
                        movieGrid.setSelectedPosition(lastPosition);
                    }
                } else {
                    int remainder = categoryAdapter.a() % 6;
                    if (remainder != 0) {
                        lastRowSize = remainder;
                    }
                    if (lastPosition <= categoryAdapter.a() && categoryAdapter.a() - 1 - lastPosition < lastRowSize) {
                        movieGrid.setSelectedPosition(lastPosition, 0);
                    } else if (lastPosition > 5 && !isSmallLayout) {
                        movieGrid.setSelectedPosition(lastPosition, 255);
                    } else {
                        movieGrid.setSelectedPosition(lastPosition);
                    }
                }
                detailLayout.setVisibility(View.GONE);
                detailVisible = false;
                movieGrid.requestFocus();
            }
            // The search field only belongs to real categories past the three fixed entries; an
            // open keyboard dialog is dismissed when returning there.
            if (this.categoryIndex > 2) {
                searchEdit.setVisibility(View.VISIBLE);
                Dialog dialog = this.keyboardDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.keyboardDialog.dismiss();
                }
            }
            if (this.categoryIndex == 2) {
                longPressIndicator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the search field has focus. The chosen page is emptied, marked as a search
     * result and requested from page 0 with mode 1, with the grid cleared so onCategoryLoaded
     * builds a new adapter. Nothing happens if the registry has no page for that name.
     */
    public final void search(String query, boolean allCategories) {
        try {
            if (searchEdit.hasFocus()) {
                encodedSearchText = query.replaceAll(" ", "%20");
                searchCursor = null;
                CategoryPage page = CategoryRegistry.getCategory(allCategories ? "All" : panelCategory);
                if (page != null) {
                    Vector items = page.items;
                    if (items != null) {
                        items.clear();
                    }
                    page.searchResult = true;
                    categoryAdapter = null;
                    movieGrid.setAdapter(null);
                    movieGrid.invalidate();
                    Log.d("ClassicNewMovSec", "onMainSearch: " + encodedSearchText);
                    pageIndex = 0;
                    enqueueLoad(page, 0, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with each finished page. An empty non-search page shows the empty-history layout and
     * an empty search shows the no-results text; both pop the queue head and start the next load.
     * Otherwise it updates the count text, builds or extends the grid adapter, previews the first
     * item if focus is outside the content, and pops the head.
     */
    public final void onCategoryLoaded(CategoryPage page) {
        ArrayList queue = this.loadQueue;
        try {
            if (page != null) {
                try {
                    this.loadedCount = page.pageSize;
                    Vector items = page.items;
                    if (items.size() == 0 && !page.searchResult) {
                        try {
                            a.c(this).d(this).n(R.drawable.try_back).g().z(backImage);
                            noHistoryLayout.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.GONE);
                            countText.setText("0/0");
                            countText.setVisibility(View.GONE);
                            searchEdit.setVisibility(View.GONE);
                            queue.remove(0);
                            loading = false;
                            processLoadQueue();
                            firstPageLoaded = true;
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (items.size() == 0 && page.searchResult) {
                        try {
                            a.c(this).d(this).n(R.drawable.try_back).g().z(backImage);
                            noSearchText.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.GONE);
                            countText.setText("0/0");
                            countText.setVisibility(View.GONE);
                            queue.remove(0);
                            loading = false;
                            processLoadQueue();
                            firstPageLoaded = true;
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns before the head is removed, so loading stays set and no further load starts
            // after destruction.
            if (destroyed) {
                return;
            }
            int index = this.categoryIndex;
            if (index != 1 && index != 2) {
                if (countText.getVisibility() == View.GONE && detailLayout.getVisibility() == View.GONE) {
                    countText.setVisibility(View.VISIBLE);
                    searchEdit.setVisibility(View.VISIBLE);
                }
                if (mainLayout.getVisibility() == View.GONE) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
                if (noSearchText.getVisibility() == View.VISIBLE) {
                    noSearchText.setVisibility(View.GONE);
                }
            }
            try {
                // The total is used while the keyboard dialog is open and for search pages; index
                // 0 counts the loaded items; other indexes above 2 use the total. For indexes 1
                // and 2 the count is left as it was.
                Dialog dialog = this.keyboardDialog;
                if (dialog != null && dialog.isShowing()) {
                    countText.setText("0/" + page.totalCount);
                } else if (page != null && page.searchResult) {
                    countText.setText("0/" + page.totalCount);
                } else {
                    int current = this.categoryIndex;
                    if (current == 0 && showCount) {
                        if (page != null) {
                            countText.setText("0/" + page.items.size());
                        }
                    } else if (current > 2 && showCount && page != null) {
                        countText.setText("0/" + page.totalCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // With page null, as on the first load from onCreate, the page is looked up by the
                // name at categoryIndex. A new adapter is made only while the grid has no
                // children.
                if (this.categoryAdapter == null) {
                    if (page == null) {
                        page = CategoryRegistry.getCategory((String) categoryNames.get(this.categoryIndex));
                    }
                    if (page != null && movieGrid.getChildCount() == 0) {
                        MediaGridAdapter adapter = this.categoryAdapter = new MediaGridAdapter(this, this, page, 1);
                        movieGrid.setAdapter(adapter);
                        movieGrid.invalidate();
                        adapter = this.categoryAdapter;
                        int count = adapter.a();
                        // g receives the current count and that count plus the page size; if a()
                        // returns 40 and pageSize is 20, the range is 40 to 60.
                        adapter.g(count, this.categoryAdapter.a() + this.loadedCount);
                    }
                } else {
                    movieGrid.invalidate();
                    MediaGridAdapter adapter = this.categoryAdapter;
                    int count = adapter.a();
                    adapter.g(count, this.categoryAdapter.a() + this.loadedCount);
                }
                // Outside the content, the first item becomes currentMovie and its info is
                // fetched, so the preview matches the top-left poster.
                if (!inContent && page != null) {
                    Vector items = page.items;
                    if (items != null) {
                        try {
                            if (items.size() > 0 && !items.isEmpty()) {
                                Movie movie = (Movie) items.get(0);
                                currentMovie = movie;
                                if (movie != null) {
                                    interacted = true;
                                    fetchMovieInfo(AppConstants.MOVIE_INFO_URL, movie.name);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                queue.remove(0);
                loading = false;
                processLoadQueue();
                firstPageLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the trailer timer, records the movie in history when the category is uncensored and
     * the movie isn't already there, then starts the VLC or Exo player chosen in settings. The
     * result returns with request code 78, which onActivityResult handles.
     */
    public final void launchPlayer(String url, String description, String logo, String name, String mode) {
        trailerHandler.removeCallbacks(trailerRunnable);
        try {
            MovieCategory category = currentCategory;
            if (category != null && category.censored == 0) {
                FavouritesManager history = this.historyStore;
                if (history != null) {
                    Channel3 item = currentMovie;
                    if (item != null && !history.isFavourite(item.id, AppConstants.PROFILE_KEY)) {
                        this.historyStore.addFavourite(currentMovie, AppConstants.PROFILE_KEY);
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Intent intent = new Intent(this, AppUtils.vlcPlayerChosen(this)
                ? VlcNewMoviesPlayerActivity.class : ExoNewMoviesPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("description", description);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("orgName", name);
        intent.putExtra("", "");
        intent.putExtra("mIndex", movieGrid.getSelectedPosition());
        intent.putExtra("catIndex", categoryIndex);
        intent.putExtra("sFocus", "natural");
        try {
            String category = panelCategory;
            if (category != null) {
                intent.putExtra("panelCategory", category);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("isFromOldSection", false);
        // Mode "resume" sets isMovieResume and "play" sets isMovieFromStart; any other mode sets
        // both to false.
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
        startActivityForResult(intent, 78);
    }

    /**
     * Connects at most once per activity. It subscribes to a channel named after the first MAC
     * without colons, so "02:00:00:AA:BB:CC" gives update-text-on-device-020000AABBCC, and binds
     * the update and update-ended events to TextUpdateListener modes 0 and 1. onDestroy
     * disconnects it.
     */
    public final void subscribeTextUpdates() {
        if (realtimeClient != null) return;
        try {
            String mac = AppUtils.getMacAddresses(this)[0].replace(":", "");
            PushOptions options = new PushOptions();
            options.configure();
            String backgroundUrl = AppConstants.BACKGROUND_URL;
            (realtimeClient = new PushClient(options)).connect();
            PushChannel channel = realtimeClient.subscribe("update-text-on-device-" + mac);
            channel.bind("App\\Events\\TextUpdatedEvent", new TextUpdateListener(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextUpdateListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The movie list is reloaded only in favourites mode, but the id list is reloaded every time.
     */
    public final void refreshFavourites() {
        try {
            if (favouritesMode) {
                favouriteMovies.clear();
                favouriteMovies.addAll(favouriteStore.getAll(AppConstants.PROFILE_KEY));
            }
            favouriteIds.clear();
            favouriteIds.addAll(favouriteStore.getIds(AppConstants.PROFILE_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the detail panel from what is cached and from currentMovie. Description, runtime,
     * release year and tagline are filled only when still empty, so values stored earlier are
     * kept. It ends like resetDetails: details marked loaded, placeholders hidden and a refresh
     * posted after 100 ms.
     */
    public final void showMovieInfo(boolean useDefaultBackground) {
        try {
            mediaType = "movie";
            trailerKey = "";
            try {
                y12 request;
                // The default background comes from BACKGROUND_URL with try_back as fallback;
                // otherwise a stored backdrop is loaded through showBackgroundImage, or try_back
                // is used directly.
                if (useDefaultBackground) {
                    request = a.c(this).d(this).o(AppConstants.BACKGROUND_URL).g().f(R.drawable.try_back);
                    request.z(this.backImage);
                } else if (!backdropUrl.equals("") && !backdropUrl.equals(null)) {
                    showBackgroundImage();
                } else {
                    request = a.c(this).d(this).n(R.drawable.try_back).g();
                    request.z(this.backImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String rating = currentMovie.rating;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    detailImdb.setText(currentMovie.rating);
                } else {
                    detailImdb.setText("");
                }
                if (!currentMovie.genre.equalsIgnoreCase("")) {
                    String genre = currentMovie.genre;
                    if (genre != null) {
                        detailGenre.setText(genre);
                    } else {
                        detailGenre.setText(getResources().getString(R.string.no_information));
                    }
                } else {
                    detailGenre.setText(getResources().getString(R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (description.equals("") || description.equals(null)) {
                    String movieDescription = currentMovie.description;
                    String text;
                    if (movieDescription != null && !movieDescription.isEmpty() && !currentMovie.description.equalsIgnoreCase("")) {
                        text = currentMovie.description;
                        description = text;
                    } else {
                        text = getResources().getString(R.string.no_information);
                        description = text;
                    }
                    detailDescription.setText(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (this.runtime.equals("") || this.runtime.equals(null)) {
                    String text;
                    if (!(this.runtime = currentMovie.duration).isEmpty()) {
                        String minutes = this.runtime;
                        if (minutes != null && !minutes.equalsIgnoreCase("") && !this.runtime.equals("null")) {
                            // Runtime in minutes: "45" stays 45, while "135" splits into 2 hours
                            // (135 / 60) and 15 minutes (135 % 60); text that is not a number
                            // throws and leaves the old value on screen.
                            if (Integer.parseInt(this.runtime) < 60) {
                                detailTime.setText(this.runtime + "");
                            } else {
                                int remainder = Integer.parseInt(this.runtime) % 60;
                                int hours = Integer.parseInt(this.runtime) / 60;
                                detailTime.setText(hours + "" + remainder + "");
                            }
                        } else {
                            text = this.runtime = getResources().getString(R.string.no_information);
                            detailTime.setText(text);
                        }
                    } else {
                        text = this.runtime = getResources().getString(R.string.no_information);
                        detailTime.setText(text);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (releaseDate.equals("") || releaseDate.equals(null)) {
                    String date;
                    TextView view;
                    String text;
                    if (!currentMovie.releaseDate.isEmpty() && (date = currentMovie.releaseDate) != null
                            && !date.equalsIgnoreCase("") && !currentMovie.releaseDate.equals("null")) {
                        String fullDate = releaseDate = currentMovie.releaseDate;
                        view = detailAdded;
                        // Only the year is shown, so "2014-05-01" becomes 2014; a date shorter
                        // than four characters throws and is caught.
                        text = fullDate.substring(0, 4);
                    } else {
                        text = getResources().getString(R.string.no_information);
                        releaseDate = text;
                        view = detailAdded;
                    }
                    view.setText(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BaseRecyclerAdapter adapter;
                BaseGridView grid;
                // Gives the selected grid position to the adapter of the current mode:
                // categoryAdapter normally, favouriteAdapter in history or favourites mode.
                if (!historyMode && !favouritesMode) {
                    adapter = this.categoryAdapter;
                    grid = movieGrid;
                } else {
                    adapter = favouriteAdapter;
                    grid = movieGrid;
                }
                adapter.e(grid.getSelectedPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (tagline.equals("") || tagline.equals(null)) {
                    tagline = "";
                    detailTagline.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                detailsLoaded = true;
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    interacted = true;
                    showInfoText();
                }
                placeholder1.setVisibility(View.GONE);
                placeholder2.setVisibility(View.GONE);
                placeholder3.setVisibility(View.GONE);
                placeholder4.setVisibility(View.GONE);
                placeholder5.setVisibility(View.GONE);
                fadingOut = false;
                new Handler().postDelayed(new DetailRefreshRunnable(this), 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // XOR with the repeating decode key
    public final String decode(String text) {
        try {
            String key = decodeKey;
            // XOR is its own inverse, so encoding with a key and then decoding with the same key
            // restores the text; character i uses key character i % keyLength, so with a
            // 3-character key, index 4 uses key index 1. A null text or key returns null.
            if (text != null && key != null) {
                char[] keyChars = key.toCharArray();
                char[] chars = text.toCharArray();
                int length = chars.length;
                int keyLength = keyChars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (chars[i] ^ keyChars[i % keyLength]);
                }
                return new String(result);
            }
        } catch (Exception e) {}
        return null;
    }

    // XOR with the repeating encode key
    public final String encode(String text) {
        try {
            String key = encodeKey;
            // Same scheme keyed by encodeKey; reportDevice uses it to scramble the JSON payload.
            if (text != null && key != null) {
                char[] keyChars = key.toCharArray();
                char[] chars = text.toCharArray();
                int length = chars.length;
                int keyLength = keyChars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (chars[i] ^ keyChars[i % keyLength]);
                }
                return new String(result);
            }
        } catch (Exception e) {}
        return null;
    }

    @Override
    public final void onMainMenuDismissed() {
        hideMainMenu();
    }

    /**
     * Nothing is loaded for the collection or history while favouriteMovies is empty, or when the
     * current category has no items. A valid backdropUrl is loaded at 1280×720 into backImage with
     * try_back as fallback and a BackdropLoadListener, and a 5×6 copy goes to the foreground
     * layer. Without one, try_back is shown.
     */
    public final void showBackgroundImage() {
        try {
            int index = this.categoryIndex;
            if ((index == 1 || index == 2) && (favouriteMovies.isEmpty() || favouriteMovies.size() == 0)) {
                Log.d("ClassicNewMovSec", "showBackgroundImage: RETURNED");
                return;
            }
            CategoryPage category = currentCategory;
            if (category != null && category.items.isEmpty()) {
                Log.d("ClassicNewMovSec", "showBackgroundImage: RETURNED");
                return;
            }
            String url = this.backdropUrl;
            if (url != null && !url.equals("null") && !this.backdropUrl.isEmpty()) {
                y12 request = a.c(this).d(this).o(this.backdropUrl).k(1280, 720).e(d40.c)
                        .f(R.drawable.try_back);
                request.C(new BackdropLoadListener(this));
                request.z(backImage);
                try {
                    a.c(this).d(this).o(this.backdropUrl).k(5, 6).z(backImageForeground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                a.c(this).d(this).n(R.drawable.try_back).g().z(backImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void toggleInfoPanel() {
        try {
            // Closing resets and hides all info fields and cancels the pending info-handler posts.
            // Opening hides the main layout, shows the eight loading placeholders and posts
            // MoviesGridRunnable code 6 after 600 ms.
            if (infoLayout.getVisibility() == View.VISIBLE) {
                if (detailLayout.getVisibility() == View.INVISIBLE) {
                    detailLayout.setVisibility(View.VISIBLE);
                }
                infoRequested = false;
                infoHandler.removeCallbacksAndMessages(null);
                a.c(this).d(this).n(R.drawable.unnamed).z(infoLogo);
                infoName.setVisibility(View.VISIBLE);
                interacted = true;
                fullLayout.setVisibility(View.VISIBLE);
                infoName.setText("");
                infoGenre.setText("");
                infoTime.setText("");
                infoCategory.setText("");
                infoTagline.setText("");
                infoImdb.setText("");
                infoAdded.setText("");
                infoCast.setText("");
                infoDirector.setText("");
                infoDescription.setText("");
                infoTextArea.setVisibility(View.GONE);
                castDirectorLayout.setVisibility(View.GONE);
                infoImdbLogo.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
            } else {
                searchEdit.setFocusable(false);
                searchEdit.setEnabled(false);
                interacted = true;
                infoRequested = true;
                fullLayout.setVisibility(View.INVISIBLE);
                infoLayout.setBackgroundColor(Color.parseColor(""));
                infoLayout.setVisibility(View.VISIBLE);
                infoName.setVisibility(View.GONE);
                infoGenre.setVisibility(View.GONE);
                infoTime.setVisibility(View.GONE);
                infoCategory.setVisibility(View.GONE);
                infoTagline.setVisibility(View.GONE);
                infoImdb.setVisibility(View.GONE);
                infoAdded.setVisibility(View.GONE);
                infoCast.setVisibility(View.GONE);
                infoDirector.setVisibility(View.GONE);
                castDirectorLayout.setVisibility(View.GONE);
                infoImdbLogo.setVisibility(View.GONE);
                infoLogo.setVisibility(View.GONE);
                infoPlaceholder1.setVisibility(View.VISIBLE);
                infoPlaceholder2.setVisibility(View.VISIBLE);
                infoPlaceholder3.setVisibility(View.VISIBLE);
                infoPlaceholder4.setVisibility(View.VISIBLE);
                infoPlaceholder5.setVisibility(View.VISIBLE);
                infoPlaceholder6.setVisibility(View.VISIBLE);
                infoPlaceholder7.setVisibility(View.VISIBLE);
                infoPlaceholder8.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new MoviesGridRunnable(this, 6), 600L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // returning from the player
        if (requestCode == 78) {
            // Refreshes the resume row with the player's focus chain, redraws the star for the
            // current focus, reloads favourites, and restarts the trailer timer from the first
            // video after 4 s, but only when videos were loaded.
            try {
                updateResumeUi(true);
                y12 request;
                if (favouriteStore.isFavourite(currentMovie.id, AppConstants.PROFILE_KEY)) {
                    inFavourites = true;
                    request = this.starButton.hasFocus()
                            ? a.c(this).d(this).n(R.drawable.focus_added_my_collection)
                            : a.c(this).d(this).n(R.drawable.added_to_my_collection_non_focus);
                } else {
                    inFavourites = false;
                    request = this.starButton.hasFocus()
                            ? a.c(this).d(this).n(R.drawable.focus_my_collection)
                            : a.c(this).d(this).n(R.drawable.unfocus_my_collection_empty);
                }
                request.z(this.starButton);
                refreshFavourites();
                ArrayList list = videoItems;
                if (list == null || list.isEmpty()) {
                    return;
                }
                trailerIndex = 0;
                Handler handler = trailerHandler;
                MoviesGridRunnable runnable = trailerRunnable;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 4000L);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String key = "";
        super.onCreate(bundle);
        progressCalculator = new ProgressCalculator(8);
        ProgressCalculator.init(this);
        setContentView(AppConstants.isTv ? R.layout.activity_stalker_classic_movies_section_320dp
                : R.layout.activity_stalker_classic_movies_section);
        setup: {
            String expected;
            String registryKey;
            try {
                mainMenuLayout = (RelativeLayout) findViewById(R.id.new_main_menu);
                settingsGridView = (HorizontalGridView) findViewById(R.id.bottom_settings_horizontal_gridview);
                mainMenuLayout.setVisibility(View.GONE);
                (mainMenu = new PlaybackController(this, settingsGridView, this, this)).init();
                TextView macText = (TextView) findViewById(R.id.menu_mac_text1);
                TextView serialText = (TextView) findViewById(R.id.menu_sn_text);
                (brandImage = (ImageView) findViewById(R.id.appforce2_img)).setVisibility(View.GONE);
                mainMenu.bindInfoViews(macText, serialText);
                String source = getString(R.string.plp01) + getString(R.string.plp02);
                // The expected value is assembled from characters picked out of two string
                // resources and compared with the registry key just below.
                expected = "" + source.charAt(2) + source.charAt(12) + source.charAt(9) + source.charAt(25) + source.charAt(26)
                        + source.charAt(16) + source.charAt(16) + source.charAt(15) + source.charAt(12) + source.charAt(7)
                        + source.charAt(2) + source.charAt(29) + source.charAt(2) + source.charAt(11) + source.charAt(14)
                        + source.charAt(19) + source.charAt(19) + source.charAt(5) + source.charAt(2) + source.charAt(25)
                        + source.charAt(0) + source.charAt(3) + source.charAt(2) + source.charAt(11) + source.charAt(14)
                        + source.charAt(19) + source.charAt(19) + source.charAt(5) + source.charAt(2);
                registryKey = "";
            } catch (Exception e) {
                e.printStackTrace();
                break setup;
            }
            try {
                registryKey = CategoryRegistry.registryKey;
            } catch (Exception e) {}
            try {
                // registryKey stays as set above if reading CategoryRegistry throws, so that case
                // also selects "9000".
                serverMode = expected.equals(registryKey) ? "2000" : "9000";
            } catch (Exception e) {}
        }
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        isSmallLayout = PlaybackController.isWideScreen(this.displayMetrics);
        try {
            decodeKey = CipherUtil.decrypt(encryptedKey, keySeed.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            macAddress = AppUtils.getMacAddresses(this)[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encodeKey = HomeActivity.appKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoLayout = (RelativeLayout) findViewById(R.id.infoRL);
        (this.backImage = (ImageView) findViewById(R.id.backImage)).setVisibility(View.GONE);
        backImageForeground = (ImageView) findViewById(R.id.backImage_Foreground);
        shadowImage = (ImageView) findViewById(R.id.main_screen_shadow_iv);
        (gradientImage = (ImageView) findViewById(R.id.gradient_classic)).setVisibility(View.VISIBLE);
        String currentKey = "";
        try {
            currentKey = CategoryRegistry.registryKey;
        } catch (Exception e) {}
        if (currentKey != null) {
            try {
                key = CategoryRegistry.registryKey;
            } catch (Exception e) {}
        }
        try {
            buildKey = key;
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridContainer = (RelativeLayout) findViewById(R.id.mainRL);
        ImageView selectionImage = (ImageView) findViewById(R.id.sample_selection_img);
        inContent = false;
        isActive = true;
        mediaType = "movie";
        detailLayout = (RelativeLayout) findViewById(R.id.detail_RL);
        castLayout = (LinearLayout) findViewById(R.id.cast_LL);
        mainLayout = (LinearLayout) findViewById(R.id.mainLL);
        playButton = (ImageView) findViewById(R.id.playButtonIV);
        starButton = (ImageView) findViewById(R.id.starButton_IV);
        (resumeIcon = (ImageView) findViewById(R.id.small_resume_icon)).setVisibility(View.GONE);
        (longPressIndicator = (TextView) findViewById(R.id.longPressindicator)).setVisibility(View.GONE);
        resumeButton = (RelativeLayout) findViewById(R.id.resume_ButtonRL);
        this.trailerButton = (TextView) findViewById(R.id.trailer_ButtonTV);
        this.player = new TrailerPlayer(this);
        trailerLayout = (RelativeLayout) findViewById(R.id.trailer_Parent_RL);
        resumeText = (TextView) findViewById(R.id.resume_Text);
        resumePercentText = (TextView) findViewById(R.id.resume_Percentage_Text);
        EditText edit = searchEdit = (EditText) findViewById(R.id.searchedit);
        try {
            edit.setOnKeyListener(new MoviesGridKeyListener(this, 1));
            searchEdit.setOnFocusChangeListener(new MovieDetailFocusListener(this, 4));
            searchEdit.setOnClickListener(new MoviesGridClickListener(this, 4));
            searchEdit.addTextChangedListener(new SearchTextWatcher(7, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        topBar = (LinearLayout) findViewById(R.id.topLL);
        countText = (TextView) findViewById(R.id.count);
        noSearchText = (TextView) findViewById(R.id.no_search_found);
        resumeProgress = (ProgressBar) findViewById(R.id.progress_Detail);
        dateUtils = new DateUtils2(1);
        fullLayout = (LinearLayout) findViewById(R.id.fullLL);
        sampleImage = (ImageView) findViewById(R.id.sample_img);
        searchShown = false;
        sampleSearchImage = (ImageView) findViewById(R.id.sample_img_search);
        samplePosterImage = (ImageView) findViewById(R.id.sample_img_poster);
        ImageView resumePoster = (ImageView) findViewById(R.id.top_Resume_Img_Poster);
        noFavouritesLayout = (RelativeLayout) findViewById(R.id.no_content_fav);
        noHistoryLayout = (RelativeLayout) findViewById(R.id.no_content_history);
        // Flags 128 and 1024 are WindowManager FLAG_KEEP_SCREEN_ON and FLAG_FULLSCREEN, so the
        // screen stays on without a status bar while browsing.
        getWindow().addFlags(128);
        getWindow().addFlags(1024);
        getWindow().getDecorView().setSystemUiVisibility(8);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        HomeActivity.registerActivity(this);
        favouriteStore = new FavouritesManager(this, 0);
        historyStore = new FavouritesManager(this, 1);
        if (watchProgressStore == null) {
            watchProgressStore = new KeyValueCache(this, 1);
        }
        // The static caches are cleared so pages and items from an earlier visit are not reused by
        // this instance.
        CategoryRegistry.categoryCache.clear();
        CategoryRegistry.itemCache.clear();
        CategoryPage.cachedPages.clear();
        CategoryPage.cachedSearches.clear();
        Channel3.clearAll();
        // Soft-input mode 2 is SOFT_INPUT_STATE_HIDDEN, so the system keyboard does not open when
        // the screen appears.
        getWindow().setSoftInputMode(2);
        (categoryList = (ListView) findViewById(R.id.category_list)).setLayoutAnimation(null);
        categoryList.setAnimation(null);
        (movieGrid = (VerticalGridView) findViewById(R.id.chan_list)).setNumColumns(6);
        castGrid = (HorizontalGridView) findViewById(R.id.cast_list);
        (infoName = (TextView) findViewById(R.id.nameInfo)).setSelected(true);
        infoCategory = (TextView) findViewById(R.id.catInfo);
        infoTime = (TextView) findViewById(R.id.timetopInfo);
        infoAdded = (TextView) findViewById(R.id.addedtopInfo);
        infoTagline = (TextView) findViewById(R.id.taglineTopInfo);
        infoGenre = (TextView) findViewById(R.id.genretopInfo);
        infoDescription = (TextView) findViewById(R.id.descriptionInfo);
        infoImdb = (TextView) findViewById(R.id.imdInfo);
        infoTextArea = (LinearLayout) findViewById(R.id.textAreaInfo);
        textArea = (LinearLayout) findViewById(R.id.textArea);
        castDirectorLayout = (LinearLayout) findViewById(R.id.CastDirectorLL);
        (detailName = (TextView) findViewById(R.id.nametop_detail)).setSelected(true);
        detailLogo = (ImageView) findViewById(R.id.logotop_detail);
        detailTime = (TextView) findViewById(R.id.time_detail);
        detailAdded = (TextView) findViewById(R.id.added_detail);
        detailGenre = (TextView) findViewById(R.id.genre_detail);
        detailImdb = (TextView) findViewById(R.id.imd_detail);
        detailDescription = (TextView) findViewById(R.id.description_detail);
        detailTagline = (TextView) findViewById(R.id.tagline_detail);
        infoPlaceholder1 = (GifImageView) findViewById(R.id.text_placeholder1Info);
        infoPlaceholder2 = (GifImageView) findViewById(R.id.text_placeholder2Info);
        infoPlaceholder3 = (GifImageView) findViewById(R.id.text_placeholder3Info);
        infoPlaceholder4 = (GifImageView) findViewById(R.id.text_placeholder4Info);
        infoPlaceholder5 = (GifImageView) findViewById(R.id.text_placeholder5Info);
        infoPlaceholder6 = (GifImageView) findViewById(R.id.text_placeholder6Info);
        infoPlaceholder7 = (GifImageView) findViewById(R.id.text_placeholder7Info);
        infoPlaceholder8 = (GifImageView) findViewById(R.id.text_placeholder8Info);
        placeholder1 = (GifImageView) findViewById(R.id.text_placeholder1);
        placeholder2 = (GifImageView) findViewById(R.id.text_placeholder2);
        placeholder3 = (GifImageView) findViewById(R.id.text_placeholder3);
        placeholder4 = (GifImageView) findViewById(R.id.text_placeholder4);
        placeholder5 = (GifImageView) findViewById(R.id.text_placeholder5);
        infoCast = (TextView) findViewById(R.id.castInfo);
        infoDirector = (TextView) findViewById(R.id.directorInfo);
        infoLogo = (ImageView) findViewById(R.id.logoInfo);
        infoImdbLogo = (ImageView) findViewById(R.id.imdb_logo_info);
        // Right from the category list goes to the grid and left from the grid back to the list;
        // left from the cast row returns to the star button.
        categoryList.setNextFocusRightId(R.id.chan_list);
        movieGrid.setNextFocusLeftId(R.id.category_list);
        castGrid.setNextFocusLeftId(R.id.starButton_IV);
        try {
            starButton.setOnClickListener(new MoviesGridClickListener(this, 1));
            starButton.setOnFocusChangeListener(new MovieDetailFocusListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        starButton.setOnKeyListener(new MoviesGridKeyListener(this, 0));
        try {
            playButton.setOnClickListener(new MoviesGridClickListener(this, 2));
            playButton.setOnFocusChangeListener(new MovieDetailFocusListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            resumeButton.setOnClickListener(new MoviesGridClickListener(this, 3));
            resumeButton.setOnFocusChangeListener(new MovieDetailFocusListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.trailerButton.setOnClickListener(new MoviesGridClickListener(this, 0));
            this.trailerButton.setOnFocusChangeListener(new MovieDetailFocusListener(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] ids = AacConfigParser.getDeviceIds(this);
            // macParam is the first device id with each colon replaced by a space; loadCountryCode
            // sends it in the geo lookup.
            macParam = (ids.length > 1 ? ids[0] : ids[0]).replace(":", " ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            categoryList.setOnItemSelectedListener(new ItemSelectedDispatcher(12, this));
            categoryList.setOnItemClickListener(new ItemClickListener2(18, this));
            categoryList.setOnKeyListener(new MoviesGridKeyListener(this, 2));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        try {
            loadCountryCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // MoviesGridRunnable code 5 is posted for 8 s after creation.
            new Handler().postDelayed(new MoviesGridRunnable(this, 5), 8000L);
            new ActivityTracker(this, "MoviesGridActivity").start();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        favouriteMovies = favouriteStore.getAll(AppConstants.PROFILE_KEY);
        favouriteIds = favouriteStore.getIds(AppConstants.PROFILE_KEY);
        fadeOutDetails();
        pageIndex = 0;
        // The first load passes no page, so onCategoryLoaded looks the page up by the name at
        // categoryIndex, 0 at this point.
        enqueueLoad(null, 0, 1);
        destroyed = false;
    }

    /**
     * Does nothing until detailsLoaded is set; then it swaps the eight info placeholders for the
     * real fields and fills them from currentMovie and the cached strings. A stored trailerKey
     * schedules MoviesGridRunnable code 8 on infoHandler after 1.6 s, which toggleInfoPanel and
     * fadeOutDetails cancel.
     */
    public final void showInfoText() {
        try {
            if (detailsLoaded) {
                infoPlaceholder1.setVisibility(View.GONE);
                infoPlaceholder2.setVisibility(View.GONE);
                infoPlaceholder3.setVisibility(View.GONE);
                infoPlaceholder4.setVisibility(View.GONE);
                infoPlaceholder5.setVisibility(View.GONE);
                infoPlaceholder6.setVisibility(View.GONE);
                infoPlaceholder7.setVisibility(View.GONE);
                infoPlaceholder8.setVisibility(View.GONE);
                infoName.setVisibility(View.VISIBLE);
                infoGenre.setVisibility(View.VISIBLE);
                infoTime.setVisibility(View.VISIBLE);
                infoCategory.setVisibility(View.VISIBLE);
                infoTagline.setVisibility(View.VISIBLE);
                infoImdb.setVisibility(View.VISIBLE);
                infoAdded.setVisibility(View.VISIBLE);
                infoCast.setVisibility(View.VISIBLE);
                infoDirector.setVisibility(View.VISIBLE);
                castDirectorLayout.setVisibility(View.VISIBLE);
                infoImdbLogo.setVisibility(View.VISIBLE);
                infoTextArea.setVisibility(View.VISIBLE);
                infoName.setText(currentMovie.name);
                String categoryName = currentMovie.categoryName;
                if (categoryName != null) {
                    infoCategory.setText(categoryName);
                }
                try {
                    // The cached date is either the no-information text or a date whose first four
                    // characters are the year.
                    if (releaseDate.equalsIgnoreCase(getResources().getString(R.string.no_information))) {
                        infoAdded.setText(getResources().getString(R.string.no_information));
                    } else {
                        infoAdded.setText(releaseDate.substring(0, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String text;
                if (!this.runtime.isEmpty()) {
                    String minutes = this.runtime;
                    if (minutes != null && !minutes.equalsIgnoreCase("") && !this.runtime.equals("null")) {
                        if (Integer.parseInt(this.runtime) < 60) {
                            infoTime.setText(this.runtime + "");
                        } else {
                            int remainder = Integer.parseInt(this.runtime) % 60;
                            int hours = Integer.parseInt(this.runtime) / 60;
                            infoTime.setText(hours + "" + remainder + "");
                        }
                    } else {
                        text = this.runtime = getResources().getString(R.string.no_information);
                        infoTime.setText(text);
                    }
                } else {
                    text = this.runtime = getResources().getString(R.string.no_information);
                    infoTime.setText(text);
                }
                String taglineText;
                if (!this.tagline.isEmpty() && (taglineText = this.tagline) != null && !taglineText.equalsIgnoreCase("")
                        && !this.tagline.equals("null")) {
                    infoTagline.setText(this.tagline);
                } else {
                    infoTagline.setText("");
                }
                String cast = currentMovie.cast;
                // A null cast or director throws here and is caught, leaving the remaining fields,
                // including the description and trailer scheduling, unfilled.
                if (!cast.isEmpty() && !cast.equalsIgnoreCase("") && !cast.equals("null")) {
                    infoCast.setText(cast);
                } else {
                    infoCast.setText(getResources().getString(R.string.no_information));
                }
                String director = currentMovie.director;
                if (!director.isEmpty() && !director.equalsIgnoreCase("") && !director.equals("null")) {
                    infoDirector.setText(director);
                } else {
                    infoDirector.setText(getResources().getString(R.string.no_information));
                }
                infoDescription.setText(description);
                String rating = currentMovie.rating;
                if (rating != null) {
                    infoImdb.setText(rating);
                } else {
                    infoImdb.setText("");
                }
                if (!currentMovie.genre.equalsIgnoreCase("") && !currentMovie.genre.equals(null) && !currentMovie.genre.equalsIgnoreCase("Null")
                        && !currentMovie.genre.isEmpty()) {
                    infoGenre.setText(currentMovie.genre);
                } else {
                    infoGenre.setText(getResources().getString(R.string.no_information));
                }
                String trailer = trailerKey;
                if (trailer != null && !trailer.equals("")) {
                    infoHandler.postDelayed(new MoviesGridRunnable(this, 8), 1600L);
                } else {
                    trailerKey = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen transparent PIN dialog for a locked category; the system keyboard is kept closed
     * (mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN) and PinInputHelper is attached to the field's
     * input connection. A completed PIN goes to MainController with the category and dialog.
     */
    public final void showPinDialog(CategoryPage category) {
        try {
            Dialog dialog = new Dialog(this);
            View view = AppConstants.isTv
                    ? getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null)
                    : getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);
            SquarePinField field = (SquarePinField) view.findViewById(R.id.f2_squareField);
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            dialog.getWindow().setSoftInputMode(3);
            field.setShowSoftInputOnFocus(false);
            try {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            InputConnection connection = field.onCreateInputConnection(new EditorInfo());
            field.setOnTextCompleteListener(new MainController(13, field, this, category, dialog));
            new PinInputHelper(this, true, false, connection, null, view, field, null).attach();
            try {
                int width = getResources().getDisplayMetrics().widthPixels * 1;
                int height = getResources().getDisplayMetrics().heightPixels * 1;
                dialog.getWindow().setLayout(width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a 450 ms fade of the text area, tagline and description once per cycle, cancelling
     * pending info-handler posts first; FadeOutListener is attached to the description fade, and
     * fadingOut stays set until resetDetails or showMovieInfo clears it.
     */
    public final void fadeOutDetails() {
        try {
            if (!fadingOut) {
                infoHandler.removeCallbacksAndMessages(null);
                fadingOut = true;
                detailLogo.setVisibility(View.GONE);
                Techniques techniques = Techniques.FadeOut;
                YoYo.with(techniques).duration(450L).repeat(0).playOn(textArea);
                YoYo.with(techniques).duration(450L).repeat(0).playOn(detailTagline);
                YoYo.with(techniques).duration(450L).repeat(0).withListener(new FadeOutListener(this)).playOn(detailDescription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the search keyboard as a bottom dialog 98 % of the screen wide and 41 % high.
     * BackPressHandler links its keys to searchEdit, the accept button uses
     * MoviesGridClickListener code 5, and the push subscription is set up before the dialog shows.
     */
    public final void showSearchKeyboard() {
        try {
            keyboardDialog = new Dialog(this);
            View view;
            if (AppConstants.isTv) {
                view = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
            } else {
                view = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
            }
            searchEdit.onCreateInputConnection(new EditorInfo());
            keyboardDialog.requestWindowFeature(1);
            keyboardDialog.setContentView(view);
            new BackPressHandler(this, view, searchEdit, keyboardDialog, "MoviesGridActivity").setup();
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
            ((RelativeLayout) view.findViewById(R.id.accept_layout)).setOnClickListener(new MoviesGridClickListener(this, 5));
            keyboardDialog.setOnDismissListener(new DismissListener(7, this));
            subscribeTextUpdates();
            keyboardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideMainMenu();
    }

    /**
     * The runnables need a reference to this activity, so they are created here rather than in
     * field initialisers; trailerHandler binds to the thread that constructs the activity.
     */
    public MoviesGridActivity() {
        encryptedKey = "";
        keySeed = "REPLACE_WITH_KEY";
        menuRunnable = new MoviesGridRunnable(this, 9);
        focusRunnable = new MoviesGridRunnable(this, 0);
        detailRetryRunnable = new MoviesGridRunnable(this, 3);
        trailerHandler = new Handler();
        trailerRunnable = new MoviesGridRunnable(this, 4);
        searchRunnable = new MoviesGridRunnable(this, 7);
        activeMac = "";
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.wrap(context));
    }

    @Override
    public final void onBackPressed() {
        try {
            if (menuAnimating) {
                return;
            }
            if (categoryList.getChildCount() == 0 && movieGrid.getChildCount() == 0) {
                finish();
            } else {
                if (noSearchText.getVisibility() == View.VISIBLE && searchEdit.hasFocus()) {
                    searchEdit.setText("");
                } else {
                    if (detailLayout.getVisibility() == View.VISIBLE && infoLayout.getVisibility() == View.VISIBLE) {
                        interacted = true;
                        fullLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (detailLayout.getVisibility() == View.VISIBLE) {
                        closeDetailPanel();
                        return;
                    }
                    if (infoLayout.getVisibility() == View.VISIBLE) {
                        toggleInfoPanel();
                        return;
                    }
                    if (gridContainer.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (menuAnimating) {
                        return;
                    }
                }
                showCategoryMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            destroyed = true;
            if (realtimeClient != null) realtimeClient.disconnect();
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
        // 4 = back, 19 = dpad up, 20 = dpad down
        if (keyCode == KeyEvent.KEYCODE_BACK && infoLayout.getVisibility() == View.VISIBLE) {
            toggleInfoPanel();
            return true;
        }
        // While the info overlay is visible every other key is consumed here.
        if (infoLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        // 165 = info: the focused movie's detail screen, which reads it from CategoryRegistry
        if (keyCode == KeyEvent.KEYCODE_INFO && inContent && CategoryRegistry.selectedMovie != null) {
            Intent intent = new Intent(this, XtreamMoviesDetailActivity.class);
            intent.putExtra("mIndex", movieGrid.getSelectedPosition());
            intent.putExtra("catIndex", categoryIndex);
            intent.putExtra("panelCategory", panelCategory);
            startActivity(intent);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (inContent) {
                // Down presses within keyInterval (300 ms) of the last accepted one are swallowed,
                // which limits fast scrolling through the grid.
                if (SystemClock.elapsedRealtime() - lastKeyTime < keyInterval) {
                    return true;
                }
                lastKeyTime = SystemClock.elapsedRealtime();
            }
        } else {
            try {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && inContent) {
                    BaseGridView grid = movieGrid;
                    // Up from the first row, positions 0 to 5, moves focus to the search field; at
                    // position 4 focus jumps to search, while at position 7 the grid handles the
                    // key.
                    if (grid != null && grid.getSelectedPosition() != -1 && movieGrid.getSelectedPosition() < 6) {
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
            // isActive is cleared on pause and set again on resume.
            isActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            isActive = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
