package com.torlarex.f2classic.NsM3u;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.ChannelItem;
import app.core.MediaPlayerWrapper;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import java.util.ArrayList;
import java.util.Vector;

/** M3uNormalTvPlayerActivity screen: the fields and calls its helpers use. */
public class M3uNormalTvPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public boolean actionPending;
    public ArrayList audioTracks = new ArrayList();
    public View backgroundView;
    public View categoryListView;
    public boolean categoryName;
    public BaseAdapter channelAdapter;
    public Object channelCount;
    public TextView channelCountText;
    public RelativeLayout channelInfoLayout;
    public ListView channelList;
    public View channelListView;
    public Object channelPosition;
    public Vector channels = new Vector();
    public Object currentChannel;
    public Object exoPlayer;
    public boolean favouritesCategoryOpen;
    public Object favouritesStore;
    public int hideCounter;
    public Object inFullScreen;
    public boolean isActive;
    public Object loaderView;
    public boolean longClickActive;
    public View overlayView;
    public boolean playerFullScreen;
    public Object retryRunnable;
    public Object selectedChannelName;
    public boolean showLoader;
    public ArrayList textTracks = new ArrayList();
    public Object trackSelector;
    public Handler uiHandler = new Handler();
    public ArrayList videoTracks = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_normal_tv_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void initPlayer() {
    }

    public void playChannel(ChannelItem p0) {
    }

    public void exitFullScreen() {
    }

    public void enterFullScreen() {
    }

    public void onFavouritesChanged(String p0) {
    }

    public boolean isCategoryLocked(boolean p0) {
        return false;
    }
}
