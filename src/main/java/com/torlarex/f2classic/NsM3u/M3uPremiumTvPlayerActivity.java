package com.torlarex.f2classic.NsM3u;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import app.core.BaseActivity;
import app.core.ChannelItem;
import app.core.MediaPlayerWrapper;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import java.util.ArrayList;
import java.util.Vector;

/** M3uPremiumTvPlayerActivity screen: the fields and calls its helpers use. */
public class M3uPremiumTvPlayerActivity extends BaseActivity {

    public boolean actionPending;
    public ArrayList audioTracks = new ArrayList();
    public View categoryListView;
    public boolean categoryName;
    public Object categoryPanel;
    public BaseAdapter channelAdapter;
    public Object channelInfoView;
    public ListView channelList;
    public RelativeLayout channelListPanel;
    public View channelListView;
    public RelativeLayout channelPanel;
    public Vector channels = new Vector();
    public Object currentChannel;
    public MediaPlayerWrapper exoPlayer;
    public boolean favouritesCategoryOpen;
    public Object favouritesStore;
    public int hideCounter;
    public boolean isActive;
    public Object loaderView;
    public boolean longClickActive;
    public View overlayView;
    public Object player;
    public Object programInfoView;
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
        setContentView(R.layout.activity_m3u_premium_tv_player);
        HomeActivity.applyImmersiveMode(this);
        exoPlayer = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void initPlayer() {
    }

    public void playChannel(ChannelItem p0, boolean p1) {
    }

    public void onFavouritesChanged(String p0) {
    }

    public boolean isCategoryLocked(boolean p0) {
        return false;
    }
}
