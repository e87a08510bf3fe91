package com.torlarex.f2classic.NsM3u;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.nl2;
import app.core.MediaPlayerWrapper;
import app.core.nl2;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import java.util.ArrayList;
import java.util.Vector;

/** M3uExoMoviePlayerActivity screen: the fields and calls its helpers use. */
public class M3uExoMoviePlayerActivity extends BaseActivity {

    public Object audioPrefsName;
    public Vector audioTracks = new Vector();
    public Dialog controlsView;
    public String currentMode;
    public boolean currentMovieId;
    public boolean firstRender;
    public SharedPreferences languagePrefs;
    public Object movieId;
    public boolean pausedForResume;
    public View playPauseButton;
    public Object playbackControl;
    public MediaPlayerWrapper player;
    public Object primaryMode;
    public RelativeLayout resumeLayout;
    public Object resumePosition;
    public Object resumeStore;
    public Object secondaryMode;
    public boolean seekBarFocused;
    public String streamUrl;
    public TextView subtitleIndicator;
    public Object subtitlePrefsName;
    public Vector textTracks = new Vector();
    public Object timeBar;
    public Object trackSelector;
    public ArrayList videoTracks = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_exo_movie_player);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        player = XExoPlayerActivity.openStream(this, streamUrl);
    }

    public void prepareControls() {
    }

    public void onPlaybackStart() {
    }

    public void selectTrack(int p0, nl2 p1, int p2) {
    }

    public void startProgressUpdates() {
    }

    public void startPrimaryPlayback(String p0) {
    }

    public void startSecondaryPlayback(String p0) {
    }
}
