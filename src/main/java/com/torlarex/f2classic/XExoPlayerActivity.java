package com.torlarex.f2classic;

import app.core.ProgramListPage;
import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import app.core.HistoryDatabase;
import app.core.TransferMeter;
import app.core.StreamItem;
import app.core.StreamDataSourceFactory;
import app.core.RenderersConfig;
import app.core.PlayerBuilder;
import app.core.HttpClientBuilder;
import app.core.HttpClient;
import app.core.AppConfig;
import app.core.Channel;
import app.core.Channel3;
import app.core.ChannelDatabase;
import app.core.ChannelListAdapter;
import app.core.ChannelListAdapter2;
import java.text.DateFormat;
import app.core.MediaPlayerWrapper;
import app.core.VideoInfo;
import java.util.Vector;
import android.content.SharedPreferences;
import android.os.Handler;
import app.core.ItemHost;
import app.core.TrackItem;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import java.util.ArrayList;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/** XExoPlayerActivity screen: the fields and calls its helpers use. */
public class XExoPlayerActivity extends BaseActivity {

    public static int defaultMode;
    public static int instanceCount;
    public Dialog actionDialog;
    public ImageView arrowView;
    public int audioIndex = -1;
    public ArrayList<TrackItem> audioTrackList = new ArrayList<>();
    public boolean autoPlay;
    public boolean awaitingPin;
    public View backgroundView;
    public Vector categories = new Vector();
    public ChannelListAdapter categoryAdapter;
    public int categoryAttempts;
    public TextView categoryHeaderView;
    public Object categoryId;
    public TextView categoryLabel;
    public ListView categoryList;
    public boolean categoryListOpen;
    public ListView categoryListView;
    public String categoryName;
    public TextView categoryNameView;
    /** The category list reads the names under both names. */
    public Vector categoryNames = categories;
    public TextView categoryOverlayView;
    public RelativeLayout categoryPanel;
    public Object categoryTitle;
    public ChannelListAdapter2 channelAdapter;
    public app.core.ItemListState channelCardAdapter;
    public Object channelCount;
    public TextView channelCountView;
    public ChannelDatabase channelDatabase;
    public ChannelListAdapter channelGroupAdapter;
    public Vector channelList = new Vector();
    public ChannelListAdapter channelListAdapter;
    public ListView channelListView;
    public TextView channelPositionLabel;
    public Object channelTotal;
    public TextView channelsCategoryView;
    public TextView channelsCountView;
    public TextView channelsFullCategory;
    public RelativeLayout controlsLayout;
    public boolean controlsShown;
    public boolean controlsVisible;
    public String currentCategoryId;
    public String currentCategoryTitle;
    public Channel3 currentChannel;
    public int currentChannelIndex;
    public Object currentIndex;
    public VideoInfo currentPage;
    public String defaultQuality;
    public TextView detailDescView;
    public TextView detailNameView;
    /** The playing channel's name on the banner. */
    public TextView channelNameView;
    public TextView detailTitleView;
    public String endTime;
    public int execution_no;
    public MediaPlayerWrapper exoPlayer;
    public Object favoritesManager;
    public ChannelListAdapter2 favouriteAdapter;
    public Vector favouriteChannels = new Vector();
    public java.util.HashMap favouriteMap = new java.util.HashMap();
    public boolean finishing;
    public DateFormat fullDateFormat = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH);
    public boolean fullMode;
    public boolean fullScreen;
    public boolean fullscreen;
    public Runnable hideControlsRunnable;
    /** The recently watched channels (the recall list). */
    public app.core.PlayerController historyDatabase;
    public DateFormat hourMinuteFormat = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH);
    public Object iconCache;
    public boolean inCollection;
    public TextView infoCategoryLabel;
    public TextView infoTimeView;
    public TextView infoTitleView;
    public boolean inputLocked;
    public boolean invalidateResult;
    public boolean isClickBlocked;
    public boolean isClosing;
    public boolean isDestroyed;
    public boolean isFirstLoad;
    public boolean isLoading;
    public long lastControlsShowTime;
    public Object lastPosition;
    public ImageView leftArrowView;
    public RelativeLayout listLayout;
    public RelativeLayout listPanel;
    public TextView liveVodGenre;
    public boolean locked;
    public boolean longClickActive;
    public int maxRetries;
    public app.core.PlaybackController menuController;
    public TextView nextTimeView;
    public TextView nextTitleView;
    public String nowTime;
    public View overlayView;
    public Object pageCount;
    public int pageIndex;
    public TextView pageLabel;
    public View pauseOverlay;
    public boolean pausedByUser;
    public View pausedIndicator;
    public Channel3 pendingChannel;
    public Vector pendingIds = new Vector();
    public boolean pendingPlayback;
    public boolean pendingRefresh;
    public View playPauseButton;
    public int playPosition;
    public MediaPlayerWrapper player;
    public TextView playerCategoryLabel;
    public boolean playerReady;
    public com.google.android.exoplayer2.ui.PlayerView playerView;
    public Object playingChannel;
    public ProgressBar progressBar;
    public ProgressBar progressBar2;
    public Vector recallChannels = new Vector();
    public Dialog recallDialog;
    public boolean recallPending;
    public int requestAttempt;
    public boolean resolveRedirects;
    public int retryCount;
    public Runnable retryRunnable;
    public boolean sampleMode;
    public app.core.LastChannelPrefs savedChannel;
    public int selectedCategory;
    public Object selectedChannelIndex;
    public int selectedIndex;
    public String serverUrl;
    public BaseAdapter shortEpgAdapter;
    public Vector shortEpgItems = new Vector();
    public View shortEpgView;
    public boolean smallLogos;
    public String startTime;
    public int subtitleIndex = -1;
    public ArrayList<TrackItem> subtitleTrackList = new ArrayList<>();
    public com.google.android.exoplayer2.ui.SubtitleView subtitleView;
    public Object timeHelper;
    public TextView topTimeView;
    public TextView topTitleView;
    public Object totalCount;
    public ItemHost trackSelector;
    public TextView usbCountNumber;
    public boolean useSmallLogos;
    public boolean waitingForResume;

    public ArrayList<TrackItem> videoTracks = new ArrayList<>();
    /** Preference files holding the chosen audio and subtitle language. */
    public String audioPrefsName = "AudioTrackPref";
    public String subtitlePrefsName = "SubtitleTrackPref";
    /** Maps a track label to the language name the preferences store. */
    public SharedPreferences languagePrefs;
    public View subtitleButton;
    public DefaultTimeBar timeBar;
    public View loadingView;
    public final Handler handler = new Handler();
    /** Posted while a stream starts; the first frame cancels it. */
    public Runnable pendingRunnable;
    /** Restarts the stream when buffering lasts restartStreamBuffering12 ms. */
    public Runnable startStreamRunnableTimer12;
    public long restartStreamBuffering12 = 5000L;
    public View parentalLockLay;
    public View playPauseIcon;
    /** The video size shown, e.g. "1280 x 720", on resolutionLabel and resolutionLabelTv. */
    public String streamKey;
    public TextView resolutionLabel;
    public TextView resolutionLabelTv;
    /** Quality labels (phone and TV sets), lit up to the video's tier. */
    public TextView qualityHd;
    public TextView qualityFullHd;
    public TextView quality4k;
    public TextView tvQualityHd;
    public TextView tvQualityFullHd;
    public TextView tvQuality4k;
    /** The stream that plays; retries need it. */
    public String currentStream;
    /** Retry limit (360 = no limit) and the pause between retries. */
    public int retryTimeSeconds;
    public long retryDelayMs;
    public View loadingLayout;
    public ProgressBar maintenanceProgress;
    public TextView retryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_exo_player);
        languagePrefs = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
        HomeActivity.applyImmersiveMode(this);
        playerView = findViewById(R.id.playerView);
        categoryPanel = findViewById(R.id.cat_list_layout);
        listPanel = findViewById(R.id.chan_list_layout);
        listLayout = listPanel;
        categoryList = findViewById(R.id.cat_list);
        categoryListView = categoryList;
        channelListView = findViewById(R.id.chan_list);
        arrowView = findViewById(R.id.left_right_arrow_iv);
        leftArrowView = arrowView;
        channelsCategoryView = findViewById(R.id.channels_category);
        categoryNameView = channelsCategoryView;
        categoryHeaderView = channelsCategoryView;
        channelsFullCategory = findViewById(R.id.channels_full_category);
        categoryOverlayView = channelsFullCategory;
        liveVodGenre = findViewById(R.id.live_vod_genre);
        channelsCountView = findViewById(R.id.channels_count);
        usbCountNumber = channelsCountView;
        controlsLayout = findViewById(R.id.player_controls_layout);
        channelNameView = findViewById(R.id.channel_full_name);
        // The now/next banner and the short EPG list (StreamLoader, TaskRunnable 22).
        topTitleView = findViewById(R.id.channel_now_title);
        infoTitleView = topTitleView;
        topTimeView = findViewById(R.id.channel_now_time);
        infoTimeView = topTimeView;
        nextTitleView = findViewById(R.id.channel_next_title);
        nextTimeView = findViewById(R.id.channel_next_time);
        detailNameView = findViewById(R.id.channel_description);
        detailDescView = detailNameView;
        detailTitleView = detailNameView;
        shortEpgView = findViewById(R.id.short_epg_list);
        progressBar = findViewById(R.id.progressBar);
        progressBar2 = progressBar;
        timeHelper = new app.core.ProgressCalculator(8);
        shortEpgAdapter = new app.core.TabAdapter(shortEpgItems, this, 4, 0);
        ((ListView) shortEpgView).setAdapter(shortEpgAdapter);
        channelDatabase = new ChannelDatabase(this);
        historyDatabase = new app.core.PlayerController(this);
        // The action menu's player options (ActionClickListener3 action 24).
        menuController = new app.core.PlaybackController(this, null, null, null);
        subtitleView = playerView.getSubtitleView();
        isFirstLoad = true;
        autoPlay = true;
        categoryList.setOnItemClickListener(new app.core.CategoryClickHandler(this, 0));
        channelListView.setOnItemClickListener(new app.core.CategoryClickHandler(this, 1));
        channelListView.setOnItemLongClickListener(new app.core.ItemLongClickListener(this, 8));
        // A tap on the short EPG opens the playing channel's week of programmes.
        ((ListView) shortEpgView).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
                if (currentChannel != null) {
                    startActivity(new android.content.Intent(XExoPlayerActivity.this, EPGOfWeekMobileActivity.class).putExtra("chid", currentChannel.id));
                }
            }
        });
        // The portal's categories and the channels of the first one (MediaLoadTask 6).
        queueDownload(null, 0, 1);
    }

    /** Queues a page of a category's channels (null: the categories first); loadNext loads it. */
    public void queueDownload(VideoInfo page, int start, int end) {
        pendingIds.add(new Object[]{page, start});
        loadNext();
    }

    /** Loads the first queued page unless a load runs; MediaLoadTask 6 ends by calling this again. */
    public void loadNext() {
        if (isLoading || pendingIds.isEmpty()) {
            return;
        }
        Object[] job = (Object[]) pendingIds.get(0);
        VideoInfo page = (VideoInfo) job[0];
        int size = page == null ? 14 : page.minAge;
        isLoading = true;
        new app.core.MediaLoadTask(this, this, page, (Integer) job[1] * size, size, 6).execute();
    }

    public void loadPage(VideoInfo page, int start, int end) {
        queueDownload(page, start, end);
    }

    /**
     * The category list: My Collection, then the portal's categories (CategoryRegistry) as the
     * Stalker live groups page left them (order, hidden "cattable").
     */
    public static void rearrangeDatabase(XExoPlayerActivity activity, String reason) {
        activity.categories.clear();
        activity.categories.addAll(app.core.CategoryStore.listedGroups(activity, app.core.CategoryRegistry.getCategoryNames(),
                new app.core.GroupPrefsStore(activity, 3), new app.core.CategoryStore(activity, 0), "cattable"));
    }

    public void refreshChannels() {
    }

    /** Shows the channel and asks the portal for its link (LinkResolver 3), which preparePlayback plays. */
    public void playChannel(Channel3 channel) {
        if (channel == null) {
            return;
        }
        currentChannel = channel;
        channelNameView.setText(channel.name);
        historyDatabase.addToHistory(channel);
        new Thread(new app.core.LinkResolver(this, this, channel.streamUrl, channel, 3)).start();
        new Thread(new app.core.StreamLoader(this, channel, 22)).start();
    }

    public void refreshInfo() {
    }

    public void onEpisodeSelected(int p0) {
    }

    /**
     * Adds the channel playing (full screen) or selected in the list to My Collection, or removes
     * it when it is there (ChannelDatabase under AppConstants.seriesPrefix), with a toast.
     */
    public static void toggleFavourite(XExoPlayerActivity activity) {
        try {
            Channel3 channel = activity.fullscreen ? activity.currentChannel
                    : (Channel3) activity.channelListView.getAdapter().getItem(Math.max(activity.channelListView.getSelectedItemPosition(), 0));
            if (channel == null) {
                return;
            }
            Channel favourite = (Channel) channel;
            boolean stored = activity.channelDatabase.isFavorite(favourite.id, app.core.AppConstants.seriesPrefix);
            if (stored) {
                activity.channelDatabase.removeChannel(favourite, app.core.AppConstants.seriesPrefix);
            } else {
                activity.channelDatabase.addChannel(favourite, app.core.AppConstants.seriesPrefix);
            }
            android.widget.Toast.makeText(activity, activity.getString(stored ? R.string.removed_from_favourites : R.string.added_to_favourites), android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetOverlay(XExoPlayerActivity p0) {
    }

    /** The recently watched channels as a row of cards; a card plays its channel (ItemListState). */
    public static void showRecallDialog(XExoPlayerActivity activity) {
        try {
            activity.recallDialog = new Dialog(activity);
            View view = activity.getLayoutInflater().inflate(app.core.AppConstants.isTv ? R.layout.f2_recall_dialog_tv : R.layout.f2_recall_dialog, null);
            activity.recallDialog.requestWindowFeature(1);
            activity.recallDialog.setContentView(view);
            androidx.leanback.widget.HorizontalGridView gridView = view.findViewById(R.id.recall_hor_grid_view);
            activity.recallChannels = activity.historyDatabase.loadHistory();
            activity.channelCardAdapter = new app.core.ItemListState(activity, activity.recallChannels, activity, activity, activity, false,
                    new app.core.ResponseHandler3(activity, gridView, 27), 0);
            gridView.setAdapter(activity.channelCardAdapter);
            activity.recallDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onCenterKey(XExoPlayerActivity p0) {
    }

    /** Plays the link the portal created ("ffmpeg URL": the part after the command). */
    public void preparePlayback(String link) {
        int space = link.indexOf(' ');
        currentStream = space > 0 ? link.substring(space + 1) : link;
        if (exoPlayer == null) {
            trackSelector = new ItemHost(this, new app.core.DateUtils2());
            PlayerBuilder builder = new PlayerBuilder(this, new RenderersConfig(this));
            builder.trackSelectorSupplier = new app.core.DispatchHolder(0, trackSelector);
            builder.built = true;
            exoPlayer = new MediaPlayerWrapper(builder);
            playerView.setPlayer(exoPlayer);
            exoPlayer.addListener(new app.core.PlayerStateHandler(this, 16));
        }
        exoPlayer.stop();
        try {
            StreamDataSourceFactory dataSourceFactory = new StreamDataSourceFactory(this, new TransferMeter(),
                    new HistoryDatabase(new HttpClient(new HttpClientBuilder()), AppConfig.userAgent));
            exoPlayer.setSource(new HlsMediaSource.Factory(dataSourceFactory).a(StreamItem.fromUri(Uri.parse(currentStream))));
            exoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveLastProgram(String p0) {
    }

    /** The video alone with the channel banner; the lists are hidden. */
    public void enterFullscreen() {
        fullscreen = true;
        fullScreen = true;
        categoryPanel.setVisibility(View.GONE);
        listPanel.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.VISIBLE);
    }

    /** Up and down zap through the channel list in full screen, right opens the action menu; back leaves full screen. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (fullscreen && (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP || keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN)) {
            android.widget.ListAdapter list = channelListView.getAdapter();
            // lastPosition is the row clicked last (CategoryClickHandler), playPosition the row auto-played.
            int index = (lastPosition instanceof Integer ? (Integer) lastPosition : playPosition) + (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP ? 1 : -1);
            if (list != null && index >= 0 && index < list.getCount() && list.getItem(index) != null) {
                lastPosition = index;
                playChannel((Channel3) list.getItem(index));
                controlsLayout.setVisibility(View.VISIBLE);
            }
            return true;
        }
        if (fullscreen && keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT) {
            // The action menu (ActionClickListener3 action 24), as XExoPlayerM3UActivity opens its own.
            actionDialog = new app.core.ConfirmDialog(0, this, null);
            actionDialog.show();
            return true;
        }
        if (fullscreen && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            exitFullscreen();
            return true;
        }
        // The guide key opens the TV guide; left in full screen on a channel with catch-up opens
        // the catch-up channels, as left does in XExoPlayerM3UActivity.
        if (keyCode == android.view.KeyEvent.KEYCODE_GUIDE) {
            startActivity(new android.content.Intent(this, TvGuideActivity.class));
            return true;
        }
        if (fullscreen && keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT && currentChannel != null && "1".equals(currentChannel.archive)) {
            startActivity(new android.content.Intent(this, CatchUpTvActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isNetworkAvailable(XExoPlayerActivity p0) {
        return false;
    }

    public static void reloadTvCategories(XExoPlayerActivity p0, String p1) {
    }

    public void clearAll() {
    }

    public void refreshLists() {
    }

    public void retryPlayback() {
    }

    public void onPlaybackResumed() {
    }

    public void showControls() {
    }

    public void openChannel(Channel p0) {
    }

    public void updateOverlay(boolean p0) {
    }

    public void setStatus(String p0) {
    }

    public void stopPlayback() {
    }

    public void refreshFavourites(String p0) {
    }

    public void showSampleImage() {
    }

    /** Asks for the parental PIN of a censored genre; the right one opens it (MainController 23). */
    public void showPassLockDialog(VideoInfo category) {
        try {
            Dialog dialog = new Dialog(this);
            View view = getLayoutInflater().inflate(app.core.AppConstants.isTv ? R.layout.pass_lock_dialog_tv_1 : R.layout.pass_lock_dialog_1, null);
            com.poovam.pinedittextfield.SquarePinField pinField = view.findViewById(R.id.f2_squareField);
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            pinField.setShowSoftInputOnFocus(false);
            android.view.inputmethod.InputConnection inputConnection = pinField.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
            pinField.setOnTextCompleteListener(new app.core.MainController(23, pinField, this, category, dialog));
            new app.core.PinKeyboardHelper(this, true, false, inputConnection, null, view, pinField, null).show();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The lists come back over the video. */
    public void exitFullscreen() {
        fullscreen = false;
        fullScreen = false;
        categoryPanel.setVisibility(View.VISIBLE);
        listPanel.setVisibility(View.VISIBLE);
        controlsLayout.setVisibility(View.GONE);
        channelListView.requestFocus();
    }

    public void resetTimeouts() {
    }

    /**
     * Builds a player for activity and hands it url as an HLS source, as XExoPlayerM3UActivity
     * does; returns the player, playing.
     */
    public static MediaPlayerWrapper openStream(Activity activity, String url) {
        return openStream(activity, url, null);
    }

    /** As above, with trackSelector told the stream's tracks once the player is ready. */
    public static MediaPlayerWrapper openStream(Activity activity, String url, ItemHost trackSelector) {
        PlayerBuilder builder = new PlayerBuilder(activity, new RenderersConfig(activity));
        builder.trackSelectorSupplier = new app.core.DispatchHolder(0, trackSelector);
        builder.built = true;
        MediaPlayerWrapper player = new MediaPlayerWrapper(builder);
        player.prepare();
        try {
            StreamDataSourceFactory dataSourceFactory = new StreamDataSourceFactory(activity, new TransferMeter(),
                    new HistoryDatabase(new HttpClient(new HttpClientBuilder()), AppConfig.userAgent));
            player.setSource(new HlsMediaSource.Factory(dataSourceFactory).a(StreamItem.fromUri(Uri.parse(url))));
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    /** Releases the player openStream gave, when there is one; returns null for the screen's field. */
    public static MediaPlayerWrapper closeStream(MediaPlayerWrapper player) {
        if (player != null) {
            player.release();
        }
        return null;
    }

    public boolean isCategoryLocked(String p0) {
        return false;
    }
    public boolean searchActive;
    public Vector searchResults = new Vector();
    public RelativeLayout infoPanel;
    public BaseAdapter fallbackAdapter;

    public void updateProgramInfo(ProgramListPage p0) {
    }

    /** Plays the group at groupIndex of the renderer's groups, or lets the renderer choose again for -1. */
    public void selectTrack(int groupIndex, nl2 trackGroups, int rendererIndex) {
        TrackParametersBuilder parameters = trackSelector.buildUponParameters();
        if (groupIndex == -1) {
            parameters.clearOverrides(rendererIndex);
        } else {
            parameters.setOverride(rendererIndex, trackGroups.a(groupIndex), null);
        }
        trackSelector.setParameters(parameters);
    }

    public void hideControls() {
        if (controlsLayout != null) {
            controlsLayout.setVisibility(View.GONE);
        }
    }

    /** A tap on the player shows the controls, or hides them when shown. */
    public static void onPlayerTap(XExoPlayerActivity activity) {
        if (activity.controlsLayout != null && activity.controlsLayout.getVisibility() == View.VISIBLE) {
            activity.hideControls();
        } else {
            activity.showControls();
        }
    }

    /** Lets the retry progress spin. */
    public static void startProgressAnimation(XExoPlayerActivity activity) {
        if (activity.maintenanceProgress != null) {
            activity.maintenanceProgress.setIndeterminate(true);
        }
    }
}
