package com.torlarex.f2classic;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.AppConfig;
import app.core.AppData;
import app.core.BaseActivity;
import app.core.Channel2;
import app.core.EpgProgram;
import app.core.MainController;
import app.core.MediaPlayerWrapper;
import app.core.MultiscreenMenuListener;
import app.core.TaskDispatcher;
import java.util.ArrayList;
import app.core.StreamItem;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

/**
 * Multiscreen for M3U/Xtream playlists: a channel list with the current programme beside up to
 * four players; a chosen channel is started on the screen named by the menu item. The fields and
 * calls its helpers use.
 */
public class m3u_multiscreen extends BaseActivity implements AdapterView.OnItemClickListener {

    public boolean awaitingPin;
    public View backgroundView;
    public BaseAdapter channelAdapter;
    public Vector channelList = new Vector();
    public ListView channelListView;
    public String currentEpgTitle;
    public String currentTime;
    public String currentTitle;
    public DisplayMetrics displayMetrics;
    public boolean epgLoadingStopped;
    public long epgRequestDelay;
    public SimpleDateFormat epgSettings = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public SimpleDateFormat epgTimeFormat = epgSettings;
    public Channel2 firstChannel;
    public View firstChannelOverlay;
    public MediaPlayerWrapper firstPlayer;
    public Channel2 fourthChannel;
    public View fourthChannelOverlay;
    public MediaPlayerWrapper fourthPlayer;
    public boolean isFullScreen;
    /** Fetches the EPG replies (MainController kind 10). */
    public MainController jsonParser = new MainController(10);
    public boolean multiscreenClosed;
    /** Channel positions still waiting for their EPG request. */
    public LinkedList pendingEpgPositions = new LinkedList();
    public String primaryEnlargeLabel;
    public Channel2 secondChannel;
    public View secondChannelOverlay;
    public MediaPlayerWrapper secondPlayer;
    public String secondaryEnlargeLabel;
    public String selectedMenuItem;
    public Channel2 thirdChannel;
    public View thirdChannelOverlay;
    public MediaPlayerWrapper thirdPlayer;
    public Vector upcomingPrograms = new Vector();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m3u_multiscreen);
        HomeActivity.applyImmersiveMode(this);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        backgroundView = findViewById(R.id.main_relative_layout);
        firstChannelOverlay = findViewById(R.id.first_channel_overlay);
        secondChannelOverlay = findViewById(R.id.second_channel_overlay);
        thirdChannelOverlay = findViewById(R.id.third_channel_overlay);
        fourthChannelOverlay = findViewById(R.id.fourth_channel_overlay);
        // Each screen opens its options menu; the list is the menu's rows, shared by its clicks.
        findViewById(R.id.first_screen).setOnClickListener(new MultiscreenMenuListener(this, new ArrayList<String>(), 0));
        findViewById(R.id.second_screen).setOnClickListener(new MultiscreenMenuListener(this, new ArrayList<String>(), 1));
        findViewById(R.id.third_screen).setOnClickListener(new MultiscreenMenuListener(this, new ArrayList<String>(), 2));
        findViewById(R.id.fourth_screen).setOnClickListener(new MultiscreenMenuListener(this, new ArrayList<String>(), 3));
        // The first screen is there from the start; "add screen" opens the others.
        firstPlayer = channels_list_for_multiscreen.newPlayer(this);
        selectedMenuItem = getString(R.string.change_channel_first);
        channelList.addAll(AppData.channels);
        Vector names = new Vector();
        for (Object channel : channelList) {
            names.add(((Channel2) channel).name);
        }
        channelListView = findViewById(R.id.chan_list);
        channelAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, names);
        channelListView.setAdapter(channelAdapter);
        channelListView.setOnItemClickListener(this);
    }

    /**
     * A channel picked for the screen selectedMenuItem names (change_channel_first to _fourth);
     * after "add screen" the next screen without a player gets one. Its live stream then starts on
     * that screen (TaskDispatcher 15).
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            Channel2 channel = (Channel2) channelList.get(position);
            if (selectedMenuItem.equals(getString(R.string.add_screen_ms))) {
                if (secondPlayer == null) {
                    secondPlayer = channels_list_for_multiscreen.newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_second);
                } else if (thirdPlayer == null) {
                    thirdPlayer = channels_list_for_multiscreen.newPlayer(this);
                    selectedMenuItem = getString(R.string.change_channel_third);
                } else if (fourthPlayer == null) {
                    fourthPlayer = channels_list_for_multiscreen.newPlayer(this);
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
            String url = AppConfig.serverUrl + "/live/" + AppConfig.username + "/" + AppConfig.password + "/" + channel.streamId + ".ts";
            runOnUiThread(new TaskDispatcher(15, this, selectedMenuItem, url));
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

    /** Puts the programme's title on the channel's row. */
    public static void showEpgProgram(m3u_multiscreen screen, EpgProgram program, Channel2 channel) {
        channel.currentProgram = program.title;
    }

    /** Puts the programme's title on the channel's row. */
    public static void showProgramInfo(m3u_multiscreen screen, EpgProgram program, Channel2 channel) {
        channel.currentProgram = program.title;
    }
}
