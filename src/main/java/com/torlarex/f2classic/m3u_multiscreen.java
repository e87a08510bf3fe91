package com.torlarex.f2classic;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.Channel2;
import app.core.EpgProgram;
import app.core.MainController;
import app.core.MediaPlayerWrapper;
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
public class m3u_multiscreen extends BaseActivity {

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
