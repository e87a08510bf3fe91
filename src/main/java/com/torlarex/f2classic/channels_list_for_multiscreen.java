package com.torlarex.f2classic;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.CategoryRegistry;
import app.core.LinkResolver;
import app.core.MultiscreenMenuClickListener2;
import app.core.PlayerBuilder;
import java.util.ArrayList;
import app.core.Category;
import app.core.CategoryOrderDb;
import app.core.Channel3;
import app.core.ChannelDatabase;
import app.core.ChannelListAdapter;
import app.core.HiddenCategoriesDb;
import app.core.MediaPlayerWrapper;
import app.core.StreamItem;
import app.core.TaskDispatcher;
import app.core.VideoInfo;
import java.util.HashMap;
import java.util.Vector;

/**
 * Multiscreen for Stalker portals: a category list and a channel list beside up to four players;
 * a chosen channel is started on the screen named by the menu item (change_channel_first to
 * _fourth). The channels are those of the portal's "All" category the live player loaded; a
 * picked channel's link comes from the portal (LinkResolver 4) and plays on its screen
 * (TaskDispatcher 14).
 */
public class channels_list_for_multiscreen extends BaseActivity implements AdapterView.OnItemClickListener {

    public boolean adapterListener;
    public Vector adultCategories = new Vector();
    public boolean autoPlay;
    public boolean awaitingPin;
    public View backgroundView;
    public Vector categories = new Vector();
    public ChannelListAdapter categoryAdapter;
    public int categoryAttempts;
    public ListView categoryList;
    public Vector categoryNames = new Vector();
    public CategoryOrderDb categoryOrderDb;
    public View categoryOverlay;
    public Runnable categoryRunnable;
    public boolean categoryShown;
    public String changeChannelTitle;
    public Vector channelList = new Vector();
    public ChannelListAdapter channelListAdapter;
    public ListView channelListView;
    public boolean channelsLoaded;
    public BaseAdapter collectionAdapter;
    public Vector collectionChannels = new Vector();
    public ChannelDatabase database;
    public DisplayMetrics displayMetrics;
    public long epgDelay;
    public View epgProgressView;
    public Runnable epgRunnable;
    public boolean epgScheduled;
    public boolean epgStarted;
    public int execution_no;
    public Object favoritesManager;
    public HashMap favouriteMap;
    public Channel3 firstChannel;
    public View firstChannelOverlay;
    public String firstEnlargedScreen;
    public MediaPlayerWrapper firstPlayer;
    public Channel3 fourthChannel;
    public View fourthChannelOverlay;
    public MediaPlayerWrapper fourthPlayer;
    public HiddenCategoriesDb hiddenCategoriesDb;
    public boolean invalidateResult;
    public boolean isFirstLoad = true;
    public boolean isLoading;
    public boolean isMenuDisabled;
    public long lastEpgRequestTime;
    public long lastSelectTime;
    public boolean listInitialized;
    public Runnable loadingRunnable;
    public long loadingStartedAt;
    public boolean loadingStopped;
    public View loadingView;
    public boolean multiscreenClosed;
    public boolean myCollectionSelected;
    public boolean needsRearrange;
    public Vector pendingIds = new Vector();
    public int playPosition;
    public int requestAttempt;
    public Channel3 secondChannel;
    public View secondChannelOverlay;
    public String secondEnlargedScreen;
    public MediaPlayerWrapper secondPlayer;
    public int selectedCategory;
    public String selectedMenuItem;
    public long switchDelay;
    public Channel3 thirdChannel;
    public View thirdChannelOverlay;
    public MediaPlayerWrapper thirdPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channels_list_for_multiscreen);
        HomeActivity.applyImmersiveMode(this);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        database = new ChannelDatabase(this);
        backgroundView = findViewById(R.id.main_relative_layout);
        firstChannelOverlay = findViewById(R.id.first_channel_overlay);
        secondChannelOverlay = findViewById(R.id.second_channel_overlay);
        thirdChannelOverlay = findViewById(R.id.third_channel_overlay);
        fourthChannelOverlay = findViewById(R.id.fourth_channel_overlay);
        // Each screen opens its options menu; the list is the menu's rows, shared by its clicks.
        findViewById(R.id.first_screen).setOnClickListener(new MultiscreenMenuClickListener2(this, new ArrayList(), 0));
        findViewById(R.id.second_screen).setOnClickListener(new MultiscreenMenuClickListener2(this, new ArrayList(), 1));
        findViewById(R.id.third_screen).setOnClickListener(new MultiscreenMenuClickListener2(this, new ArrayList(), 2));
        findViewById(R.id.fourth_screen).setOnClickListener(new MultiscreenMenuClickListener2(this, new ArrayList(), 3));
        // The first screen is there from the start; "add screen" opens the others.
        firstPlayer = newPlayer(this);
        selectedMenuItem = getString(R.string.change_channel_first);
        channelList.addAll(CategoryRegistry.channels);
        Vector names = new Vector();
        for (Object channel : channelList) {
            names.add(((Channel3) channel).name);
        }
        channelListView = findViewById(R.id.chan_list);
        channelListView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
        channelListView.setOnItemClickListener(this);
    }

    /** A player for one of the four screens, playing as soon as it has a source (also the M3U multiscreen's). */
    public static MediaPlayerWrapper newPlayer(Activity activity) {
        MediaPlayerWrapper player = new MediaPlayerWrapper(new PlayerBuilder(activity, null));
        player.prepare();
        player.setPlayWhenReady(true);
        return player;
    }

    /** Releases the screens' players that were opened (also the M3U multiscreen's). */
    public static void releasePlayers(MediaPlayerWrapper... players) {
        for (MediaPlayerWrapper player : players) {
            if (player != null) {
                player.release();
            }
        }
    }

    /**
     * A channel picked for the screen selectedMenuItem names (change_channel_first to _fourth);
     * after "add screen" the next screen without a player gets one. The portal's link for the
     * channel is asked for off the main thread and then plays on that screen.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            Channel3 channel = (Channel3) channelList.get(position);
            if (selectedMenuItem.equals(getString(R.string.add_screen_ms))) {
                if (secondPlayer == null) {
                    secondPlayer = newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_second);
                } else if (thirdPlayer == null) {
                    thirdPlayer = newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_third);
                } else if (fourthPlayer == null) {
                    fourthPlayer = newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_fourth);
                } else {
                    return;
                }
            }
            if (selectedMenuItem.equals(getString(R.string.change_channel_first))) {
                firstChannel = channel;
            } else if (selectedMenuItem.equals(getString(R.string.change_channel_second))) {
                secondChannel = channel;
            } else if (selectedMenuItem.equals(getString(R.string.change_channel_third))) {
                thirdChannel = channel;
            } else if (selectedMenuItem.equals(getString(R.string.change_channel_fourth))) {
                fourthChannel = channel;
            }
            channelListView.setVisibility(View.GONE);
            new Thread(new LinkResolver(this, this, channel.url, channel, 4)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        multiscreenClosed = true;
        releasePlayers(firstPlayer, secondPlayer, thirdPlayer, fourthPlayer);
        super.onDestroy();
    }

    /** The playable address of a resolved link: the part after the command prefix, if any. */
    public String buildStreamUrl(String link) {
        int space = link.indexOf(" ");
        return space > 0 ? link.substring(space + 1) : link;
    }

    /** The player item for a stream address. */
    public StreamItem buildMediaItem(String url) {
        return StreamItem.fromUri(android.net.Uri.parse(url));
    }

    /** Starts url on the screen named by the selected menu item, on the UI thread. */
    public static void startPlaybackPrimary(channels_list_for_multiscreen screen, String url) {
        screen.runOnUiThread(new TaskDispatcher(14, screen, screen.selectedMenuItem, url));
    }

    /** Same as startPlaybackPrimary. */
    public static void startPlaybackSecondary(channels_list_for_multiscreen screen, String url) {
        startPlaybackPrimary(screen, url);
    }

    public void applyFilter(String filter) {
    }

    public void loadCategoryPage(VideoInfo category, int start, int mode) {
    }

    public void loadNext() {
    }

    public void loadPage(VideoInfo page, int start, int mode) {
    }

    public void onMenuDisabled() {
    }

    public void queueDownload(VideoInfo page, int start, int mode) {
    }

    public void showCategory(VideoInfo category) {
    }
}
