package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;

/** VlcNewMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class VlcNewMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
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
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void loadNext() {
    }

    public void hideControls() {
    }

    public void playMovie(String p0, String p1, String p2, String p3, String p4) {
    }
}
