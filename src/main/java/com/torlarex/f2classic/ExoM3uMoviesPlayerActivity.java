package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;

/** ExoM3uMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoM3uMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public String age;
    public ImageView artworkImage;
    public Object audioTrackIndex;
    public String cast;
    public Dialog controlsView;
    public String director;
    public String genre;
    public Object jumpIntervalIndex;
    public Object mediaName;
    public String movieImage;
    public Object password;
    public View playPauseButton;
    public boolean playerReleased;
    public String plot;
    public String rating;
    public Object recentDb;
    public String releaseDate;
    public RelativeLayout resumeLayout;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
    public TextView statusText;
    public String streamId;
    public Object subtitleTrackIndex;
    public String tmdbId;
    public Object username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_m3u_movies_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void onPlaybackResumed() {
    }

    public void releasePlayer() {
    }

    public void initPlayer() {
    }

    public void startPlayback(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12) {
    }
}
