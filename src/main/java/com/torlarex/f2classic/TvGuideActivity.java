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
    public String channelCategory;
    public Object channelId;
    public int channelIndex;
    public Object channelKey;
    public ListView channelList;
    public boolean channelLoaded;
    public String channelName;
    public String channelNumber;
    public View channelOverlay;
    public RelativeLayout channelPanel;
    /** Loads the chosen channel once the channel keys have rested for 500 ms. */
    public final Runnable channelTask = new app.core.TvGuideUpdater(this, 3);
    public Vector channels = new Vector();
    public boolean clockStopped;
    /** Refreshes the day, date and time texts every 20 s. */
    public final Runnable clockTask = new app.core.TvGuideUpdater(this, 1);
    public Object currentAction;
    public int currentIndex;
    public int currentPage;
    public String dateParam;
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
    public String selectedProgramDuration;
    public String selectedProgramTime;
    public boolean syncPageNumber;
    public TextView timeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_guide);
        HomeActivity.applyImmersiveMode(this);
    }
}
