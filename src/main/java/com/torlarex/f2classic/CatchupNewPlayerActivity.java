package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import app.core.RecentDatabase;

/** CatchupNewPlayerActivity screen: the fields and calls its helpers use. */
public class CatchupNewPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object audioTrackIndex;
    public Dialog controlsView;
    public Object jumpIntervalIndex;
    public String mediaName;
    public View playPauseButton;
    public RecentDatabase recentDb;
    public RelativeLayout resumeLayout;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
    public Object subtitleTrackIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup_new_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void onPlaybackResumed() {
    }
}
