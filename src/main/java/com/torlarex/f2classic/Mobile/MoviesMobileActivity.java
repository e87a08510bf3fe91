/*
 * Shows a two-pane movie catalogue, with a category list on the left and a grid of video-on-demand
 * streams on the right. onCreate shows a progress indicator and queues a request for the VOD
 * categories through app.core's Volley and MoviesRequestParams classes. fetchVodList queues a
 * follow-up request, and showContent later swaps the indicator for the main layout.
 * loadSelectedCategory, filterItems and manageNewlyAddedCategoryPlease each clear and refill the
 * shared items vector behind the grid. Favourite and history keys are matched to
 * VodStream.streamsById by removing the active playlist name from the front of each key. The
 * static favouriteStore is kept across activity instances.
 */
package com.torlarex.f2classic.Mobile;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

import app.core.ActionClickListener4;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.Checks;
import app.core.ClickListener2;
import app.core.ContextColors;
import app.core.DateUtils2;
import app.core.DeferredAction3;
import app.core.ErrorListener2;
import app.core.HistoryDatabase;
import app.core.MultiHolder;
import app.core.ItemLongClickListener;
import app.core.LogHelper;
import app.core.MainController;
import app.core.MoviesGridAdapter;
import app.core.MoviesMobileItemClickListener;
import app.core.MoviesRequestParams;
import app.core.RequestQueue;
import app.core.Volley;
import app.core.PermissionUtils;
import app.core.SearchEditorListener;
import app.core.SearchTextWatcher;
import app.core.StreamList;
import app.core.cd;
import app.core.ViewClickHandler;
import app.core.VodAdapter;
import app.core.Channel4;
import app.core.VodData;
import app.core.VodStream;

/**
 * The static helpers and the app.core listeners that receive this activity read and change its
 * public fields directly, so the fields act as shared state rather than private members.
 */
public class MoviesMobileActivity extends BaseActivity {
    /**
     * Created in onCreate only when it is still null, so later instances of this activity reuse
     * the same store for as long as the class stays loaded.
     */
    public static MainController favouriteStore;

    // category list (left)
    public ListView categoryList;

    // channel list (right)
    public GridView movieGrid;
    public DateUtils2 dateUtils;
    public HashMap requestParams;
    /**
     * The grid's data. Every loader clears it, refills it and then calls notifyDataSetChanged, so
     * the adapter never shows a mix of two categories.
     */
    public final Vector items = new Vector<>();
    public MoviesGridAdapter moviesAdapter;
    public RelativeLayout topLayout;
    /**
     * Set to 1 after a search or a favourites rebuild in onActivityResult. loadSelectedCategory
     * sets it to 0 only when the favourites or history view ends up empty.
     */
    public int listState = 0;
    /**
     * Mirrors items.size() after each load. Some paths, such as "all" or a missing stream list,
     * leave the old value in place.
     */
    public int itemCount;
    /**
     * True only after the history category is loaded. The favourites, all, newly added and
     * ordinary category loads reset it to false.
     */
    public boolean fromMovieZoomMode = false;
    public HistoryDatabase historyDatabase;
    public boolean loadedFlag = false;
    /**
     * True only while the favourites category is shown. onActivityResult uses it to decide whether
     * to rebuild the grid or only refresh the favourite id set.
     */
    public boolean fromRestore = false;
    public String currentText = "";
    public boolean isTablet;
    public int selectedCategory;
    public EditText searchEditText;
    /**
     * Uses the English locale so formatting and the later comparison in DateUtils2.dateDifference
     * do not depend on the device locale.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public VodAdapter listAdapter;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * 0 when the USE_GET preference is set and 1 otherwise. With 0, requestParams is passed
     * through AppUtils.encodeParams before a request is queued.
     */
    public int requestMethod = 1;
    public boolean useUtf8Format;
    public String movieName = "";
    public String movieGenre = "";
    public String movieAge = "";
    public String releaseDate = "";
    public String duration = "";
    public String movieRating = "";
    public String movieDirector = "";
    public String movieCast = "";
    public String moviePlot = "";
    public String movieImage = "";
    public String searchText = "";
    public String youtubeTrailer = "";
    public String coverBack = "";
    public String tmdbId = "";
    public boolean isFav;
    /**
     * Set in onDestroy before super, so code holding the activity can check whether it is gone.
     */
    public boolean destroyed;

    // selectedCategory: 0 newly added, 1 favourites, 2 history, 3 all, 4+ categories
    public static void loadSelectedCategory(MoviesMobileActivity moviesMobileActivity) {
        // Clearing and notifying first makes the grid go blank even when a branch below returns
        // early, throws, or shows the lock dialog instead of loading.
        moviesMobileActivity.items.clear();
        if (moviesMobileActivity.moviesAdapter != null) moviesMobileActivity.moviesAdapter.notifyDataSetChanged();
        try {
            if (moviesMobileActivity.selectedCategory == 0) {
                moviesMobileActivity.manageNewlyAddedCategoryPlease(true);
                return;
            } else if (moviesMobileActivity.selectedCategory == 1) {
                // favouriteIds is rebuilt from the store, so it only holds stream ids that exist
                // in the current playlist.
                VodData.favouriteIds.clear();
                moviesMobileActivity.fromMovieZoomMode = false;
                moviesMobileActivity.fromRestore = true;
                Iterator it = favouriteStore.getVodFavourites().iterator();
                while (it.hasNext()) {
                    String s = (String) it.next();
                    try {
                        // Favourite keys carry the playlist's name in front of the stream id. Keys
                        // without it, or with an id missing from streamsById, are dropped.
                        if (s.startsWith(AppConstants.activePlaylistName)) {
                            // For example, with activePlaylistName "P1", the key "P1123" is looked
                            // up as "123". A key for another playlist fails startsWith and is
                            // skipped.
                            if (VodStream.streamsById.get(s.substring(AppConstants.activePlaylistName.length())) != null) {
                                moviesMobileActivity.items.add((VodStream) VodStream.streamsById.get(s.substring(AppConstants.activePlaylistName.length())));
                                VodData.favouriteIds.add(((VodStream) VodStream.streamsById.get(s.substring(AppConstants.activePlaylistName.length()))).streamId);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                moviesMobileActivity.moviesAdapter.notifyDataSetChanged();
                moviesMobileActivity.movieGrid.invalidate();
                moviesMobileActivity.movieGrid.setSelection(0);
                try {
                    // Assigns itemCount and tests it in one step. A non-empty list returns here,
                    // and an empty one falls through to set listState to 0.
                    if ((moviesMobileActivity.itemCount = moviesMobileActivity.items.size()) != 0) {
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            } else if (moviesMobileActivity.selectedCategory == 2) {
                moviesMobileActivity.fromMovieZoomMode = true;
                moviesMobileActivity.fromRestore = false;
                try {
                    Vector all = moviesMobileActivity.historyDatabase.getEntries();
                    // Walks getEntries from the last element to the first, so the last stored
                    // entry is shown first in the grid.
                    for (int i = all.size() - 1; i >= 0; i--) {
                        String str = (String) all.get(i);
                        if (str.startsWith(AppConstants.activePlaylistName)) {
                            if (VodStream.streamsById.get(str.substring(AppConstants.activePlaylistName.length())) != null) {
                                moviesMobileActivity.items.add((VodStream) VodStream.streamsById.get(str.substring(AppConstants.activePlaylistName.length())));
                            }
                        }
                    }
                } catch (Exception e32) {
                    e32.printStackTrace();
                }
                moviesMobileActivity.moviesAdapter.notifyDataSetChanged();
                moviesMobileActivity.movieGrid.invalidate();
                moviesMobileActivity.movieGrid.setSelection(0);
                try {
                    if ((moviesMobileActivity.itemCount = moviesMobileActivity.items.size()) != 0) {
                        return;
                    }
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                    return;
                }
            } else if (moviesMobileActivity.selectedCategory == 3) {
                try {
                    moviesMobileActivity.items.clear();
                    moviesMobileActivity.fromMovieZoomMode = false;
                    moviesMobileActivity.fromRestore = false;
                    // If allStreams is null, the grid stays empty from the clear above and
                    // itemCount keeps its previous value.
                    StreamList allStreams = VodData.allStreams;
                    if (allStreams != null) {
                        moviesMobileActivity.items.addAll(allStreams.getItems());
                        moviesMobileActivity.moviesAdapter.notifyDataSetChanged();
                        moviesMobileActivity.movieGrid.invalidate();
                        moviesMobileActivity.movieGrid.setSelection(0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                Channel4 category;
                moviesMobileActivity.fromMovieZoomMode = false;
                moviesMobileActivity.fromRestore = false;
                try {
                    // The first four positions are the fixed views, so the offset is 4. For
                    // example, selectedCategory 6 reads VodData.categories.get(2).
                    category = (Channel4) VodData.categories.get(moviesMobileActivity.selectedCategory - 4);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    category = null;
                }
                // A category whose name matches isAdultContent, or whose lockFlag is "1", opens
                // the lock dialog instead. The grid stays cleared until that dialog's handler
                // acts.
                if (moviesMobileActivity.isAdultContent(category.categoryName) || category.lockFlag.equals("1")) {
                    moviesMobileActivity.showLockDialog(category);
                    return;
                }
                moviesMobileActivity.items.addAll(category.items.getItems());
                moviesMobileActivity.moviesAdapter.notifyDataSetChanged();
                moviesMobileActivity.movieGrid.invalidate();
                moviesMobileActivity.movieGrid.setSelection(0);
                try {
                    moviesMobileActivity.itemCount = moviesMobileActivity.items.size();
                    return;
                } catch (Exception exception6) {
                    exception6.printStackTrace();
                    return;
                }
            }
            try {
                moviesMobileActivity.listState = 0;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Queues one request to serverUrl plus apiPath with a MultiHolder carrying the index and this
     * activity. It always passes method value 1 and skips encodeParams, whatever requestMethod
     * says.
     */
    public static void sendIndexedRequest(MoviesMobileActivity moviesMobileActivity, int i) {
        moviesMobileActivity.getClass();
        Volley.newRequestQueue(moviesMobileActivity).add(new MoviesRequestParams(
                moviesMobileActivity, 1,
                AppConstants.serverUrl + AppConstants.apiPath,
                new MultiHolder(i, moviesMobileActivity),
                new ErrorListener2(moviesMobileActivity, 4), 0));
    }

    /**
     * An empty query returns at once, so the grid keeps whatever it showed before. Otherwise every
     * stream in allStreams is scanned, and the search is reset with each call.
     */
    public static void filterItems(MoviesMobileActivity moviesMobileActivity, String str) {
        moviesMobileActivity.getClass();
        if (str.length() == 0) {
            return;
        }
        moviesMobileActivity.items.clear();
        Iterator it = VodData.allStreams.getItems().iterator();
        while (it.hasNext()) {
            VodStream vodStream = (VodStream) it.next();
            // Case-insensitive substring match on the stream name, and streams in adult-looking
            // categories are left out. For example, the query "MAN" matches "Batman".
            if (!moviesMobileActivity.isAdultContent(vodStream.categoryName) && vodStream.name.toLowerCase().contains(str.toLowerCase())) {
                moviesMobileActivity.items.add(vodStream);
            }
        }
        moviesMobileActivity.moviesAdapter.notifyDataSetChanged();
        try {
            moviesMobileActivity.listState = 1;
            moviesMobileActivity.itemCount = moviesMobileActivity.items.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends whatever requestParams holds at the time of the call. It uses the same method choice,
     * timeout object and retry flag as the categories request in onCreate, but with listener modes
     * 2 and 3 and request kind 2.
     */
    public static void fetchVodList(MoviesMobileActivity moviesMobileActivity) {
        moviesMobileActivity.getClass();
        try {
            if (moviesMobileActivity.requestMethod == 0) {
                AppUtils.encodeParams(moviesMobileActivity.requestParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestQueue queue = Volley.newRequestQueue(moviesMobileActivity);

        MoviesRequestParams request = new MoviesRequestParams(
                moviesMobileActivity,
                moviesMobileActivity.requestMethod,
                AppConstants.serverUrl + AppConstants.apiPath,
                new ErrorListener2(moviesMobileActivity, 2),
                new ErrorListener2(moviesMobileActivity, 3),
                2
        );
        request.y = new cd(10000, 1);
        request.w = false;
        queue.add(request);
    }

    /**
     * Reverses the loading state set up in onCreate. It resets the progress to 0%, hides the
     * connecting indicator and shows the main layout.
     */
    public final void showContent() {
        try {
            updateProgress(0);
            findViewById(R.id.connecting_indicator).setVisibility(View.GONE);
            findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring test against fixed markers. For example, "XXX Movies" returns
     * true. A null name throws inside the try and gives false.
     */
    public final boolean isAdultContent(String str) {
        try {
            if (str.toLowerCase().contains("adults") || str.toLowerCase().contains("adult") || str.toLowerCase().contains("xxx") || str.toLowerCase().contains("18+") || str.toLowerCase().contains("porn")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects the newly added streams. It walks allStreams in order and adds each stream until
     * the first one whose difference from now, as returned by DateUtils2.dateDifference, is 6 or
     * more. Only a leading run of recent streams is collected, and recent entries after an older
     * one are not reached. When z is false, only items and itemCount change and the grid is not
     * refreshed.
     */
    public final void manageNewlyAddedCategoryPlease(boolean z) {
        try {
            this.items.clear();
            this.fromMovieZoomMode = false;
            this.fromRestore = false;
            StreamList newupdates = VodData.allStreams;
            if (newupdates != null) {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                Calendar calendar2 = Calendar.getInstance(Locale.ENGLISH);

                Iterator it = newupdates.getItems().iterator();
                while (it.hasNext()) {
                    VodStream channel = (VodStream) it.next();
                    // A stream with no added value is skipped, but it does not end the run.
                    if (channel.added == null) {
                        continue;
                    }
                    String format = this.simpleDateFormat.format(calendar.getTime());
                    // added holds seconds, so it is scaled to milliseconds. For example,
                    // "1700000000" becomes 1700000000000. A non-numeric value throws, and the
                    // outer catch leaves items holding only the streams added so far.
                    calendar2.setTimeInMillis(Long.parseLong(channel.added) * 1000);
                    String channelTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar2).toString();

                    dateUtils.getClass();

                    // Both strings use the "yyyy-MM-dd HH:mm:ss" pattern, so the same
                    // simpleDateFormat can read them back when they are compared.
                    if (DateUtils2.dateDifference(channelTime, format, this.simpleDateFormat) >= 6) {
                        break;
                    } else {
                        this.items.add(channel);
                    }
                }
                try {
                    this.items.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (z) {
                    this.moviesAdapter.notifyDataSetChanged();
                    this.movieGrid.invalidate();
                    this.movieGrid.setSelection(0);
                }
                Log.e("MoviesMobileActivity", "manageNewlyAddedCategoryPlease: " + this.items.size());
                try {
                    this.itemCount = this.items.size();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Builds a dialog from lock_dialog with a transparent background. The OK handler receives the
     * entry field, the category and the dialog. The cancel handler receives only the dialog.
     */
    public final void showLockDialog(final Channel4 liveStreamCategory) {
        try {
            final Dialog dialog = new Dialog(this);
            View lockDialog = getLayoutInflater().inflate(R.layout.lock_dialog, null);
            final EditText lockEditText = (EditText) lockDialog.findViewById(R.id.lock_et);
            Button okButton = (Button) lockDialog.findViewById(R.id.lock_ok_button);
            Button cancelButton = (Button) lockDialog.findViewById(R.id.lock_cancel_button);
            dialog.requestWindowFeature(1);
            dialog.setContentView(lockDialog);
            try {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            okButton.setOnClickListener(new ViewClickHandler(MoviesMobileActivity.this, lockEditText, liveStreamCategory, dialog, 2));
            cancelButton.setOnClickListener(new ActionClickListener4(3, MoviesMobileActivity.this, dialog));
            dialog.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Rebuilds favouriteIds from the store whenever the store exists. The grid is refreshed only
     * when str equals "yes", ignoring case. Any other value rebuilds the ids silently, and a null
     * str is caught by the outer try.
     */
    public final void refreshFavourites(String str) {
        try {
            if (favouriteStore != null) {
                VodData.favouriteIds.clear();
                for (String s2 : (Vector<String>) favouriteStore.getVodFavourites()) {
                    try {
                        if (s2.startsWith(AppConstants.activePlaylistName)) {
                            if (VodStream.streamsById.get(s2.substring(AppConstants.activePlaylistName.length())) != null) {
                                VodData.favouriteIds.add(((VodStream) VodStream.streamsById.get(s2.substring(AppConstants.activePlaylistName.length()))).streamId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (str.equalsIgnoreCase("yes")) {
                Log.d("MoviesMobileActivity", "updateFavouriteChIdsList: called... " + VodData.favouriteIds.size());
                this.moviesAdapter.notifyDataSetChanged();
                this.movieGrid.invalidate();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sets the bar and a matching label, such as 42 giving "42%". A failure, for example before
     * the views are bound, is only logged.
     */
    public final void updateProgress(int i) {
        try {
            this.progressBar.setProgress(i);
            this.progressText.setText(i + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on request code 7274. Outside the favourites view it just refreshes the ids and
     * the grid. Inside it, it rebuilds items from the store, so favourites removed elsewhere
     * disappear from the grid.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        LogHelper.logValues("onActivityResult req=", i, ", res=", i2, "MoviesMobileActivity");
        if (i == 7274) {
            try {
                if (!this.fromRestore) {
                    try {
                        refreshFavourites("yes");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (favouriteStore == null) {
                } else {
                    this.items.clear();
                    VodData.favouriteIds.clear();
                    Iterator it = favouriteStore.getVodFavourites().iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        try {
                            if (s.startsWith(AppConstants.activePlaylistName)) {
                                if (VodStream.streamsById.get(s.substring(AppConstants.activePlaylistName.length())) != null) {
                                    this.items.add((VodStream) VodStream.streamsById.get(s.substring(AppConstants.activePlaylistName.length())));
                                    VodData.favouriteIds.add(((VodStream) VodStream.streamsById.get(s.substring(AppConstants.activePlaylistName.length()))).streamId);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    this.moviesAdapter.notifyDataSetChanged();
                    this.movieGrid.invalidate();
                    // Clears the category list's focus after the rebuild, and listState is set to
                    // 1 just below.
                    this.categoryList.clearFocus();
                    try {
                        this.listState = 1;
                        this.itemCount = this.items.size();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
    }

    /**
     * The order matters here. favouriteStore must exist before refreshFavourites runs, the
     * indicator is shown before the request is queued, and the listeners are attached last, once
     * both lists are bound.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isTablet = getResources().getBoolean(R.bool.isTablet);
        setContentView(R.layout.activity_movies_mobile);
        try {
            this.topLayout = (RelativeLayout) findViewById(R.id.top_relative_layout);
            // If loading the background image throws, the catch gives the top layout a solid
            // colour instead.
            a.c(MoviesMobileActivity.this).d(MoviesMobileActivity.this).n(R.drawable.back1133).A(new BackgroundTarget(6, MoviesMobileActivity.this));
        } catch (Exception e) {
            RelativeLayout relativeLayout = this.topLayout;
            Object obj = PermissionUtils.LOCK;
            relativeLayout.setBackgroundColor(ContextColors.getColor(MoviesMobileActivity.this, R.color.colorSettingBackground));
            e.printStackTrace();
        }
        // Reads two flags from "Banner_Time_Pref": USE_UTF_8_FORMAT goes into useUtf8Format, and
        // USE_GET chooses requestMethod 0 over 1.
        SharedPreferences sharedPreferences = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        this.useUtf8Format = sharedPreferences.getBoolean("USE_UTF_8_FORMAT", false);
        if (sharedPreferences.getBoolean("USE_GET", false)) {
            this.requestMethod = 0;
        } else {
            this.requestMethod = 1;
        }
        this.progressBar = (ProgressBar) findViewById(R.id.checking_update_pb_ms);
        this.progressText = (TextView) findViewById(R.id.progress_txt_ms);
        this.progressBar.setProgress(0);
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
        // manageNewlyAddedCategoryPlease uses this instance, so it has to be created before any
        // category is loaded.
        this.dateUtils = new DateUtils2(1);
        this.items.clear();
        // Both branches add the same two window flags. Tablets also set a system UI visibility
        // value and hide the action bar when there is one.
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
            Calendar.getInstance();
            new SimpleDateFormat("HH:mm");
            new SimpleDateFormat("EEEE, dd. MMMM yyyy");
            // Runs delayedTask once, 20000 ms after onCreate. The posted Handler keeps a reference
            // to this activity until it runs.
            new Handler().postDelayed(delayedTask, 20000);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        getWindow().setSoftInputMode(2);
        // The store is created only when it is missing. An instance left from an earlier activity
        // is reused.
        if (favouriteStore == null) {
            favouriteStore = new MainController(this);
        }
        this.historyDatabase = new HistoryDatabase(this);
        // "no" rebuilds only the favourite id set. The grid is not touched this early in onCreate.
        refreshFavourites("no");
        ((Button) findViewById(R.id.sort_btn)).setOnClickListener(new ClickListener2(8, this));
        this.categoryList = (ListView) findViewById(R.id.cat_list);
        this.movieGrid = (GridView) findViewById(R.id.vod_chan_list);
        // Links focus between the list and the grid, so directional keys move right from the
        // categories to the movies and back.
        this.categoryList.setNextFocusRightId(R.id.vod_chan_list);
        this.movieGrid.setNextFocusLeftId(R.id.cat_list);
        try {
            // Hides the main layout until showContent swaps the two views back.
            findViewById(R.id.connecting_indicator).setVisibility(View.VISIBLE);
            findViewById(R.id.main_layout).setVisibility(View.GONE);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        updateProgress(0);
        // The categories request sends the stored username and password with action
        // get_vod_categories. The map is kept in a field, so fetchVodList sends whatever it holds
        // later.
        this.requestParams = new HashMap();
        this.requestParams.clear();
        this.requestParams.put("username", AppConstants.username);
        this.requestParams.put("password", AppConstants.password);
        this.requestParams.put("action", "get_vod_categories");
        try {
            if (this.requestMethod == 0) {
                AppUtils.encodeParams(this.requestParams);
            }
        } catch (Exception e22) {
            e22.printStackTrace();
        }

        RequestQueue queue = Volley.newRequestQueue(this);

        MoviesRequestParams request = new MoviesRequestParams(
                MoviesMobileActivity.this,
                this.requestMethod,
                AppConstants.serverUrl + AppConstants.apiPath,
                new ErrorListener2(this, 0),
                new ErrorListener2(this, 1),
                1
        );
        // Uses the same timeout object and flag as in fetchVodList.
        request.y = new cd(10000, 1);
        request.w = false;
        queue.add(request);

        // The same listener class handles both views. Mode 0 is used for category clicks and mode
        // 1 for movie clicks, and the grid also gets a long-click handler.
        this.categoryList.setOnItemClickListener(new MoviesMobileItemClickListener(this, 0));
        this.movieGrid.setOnItemClickListener(new MoviesMobileItemClickListener(this, 1));
        this.movieGrid.setOnItemLongClickListener(new ItemLongClickListener(MoviesMobileActivity.this, 1));
        this.searchEditText = (EditText) findViewById(R.id.search_et);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.search_dialog);
        this.searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 3));
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(5, this));
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is replaced by Checks.wrapContext before the activity uses it.
        super.attachBaseContext(Checks.wrapContext(context));
    }

    @Override
    public final void onDestroy() {
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The activity finishes, and the event is still passed on to super.
        if (i == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // The key still goes to super.onKeyDown, including Back, so the default handling runs
        // after finish().
        return super.onKeyDown(i, keyEvent);
    }
    /**
     * Created with the activity object, before onCreate posts it with a 20000 ms delay.
     */
    public final DeferredAction3 delayedTask = new DeferredAction3(5, this);
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // listAdapter is only notified when it has been set, so resuming before it exists does
            // nothing.
            if (this.listAdapter != null) {
                this.listAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
