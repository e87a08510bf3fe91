package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import app.core.RecentDatabase;

/** VlcNewMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class VlcNewMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    /** The movie (its name) and the store of where movies were left. */
    public String movieName;
    public RecentDatabase recentDb;
    public static int defaultMode;
    public Dialog controlsView;
    public Object encryptedMacAddress;
    public Object enteredLicenseKey;
    public boolean invalidateResult;
    public boolean isLongLoading;
    public Object licenseUrl;
    public java.util.Vector pendingIds = new java.util.Vector();
    public boolean seekBarFocused;
    /** The movie's banner: loaded into bannerView when hasBanner is set (TaskRunnable kind 13). */
    public boolean hasBanner;
    public String bannerUrl;
    public android.widget.ImageView bannerView;
    public android.widget.TextView infoNameText;
    public android.view.View titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_new_movies_player);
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

    public void loadNext() {
    }

    public void hideControls() {
    }

    public void playMovie(String p0, String p1, String p2, String p3, String p4) {
    }
}
