/*
 * Shows a grid of series posters beside a category list, choosing its contents by the mode field,
 * with search, favourites and a history list. onCreate binds the views, picks GET or POST from a
 * preference, loads the favourite ids, posts refreshTask to run 20 seconds later, and sends a
 * get_series_categories request answered by SeriesResponseHandler codes 0 and 1. refreshList,
 * searchSeries, loadNewlyAdded and onActivityResult all clear and refill the one displayedItems
 * vector, then notify channelAdapter. AppData.favouriteIds is static shared state, rebuilt from
 * favouriteManager by matching each stored key against SeriesItem.itemsById.
 */
package com.torlarex.f2classic.Mobile;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.bumptech.glide.a;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ArrayAdapterCategory;
import app.core.ApiRequest;
import app.core.AppData;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.Channel4;
import app.core.Checks;
import app.core.ContextColors;
import app.core.DateUtils2;
import app.core.DeferredAction3;
import app.core.HistoryDatabase;
import app.core.ItemLongClickListener;
import app.core.MainController;
import app.core.OptionKeyListener2;
import app.core.SearchEditorListener;
import app.core.SearchTextWatcher;
import app.core.SeriesItem;
import app.core.SeriesItemClickListener;
import app.core.SeriesPosterAdapter;
import app.core.SeriesMobileRequest;
import app.core.SeriesResponseHandler;
import app.core.StringUtil;

import app.core.cd;
import app.core.k22;
import app.core.np1;

public class SeriesMobileActivity extends BaseActivity {
    /**
     * Logcat tag, assigned in the static block at the end of the class.
     */
    private static final String CLASS_TAG;

    public GridView channelGrid;
    public EditText searchField;
    public HistoryDatabase storage;

    public ProgressBar updateProgress;
    public ListView categoryList;
    /**
     * Built in onCreate from the account credentials plus the action name. Under GET it is encoded
     * in place by AppUtils.encodeParams, both in onCreate and again on every fetchCategories call.
     */
    public HashMap requestParams;
    /**
     * Set to true at the start of onDestroy and never reset in this class.
     */
    public boolean destroyed;

    public DateUtils2 dateHelper;
    public TextView progressText;

    /**
     * The list the grid is drawn from. Each fill path clears it first and then adds to it, so the
     * vector object itself is never replaced.
     */
    public final Vector displayedItems;
    public SeriesPosterAdapter channelAdapter;
    public MainController favouriteManager;
    public boolean pendingRefresh;

    /**
     * Read from the USE_UTF_8_FORMAT preference in onCreate, false when the key is absent.
     */
    public boolean useUtf8Format;
    public boolean isTablet;
    public DisplayMetrics displayMetrics;


    /**
     * Selects what the grid shows. 0 is newly added, 1 is favourites from favouriteManager, 2 is
     * favourites from storage, 3 is every series, and 4 or more is entry (mode - 4) of
     * AppData.entries.
     */
    public int mode;

    /**
     * The two flags record which favourite source was last shown: history for mode 2, favourites
     * for mode 1. onActivityResult rebuilds the list only when showingFavourites is set.
     */
    public boolean showingHistory;
    public boolean showingFavourites;
    /**
     * Size of displayedItems after the last fill. The mode 3 path leaves it unchanged.
     */
    public int resultCount;
    public String lastSearchQuery;
    /**
     * Set to 1 by a search or a favourites rebuild in onActivityResult, and reset to 0 when the
     * favourites or history list comes back empty.
     */
    public int filterMode;
    /**
     * English locale keeps the digits and layout fixed. loadNewlyAdded uses it to format the
     * current time and passes it to DateUtils2.timeDifference.
     */
    public final SimpleDateFormat dateFormat;

    /**
     * 0 selects the GET variant with encoded parameters. The default of 1 is overwritten in
     * onCreate from the USE_GET preference.
     */
    public int requestMethod;
    /**
     * Posted on a Handler 20000 ms after onCreate.
     */
    public final DeferredAction3 refreshTask;
    public ArrayAdapterCategory categoryAdapter;
    public RelativeLayout topLayout;

    /**
     * mode starts at 0, so a refreshList before any category is picked shows the newly added
     * series.
     */
    public SeriesMobileActivity() {
        this.mode = 0;
        this.showingHistory = false;
        this.displayedItems = new Vector();
        this.favouriteManager = null;
        this.pendingRefresh = false;
        this.showingFavourites = false;
        this.lastSearchQuery = "";
        this.filterMode = 0;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        this.requestMethod = 1;
        this.refreshTask = new DeferredAction3(8, this);
    }

    // Fills the grid for the currently selected category mode.
    public static void refreshList(SeriesMobileActivity activity) {
        try {
            // Clearing first means a branch that fails or returns early leaves an empty list
            // rather than stale items.
            activity.displayedItems.clear();
            if (activity.mode == 0) {
                // true makes loadNewlyAdded notify the adapter and scroll to the top itself.
                activity.loadNewlyAdded(true);
            } else if (activity.mode == 1) {
                // The ids are rebuilt in the same pass as the list, so both hold the same matched
                // series.
                AppData.favouriteIds.clear();
                activity.showingHistory = false;
                activity.showingFavourites = true;
                Iterator it = activity.favouriteManager.getSeriesFavourites().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    try {
                        // Favourites are stored as the playlist's name + id. Entries without the
                        // prefix, or whose stripped id is not in itemsById, are skipped.
                        if (str.startsWith(AppConstants.activePlaylistName)) {
                            // Example: with playlist name "Home", the key "Home123" is looked up
                            // as "123". A key of another playlist, or an id missing from
                            // itemsById, adds nothing.
                            if (SeriesItem.itemsById.get(str.substring(AppConstants.activePlaylistName.length())) != null) {
                                activity.displayedItems.add((SeriesItem) SeriesItem.itemsById.get(str.substring(AppConstants.activePlaylistName.length())));
                                AppData.favouriteIds.add(((SeriesItem) SeriesItem.itemsById.get(str.substring(AppConstants.activePlaylistName.length()))).streamId);
                            }
                        }
                    } catch (Exception e) {
                        // A bad entry only skips itself; the loop goes on with the next key.
                        e.printStackTrace();
                    }
                }
                activity.channelAdapter.notifyDataSetChanged();
                activity.channelGrid.invalidate();
                // Selection 0 scrolls the grid back to its first item after the contents change.
                activity.channelGrid.setSelection(0);
                try {
                    activity.resultCount = activity.displayedItems.size();
                    // A non-empty list returns with filterMode untouched. Only an empty result
                    // resets it to 0.
                    if (activity.resultCount != 0) {
                        return;
                    }
                    try {
                        activity.filterMode = 0;
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            } else if (activity.mode == 2) {
                activity.showingHistory = true;
                activity.showingFavourites = false;
                // Walked from the last index down to 0, so the grid shows the stored order
                // reversed.
                Vector favourites = activity.storage.getFavourites();
                for (int size = favourites.size() - 1; size >= 0; size--) {
                    String str2 = (String) favourites.get(size);
                    try {
                        // Keys carry SERIES_ID_PREFIX, the same prefix
                        // TvSeriesMobileDetailActivity.addToFavourites writes. favouriteIds is not
                        // touched in this mode.
                        if (str2.startsWith(AppConstants.SERIES_ID_PREFIX)) {
                            if (SeriesItem.itemsById.get(str2.substring(AppConstants.SERIES_ID_PREFIX.length())) != null) {
                                activity.displayedItems.add((SeriesItem) SeriesItem.itemsById.get(str2.substring(AppConstants.SERIES_ID_PREFIX.length())));
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                activity.channelAdapter.notifyDataSetChanged();
                activity.channelGrid.invalidate();
                activity.channelGrid.setSelection(0);
                try {
                    activity.resultCount = activity.displayedItems.size();
                    if (activity.resultCount != 0) {
                        return;
                    }
                    try {
                        activity.filterMode = 0;
                        return;
                    } catch (Exception e22) {
                        e22.printStackTrace();
                        return;
                    }
                } catch (Exception e32) {
                    e32.printStackTrace();
                    return;
                }
            } else if (activity.mode == 3) {
                try {
                    activity.displayedItems.clear();
                    activity.showingHistory = false;
                    activity.showingFavourites = false;
                    // When seriesList is null the grid is left empty and the adapter is not
                    // notified.
                    if (AppData.seriesList != null) {
                        activity.displayedItems.addAll(AppData.seriesList.getItems());
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.channelGrid.invalidate();
                        activity.channelGrid.setSelection(0);
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            } else {
                // Any mode from 4 upward reaches this branch, including modes beyond the end of
                // AppData.entries.
                activity.showingHistory = false;
                activity.showingFavourites = false;
                Channel4 channel4 = null;
                try {
                    // Category modes are offset by 4. For example, mode 6 shows AppData.entries
                    // entry 2.
                    channel4 = (Channel4) AppData.entries.get(activity.mode - 4);
                } catch (Exception e52) {
                    e52.printStackTrace();
                }
                // Copies the category's items into displayedItems; the category's own list is not
                // changed.
                activity.displayedItems.addAll(channel4.itemList.getItems());
                activity.channelAdapter.notifyDataSetChanged();
                activity.channelGrid.invalidate();
                activity.channelGrid.setSelection(0);
                try {
                    activity.resultCount = activity.displayedItems.size();
                    return;
                } catch (Exception e322) {
                    e322.printStackTrace();
                    return;
                }
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring match on the name over the whole seriesList, whatever the current
     * mode. Example: "BREAK" matches a series named "Breaking Point". An empty query returns at
     * once and leaves the grid as it was.
     */
    public static void searchSeries(SeriesMobileActivity activity, String query) {
        if (query.length() != 0) {
            activity.displayedItems.clear();
            Iterator it = AppData.seriesList.getItems().iterator();
            while (it.hasNext()) {
                SeriesItem item = (SeriesItem) it.next();
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    activity.displayedItems.add(item);
                }
            }
            // Only the adapter is notified here. Selection and focus stay where they were, unlike
            // the refreshList paths.
            activity.channelAdapter.notifyDataSetChanged();
            try {
                activity.filterMode = 1;
                activity.resultCount = activity.displayedItems.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resends the categories request using handler codes 2 and 3 and request kind 1. The request
     * sent from onCreate uses 0, 1 and 0 instead.
     */
    public static void fetchCategories(SeriesMobileActivity activity) {
        try {
            // Parameters are encoded into the address only for the GET variant.
            if (activity.requestMethod == 0) {
                // Called on every fetchCategories call, on the same map onCreate already passed
                // through encodeParams.
                AppUtils.encodeParams(activity.requestParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        k22 queue = np1.s(activity);
        ApiRequest request = new SeriesMobileRequest(activity, activity.requestMethod, AppConstants.serverUrl + AppConstants.apiPath, new SeriesResponseHandler(activity, 2), new SeriesResponseHandler(activity, 3), 1);
        // The same two request settings as the request sent from onCreate.
        request.y = new cd(10000, 1);
        request.w = false;
        queue.a(request);
    }

    /**
     * Reverses the loading state set in onCreate: hides the connecting indicator, shows the main
     * layout and sets progress back to 0%.
     */
    public final void showContent() {
        try {
            setProgressPercent(0);
            findViewById(R.id.connecting_indicator).setVisibility(View.GONE);
            findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects series added recently, as judged by DateUtils2.timeDifference. When z is false the
     * list is refilled without notifying or scrolling the grid.
     */
    public final void loadNewlyAdded(boolean z) {
        try {
            this.displayedItems.clear();
            this.showingHistory = false;
            this.showingFavourites = false;
            if (AppData.seriesList != null) {
                // instance stays at the time of the call. instance2 is reused for each item's
                // timestamp.
                Calendar instance = Calendar.getInstance(Locale.ENGLISH);
                Calendar instance2 = Calendar.getInstance(Locale.ENGLISH);
                Iterator it = AppData.seriesList.getItems().iterator();
                while (it.hasNext()) {
                    SeriesItem categoryItem = (SeriesItem) it.next();
                    if (categoryItem.addedTimestamp != null) {
                        String format = this.dateFormat.format(instance.getTime());
                        try {
                            // The timestamp is read as seconds and scaled to milliseconds, for
                            // example "120" becomes 120000.
                            instance2.setTimeInMillis(Long.parseLong(categoryItem.addedTimestamp) * 1000);
                        } catch (NumberFormatException e3) {
                            continue;
                        }
                        // Formatted with the same pattern as dateFormat, so both strings can be
                        // compared through dateFormat.
                        String format2 = DateFormat.format("yyyy-MM-dd HH:mm:ss", instance2).toString();
                        // The scan stops at the first item whose difference reaches 6. This relies
                        // on the list being ordered newest first. An empty or non-numeric
                        // timestamp is skipped above and does not end the scan.
                        if (DateUtils2.timeDifference(format2, format, this.dateFormat) >= 6) {
                            break;
                        }
                        this.displayedItems.add(categoryItem);
                    }
                }
                // With seriesList null none of this runs, and resultCount keeps its old value.
                if (z) {
                    this.channelAdapter.notifyDataSetChanged();
                    this.channelGrid.invalidate();
                    this.channelGrid.setSelection(0);
                }
                Log.e(CLASS_TAG, "manageNewlyAddedCategoryPlease: " + this.displayedItems.size());
                try {
                    this.resultCount = this.displayedItems.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Rebuilds AppData.favouriteIds from favouriteManager without touching displayedItems. Only
     * the argument "yes", in any case, also redraws the grid; onCreate passes "no", so there only
     * the ids are built.
     */
    public final void refreshFavourites(String str) {
        try {
            // With no manager, the ids are neither cleared nor rebuilt.
            if (this.favouriteManager != null) {
                AppData.favouriteIds.clear();
                Iterator it = this.favouriteManager.getSeriesFavourites().iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    try {
                        if (str2.startsWith(AppConstants.activePlaylistName)) {
                            if (SeriesItem.itemsById.get(str2.substring(AppConstants.activePlaylistName.length())) != null) {
                                AppData.favouriteIds.add(((SeriesItem) SeriesItem.itemsById.get(str2.substring(AppConstants.activePlaylistName.length()))).streamId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (str.equalsIgnoreCase("yes")) {
                Log.d(CLASS_TAG, "updateFavouriteChIdsList: called... " + AppData.favouriteIds.size());
                this.channelAdapter.notifyDataSetChanged();
                this.channelGrid.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 45 sets the bar to 45 and the label to "45%". Before the views are bound, the
     * exception is printed and nothing changes.
     */
    public final void setProgressPercent(int i) {
        try {
            this.updateProgress.setProgress(i);
            TextView textView = this.progressText;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(i);
            stringBuilder.append("%");
            textView.setText(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        StringUtil.logCall("onActivityResult req=", i, ", res=", i2, CLASS_TAG);
        if (i == 7274) {
            try {
                // While favourites are shown, the list is rebuilt, since the set may have changed
                // in the activity that returned. Otherwise only the ids are refreshed and the grid
                // redrawn.
                if (this.showingFavourites) {
                    try {
                        this.displayedItems.clear();
                        AppData.favouriteIds.clear();
                        Iterator it = this.favouriteManager.getSeriesFavourites().iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            try {
                                if (str.startsWith(AppConstants.activePlaylistName)) {
                                    if (SeriesItem.itemsById.get(str.substring(AppConstants.activePlaylistName.length())) != null) {
                                        this.displayedItems.add((SeriesItem) SeriesItem.itemsById.get(str.substring(AppConstants.activePlaylistName.length())));
                                        AppData.favouriteIds.add(((SeriesItem) SeriesItem.itemsById.get(str.substring(AppConstants.activePlaylistName.length()))).streamId);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Log.d(CLASS_TAG, "onClick: " + this.displayedItems.size());
                        this.channelAdapter.notifyDataSetChanged();
                        this.channelGrid.invalidate();
                        // Takes focus off the category list after the rebuild.
                        this.categoryList.clearFocus();
                        try {
                            this.filterMode = 1;
                            this.resultCount = this.displayedItems.size();
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } catch (Exception e22) {
                        e22.printStackTrace();
                        return;
                    }
                }
                refreshFavourites("yes");
            } catch (Exception e222) {
                e222.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isTablet = getResources().getBoolean(R.bool.isTablet);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        int i = this.displayMetrics.densityDpi;
        float f = this.displayMetrics.density;
        int i2 = this.displayMetrics.widthPixels;
        int i3 = this.displayMetrics.heightPixels;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onCreate: ");
        stringBuilder.append(this.isTablet);
        stringBuilder.append(" ");
        stringBuilder.append(i);
        stringBuilder.append(" ");
        stringBuilder.append(f);
        stringBuilder.append(" ");
        stringBuilder.append(i2);
        stringBuilder.append(" ");
        stringBuilder.append(i3);
        Log.d(CLASS_TAG, stringBuilder.toString());
        setContentView(R.layout.activity_tv_series_mobile);
        if (this.isTablet) {
            getWindow().addFlags(128);
            getWindow().addFlags(1024);
            getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            getWindow().addFlags(1024);
            getWindow().addFlags(128);
        }
        try {
            // topLayout is set before the image load, so the catch can fall back to a plain
            // background color on it.
            this.topLayout = (RelativeLayout) findViewById(R.id.top_relative_layout);
            // Loads back1133 into topLayout through BackgroundTarget code 7.
            a.c(this).d(this).n(Integer.valueOf(R.drawable.back1133)).A(new BackgroundTarget(7, this));
        } catch (Exception e2) {
            this.topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            e2.printStackTrace();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        this.useUtf8Format = sharedPreferences.getBoolean("USE_UTF_8_FORMAT", false);
        // A true USE_GET switches every request in this activity to the GET variant.
        if (sharedPreferences.getBoolean("USE_GET", false)) {
            this.requestMethod = 0;
        } else {
            this.requestMethod = 1;
        }
        this.updateProgress = (ProgressBar) findViewById(R.id.checking_update_pb_ms);
        this.progressText = (TextView) findViewById(R.id.progress_txt_ms);
        this.updateProgress.setProgress(0);
        this.progressText.setText("0%");
        TextView textView = (TextView) findViewById(R.id.movie_name_is);
        TextView textView2 = (TextView) findViewById(R.id.genre);
        TextView textView3 = (TextView) findViewById(R.id.age);
        TextView textView4 = (TextView) findViewById(R.id.year);
        TextView textView5 = (TextView) findViewById(R.id.length);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        TextView textView6 = (TextView) findViewById(R.id.director);
        TextView textView7 = (TextView) findViewById(R.id.actors);
        TextView textView8 = (TextView) findViewById(R.id.description);
        ImageView imageView = (ImageView) findViewById(R.id.poster);
        this.dateHelper = new DateUtils2(1);
        this.displayedItems.clear();
        this.storage = new HistoryDatabase(this);
        // favouriteManager has to exist before refreshFavourites, which would otherwise leave the
        // ids untouched.
        this.favouriteManager = new MainController(this);
        refreshFavourites("no");
        getWindow().setSoftInputMode(2);
        try {
            Calendar.getInstance();
            new SimpleDateFormat("HH:mm");
            new SimpleDateFormat("EEEE, dd. MMMM yyyy");
            // refreshTask runs 20 seconds after onCreate.
            new Handler().postDelayed(this.refreshTask, 20000);
        } catch (Exception e22) {
            e22.printStackTrace();
        }
        this.categoryList = (ListView) findViewById(R.id.cat_list);
        this.channelGrid = (GridView) findViewById(R.id.vod_chan_list);
        this.channelGrid.setOnKeyListener(new OptionKeyListener2(12, this));
        // Pairs the two views for directional focus: right from the categories goes to the grid,
        // left goes back.
        this.categoryList.setNextFocusRightId(R.id.vod_chan_list);
        this.channelGrid.setNextFocusLeftId(R.id.cat_list);
        try {
            // The connecting indicator stays up until showContent swaps the views back.
            findViewById(R.id.connecting_indicator).setVisibility(View.VISIBLE);
            findViewById(R.id.main_layout).setVisibility(View.GONE);
        } catch (Exception e222) {
            e222.printStackTrace();
        }
        setProgressPercent(0);
        this.requestParams = new HashMap();
        this.requestParams.clear();
        this.requestParams.put("username", AppConstants.username);
        this.requestParams.put("password", AppConstants.password);
        this.requestParams.put("action", "get_series_categories");
        try {
            if (this.requestMethod == 0) {
                // Must run before the request is built, as in fetchCategories.
                AppUtils.encodeParams(this.requestParams);
            }
        } catch (Exception e2222) {
            e2222.printStackTrace();
        }
        k22 queue = np1.s(this);
        // Handler codes 0 and 1 with request kind 0 mark this as the first categories request.
        ApiRequest request = new SeriesMobileRequest(this, this.requestMethod, AppConstants.serverUrl + AppConstants.apiPath, new SeriesResponseHandler(this, 0), new SeriesResponseHandler(this, 1), 0);
        request.y = new cd(10000, 1);
        request.w = false;
        queue.a(request);
        // One listener class with codes 0 and 1 serves the category list and the grid.
        this.categoryList.setOnItemClickListener(new SeriesItemClickListener(this, 0));
        this.channelGrid.setOnItemClickListener(new SeriesItemClickListener(this, 1));
        this.channelGrid.setOnItemLongClickListener(new ItemLongClickListener(this, 2));
        this.searchField = (EditText) findViewById(R.id.search_et);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.search_dialog);
        // Search input is handled by SearchEditorListener code 4 and SearchTextWatcher code 6.
        this.searchField.setOnEditorActionListener(new SearchEditorListener(this, 4));
        this.searchField.addTextChangedListener(new SearchTextWatcher(6, this));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(Checks.wrapContext(context));
    }

    @Override
    public final void onDestroy() {
        // Set before super.onDestroy.
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The event is still passed on to super after finish().
        if (i == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume() {
        // Redraws the grid whenever the activity resumes, once an adapter exists.
        super.onResume();
        try {
            if (this.channelAdapter != null) {
                this.channelAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        CLASS_TAG = "SeriesMobileAct";
    }
}
