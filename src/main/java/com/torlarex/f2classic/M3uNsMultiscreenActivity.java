package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import app.core.StreamItem;
import java.util.Vector;

/** M3uNsMultiscreenActivity screen: the fields and calls its helpers use. */
public class M3uNsMultiscreenActivity extends BaseActivity {

    public View backgroundView;
    public BaseAdapter channelAdapter;
    public ListView channelList;
    public Vector channels = new Vector();
    public android.util.DisplayMetrics displayMetrics;
    public app.core.Channel2 firstChannel;
    public View firstChannelOverlay;
    public MediaPlayerWrapper firstPlayer;
    public app.core.Channel2 fourthChannel;
    public View fourthChannelOverlay;
    public MediaPlayerWrapper fourthPlayer;
    public boolean isFullScreen;
    public boolean multiscreenClosed;
    public String primaryEnlargeState;
    public app.core.Channel2 secondChannel;
    public View secondChannelOverlay;
    public MediaPlayerWrapper secondPlayer;
    public String secondaryEnlargeState;
    public Object selectedMenuItem;
    /** Delay in ms before the next screen's channel is started. */
    public long switchDelay;
    public app.core.Channel2 thirdChannel;
    public View thirdChannelOverlay;
    public MediaPlayerWrapper thirdPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_ns_multiscreen);
        HomeActivity.applyImmersiveMode(this);
    }

    /** The player item for a stream address. */
    public StreamItem buildMediaItem(String url) {
        return StreamItem.fromUri(android.net.Uri.parse(url));
    }

    public void exitFullScreen() {
    }
}
