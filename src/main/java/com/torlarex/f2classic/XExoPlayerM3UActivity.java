package com.torlarex.f2classic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import com.bumptech.glide.a;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.poovam.pinedittextfield.SquarePinField;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.AacConfigParser;
import app.core.ActivityCallback;
import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BackPressHandler;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.BufferControl;
import app.core.CachePolicy;
import app.core.CategoryRegistry;
import app.core.CategoryStore;
import app.core.Channel2;
import app.core.ChannelGroup;
import app.core.ChannelListAdapter2;
import app.core.ChannelResponseListener;
import app.core.Checks;
import app.core.CipherUtils;
import app.core.ConfigRequest;
import app.core.ConfirmDialog;
import app.core.ContextColors;
import app.core.DateUtils2;
import app.core.DeferredCall;
import app.core.DeferredTask;
import app.core.DismissListener;
import app.core.DispatchHolder;
import app.core.Encoder;
import app.core.EpgFetcher;
import app.core.EpgProgram;
import app.core.EpgTask;
import app.core.ExtractorsConfig;
import app.core.FavoriteStore;
import app.core.y12;
import app.core.HistoryDatabase;
import app.core.HttpClient;
import app.core.HttpClientBuilder;
import app.core.RequestQueue;
import app.core.ImageLoader;
import app.core.y12;
import app.core.ItemHost;
import app.core.ItemListState;
import app.core.ItemLongClickListener;
import app.core.ListItemClickListener;
import app.core.ListItemSelectedListener;
import app.core.ListKeyListener;
import app.core.TabAdapter;
import app.core.LogHelper;
import app.core.MainController;
import app.core.MediaPlayerWrapper;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.MenuListener;
import app.core.NextItemHolder;
import app.core.ActivityTracker;
import app.core.PassthroughRenderersConfig;
import app.core.PermissionUtils;
import app.core.PinKeyboardHelper;
import app.core.PlayableSource;
import app.core.PlaybackController;
import app.core.PlaybackState;
import app.core.PlayerBuilder;
import app.core.PlayerStateHandler;
import app.core.PlayerUpdateTask;
import app.core.PreviousItemHolder;
import app.core.ProgressCalculator;
import app.core.ProgressiveSource;
import app.core.PushChannel;
import app.core.PushClient;
import app.core.TextUpdateListener;
import app.core.PushOptions;
import app.core.RecallScrollListener;
import app.core.RenderersConfig;
import app.core.Volley;
import app.core.cd;
import app.core.ResponseHandler3;
import app.core.SearchTextWatcher;
import app.core.SelectedItemHolder;
import app.core.StreamDataSourceFactory;
import app.core.StreamItem;
import app.core.CaptionStyleCompat;
import app.core.TextFormatter;
import app.core.nl2;
import app.core.TrackOverride;
import app.core.TrackParametersBuilder;
import app.core.TransferMeter;
import app.core.TrustAllManager;
import app.core.ViewClickListener;

import org.json.JSONObject;

/**
 * Implements the menu-dismiss, menu-close and item-holder interfaces so helpers built with this
 * activity, such as PlaybackController and ItemListState, can call back into it. Most members are
 * public, and several helpers are static methods that take the activity as their first argument.
 */
public class XExoPlayerM3UActivity extends BaseActivity implements MainMenuDismissListener, MenuCloseListener, PreviousItemHolder, NextItemHolder, SelectedItemHolder {

    public static final int DEFAULT_INT = 0;

    public TextView nextProgramDateTime;
    public boolean isLiveVodEnabled;
    public int seekAttemptCount;
    public ProgressBar maintenanceProgress;
    public TextView viewingChannelProgramName;
    public boolean isLiveLogoEnabled;
    public int zapCounter;
    public TextView retryText;
    public TextView viewingChannelProgramTime;
    public boolean isDrillEnabled;
    /**
     * False from onPause until onResume or onActivityResult; startPlayback attaches a source only
     * while it is true.
     */
    public boolean isActive;
    public ObjectAnimator progressAnimator;
    public TextView viewingChannelDesc;
    public boolean isEpgEnabled;
    public int epgRetryCount;
    public boolean isProgressStopped;
    public LinearLayout channelFullEpgLayout;
    /**
     * Chooses the /live/ form of the stream URL in buildStreamUrl.
     */
    public boolean isM3uLiveStrategy;
    /**
     * The single player instance; null after onPause or onDestroy until startPlayback calls
     * initPlayer again.
     */
    public MediaPlayerWrapper exoPlayer;
    public boolean isM3u8Format;
    public PlayerView playerView;
    /**
     * Last time the seek preview was shown, or a seek key was pressed while it stayed visible.
     */
    public long lastSeekUiTime;
    public SharedPreferences bannerPrefs;
    public boolean isRemoteNumericEnabled;
    public SubtitleView subtitleView;
    /**
     * Banner time read from preferences, 3000 ms when nothing is stored.
     */
    public long bannerTimeMs;
    public PlaybackState homeSyncHelper;
    public int thresholdMs;
    /**
     * Track selector of the current player, set in initPlayer and used by selectTrack.
     */
    public ItemHost trackSelectorHelper;
    public boolean isControlsAutoHide;
    public SharedPreferences appTracksPrefs;
    /**
     * Id of the listed category; restoreFavouritesList sets it to "0" for My Collection.
     */
    public String currentCategoryId;
    public boolean isFullScreenPlayback;
    public ArrayList pendingItems;
    public String currentCategoryName;
    public ArrayList favouriteChannels;
    public boolean isDrillEnabled2;
    /**
     * Channel shown last by playChannel; reloadChannel and onActivityResult play it again.
     */
    public Channel2 currentChannel;
    public ArrayList recallItems;
    public boolean isChannelRefresh;
    public ListView categoryList;
    public Channel2 previousChannel;
    public ListView shortEpgList;
    public ListView channelList;
    /**
     * Copied from AppConfig in onCreate and put into every URL that buildStreamUrl builds.
     */
    public String streamUser;
    public TabAdapter shortEpgAdapter;
    public ImageView leftRightArrow;
    public boolean isReturningFromEpg;
    public String streamPassword;
    public ImageView listSampleImage;
    public LinearLayout rcuInfoLayout;
    public DisplayMetrics displayMetrics;
    public RequestQueue requestQueue;
    public long listSampleShownTime;
    public SimpleDateFormat dayFormat;
    public ImageView timeshiftClockImage;
    public boolean isListSampleRequested;
    public SimpleDateFormat dateFormat;
    public ChannelListAdapter2 channelAdapter;
    public SimpleDateFormat timeFormat;
    public String lastFavouriteRequest;
    public ImageView sampleNextPrevImage;
    /**
     * Taken from HomeActivity.cipherKey in onCreate; it is the key for xorEncode and part of the
     * token in sendDeviceReport.
     */
    public String encryptionKey;
    public ImageView channelFullLogo;
    public RelativeLayout topRelativeLayout;
    public String pendingUrl;
    public long nextPrevSampleShownTime;
    /**
     * First MAC returned by AppUtils, read in onCreate and appended to the token in
     * sendDeviceReport.
     */
    public String serialNumber;
    public TextView channelFullNameView;
    public boolean isTablet;
    public String lastServerKey;
    public boolean isNextPrevSampleRequested;
    /**
     * Bottom settings menu; onKeyDown also uses it to open catch-up for archived channels.
     */
    public PlaybackController mainMenuController;
    public TextView channelFullProgramView;
    public TextView channelsCountView;
    public String lastPlaylistName;
    public String lastStreamUrl;
    public RelativeLayout newMainMenu;
    public HorizontalGridView bottomSettingsGrid;
    public String configText;
    public int channelCount;
    public HashMap requestParams;
    public ImageView appforceLogo;
    public RelativeLayout channelInfoLayout;
    public String lastChannelNumber;
    public String epgStartTime;
    public String deviceInfo;
    public TextView channelFullNum;
    public ImageView channelInfoBackImage;
    public TextView channelResolution;
    public String epgEndTime;
    public boolean isDeviceReported;
    public TextView liveQualityFull;
    public ImageView fullScreenDarkImage;
    public ImageView timeshiftLogo;
    public String currentTimeString;
    public Dialog searchDialog;
    public TextView liveQualityHd;
    public TextView fullScreenEpgDesc;
    public ImageView playingSampleImage;
    public String lastFilter;
    public PushClient pusherClient;
    public TextView liveQuality4k;
    public LinearLayout qualityLayout;
    public long playingSampleShownTime;
    public EditText searchEdit;
    public TextView vodDay;
    public SeekBar progressSeekBar;
    public boolean isPlayingSampleRequested;
    public TextView vodDay1;
    public SeekBar secondProgressSeekBar;
    public ImageView livePosterBack;
    public boolean isSearchDialogOpen;
    public TextView vodDate;
    public LinearLayout forwardBackwardLayout;
    public ImageView sampleImage;
    public ImageView livePoster;
    public TextView vodDate1;
    public TextView secForwardText;
    public long lastZapTime;
    public TextView channelTvResolution;
    public long lastKeyUpTime;
    public TextView vodTime;
    /**
     * Sum of forward steps, in seconds, since the last rewind press; rewindPlayback resets it to
     * 0.
     */
    public int seekOffsetSeconds;
    public boolean isZapping;
    public RelativeLayout playerControlsLayout;
    public boolean isProcessingInput;
    public TextView vodTime1;
    /**
     * Sum of rewind steps in seconds, negative, since the last forward press, which resets it to
     * 0.
     */
    public int seekPositionSeconds;
    public int zapIndex;
    public TextView liveVodDay;
    public TextView numberView;
    public ItemListState channelCardAdapter;
    /**
     * True while forward is the current seek direction; rewindPlayback then continues from
     * forwardTargetPosition.
     */
    public boolean isSeekingForward;
    public TextView liveVodDate;
    /**
     * Set by rewinds so that the next forward press starts from lastSeekTargetTime rather than the
     * player position.
     */
    public boolean isSeekUsingLastPos;
    public ImageView epgSampleImage;
    public TextView liveVodTime;
    public String storedRequestKey;
    public boolean isProgressRunning;
    public long lastShortEpgTime;
    public TextView liveVodName;
    public Dialog recallDialog;
    public ProgressCalculator timeHelper;
    public boolean isPlayerReady;
    public TextView liveVodGenre;
    public FavoriteStore channelDataSource;
    public TextView channelsCategoryView;
    public TextView startDuration;
    public CategoryStore categoryOrderStore;
    public TextView channelsFullCategoryView;
    public TextView endDuration;
    public DefaultTimeBar liveVodProgressBar;
    public TextView vodQualityFull;
    public CategoryStore categoryTableStore;
    /**
     * True until the category panel is first opened with LEFT, or restoreFavouritesList has
     * selected a channel.
     */
    public boolean isChannelSelectionPending;
    public TextView vodQualityHd;
    public ImageView loadingGifImage;
    public boolean isZappingEnabled;
    public boolean isActivityDestroyed;
    public TextView vodQuality4k;
    public LinearLayout rewindImgLayout;
    public RelativeLayout videoViewLayout;
    /**
     * Show time of the channel banner or the controls, restamped while they stay visible.
     */
    public long lastControlsShowTime;
    public ImageView playPauseIcon;
    public ImageView transImage;
    public long controlHideDelay;
    public ImageView forwardIcon;
    public int retryTimeSeconds;
    public ImageView backwardIcon;
    public boolean isAudioPassEnabled;
    /**
     * Length of the progress animation and delay of autoHideRunnable; onCreate sets 5000 ms.
     */
    public int progressDurationMs;
    public boolean isFastForwardActive;
    public boolean isAutoSetLiveTv;
    public int epgTimeMs;
    public TextView channelFullEpgCurProgramDesc;
    public RelativeLayout catListLayout;
    /**
     * Position in ms from which the current seek preview counts its steps.
     */
    public long rewindBasePosition;
    public TextView currentProgramDateTime;
    public String defaultUrl;
    public RelativeLayout chanListLayout;
    public TextView channelNextFullProgram;
    public int maxRetries;
    public boolean isFreshStart = true;
    public final String audioTrackPrefKey;
    public final String subtitleTrackPrefKey;
    public int audioTrackIndex;
    public int subtitleTrackIndex;
    /**
     * Recently watched channels shown in the recall dialog, indexed by grid position.
     */
    public Vector recallChannels;
    /**
     * Category names in list order; restoreFavouritesList and loadFreshChannels use its indexes as
     * categoryList rows.
     */
    public final Vector categoryNames;
    /**
     * Adult categories that loadCategories found new, saved after all other categories.
     */
    public final Vector adultChannels;
    public final MainController secondaryController;
    /**
     * Channel row indexes still waiting for short EPG; loadNextEpg fills it and fetches the head
     * at once.
     */
    public final LinkedList epgQueue;
    /**
     * Recall grid positions still waiting for short EPG, filled by showRecallDialog.
     */
    public final LinkedList recallEpgQueue;
    /**
     * Channels of the listed category and the data behind channelAdapter; selectedChannelIndex and
     * the zapping keys index into it.
     */
    public final Vector channelsInCategory;
    public int requestTimeoutMs;
    /**
     * Holds autoHideRunnable, so playChannel can remove the same callback before it fires.
     */
    public final Handler handler;
    public final PlayerUpdateTask autoHideRunnable;
    public int retryCount;
    public int selectedChannelIndex;
    public MainController favouritesStore;
    public boolean isPlaybackStarted;
    /**
     * True while the list shows My Collection; toggleFavourite then only removes entries instead
     * of toggling them.
     */
    public boolean isFavouritesMode;
    public String currentStreamId;
    /**
     * 1-based position shown in the "(current / total)" channel counter.
     */
    public int currentChannelIndex;
    public final PlayerUpdateTask playingSampleRunnable;
    public final PlayerUpdateTask epgRefreshRunnable;
    public final String keyUpTag;
    public final String keyDownTag;
    public String lastSearchText;
    public final PlayerUpdateTask loadDelayRunnable;
    public final PlayerUpdateTask refreshChannelRunnable;
    public boolean isControlsRequested;
    /**
     * One shared task, posted after 1 s by the banner paths and after 200 ms by
     * showPlayerControls.
     */
    public final PlayerUpdateTask hideControlsRunnable;
    public final PlayerUpdateTask restartRunnable;
    public ConfirmDialog confirmDialog;
    public final PlayerUpdateTask monitorRunnable;
    public final Vector shortEpgData;
    public String lastRequestToken;
    public String lastRequestTag;
    /**
     * Parses programme start and end values and formats the current time for the three progress
     * methods.
     */
    public final SimpleDateFormat timeParser;
    public final PlayerUpdateTask fadeOutRunnable;
    public final RecallScrollListener scrollListener;
    public boolean isRewindStarted;
    /**
     * Latest forward preview target; a rewind that follows a running forward preview starts from
     * it.
     */
    public long forwardTargetPosition;
    /**
     * Latest rewind preview target; a forward press after a rewind starts from it.
     */
    public long lastSeekTargetTime;
    /**
     * elapsedRealtime of the last seek press in either direction, compared with seekCooldownMs to
     * grow the step.
     */
    public long lastRewindTime;
    public final long seekCooldownMs;
    public int seekStepSeconds;
    public int rewindStepSeconds;
    /**
     * Seek presses in quick succession, counted across both directions; it picks the step size.
     */
    public int seekPressCount;
    public boolean isSeekUiRequested;
    public String lastSeekText;
    public final PlayerUpdateTask fadeInRunnable;
    /**
     * Platform default trust managers, built once per activity instance by defaultTrustManagers.
     */
    public final TrustManager[] trustManagers;
    public boolean isListSampleActive;
    public final PlayerUpdateTask listSampleRunnable;
    public final PlayerUpdateTask nextPrevSampleRunnable;
    public String activeMacId;
    public String searchQuery;
    /**
     * Digits typed on the remote for direct channel entry, at most four.
     */
    public final StringBuffer numberBuffer;
    /** Audio and subtitle tracks of the playing stream, for the player options dialog. */
    public ArrayList audioTracks;
    public ArrayList subtitleTracks;
    public String defaultQuality;
    public boolean infoVisible;
    public boolean isLongPressing;
    public ArrayList videoTracks;
    /** Subtitle icon of the player; no layout view is bound to it. */
    public ImageView subtitleButton;

    /**
     * Queues a fresh channel-list request for URL str. The shared requestQueue is created on first
     * use, and the cached favourite request, pending URL, server key, playlist name and stream URL
     * are cleared before the new response can arrive. Success goes to a ChannelResponseListener in
     * mode 1 with channel2, and errors go to ActivityCallback in mode 1. Locking on the activity
     * keeps two callers from creating two queues at once. Any exception is only printed, so a
     * failed call queues nothing.
     */
    public static void requestChannelList(XExoPlayerM3UActivity activity, String str, Channel2 channel2) {
        synchronized (activity) {
            try {
                if (activity.requestQueue == null) {
                    activity.requestQueue = Volley.newRequestQueue(activity);
                }
                activity.lastFavouriteRequest = null;
                activity.pendingUrl = null;
                activity.lastServerKey = null;
                activity.lastPlaylistName = null;
                activity.lastStreamUrl = null;
                activity.lastFilter = "";
                ApiRequest request = new ApiRequest(0, str, new ChannelResponseListener(activity, channel2, 1), new ActivityCallback(activity, 1));
                request.y = new cd(4000, 0);
                request.w = false;
                activity.requestQueue.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds or removes the highlighted channel in favouritesStore. Each entry is
     * AppConfig.activePlaylistName followed by the channel name, so the same name in two playlists
     * gives two separate entries. Nothing happens when channelsInCategory or channelList is null,
     * and categories matched by isAdultCategory are refused with a toast. Outside favourites mode
     * the entry is flipped and loadFavourites("yes") refreshes the names and the list. In
     * favourites mode the entry is only removed and the visible list is rebuilt.
     */
    public static void toggleFavourite(XExoPlayerM3UActivity activity) {
        Vector vector = activity.channelsInCategory;
        if (vector != null) {
            try {
                if (activity.channelList != null) {
                    try {
                        String categoryName = activity.currentCategoryName;
                        if (categoryName != null && activity.isAdultCategory(categoryName)) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.not_allowed)
                                    , Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Channel2 channel;
                    // In full screen the playing channel is used; otherwise the list's selected
                    // row, or row 0 when nothing is selected. An empty channelsInCategory makes
                    // get(0) throw, and the outer catch only prints it.
                    if (activity.isFullScreenPlayback) {
                        channel = activity.currentChannel;
                    } else {
                        if (activity.channelList.getSelectedItemPosition() != -1) {
                            channel = (Channel2) vector.get(activity.channelList.getSelectedItemPosition());
                        } else {
                            channel = (Channel2) vector.get(0);
                        }
                    }
                    if (channel == null) {
                        return;
                    }
                    try {
                        activity.currentStreamId = channel.name;
                        if (!activity.isFavouritesMode) {
                            Context baseContext;
                            String message;
                            if (activity.favouritesStore.getFavourites().contains(AppConfig.activePlaylistName + activity.currentStreamId)) {
                                activity.favouritesStore.removeFavourite(AppConfig.activePlaylistName + activity.currentStreamId);
                                baseContext = activity.getBaseContext();
                                message = activity.getResources()
                                        .getString(R.string.removed_from_favourites);
                            } else {
                                activity.favouritesStore.addFavourite(AppConfig.activePlaylistName + activity.currentStreamId);
                                baseContext = activity.getBaseContext();
                                message = activity.getResources()
                                        .getString(R.string.added_to_favourites);
                            }
                            Toast.makeText(baseContext, message, Toast.LENGTH_LONG).show();
                            activity.loadFavourites("yes");
                            return;
                        }
                        // In favourites mode the list on screen is the favourites list, so after
                        // the removal it is rebuilt in store order. It keeps only entries with the
                        // current playlist prefix whose name still resolves in Channel2.byName,
                        // and AppData.favouriteNames is rebuilt alongside it.
                        activity.favouritesStore.removeFavourite(AppConfig.activePlaylistName + activity.currentStreamId);
                        Toast.makeText(activity.getBaseContext(), activity.getResources()
                                .getString(R.string.removed_from_favourites), 1)
                                .show();
                        vector.clear();
                        AppData.favouriteNames.clear();
                        for (String str : (Vector<String>) activity.favouritesStore.getFavourites()) {
                            if (str.startsWith(AppConfig.activePlaylistName)) {
                                HashMap byName = Channel2.byName;
                                if (byName.get(str.substring(AppConfig.activePlaylistName.length())) != null) {
                                    vector.add((Channel2) byName.get(str.substring(AppConfig.activePlaylistName.length())));
                                    AppData.favouriteNames.add(((Channel2) byName.get(str.substring(AppConfig.activePlaylistName.length()))).name);
                                }
                            }
                        }
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.channelList.invalidate();
                        activity.categoryList.clearFocus();
                        try {
                            // The counter reads "(current / total)", e.g. "(3 / 7)", with the
                            // total taken from the rebuilt list.
                            activity.channelCount = vector.size();
                            TextView textView = activity.channelsCountView;
                            if (textView != null) {
                                textView.setText("(" + activity.currentChannelIndex + " / " + activity.channelCount + ")");
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Shows the channel info banner. If it is already visible, only lastControlsShowTime is
     * restamped and nothing new is posted, so repeated calls while it is up add no further tasks.
     * Otherwise isControlsRequested is cleared, hideControlsRunnable is posted for 1 s later and
     * the banner is shown. onKeyDown and playRecallChannel repeat the same show-or-restamp steps
     * inline.
     */
    public static void showChannelInfo(XExoPlayerM3UActivity activity) {
        try {
            if (activity.channelInfoLayout.getVisibility() == View.VISIBLE) {
                activity.lastControlsShowTime = SystemClock.uptimeMillis();
            } else {
                activity.isControlsRequested = false;
                new Handler().postDelayed(activity.hideControlsRunnable, 1000L);
                activity.lastControlsShowTime = SystemClock.uptimeMillis();
                activity.channelInfoLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the retry progress animation first. Only when the banner is GONE does it, in full
     * screen, clear the other overlays and show the banner, and then post a PlayerUpdateTask in
     * mode 17 for 2 s later. When a player and a current channel exist, autoHideRunnable is posted
     * on handler after progressDurationMs, and playChannel removes that same callback before it
     * shows another channel.
     */
    public static void hideChannelInfo(XExoPlayerM3UActivity activity) {
        try {
            activity.stopProgressAnimation();
            if (activity.channelInfoLayout.getVisibility() == View.GONE) {
                if (activity.isFullScreenPlayback) {
                    activity.hidePlayerOverlays();
                    activity.channelInfoLayout.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new PlayerUpdateTask(activity, 17), 2000L);
            }
            if (activity.exoPlayer != null && activity.currentChannel != null) {
                activity.handler.postDelayed(activity.autoHideRunnable, activity.progressDurationMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills maintenanceProgress from 0 to 100 at a steady rate over progressDurationMs, for
     * example 5000 ms. progressAnimator is kept in a field so that stopProgressAnimation can
     * cancel it.
     */
    public static void startProgressAnimation(XExoPlayerM3UActivity activity) {
        try {
            activity.maintenanceProgress.setProgress(0);
            activity.progressAnimator = ObjectAnimator.ofInt(activity.maintenanceProgress, "progress", new int[]{100});
            activity.progressAnimator.setDuration(activity.progressDurationMs);
            activity.progressAnimator.setInterpolator(new LinearInterpolator());
            activity.progressAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out how far the current time is through epgProgram from its start, its end and the
     * clock, all read through timeParser. The result goes to progressSeekBar as computed and to
     * channel2.progress capped at 100. A null channel2 skips everything, and a parse failure or
     * other exception is printed and leaves both targets unchanged. updateEpgProgressBars and
     * updateEpgProgressValue repeat the same arithmetic with different outputs, so a change to it
     * has to be made in all three.
     */
    public static void updateEpgProgress(XExoPlayerM3UActivity activity, EpgProgram epgProgram, Channel2 channel2) {
        if (channel2 != null) {
            try {
                Calendar instance = Calendar.getInstance(Locale.ENGLISH);
                // The three fields serve as scratch: epgStartTime holds the programme start,
                // epgEndTime the formatted current time and currentTimeString the programme end,
                // so after a call they describe the last programme processed.
                activity.epgStartTime = String.valueOf(epgProgram.start);
                DateFormat format = activity.timeParser;
                activity.epgEndTime = format.format(instance.getTime());
                activity.currentTimeString = String.valueOf(epgProgram.end);
                Date start = format.parse(activity.epgStartTime);
                Date now = format.parse(activity.epgEndTime);
                Date end = format.parse(activity.currentTimeString);
                int percent;
                if (!activity.epgStartTime.contains("") && !activity.epgStartTime.contains("")
                        || !activity.epgEndTime.contains("") && !activity.epgEndTime.contains("")) {
                    // In this branch, elapsed time and length are split into whole hours, minutes
                    // and seconds and then recombined, which drops any milliseconds. For example,
                    // 3,661,500 ms becomes 1 h 1 min 1 s, which is 3661 s and then 3,661,000 ms.
                    long elapsed = now.getTime() - start.getTime();
                    int elapsedHours = (int) (elapsed / 3600000L);
                    int elapsedMinutes = (int) (elapsed / 60000L) % 60;
                    long elapsedRestSeconds = (int) (elapsed / 1000L) % 60;
                    long elapsedSeconds = TimeUnit.HOURS.toSeconds(elapsedHours)
                            + TimeUnit.MINUTES.toSeconds(elapsedMinutes) + elapsedRestSeconds;
                    long length = end.getTime() - start.getTime();
                    int lengthHours = (int) (length / 3600000L);
                    int lengthMinutes = (int) (length / 60000L) % 60;
                    long lengthRestSeconds = (int) (length / 1000L) % 60;
                    long lengthMs = (TimeUnit.HOURS.toSeconds(lengthHours)
                            + TimeUnit.MINUTES.toSeconds(lengthMinutes) + lengthRestSeconds) * 1000L;
                    long elapsedMs = elapsedSeconds * 1000L;
                    // A negative length means end parsed before start. The length then becomes
                    // (end − 00:00) + (24:00 − start), and elapsed is moved forward by one day.
                    // Example: 24:00 lies 3,600,000 ms after start, end lies 3,600,000 ms after
                    // 00:00, and now is 81,000,000 ms before start. ProgressCalculator.percent
                    // then gets 5,400,000 and 7,200,000.
                    if (lengthMs < 0L) {
                        // the programme runs past midnight
                        Date midnight = format.parse("24:00");
                        Date dayStart = format.parse("00:00");
                        long untilMidnight = midnight.getTime() - start.getTime();
                        long wrappedLength = end.getTime() - dayStart.getTime() + untilMidnight;
                        percent = ProgressCalculator.percent(elapsedMs + 86400000L, wrappedLength);
                    } else {
                        percent = ProgressCalculator.percent(elapsedMs, lengthMs);
                    }
                } else {
                    // In the other branch, elapsed is one day (86,400 s) minus the time from now
                    // until start, and length is one day minus (end − start). Both use the same
                    // whole-second split.
                    long remaining = start.getTime() - now.getTime();
                    int remainingHours = (int) (remaining / 3600000L);
                    int remainingMinutes = (int) (remaining / 60000L) % 60;
                    long remainingRestSeconds = (int) (remaining / 1000L) % 60;
                    long elapsedSeconds = 86400L - (TimeUnit.HOURS.toSeconds(remainingHours)
                            + TimeUnit.MINUTES.toSeconds(remainingMinutes) + remainingRestSeconds);
                    long length = end.getTime() - start.getTime();
                    int lengthHours = (int) (length / 3600000L);
                    int lengthMinutes = (int) (length / 60000L) % 60;
                    long lengthRestSeconds = (int) (length / 1000L) % 60;
                    long lengthMs = (86400L - (TimeUnit.HOURS.toSeconds(lengthHours)
                            + TimeUnit.MINUTES.toSeconds(lengthMinutes) + lengthRestSeconds)) * 1000L;
                    percent = ProgressCalculator.percent(elapsedSeconds * 1000L, lengthMs);
                }
                // progressSeekBar gets the value as computed, while channel2.progress stores at
                // most 100.
                activity.progressSeekBar.setProgress(percent);
                if (percent > 100) {
                    channel2.progress = 100;
                    return;
                }
                channel2.progress = percent;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same progress arithmetic as updateEpgProgress, but without a channel. The result goes
     * uncapped to both progressSeekBar and secondProgressSeekBar, and the epgStartTime, epgEndTime
     * and currentTimeString fields are overwritten in the same way. Any exception, a parse failure
     * included, leaves both bars as they were.
     */
    public static void updateEpgProgressBars(XExoPlayerM3UActivity activity, EpgProgram epgProgram) {
        try {
            Calendar instance = Calendar.getInstance(Locale.ENGLISH);
            activity.epgStartTime = String.valueOf(epgProgram.start);
            DateFormat format = activity.timeParser;
            activity.epgEndTime = format.format(instance.getTime());
            activity.currentTimeString = String.valueOf(epgProgram.end);
            Date start = format.parse(activity.epgStartTime);
            Date now = format.parse(activity.epgEndTime);
            Date end = format.parse(activity.currentTimeString);
            int percent;
            if (!activity.epgStartTime.contains("") && !activity.epgStartTime.contains("")
                    || !activity.epgEndTime.contains("") && !activity.epgEndTime.contains("")) {
                long elapsed = now.getTime() - start.getTime();
                int elapsedHours = (int) (elapsed / 3600000L);
                int elapsedMinutes = (int) (elapsed / 60000L) % 60;
                long elapsedRestSeconds = (int) (elapsed / 1000L) % 60;
                long elapsedSeconds = TimeUnit.HOURS.toSeconds(elapsedHours)
                        + TimeUnit.MINUTES.toSeconds(elapsedMinutes) + elapsedRestSeconds;
                long length = end.getTime() - start.getTime();
                int lengthHours = (int) (length / 3600000L);
                int lengthMinutes = (int) (length / 60000L) % 60;
                long lengthRestSeconds = (int) (length / 1000L) % 60;
                long lengthMs = (TimeUnit.HOURS.toSeconds(lengthHours)
                        + TimeUnit.MINUTES.toSeconds(lengthMinutes) + lengthRestSeconds) * 1000L;
                long elapsedMs = elapsedSeconds * 1000L;
                if (lengthMs < 0L) {
                    // the programme runs past midnight
                    Date midnight = format.parse("24:00");
                    Date dayStart = format.parse("00:00");
                    long untilMidnight = midnight.getTime() - start.getTime();
                    long wrappedLength = end.getTime() - dayStart.getTime() + untilMidnight;
                    percent = ProgressCalculator.percent(elapsedMs + 86400000L, wrappedLength);
                } else {
                    percent = ProgressCalculator.percent(elapsedMs, lengthMs);
                }
            } else {
                long remaining = start.getTime() - now.getTime();
                int remainingHours = (int) (remaining / 3600000L);
                int remainingMinutes = (int) (remaining / 60000L) % 60;
                long remainingRestSeconds = (int) (remaining / 1000L) % 60;
                long elapsedSeconds = 86400L - (TimeUnit.HOURS.toSeconds(remainingHours)
                        + TimeUnit.MINUTES.toSeconds(remainingMinutes) + remainingRestSeconds);
                long length = end.getTime() - start.getTime();
                int lengthHours = (int) (length / 3600000L);
                int lengthMinutes = (int) (length / 60000L) % 60;
                long lengthRestSeconds = (int) (length / 1000L) % 60;
                long lengthMs = (86400L - (TimeUnit.HOURS.toSeconds(lengthHours)
                        + TimeUnit.MINUTES.toSeconds(lengthMinutes) + lengthRestSeconds)) * 1000L;
                percent = ProgressCalculator.percent(elapsedSeconds * 1000L, lengthMs);
            }
            activity.progressSeekBar.setProgress(percent);
            activity.secondProgressSeekBar.setProgress(percent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same arithmetic again, but with local strings only, so the shared epg fields are left alone
     * and only channel2.progress is written, capped at 100. A null channel2 is not checked; the
     * NullPointerException on the final write is caught and printed.
     */
    public static void updateEpgProgressValue(XExoPlayerM3UActivity activity, EpgProgram epgProgram, Channel2 channel2) {
        try {
            Calendar instance = Calendar.getInstance(Locale.ENGLISH);
            String startText = String.valueOf(epgProgram.start);
            DateFormat format = activity.timeParser;
            String nowText = format.format(instance.getTime());
            String endText = String.valueOf(epgProgram.end);
            Date start = format.parse(startText);
            Date now = format.parse(nowText);
            Date end = format.parse(endText);
            int percent;
            if (!startText.contains("") && !startText.contains("") || !nowText.contains("") && !nowText.contains("")) {
                long elapsed = now.getTime() - start.getTime();
                int elapsedHours = (int) (elapsed / 3600000L);
                int elapsedMinutes = (int) (elapsed / 60000L) % 60;
                long elapsedRestSeconds = (int) (elapsed / 1000L) % 60;
                long elapsedSeconds = TimeUnit.HOURS.toSeconds(elapsedHours)
                        + TimeUnit.MINUTES.toSeconds(elapsedMinutes) + elapsedRestSeconds;
                long length = end.getTime() - start.getTime();
                int lengthHours = (int) (length / 3600000L);
                int lengthMinutes = (int) (length / 60000L) % 60;
                long lengthRestSeconds = (int) (length / 1000L) % 60;
                long lengthMs = (TimeUnit.HOURS.toSeconds(lengthHours)
                        + TimeUnit.MINUTES.toSeconds(lengthMinutes) + lengthRestSeconds) * 1000L;
                long elapsedMs = elapsedSeconds * 1000L;
                if (lengthMs < 0L) {
                    // the programme runs past midnight
                    Date midnight = format.parse("24:00");
                    Date dayStart = format.parse("00:00");
                    long untilMidnight = midnight.getTime() - start.getTime();
                    long wrappedLength = end.getTime() - dayStart.getTime() + untilMidnight;
                    percent = ProgressCalculator.percent(elapsedMs + 86400000L, wrappedLength);
                } else {
                    percent = ProgressCalculator.percent(elapsedMs, lengthMs);
                }
            } else {
                long remaining = start.getTime() - now.getTime();
                int remainingHours = (int) (remaining / 3600000L);
                int remainingMinutes = (int) (remaining / 60000L) % 60;
                long remainingRestSeconds = (int) (remaining / 1000L) % 60;
                long elapsedSeconds = 86400L - (TimeUnit.HOURS.toSeconds(remainingHours)
                        + TimeUnit.MINUTES.toSeconds(remainingMinutes) + remainingRestSeconds);
                long length = end.getTime() - start.getTime();
                int lengthHours = (int) (length / 3600000L);
                int lengthMinutes = (int) (length / 60000L) % 60;
                long lengthRestSeconds = (int) (length / 1000L) % 60;
                long lengthMs = (86400L - (TimeUnit.HOURS.toSeconds(lengthHours)
                        + TimeUnit.MINUTES.toSeconds(lengthMinutes) + lengthRestSeconds)) * 1000L;
                percent = ProgressCalculator.percent(elapsedSeconds * 1000L, lengthMs);
            }
            if (percent > 100) {
                channel2.progress = 100;
                return;
            }
            channel2.progress = percent;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the stream URL for stream id str from AppConfig.serverUrl and the streamUser and
     * streamPassword copied in onCreate. With isM3uLiveStrategy the path is
     * serverUrl/live/user/pass/str followed by a suffix chosen by isM3u8Format. Otherwise it is
     * serverUrl/user/pass/str; for example, user u, password p and id 42 give serverUrl +
     * "/u/p/42".
     */
    public static String buildStreamUrl(XExoPlayerM3UActivity activity, String str) {
        return activity.isM3uLiveStrategy ? AppConfig.serverUrl + "/live/" + activity.streamUser + "/" + activity.streamPassword + "/" + str + (activity.isM3u8Format ? "" : "") : AppConfig.serverUrl + "/" + activity.streamUser + "/" + activity.streamPassword + "/" + str;
    }

    /**
     * Rebuilds activity.categoryNames, the order in which categories are listed, and saves that
     * order per playlist in categoryOrderStore (CategoryStore mode 2). categoryTableStore (mode 1)
     * supplies "catptable" entries written as playlist name plus category name. A saved custom
     * order is used only when the "Rearrange_F2_Pref" flag for this playlist's live list is on and
     * the saved list is non-empty. Otherwise the default order applies. If setup fails, the method
     * returns before changing any list, though AppData.categories has already been cleared.
     */
    public static void loadCategories(XExoPlayerM3UActivity activity) {
        Vector categoryNames;
        Vector catIdsFromCategoryTable;
        boolean tvAppSortEnabled;
        try {
            AppData.categories.clear();
            activity.categoryTableStore = new CategoryStore(activity, 1);
            activity.categoryOrderStore = new CategoryStore(activity, 2);
            categoryNames = activity.categoryOrderStore.getCategories(AppConfig.activePlaylistName);
            catIdsFromCategoryTable = activity.categoryTableStore.getCategoryIds("catptable");
            tvAppSortEnabled = false;
            try {
                // A missing or unreadable preference leaves tvAppSortEnabled false, which selects
                // the default order.
                tvAppSortEnabled = activity.getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE).getBoolean(AppConfig.activePlaylistName + "m3u_live", false);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (!categoryNames.isEmpty() && tvAppSortEnabled) {
            Vector adultChannel = activity.adultChannels;
            try {
                adultChannel.clear();
                activity.categoryNames.clear();
                // Drops saved names that are gone from AppData, unless the catptable store lists
                // them or the name is My Collection.
                for (String name : (Vector<String>) categoryNames) {
                    if (!AppData.getCategoryNames().contains(name) && !catIdsFromCategoryTable.contains(AppConfig.activePlaylistName + name) && !name.equals(activity.getResources().getString(R.string.my_collection))) {
                        activity.categoryOrderStore.removeCategory(name, AppConfig.activePlaylistName);
                    }
                }
                // The saved order is read again and then wiped from the store, so it can be
                // written back whole with new categories merged in.
                categoryNames.clear();
                categoryNames.addAll(activity.categoryOrderStore.getCategories(AppConfig.activePlaylistName));
                activity.categoryOrderStore.clearCategories(AppConfig.activePlaylistName);
                // Each category missing from the saved order is inserted at its AppData index, or
                // appended when that index is past the end and Vector.add throws. New adult
                // categories are collected separately and saved after all the others. For example,
                // saved [A, C] with AppData [A, B, C] gives [A, B, C], and a new "Adult X" lands
                // after them.
                for (int i = 0; i < AppData.getCategoryNames().size(); i++) {
                    String catname = (String) AppData.getCategoryNames().get(i);
                    if (!categoryNames.contains(catname)) {
                        if (activity.isAdultCategory(catname)) {
                            adultChannel.add(catname);
                        } else {
                            try {
                                categoryNames.add(i, catname);
                            } catch (Exception e3) {
                                categoryNames.add(catname);
                            }
                        }
                    }
                }
                activity.categoryOrderStore.addCategories(categoryNames, AppConfig.activePlaylistName);
                activity.categoryOrderStore.addCategories(adultChannel, AppConfig.activePlaylistName);
                activity.categoryNames.addAll(activity.categoryOrderStore.getCategories(AppConfig.activePlaylistName));
                // Categories that have a catptable entry for this playlist are removed from the
                // displayed list but stay in the saved order.
                try {
                    for (String categoryId : (Vector<String>) catIdsFromCategoryTable) {
                        if (categoryId.startsWith(AppConfig.activePlaylistName)) {
                            activity.categoryNames.remove(categoryId.substring(AppConfig.activePlaylistName.length()));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        } else {
            // Default order: My Collection first, then AppData's category names, with the same
            // order written to the store.
            try {
                activity.categoryNames.clear();
                activity.categoryOrderStore.clearCategories(AppConfig.activePlaylistName);
                activity.categoryOrderStore.addCategory(activity.getResources().getString(R.string.my_collection), AppConfig.activePlaylistName);
                activity.categoryOrderStore.addCategories(AppData.getCategoryNames(), AppConfig.activePlaylistName);
                activity.categoryNames.addAll(AppData.getCategoryNames());
                activity.categoryNames.add(0, activity.getResources().getString(R.string.my_collection));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Same queueing as requestChannelList, except that the listener and error callback run in mode
     * 0. Only lastRequestToken, lastRequestTag and lastFilter are reset beforehand; the favourite,
     * pending-URL, server-key, playlist and stream-URL fields are left as they were.
     */
    public static void requestStreamInfo(XExoPlayerM3UActivity activity, String str, Channel2 channel2) {
        synchronized (activity) {
            try {
                if (activity.requestQueue == null) {
                    activity.requestQueue = Volley.newRequestQueue(activity);
                }
                activity.lastRequestToken = null;
                activity.lastRequestTag = null;
                activity.lastFilter = "";
                ApiRequest request = new ApiRequest(0, str, new ChannelResponseListener(activity, channel2, 0), new ActivityCallback(activity, 0));
                request.y = new cd(4000, 0);
                request.w = false;
                activity.requestQueue.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches the list to My Collection (category id "0") and selects the favourite channel named
     * str2, with str as the category name to highlight in categoryList. The channel list is
     * rebuilt from favouritesStore entries that carry the current playlist prefix and still
     * resolve in Channel2.byName. When the store is missing, no favourite resolves or str2 is not
     * among them, it falls back to loadFreshChannels.
     */
    public static void restoreFavouritesList(XExoPlayerM3UActivity activity, String str, String str2) {
        activity.isFavouritesMode = true;
        Vector channelsInCategory = activity.channelsInCategory;
        try {
            channelsInCategory.clear();
            AppData.favouriteNames.clear();
            activity.currentCategoryId = "0";
            activity.currentCategoryName = activity.getResources()
                    .getString(R.string.my_collection);
            activity.channelsCategoryView.setText(activity.getResources()
                    .getString(R.string.my_collection));
            activity.channelsFullCategoryView.setText(activity.getResources()
                    .getString(R.string.my_collection));
            activity.liveVodGenre.setText(activity.getResources()
                    .getString(R.string.my_collection));
            MainController store = activity.favouritesStore;
            if (store == null) {
                Log.d("XExoPlayerM3UActivity", "Fav Fresh Load: 5");
                activity.loadFreshChannels();
                return;
            }
            for (String favourite : (Vector<String>) store.getFavourites()) {
                try {
                    if (favourite.startsWith(AppConfig.activePlaylistName)) {
                        HashMap byName = Channel2.byName;
                        if (byName.get(favourite.substring(AppConfig.activePlaylistName.length())) != null) {
                            channelsInCategory.add((Channel2) byName.get(favourite.substring(AppConfig.activePlaylistName.length())));
                            AppData.favouriteNames.add(((Channel2) byName.get(favourite.substring(AppConfig.activePlaylistName.length()))).name);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (!channelsInCategory.isEmpty()) {
                if (AppConfig.isTv) {
                    activity.channelAdapter = new ChannelListAdapter2(activity, R.layout.text_item_pro_tv, channelsInCategory, activity.isLiveLogoEnabled, 0);
                } else {
                    activity.channelAdapter = new ChannelListAdapter2(activity, R.layout.text_item_pro, channelsInCategory, activity.isLiveLogoEnabled, 0);
                }
                activity.channelAdapter.notifyDataSetChanged();
                activity.channelList.setAdapter(activity.channelAdapter);
                int indexPosition = -1;
                // Linear search by channel name; when names repeat, the first match wins.
                for (int i = 0; i < channelsInCategory.size(); i++) {
                    if (((Channel2) channelsInCategory.get(i)).name.equals(str2)) {
                        indexPosition = i;
                        break;
                    }
                }
                if (indexPosition != -1) {
                    activity.selectedChannelIndex = indexPosition;
                    try {
                        int position = activity.categoryNames.indexOf(str);
                        if (position != -1) {
                            Log.d("XExoPlayerM3UActivity", "onCreate: " + position);
                            activity.categoryList.setSelection(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Channel2 channel12 = (Channel2) channelsInCategory.get(indexPosition);
                    if (channel12 != null) {
                        // Cleared so that the first LEFT press in onKeyDown does not move the
                        // category selection to row 1.
                        activity.isChannelSelectionPending = false;
                        activity.channelList.setSelection(indexPosition);
                        // The "fromhome" extra decides the outcome: "yes" goes full screen and
                        // plays the channel, while any other value or missing extras only schedule
                        // its EPG load. A null intent does neither.
                        if (activity.getIntent() != null) {
                            if (activity.getIntent()
                                    .getExtras() != null) {
                                String str3 = activity.getIntent()
                                        .getExtras()
                                        .getString("fromhome", "");
                                Log.d("XExoPlayerM3UActivity", "onCreate: isFromHome" + str3);
                                if (str3.equals("yes")) {
                                    activity.showPlayerFullscreen();
                                    activity.playChannel(channel12);
                                } else {
                                    activity.scheduleEpgLoad(channel12);
                                }
                            } else {
                                activity.scheduleEpgLoad(channel12);
                            }
                        }
                        try {
                            // The counter is 1-based; for example, index 2 in a list of 5 shows
                            // "(3 / 5)".
                            activity.currentChannelIndex = indexPosition + 1;
                            activity.channelCount = channelsInCategory.size();
                            TextView textView = activity.channelsCountView;
                            if (textView != null) {
                                textView.setText("(" + activity.currentChannelIndex + " / " + activity.channelCount + ")");
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        return;
                    }
                    Log.d("XExoPlayerM3UActivity", "Fav Fresh Load: 1");
                    activity.loadFreshChannels();
                    return;
                }
            }
            Log.d("XExoPlayerM3UActivity", "Fav Fresh Load: 2");
            activity.loadFreshChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every player overlay and leaves controls marked as requested with auto-hide off, the
     * same state BACK sets in full screen while an overlay is showing. Exceptions are dropped
     * without a trace.
     */
    public static void resetOverlay(XExoPlayerM3UActivity activity) {
        try {
            activity.hidePlayerOverlays();
            activity.isControlsAutoHide = false;
            activity.isControlsRequested = true;
        } catch (Exception e) {
        }
    }

    /**
     * Opens a dialog that fills the display and lists recently watched channels from
     * channelDataSource in a HorizontalGridView, bound through ItemListState with this activity as
     * its host and holders. If the dialog or grid cannot be built, it returns before loading any
     * data. Every recall position is queued in recallEpgQueue, but only the head is fetched here,
     * by EpgFetcher in mode 1 on a new thread. For example, three recent channels queue [0, 1, 2],
     * fetch 0 and leave [1, 2].
     */
    public static void showRecallDialog(XExoPlayerM3UActivity activity) {
        HorizontalGridView gridView;
        try {
            activity.hidePlayerOverlays();
            activity.recallDialog = new Dialog(activity);
            View view;
            if (AppConfig.isTv) {
                view = activity.getLayoutInflater().inflate(R.layout.f2_recall_dialog_tv, null);
            } else {
                view = activity.getLayoutInflater().inflate(R.layout.f2_recall_dialog, null);
            }
            activity.recallDialog.requestWindowFeature(1);
            activity.recallDialog.setContentView(view);
            try {
                activity.recallDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            gridView = (HorizontalGridView) view.findViewById(R.id.recall_hor_grid_view);
            gridView.setWindowAlignment(3);
            gridView.setWindowAlignmentOffsetPercent(35.0F);
            gridView.setOnChildSelectedListener(new ActivityCallback(activity, 2));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LinkedList queue = activity.recallEpgQueue;
        try {
            queue.clear();
            FavoriteStore dataSource = activity.channelDataSource;
            String appKey = AppConfig.appKey;
            activity.recallChannels = dataSource.getRecentChannels();
            if (activity.recallChannels.size() > 0) {
                activity.channelCardAdapter = new ItemListState(activity, activity.recallChannels, activity, activity, activity, activity.isLiveLogoEnabled,
                        new ResponseHandler3(activity, gridView, 28), 0);
                gridView.setAdapter(activity.channelCardAdapter);
                gridView.setOnScrollListener(activity.scrollListener);
                for (int i = 0; i < activity.recallChannels.size(); i++) {
                    queue.add(Integer.valueOf(i));
                }
                // Nothing is fetched while EPG is switched off. The URL carries the account
                // credentials and stream id as query parameters and asks for at most 50 entries.
                if (activity.isEpgEnabled && !queue.isEmpty()) {
                    int position = (Integer) queue.poll();
                    if (position >= 0) {
                        new Thread(new EpgFetcher(activity,
                                AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username + "&password=" + AppConfig.password
                                        + "&action=get_short_epg&stream_id=" + ((Channel2) activity.recallChannels.get(position)).streamId + "&limit=50",
                                (Channel2) activity.recallChannels.get(position), 1)).start();
                    }
                }
            }
            try {
                int width = activity.getResources().getDisplayMetrics().widthPixels * 1;
                int height = activity.getResources().getDisplayMetrics().heightPixels * 1;
                activity.recallDialog.getWindow().setLayout(width, height);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            activity.recallDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens EpgListingsActivity for the playing channel with request code 12219, which
     * onActivityResult matches to clear isReturningFromEpg and play currentChannel again. The
     * channel number passed on is selectedChannelIndex + 1. Nothing happens if no channel has been
     * played yet.
     */
    public static void openEpgListings(XExoPlayerM3UActivity activity) {
        try {
            if (activity.currentChannel != null) {
                activity.isReturningFromEpg = true;
                Intent intent = new Intent(activity, EpgListingsActivity.class);
                intent.putExtra("chid", activity.currentChannel.streamId);
                intent.putExtra("logo", activity.currentChannel.logo);
                intent.putExtra("", activity.currentChannel.name);
                intent.putExtra("chCategory", activity.currentCategoryName);
                intent.putExtra("chNumberIs", activity.selectedChannelIndex + 1);
                activity.startActivityForResult(intent, 12219);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refuses with a toast while loadingGifImage is visible. Otherwise it starts m3u_multiscreen
     * and finishes this activity with no transition animation, so Back from there does not return
     * here.
     */
    public static void openMultiScreen(XExoPlayerM3UActivity activity) {
        try {
            if (activity.loadingGifImage.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.wait_app_is_loading_data), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(activity, m3u_multiscreen.class);
                intent.putExtra("lastPlay", "");
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Leaves full screen and gives focus to the channel list. */
    public static void showChannelList(XExoPlayerM3UActivity activity) {
        activity.exitFullscreen();
    }

    /** Leaves full screen and opens the category list beside the channel list. */
    public static void showCategoryList(XExoPlayerM3UActivity activity) {
        try {
            activity.exitFullscreen();
            activity.catListLayout.setVisibility(View.VISIBLE);
            activity.leftRightArrow.setBackgroundResource(R.drawable.c_modern_right_arrow);
            activity.categoryList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Plays the current channel again. */
    public final void reloadChannel() {
        playChannel(currentChannel);
    }

    /**
     * Sets the info backdrop to its collapsed height: 113 dp on TV, 150 dp elsewhere, scaled by
     * displayMetrics.density (for example, 113 × 2.0 = 226 px). expandChannelInfoLayout sets the
     * tall heights, and hideEpgInfo calls back here. displayMetrics must already be filled, which
     * onCreate does before its first call.
     */
    public final void updatePlayerLayoutHeight() {
        try {
            if (channelInfoBackImage != null) {
                RelativeLayout.LayoutParams chaInfoLayOutParams = (RelativeLayout.LayoutParams) channelInfoBackImage.getLayoutParams();
                if (AppConfig.isTv) {
                    chaInfoLayOutParams.height = (int) (displayMetrics.density * 113.0F);
                } else {
                    chaInfoLayOutParams.height = (int) (displayMetrics.density * 150.0F);
                }
                channelInfoBackImage.setLayoutParams(chaInfoLayOutParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies a list theme. "classic0" through "classic9" select drawables named "normal0" through
     * "normal9" plus a suffix, and any other name uses "normal10"; for example, "classic3" picks
     * "normal3_list_selector". The drawables are looked up by name with getIdentifier, which
     * returns 0 for a name that does not exist, and the background uses selectedTheme plus
     * "_background". onCreate passes the saved "selected_theme", "classic2" by default, after
     * categoryList and channelList are bound, which the selector calls need.
     */
    public final void applyThemeBackground(String selectedTheme) {
        try {
            RelativeLayout catChaLay = findViewById(R.id.category_bar);
            RelativeLayout epgChaLay = findViewById(R.id.epg_info_layout);
            String channelsFullActTheme;
            if (selectedTheme.equals("classic0")) {
                channelsFullActTheme = "normal0";
            } else if (selectedTheme.equals("classic1")) {
                channelsFullActTheme = "normal1";
            } else if (selectedTheme.equals("classic2")) {
                channelsFullActTheme = "normal2";
            } else if (selectedTheme.equals("classic3")) {
                channelsFullActTheme = "normal3";
            } else if (selectedTheme.equals("classic4")) {
                channelsFullActTheme = "normal4";
            } else if (selectedTheme.equals("classic5")) {
                channelsFullActTheme = "normal5";
            } else if (selectedTheme.equals("classic6")) {
                channelsFullActTheme = "normal6";
            } else if (selectedTheme.equals("classic7")) {
                channelsFullActTheme = "normal7";
            } else if (selectedTheme.equals("classic8")) {
                channelsFullActTheme = "normal8";
            } else if (selectedTheme.equals("classic9")) {
                channelsFullActTheme = "normal9";
            } else {
                channelsFullActTheme = "normal10";
            }
            int topStrip = getResources().getIdentifier(channelsFullActTheme.concat("_chanlist_top_strip"), "drawable", getPackageName());
            int catImage = getResources().getIdentifier(channelsFullActTheme.concat("_cat_list_selector"), "drawable", getPackageName());
            int listImage = getResources().getIdentifier(channelsFullActTheme.concat("_list_selector"), "drawable", getPackageName());
            int epgLeftRight = getResources().getIdentifier(channelsFullActTheme.concat("_catchup_bg"), "drawable", getPackageName());
            int backgroundImage = getResources().getIdentifier(selectedTheme.concat("_background"), "drawable", getPackageName());
            try {
                // If the chain started from a.c(this) throws, the top layout falls back to plain
                // black, and the selectors and strips below are still applied.
                a.c(this).d(this).n(backgroundImage).r().e(CachePolicy.DEFAULT).A(new BackgroundTarget(22, this));
            } catch (Exception e) {
                View background = topRelativeLayout;
                Object lock = PermissionUtils.sharedLock;
                background.setBackgroundColor(ContextColors.getColor(this, R.color.colorBlack));
                e.printStackTrace();
            }
            categoryList.setSelector(catImage);
            channelList.setSelector(listImage);
            catChaLay.setBackgroundResource(topStrip);
            epgChaLay.setBackgroundResource(epgLeftRight);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the full EPG block and grows the info backdrop to 240 dp on TV or 320 dp elsewhere.
     * toggleControls uses this as the second step of its cycle, and hideEpgInfo undoes it.
     */
    public final void expandChannelInfoLayout() {
        if (channelFullEpgLayout != null) {
            channelFullEpgLayout.setVisibility(View.VISIBLE);
        }
        try {
            if (channelInfoBackImage != null) {
                RelativeLayout.LayoutParams chaInfoLayOutParams = (RelativeLayout.LayoutParams) channelInfoBackImage.getLayoutParams();
                if (AppConfig.isTv) {
                    chaInfoLayOutParams.height = (int) (displayMetrics.density * 240.0F);
                } else {
                    chaInfoLayOutParams.height = (int) (displayMetrics.density * 320.0F);
                }
                channelInfoBackImage.setLayoutParams(chaInfoLayOutParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for a PIN before opening categoryTempDM. The system keyboard is suppressed on the
     * SquarePinField, and PinKeyboardHelper types into it through an InputConnection taken from
     * the field. The finished PIN is handled by a MainController in mode 24, which also receives
     * the group and the dialog. The dialog fills the whole display.
     */
    public final void showPinDialog(ChannelGroup categoryTempDM) {
        try {
            Dialog dialog = new Dialog(this);
            View view;
            if (AppConfig.isTv) {
                view = getLayoutInflater().inflate(R.layout.pass_lock_dialog_tv_1, null);
            } else {
                view = getLayoutInflater().inflate(R.layout.pass_lock_dialog_1, null);
            }
            final SquarePinField pinField = view.findViewById(R.id.f2_squareField);
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            dialog.getWindow().setSoftInputMode(3);
            pinField.setShowSoftInputOnFocus(false);

            try {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The helper built below receives this connection, so it has to be created first.
            InputConnection inputConnection = pinField.onCreateInputConnection(new EditorInfo());

            pinField.setOnTextCompleteListener(new MainController(24, pinField, this, categoryTempDM, dialog));
            new PinKeyboardHelper(this, true, false, inputConnection, null, view, pinField, null).show();

            try {
                int width = getResources().getDisplayMetrics().widthPixels * 1;
                int height = getResources().getDisplayMetrics().heightPixels * 1;
                dialog.getWindow().setLayout(width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the search keyboard dialog at the bottom of the screen, sized to 98 % of the display
     * width and 41 % of its height; for example, 1920 × 1080 gives 1881 × 442 px. BackPressHandler
     * wires the keys to searchEdit. The accept area is handled by ViewClickListener mode 0 and
     * dismissal by DismissListener mode 13. registerPusherChannel is called every time, but it
     * returns at once once pusherClient exists.
     */
    public final void showSearchKeyboard() {
        try {
            this.isSearchDialogOpen = true;
            this.searchDialog = new Dialog(this, R.style.MenuDialog);
            View keyboard;
            if (AppConfig.isTv) {
                keyboard = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
            } else {
                keyboard = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
            }
            this.searchDialog.requestWindowFeature(1);
            this.searchDialog.setContentView(keyboard);
            this.searchEdit.onCreateInputConnection(new EditorInfo());
            BackPressHandler keyboardHelper = new BackPressHandler(this, keyboard, this.searchEdit, this.searchDialog, "XExoPlayerM3UActivity");
            keyboardHelper.setup();
            try {
                this.searchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.41);
                this.searchDialog.getWindow().setLayout(width, height);
                this.searchDialog.getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            ((RelativeLayout) keyboard.findViewById(R.id.accept_layout)).setOnClickListener(new ViewClickListener(this, 0));
            this.searchDialog.setOnDismissListener(new DismissListener(13, this));
            this.searchDialog.show();
            registerPusherChannel();
            searchEdit.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the playback controls. If they are already visible with auto-hide armed, only
     * lastControlsShowTime is restamped. Otherwise auto-hide is armed, hideControlsRunnable is
     * posted for 200 ms later and the controls are shown.
     */
    public final void showPlayerControls() {
        if (playerControlsLayout.getVisibility() == View.VISIBLE && isControlsAutoHide) {
            lastControlsShowTime = SystemClock.uptimeMillis();
        } else {
            isControlsRequested = false;
            isControlsAutoHide = true;
            new Handler().postDelayed(hideControlsRunnable, 200L);
            lastControlsShowTime = SystemClock.uptimeMillis();
            playerControlsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes the track used by renderer rendererIndex. A groupIndex of −1 clears that renderer's
     * overrides and leaves the choice to the track selector. Any other value forces track 0 of
     * group groupIndex in trackGroups. trackSelectorHelper is set in initPlayer, so a player must
     * have been built first.
     */
    public final void selectTrack(int groupIndex, nl2 trackGroups, int rendererIndex) {
        if (groupIndex == -1) {
            ItemHost trackSelector = trackSelectorHelper;
            TrackParametersBuilder trackParametersBuilder = trackSelector.buildUponParameters();
            trackParametersBuilder.clearOverrides(rendererIndex);
            trackSelector.setParameters(trackParametersBuilder);
        } else {
            TrackOverride trackOverride = new TrackOverride(groupIndex, 0, new int[]{0});
            ItemHost trackSelector = trackSelectorHelper;
            TrackParametersBuilder trackParametersBuilder = trackSelector.buildUponParameters();
            trackParametersBuilder.setOverride(rendererIndex, trackGroups, trackOverride);
            trackSelector.setParameters(trackParametersBuilder);
        }
    }

    /**
     * Installs a TLS context built from trustManagers, the platform default managers from
     * defaultTrustManagers, as HttpsURLConnection's default socket factory. That affects every
     * HttpsURLConnection opened afterwards in the process. A failure is printed and the previous
     * default stays in place.
     */
    public final void installTrustAllSsl() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void installCustomSsl(HttpClientBuilder client) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            client.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store. Any failure returns an empty array.
     */
    private static TrustManager[] defaultTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return new TrustManager[0];
        }
    }

    /**
     * Rebuilds AppData.favouriteNames from favouritesStore, keeping the names of entries with the
     * current playlist prefix that still resolve in Channel2.byName. A null store leaves the names
     * untouched. The list is redrawn only when fromWhichMethod is "yes" in any letter case;
     * onCreate passes "" because no channel adapter exists yet.
     */
    public final void loadFavourites(String fromWhichMethod) {
        try {
            if (favouritesStore != null) {
                AppData.favouriteNames.clear();
                for (String str : (Vector<String>) favouritesStore.getFavourites()) {
                    try {
                        if (str.startsWith(AppConfig.activePlaylistName)) {
                            HashMap byName = Channel2.byName;
                            if (byName.get(str.substring(AppConfig.activePlaylistName.length())) != null) {
                                AppData.favouriteNames.add(((Channel2) byName.get(str.substring(AppConfig.activePlaylistName.length()))).name);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            if (fromWhichMethod.equalsIgnoreCase("yes")) {
                Log.d("XExoPlayerM3UActivity", "updateFavouriteChIdsList: called... " + AppData.favouriteNames.size());
                channelAdapter.notifyDataSetChanged();
                channelList.invalidate();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Moves the seek preview backwards without seeking the player itself. It updates the time
     * text, progress bar and duration labels, and records the target in lastSeekTargetTime. The
     * target is rewindBasePosition + seekPositionSeconds × 1000, where seekPositionSeconds sums
     * the negative steps since the last forward press. For example, base 600,000 ms and three 10 s
     * steps give 570,000 ms.
     */
    public final void rewindPlayback() {
        try {
            channelInfoLayout.setVisibility(View.GONE);
            backwardIcon.setBackgroundResource(R.drawable.backward_color2);
            forwardIcon.setBackgroundResource(R.drawable.forward1);
            isRewindStarted = true;
            seekOffsetSeconds = 0;
            // Coming from forward, the rewind continues from forwardTargetPosition if a forward
            // preview was running, and otherwise from the player's current position.
            if (isFastForwardActive) {
                if (isSeekingForward) {
                    rewindBasePosition = forwardTargetPosition;
                    Log.d("XExoPlayerM3UActivity", "backwardThePlaybackSpeedPlease: in if "
                            + ProgressCalculator.formatTime(rewindBasePosition));
                } else {
                    Log.d("XExoPlayerM3UActivity", "backwardThePlaybackSpeedPlease: in else");
                    rewindBasePosition = exoPlayer.getCurrentPosition();
                }
                isFastForwardActive = false;
            }
            // isSeekUsingLastPos tells the next forward press to start from lastSeekTargetTime.
            isSeekingForward = false;
            isSeekUsingLastPos = true;
            showPlayerControls();

            // repeated presses within the cooldown seek in bigger steps
            if (SystemClock.elapsedRealtime() - lastRewindTime < seekCooldownMs) {
                // Step sizes by seekPressCount: 0–5 give 10 s, 6–10 give 30 s, 15–20 give 60 s and
                // any other count 120 s. A pause of seekCooldownMs (500 ms) or longer resets the
                // count and the step to 10 s. The count and lastRewindTime are shared with forward
                // presses in onKeyDown.
                if (seekPressCount >= 0 && seekPressCount <= 5) {
                    rewindStepSeconds = 10;
                } else if (seekPressCount >= 5 && seekPressCount <= 10) {
                    rewindStepSeconds = 30;
                } else if (seekPressCount >= 15 && seekPressCount <= 20) {
                    rewindStepSeconds = 60;
                } else {
                    rewindStepSeconds = 120;
                }
            } else {
                rewindStepSeconds = 10;
                seekPressCount = 0;
            }
            seekPressCount++;
            lastRewindTime = SystemClock.elapsedRealtime();

            // The preview layout is shown once, with fadeInRunnable posted 100 ms later; while it
            // stays visible, each press only restamps lastSeekUiTime.
            if (forwardBackwardLayout.getVisibility() == View.VISIBLE) {
                lastSeekUiTime = SystemClock.uptimeMillis();
            } else {
                isSeekUiRequested = false;
                new Handler().postDelayed(fadeInRunnable, 100L);
                lastSeekUiTime = SystemClock.uptimeMillis();
                forwardBackwardLayout.setVisibility(View.VISIBLE);
            }
            seekPositionSeconds -= rewindStepSeconds;
            long rewindTarget = rewindBasePosition + seekPositionSeconds * 1000;
            lastSeekTargetTime = rewindTarget;
            // A target at or before 0 shows "0:00" and empties the start and end labels. Otherwise
            // the end label shows the time left, duration − target.
            if (rewindTarget > 0L) {
                secForwardText.setText(ProgressCalculator.formatTime(rewindTarget)
                        + " / " + ProgressCalculator.formatTime(exoPlayer.getDuration()));
                liveVodProgressBar.setPosition(rewindTarget);
                startDuration.setText(ProgressCalculator.formatTime(rewindTarget));
                endDuration.setText(ProgressCalculator.formatTime(exoPlayer.getDuration() - rewindTarget));
                return;
            }
            secForwardText.setText("0:00 / " + ProgressCalculator.formatTime(exoPlayer.getDuration()));
            liveVodProgressBar.setPosition(0L);
            startDuration.setText("");
            endDuration.setText("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only on Thursdays (Calendar.DAY_OF_WEEK equal to Calendar.THURSDAY, 5). It builds a
     * JSON payload with the active MAC from AacConfigParser, a device string, the isNormal flag
     * and three copies of part of the first MAC from AppUtils. The JSON is XOR-encoded by
     * xorEncode, stored in requestParams under "appdata" and sent by sendDeviceReport to a URL put
     * together from hostPrefix, "mediacdn", hostSuffix and an Encoder.decode result. Any failure
     * ends the report with only a printed trace.
     */
    public final void reportDevice(boolean isNormal) {
        try {
            if (Calendar.getInstance().get(7) == 5) {
                String hostPrefix = String.valueOf("".charAt(1))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(16))
                        + String.valueOf("".charAt(6))
                        + String.valueOf("".charAt(0))
                        + String.valueOf("".charAt(18))
                        + String.valueOf("".charAt(22))
                        + String.valueOf("".charAt(22));
                String hostSuffix = String.valueOf("".charAt(21))
                        + String.valueOf("".charAt(23))
                        + String.valueOf("".charAt(24))
                        + String.valueOf("".charAt(25))
                        + String.valueOf("".charAt(26))
                        + String.valueOf("".charAt(27))
                        + String.valueOf("".charAt(28))
                        + String.valueOf("".charAt(29));
                // The device string joins appTag, SDK level, "fclass26", model and signature; for
                // example, "T", 30, "M" and "S" give "T_30_fclass26_M_S".
                StringBuilder builder = new StringBuilder().append(AppConfig.appTag).append("_").append(Build.VERSION.SDK_INT)
                        .append("_fclass26_").append(Build.MODEL).append("_");
                String signature = "";
                try {
                    signature = CategoryRegistry.signature;
                } catch (Exception e) {
                }
                deviceInfo = builder.append(signature).toString();
                try {
                    String[] macs = AacConfigParser.getActiveMacs(this);
                    activeMacId = macs.length > 1 ? macs[0] : macs[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject object = new JSONObject();
                object.put("active_macid", activeMacId);
                object.put("device_info", deviceInfo);
                object.put("isNormal", isNormal);
                try {
                    String[] macs = AppUtils.getMacAddresses(this);
                    // Each macid value keeps the characters from index 8 onward, upper-cased; for
                    // a 17-character colon-separated MAC that is the last three octets. A string
                    // shorter than 8 characters throws, and the three keys are left out.
                    object.put("macid", "" + macs[0].toString().substring(8).toUpperCase());
                    object.put("macid2", "" + macs[0].toString().substring(8).toUpperCase());
                    object.put("macid3", "" + macs[0].toString().substring(8).toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // xorEncode returns null when encryptionKey is null, and that null is what gets
                // stored under "appdata".
                String appData = xorEncode(object.toString());
                requestParams = new HashMap<>();
                requestParams.clear();
                requestParams.put("appdata", appData);
                sendDeviceReport(hostPrefix + "mediacdn" + hostSuffix
                        + Encoder.decode("",
                        "".getBytes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the device report to url, using a fresh RequestQueue on each call. The token is the
     * CipherUtils encryption of encryptionKey, the current time in ms and serialNumber joined
     * together, then Base64-encoded with flags 10 (URL_SAFE | NO_WRAP). If encryption fails, the
     * token is empty and the request still goes out. ConfigRequest gets the same time and token,
     * success and error go to ActivityCallback modes 3 and 4, and the request gets a cd of (10000,
     * 1) with w turned off.
     */
    public final void sendDeviceReport(String url) {
        try {
            long timeInMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String token;
            try {
                token = Base64.encodeToString(CipherUtils.encrypt(encryptionKey + timeInMillis + serialNumber, CipherUtils.getKey()).getBytes(), 10);
            } catch (Exception e) {
                e.printStackTrace();
                token = "";
            }
            RequestQueue queue = Volley.newRequestQueue(this);
            ApiRequest request = new ConfigRequest(this, 1, url, new ActivityCallback(this, 3), new ActivityCallback(this, 4), timeInMillis, token, 18);
            request.y = new cd(10000, 1);
            request.w = false;
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring test against "adult" (which also covers "adults"), "xxx", "18+"
     * and "porn". For example, "XXX Movies" and "Adult Zone" match and "Kids" does not. A null
     * name throws inside the try and yields false.
     */
    public final boolean isAdultCategory(String name) {
        try {
            return name.toLowerCase().contains("adults") || name.toLowerCase().contains("adult")
                    || name.toLowerCase().contains("xxx") || name.toLowerCase().contains("18+")
                    || name.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ends numeric channel entry: it hides numberView, empties numberBuffer and clears
     * isProcessingInput, so the next digit in onKeyUp shows the view again and re-posts
     * loadDelayRunnable.
     */
    public final void clearNumberEntry() {
        isProcessingInput = false;
        numberView.setVisibility(View.GONE);
        StringBuffer keyBuffer = numberBuffer;
        if (keyBuffer.length() > 0) {
            keyBuffer.delete(0, keyBuffer.length());
        }
    }

    /**
     * Posts timed jobs on Handlers of the calling thread, which is the UI thread when onCreate
     * calls this. If DateUtils2.checkDevice reports false, a PlayerUpdateTask in mode 13 runs
     * after 480,000 ms (8 min). In every case a DeferredCall carrying that result runs after the
     * same 8 min, and a PlayerUpdateTask in mode 15 after 1,800,000 ms (30 min).
     */
    public final void scheduleAutoRefresh() {
        try {
            boolean isDeviceChecked = DateUtils2.checkDevice(this);
            if (!isDeviceChecked) {
                Handler handler = new Handler();
                PlayerUpdateTask task = new PlayerUpdateTask(this, 13);
                String appKey = AppConfig.appKey;
                handler.postDelayed(task, 480000);
            }
            Handler handler2 = new Handler();
            DeferredCall task2 = new DeferredCall(this, isDeviceChecked, 2);
            String appKey = AppConfig.appKey;
            handler2.postDelayed(task2, 480000);
            new Handler().postDelayed(new PlayerUpdateTask(this, 15), 1800000);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Posts a PlayerUpdateTask in mode 11 after 5.5 s and a DeferredTask for channel after 6.2 s,
     * so the general task runs about 700 ms before the channel-specific one. restoreFavouritesList
     * and loadFreshChannels call this when a channel should be highlighted but not played.
     */
    public final void scheduleEpgLoad(Channel2 channel) {
        try {
            new Handler().postDelayed(new PlayerUpdateTask(this, 11), 5500L);
            new Handler().postDelayed(new DeferredTask(11, this, channel), 6200L);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Makes the player fill the screen. PlayerView and its container get width and height −1
     * (MATCH_PARENT) with zero margins, the player takes focus, and both lists become unfocusable
     * so remote keys reach the player. The retry spinner grows to 180 dp and its text to 28. For
     * on-demand content (duration above 0 with isLiveVodEnabled) the playback controls are shown.
     * For live streams the channel banner is shown with its 1 s hide task, or only restamped if it
     * is already visible. exitFullscreen reverses these changes.
     */
    public final void showPlayerFullscreen() {
        MediaPlayerWrapper player;
        try {
            progressSeekBar.setVisibility(View.GONE);
            rcuInfoLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            playerParams.width = -1;
            playerParams.height = -1;
            playerParams.alignWithParent = true;
            playerParams.leftMargin = 0;
            playerParams.topMargin = 0;
            playerParams.rightMargin = 0;
            playerView.setLayoutParams(playerParams);
            playerView.setFocusable(true);
            playerView.requestFocus();

            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoViewLayout.getLayoutParams();
            videoParams.width = -1;
            videoParams.height = -1;
            videoParams.alignWithParent = true;
            videoParams.leftMargin = 0;
            videoParams.topMargin = 0;
            videoParams.rightMargin = 0;
            videoViewLayout.setLayoutParams(videoParams);

            categoryList.setFocusable(false);
            channelList.setFocusable(false);

            RelativeLayout.LayoutParams progressBarParams = (RelativeLayout.LayoutParams) maintenanceProgress.getLayoutParams();
            progressBarParams.height = progressBarParams.width = (int) (displayMetrics.density * 180.0F);
            maintenanceProgress.setLayoutParams(progressBarParams);
            retryText.setTextSize(28.0F);
            isFullScreenPlayback = true;
            player = exoPlayer;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            if (player != null && player.getDuration() > 0L && isLiveVodEnabled) {
                channelInfoLayout.setVisibility(View.GONE);
                playerControlsLayout.setVisibility(View.VISIBLE);
                isControlsAutoHide = false;
                showPlayerControls();
            } else if (channelInfoLayout.getVisibility() != View.VISIBLE) {
                isControlsRequested = false;
                new Handler().postDelayed(hideControlsRunnable, 1000L);
                lastControlsShowTime = SystemClock.uptimeMillis();
                channelInfoLayout.setVisibility(View.VISIBLE);
                playerControlsLayout.setVisibility(View.GONE);
            } else {
                lastControlsShowTime = SystemClock.uptimeMillis();
            }
            if (isTablet) {
                HomeActivity.hideSystemUi(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns to the windowed layout. The player and its container shrink to 510 × 287 dp on TV or
     * 680 × 383 dp elsewhere; for example, density 1.5 on TV gives 765 × 430 px. Overlays are
     * hidden, the spinner and retry text go back to their onCreate sizes, and the lists become
     * focusable again, with channelList taking focus. The selected row is restored when
     * selectedChannelIndex is below the list size, and EPG loading for the rows after it starts
     * when EPG is on.
     */
    public final void exitFullscreen() {
        try {
            progressSeekBar.setVisibility(View.VISIBLE);
            rcuInfoLayout.setVisibility(View.VISIBLE);
            try {
                if (selectedChannelIndex < channelsInCategory.size()) {
                    channelList.setSelection(selectedChannelIndex);
                }
                if (isEpgEnabled) {
                    loadNextEpg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            float density = displayMetrics.density;
            if (AppConfig.isTv) {
                playerParams.width = (int) (density * 510.0F);
                playerParams.height = (int) (density * 287.0F);
            } else {
                playerParams.width = (int) (density * 680.0F);
                playerParams.height = (int) (density * 383.0F);
            }
            playerView.setLayoutParams(playerParams);
            playerView.clearFocus();
            playerView.setFocusable(false);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoViewLayout.getLayoutParams();
            if (AppConfig.isTv) {
                videoParams.width = (int) (510.0F * density);
                videoParams.height = (int) (density * 287.0F);
            } else {
                videoParams.width = (int) (680.0F * density);
                videoParams.height = (int) (density * 383.0F);
            }
            videoViewLayout.setLayoutParams(videoParams);
            hidePlayerOverlays();
            RelativeLayout.LayoutParams progressBarParams = (RelativeLayout.LayoutParams) maintenanceProgress.getLayoutParams();
            float size = AppConfig.isTv ? 105.0F : 140.0F;
            progressBarParams.width = (int) (displayMetrics.density * size);
            progressBarParams.height = (int) (displayMetrics.density * size);
            maintenanceProgress.setLayoutParams(progressBarParams);
            if (AppConfig.isTv) {
                retryText.setTextSize(17.0F);
            } else {
                retryText.setTextSize(22.0F);
            }
            categoryList.setFocusable(true);
            channelList.setFocusable(true);
            isFullScreenPlayback = false;
            channelList.requestFocus();
            if (isTablet) {
                HomeActivity.hideSystemUi(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an ActivityTracker for this screen; onCreate calls this only when a network is
     * connected.
     */
    public final void showNotice() {
        try {
            new ActivityTracker(this, "XExoPlayerM3UActivity").start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the EPG block and shrinks the info backdrop back to the height set by
     * updatePlayerLayoutHeight.
     */
    public final void hideEpgInfo() {
        if (channelFullEpgLayout != null) {
            channelFullEpgLayout.setVisibility(View.GONE);
        }
        updatePlayerLayoutHeight();
    }

    /**
     * Hides the settings menu and its logo at once, then posts a PlayerUpdateTask in mode 7 for
     * 100 ms later. Both menu callbacks and onRestart go through here.
     */
    public final void hideMainMenu() {
        try {
            Log.d("XExoPlayerM3UActivity", "hideMainMenuPlease: called...");
            newMainMenu.setVisibility(View.GONE);
            appforceLogo.setVisibility(View.GONE);
            new Handler().postDelayed(new PlayerUpdateTask(this, 7), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the single player. ItemHost becomes the track selector, kept in trackSelectorHelper
     * for selectTrack; BufferControl is the load control; and the renderer config is the
     * passthrough variant when isAudioPassEnabled is set. The builder's checkState calls fail if
     * it is already built, so both suppliers are set before built becomes true. The player is
     * attached to playerView with a resize mode chosen by isAutoSetLiveTv, prepared, and given a
     * PlayerStateHandler in mode 17. startPlayback calls this whenever exoPlayer is null.
     */
    public final void initPlayer() {
        DateUtils2 playlistParser = new DateUtils2();
        trackSelectorHelper = new ItemHost(this, playlistParser);
        BufferControl bufferControl = new BufferControl();
        RenderersConfig renderersConfig;
        if (isAudioPassEnabled) {
            renderersConfig = new PassthroughRenderersConfig(this);
        } else {
            renderersConfig = new RenderersConfig(this);
        }
        renderersConfig.extensionMode = 2;
        PlayerBuilder playerBuilder = new PlayerBuilder(this, renderersConfig);
        ItemHost trackSelector = trackSelectorHelper;
        Checks.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorSupplier = new DispatchHolder(0, trackSelector);
        playerBuilder.loadControlSupplier = TextFormatter.wrap(!playerBuilder.built, 1, bufferControl);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        MediaPlayerWrapper player = exoPlayer = new MediaPlayerWrapper(playerBuilder);
        playerView.setPlayer(player);
        if (isAutoSetLiveTv) {
            playerView.setResizeMode(3);
        } else {
            playerView.setResizeMode(1);
        }
        exoPlayer.prepare();
        exoPlayer.addListener(new PlayerStateHandler(this, 17));
    }

    /**
     * Binds the on-demand control views. This must run after setContentView, as onCreate does, and
     * before playChannel, rewindPlayback or the forward path in onKeyDown use these fields. A
     * failure part-way leaves the later fields null.
     */
    public final void bindPlayerViews() {
        try {
            livePosterBack = findViewById(R.id.live_vod_pause_back);
            livePoster = findViewById(R.id.live_poster);
            channelTvResolution = findViewById(R.id.channel_tv_resolution);
            playerControlsLayout = findViewById(R.id.player_controls_layout);
            liveVodDay = findViewById(R.id.live_vod_day);
            liveVodDate = findViewById(R.id.live_vod_date);
            liveVodTime = findViewById(R.id.live_vod_time);
            liveVodName = findViewById(R.id.live_vod_name);
            liveVodGenre = findViewById(R.id.live_vod_genre);
            startDuration = findViewById(R.id.start_duration);
            endDuration = findViewById(R.id.end_duration);
            liveVodProgressBar = findViewById(R.id.live_vod_progressBar);
            vodQualityFull = findViewById(R.id.vod_quality_full);
            vodQualityHd = findViewById(R.id.vod_quality_hd);
            vodQuality4k = findViewById(R.id.vod_quality_4k);
            playPauseIcon = findViewById(R.id.play_pause_icon);
            forwardIcon = findViewById(R.id.forward_icon);
            backwardIcon = findViewById(R.id.backward_icon);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets requestTimeoutMs to 2000 when CategoryRegistry.signature equals a string built from
     * characters of the string resources plp01 and plp02. Otherwise it sets configText and a
     * timeout of 9000. If building that string throws, the method returns and the constructor's
     * 2000 stays.
     */
    public final void loadTimeoutSettings() {
        String signature = "";
        String expected;
        try {
            String source = getString(R.string.plp01) + getString(R.string.plp02);
            expected = "" + source.charAt(2) + source.charAt(12) + source.charAt(9) + source.charAt(25) + source.charAt(26) + source.charAt(16)
                    + source.charAt(16) + source.charAt(15) + source.charAt(12) + source.charAt(7) + source.charAt(2) + source.charAt(29)
                    + source.charAt(2) + source.charAt(11) + source.charAt(14) + source.charAt(19) + source.charAt(19) + source.charAt(5)
                    + source.charAt(2) + source.charAt(25) + source.charAt(0) + source.charAt(3) + source.charAt(2) + source.charAt(11)
                    + source.charAt(14) + source.charAt(19) + source.charAt(19) + source.charAt(5) + source.charAt(2);
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        try {
            signature = CategoryRegistry.signature;
        } catch (Exception exception) {
        }
        try {
            int timeout;
            if (expected.equals(signature)) {
                timeout = 2000;
            } else {
                byte[] bytes = {};
                configText = new String(bytes, "UTF-8");
                timeout = 9000;
            }
            requestTimeoutMs = timeout;
        } catch (Exception exception) {
        }
    }

    /**
     * True when any network reported by ConnectivityManager is in the CONNECTED state. False when
     * there is no manager, no network list, or nothing connected.
     */
    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Queues the channel indexes after the selected row for short-EPG loading and fetches the
     * first one at once, with EpgFetcher in mode 0 on a new thread. Up to 12 indexes are queued
     * because the loop runs while index ≤ countEpg (11), and fewer near the end of the list. For
     * example, selection 3 of 20 queues 4–15, and selection 17 queues 18 and 19. With no selection
     * (−1) it starts at row 0; an empty list does nothing.
     */
    public final void loadNextEpg() {
        try {
            if (channelList != null) {
                if (channelsInCategory != null) {
                    if (channelsInCategory.isEmpty()) {
                        return;
                    }
                    int start = channelList.getSelectedItemPosition() + 1;
                    int countEpg = 11;
                    int size = channelsInCategory.size() - start;
                    if (size < countEpg) {
                        countEpg = size;
                    }
                    epgQueue.clear();
                    int index = 0;
                    while (start < channelsInCategory.size() && index <= countEpg) {
                        this.epgQueue.add(start);
                        start++;
                        index++;
                    }
                    if (!epgQueue.isEmpty()) {
                        int position = (int) epgQueue.poll();
                        if (position >= 0) {
                            new Thread(new EpgFetcher(this, AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username + "&password=" + AppConfig.password + "&action=get_short_epg&stream_id=" + ((Channel2) channelsInCategory.get(position)).streamId + "&limit=50", (Channel2) channelsInCategory.get(position), 0)).start();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onMainMenuDismissed() {
        hideMainMenu();
    }

    /**
     * Shows the list hint image only while EPG is on. If the image is hidden, listSampleRunnable
     * is posted 200 ms later and the image is shown; while it stays visible, calls only restamp
     * listSampleShownTime. isListSampleActive remains true afterwards.
     */
    public final void showListSample() {
        try {
            if (isEpgEnabled) {
                isListSampleActive = true;
                if (listSampleImage.getVisibility() == View.VISIBLE) {
                    listSampleShownTime = SystemClock.uptimeMillis();
                } else {
                    isListSampleRequested = false;
                    new Handler().postDelayed(listSampleRunnable, 200L);
                    listSampleShownTime = SystemClock.uptimeMillis();
                    listSampleImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the first real category: index 1 when categoryNames starts with My Collection,
     * otherwise 0. It opens the category panel with its animations and scrolls that row 96 dp
     * below the top, rounded (density 2.0 gives 192 px). It then fills channelsInCategory and a
     * new adapter from the AppData group and resets selectedChannelIndex to 0. "yes",
     * "noitsfreshload" or missing extras play the first channel. "noitsfromsettings" only
     * schedules its EPG, or retries through a PlayerUpdateTask in mode 1 after 2 s when the
     * category is empty. Any other value does nothing more.
     */
    public final void loadFreshChannels() {
        Vector channels = channelsInCategory;
        try {
            channels.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            int categoryIndex;
            if (((String) categoryNames.get(0))
                    .equals(getResources().getString(R.string.my_collection))) {
                categoryIndex = 1;
            } else {
                categoryIndex = 0;
            }
            catListLayout.setVisibility(View.VISIBLE);
            leftRightArrow.setBackgroundResource(R.drawable.c_modern_left_arrow);
            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_in);
            chanListLayout.startAnimation(myAnim);
            Animation myAnimList = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            catListLayout.startAnimation(myAnimList);
            categoryList.requestFocus();
            try {
                int offset = (int) (96 * getResources().getDisplayMetrics().density + 0.5F);
                categoryList.setSelectionFromTop(categoryIndex, offset);
            } catch (Exception e1) {
            }
            ChannelGroup group = AppData.getGroup((String) categoryNames.get(categoryIndex));
            channels.addAll(group.channels);
            channelCount = group.channels.size();
            currentCategoryId = group.id;
            currentCategoryName = group.name;
            channelAdapter = AppConfig.isTv ? new ChannelListAdapter2(this, R.layout.text_item_pro_tv, channels, isLiveLogoEnabled, 0)
                    : new ChannelListAdapter2(this, R.layout.text_item_pro, channels, isLiveLogoEnabled, 0);
            channelAdapter.notifyDataSetChanged();
            channelList.setAdapter(channelAdapter);
            selectedChannelIndex = 0;
            showListSample();
            try {
                Channel2 channel;
                if (getIntent() != null && getIntent().getExtras() != null) {
                    String callFromHome = getIntent().getExtras().getString("fromhome", "");
                    if (!callFromHome.equals("yes") && !callFromHome.equals("noitsfreshload")) {
                        if (callFromHome.equals("noitsfromsettings")) {
                            if (channels != null && !channels.isEmpty()) {
                                scheduleEpgLoad((Channel2) channels.get(0));
                                return;
                            }
                            new Handler().postDelayed(new PlayerUpdateTask(this, 1), 2000L);
                        }
                        return;
                    }
                    if (channels == null || channels.isEmpty()) {
                        return;
                    }
                    channel = (Channel2) channels.get(0);
                } else {
                    Log.d("XExoPlayerM3UActivity", "loadFreshChannelsPlease: in else");
                    if (channels == null || channels.isEmpty()) {
                        return;
                    }
                    channel = (Channel2) channels.get(0);
                }
                playChannel(channel);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles only request code 12219 from openEpgListings. It marks the activity active and plays
     * currentChannel again, because onPause released the player while the listings were in front.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logPair("onActivityResult req=", requestCode, ", res=", resultCode, "XExoPlayerM3UActivity");
        if (requestCode == 12219) {
            isReturningFromEpg = false;
            isActive = true;
            playChannel(currentChannel);
        }
    }

    /**
     * Sets up the screen in a fixed order: layout and logo, preferences, menu, window flags,
     * display metrics, views, player view and subtitles, lists and their listeners, and finally an
     * EpgTask in mode 1. displayMetrics must be filled before updatePlayerLayoutHeight and the
     * size calculations. categoryList and channelList must be bound before applyThemeBackground
     * and the listeners. Many steps sit in their own try blocks, so one failing view does not stop
     * the rest of the setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressCalculator.prepare(this);
        setContentView(AppConfig.isTv ? R.layout.activity_special_x_exo_player_m3_u_tv : R.layout.activity_special_x_exo_player_m3_u);
        try {
            ImageView appLogo = findViewById(R.id.app_logo_tv_iv);
            String logoUrl = AppConfig.logoUrl;
            y12 logoRequest;
            if (logoUrl != null && !logoUrl.isEmpty()) {
                logoRequest = ImageLoader.with(this).loadUrl(AppConfig.logoUrl);
                logoRequest.placeholder(R.drawable.f2_logo_white);
            } else {
                logoRequest = ImageLoader.with(this).loadResource(R.drawable.f2_logo_white);
            }
            logoRequest.into(appLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        appTracksPrefs = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
        bannerPrefs = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        // Stored settings and their defaults: banner 3000 ms, retry 3 s, EPG time 10 and threshold
        // 0. On-demand controls, logos, URL drill, live URL strategy, audio passthrough and auto
        // live-TV sizing are off; EPG, the .m3u8 format and the numeric keypad are on.
        bannerTimeMs = bannerPrefs.getLong("Banner_Time_Pref_IN_MSEC", 3000L);
        retryTimeSeconds = bannerPrefs.getInt("Retry_Time_Pref_IN_SEC", 3);
        epgTimeMs = bannerPrefs.getInt("EPG_Time_Pref_IN_MSEC", 10);
        isLiveVodEnabled = bannerPrefs.getBoolean("LIVE_VOD_PREF", false);
        isLiveLogoEnabled = bannerPrefs.getBoolean("LIVE_LOGO_PREF", false);
        thresholdMs = bannerPrefs.getInt("Threshold_Pref_IN_MSEC", 0);
        isDrillEnabled = bannerPrefs.getBoolean("STREAM_URL_DRILL_PREF", false);
        isEpgEnabled = bannerPrefs.getBoolean("EPG_ON_OFF_PREF", true);
        isM3uLiveStrategy = bannerPrefs.getBoolean("M3U_Live_STRATEGY_PREF", false);
        isM3u8Format = bannerPrefs.getBoolean("M3U8_FORMAT_PREF", true);
        isRemoteNumericEnabled = bannerPrefs.getBoolean("IS_REMOTE_NUMERIC_KEYPAD_ENABLED", true);
        isAudioPassEnabled = bannerPrefs.getBoolean("AUDIO_PASS", false);
        isAutoSetLiveTv = bannerPrefs.getBoolean("AUTO_SET_LIVE_TV", false);
        try {
            newMainMenu = findViewById(R.id.new_main_menu);
            bottomSettingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            newMainMenu.setVisibility(View.GONE);
            mainMenuController = new PlaybackController(this, bottomSettingsGrid, this, this);
            mainMenuController.setup();
            TextView mac = findViewById(R.id.menu_mac_text1);
            TextView sn = findViewById(R.id.menu_sn_text);
            appforceLogo = findViewById(R.id.appforce2_img);
            appforceLogo.setVisibility(View.GONE);
            mainMenuController.bindInfo(mac, sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        topRelativeLayout = findViewById(R.id.top_relative_layout);
        searchEdit = findViewById(R.id.searchedit);
        searchEdit.setVisibility(View.GONE);
        try {
            searchEdit.addTextChangedListener(new SearchTextWatcher(12, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        numberView = findViewById(R.id.number_view);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            // 1024 and 128 are the WindowManager flags FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON.
            // Tablets hide the action bar and system UI instead of keeping the screen on.
            getWindow().addFlags(1024);
            getWindow().getDecorView()
                    .setSystemUiVisibility(8);
            ActionBar actionBar2 = getActionBar();
            if (actionBar2 != null) {
                actionBar2.hide();
            }
            if (isTablet) {
                HomeActivity.hideSystemUi(this);
            }
        } else {
            getWindow().addFlags(1024);
            getWindow().addFlags(128);
        }
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        try {
            serialNumber = AppUtils.getMacAddresses(this)[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encryptionKey = HomeActivity.cipherKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView f2TagLogo = findViewById(R.id.f2_tag_logo);
        f2TagLogo.setVisibility(View.GONE);
        rcuInfoLayout = findViewById(R.id.rcu_info_layout);
        leftRightArrow = findViewById(R.id.left_right_arrow_iv);
        leftRightArrow.setBackgroundResource(R.drawable.c_modern_left_arrow);
        // The timed refresh jobs are posted before most views are bound; the first of them runs 8
        // minutes later.
        scheduleAutoRefresh();
        bindPlayerViews();
        playingSampleImage = findViewById(R.id.playing_sample_img);
        listSampleImage = findViewById(R.id.list_sample_img);
        sampleNextPrevImage = findViewById(R.id.sample_nextprevch_img);
        rewindImgLayout = findViewById(R.id.rewind_img_layout);
        rewindImgLayout.setVisibility(View.GONE);
        try {
            if (loadingGifImage != null) {
                loadingGifImage.setVisibility(View.GONE);
            }
            if (mainMenuController != null) {
                mainMenuController.isStopped = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        channelFullNum = findViewById(R.id.channel_full_num);
        liveQualityFull = findViewById(R.id.live_quality_full);
        liveQualityHd = findViewById(R.id.live_quality_hd);
        liveQuality4k = findViewById(R.id.live_quality_4k);
        epgSampleImage = findViewById(R.id.epg_sample_img);
        channelFullEpgCurProgramDesc = findViewById(R.id.channel_full_epg_cur_program_desc);
        currentProgramDateTime = findViewById(R.id.current_program_date_time);
        channelNextFullProgram = findViewById(R.id.channel_next_full_program);
        nextProgramDateTime = findViewById(R.id.next_program_date_time);
        viewingChannelProgramName = findViewById(R.id.viewing_channel_program_name);
        viewingChannelProgramTime = findViewById(R.id.viewing_channel_program_time);
        viewingChannelDesc = findViewById(R.id.viewing_channel_desc);
        channelFullEpgLayout = findViewById(R.id.channel_full_epg_layout);
        channelFullEpgLayout.setVisibility(View.GONE);
        transImage = findViewById(R.id.trans_image);
        applyShadowTheme();
        fullScreenEpgDesc = findViewById(R.id.full_screen_epg_desc);
        fullScreenEpgDesc.setVisibility(View.GONE);
        fullScreenDarkImage = findViewById(R.id.full_screen_dark_iv);
        fullScreenDarkImage.setVisibility(View.GONE);
        qualityLayout = findViewById(R.id.quality_layout);
        channelsCountView = findViewById(R.id.channels_count);
        channelInfoBackImage = findViewById(R.id.channel_info_layout_back_iv);
        updatePlayerLayoutHeight();
        maintenanceProgress = findViewById(R.id.maintenance_pb);
        retryText = findViewById(R.id.retry_tv);
        sampleNextPrevImage = findViewById(R.id.sample_nextprevch_img);
        RelativeLayout.LayoutParams pbParams = (RelativeLayout.LayoutParams) maintenanceProgress.getLayoutParams();
        if (AppConfig.isTv) {
            pbParams.height = pbParams.width = (int) (displayMetrics.density * 105.0F);
        } else {
            pbParams.height = pbParams.width = (int) (displayMetrics.density * 140.0F);
        }
        maintenanceProgress.setLayoutParams(pbParams);
        if (AppConfig.isTv) {
            retryText.setTextSize(17.0F);
        } else {
            retryText.setTextSize(22.0F);
        }
        timeshiftClockImage = findViewById(R.id.timeshift_clock_img);
        channelInfoLayout = findViewById(R.id.channel_info_layout);
        channelFullLogo = findViewById(R.id.channel_full_logo);
        channelFullNameView = findViewById(R.id.channel_full_name);
        channelFullProgramView = findViewById(R.id.channel_full_program);
        channelsCategoryView = findViewById(R.id.channels_category);
        channelsFullCategoryView = findViewById(R.id.channels_full_category);
        channelsFullCategoryView.setSelected(true);
        channelsFullCategoryView.setFocusable(false);
        progressSeekBar = findViewById(R.id.progressBar);
        progressSeekBar.setProgress(0);
        progressSeekBar.setMax(100);
        progressSeekBar.setPadding(0, 0, 0, 0);
        secondProgressSeekBar = findViewById(R.id.progressBar2);
        secondProgressSeekBar.setProgress(0);
        secondProgressSeekBar.setMax(100);
        timeHelper = new ProgressCalculator(8);
        isChannelRefresh = true;
        seekOffsetSeconds = 0;
        seekPositionSeconds = 0;
        isSeekingForward = false;
        isSeekUsingLastPos = false;
        loadingGifImage = findViewById(R.id.loading_gif_img);
        loadingGifImage.setVisibility(View.GONE);
        secForwardText = findViewById(R.id.sec_forward);
        forwardBackwardLayout = findViewById(R.id.forward_backward_layout);
        forwardBackwardLayout.setVisibility(View.GONE);
        try {
            // Runtime defaults: progressDurationMs 5000 ms, controlHideDelay 1000 ms, retry
            // limits, and the stream credentials copied from AppConfig for buildStreamUrl.
            isChannelSelectionPending = true;
            isReturningFromEpg = false;
            isDrillEnabled2 = false;
            progressDurationMs = 5000;
            controlHideDelay = 1000L;
            retryCount = 0;
            defaultUrl = "http://www.google.com";
            maxRetries = 9;
            isProgressStopped = true;
            streamUser = AppConfig.username;
            streamPassword = AppConfig.password;
            isFavouritesMode = false;
            isActive = true;
            // favouritesStore is created before loadFavourites, which skips rebuilding the names
            // when the store is null.
            if (favouritesStore == null) {
                favouritesStore = new MainController(this);
            }
            homeSyncHelper = new PlaybackState(this, 3);
            channelDataSource = new FavoriteStore(this, 2);
            loadFavourites("");
            loadTimeoutSettings();
            if (mainMenuController != null) {
                mainMenuController.refresh();
            }
            SharedPreferences subtitlePrefs = getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE);
            String foregroundColor = subtitlePrefs.getString("forgroundColor", "");
            String backgroundColor = subtitlePrefs.getString("backgroundColor", "");
            String windowColor = subtitlePrefs.getString("windowColor", "");
            int edgeType = subtitlePrefs.getInt("edgeType", 0);
            String edgeColor = subtitlePrefs.getString("edgeColor", "");
            int fontSize = subtitlePrefs.getInt("fontSize", 0);
            playerView = findViewById(R.id.playerView);
            playerView.setUseController(false);
            playerView.setShutterBackgroundColor(0);
            playerView.setBackgroundColor(-16777216);
            subtitleView = playerView.getSubtitleView();
            // Subtitles start hidden; their colours and edge come from the "SubtitleColors"
            // preferences.
            subtitleView.setVisibility(View.GONE);
            subtitleView.setStyle(new CaptionStyleCompat(Color.parseColor(foregroundColor), Color.parseColor(backgroundColor), Color.parseColor(windowColor), edgeType, Color.parseColor(edgeColor), null));
            // fontSize 0–4 map to fractions of the view height from 0.0533 to 0.09; any other
            // value keeps the SubtitleView default.
            if (fontSize == 0) {
                subtitleView.setFractionalTextSize(0.0533f);
            } else if (fontSize == 1) {
                subtitleView.setFractionalTextSize(0.06f);
            } else if (fontSize == 2) {
                subtitleView.setFractionalTextSize(0.07f);
            } else if (fontSize == 3) {
                subtitleView.setFractionalTextSize(0.08f);
            } else if (fontSize == 4) {
                subtitleView.setFractionalTextSize(0.09f);
            }
            playerView.clearFocus();
            playerView.setFocusable(false);
            playerView.setOnClickListener(new ViewClickListener(this, 1));
            shortEpgList = findViewById(R.id.short_epg);
            shortEpgAdapter = new TabAdapter(shortEpgData, this, 22, 0);
            shortEpgList.setAdapter(shortEpgAdapter);
            shortEpgList.setFocusable(false);
            categoryList = findViewById(R.id.cat_list);
            channelList = findViewById(R.id.chan_list);
            catListLayout = findViewById(R.id.cat_list_layout);
            chanListLayout = findViewById(R.id.chan_list_layout);
            sampleImage = findViewById(R.id.sample_img);
            channelResolution = findViewById(R.id.channel_resolution);
            timeshiftLogo = findViewById(R.id.timeshift_logo);
            videoViewLayout = findViewById(R.id.video_view_rl);
            isZappingEnabled = false;
            // Zapping is on for any stored "playerzapping" value other than "nozapping", which is
            // also the default.
            if (getSharedPreferences("ZappingPreferences", Context.MODE_PRIVATE).getString("playerzapping", "nozapping")
                    .equals("nozapping")) {
                isZappingEnabled = false;
            } else {
                isZappingEnabled = true;
            }
            try {
                if (isNetworkConnected(this)) {
                    showNotice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                vodDay = findViewById(R.id.vod_day);
                vodDate = findViewById(R.id.vod_date);
                vodTime = findViewById(R.id.vod_time);
                vodDay1 = findViewById(R.id.vod_day1);
                vodDate1 = findViewById(R.id.vod_date1);
                vodTime1 = findViewById(R.id.vod_time1);
                Calendar cal = Calendar.getInstance();
                dayFormat = new SimpleDateFormat("EEEE");
                dateFormat = new SimpleDateFormat("");
                timeFormat = new SimpleDateFormat("");
                liveVodDay.setText(dayFormat.format(cal.getTime()));
                liveVodDate.setText(dateFormat.format(cal.getTime()));
                liveVodTime.setText(timeFormat.format(cal.getTime()));
                vodDay.setText(dayFormat.format(cal.getTime()));
                vodDate.setText(dateFormat.format(cal.getTime()));
                vodTime.setText(timeFormat.format(cal.getTime()));
                vodDay1.setText(dayFormat.format(cal.getTime()));
                vodDate1.setText(dateFormat.format(cal.getTime()));
                vodTime1.setText(timeFormat.format(cal.getTime()));
                new Handler().postDelayed(refreshChannelRunnable, 20000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            applyThemeBackground(getSharedPreferences("classic_live_section_theme", Context.MODE_PRIVATE).getString("selected_theme", "classic2"));
            categoryList.setOnKeyListener(new ListKeyListener(this, 0));
            categoryList.setOnItemClickListener(new ListItemClickListener(this, 1));
            channelList.setOnKeyListener(new ListKeyListener(this, 1));
            channelsInCategory.clear();
            isSeekingForward = false;
            isSeekUsingLastPos = false;
            new Handler().postDelayed(new PlayerUpdateTask(this, 10), 150L);
            seekAttemptCount = 0;
            zapCounter = 0;
            new Handler().postDelayed(fadeOutRunnable, 3000L);
            categoryList.setOnItemSelectedListener(new ListItemSelectedListener(this, 1));
            channelList.setOnItemClickListener(new ListItemClickListener(this, 0));
            channelList.setOnItemLongClickListener(new ItemLongClickListener(this, 9));
            channelList.setOnItemSelectedListener(new ListItemSelectedListener(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // EpgTask in mode 1 starts last, after every view and listener above has been set.
        new EpgTask(this, 1).execute(new String[0]);
    }

    /**
     * Marks the activity destroyed, disconnects the push client, and stops and releases the
     * player. exoPlayer is nulled, so a later startPlayback would build a new one. Exceptions
     * there are ignored so that super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            if (loadingGifImage != null) {
                loadingGifImage.setVisibility(View.GONE);
            }
            if (mainMenuController != null) {
                mainMenuController.isStopped = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isActivityDestroyed = true;
            if (pusherClient != null) pusherClient.disconnect();
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
        } catch (Exception e2) {
        }
        super.onDestroy();
    }

    /**
     * Maps remote keys to actions. In full screen, UP plays the next row and DOWN the previous
     * one, staying on currentChannel at either end, and both show the channel banner. UP on the
     * first category opens the search keyboard. In full screen LEFT and RIGHT seek on-demand
     * content; LEFT opens catch-up for archived live channels and RIGHT otherwise opens the
     * confirm dialog. Outside full screen, LEFT toggles the category panel. BACK steps out of
     * overlays, full screen and the category panel before finishing. Only the search case and
     * those BACK cases return true directly; every other path ends in super.onKeyDown.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Vector vector = channelsInCategory;
        PlayerUpdateTask runnable = hideControlsRunnable;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && isFullScreenPlayback) {
            try {
                stopProgressAnimation();
                zapCounter = 0;
                // selectedChannelIndex is advanced before playChannel, which reads it for the
                // displayed number. For example, from index 4 of 10, UP moves to index 5 and shows
                // "6. ". At the last index the current channel is played again and the index
                // stays.
                playChannel(selectedChannelIndex + 1 < vector.size() ? (Channel2) vector.get(++selectedChannelIndex) : currentChannel);
                if (isFullScreenPlayback) {
                    if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                        lastControlsShowTime = SystemClock.uptimeMillis();
                    } else {
                        isControlsRequested = false;
                        new Handler().postDelayed(runnable, 1000L);
                        lastControlsShowTime = SystemClock.uptimeMillis();
                        channelInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && isFullScreenPlayback) {
            try {
                stopProgressAnimation();
                zapCounter = 0;
                // At index 0, DOWN plays currentChannel again and leaves the index unchanged.
                int previousIndex = selectedChannelIndex - 1;
                Channel2 channel;
                if (previousIndex >= 0) {
                    selectedChannelIndex = previousIndex;
                    channel = (Channel2) vector.get(previousIndex);
                } else {
                    channel = currentChannel;
                }
                playChannel(channel);
                if (isFullScreenPlayback) {
                    if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                        lastControlsShowTime = SystemClock.uptimeMillis();
                    } else {
                        isControlsRequested = false;
                        new Handler().postDelayed(runnable, 1000L);
                        lastControlsShowTime = SystemClock.uptimeMillis();
                        channelInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && categoryList.hasFocus() && categoryList.getSelectedItemPosition() <= 0) {
            // Up on the first group: the search box above the group list, with its keyboard.
            showSearchKeyboard();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            try {
                if (isFullScreenPlayback) {
                    MediaPlayerWrapper player = exoPlayer;
                    if (player != null) {
                        if (player.getDuration() > 0L && isLiveVodEnabled) {
                            rewindPlayback();
                        } else if (currentChannel.archive.equals("1") && Integer.parseInt(currentChannel.archiveDuration) > 0) {
                            mainMenuController.showCatchup(currentChannel, selectedChannelIndex);
                        }
                    }
                } else if (catListLayout.getVisibility() == View.VISIBLE) {
                    catListLayout.setVisibility(View.GONE);
                    leftRightArrow.setBackgroundResource(R.drawable.c_modern_left_arrow);
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_out);
                    chanListLayout.startAnimation(myAnim);
                    Animation myAnimList = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                    catListLayout.startAnimation(myAnimList);
                } else {
                    catListLayout.setVisibility(View.VISIBLE);
                    leftRightArrow.setBackgroundResource(R.drawable.c_modern_right_arrow);
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_in);
                    chanListLayout.startAnimation(myAnim);
                    Animation myAnimList = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                    catListLayout.startAnimation(myAnimList);
                    categoryList.requestFocus();
                    // On the first opening only, the category selection moves to row 1.
                    if (isChannelSelectionPending) {
                        categoryList.setSelection(1);
                        isChannelSelectionPending = false;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreenPlayback) {
                // BACK in full screen leaves full screen when no overlay is showing; otherwise it
                // only hides the overlays, as resetOverlay does.
                if (channelInfoLayout.getVisibility() != View.VISIBLE && playerControlsLayout.getVisibility() != View.VISIBLE) {
                    exitFullscreen();
                } else {
                    hidePlayerOverlays();
                    isControlsAutoHide = false;
                    isControlsRequested = true;
                }
                return true;
            }
            // With the category panel open, BACK closes it and focuses the first channel row
            // instead of leaving the screen.
            if (catListLayout.getVisibility() == View.VISIBLE) {
                try {
                    Log.d("XExoPlayerM3UActivity", "onKey: calls");
                    channelList.setSelection(0);
                    channelList.requestFocus();
                    catListLayout.setVisibility(View.GONE);
                    leftRightArrow.setBackgroundResource(R.drawable.c_modern_left_arrow);
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvlist_zoom_out);
                    chanListLayout.startAnimation(myAnim);
                    Animation myAnimList = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                    catListLayout.startAnimation(myAnimList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
            finish();
        } else if (isFullScreenPlayback && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            MediaPlayerWrapper player = exoPlayer;
            if (player != null && player.getDuration() > 0L && isLiveVodEnabled) {
                try {
                    channelInfoLayout.setVisibility(View.GONE);
                    forwardIcon.setBackgroundResource(R.drawable.forward_color2);
                    backwardIcon.setBackgroundResource(R.drawable.backward1);
                    // Forward preview mirrors rewindPlayback. Coming from a rewind, the base is
                    // lastSeekTargetTime when a rewind preview set it, otherwise the player
                    // position, and seekOffsetSeconds then sums the steps. For example, base
                    // 60,000 ms and two quick 10 s presses show 80,000 ms.
                    isFastForwardActive = true;
                    seekPositionSeconds = 0;
                    if (isRewindStarted) {
                        if (isSeekUsingLastPos) {
                            rewindBasePosition = lastSeekTargetTime;
                            Log.d("XExoPlayerM3UActivity", "forwardThePlaybackSpeedPlease: if");
                        } else {
                            rewindBasePosition = exoPlayer.getCurrentPosition();
                            Log.d("XExoPlayerM3UActivity", "forwardThePlaybackSpeedPlease: else");
                        }
                        isRewindStarted = false;
                    }
                    isSeekingForward = true;
                    isSeekUsingLastPos = false;
                    showPlayerControls();
                    // repeated presses within the cooldown seek in bigger steps
                    if (SystemClock.elapsedRealtime() - lastRewindTime < seekCooldownMs) {
                        // Same step table as rewindPlayback, with seekPressCount and
                        // lastRewindTime shared, so quickly alternating directions keeps growing
                        // the step.
                        if (seekPressCount >= 0 && seekPressCount <= 5) {
                            seekStepSeconds = 10;
                        } else if (seekPressCount >= 5 && seekPressCount <= 10) {
                            seekStepSeconds = 30;
                        } else if (seekPressCount >= 15 && seekPressCount <= 20) {
                            seekStepSeconds = 60;
                        } else {
                            seekStepSeconds = 120;
                        }
                    } else {
                        seekStepSeconds = 10;
                        seekPressCount = 0;
                    }
                    seekPressCount++;
                    lastRewindTime = SystemClock.elapsedRealtime();

                    if (forwardBackwardLayout.getVisibility() == View.VISIBLE) {
                        lastSeekUiTime = SystemClock.uptimeMillis();
                    } else {
                        isSeekUiRequested = false;
                        new Handler().postDelayed(fadeInRunnable, 100L);
                        lastSeekUiTime = SystemClock.uptimeMillis();
                        forwardBackwardLayout.setVisibility(View.VISIBLE);
                    }
                    seekOffsetSeconds += seekStepSeconds;
                    long forwardTarget = rewindBasePosition + seekOffsetSeconds * 1000;
                    forwardTargetPosition = forwardTarget;
                    // A target beyond the duration is shown as the duration with an empty
                    // remaining label; as with rewind, the player position is not changed here.
                    if (forwardTarget > exoPlayer.getDuration()) {
                        secForwardText.setText(ProgressCalculator.formatTime(exoPlayer.getDuration())
                                + " / " + ProgressCalculator.formatTime(exoPlayer.getDuration()));
                        liveVodProgressBar.setPosition(exoPlayer.getDuration());
                        startDuration.setText(ProgressCalculator.formatTime(exoPlayer.getDuration()));
                        endDuration.setText("");
                    } else {
                        secForwardText.setText(ProgressCalculator.formatTime(forwardTarget)
                                + " / " + ProgressCalculator.formatTime(exoPlayer.getDuration()));
                        liveVodProgressBar.setPosition(forwardTarget);
                        startDuration.setText(ProgressCalculator.formatTime(forwardTarget));
                        endDuration.setText(ProgressCalculator.formatTime(exoPlayer.getDuration() - forwardTarget));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                showConfirmDialog();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the player whenever the screen leaves the foreground and marks it inactive.
     * startPlayback will then not attach a source until onResume or onActivityResult sets isActive
     * again, and the next startPlayback rebuilds the player through initPlayer.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            isActive = false;
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
            stopProgressAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles a tap or select on the full-screen player and does nothing outside full screen. For
     * on-demand content it only flips the playback controls. For live streams each call moves one
     * step: banner shown, banner with expanded EPG, full description over the dark backdrop, then
     * everything hidden. Starting from a bare picture, four calls return to a bare picture.
     */
    public final void toggleControls() {
        try {
            if (isFullScreenPlayback) {
                MediaPlayerWrapper player = exoPlayer;
                if (player != null && player.getDuration() > 0L && isLiveVodEnabled) {
                    channelInfoLayout.setVisibility(View.GONE);
                    hideEpgInfo();
                    setLiveQualityVisible(true);
                    fullScreenEpgDesc.setVisibility(View.GONE);
                    fullScreenDarkImage.setVisibility(View.GONE);
                    if (playerControlsLayout.getVisibility() == View.GONE) {
                        playerControlsLayout.setVisibility(View.VISIBLE);
                        isControlsRequested = true;
                    } else {
                        playerControlsLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                if (channelInfoLayout.getVisibility() == View.GONE) {
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    isControlsRequested = true;
                    playerControlsLayout.setVisibility(View.GONE);
                    hideEpgInfo();
                    setLiveQualityVisible(true);
                    fullScreenEpgDesc.setVisibility(View.GONE);
                } else if (channelInfoLayout.getVisibility() == View.VISIBLE && channelFullEpgLayout.getVisibility() == View.GONE && fullScreenEpgDesc.getVisibility() == View.GONE) {
                    expandChannelInfoLayout();
                    isControlsRequested = true;
                    playerControlsLayout.setVisibility(View.GONE);
                    setLiveQualityVisible(true);
                    fullScreenEpgDesc.setVisibility(View.GONE);
                } else if (channelInfoLayout.getVisibility() == View.VISIBLE && channelFullEpgLayout.getVisibility() == View.VISIBLE && fullScreenEpgDesc.getVisibility() == View.GONE) {
                    hideEpgInfo();
                    isControlsRequested = true;
                    playerControlsLayout.setVisibility(View.GONE);
                    setLiveQualityVisible(false);
                    fullScreenEpgDesc.setVisibility(View.VISIBLE);
                    fullScreenDarkImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    hidePlayerOverlays();
                    return;
                }
                fullScreenDarkImage.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows or hides the resolution text and the quality badges together; does nothing until both
     * views are bound.
     */
    public final void setLiveQualityVisible(boolean visible) {
        try {
            if (channelResolution != null && qualityLayout != null) {
                if (visible) {
                    channelResolution.setVisibility(View.VISIBLE);
                    qualityLayout.setVisibility(View.VISIBLE);
                } else {
                    channelResolution.setVisibility(View.GONE);
                    qualityLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the overlays and marks controls as requested, then shows a ConfirmDialog in mode 0
     * whose answer goes to ActivityCallback mode 5. The dialog is kept in confirmDialog.
     */
    public final void showConfirmDialog() {
        try {
            hidePlayerOverlays();
            isControlsAutoHide = false;
            isControlsRequested = true;
            confirmDialog = new ConfirmDialog(0, this, new ActivityCallback(this, 5));
            confirmDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Plays recall entry position after closing the recall dialog. From the windowed layout it
     * goes full screen first. In full screen it shows or restamps the channel banner as
     * showChannelInfo does.
     */
    public final void playRecallChannel(int position) {
        try {
            Dialog dialog = this.recallDialog;
            if (dialog != null && dialog.isShowing()) {
                this.recallDialog.dismiss();
            }
            Vector channels = this.recallChannels;
            if (channels != null && !channels.isEmpty()) {
                if (!isFullScreenPlayback) {
                    showPlayerFullscreen();
                    playChannel((Channel2) this.recallChannels.get(position));
                } else {
                    playChannel((Channel2) this.recallChannels.get(position));
                    if (channelInfoLayout.getVisibility() == View.VISIBLE) {
                        lastControlsShowTime = SystemClock.uptimeMillis();
                    } else {
                        isControlsRequested = false;
                        new Handler().postDelayed(hideControlsRunnable, 1000L);
                        lastControlsShowTime = SystemClock.uptimeMillis();
                        channelInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMenuClosed() {
        hideMainMenu();
    }

    /**
     * Switches the display to channel. It cancels the pending autoHideRunnable, hides the controls
     * and pause backdrop, resets the second progress bar, and flashes the next/previous hint plus,
     * on API 26 and later, the playing hint. It then fills in the number, name and logos. The
     * number is selectedChannelIndex + 1 read on entry, so callers move the index first. No stream
     * is loaded here. A null channel skips all of this but still sets isChannelRefresh.
     */
    public final void playChannel(Channel2 channel) {
        if (channel != null) {
            handler.removeCallbacks(autoHideRunnable);
            playerControlsLayout.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            livePosterBack.setVisibility(View.GONE);
            ProgressBar secondBar = this.secondProgressSeekBar;
            if (secondBar != null) {
                secondBar.setProgress(0);
            }
            int channelNumber = selectedChannelIndex + 1;
            currentChannel = channel;
            try {
                if (sampleNextPrevImage.getVisibility() == View.VISIBLE) {
                    nextPrevSampleShownTime = SystemClock.uptimeMillis();
                } else {
                    isNextPrevSampleRequested = false;
                    new Handler().postDelayed(nextPrevSampleRunnable, 100L);
                    nextPrevSampleShownTime = SystemClock.uptimeMillis();
                    sampleNextPrevImage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    if (playingSampleImage.getVisibility() == View.VISIBLE) {
                        playingSampleShownTime = SystemClock.uptimeMillis();
                    } else {
                        isPlayingSampleRequested = false;
                        new Handler().postDelayed(playingSampleRunnable, 100L);
                        playingSampleShownTime = SystemClock.uptimeMillis();
                        playingSampleImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            channelFullNum.setText(channelNumber + ". ");
            channelFullNameView.setText(channel.name);
            liveVodName.setText(channel.name);
            // An empty logo URL loads the placefinal2 drawable. Otherwise the URL is loaded with
            // placefinal2 passed to both l and f, plus a k(128, 128) step when isLiveLogoEnabled.
            // The same request is built twice, once for channelFullLogo and once for livePoster.
            try {
                (channel.logo.isEmpty()
                        ? a.c(this).d(this).n(Integer.valueOf(R.drawable.placefinal2))
                        : isLiveLogoEnabled
                        ? a.c(this).d(this).o(channel.logo).k(128, 128)
                        .l(R.drawable.placefinal2)
                        .f(R.drawable.placefinal2)
                        : a.c(this).d(this).o(channel.logo).l(R.drawable.placefinal2)
                        .f(R.drawable.placefinal2)).z(channelFullLogo);
                (channel.logo.isEmpty()
                        ? a.c(this).d(this).n(Integer.valueOf(R.drawable.placefinal2))
                        : isLiveLogoEnabled
                        ? a.c(this).d(this).o(channel.logo).k(128, 128)
                        .l(R.drawable.placefinal2)
                        .f(R.drawable.placefinal2)
                        : a.c(this).d(this).o(channel.logo).l(R.drawable.placefinal2)
                        .f(R.drawable.placefinal2)).z(livePoster);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeshiftLogo != null) {
                // Any archive value other than "0" shows the timeshift logo and the rewind hint.
                if (!channel.archive.equals("0")) {
                    timeshiftLogo.setVisibility(View.VISIBLE);
                    rewindImgLayout.setVisibility(View.VISIBLE);
                } else {
                    timeshiftLogo.setVisibility(View.INVISIBLE);
                    rewindImgLayout.setVisibility(View.GONE);
                }
            }
        }
        isChannelRefresh = true;
    }

    public final void startPlayback(String url) {
        PlayableSource mediaSource;
        try {
            if (isZappingEnabled) {
                View videoLayout = videoViewLayout;
                if (videoLayout != null) {
                    videoLayout.setVisibility(View.VISIBLE);
                }
            }
            if (exoPlayer == null) {
                initPlayer();
            }
            // The old stream is stopped before the new source is built, so a failure below leaves
            // the player stopped.
            exoPlayer.stop();
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            if (url.startsWith("https://")) {
                installCustomSsl(clientBuilder);
            }
            HttpClient httpClient = new HttpClient(clientBuilder);
            TransferMeter transferMeter = new TransferMeter();
            StreamDataSourceFactory dataSourceFactory = new StreamDataSourceFactory(this, transferMeter, new HistoryDatabase(httpClient, AppConfig.userAgent));
            new ExtractorsConfig().configure();
            String extension = Uri.parse(url).getLastPathSegment();
            if (extension.contains("") || extension.contains("")
                    || extension.contains("") || extension.contains("")) {
                DateUtils2 playlistParser = new DateUtils2();
                HlsMediaSource.Factory hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory);
                hlsMediaSource.b = playlistParser;
                mediaSource = hlsMediaSource.a(StreamItem.fromUri(Uri.parse(url)));
            } else if (extension.contains("") || extension.contains("")) {
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).a(StreamItem.fromUri(Uri.parse(url)));
            } else {
                ExtractorsConfig extractors = new ExtractorsConfig();
                DispatchHolder extractorsHolder = new DispatchHolder(22, extractors);
                HistoryDatabase drmProvider = new HistoryDatabase();
                ProgressCalculator loadPolicy = new ProgressCalculator(-1);
                StreamItem streamItem = StreamItem.fromUri(Uri.parse(url));
                mediaSource = new ProgressiveSource(streamItem, dataSourceFactory, extractorsHolder, drmProvider.getDrmManager(streamItem), loadPolicy, 1048576);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (isActive) {
                exoPlayer.setSource(mediaSource);
                exoPlayer.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the push client once and subscribes to "update-text-on-device-" plus the first MAC
     * with colons removed; for example, "AA:BB:CC" becomes "AABBCC". The two bound events go to
     * TextUpdateListener modes 0 and 1.
     */
    public final void registerPusherChannel() {
        if (pusherClient != null) return;
        try {
            String macAddressWithoutColons = AppUtils.getMacAddresses(this)[0].replace(":", "");
            PushOptions options = new PushOptions();
            options.enableLogging();
            String appKey = AppConfig.appKey;
            pusherClient = new PushClient(options);
            pusherClient.connect();
            PushChannel channel = pusherClient.subscribe("update-text-on-device-" + macAddressWithoutColons);
            channel.bind("App\\Events\\TextUpdatedEvent", new TextUpdateListener(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextUpdateListener(this, 1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Hides the banner, controls, EPG block, full description and dark backdrop. The quality
     * badges are set visible again so they come back with the banner.
     */
    public final void hidePlayerOverlays() {
        try {
            if (channelInfoLayout != null) {
                channelInfoLayout.setVisibility(View.GONE);
            }
            playerControlsLayout.setVisibility(View.GONE);
            hideEpgInfo();
            setLiveQualityVisible(true);
            fullScreenEpgDesc.setVisibility(View.GONE);
            fullScreenDarkImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * XORs each character of text with the key character at the same index modulo the key length,
     * repeating the key as needed. Applying it twice with the same key gives back the text; for
     * example, 'A' (65) ^ 'B' (66) = 3, and 3 ^ 66 = 65. A null text or encryptionKey returns
     * null.
     */
    public final String xorEncode(String text) {
        try {
            String key = encryptionKey;
            if (text != null && key != null) {
                char[] keyChars = key.toCharArray();
                char[] textChars = text.toCharArray();
                int length = textChars.length;
                int keyLength = keyChars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (textChars[i] ^ keyChars[i % keyLength]);
                }
                return new String(result);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Colours transImage from the shadow effect saved for the current app theme; the theme
     * defaults to "turkeyflag" and the effect to "shadowEffectPortal1". Effects 1–4 map to
     * shadow1–shadow4 and any other name to shadow5.
     */
    public final void applyShadowTheme() {
        try {
            if (transImage != null) {
                String selectedTheme = getSharedPreferences("MyNewThemePreferences", Context.MODE_PRIVATE)
                        .getString("appnewthemename", "turkeyflag");
                String shadoweffectname = getSharedPreferences("F2NewshadowPreferences", Context.MODE_PRIVATE)
                        .getString(selectedTheme, "shadowEffectPortal1");
                int color;
                if (shadoweffectname.equals("shadowEffectPortal1")) {
                    Object lock = PermissionUtils.sharedLock;
                    color = ContextColors.getColor(this, R.color.shadow1);
                } else if (shadoweffectname.equals("shadowEffectPortal2")) {
                    Object lock = PermissionUtils.sharedLock;
                    color = ContextColors.getColor(this, R.color.shadow2);
                } else if (shadoweffectname.equals("shadowEffectPortal3")) {
                    Object lock = PermissionUtils.sharedLock;
                    color = ContextColors.getColor(this, R.color.shadow3);
                } else if (shadoweffectname.equals("shadowEffectPortal4")) {
                    Object lock = PermissionUtils.sharedLock;
                    color = ContextColors.getColor(this, R.color.shadow4);
                } else {
                    Object lock = PermissionUtils.sharedLock;
                    color = ContextColors.getColor(this, R.color.shadow5);
                }
                transImage.setBackgroundColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the retry spinner and text, resets epgRetryCount, marks progress stopped, and cancels
     * progressAnimator only if it is running. With nothing running, it only sets the flags and
     * visibility.
     */
    public final void stopProgressAnimation() {
        try {
            isProgressStopped = true;
            epgRetryCount = 0;
            maintenanceProgress.setVisibility(View.GONE);
            retryText.setVisibility(View.GONE);
            Animator animator = progressAnimator;
            if (animator != null && animator.isRunning()) {
                progressAnimator.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialises what must exist before onCreate: the shared lists and queues, the handler, the
     * PlayerUpdateTask runnables (each bound to this activity with its own mode), the seek state
     * and the trust managers. handler is created on the thread that constructs the activity.
     * selectedChannelIndex −1 means no row is selected yet, and seekCooldownMs of 500 ms is the
     * window in which repeated presses speed up seeking.
     */
    public XExoPlayerM3UActivity() {
        audioTrackPrefKey = "AudioTrackPref";
        subtitleTrackPrefKey = "SubtitleTrackPref";
        audioTrackIndex = 0;
        subtitleTrackIndex = 0;
        recallChannels = new Vector<>();
        categoryNames = new Vector<>();
        adultChannels = new Vector<>();
        secondaryController = new MainController(10);
        epgQueue = new LinkedList<>();
        recallEpgQueue = new LinkedList<>();
        channelsInCategory = new Vector<>();
        requestTimeoutMs = 2000;
        handler = new Handler();
        autoHideRunnable = new PlayerUpdateTask(this, 5);
        retryCount = 0;
        selectedChannelIndex = -1;
        favouritesStore = null;
        isPlaybackStarted = false;
        isFavouritesMode = false;
        currentStreamId = "";
        currentChannelIndex = 0;
        playingSampleRunnable = new PlayerUpdateTask(this, 8);
        epgRefreshRunnable = new PlayerUpdateTask(this, 14);
        keyUpTag = "keyUpPress";
        keyDownTag = "keyDownPress";
        lastSearchText = "";
        loadDelayRunnable = new PlayerUpdateTask(this, 18);
        refreshChannelRunnable = new PlayerUpdateTask(this, 0);
        isControlsRequested = false;
        hideControlsRunnable = new PlayerUpdateTask(this, 2);
        restartRunnable = new PlayerUpdateTask(this, 3);
        confirmDialog = null;
        monitorRunnable = new PlayerUpdateTask(this, 4);
        shortEpgData = new Vector<>();
        lastRequestToken = null;
        lastRequestTag = null;
        timeParser = new SimpleDateFormat("", Locale.ENGLISH);
        fadeOutRunnable = new PlayerUpdateTask(this, 6);
        scrollListener = new RecallScrollListener(10, this);
        isRewindStarted = true;
        // As for the first forward press, the first rewind press starts from the playing position.
        isFastForwardActive = true;
        forwardTargetPosition = 0L;
        lastSeekTargetTime = 0L;
        lastRewindTime = 0L;
        seekCooldownMs = 500L;
        seekStepSeconds = 10;
        rewindStepSeconds = 10;
        seekPressCount = 0;
        isSeekUiRequested = false;
        lastSeekText = "";
        fadeInRunnable = new PlayerUpdateTask(this, 9);
        trustManagers = defaultTrustManagers();
        isListSampleActive = false;
        listSampleRunnable = new PlayerUpdateTask(this, 12);
        nextPrevSampleRunnable = new PlayerUpdateTask(this, 16);
        activeMacId = "";
        searchQuery = "";
        numberBuffer = new StringBuffer();
    }

    /**
     * The base context is passed through Checks.wrapContext before the activity attaches to it.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(Checks.wrapContext(base));
    }

    /**
     * Collects up to four digits typed on the remote into numberBuffer and shows them in
     * numberView. The first digit makes the view visible and posts loadDelayRunnable 100 ms later.
     * A leading 0 is ignored, so 0, 1, 2, 5 shows "125", and DEL removes the last digit. With the
     * keypad setting off, every key returns false without calling super.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isRemoteNumericEnabled) {
            return false;
        }
        StringBuffer keyBuffer = numberBuffer;
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (keyBuffer.length() < 4) {
                // Digit key codes are contiguous, so keyCode − KEYCODE_0 gives 0–9, and adding '0'
                // turns that into the digit character.
                int nKey = (char) ((char) keyCode - KeyEvent.KEYCODE_0);
                if (nKey == 0 && keyBuffer.length() == 0) {
                    return true;
                }
                nKey += '0';
                keyBuffer.append((char) nKey);
                numberView.setText(keyBuffer.toString());
                numberView.invalidate();
            }
            // A fifth digit is not stored but still gets here and restamps lastKeyUpTime.
            if (!isProcessingInput) {
                if (numberView != null && numberView.getVisibility() != View.VISIBLE) {
                    isProcessingInput = true;
                    numberView.setText(keyBuffer.toString());
                    numberView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(loadDelayRunnable, 100L);
                }
            }
        } else {
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return super.onKeyUp(keyCode, event);
            }
            if (keyBuffer.length() > 0) {
                keyBuffer.deleteCharAt(keyBuffer.length() - 1);
                numberView.setText(keyBuffer.toString());
                numberView.invalidate();
            }
        }
        lastKeyUpTime = SystemClock.uptimeMillis();
        return true;
    }

    /**
     * Hides the menu, resets retryCount and posts restartRunnable for 100 ms later; onResume,
     * which follows, sets isActive.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        try {
            hideMainMenu();
            retryCount = 0;
            new Handler().postDelayed(restartRunnable, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts no playback itself; the player released in onPause is rebuilt on the next
     * startPlayback.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isActive = true;
    }
}
