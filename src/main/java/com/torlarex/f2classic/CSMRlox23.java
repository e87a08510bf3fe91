/*
 * Drives a series browser in one activity: a category list, a six-column poster grid of series, a
 * season-and-episode detail pane and a full-screen info overlay. The activity keeps its state in
 * public fields and hands `this` to listener, handler and runnable classes such as
 * ScreenUpdateTask and ResponseHandler4. onCreate sends the get_series_categories request, and
 * rearrangeCategories and setupAfterCategories then turn serverCategories into categoryNames, with
 * two fixed rows (collection and history) ahead of the server's categories, before loading the
 * first server category. Choosing a series leads through loadSeriesInfo and requestSeriesSearch to
 * a remote metadata lookup, and showLocalDetails is the fallback that uses the series item's own
 * fields. Opening a series runs openSeriesDetail, loadSeriesDetails and requestSeriesInfo;
 * parseEpisodes stores each season's episodes in AppData and selectSeason copies one season into
 * episodeList for the episode grid.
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
import android.view.Window;
import android.view.WindowManager;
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
import app.core.ActivityHelper;
import app.core.AnimationEndResetListener;
import app.core.AnimatorEndListener;
import app.core.DetailsFetchTask;
import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BackPressHandler;
import app.core.BackdropLoadListener;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Channel4;
import app.core.Checks;
import app.core.CipherUtil;
import app.core.ClickListener;
import app.core.ContentListAdapter;
import app.core.DateUtils2;
import app.core.DbHelper;
import app.core.DialogClickListener;
import app.core.DetailRefreshRunnable;
import app.core.DismissListener;
import app.core.Encoder;
import app.core.EpisodeGroup;
import app.core.EpisodeInfo2;
import app.core.FocusChangeListener;
import app.core.GroupPrefsStore;
import app.core.ItemClickListener2;
import app.core.ItemList;
import app.core.KeyHandler2;
import app.core.KeyValueCache;
import app.core.MainController;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.GridAdapter;
import app.core.PlaybackController;
import app.core.PlaybackState;
import app.core.PosterAdapter;
import app.core.ProgressCalculator;
import app.core.ResponseHandler3;
import app.core.ResponseHandler4;
import app.core.ScreenUpdateTask;
import app.core.SearchTextWatcher;
import app.core.SeasonEntry;
import app.core.SeriesItem;
import app.core.ServiceRequest;
import app.core.ShowDetailsRunnable;
import app.core.TextUpdateListener;
import app.core.PinKeyboardHelper;

import app.core.PushClient;
import app.core.RequestQueueHolder;
import app.core.cd;
import app.core.d40;
import app.core.k22;
import app.core.PushOptions;
import app.core.np1;
import app.core.wf2;
import app.core.PushChannel;
import app.core.y12;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Both menu callbacks from the implemented interfaces, onMainMenuDismissed and onMenuClosed, end
 * in hideMainMenu, so the two ways of leaving the menu restore the screen the same way.
 */
public class CSMRlox23 extends Activity implements MainMenuDismissListener, MenuCloseListener {
	public static final int DEFAULT_MODE = 0;

	public ImageView logo1, logo2, logo3, logo1Info, logo2Info, logo3Info, sampleImageSearch, samplePoster;
	public TextView countText, noSearchFound;
	public boolean episodesShown;
	public ListView categoryList;
	public ListView seasonList;
	public VerticalGridView channelGrid;
	public long lastActionTime;
	public GridView episodesGrid;
	public String secondaryKey;
	public boolean searchMode;
	public ContentListAdapter episodeAdapter;
	public String macAddress;
	public String lastQuery;
	public String primaryKey;
	public String registryCode;
	/**
	 * Holds only the "appdata" entry that sendAppData builds from the XOR-encoded device JSON, and
	 * is rebuilt on every call.
	 */
	public HashMap appDataParams;
	public LinearLayout mainContentLayout;
	public GifImageView catGif1, catGif2, catGif3, catGif4, catGif5, catGif6, catGif7, catGif8, catGif9;
	public String deviceInfo;
	public RelativeLayout mainMenu;
	public ImageView gradientImage;
	public boolean isRefreshing;
	public HorizontalGridView bottomSettingsGrid;
	public SeriesItem selectedSeries;
	public ImageView logoImage;
	public PlaybackController playbackController;
	public String deviceMac;
	public TextView longPressHint;
	public boolean isResumed;
	public RelativeLayout detailLayout;
	public GifImageView progressBar;
	public EditText searchEdit;
	public String releaseYear;
	public String overview;
	public String taglineText;
	public LinearLayout topLayout;
	public LinearLayout textAreaInfo, castDirectorLayout;
	public Dialog searchDialog;
	public GifImageView placeholderGif1, placeholderGif2, placeholderGif3, placeholderGif4, placeholderGif5;
	public GifImageView infoPlaceholderGif1, infoPlaceholderGif2, infoPlaceholderGif3, infoPlaceholderGif4,
			infoPlaceholderGif5, infoPlaceholderGif6, infoPlaceholderGif7, infoPlaceholderGif8;
	public ImageView backImage, backImageForeground;
	public LinearLayout catLoadingLayout, posterLoadingLayout1, posterLoadingLayout2;
	public RelativeLayout fullInfoSeriesDetailRL;
	public boolean isLargeScreen;
	public boolean useUtf8Format;
	public PosterAdapter posterAdapter;
	public HashMap requestParams;
	public RequestQueueHolder unusedHolder;
	/**
	 * Created lazily from np1.s(this) by requestTmdbDetails, requestSeriesSearch and loadLanguage.
	 * onCreate and requestSeriesInfo fetch a queue with np1.s(this) directly and do not store it
	 * here.
	 */
	public k22 requestQueue;
	public ImageView sampleImage;
	public DateUtils2 dateUtils;
	public long lastSelectTime;
	public RelativeLayout mainRL;
	public boolean isSelectionPending;
	public String currentCategory;
	public LinearLayout fullLayout;
	public long lastScrollTime;
	public HashMap categoryParams;
	public ImageView logoInfo, imdbLogoInfo, logoTopDetail;
	public boolean selectionHandled;
	public RelativeLayout noFavouritesLayout, noHistoryLayout;
	public TextView nameInfo, catInfo, imdInfo, taglineTopInfo, addedTopInfo, castInfo, directorInfo, descriptionInfo, genreTopInfo;
	public boolean isDestroyed;
	public LinearLayout fullInfoTextLayout;
	public DbHelper favourites;
	public DbHelper history;
	public TextView taglineDetail, descriptionDetail, nameTopDetail, genreDetail, imdDetail, addedDetail;
	public PushClient pusherClient;
	public HashMap seriesInfoParams;
	public PlaybackState metadataStore;
	public ProgressCalculator appConfig;
	/**
	 * Category names in the server's order. onCreate clears it, and rearrangeCategories treats it
	 * as the source of truth: saved entries missing from it are pruned, and new ones are placed at
	 * their index here.
	 */
	public final Vector serverCategories = new Vector<>();
	public final MainController mainController = new MainController(10);
	/**
	 * Holds the ids of the favourites of the active playlist, not their titles.
	 * setupAfterCategories and refreshFavourites rebuild it from the favourites store.
	 */
	public final Vector seriesTitles = new Vector<>();
	/**
	 * The SeriesItem list behind the poster grid. openCategory fills it from a category,
	 * searchSeries from the name filter, and refreshFavourites from the store in favourite mode.
	 * toggleFavourite and closeSeriesDetail use it being empty to show the no-favourites layout.
	 */
	public final Vector visibleSeries = new Vector<>();
	public KeyValueCache progressCache = null;
	/**
	 * While true, opening an adult category shows the PIN dialog instead of its items.
	 * openCategory sets it back to true whenever a non-adult category is opened while it is false,
	 * so a lifted lock lasts only until another kind of category opens.
	 */
	public boolean requirePin = true;
	/**
	 * fillInfoPanel loads each of these three URLs into its info logo when it is non-empty, and
	 * uses the unnamed drawable when it is null or empty.
	 */
	public String logoUrl1 = "";
	public String logoUrl2 = "";
	public String logoUrl3 = "";
	/**
	 * startLoadingDetails clears it, and onActivityResult restarts hideLoadingRunnable only when
	 * it holds entries.
	 */
	public final ArrayList recentSeriesList = new ArrayList<>();
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
	/**
	 * Rows shown by categoryList. After rearrangeCategories, row 0 is the collection and row 1 the
	 * history, and server categories start at row 2. That is why selectedCategoryIndex 0 and 1 are
	 * special-cased in loadBackdrop, showLongPressOptions and closeSeriesDetail.
	 */
	public final Vector categoryNames = new Vector<>();
	/**
	 * Adult categories that rearrangeCategories finds missing from the saved order; they are saved
	 * in a second saveOrder call after the other categories instead of being inserted at their
	 * server position.
	 */
	public final Vector lockedCategories = new Vector<>();
	/**
	 * Series names whose last entry loadSeriesInfo("repeat") searches again; resetDetailState
	 * clears it, so a repeat right after a reset does nothing.
	 */
	public final ArrayList recentSeries = new ArrayList<>();
	public boolean isDetailOpen = false;
	/**
	 * TMDB id copied from the selected series by requestSeriesSearch. requestTmdbDetails does
	 * nothing while it is null or empty, and startLoadingDetails retries through
	 * loadDetailsRunnable until it or detailsReady is set.
	 */
	public String seriesId = "";
	public boolean isSeriesDetail = false;
	public boolean infoVisible = true;
	public boolean userInteracted = false;
	/**
	 * Grid position of the selected poster. selectCategory sets it to -1 when the category
	 * changes, and closeSeriesDetail and toggleFavourite use it to restore the selection.
	 */
	public int selectedIndex = 0;
	public String languageCode = "en";
	public String serverPort = null;
	/**
	 * showCategories sets it to true before starting its slide animations, and sets it back to
	 * false only if starting them throws. onBackPressed ignores the back key while it is true.
	 */
	public boolean isAnimating = false;
	/**
	 * One-shot guard for fadeOutOverlay: once set, later fade calls do nothing until
	 * showLocalDetails or resetDetailState clear it for the next series.
	 */
	public boolean overlayFaded = false;
	/**
	 * fadeOutOverlay and toggleInfoPanel remove every callback and message pending on this
	 * handler. That includes the backdrop task that fillInfoPanel posts here, so those calls also
	 * cancel it.
	 */
	public final Handler uiHandler = new Handler();
	public String lastSelectedId = "";
	public int retryCount = 0;
	/**
	 * Time of the last accepted DPAD_DOWN in the detail pane; onKeyDown compares it with
	 * keyDebounceMs to drop repeats.
	 */
	public long lastKeyTime = 0L;
	public int keyDebounceMs = 300;
	/**
	 * Non-empty only while a backdrop is waiting; fillInfoPanel then posts ScreenUpdateTask mode 3
	 * after 1600 ms, and requestSeriesSearch and showLocalDetails reset it to empty.
	 */
	public String pendingBackdrop = "";
	public String backdropUrl = "";
	public int pendingCount = 0;
	public boolean isFiltering = false;
	public String pendingQuery = "";
	public long lastToggleTime = 0L;
	public boolean detailsReady = false;
	public boolean isFavouriteMode = false;
	public int selectedCategoryIndex = 0;
	public boolean favouriteChanged = false;
	public int backdropIndex = 0;
	/**
	 * Zero when the "USE_GET" preference is set, and one otherwise. Passed to ServiceRequest for
	 * the category and series-info requests, and a zero also makes those requests' params pass
	 * through AppUtils.encodeParams first.
	 */
	public int requestMethod = 1;
	/**
	 * These runnables are kept as single instances so a pending post can be cancelled with
	 * removeCallbacks, as closeSeriesDetail and onActivityResult do for hideLoadingRunnable. The
	 * integer picks the ScreenUpdateTask mode.
	 */
	public final ScreenUpdateTask showCategoryRunnable = new ScreenUpdateTask(this, 0);
	public final ScreenUpdateTask focusGridRunnable = new ScreenUpdateTask(this, 1);
	public final String cipherKey = "";
	public final String cipherSalt = "PLACEHOLDER_KEY0";
	public final ScreenUpdateTask clearTask = new ScreenUpdateTask(this, 5);
	public String loadedSeriesId = "";
	public String selectedSeriesTitle = "";
	/**
	 * One SeasonEntry per row of the season list; selectSeason and onActivityResult read
	 * seasonNumber by list position.
	 */
	public final Vector seasonEntries = new Vector<>();
	/**
	 * Episodes of the chosen season. It is refilled in place rather than replaced, so
	 * episodeAdapter only needs notifyDataSetChanged to show the new season.
	 */
	public final Vector episodeList = new Vector<>();
	/**
	 * Cleared by onCreate. The first selectSeason after that leaves the episode grid's selection
	 * alone, and later calls move it back to the top.
	 */
	public boolean episodesInitialized = false;
	public String activeMacID = "";
	public final ScreenUpdateTask loadDetailsRunnable = new ScreenUpdateTask(this, 8);
	public final Handler delayHandler = new Handler();
	public final ScreenUpdateTask hideLoadingRunnable = new ScreenUpdateTask(this, 9);
	/** Set from the app-data reply; while set, a series cannot be opened. */
	public boolean isBusy;
	public boolean selectFirstSeason;
	public boolean listFocused;
	public boolean searchFocused;
	public boolean selectionPending;
	public boolean filterHandled;
	public boolean bannerReady;
	/** Read by the poster focus and key handlers: the grid's last-row offset, whether to show the top bar again on focus, and the backdrop reload flags. */
	public int spanOffset;
	public boolean showTopBarOnFocus, checkBackdropChange, backdropLoaded, detailsRequested;

	//==================================================================================================================================================================

	public static void rearrangeCategories(CSMRlox23 activity) {
		// Rebuilds categoryNames from serverCategories. When a saved order exists and the
		// per-playlist rearrange flag is set, the saved order is kept: stale entries are pruned
		// and new categories inserted. Otherwise the order is reset to the server's. Either way
		// the result starts with the collection and history rows. Any failure while opening the
		// stores returns at once and leaves categoryNames untouched.
		GroupPrefsStore groupStore;
		Vector savedOrder;
		Vector hiddenEntries;
		boolean rearranged;
		boolean empty;
		try {
			CategoryStore categoryStore = new CategoryStore(activity, 1);
			groupStore = new GroupPrefsStore(activity, 0);
			savedOrder = groupStore.getOrder(AppConfig.activePlaylistName);
			// Hidden categories are stored with the playlist name as a prefix, which is why later
			// checks prepend or strip activePlaylistName.
			hiddenEntries = categoryStore.getList("seriesptable");
			rearranged = false;
			try {
				// The flag is kept per playlist under the playlist name plus "m3u_series"; a
				// failed read leaves it false, which forces the reset branch.
				rearranged = activity.getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE)
						.getBoolean(AppConfig.activePlaylistName + "m3u_series", false);
			} catch (Exception e) {
			}
			empty = savedOrder.isEmpty();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Vector serverCategories = activity.serverCategories;
		Vector categoryNames = activity.categoryNames;
		// A custom order is used only when both a saved order exists and the rearrange flag is on;
		// either one missing resets to the server order.
		if (!empty && rearranged) {
			Vector lockedCategories = activity.lockedCategories;
			try {
				lockedCategories.clear();
				categoryNames.clear();
				// Drop saved entries that are no longer offered by the server
				for (String name : (Vector<String>) savedOrder) {
					// A saved entry is removed only when the server no longer offers it, it is not
					// hidden for this playlist, and it is not the my_all row, so hidden categories
					// keep their saved slot.
					if (!serverCategories.contains(name) && !hiddenEntries.contains(AppConfig.activePlaylistName + name)
							&& !name.equals(activity.getResources().getString(R.string.my_all))) {
						groupStore.removeEntry(name, AppConfig.activePlaylistName);
					}
				}
				// The pruned order is read back and the stored copy cleared, so the list can be
				// written again below with the new categories merged in.
				savedOrder.clear();
				savedOrder.addAll(groupStore.getOrder(AppConfig.activePlaylistName));
				groupStore.clearOrder(AppConfig.activePlaylistName);
				// New categories keep their server position, adult ones go last
				for (int i = 0; i < serverCategories.size(); i++) {
					String name = (String) serverCategories.get(i);
					// Example: server [A, B, C] with saved [B, A]. C is missing and sits at server
					// index 2, so it is inserted at index 2, giving [B, A, C].
					if (!savedOrder.contains(name)) {
						if (activity.isAdultCategory(name)) {
							lockedCategories.add(name);
						} else {
							try {
								// When the server index is past the end of the saved list, add(i,
								// name) throws and the name is appended instead. For example, a
								// new category at server index 5 with only three saved entries
								// ends up fourth.
								savedOrder.add(i, name);
							} catch (Exception e) {
								savedOrder.add(name);
								e.printStackTrace();
							}
						}
					}
				}
				groupStore.saveOrder(savedOrder, AppConfig.activePlaylistName);
				groupStore.saveOrder(lockedCategories, AppConfig.activePlaylistName);
				// categoryNames is read back from the store after both saves, so it reflects
				// exactly what the two saveOrder calls left there.
				categoryNames.addAll(groupStore.getOrder(AppConfig.activePlaylistName));
				try {
					for (String entry : (Vector<String>) hiddenEntries) {
						if (entry.startsWith(AppConfig.activePlaylistName)) {
							// Example: with playlist "P", the hidden entry "PSports" removes
							// "Sports" from the shown rows; entries for other playlists are
							// skipped by the prefix check.
							categoryNames.remove(entry.substring(AppConfig.activePlaylistName.length()));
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
			try {
				// Reset path: the stored order becomes my_all followed by the server's categories,
				// and categoryNames mirrors that, so a later rearrangement starts from the server
				// order.
				categoryNames.clear();
				groupStore.clearOrder(AppConfig.activePlaylistName);
				groupStore.addEntry(activity.getResources().getString(R.string.my_all), AppConfig.activePlaylistName);
				groupStore.saveOrder(serverCategories, AppConfig.activePlaylistName);
				categoryNames.add(0, activity.getResources().getString(R.string.my_all));
				categoryNames.addAll(serverCategories);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		try {
			// Example: [my_all, A, B] becomes [collection, history, A, B]. The two fixed rows are
			// inserted first, and only then is my_all removed by value.
			categoryNames.add(0, activity.getResources().getString(R.string.my_collection));
			categoryNames.add(1, activity.getResources().getString(R.string.history));
			categoryNames.remove(activity.getResources().getString(R.string.my_all));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs after the category list is ready. It hides the loading animations, switches the window
	 * to full screen, opens the favourites, history, progress and playback stores, and fills
	 * seriesTitles. It then binds the category and poster adapters, selects row 2 and starts
	 * loading that category. Failures while opening the stores or binding the lists return early,
	 * so nothing later in the method runs.
	 */
	public static void setupAfterCategories(CSMRlox23 activity) {
		try {
			activity.clearCategoryLoading();
			activity.clearPosterLoading();
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.getWindow().getDecorView().setSystemUiVisibility(8);
			ActionBar actionBar = activity.getActionBar();
			if (actionBar != null) {
				actionBar.hide();
			}
			HomeActivity.applyScreenMode(activity);
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			// The stores must exist before the favourites loop below and before any list callback
			// reads them; DbHelper types 1 and 3 keep favourites and history apart.
			activity.favourites = new DbHelper(activity, 1);
			activity.history = new DbHelper(activity, 3);
			activity.progressCache = new KeyValueCache(activity, 1);
			activity.metadataStore = new PlaybackState(activity, 4);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (activity.favourites != null) {
			Vector seriesTitles = activity.seriesTitles;
			try {
				seriesTitles.clear();
				for (SeriesItem item : (Vector<SeriesItem>) activity.favourites.getAll(AppConfig.activePlaylistName)) {
					seriesTitles.add(item.id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Vector categoryNames = activity.categoryNames;
		try {
			// The adapter shares categoryNames itself, so later edits to that Vector only need
			// notifyDataSetChanged.
			BaseAdapter adapter = new GridAdapter(activity, activity, categoryNames, 2);
			activity.categoryList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			activity.categoryList.requestFocus();
			try {
				// Converts 96 dp to pixels with rounding; at density 2.0 this gives 192.5, cast to
				// 192. Row 2 is then placed that far from the top of the list.
				int offset = (int) (96 * activity.getResources().getDisplayMetrics().density + 0.5F);
				activity.categoryList.setSelectionFromTop(2, offset);
			} catch (Exception e) {
			}
			PosterAdapter posterAdapter = activity.posterAdapter = new PosterAdapter(activity);
			activity.channelGrid.setAdapter(posterAdapter);
			activity.channelGrid.invalidate();
			try {
				activity.categoryList.setOnItemClickListener(new ItemClickListener2(3, activity));
				activity.categoryList.setOnKeyListener(new KeyHandler2(activity, 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Row 2 is the first server category, after the collection and history rows. With
			// fewer than three rows, the get calls throw, the outer catch returns, and language
			// loading is skipped.
			activity.selectedCategoryIndex = 2;
			activity.currentCategory = (String) categoryNames.get(2);
			Channel4 category = AppData.getSeriesCategory((String) categoryNames.get(activity.selectedCategoryIndex));
			// Loads the chosen category on the thread pool executor, so it can run in parallel
			// with other AsyncTasks instead of queueing behind them.
			new DetailsFetchTask(1, activity, category).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
			try {
				String[] macAddresses = AacConfigParser.getActiveMacs(activity);
				// The first active MAC, with colons replaced by spaces: "AA:BB" becomes "AA BB".
				// loadLanguage puts this value into its lookup request, so it must be set before
				// that call.
				activity.deviceMac = (macAddresses.length > 1 ? macAddresses[0] : macAddresses[0]).replace(":", " ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			activity.loadLanguage();
			try {
				// ScreenUpdateTask mode 4 is posted 8000 ms later on a fresh Handler, so it cannot
				// be cancelled through uiHandler or delayHandler.
				new Handler().postDelayed(new ScreenUpdateTask(activity, 4), 8000L);
				new ActivityHelper(activity, "CSMRlox23").run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void selectCategory(CSMRlox23 activity, int position) {
		// Switches to the category at position and clears the search text and poster selection.
		// sampleImage's visibility acts as a pending marker: while it is visible, only
		// lastSelectTime is refreshed. Otherwise the overlay fades, showCategoryRunnable is posted
		// after 100 ms and the marker is set, so fast scrolling through the list queues at most
		// one post per marker cycle.
		try {
			activity.selectedCategoryIndex = position;
			activity.selectedIndex = -1;
			// Leaving an empty collection or history view: both empty-state layouts are hidden
			// before the main content returns.
			if (activity.mainContentLayout.getVisibility() == View.GONE) {
				activity.noFavouritesLayout.setVisibility(View.GONE);
				activity.noHistoryLayout.setVisibility(View.GONE);
				activity.mainContentLayout.setVisibility(View.VISIBLE);
			}
			activity.searchEdit.setText("");
			activity.isDetailOpen = false;
			activity.channelGrid.setVisibility(View.GONE);
			if (activity.sampleImage.getVisibility() == View.VISIBLE) {
				if (!activity.overlayFaded) {
					activity.fadeOutOverlay();
				}
				activity.lastSelectTime = SystemClock.uptimeMillis();
			} else {
				activity.selectedIndex = -1;
				activity.isSelectionPending = false;
				activity.fadeOutOverlay();
				new Handler().postDelayed(activity.showCategoryRunnable, 100L);
				activity.lastSelectTime = SystemClock.uptimeMillis();
				activity.sampleImage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void resetDetailState(CSMRlox23 activity) {
		// Marks the details as ready without loading anything. It refills the info panel if that
		// is open, hides the five text placeholders, and clears overlayFaded so the next
		// fadeOutOverlay runs again. ShowDetailsRunnable then runs 100 ms later.
		try {
			activity.recentSeries.clear();
			activity.detailsReady = true;
			if (activity.fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
				activity.userInteracted = true;
				activity.fillInfoPanel();
			}
			activity.overlayFaded = false;
			activity.placeholderGif1.setVisibility(View.GONE);
			activity.placeholderGif2.setVisibility(View.GONE);
			activity.placeholderGif3.setVisibility(View.GONE);
			activity.placeholderGif4.setVisibility(View.GONE);
			activity.placeholderGif5.setVisibility(View.GONE);
			new Handler().postDelayed(new ShowDetailsRunnable(activity), 100L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void parseEpisodes(CSMRlox23 activity, JSONObject response) {
		// Expects "episodes" to be an array of arrays, one inner array per season. Each season is
		// stored in AppData under a 1-based string key, because i is incremented before putSeason:
		// three inner arrays give the keys "1", "2" and "3". An empty inner array is still stored,
		// with count 0. A parse failure part-way leaves the earlier seasons stored.
		try {
			JSONArray seasons = response.getJSONArray("episodes");
			if (seasons.length() > 0) {
				int i = 0;
				while (i < seasons.length()) {
					JSONArray episodes = seasons.getJSONArray(i);
					EpisodeGroup group = new EpisodeGroup();
					for (int j = 0; j < episodes.length(); j++) {
						EpisodeInfo2 episode = EpisodeInfo2.fromJson(episodes.getJSONObject(j));
						group.episodes.add(episode);
					}
					if (episodes.length() > 0) {
						group.count = episodes.length();
					} else {
						group.count = 0;
					}
					i++;
					AppData.putSeason(String.valueOf(i), group);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void selectSeason(CSMRlox23 activity, int position) {
		// Writes the chosen season into the static fields of M3uTvSeriesDetailActivity, which
		// onActivityResult reads back later, then copies that season's episodes into episodeList.
		try {
			M3uTvSeriesDetailActivity.selectedSeasonIndex = position;
			M3uTvSeriesDetailActivity.selectedSeason = ((SeasonEntry) activity.seasonEntries.get(position)).seasonNumber;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Vector episodeList = activity.episodeList;
		try {
			episodeList.clear();
			// If no group is stored for the season number, the loop throws, the exception is
			// caught, and episodeList stays cleared while the adapter is not notified.
			EpisodeGroup group = (EpisodeGroup) AppData.seasons.get(M3uTvSeriesDetailActivity.selectedSeason);
			for (int i = 0; i < group.episodes.size(); i++) {
				episodeList.add((EpisodeInfo2) group.episodes.get(i));
			}
			BaseAdapter adapter = activity.episodeAdapter;
			// openSeriesDetail sets episodeAdapter to null, so until a new adapter is assigned,
			// the list is refilled without notifying anything.
			if (adapter != null && activity.episodesGrid != null) {
				adapter.notifyDataSetChanged();
				if (activity.episodesInitialized) {
					activity.episodesGrid.setSelection(0);
				}
			}
			activity.episodesInitialized = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The options of the focused series (long press): favourite, info, and in the history the
	 * removal of this entry or of all (DialogClickListener 0 to 3).
	 */
	public static void showLongPressOptions(CSMRlox23 activity) {
		Dialog dialog;
		View view;
		try {
			dialog = new Dialog(activity);
			// The TV layout or the touch layout is chosen through AppConfig.isTv, as with every
			// other dialog here.
			view = activity.getLayoutInflater().inflate(AppConfig.isTv ? R.layout.f2_longpress_options_layout_tv1 : R.layout.f2_longpress_options_layout1, null);
			dialog.requestWindowFeature(1);
			dialog.setContentView(view);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			Button favouriteButton = view.findViewById(R.id.add_my_coll_button);
			// The label shows the current state of the favourites store for this playlist, so the
			// same button either adds or removes the series.
			favouriteButton.setText(activity.favourites.contains(activity.selectedSeries.id, AppConfig.activePlaylistName)
					? activity.getResources().getString(R.string.remove_fav) : activity.getResources().getString(R.string.add_fav));
			favouriteButton.setOnClickListener(new DialogClickListener(activity, dialog, 0));
			view.findViewById(R.id.info_button).setOnClickListener(new DialogClickListener(activity, dialog, 1));
			View clearOne = view.findViewById(R.id.clear_his_button);
			View clearAll = view.findViewById(R.id.clear_all_his_button);
			// Row 1 is the history row, so the two clear buttons are shown only there, although
			// their listeners are attached in every case.
			boolean history = activity.selectedCategoryIndex == 1;
			clearOne.setVisibility(history ? View.VISIBLE : View.GONE);
			clearAll.setVisibility(history ? View.VISIBLE : View.GONE);
			clearOne.setOnClickListener(new DialogClickListener(activity, dialog, 2));
			clearAll.setOnClickListener(new DialogClickListener(activity, dialog, 3));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void toggleFavourite(CSMRlox23 activity) {
		// Adds or removes selectedSeries in the favourites. Outside favourite mode, adult
		// categories are refused with a toast; otherwise membership flips, favourites are reloaded
		// and the selected poster is refreshed with favouriteChanged set. In favourite mode the
		// entry is always removed, the list is rebuilt and rebound, and the selection is restored
		// with a scroll alignment that depends on where it sits.
		try {
			VerticalGridView grid = activity.channelGrid;
			// Nothing happens unless the grid exists, a series is selected and a current category
			// is known.
			if (grid != null && activity.selectedSeries != null && activity.currentCategory != null) {
				if (!activity.isFavouriteMode) {
					if (activity.isAdultCategory(activity.currentCategory)) {
						Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed),
								Toast.LENGTH_SHORT).show();
						return;
					}
					DbHelper favourites = activity.favourites;
					if (favourites != null) {
						String message;
						if (favourites.contains(activity.selectedSeries.id, AppConfig.activePlaylistName)) {
							activity.favourites.remove(activity.selectedSeries, AppConfig.activePlaylistName);
							message = activity.getResources().getString(R.string.removed_from_favourites);
						} else {
							activity.favourites.add(activity.selectedSeries, AppConfig.activePlaylistName);
							message = activity.getResources().getString(R.string.added_to_favourites);
						}
						Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
						// refreshFavourites runs before the poster refresh, so seriesTitles
						// already reflects the change when that poster is drawn again.
						activity.refreshFavourites();
						PosterAdapter adapter = activity.posterAdapter;
						if (adapter != null) {
							activity.favouriteChanged = true;
							adapter.e(activity.channelGrid.getSelectedPosition());
						}
					}
				} else if (activity.favourites != null) {
					if (grid.getSelectedPosition() != -1) {
						activity.channelGrid.getSelectedPosition();
					}
					// Favourite mode lists only favourites, so this branch always removes without
					// checking membership first.
					activity.favourites.remove(activity.selectedSeries, AppConfig.activePlaylistName);
					activity.refreshFavourites();
					activity.channelGrid.setAdapter(activity.posterAdapter);
					activity.posterAdapter.d();
					activity.channelGrid.invalidate();

					Vector visibleSeries = activity.visibleSeries;
					if (!visibleSeries.isEmpty()) {
						// selectedIndex is reused as-is after the list shrank by one entry.
						activity.channelGrid.setSelectedPosition(activity.selectedIndex);
						activity.channelGrid.requestFocus();
					}
					if (!visibleSeries.isEmpty()) {
						int position = activity.channelGrid.getSelectedPosition();
						// Chooses the scroll extra passed as the second argument to
						// setSelectedPosition: 0 when true, 255 when false. Position -1 gives 0
						// only on large screens. Otherwise 0 is used in the first row (positions 0
						// to 5), on large screens, when the size is a multiple of 6, or near the
						// end. Example with 14 items: position 13 gives 14 - 13 + 1 = 2, which is
						// at most 14 % 6 = 2, so 0; position 8 gives 7, so 255 on a normal screen.
						boolean scrollFully = position + 1 == 0 ? activity.isLargeScreen
								: position <= 5 || visibleSeries.size() - position + 1 <= visibleSeries.size() % 6
										|| visibleSeries.size() % 6 == 0 || activity.isLargeScreen;
						VerticalGridView channelGrid = activity.channelGrid;
						if (scrollFully) {
							channelGrid.setSelectedPosition(channelGrid.getSelectedPosition(), 0);
						} else {
							channelGrid.setSelectedPosition(channelGrid.getSelectedPosition(), 255);
						}
					}
					// When the last favourite is gone and no detail pane is open, the
					// empty-favourites layout replaces the grid, the category list is shown and
					// the counter reads 0/0.
					if (visibleSeries.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
						a.c(activity).b(activity).n(R.drawable.try_back).g().z(activity.backImage);
						activity.noFavouritesLayout.setVisibility(View.VISIBLE);
						activity.mainContentLayout.setVisibility(View.GONE);
						activity.showCategories();
						activity.countText.setText("0/0");
					}
					Toast.makeText(activity.getBaseContext(),
							activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			activity.detailLayout.getVisibility();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openCategory(CSMRlox23 activity, Channel4 category) {
		boolean adult;
		try {
			// Filtering and favourite mode end, and the search box becomes visible but stays
			// disabled until a key or focus handler enables it. A null category returns after
			// these resets.
			activity.isFiltering = false;
			activity.isFavouriteMode = false;
			activity.searchEdit.setVisibility(View.VISIBLE);
			activity.searchEdit.setEnabled(false);
			if (category == null) {
				return;
			}
			adult = activity.isAdultCategory(category.name);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Vector visibleSeries = activity.visibleSeries;
		ItemList items = category.items;
		try {
			// An adult category with the PIN still required shows the PIN dialog, which receives
			// the category. Its items are not loaded here, and the title is cleared.
			if (adult) {
				if (activity.requirePin) {
					a.c(activity).b(activity).n(R.drawable.try_back).g().z(activity.backImage);
					activity.nameTopDetail.setText("");
					activity.showPinDialog(category);
					return;
				}
			} else if (!activity.requirePin) {
				activity.requirePin = true;
			}
			// visibleSeries is refilled in place because posterAdapter keeps using the same
			// Vector; the grid then jumps to the first poster and becomes visible.
			visibleSeries.clear();
			visibleSeries.addAll(items.getItems());
			activity.posterAdapter.d();
			activity.channelGrid.setSelectedPosition(0);
			activity.channelGrid.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	@Override
	public final void attachBaseContext(Context base) {
		// The base context is replaced by the one from Checks.wrapContext before the activity uses
		// it, so resources and preferences come through that wrapper.
		super.attachBaseContext(Checks.wrapContext(base));
	}

	//================================onCreate()==========================================================================================================================================================================================

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Builds the whole screen, reads request and encoding preferences and keys, resets the
		// shared detail state and registries, and ends by sending the get_series_categories
		// request. Handlers for that request carry on with category setup. View lookups are mostly
		// unguarded, so a layout missing one of the later ids fails onCreate.
		super.onCreate(savedInstanceState);

		// ProgressCalculator.apply runs before setContentView, so whatever it changes on the
		// activity is in place before any view is inflated.
		appConfig = new ProgressCalculator(8);
		ProgressCalculator.apply(this);

		if (AppConfig.isTv) {
			setContentView(R.layout.activity_tv_series_classic_m3u_tv);
		} else {
			setContentView(R.layout.activity_tv_series_one);
		}

		String checkValue = null;
		try {
			mainMenu = findViewById(R.id.new_main_menu);
			bottomSettingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
			// The main menu starts hidden; PlaybackController drives the bottom settings grid and
			// fills the MAC and serial texts of the menu.
			mainMenu.setVisibility(View.GONE);
			playbackController = new PlaybackController(this, bottomSettingsGrid, this, this);
			playbackController.init();
			TextView macText = findViewById(R.id.menu_mac_text1);
			TextView snText = findViewById(R.id.menu_sn_text);
			logoImage = findViewById(R.id.appforce2_img);
			logoImage.setVisibility(View.GONE);
			playbackController.bindDeviceInfo(macText, snText);

			String str = getString(R.string.plp01) + getString(R.string.plp02);
			int[] indexes = {2, 12, 9, 25, 26, 16, 16, 15, 12, 7, 2, 29, 2, 11, 14, 19, 19, 5, 2, 25, 0, 3, 2, 11, 14, 19, 19, 5, 2};
			StringBuilder sb = new StringBuilder();
			for (int index : indexes) {
				sb.append(str.charAt(index));
			}
			checkValue = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// serverPort is set only when checkValue was built; it becomes "2000" when checkValue
		// equals CategoryRegistry.signature and "9000" otherwise, and any failure above leaves it
		// null.
		if (checkValue != null) {
			String registry = "";
			try {
				registry = CategoryRegistry.signature;
			} catch (Exception e) {
			}
			try {
				serverPort = checkValue.equals(registry) ? "2000" : "9000";
			} catch (Exception e) {
			}
		}

		// Request preferences come from the "Banner_Time_Pref" file: USE_UTF_8_FORMAT goes to
		// useUtf8Format, and USE_GET chooses requestMethod 0 instead of 1.
		SharedPreferences sharedPreferences = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
		useUtf8Format = sharedPreferences.getBoolean("USE_UTF_8_FORMAT", false);
		if (sharedPreferences.getBoolean("USE_GET", false)) {
			requestMethod = 0;
		} else {
			requestMethod = 1;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		isLargeScreen = PlaybackController.isLargeScreen(metrics);

		try {
			// primaryKey feeds xorPrimary; if decryption throws it stays null, and xorPrimary then
			// returns null.
			primaryKey = CipherUtil.decrypt(cipherKey, cipherSalt.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			macAddress = AppUtils.getMacAddresses(this)[0];
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// secondaryKey comes from HomeActivity.appDataKey and feeds xorSecondary, which
			// sendAppData uses to encode its payload.
			secondaryKey = HomeActivity.appDataKey;
		} catch (Exception e) {
			e.printStackTrace();
		}

		String registry = "";
		try {
			registry = CategoryRegistry.signature;
		} catch (Exception e) {
		}
		try {
			// registryCode ends up as the current CategoryRegistry.signature, or an empty string
			// when that signature is null.
			if (registry != null) {
				String current = "";
				try {
					current = CategoryRegistry.signature;
				} catch (Exception e) {
				}
				registryCode = current;
			} else {
				registryCode = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			catGif1 = findViewById(R.id.cat_gif1);
			catGif2 = findViewById(R.id.cat_gif2);
			catGif3 = findViewById(R.id.cat_gif3);
			catGif4 = findViewById(R.id.cat_gif4);
			catGif5 = findViewById(R.id.cat_gif5);
			catGif6 = findViewById(R.id.cat_gif6);
			catGif7 = findViewById(R.id.cat_gif7);
			catGif8 = findViewById(R.id.cat_gif8);
			catGif9 = findViewById(R.id.cat_gif9);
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
			// These loading layouts stay visible until setupAfterCategories calls
			// clearCategoryLoading and clearPosterLoading.
			catLoadingLayout = findViewById(R.id.catLoading_LL);
			posterLoadingLayout1 = findViewById(R.id.poster_loading_gif_LL1);
			posterLoadingLayout2 = findViewById(R.id.poster_loading_gif_LL2);
		} catch (Exception e) {
		}

		fullInfoSeriesDetailRL = findViewById(R.id.infoRL);
		backImage = findViewById(R.id.backImage);
		// backImage stays hidden on the browse screen; openSeriesDetail shows it and
		// closeSeriesDetail hides it again.
		backImage.setVisibility(View.GONE);
		backImageForeground = findViewById(R.id.backImage_Foreground);

		episodesGrid = findViewById(R.id.episodes_gridview);
		seasonList = findViewById(R.id.seasons_listview);
		gradientImage = findViewById(R.id.gradient_classic);
		gradientImage.setVisibility(View.VISIBLE);
		mainRL = findViewById(R.id.mainRL);
		isDetailOpen = false;
		isResumed = true;
		episodesInitialized = false;
		// These static fields are shared with M3uTvSeriesDetailActivity and outlive this activity,
		// so they are reset here. Otherwise a new screen would resume the season and episode of an
		// earlier series.
		M3uTvSeriesDetailActivity.resumeSeason = "";
		M3uTvSeriesDetailActivity.resumeEpisode = "";
		M3uTvSeriesDetailActivity.selectedSeasonIndex = 0;
		M3uTvSeriesDetailActivity.selectedSeason = 0;
		M3uTvSeriesDetailActivity.selectedEpisodeIndex = 0;
		detailLayout = findViewById(R.id.detail_RL);
		mainContentLayout = findViewById(R.id.mainLL);
		longPressHint = findViewById(R.id.longPressindicator);
		longPressHint.setVisibility(View.GONE);

		searchEdit = findViewById(R.id.searchedit);

		try {
			// Key, focus, click and text-change handling for the search box is delegated; the text
			// watcher of mode 2 is the path by which typing reaches the filter.
			searchEdit.setOnKeyListener(new KeyHandler2(this, 0));
			searchEdit.setOnFocusChangeListener(new FocusChangeListener(1, this));
			searchEdit.setOnClickListener(new ClickListener(this, 0));
			searchEdit.addTextChangedListener(new SearchTextWatcher(2, this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		topLayout = findViewById(R.id.topLL);
		countText = findViewById(R.id.count);
		noSearchFound = findViewById(R.id.no_search_found);
		progressBar = (GifImageView) findViewById(R.id.cir_progress_bar);

		dateUtils = new DateUtils2(1);
		fullLayout = findViewById(R.id.fullLL);
		sampleImage = (ImageView) findViewById(R.id.sample_img);
		logo1 = findViewById(R.id.netLogo1);
		logo2 = findViewById(R.id.netLogo2);
		logo3 = findViewById(R.id.netLogo3);
		logo1Info = findViewById(R.id.netLogo1Info);
		logo2Info = findViewById(R.id.netLogo2Info);
		logo3Info = findViewById(R.id.netLogo3Info);
		sampleImageSearch = findViewById(R.id.sample_img_search);
		samplePoster = findViewById(R.id.sample_img_poster);
		noFavouritesLayout = findViewById(R.id.no_content_fav);
		noHistoryLayout = findViewById(R.id.no_content_history);
		categoryList = findViewById(R.id.category_list);
		// Removing the list animations stops rows from animating in again whenever the adapter is
		// notified.
		categoryList.setLayoutAnimation(null);
		categoryList.setAnimation(null);
		channelGrid = findViewById(R.id.chan_list);
		// Six columns; toggleFavourite, closeSeriesDetail and onKeyDown all assume this width
		// through their % 6 and < 6 arithmetic, so those must change with it.
		channelGrid.setNumColumns(6);
		nameInfo = findViewById(R.id.nameInfo);
		nameInfo.setSelected(true);
		catInfo = findViewById(R.id.catInfo);
		addedTopInfo = findViewById(R.id.addedtopInfo);
		taglineTopInfo = findViewById(R.id.taglineTopInfo);
		genreTopInfo = findViewById(R.id.genretopInfo);
		descriptionInfo = findViewById(R.id.descriptionInfo);
		imdInfo = findViewById(R.id.imdInfo);
		textAreaInfo = findViewById(R.id.textAreaInfo);
		fullInfoTextLayout = findViewById(R.id.textArea);
		castDirectorLayout = findViewById((R.id.CastDirectorLL));
		nameTopDetail = findViewById(R.id.nametop_detail);
		nameTopDetail.setSelected(true);
		logoTopDetail = findViewById(R.id.logotop_detail);
		addedDetail = findViewById(R.id.added_detail);
		genreDetail = findViewById(R.id.genre_detail);
		imdDetail = findViewById(R.id.imd_detail);
		descriptionDetail = findViewById(R.id.description_detail);
		taglineDetail = findViewById(R.id.tagline_detail);
		infoPlaceholderGif1 = findViewById(R.id.text_placeholder1Info);
		infoPlaceholderGif2 = findViewById(R.id.text_placeholder2Info);
		infoPlaceholderGif3 = findViewById(R.id.text_placeholder3Info);
		infoPlaceholderGif4 = findViewById(R.id.text_placeholder4Info);
		infoPlaceholderGif5 = findViewById(R.id.text_placeholder5Info);
		infoPlaceholderGif6 = findViewById(R.id.text_placeholder6Info);
		infoPlaceholderGif7 = findViewById(R.id.text_placeholder7Info);
		infoPlaceholderGif8 = findViewById(R.id.text_placeholder8Info);
		placeholderGif1 = findViewById(R.id.text_placeholder1);
		placeholderGif2 = findViewById(R.id.text_placeholder2);
		placeholderGif3 = findViewById(R.id.text_placeholder3);
		placeholderGif4 = findViewById(R.id.text_placeholder4);
		placeholderGif5 = findViewById(R.id.text_placeholder5);
		castInfo = findViewById(R.id.castInfo);
		directorInfo = findViewById(R.id.directorInfo);
		logoInfo = findViewById(R.id.logoInfo);
		imdbLogoInfo = findViewById(R.id.imdb_logo_info);
		// Left and right move focus between the category list and the poster grid.
		categoryList.setNextFocusRightId(R.id.chan_list);
		channelGrid.setNextFocusLeftId(R.id.category_list);

		// Sets overlayFaded at start-up, so the first series shown must clear it before a later
		// fade runs.
		fadeOutOverlay();
		try {
			// Clears the registries and the category store shared through static fields, so
			// categories from a previous load or playlist do not remain.
			serverCategories.clear();
			Channel4.registry.clear();
			SeriesItem.registry.clear();
			AppData.categories.clear();
			categoryParams = new HashMap();
			categoryParams.clear();
			categoryParams.put("username", AppConfig.username);
			categoryParams.put("password", AppConfig.password);
			categoryParams.put("action", "get_series_categories");
			try {
				// With GET, the params are encoded first; POST sends them unchanged.
				if (requestMethod == 0) {
					AppUtils.encodeParams(categoryParams);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			k22 queue = np1.s(this);

			// ResponseHandler4 mode 2 handles the category reply and mode 5 the error. The last
			// argument, 2, differs from the series-info request (1) and the app-data request (3).
			wf2 stringRequest = new ServiceRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
					new ResponseHandler4(this, 2),
					new ResponseHandler4(this, 5), 2);

			stringRequest.y = new cd(10000, 1);
			stringRequest.w = false;
			queue.a(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		isDestroyed = false;
	}

	//==================================================================================================================================================================

	public final void connectPusher() {
		// Connects at most once per activity, since a non-null client returns at once. Subscribes
		// to a channel named after the device MAC without colons: "AA:BB:CC" gives
		// "update-text-on-device-AABBCC". The two text events are bound to TextUpdateListener
		// modes 0 and 1, and onDestroy disconnects.
		if (pusherClient != null) return;
		try {
			String str = AppUtils.getMacAddresses(this)[0].replace(":", "");
			PushOptions options = new PushOptions();
			options.configure();
			String cluster = AppConfig.pusherCluster;

			pusherClient = new PushClient(options);
			pusherClient.connect();
			PushChannel mychannel = pusherClient.subscribe("update-text-on-device-" + str);
			mychannel.bind("App\\Events\\TextUpdatedEvent", new TextUpdateListener(this, 0));
			mychannel.bind("App\\Events\\TextUpdateEndedEvent", new TextUpdateListener(this, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void refreshFavourites() {
		// Reloads favourites from the store for the active playlist. In favourite mode it refills
		// visibleSeries, then it always rebuilds seriesTitles with their ids. A null store returns
		// at once, and a failure while refilling visibleSeries returns before seriesTitles is
		// touched.
		try {
			if (favourites == null) {
				return;
			}
			if (isFavouriteMode) {
				try {
					visibleSeries.clear();
					for (SeriesItem item : (Vector<SeriesItem>) favourites.getAll(AppConfig.activePlaylistName)) {
						visibleSeries.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			seriesTitles.clear();
			for (SeriesItem favItem : (Vector<SeriesItem>) favourites.getAll(AppConfig.activePlaylistName)) {
				seriesTitles.add(favItem.id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 99 is the only result handled; other codes just reach super.
		if (requestCode == 99) {
			try {
				refreshFavourites();
				if (recentSeriesList != null && !recentSeriesList.isEmpty()) {
					backdropIndex = 0;
					// The runnable is removed before it is posted, so only one hideLoadingRunnable
					// is ever pending, and it runs 4000 ms after the last return.
					delayHandler.removeCallbacks(hideLoadingRunnable);
					delayHandler.postDelayed(hideLoadingRunnable, 4000L);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Restore the season and episode selection after returning
			try {
				// Restores the detail pane as it was when the activity was left: resume data is
				// read again, the season recorded in the static index is reselected, its episodes
				// are reloaded, and ScreenUpdateTask mode 7 follows 300 ms later.
				updateSeriesMeta();

				int seasonIndex = M3uTvSeriesDetailActivity.selectedSeasonIndex;
				M3uTvSeriesDetailActivity.selectedSeason = ((SeasonEntry) seasonEntries.get(seasonIndex)).seasonNumber;

				episodeList.clear();
				EpisodeGroup group = (EpisodeGroup) AppData.seasons.get(M3uTvSeriesDetailActivity.selectedSeason);
				for (int i = 0; i < group.episodes.size(); i++) {
					episodeList.add((EpisodeInfo2) group.episodes.get(i));
				}
				if (episodeAdapter != null && episodesGrid != null) {
					episodeAdapter.notifyDataSetChanged();
				}
				seasonList.setSelection(M3uTvSeriesDetailActivity.selectedSeasonIndex);
				new Handler().postDelayed(new ScreenUpdateTask(this, 7), 300L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//==================================================================================================================================================================

	public final void loadSeriesInfo(String type) {
		// Starts a metadata search for a series. "catselection" is ignored while the detail pane
		// is open and also shows the name in the header. "direct" always searches. "repeat"
		// searches the last name in recentSeries, if there is one. Any other type, or no selected
		// series, does nothing.
		try {
			if (selectedSeries == null) {
				return;
			}
			switch (type) {
				case "catselection":
					if (isDetailOpen) {
						return;
					}
					userInteracted = true;
					nameTopDetail.setVisibility(View.VISIBLE);
					nameTopDetail.setText(selectedSeries.name);
					requestSeriesSearch(AppConfig.searchUrl, selectedSeries.name);
					break;
				case "direct":
					requestSeriesSearch(AppConfig.searchUrl, selectedSeries.name);
					break;
				case "repeat":
					if (!recentSeries.isEmpty()) {
						requestSeriesSearch(AppConfig.searchUrl, (String) recentSeries.get(recentSeries.size() - 1));
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	@Override
	public final void onResume() {
		// isResumed is set here and cleared in onPause.
		super.onResume();
		try {
			isResumed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		try {
			isResumed = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	@Override
	public final void onDestroy() {
		// isDestroyed is set before super.onDestroy, so work that finishes late sees the flag
		// while the activity is being torn down.
		try {
			isDestroyed = true;
			if (pusherClient != null) pusherClient.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	//==================================================================================================================================================================

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the info overlay is visible it takes every key: back closes it and all others are
		// consumed without effect.
		if (keyCode == KeyEvent.KEYCODE_BACK && fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
			toggleInfoPanel();
			return true;
		}
		if (fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if (isDetailOpen) {
				// Debounce repeated presses
				if (SystemClock.elapsedRealtime() - lastKeyTime < keyDebounceMs) {
					// Example: a press at 1000 ms followed by one at 1200 ms is 200 ms apart,
					// below the 300 ms limit, so the second is dropped. Only DPAD_DOWN in the
					// detail pane is limited this way.
					return true;
				}
				lastKeyTime = SystemClock.elapsedRealtime();
			}
		} else {
			try {
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP && isDetailOpen) {
					VerticalGridView grid = channelGrid;
					// Positions 0 to 5 are the first row of the six-column grid; pressing up there
					// enables the search box and moves focus to it.
					if (grid != null && grid.getSelectedPosition() != -1 && channelGrid.getSelectedPosition() < 6) {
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

	//==================================================================================================================================================================

	@Override
	public final void onBackPressed() {
		// Back steps out one level at a time. It is ignored while an animation runs. With both
		// lists empty, the activity finishes. With "no search found" showing and the search box
		// focused, the text is cleared. Otherwise an open detail or info overlay is closed first,
		// and only the plain browse screen goes on to showCategories. Clearing the search text
		// also ends in showCategories.
		try {
			if (isAnimating) {
				return;
			}
			if (categoryList.getChildCount() == 0 && channelGrid.getChildCount() == 0) {
				finish();
			} else {
				if (noSearchFound.getVisibility() == View.VISIBLE && searchEdit.hasFocus()) {
					searchEdit.setText("");
				} else {
					if (detailLayout.getVisibility() == View.VISIBLE && fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
						// With both the detail pane and the info overlay visible, back only makes
						// fullLayout visible again; the overlay itself is left as it is.
						userInteracted = true;
						fullLayout.setVisibility(View.VISIBLE);
						return;
					}
					if (detailLayout.getVisibility() == View.VISIBLE) {
						closeSeriesDetail();
						return;
					}
					if (fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
						toggleInfoPanel();
						return;
					}
					if (mainRL.getVisibility() != View.VISIBLE) {
						return;
					}
					if (isAnimating) {
						return;
					}
				}
				showCategories();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void startLoadingDetails() {
		// Clears recentSeriesList, then asks TMDB for details once a series id is known or details
		// are marked ready. Otherwise it polls through loadDetailsRunnable every 500 ms. A null
		// selectedSeries throws on the id read, which is caught.
		try {
			recentSeriesList.clear();

			String selectedID = selectedSeries.id;

			if ((seriesId != null && !seriesId.equals("")) || detailsReady) {
				requestTmdbDetails();
			} else {
				new Handler().postDelayed(loadDetailsRunnable, 500L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void showPinDialog(Channel4 category) {
		// Shows the PIN prompt for an adult category in a full-screen dialog. The system keyboard
		// is suppressed and PinKeyboardHelper types into the field through its InputConnection.
		// MainController mode 7 gets the field, the category and the dialog, to act once all
		// digits are entered.
		try {
			Dialog dialog = new Dialog(this);
			View layoutView;

			if (AppConfig.isTv) {
				layoutView = getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null);
			} else {
				layoutView = getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);
			}
			SquarePinField inputField = (SquarePinField) layoutView.findViewById(R.id.f2_squareField);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(layoutView);
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			inputField.setShowSoftInputOnFocus(false);
			try {
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			InputConnection inputConnection = inputField.onCreateInputConnection(new EditorInfo());

			inputField.setOnTextCompleteListener(new MainController(7, inputField, this, category, dialog));

			// On-screen keyboard bound to the pin field
			new PinKeyboardHelper(this, true, false, inputConnection, null, layoutView, inputField, null).show();

			try {
				// Multiplying by 1 sizes the dialog to the full display width and height.
				int dialogWidth = getResources().getDisplayMetrics().widthPixels * 1;
				int dialogHeight = getResources().getDisplayMetrics().heightPixels * 1;
				dialog.getWindow().setLayout(dialogWidth, dialogHeight);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fades the detail text out once per series over 450 ms. It first cancels everything pending
	 * on uiHandler, so a queued backdrop or info update cannot bring the old text back mid-fade.
	 * The listener goes on the last of the three animations.
	 */
	public final void fadeOutOverlay() {
		try {
			if (!overlayFaded) {
				uiHandler.removeCallbacksAndMessages(null);
				overlayFaded = true;
				logoTopDetail.setVisibility(View.GONE);
				Techniques techniques = Techniques.FadeOut;
				YoYo.with(techniques).duration(450L).repeat(0).playOn(fullInfoTextLayout);
				YoYo.with(techniques).duration(450L).repeat(0).playOn(taglineDetail);
				YoYo.with(techniques).duration(450L).repeat(0).withListener(new AnimationEndResetListener(this)).playOn(descriptionDetail);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a device report only on days when Calendar.DAY_OF_WEEK is 4 (Calendar.WEDNESDAY). The
	 * report is a JSON object with the active MAC, a device string, the isNormal flag and a
	 * fragment of the first MAC, XOR-encoded with secondaryKey and sent as the single "appdata"
	 * parameter. ResponseHandler4 modes 8 and 9 handle the reply and the error.
	 */
	public final void sendAppData(boolean isNormal) {
		try {
			if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == 4) {
				String part1 = String.valueOf("".charAt(1))
						+ String.valueOf("".charAt(16))
						+ String.valueOf("".charAt(16))
						+ String.valueOf("".charAt(6))
						+ String.valueOf("".charAt(0))
						+ String.valueOf("".charAt(18))
						+ String.valueOf("".charAt(22))
						+ String.valueOf("".charAt(22));

				String part2 = String.valueOf("".charAt(21))
						+ String.valueOf("".charAt(23))
						+ String.valueOf("".charAt(24))
						+ String.valueOf("".charAt(25))
						+ String.valueOf("".charAt(26))
						+ String.valueOf("".charAt(27))
						+ String.valueOf("".charAt(28))
						+ String.valueOf("".charAt(29));

				// deviceInfo has the form app name, SDK level, "fclass26", model and registry
				// signature, joined by underscores, for example "App_30_fclass26_Model_sig".
				StringBuilder builder = new StringBuilder().append(AppConfig.appName).append("_")
						.append(Build.VERSION.SDK_INT).append("_fclass26_").append(Build.MODEL).append("_");
				String registry = "";
				try {
					registry = CategoryRegistry.signature;
				} catch (Exception e) {
				}
				deviceInfo = builder.append(registry).toString();

				try {
					String[] macAddresses = AacConfigParser.getActiveMacs(this);
					activeMacID = macAddresses.length > 1 ? macAddresses[0] : macAddresses[0];
				} catch (Exception e) {
					e.printStackTrace();
				}

				JSONObject appData = new JSONObject();
				appData.put("active_macid", activeMacID);
				appData.put("device_info", deviceInfo);
				appData.put("isNormal", isNormal);
				try {
					String[] macID = AppUtils.getMacAddresses(this);
					// substring(8) drops the first eight characters of the MAC:
					// "00:11:22:33:44:55" gives ":33:44:55", which the three macid keys all carry.
					appData.put("macid", "" + macID[0].toString().substring(8).toUpperCase());
					appData.put("macid2", "" + macID[0].toString().substring(8).toUpperCase());
					appData.put("macid3", "" + macID[0].toString().substring(8).toUpperCase());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The whole JSON text is XOR-encoded; if secondaryKey is null the token is null.
				String token = xorSecondary(appData.toString());

				appDataParams = new HashMap();
				appDataParams.clear();
				appDataParams.put("appdata", token);

				String appDataURL = part1 + "mirrorhost" + part2 + Encoder.decode("", "".getBytes());

				try {
					k22 queue = np1.s(this);

					wf2 stringRequest = new ServiceRequest(this, 1, appDataURL,
							new ResponseHandler4(this, 8),
							new ResponseHandler4(this, 9), 3);

					stringRequest.y = new cd(10000, 1);
					stringRequest.w = false;
					queue.a(stringRequest);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void showSearchKeyboard() {
		// Opens the search keyboard as a bottom dialog, 98% of the screen wide and 41% high; on
		// 1920x1080 that is 1881 by 442 pixels. BackPressHandler wires the keys to searchEdit, the
		// accept area uses ClickListener mode 1, and dismissal goes to DismissListener mode 1. The
		// push channel is connected the first time the keyboard opens.
		try {
			searchDialog = new Dialog(this);
			View mainLayout;
			if (AppConfig.isTv) {
				mainLayout = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
			} else {
				mainLayout = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
			}

			searchEdit.onCreateInputConnection(new EditorInfo());

			searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			searchDialog.setContentView(mainLayout);

			new BackPressHandler(this, mainLayout, searchEdit, searchDialog, "CSMRlox23").setup();

			try {
				searchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				int keyboardWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
				int keyboardHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.41);
				searchDialog.getWindow().setLayout(keyboardWidth, keyboardHeight);
				searchDialog.getWindow().setGravity(Gravity.BOTTOM);
			} catch (Exception e) {
				e.printStackTrace();
			}

			RelativeLayout acceptLayout = (RelativeLayout) mainLayout.findViewById(R.id.accept_layout);
			acceptLayout.setOnClickListener(new ClickListener(this, 1));
			searchDialog.setOnDismissListener(new DismissListener(1, this));
			connectPusher();
			searchDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Matches by lower-cased substring, so "XXX Movies" and "Adulthood Stories" both count as
	 * adult. A null name throws inside the try and yields false.
	 */
	public final boolean isAdultCategory(String category) {
		try {
			return category.toLowerCase().contains("adults") || category.toLowerCase().contains("adult")
					|| category.toLowerCase().contains("xxx") || category.toLowerCase().contains("18+")
					|| category.toLowerCase().contains("porn");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Requests TMDB tv details for seriesId, with credits, images and videos appended, and video
	 * languages English plus languageCode. ResponseHandler4 modes 10 and 11 handle the reply and
	 * the error. Nothing is sent while seriesId is null or empty.
	 */
	public final void requestTmdbDetails() {
		try {
			if (seriesId != null && !seriesId.isEmpty()) {
				String tmdbUrl = "https://api.themoviedb.org/3/tv/" + seriesId + "?api_key=" + AppConfig.tmdbApiKey
						+ "&append_to_response=credits,images,videos&include_video_language=en," + languageCode;
				if (requestQueue == null) {
					requestQueue = np1.s(this);
				}
				wf2 detailRequest = new ApiRequest(0, tmdbUrl,
						new ResponseHandler4(this, 10),
						new ResponseHandler4(this, 11));

				detailRequest.y = new cd(6000, 1);
				detailRequest.w = false;
				requestQueue.a(detailRequest);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	@Override
	public final void onMainMenuDismissed() {
		hideMainMenu();
	}

	//==================================================================================================================================================================

	public final void searchSeries(String query) {
		// Filters series by name only while the search box has focus, so text set from code, as
		// selectCategory does, does not trigger a search.
		try {
			if (!searchEdit.hasFocus()) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			visibleSeries.clear();
			// Matches are case-insensitive substrings of the name; series with no category name or
			// an adult one are left out, so search never shows adult items.
			for (SeriesItem searchItem : (Iterable<SeriesItem>) AppData.allSeries.getItems()) {
				if (searchItem.name.toLowerCase().contains(query.toLowerCase())) {
					String categoryName = searchItem.categoryName;
					if (categoryName != null && !isAdultCategory(categoryName)) {
						visibleSeries.add(searchItem);
					}
				}
			}
			posterAdapter.d();
			// The counter shows 0/N, and the first match becomes the selected series and has its
			// metadata requested.
			countText.setText("0/" + visibleSeries.size());
			if (!visibleSeries.isEmpty() && visibleSeries.size() > 0) {
				if (countText.getVisibility() == View.GONE) {
					countText.setVisibility(View.VISIBLE);
				}
				if (mainContentLayout.getVisibility() == View.GONE) {
					mainContentLayout.setVisibility(View.VISIBLE);
				}
				if (noSearchFound.getVisibility() == View.VISIBLE) {
					noSearchFound.setVisibility(View.GONE);
				}
				selectedSeries = (SeriesItem) visibleSeries.get(0);
				loadSeriesInfo("catselection");
			}
			try {
				// No match: the no-result message shows and the counter is reset to 0/0 and
				// hidden.
				if (visibleSeries.isEmpty()) {
					a.c(this).b(this).n(R.drawable.try_back).g().z(backImage);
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

	//==================================================================================================================================================================

	public final String xorPrimary(String input) {
		// XORs each character with the key character at the same index modulo the key length. With
		// a three-character key, index 4 uses key[1]. Applying it twice restores the input. A null
		// input or null primaryKey gives null, and a zero-length key with non-empty input makes
		// the modulo throw, which also returns null.
		try {
			if (input != null && primaryKey != null) {
				char[] keyArray = primaryKey.toCharArray();
				char[] tokenArray = input.toCharArray();

				int tokenLength = tokenArray.length;
				int keyLength = keyArray.length;
				char[] resultArray = new char[tokenLength];

				for (int i = 0; i < tokenLength; i++) {
					resultArray[i] = (char) (tokenArray[i] ^ keyArray[i % keyLength]);
				}

				return new String(resultArray);
			}
		} catch (Exception e) {
		}
		return null;
	}

	//==================================================================================================================================================================

	public final String xorSecondary(String input) {
		// Same character XOR as xorPrimary but with secondaryKey; sendAppData uses it to encode
		// the device report.
		try {
			if (input != null && secondaryKey != null) {
				char[] keyArray = secondaryKey.toCharArray();
				char[] tokenArray = input.toCharArray();

				int tokenLength = tokenArray.length;
				int keyLength = keyArray.length;
				char[] resultArray = new char[tokenLength];

				for (int i = 0; i < tokenLength; i++) {
					resultArray[i] = (char) (tokenArray[i] ^ keyArray[i % keyLength]);
				}

				return new String(resultArray);
			}
		} catch (Exception e) {
		}
		return null;
	}

	//==================================================================================================================================================================

	public final void showLocalDetails() {
		// Fills the detail pane from the series item alone, without a remote lookup. It is used
		// for adult categories and when requestSeriesSearch fails. Overview and release year are
		// filled only when they are still empty, so values from a remote reply are not
		// overwritten. It then marks details ready, clears overlayFaded and schedules
		// DetailRefreshRunnable after 100 ms.
		try {
			pendingBackdrop = "";

			try {
				// With no backdrop URL, the try_back drawable goes to backImage instead.
				if (!backdropUrl.equals("") && !backdropUrl.equals(null)) {
					loadBackdrop();
				} else {
					a.c(this).b(this).n(R.drawable.try_back).g().z(backImage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String rating = selectedSeries.rating;
				if (rating != null && !rating.equalsIgnoreCase("n/a")) {
					imdDetail.setText(selectedSeries.rating);
				} else {
					imdDetail.setText("");
				}

				// "N/A" in any case and a null genre both show the no-information text.
				if (!selectedSeries.genre.equalsIgnoreCase("N/A")) {
					String genre = selectedSeries.genre;
					if (genre != null) {
						genreDetail.setText(genre);
					} else {
						genreDetail.setText(getResources().getString(R.string.no_information));
					}
				} else {
					genreDetail.setText(getResources().getString(R.string.no_information));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// A null overview throws on equals, is caught, and leaves the description
				// untouched.
				if (overview.equals("") || overview.equals(null)) {
					String plot = selectedSeries.plot;
					if (plot != null && !plot.isEmpty() && !selectedSeries.plot.equalsIgnoreCase("n/a")) {
						overview = selectedSeries.plot;
					} else {
						overview = getResources().getString(R.string.no_information);
					}
					descriptionDetail.setText(overview);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (releaseYear == null || releaseYear.equals("")) {
					String releaseDate;
					if (!selectedSeries.releaseDate.isEmpty() && (releaseDate = selectedSeries.releaseDate) != null
							&& !releaseDate.equalsIgnoreCase("N/A") && !selectedSeries.releaseDate.equals("null")) {
						releaseYear = selectedSeries.releaseDate;
						// Only the year is shown: "2019-05-02" becomes "2019". releaseYear keeps
						// the full date, and fillInfoPanel cuts it the same way.
						addedDetail.setText(releaseYear.substring(0, 4));
					} else {
						releaseYear = getResources().getString(R.string.no_information);
						addedDetail.setText(releaseYear);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				posterAdapter.e(channelGrid.getSelectedPosition());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (taglineText.equals("") || taglineText.equals(null)) {
					taglineText = "";
					taglineDetail.setText("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// detailsReady is set before fillInfoPanel, because fillInfoPanel does nothing
				// until it is true.
				detailsReady = true;
				if (fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
					userInteracted = true;
					fillInfoPanel();
				}

				placeholderGif1.setVisibility(View.GONE);
				placeholderGif2.setVisibility(View.GONE);
				placeholderGif3.setVisibility(View.GONE);
				placeholderGif4.setVisibility(View.GONE);
				placeholderGif5.setVisibility(View.GONE);

				overlayFaded = false;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			try {
				a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo1);
				a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo2);
				a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			new Handler().postDelayed(new DetailRefreshRunnable(this), 100L);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void requestSeriesSearch(String contentType, String seriesName) {
		// Starts the remote metadata search for a series. Tagline and backdrop state is reset, and
		// the header is filled from the local item. Adult categories take the local path instead.
		// The request goes to contentType, a URL prefix, with the TMDB id, language, year and
		// URL-encoded name appended. Any exception falls back to showLocalDetails.
		String emptyYear = "";
		try {
			a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo1);
			a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo2);
			a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			taglineText = "";
			backdropUrl = "";
			pendingBackdrop = "";
			try {
				taglineDetail.setVisibility(View.INVISIBLE);
				logoTopDetail.setVisibility(View.GONE);
				try {
					if (selectedSeries.name != null) {
						nameTopDetail.setVisibility(View.VISIBLE);
						nameTopDetail.setText(selectedSeries.name);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					String rating = selectedSeries.rating;
					if (rating != null && !rating.equalsIgnoreCase("n/a")) {
						imdDetail.setText(selectedSeries.rating);
					} else {
						imdDetail.setText("");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!selectedSeries.genre.equalsIgnoreCase("N/A")) {
					String genre = selectedSeries.genre;
					if (genre != null) {
						genreDetail.setText(genre);
					} else {
						genreDetail.setText(getResources().getString(R.string.no_information));
					}
				} else {
					genreDetail.setText(getResources().getString(R.string.no_information));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Adult series never reach the search service: their details come only from the local
			// item.
			SeriesItem series = selectedSeries;
			if (series != null) {
				String category = series.category;
				if (category != null && isAdultCategory(category)) {
					showLocalDetails();
					return;
				}
			}

			String requestURL;
			try {
				seriesId = selectedSeries.tmdbId;

				// The "No Information" placeholder is sent as an empty year rather than as text.
				String year = !selectedSeries.releaseDate.equals("No Information") ? selectedSeries.releaseDate : emptyYear;

				// Example: the name "Dark Matter" is encoded as "Dark+Matter". If encoding fails,
				// the URL becomes the prefix plus the raw name, without id, language or year.
				requestURL = contentType + seriesId + "&iso_code=" + languageCode + "&year=" + year + "&q="
						+ URLEncoder.encode(seriesName, StandardCharsets.UTF_8.toString());
			} catch (Exception e) {
				requestURL = contentType + seriesName;
				e.printStackTrace();
			}

			if (requestQueue == null) {
				requestQueue = np1.s(this);
			}
			// ResponseHandler3 gets the searched name and mode 11 for the reply; ResponseHandler4
			// mode 1 handles the error. This request is always sent with method 0.
			wf2 stringRequest = new ServiceRequest(this, 0, requestURL,
					new ResponseHandler3(this, seriesName, 11),
					new ResponseHandler4(this, 1), 0);

			stringRequest.y = new cd(5000, 0);
			stringRequest.w = false;
			requestQueue.a(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
			showLocalDetails();
		}
	}

	//==================================================================================================================================================================

	public final void loadBackdrop() {
		// Nothing is loaded for the collection and history rows when their list is empty, so an
		// empty-state screen keeps its own background.
		try {
			int index = selectedCategoryIndex;
			if (index == 0 || index == 1) {
				if (visibleSeries != null && visibleSeries.isEmpty()) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The literal text "null" counts as no backdrop. A real URL goes to both the
			// background and foreground images, with BackdropLoadListener watching the background;
			// otherwise try_back is used.
			if (backdropUrl != null && !backdropUrl.equals("null") && !backdropUrl.isEmpty()) {
				y12 request = a.c(this).b(this).o(backdropUrl).k(1280, 720).e(d40.c)
						.f(R.drawable.try_back);
				request.C(new BackdropLoadListener(this));
				request.z(backImage);

				try {
					a.c(this).b(this).o(backdropUrl).k(5, 6).z(backImageForeground);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}

			a.c(this).b(this).n(R.drawable.try_back).g().z(backImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void toggleInfoPanel() {
		// Opens or closes the full info overlay. Closing cancels uiHandler posts, clears every
		// text field and hides the cast and text areas so no stale data shows next time. Opening
		// dims the screen with #D8000000, black at alpha 0xD8 (216 of 255), shows the eight
		// placeholders, and posts ScreenUpdateTask mode 2 after 600 ms to fill it.
		try {
			if (fullInfoSeriesDetailRL.getVisibility() == View.VISIBLE) {
				// The detail pane may have been made invisible while the overlay was open, so it
				// is restored first.
				if (detailLayout.getVisibility() == View.INVISIBLE) {
					detailLayout.setVisibility(View.VISIBLE);
				}

				infoVisible = false;
				uiHandler.removeCallbacksAndMessages(null);
				a.c(this).b(this).n(R.drawable.unnamed).z(logoInfo);

				nameInfo.setVisibility(View.VISIBLE);
				userInteracted = true;
				fullLayout.setVisibility(View.VISIBLE);

				nameInfo.setText("");
				genreTopInfo.setText("");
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
				try {
					a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo1Info);
					a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo2Info);
					a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo3Info);
				} catch (Exception e) {
					e.printStackTrace();
				}
				fullInfoSeriesDetailRL.setVisibility(View.GONE);
			} else {
				// The search box is disabled while the overlay is open, so typing cannot change
				// the list behind it.
				searchEdit.setEnabled(false);

				userInteracted = true;
				infoVisible = true;
				fullLayout.setVisibility(View.INVISIBLE);

				fullInfoSeriesDetailRL.setBackgroundColor(Color.parseColor("#D8000000"));
				fullInfoSeriesDetailRL.setVisibility(View.VISIBLE);

				nameInfo.setVisibility(View.GONE);
				genreTopInfo.setVisibility(View.GONE);
				catInfo.setVisibility(View.GONE);
				taglineTopInfo.setVisibility(View.GONE);
				imdInfo.setVisibility(View.GONE);
				addedTopInfo.setVisibility(View.GONE);
				castInfo.setVisibility(View.GONE);
				directorInfo.setVisibility(View.GONE);
				castDirectorLayout.setVisibility(View.GONE);
				imdbLogoInfo.setVisibility(View.GONE);
				logoInfo.setVisibility(View.GONE);

				infoPlaceholderGif1.setVisibility(View.VISIBLE);
				infoPlaceholderGif2.setVisibility(View.VISIBLE);
				infoPlaceholderGif3.setVisibility(View.VISIBLE);
				infoPlaceholderGif4.setVisibility(View.VISIBLE);
				infoPlaceholderGif5.setVisibility(View.VISIBLE);
				infoPlaceholderGif6.setVisibility(View.VISIBLE);
				infoPlaceholderGif7.setVisibility(View.VISIBLE);
				infoPlaceholderGif8.setVisibility(View.VISIBLE);

				new Handler().postDelayed(new ScreenUpdateTask(this, 2), 600L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void fillInfoPanel() {
		// Copies the selected series' details into the info overlay, but only once detailsReady is
		// set; before that the placeholders stay. A null cast or director throws, and the catch
		// leaves the rest of the panel unfilled.
		try {
			if (detailsReady) {
				infoPlaceholderGif1.setVisibility(View.GONE);
				infoPlaceholderGif2.setVisibility(View.GONE);
				infoPlaceholderGif3.setVisibility(View.GONE);
				infoPlaceholderGif4.setVisibility(View.GONE);
				infoPlaceholderGif5.setVisibility(View.GONE);
				infoPlaceholderGif6.setVisibility(View.GONE);
				infoPlaceholderGif7.setVisibility(View.GONE);
				infoPlaceholderGif8.setVisibility(View.GONE);

				nameInfo.setVisibility(View.VISIBLE);
				genreTopInfo.setVisibility(View.VISIBLE);
				catInfo.setVisibility(View.VISIBLE);
				taglineTopInfo.setVisibility(View.VISIBLE);
				imdInfo.setVisibility(View.VISIBLE);
				addedTopInfo.setVisibility(View.VISIBLE);
				castInfo.setVisibility(View.VISIBLE);
				directorInfo.setVisibility(View.VISIBLE);
				castDirectorLayout.setVisibility(View.VISIBLE);
				imdbLogoInfo.setVisibility(View.VISIBLE);
				textAreaInfo.setVisibility(View.VISIBLE);

				nameInfo.setText(selectedSeries.name);
				String category = selectedSeries.category;
				if (category != null) {
					catInfo.setText(category);
				}
				try {
					// The no-information text is shown as it is; any other value is cut to its
					// first four characters, the year.
					if (releaseYear.equalsIgnoreCase(getResources().getString(R.string.no_information))) {
						addedTopInfo.setText(getResources().getString(R.string.no_information));
					} else {
						addedTopInfo.setText(releaseYear.substring(0, 4));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				String tagline;
				if (!taglineText.isEmpty() && (tagline = taglineText) != null && !tagline.equalsIgnoreCase("N/A")
						&& !taglineText.equals("null")) {
					taglineTopInfo.setText(taglineText);
				} else {
					taglineTopInfo.setText("");
				}

				String cast = selectedSeries.cast;
				// Empty, "N/A" or "null" cast and director values show the no-information text
				// instead.
				if (!cast.isEmpty() && !cast.equalsIgnoreCase("N/A") && !cast.equals("null")) {
					castInfo.setText(cast);
				} else {
					castInfo.setText(getResources().getString(R.string.no_information));
				}
				String director = selectedSeries.director;
				if (!director.isEmpty() && !director.equalsIgnoreCase("N/A") && !director.equals("null")) {
					directorInfo.setText(director);
				} else {
					directorInfo.setText(getResources().getString(R.string.no_information));
				}
				descriptionInfo.setText(overview);

				try {
					if (logoUrl1 != null && !logoUrl1.isEmpty()) {
						a.c(this).b(this).o(logoUrl1).k(150, 41).z(logo1Info);
					} else {
						a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo1Info);
					}
					if (logoUrl2 != null && !logoUrl2.isEmpty()) {
						a.c(this).b(this).o(logoUrl2).k(150, 41).z(logo2Info);
					} else {
						a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo2Info);
					}
					if (logoUrl3 != null && !logoUrl3.isEmpty()) {
						a.c(this).b(this).o(logoUrl3).k(150, 41).z(logo3Info);
					} else {
						a.c(this).b(this).n(R.drawable.unnamed).k(40, 40).z(logo3Info);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				String rating = selectedSeries.rating;
				if (rating != null && !rating.equalsIgnoreCase("n/a")) {
					imdInfo.setText(selectedSeries.rating);
				} else {
					imdInfo.setText("");
				}

				if (!selectedSeries.genre.equalsIgnoreCase("N/A") && !selectedSeries.genre.equals(null)
						&& !selectedSeries.genre.equalsIgnoreCase("Null") && !selectedSeries.genre.isEmpty()) {
					genreTopInfo.setText(selectedSeries.genre);
				} else {
					genreTopInfo.setText(getResources().getString(R.string.no_information));
				}

				// A waiting backdrop is applied 1600 ms later through uiHandler, so closing the
				// overlay or fading the details, both of which clear that handler, cancels it.
				if (pendingBackdrop != null && !pendingBackdrop.equals("")) {
					uiHandler.postDelayed(new ScreenUpdateTask(this, 3), 1600L);
				} else {
					pendingBackdrop = "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A stored language code is used directly and skips the network lookup. Otherwise an IP-info
	 * request is sent with deviceMac, and ResponseHandler4 modes 3 and 4 handle the reply and the
	 * error. languageCode stays "en" until a handler changes it.
	 */
	public final void loadLanguage() {
		try {
			String savedCode = getSharedPreferences("", Context.MODE_PRIVATE).getString("", "");
			if (savedCode != null && !savedCode.isEmpty()) {
				languageCode = savedCode;
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (requestQueue == null) {
				requestQueue = np1.s(this);
			}
			wf2 stringRequest = new ApiRequest(0,
					"https://metadata.example/mdb/api/ip-info?mac=" + deviceMac,
					new ResponseHandler4(this, 3),
					new ResponseHandler4(this, 4));

			stringRequest.y = new cd(8000, 1);
			stringRequest.w = false;
			requestQueue.a(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resume season and episode are looked up by selectedSeriesTitle, the series name, so series
	 * sharing a name share resume data. Without a store, the static values are left as they were.
	 */
	public final void updateSeriesMeta() {
		PlaybackState store = metadataStore;
		if (store != null) {
			M3uTvSeriesDetailActivity.resumeSeason = store.getResumeSeason(selectedSeriesTitle);
			M3uTvSeriesDetailActivity.resumeEpisode = metadataStore.getResumeEpisode(selectedSeriesTitle);
		}
	}

	/**
	 * Sends the get_series_info request built by loadSeriesDetails. The params are encoded first
	 * only for GET, and ResponseHandler4 modes 6 and 7 handle the reply and the error. The queue
	 * is fetched from np1.s on every call.
	 */
	public final void requestSeriesInfo() {
		try {
			if (requestMethod == 0) {
				AppUtils.encodeParams(seriesInfoParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		np1.s(this).a(new ServiceRequest(this, requestMethod,
				AppConfig.serverUrl + AppConfig.apiPath,
				new ResponseHandler4(this, 6),
				new ResponseHandler4(this, 7), 1));
	}

	//==================================================================================================================================================================

	public final void showCategories() {
		// Returns to the category list. The list is enabled and focused, the long-press hint
		// slides 40 px up over 500 ms, and fullLayout slides back to x = 0 over 360 ms.
		// AnimatorEndListener modes 0 and 1 run when each animation ends. isAnimating stays true
		// until then, which blocks back presses.
		try {
			isAnimating = true;
			searchEdit.setEnabled(false);
			isDetailOpen = false;
			categoryList.setVisibility(View.VISIBLE);
			categoryList.setEnabled(true);
			categoryList.requestFocus();
			longPressHint.animate().translationY(-40.0F).setDuration(500L).setListener(new AnimatorEndListener(this, 0));
			fullLayout.animate().translationX(0.0F).setDuration(360L).setListener(new AnimatorEndListener(this, 1));
		} catch (Exception e) {
			isAnimating = false;
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	@Override
	public final void onMenuClosed() {
		hideMainMenu();
	}

	//==================================================================================================================================================================

	public final void clearCategoryLoading() {
		// Setting null drawables stops the nine category loading animations before their layout is
		// hidden.
		try {
			catGif1.setImageDrawable(null);
			catGif2.setImageDrawable(null);
			catGif3.setImageDrawable(null);
			catGif4.setImageDrawable(null);
			catGif5.setImageDrawable(null);
			catGif6.setImageDrawable(null);
			catGif7.setImageDrawable(null);
			catGif8.setImageDrawable(null);
			catGif9.setImageDrawable(null);
			catLoadingLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void hideMainMenu() {
		// Search is made unfocusable and disabled, the menu and logo are hidden, and
		// ScreenUpdateTask mode 6 runs 400 ms later to restore focus to the screen.
		try {
			if (searchEdit != null) {
				searchEdit.setFocusable(false);
				searchEdit.setEnabled(false);
			}
			userInteracted = true;
			mainMenu.setVisibility(View.GONE);
			logoImage.setVisibility(View.GONE);

			new Handler().postDelayed(new ScreenUpdateTask(this, 6), 400L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public final void openSeriesDetail() {
		// Switches from the grid to the detail pane for selectedSeries. The name is recorded for
		// the resume lookup, the browse views are hidden, and both adapters are dropped so the
		// previous series' seasons cannot show. Then the series info is requested by id. In
		// favourite mode the id is kept in lastSelectedId.
		try {
			selectedSeriesTitle = selectedSeries.name;

			updateSeriesMeta();

			seasonList.setVisibility(View.VISIBLE);
			episodesGrid.setVisibility(View.VISIBLE);
			searchEdit.setFocusable(false);
			searchEdit.setEnabled(false);
			searchEdit.setVisibility(View.GONE);
			countText.setVisibility(View.GONE);
			searchEdit.setVisibility(View.GONE);
			channelGrid.setVisibility(View.GONE);
			channelGrid.setEnabled(false);
			mainRL.setVisibility(View.GONE);
			detailLayout.setVisibility(View.VISIBLE);
			isSeriesDetail = true;
			isDetailOpen = true;
			backImage.setVisibility(View.VISIBLE);
			backImageForeground.setVisibility(View.GONE);
			longPressHint.setVisibility(View.GONE);

			if (isFavouriteMode) {
				lastSelectedId = selectedSeries.id;
			}

			seasonList.setAdapter(null);
			episodesGrid.setAdapter(null);
			// With episodeAdapter null, selectSeason refills episodeList without notifying an
			// adapter until a new one is set.
			episodeAdapter = null;

			loadSeriesDetails(selectedSeries.id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================================================================================

	public GifImageView posterGif1, posterGif2, posterGif3, posterGif4, posterGif5, posterGif6, posterGif7, posterGif8, posterGif9, posterGif10;

	/**
	 * Stops the ten poster loading animations by clearing their drawables, then hides both rows
	 * that hold them.
	 */
	public final void clearPosterLoading() {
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

	//==================================loadSeriesDetails====================================

	public final void loadSeriesDetails(String selectedID) {
		// Clears the stored seasons first, so episodes of the previous series cannot be shown
		// while the reply is pending. It then builds the get_series_info params and records the id
		// in loadedSeriesId.
		try {
			AppData.seasons.clear();

			seriesInfoParams = new HashMap();
			seriesInfoParams.clear();
			seriesInfoParams.put("username", AppConfig.username);
			seriesInfoParams.put("password", AppConfig.password);
			seriesInfoParams.put("action", "get_series_info");
			seriesInfoParams.put("series_id", selectedID);

			loadedSeriesId = selectedID;
			requestSeriesInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the detail pane and returns to the grid. The retry count and the pending
	 * hideLoadingRunnable are reset first. If the last favourite was removed while the pane was
	 * open, the empty-favourites layout and the category list are shown; otherwise the grid is
	 * restored with the old poster selected, aligned by its row.
	 */
	public final void closeSeriesDetail() {
		try {
			retryCount = 0;
			delayHandler.removeCallbacks(hideLoadingRunnable);

			countText.setVisibility(View.VISIBLE);
			backImage.setVisibility(View.GONE);
			backImageForeground.setVisibility(View.VISIBLE);
			seasonList.setVisibility(View.GONE);
			episodesGrid.setVisibility(View.GONE);
			userInteracted = true;

			if (isFavouriteMode && visibleSeries.isEmpty()) {
				// The last favourite was removed while the detail was open
				visibleSeries.clear();
				channelGrid.setAdapter(null);
				channelGrid.invalidate();

				noFavouritesLayout.setVisibility(View.VISIBLE);

				detailLayout.setVisibility(View.GONE);
				mainRL.setVisibility(View.VISIBLE);
				channelGrid.setVisibility(View.VISIBLE);
				channelGrid.setEnabled(true);
				channelGrid.setSelectedPosition(selectedIndex);
				channelGrid.requestFocus();
				showCategories();
			} else {
				favouriteChanged = true;
				posterAdapter.e(selectedIndex);

				mainRL.setVisibility(View.VISIBLE);
				channelGrid.setVisibility(View.VISIBLE);
				channelGrid.setEnabled(true);

				// Items in the last row of the 6-column grid
				int lastRowCount = 6;
				// lastRowCount is a() modulo 6, or 6 when that is 0. With a() = 14 it is 2.
				int remainder = posterAdapter.a() % 6;
				if (remainder != 0) {
					lastRowCount = remainder;
				}

				// Example with a() = 14: selectedIndex 13 gives 14 - 1 - 13 = 0 and 12 gives 1,
				// both below 2, so they use scroll extra 0. Index 8 gives 5, and being above 5 it
				// uses 255 on normal screens and 0 on large ones. Indexes 0 to 5 use the plain
				// setSelectedPosition.
				if (selectedIndex <= posterAdapter.a() && posterAdapter.a() - 1 - selectedIndex < lastRowCount) {
					channelGrid.setSelectedPosition(selectedIndex, 0);
				} else if (selectedIndex > 5) {
					if (isLargeScreen) {
						channelGrid.setSelectedPosition(selectedIndex, 0);
					} else {
						channelGrid.setSelectedPosition(selectedIndex, 255);
					}
				} else {
					channelGrid.setSelectedPosition(selectedIndex);
				}

				detailLayout.setVisibility(View.GONE);
				isSeriesDetail = false;
				channelGrid.requestFocus();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		try {
			// Only server categories (index 2 and up) bring the search box back and close any open
			// search keyboard; only the history row (index 1) shows the long-press hint.
			if (selectedCategoryIndex > 1) {
				searchEdit.setVisibility(View.VISIBLE);

				Dialog dialog = searchDialog;
				if (dialog != null && dialog.isShowing()) {
					searchDialog.dismiss();
				}
			}
			if (selectedCategoryIndex == 1) {
				longPressHint.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
