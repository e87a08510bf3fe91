package com.torlarex.f2classic.NsM3u;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.ItemHost;
import app.core.MediaPlayerWrapper;
import app.core.PlayerStateHandler;
import app.core.RecentDatabase;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import android.widget.ImageView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import java.util.ArrayList;
import java.util.Vector;

/** M3uExoMoviePlayerActivity screen: the fields and calls its helpers use. */
public class M3uExoMoviePlayerActivity extends BaseActivity {

    public String audioPrefsName = "AudioTrackPref";
    public ArrayList audioTracks = new ArrayList();
    public Dialog controlsView;
    public String currentMode;
    public String currentMovieId;
    public boolean firstRender;
    public SharedPreferences languagePrefs;
    public String movieId;
    public boolean pausedForResume;
    public View playPauseButton;
    public Object playbackControl;
    public MediaPlayerWrapper player;
    public Object primaryMode;
    public RelativeLayout resumeLayout;
    /** Where the start button plays from (0: the beginning). */
    public long resumePosition;
    public RecentDatabase resumeStore;
    public Object secondaryMode;
    public boolean seekBarFocused;
    public String streamUrl;
    public TextView subtitleIndicator;
    public String subtitlePrefsName = "SubtitleTrackPref";
    public ArrayList textTracks = new ArrayList();
    public DefaultTimeBar timeBar;
    public ItemHost trackSelector;
    public ArrayList videoTracks = new ArrayList();
    public int errorRetryCount;
    public int retryCount;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolutionText;
    public TextView resolutionTextView;
    public ImageView qualityIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_exo_movie_player);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        movieId = getIntent().getStringExtra("name");
        resumeStore = new RecentDatabase(this);
        timeBar = new DefaultTimeBar(this);
        trackSelector = new ItemHost(this, null);
        languagePrefs = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
        player = XExoPlayerActivity.openStream(this, streamUrl);
        player.addListener(new PlayerStateHandler(this, 11));
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (player != null && movieId != null && player.getDuration() > 0) {
                resumeStore.save(movieId, player.getCurrentPosition(), player.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void prepareControls() {
    }

    public void onPlaybackStart() {
    }

    /** Plays the group at groupIndex of the renderer's groups, or lets the renderer choose again for -1. */
    public void selectTrack(int groupIndex, nl2 trackGroups, int rendererIndex) {
        TrackParametersBuilder parameters = trackSelector.buildUponParameters();
        if (groupIndex == -1) {
            parameters.clearOverrides(rendererIndex);
        } else {
            parameters.setOverride(rendererIndex, trackGroups.a(groupIndex), null);
        }
        trackSelector.setParameters(parameters);
    }

    public void startProgressUpdates() {
    }

    public void startPrimaryPlayback(String p0) {
    }

    public void startSecondaryPlayback(String p0) {
    }
}
