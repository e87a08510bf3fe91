/*
 * Runs a full-screen live-channel player with a category list, a channel list, a search panel and
 * an EPG info banner. onCreate binds the views, loads favourite keys and group names from AppData,
 * fills the channel list from the first group and plays that group's first channel. playChannel
 * builds a stream URL from AppConfig.serverUrl, the two path parts and the channel's stream id,
 * picks an HLS, DASH or progressive source from the URL's last path segment, and hands it to the
 * player; initPlayer creates that player lazily. The player listener fills the audio, video and
 * text track lists, which showTrackDialog and the select methods read before applyTrackSelection
 * submits a request through itemHost. onPause releases the player and clears playerReady, and
 * onResume sets the flag again and replays currentChannel.
 */
package com.torlarex.f2classic.Mobile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.bumptech.glide.a;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.AacConfigParser;
import app.core.ApiRequest;
import app.core.RequestQueue;
import app.core.AppConfig;
import app.core.AppData;
import app.core.BandwidthEstimator;
import app.core.BaseActivity;
import app.core.CaptionStyleCompat;
import app.core.Channel2;
import app.core.ChannelAdapter;
import app.core.ChannelAddClickListener;
import app.core.ChannelGroup;
import app.core.ChannelItemClickListener;
import app.core.ChannelTickTask;
import app.core.Checks;
import app.core.ContextColors;
import app.core.DefaultDataSourceFactory;
import app.core.DateUtils2;
import app.core.DispatchHolder;
import app.core.ErrorHandler;
import app.core.EpgProgram;
import app.core.ExtractorSet;
import app.core.y12;
import app.core.HeaderSet;
import app.core.HistoryDatabase;
import app.core.ItemHost;
import app.core.ItemLongClickListener;
import app.core.TabAdapter;
import app.core.MainController;
import app.core.MediaPlayerWrapper;
import app.core.HttpDataSourceFactory2;
import app.core.HttpRequestConfig;
import app.core.PlaybackItem;
import app.core.PlayerBuilder;
import app.core.PlayerClickListener;
import app.core.PlayerStateHandler;
import app.core.PlayerUiUpdater;
import com.warkiz.widget.IndicatorSeekBar;
import app.core.ProgressCalculator;
import app.core.ProgressiveSource;
import app.core.Volley;
import app.core.RendererTracks;
import app.core.yc1;
import app.core.ResponseHandler3;
import app.core.cd;
import app.core.SearchEditorListener;
import app.core.SearchTextWatcher;
import app.core.SetupOptions;
import app.core.PlayableSource;
import app.core.StreamSource;
import app.core.StreamTrackGroup;
import app.core.StringUtil;
import app.core.TextFormatter;
import app.core.TrackFormat;
import app.core.TrackGroupList;
import app.core.TrackItem;
import app.core.TrackOverride;
import app.core.TrackRequest;
import app.core.TrackSelectionFactory;
import app.core.TrustAllManager;
import app.core.ViewClickHandler;

/**
 * The fields are public, and each helper (ChannelTickTask, PlayerClickListener,
 * ChannelItemClickListener, PlayerUiUpdater and others) is built with this activity and a number,
 * which lets them share this state.
 */
public class ExoMobileChannelsActivity extends BaseActivity {
    /**
     * Shows epgList through adapter2, the TabAdapter that onCreate builds in mode 23.
     */
    public ListView shortEpgListView;
    public TabAdapter adapter2;
    public DisplayMetrics displayMetrics;
    /**
     * Uptime millis of the last time the info panel was shown or touched, set from
     * SystemClock.uptimeMillis in onItemClick, handlePrimaryClick and onCreate.
     */
    public long lastInteractionTime;
    /**
     * onCreate reads the display size and snaps it: heights between 1000 and 1400 become 1080 and
     * heights between 650 and 800 become 720; widths between 1850 and 2000 become 1920 and widths
     * between 1200 and 1350 become 1280.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Null until initPlayer runs. onPause and onDestroy release it and set it back to null, and
     * the next playChannel call builds a new one.
     */
    public MediaPlayerWrapper player;
    public RelativeLayout topLayout;
    /**
     * Gates setMediaSource in playChannel. It is false from onPause until onResume or
     * onActivityResult sets it again, so a channel picked in between is recorded but not started.
     */
    public boolean playerReady;
    public TextView timeTextView;
    public SimpleDateFormat clockFormat;
    /**
     * Posted 20 seconds after onCreate, which also writes the first HH:mm time into timeTextView
     * using clockFormat.
     */
    public final ChannelTickTask clockUpdater = new ChannelTickTask(this, 0);
    public ListView channelList, categoryList;
    public ImageView subtitleIcon, aspectRatioIcon, searchIcon;
    public EditText searchEditText;
    public LinearLayout searchLayout;
    public PlayerView playerView;
    public SubtitleView subtitleView;
    //Track Select Arrays
    public ArrayList audioTracks;
    /**
     * When any subtitle track exists, its first entry is a leading item with group index -1 and no
     * group, which the dialog shows as "Disable".
     */
    public ArrayList textTracks;
    public ArrayList videoTracks;
    /**
     * Backs channelList through channelAdapter, which is built on this same Vector.
     * selectCategory, filterChannels and onItemClick replace its contents, and positions in it are
     * the indexes that onItemClick receives.
     */
    public final Vector channelsInCategory = new Vector<>();
    /**
     * The last channel passed to playChannel. onItemClick compares a clicked channel against it,
     * and onResume and onActivityResult replay it.
     */
    public Channel2 currentChannel;

    /**
     * Position in categoryNames, where 0 is "My Collection" (the favourites) and any later
     * position n maps to AppData.groups entry n - 1.
     */
    public int categoryIndex;
    public boolean destroyed;
    public ImageView channelLogo;
    public TextView channelNameView, categoryNameView, channelResolutionView;
    /**
     * Created on first use by fetchChannelData.
     */
    public RequestQueue requestQueue;
    /**
     * playChannel removes clearStatusRunnable from this handler before each new stream starts.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Read in onCreate from the "Banner_Time_Pref" preferences under "EPG_ON_OFF_PREF", defaulting
     * to true. It gates the banner hider and the sample image.
     */
    public boolean epgEnabled;
    public static final int defaultIndex = 0;
    public Dialog primaryDialog;
    public Dialog secondaryDialog;
    /**
     * Position of the playing channel in channelsInCategory, or -1 before any click. playChannel
     * shows it plus one as the channel number.
     */
    public int currentIndex = -1;
    /**
     * Created in onCreate when null. The favourite keys it returns are prefixed with
     * AppConfig.activePlaylistName.
     */
    public MainController favoritesStore = null;
    /**
     * True while the "My Collection" category (position 0) is listed.
     */
    public boolean showingFavorites = false;
    public String searchText = "";
    public String nowPlayingTitle;
    public ItemHost itemHost;
    public final Vector historyList = new Vector<>();
    public TextView currentTitleText, currentProgramTime, nextTitleText, nextTimeText;
    public String pendingSearchQuery;
    public View channelInfoLayout;
    /**
     * Written by updateEpgProgress: the programme start and end as text, and the current time
     * formatted with timeFormatLocale.
     */
    public String epgStartTime, epgEndTime, currentTimeText;
    /**
     * fetchChannelData clears these before each request, so the response handler starts from empty
     * values.
     */
    public String pendingChannelId, pendingChannelName, currentTitle, currentTime;
    public String nextTitle, nextTime;
    /** Size of the playing video, shown as "width x height". */
    public String lastPlayedUrl;
    public SeekBar progressBar;
    /**
     * Built with 8. calculate takes the elapsed and total millis of a programme, and its result
     * goes straight into progressBar, whose max onCreate sets to 100.
     */
    public ProgressCalculator timeProgressCalculator;
    public ImageView playingSampleImage;
    public final ChannelTickTask clearStatusRunnable = new ChannelTickTask(this, 6);
    public ChannelAdapter channelAdapter;
    public RelativeLayout categoryChannelLayout;
    /**
     * Shown in categoryNameView by playChannel when it is not empty. onCreate sets it to the first
     * group's name.
     */
    public String currentCategoryName = "";
    /**
     * "My Collection" at index 0, followed by AppData's group names, so indexes match the rows of
     * categoryList.
     */
    public final Vector categoryNames = new Vector<>();

    public ExoMobileChannelsActivity() {
        new LinkedList<>();
    }

    /**
     * The call is synchronized on the activity, so two calls cannot interleave their resets of the
     * pending fields with queueing. The request goes to ResponseHandler3 (mode 21) with the
     * channel on success and to ErrorHandler (mode 5) on failure. Any exception while building or
     * queueing is logged and dropped, and no request is sent.
     */
    public static void fetchChannelData(final ExoMobileChannelsActivity activityRef, String url, final Channel2 channel) {
        synchronized (activityRef) {
            try {
                if (activityRef.requestQueue == null) {
                    activityRef.requestQueue = Volley.newRequestQueue(activityRef);
                }
                activityRef.pendingChannelId = null;
                activityRef.pendingChannelName = null;
                activityRef.currentTitle = null;
                activityRef.currentTime = null;
                activityRef.pendingSearchQuery = "";
                ApiRequest request = new ApiRequest(0, url,
                        new ResponseHandler3(activityRef, channel, 21),
                        new ErrorHandler(5, activityRef));
                request.y = new cd(4000, 0);
                request.w = false;
                activityRef.requestQueue.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sets up the player in a fixed order. It creates itemHost, which applyTrackSelection later
     * uses to submit track requests, then sets the builder's suppliers while the builder is still
     * unbuilt, marks it built, and wraps it in MediaPlayerWrapper. After that it prepares the
     * player, attaches it to playerView and adds PlayerStateHandler (mode 9) as the listener.
     */
    public final void initPlayer() {
        DateUtils2 dateUtils2 = new DateUtils2();
        itemHost = new ItemHost(this, dateUtils2);
        SetupOptions factory = new SetupOptions(this);
        factory.mode = 2;
        PlayerBuilder builder = new PlayerBuilder(this, factory);
        ItemHost externalServices = itemHost;
        // The builder must still be unbuilt when its suppliers are assigned. The same check runs
        // again just before built is set to true.
        Checks.checkState(!builder.built);
        builder.trackSelectorSupplier = new DispatchHolder(0, (Object) externalServices);
        TrackSelectionFactory trackFn = new TrackSelectionFactory();
        builder.loadControlSupplier = TextFormatter.createTrackSelector(!builder.built, 1, trackFn);
        Checks.checkState(!builder.built);
        builder.built = true;
        MediaPlayerWrapper mediaPlayerWrapper = new MediaPlayerWrapper(builder);
        player = mediaPlayerWrapper;
        player.prepare();
        playerView.setPlayer(player);
        // Mode 3 is fill, in the order of modes listed on nextResizeMode.
        playerView.setResizeMode(3);
        player.addListener(new PlayerStateHandler(this, 9));
    }

    /** The form PlayerStateHandler calls with the track selector's mapped track info. */
    public static void buildTrackLists(ExoMobileChannelsActivity activityRef, yc1 mappedTrackInfo) {
        // Any other kind of track info is passed on as null, which leaves all three lists empty.
        buildTrackLists(activityRef, mappedTrackInfo instanceof RendererTracks ? (RendererTracks) mappedTrackInfo : null);
    }

    /**
     * The three lists are replaced on every call, so tracks from the previous stream never stay.
     * The loops walk renderer, then group, then format, and each format becomes its own TrackItem
     * holding the group index, the group list and the renderer index. For example, an audio
     * renderer with one group of two formats yields two audio items, both with group index 0. Null
     * track info leaves all lists empty, and no leading item is added.
     */
    public static void buildTrackLists(ExoMobileChannelsActivity activityRef, RendererTracks trackInfo) {
        activityRef.textTracks = new ArrayList<>();
        activityRef.audioTracks = new ArrayList<>();
        activityRef.videoTracks = new ArrayList<>();
        if (trackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < trackInfo.count; ++rendererIndex) {
                TrackGroupList trackGroups = trackInfo.groups[rendererIndex];
                for (int renderIndex = 0; renderIndex < trackGroups.length; ++renderIndex) {
                    StreamTrackGroup trackGroup = trackGroups.get(renderIndex);
                    for (int sampleIndex = 0; sampleIndex < trackGroup.length; ++sampleIndex) {
                        TrackFormat format = trackGroup.formats[sampleIndex];
                        // The track type depends only on the renderer index, so every format of a
                        // renderer lands in the same list. Types 1, 2 and 3 are ExoPlayer's audio,
                        // video and text types, and a renderer of any other type adds nothing.
                        int trackType = activityRef.player.getTrackType(rendererIndex);
                        switch (trackType) {
                            case 1: {
                                activityRef.audioTracks.add(new TrackItem(renderIndex, trackGroups, rendererIndex, format.label));
                                break;
                            }
                            case 2: {
                                // Video items are labelled with the format's bitrate as text
                                // instead of a label.
                                activityRef.videoTracks.add(new TrackItem(renderIndex, trackGroups, rendererIndex, String.valueOf(format.bitrate)));
                                break;
                            }
                            case 3: {
                                // Formats whose mime type is application/cea-608 are left out of
                                // the subtitle list.
                                if (format.mimeType.equals("application/cea-608")) break;
                                activityRef.textTracks.add(new TrackItem(renderIndex, trackGroups, rendererIndex, format.label));
                            }
                        }
                    }
                }
            }
            if (activityRef.textTracks.size() > 0) {
                // Its label does not equal "Disable", so selectSubtitleTrack(0) goes down the
                // null-group path: it submits the -1 request and hides subtitleView.
                activityRef.textTracks.add(0, new TrackItem(-1, null, -1, "dddddd"));
            }
        }
    }

    /**
     * The click has two meanings. With the search panel hidden, i indexes the current category's
     * list: if the clicked channel is the one already playing, the lists are hidden; otherwise it
     * plays. With search open, i indexes the filtered results: the channel plays, search closes,
     * and the list is refilled with the channel's own group so the category list lines up with it.
     */
    public static void onItemClick(ExoMobileChannelsActivity activityRef, int i) {
        ChannelGroup parentGroup;
        Channel2 selectedChannel;
        try {
            selectedChannel = (Channel2) activityRef.channelsInCategory.get(i);

            if (activityRef.searchLayout.getVisibility() != View.VISIBLE) {
                activityRef.currentIndex = i;
                Channel2 currentChannel = activityRef.currentChannel;
                // Because of operator precedence, a match is either the same id (ignoring case)
                // with the current name containing the clicked name, or equal names ignoring case.
                // For example, current "News HD" with id "7" and clicked "News" with id "7" count
                // as the same, and the lists are only hidden.
                if (selectedChannel != null && currentChannel != null
                        && (currentChannel.id != null && currentChannel.id.equalsIgnoreCase(selectedChannel.id)
                        && currentChannel.name.toLowerCase().contains(selectedChannel.name.toLowerCase())
                        || currentChannel.name.equalsIgnoreCase(selectedChannel.name))) {
                    activityRef.categoryChannelLayout.setVisibility(View.GONE);
                    return;
                } else {
                    activityRef.playChannel(selectedChannel);
                }
            } else {
                // The group is looked up by the channel's groupKey. If no category name equals the
                // group's name, categoryIndex keeps its previous value.
                parentGroup = (ChannelGroup) ChannelGroup.groupsByKey.get(selectedChannel.groupKey);
                Log.e("ExoMobileChannelsAct", "channelsItemClicked: " + parentGroup.name);

                // Find the category of the channel picked from the search results
                for (int index = 0; index < activityRef.categoryNames.size(); index++) {
                    if (((String) activityRef.categoryNames.get(index)).equals(parentGroup.name)) {
                        activityRef.categoryIndex = index;
                        break;
                    }
                }
                Log.e("ExoMobileChannelsAct", "channelsItemClicked: " + activityRef.categoryIndex + "  " + parentGroup.name);

                activityRef.playChannel(selectedChannel);

                activityRef.searchLayout.setVisibility(View.GONE);

                activityRef.categoryList.setVisibility(View.VISIBLE);
                activityRef.channelInfoLayout.setVisibility(View.VISIBLE);

                // favourites mode ends here because the list now holds a plain group.
                activityRef.channelsInCategory.clear();
                activityRef.showingFavorites = false;
                activityRef.channelList.setAdapter(null);
                activityRef.channelsInCategory.addAll(parentGroup.channels);

                activityRef.channelAdapter = new ChannelAdapter(activityRef, activityRef.channelsInCategory);
                activityRef.channelList.setAdapter(activityRef.channelAdapter);

                activityRef.categoryList.setSelection(activityRef.categoryIndex);
                activityRef.channelList.setSelector(R.drawable.list_selector_focused_null);
                new Handler().postDelayed(new ChannelTickTask(activityRef, 4), 1000);
                new Handler().postDelayed(new ChannelTickTask(activityRef, 5), 100);
                // infoHidePending is cleared every time infoHider is posted, and it is set when
                // the panel is hidden by hand in handlePrimaryClick or by the back key.
                activityRef.infoHidePending = false;
                new Handler().postDelayed(activityRef.infoHider, 1000L);
                activityRef.lastInteractionTime = SystemClock.uptimeMillis();
                activityRef.setControlsMargin(112);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // A panel that is already shown only has its interaction time
            // refreshed. A hidden one is shown again and its hider is rescheduled.
            boolean addAnimation = activityRef.channelInfoLayout.getVisibility() == View.VISIBLE;
            if (addAnimation) {
                activityRef.lastInteractionTime = SystemClock.uptimeMillis();
            } else {

                activityRef.infoHidePending = false;

                new Handler().postDelayed(activityRef.infoHider, 1000L);
                activityRef.lastInteractionTime = SystemClock.uptimeMillis();


                activityRef.channelInfoLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception obj){

            obj.printStackTrace();


        }

        // 112 dp of bottom margin on the lists while they show. handlePrimaryClick drops it to 0
        // when they hide.
        activityRef.setControlsMargin(112);

    }

    /**
     * Cleared before each posting of infoHider and set when the panel is hidden by a tap or the
     * back key.
     */
    public boolean infoHidePending = false;
    public final ChannelTickTask infoHider = new ChannelTickTask(this, 1);

    /** A tap on the player (PlayerClickListener 0): the lists and the info banner show or hide. */
    public final void handlePrimaryClick() {
        if (categoryChannelLayout.getVisibility() == View.VISIBLE) {
            categoryChannelLayout.setVisibility(View.GONE);
            channelInfoLayout.setVisibility(View.GONE);
            infoHidePending = true;
            setControlsMargin(0);
            return;
        }
        categoryChannelLayout.setVisibility(View.VISIBLE);
        if (channelInfoLayout.getVisibility() != View.VISIBLE) {
            infoHidePending = false;
            new Handler().postDelayed(infoHider, 1000L);
            channelInfoLayout.setVisibility(View.VISIBLE);
        }
        lastInteractionTime = SystemClock.uptimeMillis();
        setControlsMargin(112);
    }

    /** A tap on the search icon (PlayerClickListener 1): the search panel opens in place of the categories. */
    public final void handleSecondaryClick() {
        categoryChannelLayout.setVisibility(View.VISIBLE);
        categoryList.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The subtitle icon (PlayerClickListener 2): a list of the stream's audio tracks, then its
     * subtitle tracks (the first, "Disable", hides them); a click selects the track.
     */
    public final void showTrackDialog() {
        // Null track lists count as empty. Dialog rows are the audio labels followed by the
        // subtitle labels, and row audioCount, which is the subtitle list's leading item, is
        // labelled "Disable". For example, with two audio tracks and subtitles [leading item,
        // English], the rows are [a0, a1, Disable, English], and tapping row 3 calls
        // selectSubtitleTrack(1).
        final int audioCount = audioTracks == null ? 0 : audioTracks.size();
        int textCount = textTracks == null ? 0 : textTracks.size();
        String[] labels = new String[audioCount + textCount];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = i == audioCount ? "Disable" : ((TrackItem) (i < audioCount ? audioTracks.get(i) : textTracks.get(i - audioCount))).label;
        }
        primaryDialog = new android.app.AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
            if (which < audioCount) {
                selectAudioTrack(which);
            } else {
                selectSubtitleTrack(which - audioCount);
            }
        }).create();
        primaryDialog.show();
    }

    /** The aspect icon (PlayerClickListener 3): the next resize mode of fit, fixed width, fixed height, fill, zoom. */
    public final void nextResizeMode() {
        // Mode 4 wraps back to 0.
        playerView.setResizeMode((playerView.getResizeMode() + 1) % 5);
    }

    /**
     * i is in dp and is scaled by the display density, so 112 on a density-2.0 screen gives a
     * bottom margin of 224 px. A failure, such as layout params that are not margin params, is
     * logged and the margin is left unchanged.
     */
    public final void setControlsMargin(int i) {
        try {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) categoryChannelLayout.getLayoutParams();
            layoutParams.bottomMargin = (int) (((float) i) * displayMetrics.density);
            categoryChannelLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_mobile_channels);




        epgEnabled = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).getBoolean("EPG_ON_OFF_PREF", true);
        try {
            topLayout = (RelativeLayout) findViewById(R.id.top_relative_layout);



        } catch (Exception obj) {
            topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            obj.printStackTrace();
        }


        getResources().getBoolean(R.bool.isTablet);
        // Adds WindowManager FLAG_FULLSCREEN (1024) and FLAG_KEEP_SCREEN_ON (128).
        getWindow().addFlags(1024);
        getWindow().addFlags(128);

        this.timeProgressCalculator = new ProgressCalculator(8);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        Log.d("ExoMobileChannelsAct", "metrics density: " + this.displayMetrics.density);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Worked snapping: a reported height of 1200 becomes 1080 and 700 becomes 720, while 900
        // stays 900. A width of 1900 becomes 1920 and 1300 becomes 1280.
        this.screenHeight = windowManager.getDefaultDisplay().getHeight();
        TextFormatter.logValue(new StringBuilder("Height: "), this.screenHeight, "ExoMobileChannelsAct");
        int heightPixels = this.screenHeight;
        if (heightPixels > 1000 && heightPixels < 1400) {
            this.screenHeight = 1080;
        } else if (heightPixels > 650 && heightPixels < 800) {
            this.screenHeight = 720;
        }
        this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        TextFormatter.logValue(new StringBuilder("Width: "), this.screenWidth, "ExoMobileChannelsAct");

        int widthPixels = this.screenWidth;
        if (widthPixels > 1850 && widthPixels < 2000) {
            this.screenWidth = 1920;
        } else if (widthPixels > 1200 && widthPixels < 1350) {
            this.screenWidth = 1280;
        }

        this.shortEpgListView = (ListView) this.findViewById(R.id.short_epg);

        // epgList is a field initializer, so it already exists here even though it is declared
        // near the end of the class.
        this.adapter2 = new TabAdapter(epgList, this, 23);
        this.shortEpgListView.setAdapter(adapter2);
        this.playingSampleImage = (ImageView) this.findViewById(R.id.playing_sample_img);
        this.progressBar = (SeekBar) this.findViewById(R.id.progressBar2);
        this.progressBar.setProgress(0);
        this.progressBar.setMax(100);

        this.currentTitleText = (TextView) this.findViewById(R.id.channel_full_program);
        this.currentProgramTime = (TextView) this.findViewById(R.id.current_program_date_time);
        this.nextTitleText = (TextView) this.findViewById(R.id.channel_next_full_program);
        this.nextTimeText = (TextView) this.findViewById(R.id.next_program_date_time);
        this.channelInfoLayout = this.findViewById(R.id.channel_info_layout);

        this.channelLogo = (ImageView) this.findViewById(R.id.channel_full_logo);
        this.channelNameView = (TextView) this.findViewById(R.id.channel_full_name);

        View viewViewing1 = (TextView) this.findViewById(R.id.viewing_channel_text);

        try {
            categoryList = (ListView) findViewById(R.id.cat_list);
            channelList = (ListView) findViewById(R.id.chan_list);

            timeTextView = (TextView) findViewById(R.id.time_tv);
            Date date1 = Calendar.getInstance().getTime();

            // Uses the device's default locale, while updateEpgProgress parses with the
            // English-locale timeFormatLocale.
            clockFormat = new SimpleDateFormat("HH:mm");

            String timeString = clockFormat.format(date1);
            timeTextView.setText(timeString);
            new Handler().postDelayed(clockUpdater, 20000);
            searchLayout = (LinearLayout) findViewById(R.id.search_layout);
            searchEditText = (EditText) findViewById(R.id.search_edt);
            searchIcon = (ImageView) findViewById(R.id.search_iv);
            subtitleIcon = (ImageView) findViewById(R.id.subtitle_iv);
            aspectRatioIcon = (ImageView) findViewById(R.id.aspect_ratio_iv);
            categoryNameView = (TextView) findViewById(R.id.category_name_tv);
            categoryChannelLayout = (RelativeLayout) findViewById(R.id.cat_chan_layout);
            playerView = (PlayerView) findViewById(R.id.playerView);
            // The built-in controller is off, so taps reach PlayerClickListener 0. Subtitles stay
            // hidden until selectSubtitleTrack shows them.
            playerView.setUseController(false);
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            playerView.setBackgroundColor(Color.BLACK);
            subtitleView = playerView.getSubtitleView();
            subtitleView.setVisibility(View.GONE);
            //Subtitle colours
            subtitleView.setStyle(new CaptionStyleCompat(
                    Color.parseColor("#FCE4EC"),
                    Color.parseColor("#00000000"),
                    Color.parseColor("#00000000"),
                    0,
                    Color.parseColor("#FCE4EC"), null));
            playerView.setOnClickListener(new PlayerClickListener(this, 0));
            searchIcon.setOnClickListener(new PlayerClickListener(this, 1));
            subtitleIcon.setOnClickListener(new PlayerClickListener(this, 2));
            aspectRatioIcon.setOnClickListener(new PlayerClickListener(this, 3));

            searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 2));
            searchEditText.addTextChangedListener(new SearchTextWatcher(4, this));

            channelPathPrefix = AppConfig.username;
            channelPathSuffix = AppConfig.password;

            showingFavorites = false;
            playerReady = true;

            if (favoritesStore == null) {
                favoritesStore = new MainController(this);

            }
            // Stored favourite keys carry AppConfig.activePlaylistName, and only the part after it is
            // kept. Keys without that prefix are skipped.
            AppData.favouriteKeys.clear();
            for (String name : (Vector<String>) favoritesStore.getFavourites()) {
                if (name.startsWith(AppConfig.activePlaylistName)) {
                    AppData.favouriteKeys.add(name.substring(AppConfig.activePlaylistName.length()));
                }
            }

            channelResolutionView = (TextView) findViewById(R.id.channel_resolution);

        } catch (Exception e) {
            // Any failure while binding views ends onCreate here, so no categories are loaded and
            // nothing plays.
            e.printStackTrace();
            return;
        }
        try {
            categoryNames.clear();
            categoryNames.addAll(AppData.getGroupNames());
            // Position 0 is the favourites entry that selectCategory handles apart. Selecting
            // position 1 points at AppData.groups entry 0, the group loaded just below.
            categoryNames.add(0, "My Collection");
            TabAdapter categoryAdapter = new TabAdapter(this, categoryNames, 14);

            categoryList.setAdapter(categoryAdapter);
            categoryList.setSelection(1);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ChannelGroup selectedGroup;
        try {
            channelsInCategory.clear();
            // An empty group list throws here, and the catch ends onCreate before anything plays.
            selectedGroup = (ChannelGroup) AppData.groups.get(0);

            channelsInCategory.addAll(selectedGroup.channels);
            channelAdapter = new ChannelAdapter(this, channelsInCategory);
            channelList.setAdapter(channelAdapter);
            channelList.requestFocus();
            channelList.setSelection(0);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {

            Vector firstChannels = selectedGroup.channels;
            if (firstChannels != null && !firstChannels.isEmpty()) {
                // currentIndex 0 makes playChannel show the channel number "001".
                currentIndex = 0;

                currentCategoryName = selectedGroup.name;
                playChannel((Channel2) firstChannels.get(0));
            }

            // Mode 1 handles the category list and mode 0 the channel list. Long clicks on
            // channels go to ItemLongClickListener mode 0.
            categoryList.setOnItemClickListener(new ChannelItemClickListener(this, 1));
            channelList.setOnItemClickListener(new ChannelItemClickListener(this, 0));
            channelList.setOnItemLongClickListener(new ItemLongClickListener(this, 0));
            if (epgEnabled) {
                // With EPG on, bannerHider runs three seconds after start-up.
                new Handler().postDelayed(bannerHider, 3000);
            }

            AnimationUtils.loadAnimation(this, R.anim.fade_out);
            AnimationUtils.loadAnimation(this, R.anim.fade_in);


            new Handler();

            // If the layout starts with the info panel visible, its hider is scheduled as it is
            // after a click.
            if (channelInfoLayout.getVisibility() == View.VISIBLE) {

                infoHidePending = false;
                new Handler().postDelayed(infoHider, 1000L);
                lastInteractionTime = SystemClock.uptimeMillis();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The left key gets no handling of its own and goes straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        } else {
            // Back closes one layer at a time. An open search returns to the category list and
            // reloads categoryIndex through selectCategory, which shows the lock dialog again for
            // a locked group. Otherwise the list panel hides, then the info banner hides, and with
            // nothing left open the activity finishes.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    selectCategory(categoryIndex);
                    searchLayout.setVisibility(View.GONE);
                    categoryList.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    if (categoryChannelLayout.getVisibility() == View.VISIBLE) {
                        categoryChannelLayout.setVisibility(View.GONE);
                        return true;
                    } else {
                        if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                            channelInfoLayout.setVisibility(View.GONE);
                            infoHidePending = true;
                            return true;
                        } else {
                            if (categoryChannelLayout.getVisibility() == View.VISIBLE
                                    && channelInfoLayout.getVisibility() == View.VISIBLE) {
                                channelInfoLayout.setVisibility(View.GONE);
                                setControlsMargin(0);
                                return true;
                            } else {
                                finish();
                            }
                        }
                    }
                }
            } else {
                if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                    Toast.makeText(this, "center", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The parameter named epgStartTime is the activity. The programme's start and end must print
     * as HH:mm text; anything else makes parse throw, and the catch leaves the bar unchanged. All
     * three times parse to the same base day, so only clock differences matter.
     */
    public static void updateEpgProgress(ExoMobileChannelsActivity epgStartTime, EpgProgram epg1) {
        try {
            Calendar date = Calendar.getInstance();
            epgStartTime.epgStartTime = String.valueOf(epg1.startTime);
            SimpleDateFormat sdfFormatter = epgStartTime.timeFormatLocale;
            epgStartTime.currentTimeText = sdfFormatter.format(date.getTime());
            epgStartTime.epgEndTime = String.valueOf(epg1.endTime);

            Date date1ST = sdfFormatter.parse(epgStartTime.epgStartTime);
            Date date2 = sdfFormatter.parse(epgStartTime.currentTimeText);
            Date date3 = sdfFormatter.parse(epgStartTime.epgEndTime);

            // Programme started in the evening and it is now past midnight
            if((epgStartTime.epgStartTime.contains("PM") || epgStartTime.epgStartTime.contains("pm"))&&
                    (epgStartTime.currentTimeText.contains("AM") || epgStartTime.currentTimeText.contains("am"))){

                long diff = date1ST.getTime() - date2.getTime();
                int hours = (int) (diff / (1000 * 60 * 60));
                int minutes   = (int) (diff / (1000*60)) % 60;
                long seconds = (int) (diff / 1000) % 60;

                int total = hours*3600 + minutes*60 + (int)seconds;

                long diffS = date3.getTime() - date1ST.getTime();
                int s_diff = (int) (diffS / (1000*60*60));
                int s_diffM = (int) (diffS / (1000*60)) % 60;
                long s_diffSec = (int) (diffS / 1000) % 60;

                int total2 = s_diff*3600 + s_diffM*60 + (int)s_diffSec;

                int ct = 86400 - total;
                epgStartTime.progressBar.setProgress(epgStartTime.timeProgressCalculator.calculate(ct*1000L, (86400L + total2)*1000L));

            }


            else{
                // For example, start 21:00, now 21:30 and end 22:00 give total 1800 s and a
                // duration of 3600 s, so calculate(1 800 000, 3 600 000).
                long diff = date2.getTime() - date1ST.getTime();
                // Now between midnight and the end of a programme that began the day before.
                if (date2.getTime() < date3.getTime() && date3.getTime() < date1ST.getTime()) diff += 86400000L;
                int hours = (int) (diff / (1000 * 60 * 60));
                int minutes   = (int) (diff / (1000*60)) % 60;
                long seconds = (int) (diff / 1000) % 60;

                int total = hours*3600 + minutes*60 + (int)seconds;

                long diffS = date3.getTime() - date1ST.getTime();
                int s_diff = (int) (diffS / (1000*60*60));
                int s_diffM = (int) (diffS / (1000*60)) % 60;
                long s_diffSec = (int) (diffS / 1000) % 60;

                int total2 = s_diff*3600 + s_diffM*60 + (int)s_diffSec;
                long durationMillis = total2*1000L;
                // A negative duration means the end clock time is earlier than the start, as in
                // the 23:30 to 00:30 example.
                if (durationMillis < 0L) {
                    // Programme ends after midnight
                    Date midnightEnd = sdfFormatter.parse("24:00");
                    Date midnightStart = sdfFormatter.parse("00:00");
                    long untilMidnight = midnightEnd.getTime() - date1ST.getTime();
                    long wrappedDuration = date3.getTime() - midnightStart.getTime() + untilMidnight;
                    epgStartTime.progressBar.setProgress(epgStartTime.timeProgressCalculator.calculate(total*1000L, wrappedDuration));
                } else {
                    epgStartTime.progressBar.setProgress(epgStartTime.timeProgressCalculator.calculate(total*1000L, durationMillis));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty query does nothing and leaves the list as it was. Otherwise the list is rebuilt
     * from all AppData.channels by case-insensitive substring match on the name, skipping channels
     * whose category isAdultContent flags, so "bbc" matches "BBC One". The adapter is only
     * notified because it shares the channelsInCategory Vector.
     */
    public static void filterChannels(ExoMobileChannelsActivity exoMobileChannelsActivity, String filterOption) {

        try {
            if (filterOption.length() != 0) {


                exoMobileChannelsActivity.channelsInCategory.clear();

                for (Channel2 allChannels : (Vector<Channel2>) AppData.channels) {
                    if (!exoMobileChannelsActivity.isAdultContent(allChannels.category)) {
                        if (allChannels.name.toLowerCase().contains(filterOption.toLowerCase())){
                            exoMobileChannelsActivity.channelsInCategory.add(allChannels);
                        }
                    }
                }
                exoMobileChannelsActivity.channelAdapter.notifyDataSetChanged();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Matching is case-insensitive substring matching on the category text, so "XXX Movies" and
     * "Adult Zone" both return true. A null category throws inside the try and yields false.
     */
    public final boolean isAdultContent(String categoryKey) {
        try {
            return categoryKey.toLowerCase().contains("adults") ||
                    categoryKey.toLowerCase().contains("adult") ||
                    categoryKey.toLowerCase().contains("xxx") ||
                    categoryKey.toLowerCase().contains("18+") ||
                    categoryKey.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The list is cleared and its adapter notified before anything else, so a locked category
     * shows an empty list while its dialog is open. Position 0 lists the favourites and any other
     * position lists AppData.groups at position - 1. Afterwards focus and selection go to the
     * first row.
     */
    public final void selectCategory(int categoryPosition) {
        channelsInCategory.clear();
        if (channelAdapter != null) channelAdapter.notifyDataSetChanged();
        channelList.clearFocus();
        if (categoryPosition == 0) {
            showingFavorites = true;
            for (String favouriteChannelId : (Vector<String>) favoritesStore.getFavourites()) {
                try {
                    if (favouriteChannelId.startsWith(AppConfig.activePlaylistName)) {
                        // The key minus the playlist prefix is looked up in Channel2.channelsById,
                        // and favourites with no matching channel are skipped.
                        Channel2 channel = (Channel2) Channel2.channelsById.get(favouriteChannelId.substring(AppConfig.activePlaylistName.length()));
                        if (channel != null) {
                            channelsInCategory.add(channel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            channelAdapter = new ChannelAdapter(this, channelsInCategory);
            channelList.setAdapter(channelAdapter);
        } else {
            showingFavorites = false;
            ChannelGroup selectedGroup = (ChannelGroup) AppData.groups.get(categoryPosition - 1);
            String categoryName = selectedGroup.name;
            // A group is locked when its name looks adult or its lockFlag is "1". The OK button's
            // ViewClickHandler (mode 1) receives the input field, the group and the dialog, and
            // ChannelAddClickListener (mode 0) gets the cancel button.
            if (isAdultContent(categoryName) || selectedGroup.lockFlag.equals("1")) {
                try {
                    Dialog lockDialog = new Dialog(this);
                    final View inputDialogView = getLayoutInflater().inflate(R.layout.lock_dialog, null);
                    final EditText inputEditText = (EditText)inputDialogView.findViewById(R.id.lock_et);
                    Button okButton = (Button)inputDialogView.findViewById(R.id.lock_ok_button);
                    Button cancelButton = (Button)inputDialogView.findViewById(R.id.lock_cancel_button);
                    lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    lockDialog.setContentView(inputDialogView);

                    try {
                        lockDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    okButton.setOnClickListener(new ViewClickHandler(this, inputEditText, selectedGroup, lockDialog, 1));
                    cancelButton.setOnClickListener(new ChannelAddClickListener(this, lockDialog, 0));
                    lockDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                channelsInCategory.addAll(selectedGroup.channels);
                channelAdapter = new ChannelAdapter(this, channelsInCategory);
                channelList.setAdapter(channelAdapter);
            }
        }
        channelList.invalidate();
        channelList.setSelection(0);

        channelList.requestFocus();
        try {
            if (!channelsInCategory.isEmpty()) {
                Channel2 firstChannel = (Channel2) channelsInCategory.get(0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null channel does nothing. Otherwise the progress bar resets, the previous stream stops, a
     * new source is built and started when playerReady allows, currentChannel is set even if
     * building failed, and the number, category name and logo are refreshed.
     */
    public final void playChannel(Channel2 channelInfo) {
        if (channelInfo != null) {

            if(progressBar != null){
                progressBar.setProgress(0);
            }
            uiHandler.removeCallbacks(clearStatusRunnable);
            String streamId = channelInfo.streamId;
            String streamUrl = AppConfig.serverUrl + "/" + channelPathPrefix + "/" + channelPathSuffix + "/" + streamId;
            try {
                if (player == null) {
                    // The player is created on first use and again after onPause or onDestroy has
                    // released it.
                    initPlayer();
                }

                player.stop();

                HttpRequestConfig httpConfig = new HttpRequestConfig();
                HeaderSet headers = new HeaderSet(1);
                AacConfigParser.applyHeaders(headers, httpConfig.headers);
                httpConfig.headers = headers;
                // Only https URLs get an explicit TLS socket factory, built by configureTls.
                if (streamUrl.startsWith("https://")) {
                    configureTls(httpConfig);
                }
                HttpDataSourceFactory2 http = new HttpDataSourceFactory2(httpConfig);

                BandwidthEstimator bandwidthMeter = new BandwidthEstimator();
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                        this,
                        bandwidthMeter,
                        new HistoryDatabase(http, AppConfig.userAgent));
                PlayableSource mediaSource = null;
                ExtractorSet extractorsFactory = new ExtractorSet();
                extractorsFactory.create();
                // The source type is chosen by substring, case-sensitive except for the listed
                // upper-case forms. "12.m3u8" and "12.m3u" take HLS, "12.mpd" takes DASH, and "12"
                // or "12.ts" take the progressive path. A URL with no path segment makes
                // lastSegment null, which throws and is caught below.
                String lastSegment = Uri.parse(streamUrl).getLastPathSegment();
                boolean isHls =
                        lastSegment.contains("m3u8") ||
                                lastSegment.contains("m3u") ||
                                lastSegment.contains("M3U8") ||
                                lastSegment.contains("M3U");

                if (isHls) {
                    DateUtils2 date2 = new DateUtils2();
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                    factory.b = date2;
                    PlaybackItem items = PlaybackItem.fromUri(Uri.parse(streamUrl));
                    mediaSource = factory.a(items);
                } else if (lastSegment.contains("mpd") ||
                        lastSegment.contains("MPD")) {
                    DashMediaSource.Factory factory2 = new DashMediaSource.Factory(dataSourceFactory);
                    PlaybackItem items2 = PlaybackItem.fromUri(Uri.parse(streamUrl));
                    mediaSource = factory2.a(items2);
                } else {
                    PlaybackItem item = PlaybackItem.fromUri(Uri.parse(streamUrl));
                    extractorsFactory = new ExtractorSet();
                    DispatchHolder extractorsFactory2 = new DispatchHolder(22, extractorsFactory);
                    HistoryDatabase histryDb = new HistoryDatabase();
                    ProgressCalculator builder = new ProgressCalculator(-1);
                    PlayableSource byType = new ProgressiveSource(item, dataSourceFactory, extractorsFactory2, histryDb.getDrmSession(item), builder, 1048576);
                    mediaSource = byType;
                }
                // While paused the source is built but not set. onResume later calls playChannel
                // again.
                if (playerReady) {
                    player.setMediaSource(mediaSource);
                    player.setPlayWhenReady(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Log.d("Alex", "ijkVideoView Actually Starts ");
            currentChannel = channelInfo;
            try {
                // On API 26 and up with EPG on, a hidden sample image is shown with
                // sampleImageTask posted after 100 ms; an image already visible only gets
                // lastControlShowTime refreshed.
                if (epgEnabled && Build.VERSION.SDK_INT >= 26) {


                    if (playingSampleImage.getVisibility() == View.VISIBLE) {


                        lastControlShowTime = SystemClock.uptimeMillis();

                    } else {

                        sampleImageHidePending = false;
                        new Handler().postDelayed(sampleImageTask, 100L);



                        lastControlShowTime = SystemClock.uptimeMillis();

                        playingSampleImage.setVisibility(View.VISIBLE);

                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Numbers are zero-padded to three digits: currentIndex 0 shows "001 | name", 41 shows
            // "042 | name", and 99 shows "100 | name". Before any click currentIndex is -1, so the
            // prefix is "0 | ".
            int displayIndex = currentIndex + 1;
            if (displayIndex > 0 && displayIndex < 10) {

                TextFormatter.setPrefixedText(new StringBuilder("00").append(displayIndex).append(" | "), channelInfo.name, channelNameView);

            } else if (displayIndex > 9 && displayIndex < 100) {

                TextFormatter.setPrefixedText(new StringBuilder("0").append(displayIndex).append(" | "), channelInfo.name, channelNameView);

            } else {

                TextFormatter.setPrefixedText(new StringBuilder("").append(displayIndex).append(" | "), channelInfo.name, channelNameView);

            }

            // An empty category name leaves the previous text in place.
            if (!currentCategoryName.isEmpty()) {
                categoryNameView.setText(currentCategoryName);
            }

            try {

                (channelInfo.logoUrl.isEmpty() ? a.c(this).d(this).n(Integer.valueOf(R.drawable.placefinal2))
                        : a.c(this).d(this)
                        .o(channelInfo.logoUrl)
                        .l(R.drawable.placefinal2)
                        .f(R.drawable.placefinal2)).z(channelLogo);

            } catch (Exception obj) {
                obj.printStackTrace();
            }

        }


    }

    /**
     * position indexes textTracks, matching the dialog row minus the audio count. The chosen item
     * records its own position in selectedPosition and all others get -1. Position 0 hides
     * subtitleView and any other position shows it. A position past the list throws and is only
     * logged.
     */
    public final void selectSubtitleTrack(int position) {
        try {
            if (textTracks == null || textTracks.isEmpty()) {
                return;
            }
            String trackKey = AppConfig.defaultTag;
            TrackItem trackItem = (TrackItem) textTracks.get(position);
            String trackLabel = trackItem.label;
            int rendererIndex = trackItem.rendererIndex;
            if (trackLabel.equals("Disable")) {
                applyTrackSelection(-1, null, -1);
                subtitleView.setVisibility(View.GONE);
            } else {
                int trackIndex = trackItem.trackIndex;
                TrackGroupList trackGroups = trackItem.group;
                StreamTrackGroup trackGroup = trackGroups == null ? null : trackGroups.get(trackIndex);
                // An item with no group, such as the leading item, submits the -1 request, which
                // clears the renderer's selection.
                if (trackGroup == null) {
                    applyTrackSelection(-1, null, -1);
                    Log.d("ExoMobileChannelsAct", "onItemClick: if called...");
                } else {
                    Log.d("ExoMobileChannelsAct", "onItemClick: else called..." + trackIndex + " " + trackGroups + " " + rendererIndex);
                    applyTrackSelection(trackIndex, trackGroups, rendererIndex);
                    TrackFormat trackFormat = trackGroup.formats[0];
                    String trackId = trackFormat.id;
                }
                trackItem.selectedPosition = position;
                for (int index = 0; index < textTracks.size(); index++) {
                    TrackItem otherTrackItem = (TrackItem) textTracks.get(index);
                    if (index != position) {
                        otherTrackItem.selectedPosition = -1;
                    }
                }
                if (position == 0) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Works like selectSubtitleTrack but keeps subtitleView as it is, and a missing group falls
     * back to the -1 request.
     */
    public final void selectAudioTrack(int position) {
        try {
            if (audioTracks == null || audioTracks.isEmpty()) {
                return;
            }
            String trackKey = AppConfig.defaultTag;
            TrackItem audioTrack = (TrackItem) this.audioTracks.get(position);
            int trackIndex = audioTrack.trackIndex;
            TrackGroupList trackGroups = audioTrack.group;
            StreamTrackGroup trackGroup = trackGroups == null ? null : trackGroups.get(trackIndex);
            if (trackGroup == null) {
                applyTrackSelection(-1, null, -1);
            } else {
                applyTrackSelection(trackIndex, audioTrack.group, audioTrack.rendererIndex);
                TrackFormat trackFormat = trackGroup.formats[0];
                String trackId = trackFormat.id;
            }
            audioTrack.selectedPosition = position;
            for (int index = 0; index < audioTracks.size(); index++) {
                TrackItem otherTrack = (TrackItem) audioTracks.get(index);
                if (index != position) {
                    otherTrack.selectedPosition = -1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * viewIndex -1 builds a request from itemHost, calls setTrackIndex with the renderer index
     * (callers pass -1 here) and submits it. Any other value sets an override made from viewIndex
     * and the track array {0} on the given renderer and group list. Both paths go through
     * itemHost, which initPlayer handed to the player as its track selector.
     */
    public final void applyTrackSelection(int viewIndex, TrackGroupList trackGroups, int rendererIndex) {
        ItemHost items2;
        TrackOverride selectionOverride;
        if (viewIndex == -1) {
            items2 = itemHost;
            TrackRequest build = items2.newRequest();
            build.setTrackIndex(rendererIndex);
            items2.submit(build);
        } else {
            int[] trackIndices = new int[]{0};
            selectionOverride = new TrackOverride(viewIndex, 0, trackIndices);
            items2 = itemHost;
            TrackRequest build = items2.newRequest();
            build.setTracks(rendererIndex, trackGroups, selectionOverride);
            items2.submit(build);
        }
    }

    public final TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager(1)};

    /**
     * The context uses the platform's default X509 trust manager and a fresh SecureRandom. The
     * config receives both the socket factory and that manager. On any failure the exception is
     * logged and the config is left as it was.
     */
    public final void configureTls(HttpRequestConfig networkConfig) {
        try {
            X509TrustManager platformTrustManager = defaultTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{platformTrustManager}, new SecureRandom());
            networkConfig.setSslSocketFactory(sslContext.getSocketFactory(), platformTrustManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialising the factory with a null KeyStore makes JSSE use the system's default trust
     * store. The first X509TrustManager found is returned, and if none exists the exception is
     * caught in configureTls.
     */
    private static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void onDestroy() {
        // Set before the player is released.
        destroyed = true;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The player is released, not just paused, so onResume rebuilds it through playChannel.
        super.onPause();
        try {
            playerReady = false;
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringUtil.logRequest("onActivityResult req=", requestCode, ", res=", resultCode, "ExoMobileChannelsAct");
        // Other request codes are only logged.
        if (requestCode == 12219) {
            playerReady = true;
            playChannel(currentChannel);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This re-enables playback and restarts the current channel if onPause released the player.
        playerReady = true;
        // After onCreate the player already exists, so the first resume does not start the channel
        // a second time.
        if (player == null && currentChannel != null) {
            playChannel(currentChannel);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(Checks.wrapContext(newBase));
    }

    /**
     * Cleared just before playChannel posts sampleImageTask.
     */
    public boolean sampleImageHidePending;
    /**
     * The data behind adapter2 and the short EPG list.
     */
    public final Vector epgList = new Vector();

    public final ChannelTickTask bannerHider = new ChannelTickTask(this, 2);

    public long lastControlShowTime;
    /**
     * Parses programme times in updateEpgProgress. Its English locale keeps the HH:mm parsing
     * independent of the device language.
     */
    public final SimpleDateFormat timeFormatLocale = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    /**
     * Filled from AppConfig in onCreate and placed between the server URL and the stream id in
     * playChannel.
     */
    public String channelPathSuffix;
    public String channelPathPrefix;
    public final SimpleDateFormat timeFormatEnglish = new SimpleDateFormat("HH:mm", Locale.ENGLISH);


    public final ChannelTickTask sampleImageTask = new ChannelTickTask(this, 3);

    /** Read by PlayerUiUpdater: its overlay, controller and time-bar views (none in this screen's layout). */
    public View overlayView, mobileController;
    public TextView mediaDurationTextView, tvGchannelCurrentPosition;
    public IndicatorSeekBar movie_progressBar;
    /** PlayerUiUpdater's position texts, play/pause repeat count and held-key seek state. */
    public String current_pos, max_dur;
    public int delay_count;
    public long startms, longForward, longBackword;
    public boolean isSearching, isForward, isBackword;
    public final PlayerUiUpdater time_playpause_runnable = new PlayerUiUpdater(this, 4);
    public final PlayerUiUpdater mSearchAction = new PlayerUiUpdater(this, 5);

    /** After a held-key jump (PlayerUiUpdater): a live channel has no rewind controls to redraw. */
    public void mobileRewind() {
    }

    /** After a held-key jump (PlayerUiUpdater): a live channel has no time bar to lay out. */
    public void timebarlayout() {
    }


}
