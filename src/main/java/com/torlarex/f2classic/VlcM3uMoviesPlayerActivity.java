package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import app.core.RecentDatabase;

/** VlcM3uMoviesPlayerActivity screen: the fields and calls its helpers use. */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_m3u_movies_player);
        HomeActivity.applyImmersiveMode(this);
        movieName = getIntent().getStringExtra("name");
        recentDb = new RecentDatabase(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (player != null && movieName != null && player.getDuration() > 0) {
                recentDb.save(movieName, player.getCurrentPosition(), player.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideControls() {
    }

    public void startPlayback(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12) {
    }
}
