/*
 * Shows one series' details, taken from intent extras: name, poster, release date, rating and
 * stream id. It then requests get_series_info for that id, with one SeriesInfoResponseHandler
 * class for both result paths. onCreate must fill requestParams before fetchSeriesInfo is called,
 * and clears AppData.detailCache first. addToFavourites writes the prefixed id into
 * HistoryDatabase, which SeriesMobileActivity reads back in mode 2. favouriteStore is static,
 * created by the first onCreate that finds it null and then kept for later instances.
 */
package com.torlarex.f2classic.Mobile;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.bumptech.glide.a;

import java.util.HashMap;
import java.util.Vector;

import app.core.AppConstants;
import app.core.AppData;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.CategoriesRequest;
import app.core.Checks;
import app.core.ClickListener2;
import app.core.ContextColors;
import app.core.DeferredAction3;
import app.core.y12;
import app.core.HistoryDatabase;
import app.core.ApiRequest;
import app.core.MainController;
import app.core.GridAdapter;
import app.core.SeriesInfoResponseHandler;
import app.core.StringUtil;
import app.core.UiVisibilityListener;

import app.core.cd;
import app.core.k22;
import app.core.np1;

public class TvSeriesMobileDetailActivity extends BaseActivity {
    private static final String TAG = "MoviesVivaDramaDetailAc";
    /**
     * Static, so one instance lives across activity instances and is built only while it is still
     * null.
     */
    public static MainController favouriteStore;
    public TextView nameText;
    public TextView yearText;

    public ImageView posterImage;
    public RatingBar ratingBar;

    public String imageUrl;
    public String username;
    public String password;


    public GridAdapter loader;

    public String rating;
    public String releaseDate;
    public String seriesName;

    public final Vector cachedItems;

    public String seriesId;

    /** Episode number of the episode being opened. */

    public String pendingName;

    public final Vector seasonItems;

    public String selectedKey;
    public int selectedIndex;
    public HashMap requestParams;

    public boolean destroyed;
    public boolean isTablet;
    public HistoryDatabase storage;
    public ListView seasonsList;
    public ListView episodesList;
    public RelativeLayout topLayout;

    public TvSeriesMobileDetailActivity() {
        this.imageUrl = "";
        this.rating = "";
        this.releaseDate = "";
        this.cachedItems = new Vector();
        this.seriesId = "";
        this.seasonItems = new Vector();
    }

    /**
     * Adds SERIES_ID_PREFIX plus seriesId to storage once. Example: seriesId "42" is stored under
     * the prefix followed by "42", and a second call finds it and adds nothing. A null storage
     * makes this a no-op.
     */
    public static void addToFavourites(TvSeriesMobileDetailActivity activity) {
        try {
            if (activity.storage != null && !activity.storage.getFavourites().contains(AppConstants.SERIES_ID_PREFIX + activity.seriesId)) {
                activity.storage.addFavourite(AppConstants.SERIES_ID_PREFIX + activity.seriesId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends request kind 9 using HTTP method argument 1. onCreate fills requestParams just before
     * calling this.
     */
    public final void fetchSeriesInfo() {
        k22 queue = np1.s(this);
        ApiRequest request = new CategoriesRequest(this, 1, AppConstants.serverUrl + AppConstants.apiPath, new SeriesInfoResponseHandler(this), new SeriesInfoResponseHandler(this), 9);
        request.y = new cd(10000, 1);
        request.w = false;
        queue.a(request);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        StringUtil.logCall("onActivityResult req=", i, ", res=", i2, TAG);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isTablet = getResources().getBoolean(R.bool.isTablet);
        setContentView(R.layout.activity_tv_series_mobile_detail);
        Log.d(TAG, "onCreate: movies viva drama detail actiivty");
        if (this.isTablet) {
            getWindow().addFlags(128);
            getWindow().addFlags(1024);
            getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            HomeActivity.applyFullscreen(this);
        } else {
            getWindow().addFlags(1024);
            getWindow().addFlags(128);
        }
        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new ClickListener2(9, this));
        // DeferredAction3 code 9 runs 1000 ms after onCreate.
        new Handler().postDelayed(new DeferredAction3(9, this), 1000);
        this.storage = new HistoryDatabase(this);
        this.username = AppConstants.username;
        this.password = AppConstants.password;
        // Precondition: the launching intent carries extras, since getExtras() is used without a
        // check. Keys that are absent give null fields.
        this.seriesName = getIntent().getExtras().getString("seriesName");
        this.imageUrl = getIntent().getExtras().getString("seriesImage");
        this.releaseDate = getIntent().getExtras().getString("releaseDate");
        this.rating = getIntent().getExtras().getString("seriesRating");
        this.seriesId = getIntent().getExtras().getString("series_stream_id");
        this.seasonsList = (ListView) findViewById(R.id.seasons_lv);
        this.episodesList = (ListView) findViewById(R.id.episodes_lv);
        this.posterImage = (ImageView) findViewById(R.id.poster);
        this.nameText = (TextView) findViewById(R.id.movie_name_is);
        this.ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        this.yearText = (TextView) findViewById(R.id.year);
        try {
            // An empty or null URL falls back to the placeholder drawable.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                a.c(this).d(this).o(imageUrl).l(R.drawable.placeholderblue1).z(posterImage);
            } else {
                a.c(this).d(this).n(Integer.valueOf(R.drawable.placeholderblue1)).z(posterImage);
            }
            this.nameText.setText(this.seriesName);
            this.yearText.setText(this.releaseDate);
            try {
                // Skips null, the text "null", empty and "N/A". Other values are halved, so "8.4"
                // shows 4.2. Text that is not a number is caught, and the bar keeps its current
                // value.
                if (this.rating != null && !this.rating.equals("null") && !this.rating.isEmpty() && !this.rating.equalsIgnoreCase("N/A")) {
                    Float valueOf = Float.valueOf(Float.parseFloat(this.rating) / 2.0f);
                    Log.d(TAG, "onCreateView: " + valueOf);
                    this.ratingBar.setRating(valueOf.floatValue());
                } else {
                    this.ratingBar.setRating(0.0f);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (favouriteStore == null) {
            favouriteStore = new MainController(this);
        }
        try {
            // Cleared before the new request so the cache is refilled only for this series.
            AppData.detailCache.clear();
            this.requestParams = new HashMap();
            this.requestParams.clear();
            this.requestParams.put("username", this.username);
            this.requestParams.put("password", this.password);
            this.requestParams.put("action", "get_series_info");
            this.requestParams.put("series_id", this.seriesId);
            fetchSeriesInfo();
        } catch (Exception e22) {
            e22.printStackTrace();
        }
        try {
            this.topLayout = (RelativeLayout) findViewById(R.id.top_relative_layout);
            // An empty string still takes the image branch; only null falls back to the plain
            // color.
            if (this.imageUrl == null) {
                this.topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            } else {
                // Loads the same image as the background through BackgroundTarget code 8.
                a.c(this).d(this).o(imageUrl).k(3, 5).b().A(new BackgroundTarget(8, this));
            }
        } catch (Exception e222) {
            this.topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            e222.printStackTrace();
        }
        // UiVisibilityListener code 8 receives system UI visibility changes for this window.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this, 8));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(Checks.wrapContext(context));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
