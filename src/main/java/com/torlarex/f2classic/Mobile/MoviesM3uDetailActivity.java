/*
 * Shows the detail screen for one movie. onCreate reads the movie's fields from the launching
 * intent's extras, fills the text views, poster and rating, and shows saved watch progress and a
 * recent-addition badge. When a TMDB id is present, it also queues a detail request whose
 * callbacks receive this activity. The static helpers loadImages and loadCoverBack take the
 * activity as a parameter and set the top background and the trailer entry from its fields.
 * Favourite keys are built from the active playlist name plus the stream id, and progress keys are
 * the movie name. onActivityResult re-reads progress after request code 99.
 */
package com.torlarex.f2classic.Mobile;

import android.app.ActionBar;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.torlarex.f2classic.R;
import com.bumptech.glide.a;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.core.DetailClickListener;
import app.core.MovieDetailsCallback;
import app.core.cd;
import app.core.DiskCacheStrategy;
import app.core.MediaGridAdapter;
import app.core.HistoryDatabase;
import app.core.ProgressCalculator;
import app.core.MainController;
import app.core.Checks;
import app.core.StringUtil;
import app.core.AppConfig;
import app.core.RequestQueue;
import app.core.Volley;
import app.core.DateUtils2;
import app.core.KeyValueCache;
import app.core.BaseActivity;
import app.core.ActionClickListener4;
import app.core.ApiRequest;
import app.core.MovieItem;
import app.core.ContextColors;
import app.core.y12;
import app.core.AppData;
import app.core.FocusDelayRunnable;
import app.core.MovieItem2;
import app.core.M3uDetailBackgroundTarget;

import org.json.JSONObject;

public class MoviesM3uDetailActivity extends BaseActivity {
    /**
     * Static, so one instance is shared by every instance of this activity. onCreate creates it
     * only while it is still null, and it decides which favourite icon is drawn.
     */
    public static MainController favouriteStore;
    /**
     * Holds position and duration as strings keyed by movie name. Both values are parsed as longs
     * before the progress value is computed.
     */
    public KeyValueCache watchProgressStore;
    public RelativeLayout progressLayout;
    public SeekBar progressBar;
    public ProgressCalculator progressCalculator;
    public String streamId;
    public String movieName;
    public String streamExt;
    public TextView movieNameView;
    public ImageView posterView;
    public TextView genreView;
    public TextView descriptionView;
    public TextView actorsView;
    public RatingBar ratingBar;
    public TextView directorView;
    public TextView yearView;
    public TextView lengthView;
    public String imageBaseUrl;
    public String backdropBaseUrl;
    public DateUtils2 dateHelper;
    public RelativeLayout topLayout;
    public HistoryDatabase favouritesManager;
    public boolean isResumed;
    public int movieIndex;
    public int categoryIndex;
    public DisplayMetrics displayMetrics;
    public boolean isTablet;
    public String coverBackUrl;
    public LinearLayout playLayout;
    public LinearLayout trailerLayout;
    public RequestQueue requestQueue;
    public String backdropUrl;
    public HorizontalGridView castGrid;
    public MediaGridAdapter castAdapter;
    /**
     * These empty defaults are replaced in onCreate by Bundle.getString, which returns null for an
     * absent key, so later checks test for null as well as empty.
     */
    public String imageUrl = "";
    public String genre = "";
    public String plot = "";
    public String cast = "";
    public String rating = "";
    public String director = "";
    public String releaseDate = "";
    public String duration = "";
    public String trailerUrl = "";
    /**
     * The same pattern formats the current time and is also passed to DateUtils2.daysBetween. Both
     * strings compared in the badge check therefore share yyyy-MM-dd HH:mm:ss.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public String tmdbId = "";
    /**
     * Fixed parts of the TMDB request URL: the path segment and the second video language.
     */
    public final String mediaType = "movie";
    public final String language = "en";
    public final ArrayList castItems = new ArrayList();
    /**
     * Emptied in onCreate. loadImages replaces its contents with one item built from trailerUrl.
     */
    public final ArrayList trailerItems = new ArrayList();

    public static void loadImages(MoviesM3uDetailActivity mainActivity) {
        y12 glideRequest;
        try {
            // Picks the background source in order. First coverBackUrl at 1280x720 with the
            // standard disk cache, then imageUrl requested at 3x5 pixels, then the settings
            // background color. Each load passes a different mode number to
            // M3uDetailBackgroundTarget.
            if (mainActivity.coverBackUrl == null || mainActivity.coverBackUrl.isEmpty()) {
                String str = mainActivity.imageUrl;
                if (str == null || str.isEmpty()) {
                    mainActivity.topLayout.setBackgroundColor(ContextColors.getColor(mainActivity, R.color.colorSettingBackground));
                } else {
                    glideRequest = a.c(mainActivity).get(mainActivity).loadUrl(mainActivity.imageUrl).override(3, 5).withDefaultOptions();
                    glideRequest.intoTarget(new M3uDetailBackgroundTarget(mainActivity, 1));
                }
            } else {
                glideRequest = a.c(mainActivity).get(mainActivity).loadUrl(mainActivity.coverBackUrl).override(1280, 720).diskCacheStrategy(DiskCacheStrategy.STANDARD);
                glideRequest.intoTarget(new M3uDetailBackgroundTarget(mainActivity, 0));
            }
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        // Runs in its own try block, so a failure while loading the background does not stop the
        // trailer from being set up.
        try {
            if (mainActivity.trailerUrl == null) {
                return;
            }
            // The trailer replaces the trailer list only when its URL is not empty. Otherwise the
            // trailer layout stays hidden.
            ArrayList arrayList = mainActivity.trailerItems;
            if (!mainActivity.trailerUrl.isEmpty()) {
                arrayList.clear();
                arrayList.add(new MovieItem(mainActivity.trailerUrl));
                mainActivity.trailerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception Ex2) {
            Ex2.printStackTrace();
        }
    }

    public static void loadCoverBack(MoviesM3uDetailActivity moviesM3uDetailActivity) {
        try {
            // The literal text "null" counts as missing, just like null or empty, and in that case
            // the poster image from loadFallbackPoster is used instead.
            if (moviesM3uDetailActivity.backdropUrl == null || moviesM3uDetailActivity.backdropUrl.equals("null") || moviesM3uDetailActivity.backdropUrl.isEmpty()) {
                moviesM3uDetailActivity.loadFallbackPoster();
            } else {
                a.c(moviesM3uDetailActivity).get(moviesM3uDetailActivity).loadUrl(moviesM3uDetailActivity.backdropUrl).override(1280, 720).diskCacheStrategy(DiskCacheStrategy.STANDARD).intoTarget(new M3uDetailBackgroundTarget(moviesM3uDetailActivity, 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasJsonValue(MoviesM3uDetailActivity moviesM3uDetailActivity, JSONObject json, String str) {
        // True only for a non-null object that holds the key with a non-null value. For
        // {"a":null}, key a gives false; for {"a":1} it gives true.
        return json != null && json.has(str) && !json.isNull(str);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(Checks.wrapLocale(context));
    }

    public final void addFavourite() {
        try {
            HistoryDatabase favouritesDatabase = this.favouritesManager;
            if (favouritesDatabase != null) {
                // The entry key is the playlist name followed directly by the stream id, so "main"
                // and "42" give "main42". An entry that already exists is not added again.
                if (!favouritesDatabase.getEntries().contains(AppConfig.activePlaylistName + this.streamId)) {
                    this.favouritesManager.addEntry(AppConfig.activePlaylistName + this.streamId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFallbackPoster() {
        try {
            // Only a null imageUrl falls back to the plain color. Any other value, including an
            // empty one, is handed to the loader at 3x5 pixels.
            if (this.imageUrl == null) {
                this.topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            } else {
                a.c(this).get(this).loadUrl(this.imageUrl).override(3, 5).withDefaultOptions().intoTarget(new M3uDetailBackgroundTarget(this, 3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        StringUtil.logPair("onActivityResult req=", i, ", res=", i2, "MoviesM3uDetailActivity");
        // Request code 99 resets the index, restores the stream id and re-reads the saved progress for this
        // movie name. A stored value that does not parse as a long throws, is caught, and leaves
        // the bar as it was.
        if (i == 99) {
            try {
                this.movieIndex = 0;
                // The stream id is read again from the original launching intent, not from the
                // result intent passed in.
                this.streamId = getIntent().getExtras().getString("streamId");
                try {
                    KeyValueCache keyValueCache = this.watchProgressStore;
                    if (keyValueCache != null) {
                        if (keyValueCache.getNames().contains(this.movieName)) {
                            int numberWatched = ProgressCalculator.percentOf(Long.parseLong(this.watchProgressStore.getPosition(this.movieName)), Long.parseLong(this.watchProgressStore.getDuration(this.movieName)));
                            this.progressBar.setProgress(numberWatched);
                            this.progressLayout.setVisibility(View.VISIBLE);
                        } else {
                            this.progressBar.setProgress(0);
                            this.progressLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception Ex) {
                    Ex.printStackTrace();
                }
            } catch (Exception Ex2) {
                Ex2.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SimpleDateFormat simpleDateFormat = this.dateFormat;

        super.onCreate(bundle);
        // The value comes from a boolean resource, so it depends on which resource qualifiers
        // match the device.
        this.isTablet = getResources().getBoolean(R.bool.isTablet);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        Log.d("MoviesM3uDetailActivity", "onCreate: " + this.isTablet + " " + this.displayMetrics.densityDpi + " " + this.displayMetrics.density + " " + this.displayMetrics.widthPixels + " " + this.displayMetrics.heightPixels);
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        setContentView(R.layout.activity_movies_m3u_detail);
        this.dateHelper = new DateUtils2(1);
        // Both branches add the same two window flags. Only tablets also set a system UI
        // visibility and hide the action bar when one exists.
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
        this.imageBaseUrl = AppConfig.imageBaseUrl;
        this.backdropBaseUrl = AppConfig.backdropBaseUrl;
        // Any of these extras can be null when its key is absent. The image, rating and TMDB id
        // checks further down test for that.
        this.imageUrl = getIntent().getExtras().getString("movieImage");
        this.genre = getIntent().getExtras().getString("movieGenre");
        this.plot = getIntent().getExtras().getString("moviePlot");
        this.cast = getIntent().getExtras().getString("movieCast");
        this.rating = getIntent().getExtras().getString("movieRating");
        this.director = getIntent().getExtras().getString("movieDirector");
        this.releaseDate = getIntent().getExtras().getString("releaseDate");
        this.duration = getIntent().getExtras().getString("duration");
        this.streamId = getIntent().getExtras().getString("streamId");
        this.movieName = getIntent().getExtras().getString("name");
        this.streamExt = getIntent().getExtras().getString("streamExt");
        getIntent().getExtras().getBoolean("isFav");
        this.movieIndex = getIntent().getExtras().getInt("mIndex");
        this.categoryIndex = getIntent().getExtras().getInt("catIndex");
        this.coverBackUrl = getIntent().getExtras().getString("coverback");
        this.tmdbId = getIntent().getExtras().getString("tmdb_id");
        this.movieNameView = findViewById(R.id.movie_name_is);
        this.posterView = findViewById(R.id.poster);
        this.ratingBar = findViewById(R.id.rating_bar);
        this.genreView = findViewById(R.id.genre);
        this.yearView = findViewById(R.id.year);
        this.lengthView = findViewById(R.id.length);
        this.directorView = findViewById(R.id.director);
        this.actorsView = findViewById(R.id.actors);
        this.descriptionView = findViewById(R.id.description);
        try {
            this.isResumed = true;
            // isResumed is set before the trailer extra is read, so it is true even if that read
            // throws.
            this.trailerUrl = getIntent().getExtras().getString("youtube");
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        if (favouriteStore == null) {
            favouriteStore = new MainController(this);
        }
        this.favouritesManager = new HistoryDatabase(this);
        try {
            this.progressCalculator = new ProgressCalculator(8);
            this.watchProgressStore = new KeyValueCache(this, 1);
            this.progressLayout = findViewById(R.id.movie_progress_layout);
            this.progressBar = findViewById(R.id.movie_progressBar);
            this.progressBar.setPadding(0, 0, 0, 0);
            // The layout starts hidden and becomes visible only after both stored values parse. A
            // parse failure jumps to the catch and leaves it hidden.
            this.progressLayout.setVisibility(View.GONE);
            KeyValueCache keyValueCache = this.watchProgressStore;
            if (keyValueCache != null) {
                if (keyValueCache.getNames().contains(this.movieName)) {
                    int numberWatched = ProgressCalculator.percentOf(Long.parseLong(this.watchProgressStore.getPosition(this.movieName)), Long.parseLong(this.watchProgressStore.getDuration(this.movieName)));
                    this.progressBar.setProgress(numberWatched);
                    this.progressLayout.setVisibility(View.VISIBLE);
                } else {
                    this.progressBar.setProgress(0);
                    this.progressLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception Ex2) {
            Ex2.printStackTrace();
        }
        ImageView backIcon = findViewById(R.id.back_btn);
        backIcon.setVisibility(View.GONE);
        // The back icon is hidden at once. A FocusDelayRunnable is posted to run after 1000 ms,
        // and the click listener is attached without waiting for it.
        new Handler().postDelayed(new FocusDelayRunnable(15, this, backIcon), 1000L);
        backIcon.setOnClickListener(new DetailClickListener(this, 0));
        try {
            this.movieNameView.setText(this.movieName);
            // A null, empty or "n/a" URL (in any letter case) loads the placeholder drawable.
            // Otherwise the URL is loaded with that same drawable as its placeholder.
            if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equalsIgnoreCase("n/a")) {
                a.c(this).get(this).loadUrl(this.imageUrl).placeholder(R.drawable.placeholderblue1).into(this.posterView);
            } else {
                a.c(this).get(this).loadResource(Integer.valueOf(R.drawable.placeholderblue1)).into(this.posterView);
            }
            try {
                // A missing, "null", empty or "N/A" rating shows zero stars.
                if (rating == null || rating.equals("null") || rating.isEmpty() || rating.equalsIgnoreCase("N/A")) {
                    ratingBar.setRating(0.0f);
                } else {
                    // The parsed value is halved, so "7.4" shows 3.7 on the bar. Text that is not
                    // a number throws, is caught, and leaves the bar unchanged.
                    float ratingValue = Float.parseFloat(rating) / 2.0f;
                    Log.d("MoviesM3uDetailActivity", "onCreateView: " + ratingValue);
                    ratingBar.setRating(ratingValue);
                }
            } catch (Exception Ex3) {
                Ex3.printStackTrace();
            }
            // These calls share the outer try with the poster load, so an exception thrown while
            // starting the poster load skips every text field below it.
            this.genreView.setText(genre);
            this.yearView.setText(releaseDate);
            this.lengthView.setText(duration);
            this.directorView.setText(director);
            this.actorsView.setText(cast);
            this.descriptionView.setText(plot);
        } catch (Exception Ex4) {
            Ex4.printStackTrace();
        }
        this.topLayout = findViewById(R.id.top_relative_layout);
        this.castGrid = findViewById(R.id.cast_list);
        this.playLayout = findViewById(R.id.playLL);
        // Pointing left focus at itself keeps D-pad left on the play button.
        this.playLayout.setNextFocusLeftId(R.id.playLL);
        this.playLayout.setOnClickListener(new DetailClickListener(this, 1));
        this.trailerLayout = findViewById(R.id.trailerLL);
        // Stays hidden until loadImages finds a non-empty trailer URL.
        this.trailerLayout.setVisibility(View.GONE);
        this.trailerLayout.setOnClickListener(new DetailClickListener(this, 2));
        ImageView favouriteIcon = findViewById(R.id.fav_icon);
        // The icon follows favouriteStore's VOD list, which uses the same
        // playlist-name-plus-stream-id key form as addFavourite.
        if (favouriteStore.getVodFavourites().contains(AppConfig.activePlaylistName + this.streamId)) {
            a.c(this).get(this).loadResource(Integer.valueOf(R.drawable.favorite_red)).into(favouriteIcon);
        } else {
            a.c(this).get(this).loadResource(Integer.valueOf(R.drawable.favourite)).into(favouriteIcon);
        }
        ((LinearLayout) findViewById(R.id.favLL)).setOnClickListener(new ActionClickListener4(1, this, favouriteIcon));
        // Both lists are emptied before the detail request below is queued.
        this.trailerItems.clear();
        this.castItems.clear();
        try {
            TextView newIconTv = findViewById(R.id.new_icon_tv);
            // Hidden first, so the badge stays hidden when there is no current item or the
            // timestamp fails to parse.
            newIconTv.setVisibility(View.GONE);
            MovieItem2 currentPlayItem = AppData.currentItem;
            if (currentPlayItem != null) {
                if (currentPlayItem.addedTimestamp != null) {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    String currentDateTimeString = simpleDateFormat.format(calendar.getTime());
                    // addedTimestamp holds seconds, and Calendar needs milliseconds, so "90"
                    // becomes 90000.
                    calendar.setTimeInMillis(Long.parseLong(AppData.currentItem.addedTimestamp) * 1000L);
                    String createloaded = DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString();
                    // An item added 5 days ago gives 5, which is under 6, so the badge shows. At 6
                    // days it is hidden.
                    if (DateUtils2.daysBetween(createloaded, currentDateTimeString, simpleDateFormat) < 6) {
                        newIconTv.setVisibility(View.VISIBLE);
                    } else {
                        newIconTv.setVisibility(View.GONE);
                    }
                } else {
                    newIconTv.setVisibility(View.GONE);
                }
            }
        } catch (Exception Ex5) {
            Ex5.printStackTrace();
        }
        try {
            // The request is sent only with a non-empty TMDB id. For id "550" the URL ends in
            // movie/550?api_key=…&append_to_response=credits,images,videos&include_video_language=en,en.
            if (tmdbId != null && !tmdbId.isEmpty()) {
                String apiUrl = AppConfig.tmdbUrl + mediaType + "/" + this.tmdbId + "?api_key=" + AppConfig.tmdbApiKey + "&append_to_response=credits,images,videos&include_video_language=en," + language;
                // The queue is created on first use and then reused by later requests from this
                // activity.
                if (this.requestQueue == null) {
                    this.requestQueue = Volley.newRequestQueue(this);
                }
                Log.e("MoviesM3uDetailActivity", "executeApiForDetail: " + mediaType + "/" + this.tmdbId);
                // Two separate MovieDetailsCallback instances, both bound to this activity, are
                // passed as the two listener arguments.
                ApiRequest jsonObjectRequest = new ApiRequest(0, apiUrl, new MovieDetailsCallback(this), new MovieDetailsCallback(this));
                jsonObjectRequest.y = new cd(6000, 0);
                jsonObjectRequest.w = false;
                requestQueue.add(jsonObjectRequest);
            }
        } catch (Exception Ex6) {
            Ex6.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // isResumed is false while the activity is paused. onResume sets it back to true, and
            // onCreate also sets it to true.
            this.isResumed = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
    }

}
