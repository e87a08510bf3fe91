package com.torlarex.f2classic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.EpisodeAdapter;
import app.core.ItemPage;
import java.util.Vector;

/** TvGuideActivity screen: the fields and calls its helpers use. */
public class TvGuideActivity extends BaseActivity {

    public View backgroundView;
    public String category;
    public EpisodeAdapter channelAdapter;
    public Object channelCategory;
    public Object channelId;
    public Object channelIndex;
    public Object channelKey;
    public ListView channelList;
    public boolean channelLoaded;
    public Object channelName;
    public Object channelNumber;
    public View channelOverlay;
    public RelativeLayout channelPanel;
    public Object channelTask;
    public Vector channels = new Vector();
    public boolean clockStopped;
    public Object clockTask;
    public Object currentAction;
    public int currentIndex;
    public int currentPage;
    public Object dateParam;
    public TextView dateText;
    public TextView dayText;
    public ItemPage epgPage;
    public boolean firstLoad;
    public Object firstQueryParam;
    public Handler focusHandler = new Handler();
    public Runnable focusTask;
    public View headerView;
    public int highlightPosition;
    public String initialCategory;
    public int initialPage;
    public int initialPosition;
    public boolean isJumping;
    public Object jumpAction;
    public long lastChannelKeyTime;
    public Object lastItemAction;
    public long lastKeyTime;
    public Object pageCount;
    public TextView pageLabel;
    public View popupView;
    public ListView programList;
    public boolean ready;
    public boolean reloadRequested;
    public android.graphics.Point screenSize;
    public Object secondQueryParam;
    public Object selectedProgramDate;
    public Object selectedProgramDuration;
    public Object selectedProgramTime;
    public boolean syncPageNumber;
    public TextView timeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_guide);
        HomeActivity.applyImmersiveMode(this);
    }
}
