package com.torlarex.f2classic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import android.content.SharedPreferences;
import app.core.ItemHost;
import app.core.TrackItem;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import java.util.ArrayList;
import android.os.Handler;
import android.widget.Toast;
import app.core.PlayerStateHandler;
import app.core.RecentDatabase;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SubtitleView;
import app.core.TrackFormat;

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
    public String mediaName;
    public String movieImage;
    public Object password;
    public View playPauseButton;
    public boolean playerReleased;
    public String plot;
    public String rating;
    public RecentDatabase recentDb;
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

    /** The player's track selector; c holds the mapped tracks once known. */
    public ItemHost trackSelector;
    public ArrayList<TrackItem> audioTracks = new ArrayList<>();
    public ArrayList<TrackItem> subtitleTracks = new ArrayList<>();
    public ArrayList<TrackItem> videoTracks = new ArrayList<>();
    /** Preference files holding the chosen audio and subtitle language. */
    public String audioPrefsName = "AudioTrackPref";
    public String subtitlePrefsName = "SubtitleTrackPref";
    /** Maps a track label to the language name the preferences store. */
    public SharedPreferences languageNames;
    public int selectedAudioTrack = -1;
    public int selectedSubtitleTrack = -1;
    public SubtitleView subtitleView;
    /** True until the first frame has been handled (resume check). */
    public boolean firstRender = true;
    /** Playback held while the resume dialog is open. */
    public boolean pausedForResume;
    /** Resume settings: always start over, or always resume without asking. */
    public boolean alwaysRestart;
    public boolean alwaysResume;
    public DefaultTimeBar timeBar;
    public final Handler handler = new Handler();
    /** Posted while the stream loads; the first frame cancels it. */
    public Runnable loadingRunnable;
    /** The movie's title, the key of its resume point. */
    public String movieName;
    public String streamUrl;
    public int errorRetryCount;
    public int isPlayerReady;
    public TextView txtCurrent;
    /** The video size shown, e.g. "1920 x 1080". */
    public String nextDetails;
    /** "UHD", "HD" or "SD" by the video width. */
    public String highQuality;
    public ImageView hdLogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_m3u_movies_player);
        resumeLayout = findViewById(R.id.resume_RL);
        playPauseButton = findViewById(R.id.play_pause_icon);
        HomeActivity.applyImmersiveMode(this);
        movieName = getIntent().getStringExtra("name");
        recentDb = new RecentDatabase(this);
        timeBar = new DefaultTimeBar(this);
        subtitleView = new SubtitleView(this);
        playStream(getIntent().getStringExtra("url"), false);
        trackSelector = new ItemHost(this, null);
        languageNames = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
    }

    public void onPlaybackResumed() {
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        RecentDatabase.savePosition(recentDb, movieName, player);
    }

    public void releasePlayer() {
    }

    public void initPlayer() {
    }

    /** Plays url in a new player (the old one is released first); resume is not used here. */
    public void playStream(String url, boolean resume) {
        if (player != null) {
            player.release();
        }
        streamUrl = url;
        player = XExoPlayerActivity.openStream(this, url);
        player.addListener(new PlayerStateHandler(this, 1));
    }

    public void startPlayback(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12) {
    }

    /** First frame: the controls can be used from now on. */
    public void onPlaybackReady() {
        seekBarFocused = false;
    }

    /** Plays from where the player stands, with the pause icon shown. */
    public void startPlayback() {
        pausedForResume = false;
        player.d(true);
        playPauseButton.setBackgroundResource(R.drawable.pause_back);
    }

    /** Shows the video format's size when the player reports no video size. */
    public static void refreshResolutionText(ExoM3uMoviesPlayerActivity activity) {
        TrackFormat format = activity.player.getVideoFormat();
        if (format != null && activity.txtCurrent != null) {
            activity.nextDetails = format.width + " x " + format.height;
            activity.txtCurrent.setText(activity.nextDetails);
        }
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

    /** Long centred toast: the stream can't be played. */
    public static void showOfflineMessage(ExoM3uMoviesPlayerActivity activity) {
        Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
