package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.IndicatorSeekBar;
import app.core.MediaPlayerWrapper;

/** ExoMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object keyInfix;
    public Object keyPrefix;
    public TextView loadingText;
    public Object mediaKey;
    public Object mediaName;
    public ImageView playPauseButton;
    public ImageView posterImage;
    public Object recentDb;
    public View resumeButtons;
    public RelativeLayout resumeLayout;
    public IndicatorSeekBar seekBar;
    public boolean seekBarFocused;
    public String streamUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_movies_player);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        player = XExoPlayerActivity.openStream(this, streamUrl);
    }

    public void resetControls() {
    }

    public void onPlaybackResumed() {
    }

    public void playStream(String p0) {
    }
}
