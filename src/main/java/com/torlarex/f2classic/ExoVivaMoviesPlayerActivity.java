package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;

/** ExoVivaMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoVivaMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object audioTrackIndex;
    public Dialog controlsView;
    public boolean invalidateResult;
    public boolean isLongLoading;
    public Object jumpIntervalIndex;
    public Object licenseKey;
    public Object licenseUrl;
    public Object mediaName;
    public Object moviePageContent;
    public Object pendingIds;
    public View playPauseButton;
    public TextView progressText;
    public Object recentDb;
    public RelativeLayout resumeLayout;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
    public Object subtitleTrackIndex;
    public ImageView thumbImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_viva_movies_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void loadNext() {
    }

    public void onPlaybackResumed() {
    }
}
