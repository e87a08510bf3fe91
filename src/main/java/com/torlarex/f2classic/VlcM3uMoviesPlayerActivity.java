package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;
import app.core.ActivityRef;
import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.FocusChangeListener;
import app.core.MediaPlayerWrapper;
import app.core.PosterLoadTask;
import app.core.RecentDatabase;
import app.core.ResponseHandler3;
import app.core.TaskRunnable;
import app.core.np1;
import java.util.HashMap;

/**
 * The VLC movie player of an Xtream account's movie screens, opened instead of the Exo one when
 * the general utilities page's "Hardware decoder" switch (HW_DECODER_PLAYER) is on. It asks the
 * server for the movie's info (get_vod_info); ResponseHandler3 25 fills the info and plays the
 * movie's link (startPlayback), with its name and poster (TaskRunnable 11) in the controls. Focus
 * on the seek bar shows the controls (FocusChangeListener 16); they hide five seconds after the
 * start (TaskRunnable 10).
 */
public class VlcM3uMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    /** The movie (its name) and the store of where movies were left. */
    public String movieName;
    public RecentDatabase recentDb;
    /** The movie's poster and header, filled by PosterLoadTask through TaskRunnable / VisibilityController. */
    public boolean hasPoster;
    public String posterUrl;
    public android.widget.ImageView posterView;
    public android.widget.ImageView bannerImage;
    public android.widget.ImageView headerLogoImage;
    public android.widget.TextView headerNameText;
    public android.widget.TextView hintText;
    public static int defaultMode;
    public String age;
    public String cast;
    public Dialog controlsView;
    public String director;
    public String genre;
    public String movieImage;
    public Object password;
    public String plot;
    public String rating;
    public String releaseDate;
    public boolean seekBarFocused;
    public String streamId;
    public String tmdbId;
    public Object username;
    public SeekBar seekBar;
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_m3u_movies_player);
        HomeActivity.applyImmersiveMode(this);
        movieName = getIntent().getStringExtra("name");
        recentDb = new RecentDatabase(this);
        username = AppConfig.username;
        password = AppConfig.password;
        controlsView = new Dialog(this);
        controlsView.setContentView(R.layout.vlc_movie_controls);
        posterView = bannerImage = controlsView.findViewById(R.id.vlc_movie_poster);
        hintText = controlsView.findViewById(R.id.vlc_movie_hint);
        headerNameText = controlsView.findViewById(R.id.vlc_movie_name);
        seekBar = findViewById(R.id.vlc_seek_bar);
        seekBar.setOnFocusChangeListener(new FocusChangeListener(16, this));
        fetchMovieInfo(getIntent().getStringExtra("streamId"));
    }

    /** Asks the server for the movie's info; ResponseHandler3 25 plays the movie with it. */
    public void fetchMovieInfo(String vodId) {
        try {
            HashMap params = new HashMap();
            params.put("username", username);
            params.put("password", password);
            params.put("action", "get_vod_info");
            params.put("vod_id", vodId);
            AppUtils.encodeParams(params);
            ApiRequest request = new ApiRequest(0, AppConfig.serverUrl + AppConfig.apiPath,
                    new ResponseHandler3(this, getIntent().getStringExtra("orgName"), 25), null);
            request.w = false;
            np1.s(this).a(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        RecentDatabase.savePosition(recentDb, movieName, player);
    }

    /** Hides the controls unless the seek bar holds the focus. */
    public void hideControls() {
        try {
            if (!seekBarFocused) {
                controlsView.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the movie's link and shows its name, and its poster once loaded, in the controls; the
     * other values are the movie's info as the server gave it.
     */
    public void startPlayback(String url, String plot, String image, String name, String orgName, String streamId, String genre, String releaseDate, String age, String cast, String director, String rating, String tmdbId) {
        try {
            movieName = name;
            headerNameText.setText(name);
            hintText.setText(name);
            hasPoster = image != null && !image.isEmpty() && !image.equals("n/a");
            posterUrl = image;
            PosterLoadTask poster = new PosterLoadTask();
            poster.owner = this;
            new TaskRunnable(11, poster).run();
            player = XExoPlayerActivity.closeStream(player);
            player = XExoPlayerActivity.openStream(this, url);
            controlsView.show();
            handler.postDelayed(new TaskRunnable(10, new ActivityRef(this)), 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
