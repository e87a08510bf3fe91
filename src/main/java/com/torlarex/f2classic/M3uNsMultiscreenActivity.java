package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import app.core.StreamItem;
import java.util.Vector;

/** Multiscreen of an M3U playlist's live channels, opened from the classic M3U live player. */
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

    /**
     * Four screens, the first playing from the start: a click on a screen opens its menu
     * (MultiscreenMenuClickListener), the focused one takes the sound (FocusHighlightListener); a
     * channel picked from the playlist's live channels plays on the screen the menu named.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_ns_multiscreen);
        HomeActivity.applyImmersiveMode(this);
        displayMetrics = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        backgroundView = findViewById(R.id.main_relative_layout);
        firstChannelOverlay = findViewById(R.id.first_channel_overlay);
        secondChannelOverlay = findViewById(R.id.second_channel_overlay);
        thirdChannelOverlay = findViewById(R.id.third_channel_overlay);
        fourthChannelOverlay = findViewById(R.id.fourth_channel_overlay);
        int[] screens = {R.id.first_screen, R.id.second_screen, R.id.third_screen, R.id.fourth_screen};
        for (int i = 0; i < screens.length; i++) {
            findViewById(screens[i]).setOnClickListener(new app.core.MultiscreenMenuClickListener(this, new java.util.ArrayList(), i));
            findViewById(screens[i]).setOnFocusChangeListener(new app.core.FocusHighlightListener(this, i));
        }
        firstPlayer = channels_list_for_multiscreen.newPlayer(this);
        selectedMenuItem = getString(R.string.change_channel_first);
        channels.addAll(app.core.AppData.liveChannels);
        channelList = findViewById(R.id.chan_list);
        channelAdapter = new app.core.ChannelListAdapter2(this, app.core.AppConfig.isTv ? R.layout.text_item_pro_tv : R.layout.text_item_pro, channels, false, 1);
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
                playOnScreen((app.core.Channel2) channels.get(position));
            }
        });
    }

    /**
     * The channel for the screen selectedMenuItem names (change_channel_first to _fourth); after
     * "add screen" the next screen without a player gets one. It plays there (TaskDispatcher 7).
     */
    public void playOnScreen(app.core.Channel2 channel) {
        try {
            if (getString(R.string.add_screen_ms).equals(selectedMenuItem)) {
                if (secondPlayer == null) {
                    secondPlayer = channels_list_for_multiscreen.newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_second);
                } else if (thirdPlayer == null) {
                    thirdPlayer = channels_list_for_multiscreen.newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_third);
                } else if (fourthPlayer == null) {
                    fourthPlayer = channels_list_for_multiscreen.newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_fourth);
                }
            }
            if (getString(R.string.change_channel_first).equals(selectedMenuItem)) {
                firstChannel = channel;
            } else if (getString(R.string.change_channel_second).equals(selectedMenuItem)) {
                secondChannel = channel;
            } else if (getString(R.string.change_channel_third).equals(selectedMenuItem)) {
                thirdChannel = channel;
            } else if (getString(R.string.change_channel_fourth).equals(selectedMenuItem)) {
                fourthChannel = channel;
            }
            channelList.setVisibility(View.GONE);
            runOnUiThread(new app.core.TaskDispatcher(7, this, selectedMenuItem, channel.streamId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        multiscreenClosed = true;
        channels_list_for_multiscreen.releasePlayers(firstPlayer, secondPlayer, thirdPlayer, fourthPlayer);
        super.onDestroy();
    }

    /** The player item for a stream address. */
    public StreamItem buildMediaItem(String url) {
        return StreamItem.fromUri(android.net.Uri.parse(url));
    }

    public void exitFullScreen() {
        isFullScreen = false;
    }
}
