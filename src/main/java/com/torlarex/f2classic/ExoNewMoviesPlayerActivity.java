package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;

/** ExoNewMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoNewMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object audioTrackIndex;
    public Dialog controlsView;
    public ImageView coverImage;
    public Object encryptedLicenseUrl;
    public Object encryptedMacAddress;
    public Object enteredLicenseKey;
    public boolean invalidateResult;
    public boolean isLongLoading;
    public Object jumpIntervalIndex;
    public Object mediaName;
    public Object pendingIds;
    public View playPauseButton;
    public boolean playerReleased;
    public String quality;
    public ImageView qualityIcon;
    public Object recentDb;
    public Object resolution;
    public TextView resolutionText;
    public RelativeLayout resumeLayout;
    public int retryCount;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
    public TextView statusText;
    public Object subtitleTrackIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_new_movies_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void loadNext() {
    }

    public static void handleMissingVideoFormat(ExoNewMoviesPlayerActivity p0) {
    }

    public void onPlaybackResumed() {
    }

    public void releasePlayer() {
    }

    public void initPlayer() {
    }
}
