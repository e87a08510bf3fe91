package com.torlarex.f2classic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.CarouselState;
import app.core.MediaFetchTask;
import app.core.MediaPlayerWrapper;
import java.util.Vector;
import android.content.SharedPreferences;
import app.core.ItemHost;
import app.core.TrackItem;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import java.util.ArrayList;
import android.os.Handler;
import android.net.Uri;
import android.widget.Toast;
import app.core.CategoryRegistry;
import app.core.PlayerStateHandler;
import app.core.RecentDatabase;
import app.core.StreamItem;
import app.core.ProgressiveSource;
import app.core.StreamExtractors;
import app.core.TransferMeter;
import app.core.HistoryDatabase;
import app.core.HttpClient;
import app.core.HttpClientBuilder;
import app.core.AppConfig;
import app.core.AppData;
import app.core.EpisodeGroup;
import app.core.EpisodeInfo2;
import app.core.StreamDataSourceFactory;
import app.core.PlayerBuilder;
import app.core.RenderersConfig;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SubtitleView;

/** ExoTvSeriesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoTvSeriesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public BaseAdapter altAdapter;
    public Object audioTrackIndex;
    public CarouselState carouselAdapter;
    public Object carouselEntries;
    public Object carouselExtras;
    public boolean carouselMode;
    public ImageView channelLogoImage;
    public TextView channelNameText;
    public Object commonExtras;
    public BaseAdapter defaultAdapter;
    public Object displaySeasonTitle;
    public Object episodeEntries;
    public Object episodeExtras;
    public androidx.leanback.widget.VerticalGridView episodeGrid;
    public java.util.HashMap episodeInfoMap = new java.util.HashMap();
    public CarouselState episodeListAdapter;
    public int episodePosition;
    public String episodeUrl;
    public BaseAdapter episodesAdapter;
    public boolean focusEpisodeOnLoad;
    public Runnable handlerTask;
    public boolean isInitialised;
    public boolean isInitialized;
    public boolean isKeyboardOpen;
    public boolean isLoaded;
    public boolean isStalker;
    public Object jumpIntervalIndex;
    public Object lastSelectTime;
    public long lastUpdateTime;
    public Runnable loadRunnable;
    public String mediaName;
    public String originalName;
    public View playPauseButton;
    public boolean playerReleased;
    public View progressView;
    public RecentDatabase recentDb;
    public RelativeLayout resumeLayout;
    public ImageView sampleImage;
    public Object screenSizeIndex;
    public String seasonTitle;
    public Object selectedIndex;
    public Object selectedSeason;
    public app.core.SeasonGroup seriesInfo;
    public String seriesName;
    public Object speedIndex;
    public BaseAdapter stalkerEpisodesAdapter;
    public String streamUrl;
    public Object subtitleTrackIndex;
    public boolean useAltAdapter;

    /** The player's track selector; c holds the mapped tracks once known. */
    public ItemHost trackSelector;
    public ArrayList<TrackItem> audioTracks = new ArrayList<>();
    public ArrayList<TrackItem> subtitleTracks = new ArrayList<>();
    public ArrayList<TrackItem> videoTracks = new ArrayList<>();
    /** Preference files holding the chosen audio and subtitle language. */
    public String audioPrefsName = "AudioTrackPref";
    public String subtitlePrefsName = "SubtitleTrackPref";
    /** Maps a track label to the language name the preferences store. */
    public SharedPreferences languageNames;
    public int selectedAudioIndex = -1;
    public int selectedSubtitleIndex = -1;
    public SubtitleView subtitleView;
    /** True until the first frame has been handled (resume check). */
    public boolean isFirstRender = true;
    /** Set while the resume dialog is open. */
    public boolean isResumeDialogShown;
    /** The id the resume point is kept under. */
    public String contentId;
    public DefaultTimeBar timeBar;
    public int errorRetryCount;
    public int retryCount;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolution;
    public TextView resolutionText;
    public ImageView qualityIcon;
    public final Handler handler = new Handler();
    /** Posted while the episode loads; the first frame cancels it. */
    public Runnable pendingRunnable;
    /** "series" when episodes follow each other at their end. */
    public String contentType;
    /** Which variant plays (currentUrlType): primaryUrlType direct, fallbackUrlType HLS. */
    public String currentUrlType = "direct";
    public String primaryUrlType = "direct";
    public String fallbackUrlType = "hls";
    /** Stream URLs of the series' episodes: M3U ones, or the portal's. */
    public boolean isM3uSeries;
    public Vector m3uEpisodes = new Vector();
    public Vector episodes = new Vector();
    /** Episodes come from CategoryRegistry.episodes instead of episodes. */
    public boolean useRegistryEpisodes;
    public int currentEpisodeIndex;
    /** The series the episodes belong to. */
    public Object seriesData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_tv_series_player);
        playPauseButton = findViewById(R.id.play_pause_icon);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        episodeUrl = streamUrl;
        contentId = getIntent().getStringExtra("name");
        contentType = getIntent().hasExtra("vodOrSeries") ? getIntent().getStringExtra("vodOrSeries") : "series";
        recentDb = new RecentDatabase(this);
        timeBar = new DefaultTimeBar(this);
        subtitleView = new SubtitleView(this);
        openEpisode(streamUrl);
        trackSelector = new ItemHost(this, null);
        languageNames = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
        currentEpisodeIndex = getIntent().getIntExtra("epPos", 0);
        // A portal season's episode numbers, from the series screen.
        if (!getIntent().getBooleanExtra("isM3uSeries", false) && getIntent().hasExtra("series")) {
            episodes.addAll(getIntent().getStringArrayListExtra("series"));
        }
        // An Xtream season plays on (PlayerStateHandler 4 at the end): the stream URLs of the
        // chosen season's episodes, built as the series screen builds the one it starts.
        EpisodeGroup season = (EpisodeGroup) AppData.seasons.get(M3uTvSeriesDetailActivity.selectedSeason);
        if (getIntent().getBooleanExtra("isM3uSeries", false) && season != null) {
            for (Object episode : season.episodes) {
                if (episode instanceof EpisodeInfo2) {
                    m3uEpisodes.add(AppConfig.serverUrl + "/series/" + AppConfig.username + "/" + AppConfig.password + "/"
                            + ((EpisodeInfo2) episode).id + "." + ((EpisodeInfo2) episode).containerExtension);
                }
            }
        }
    }

    /** Leaving the player keeps where the episode was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (player != null && contentId != null && player.getDuration() > 0) {
                recentDb.save(contentId, player.getCurrentPosition(), player.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
    }

    public void showError(String p0) {
    }

    public String fetchEpisodesJson(String p0) {
        return "";
    }

    public void onPlaybackResumed() {
    }

    public void handleInfoKey() {
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void initPlayer() {
    }

    public void onEpisodesFetchFailed(String p0) {
    }

    /** Plays the episode at url on a new player; decoderFallback is set after a decoding failure. */
    public void playEpisode(String url, boolean decoderFallback) {
        episodeUrl = url;
        releasePlayer();
        openEpisode(url);
    }

    /**
     * A new player on the episode at url, listened to by PlayerStateHandler 4: the source is set
     * before it prepares, so it reports buffering and ready (an empty player would report its end).
     */
    public void openEpisode(String url) {
        PlayerBuilder builder = new PlayerBuilder(this, new RenderersConfig(this));
        builder.built = true;
        player = new MediaPlayerWrapper(builder);
        player.addListener(new PlayerStateHandler(this, 4));
        StreamDataSourceFactory dataSourceFactory = new StreamDataSourceFactory(this, new TransferMeter(),
                new HistoryDatabase(new HttpClient(new HttpClientBuilder()), AppConfig.userAgent));
        player.setSource(new HlsMediaSource.Factory(dataSourceFactory).a(StreamItem.fromUri(Uri.parse(url))));
        player.prepare();
        player.setPlayWhenReady(true);
    }
    public static int DEFAULT_VALUE;

    /** First frame: the controls can be used from now on. */
    public void onFirstPlay() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** Plays on from the start, with the pause icon shown. */
    public void playFromStart() {
        isResumeDialogShown = false;
        player.d(true);
        playPauseButton.setBackgroundResource(R.drawable.pause_back);
    }

    /** Shows no quality badge when the player reports no video format. */
    public static void handleMissingVideoFormat(ExoTvSeriesPlayerActivity activity) {
        if (activity.qualityIcon != null) {
            activity.qualityIcon.setVisibility(View.GONE);
        }
    }

    /** Plays the next episode of the M3U list (m3u), the portal season's episodes (fromEpisodes) or the registry's. */
    public void onEpisodeEndAutoPlay(ExoTvSeriesPlayerActivity activity, boolean fromEpisodes, boolean m3u) {
        Vector list = m3u ? m3uEpisodes : fromEpisodes ? episodes : CategoryRegistry.episodes;
        currentEpisodeIndex++;
        if (fromEpisodes) {
            // A portal episode: its link is asked for first (MediaFetchTask 0, then ExoPlayerTask).
            new MediaFetchTask(this, null, null, getIntent().getStringExtra("seasonIdIs"), String.valueOf(list.get(currentEpisodeIndex)), 0).execute();
            return;
        }
        releasePlayer();
        playEpisode(String.valueOf(list.get(currentEpisodeIndex)), false);
    }

    /** Without auto play the episode list is shown for the next choice. */
    public void onEpisodeEnd(Object series) {
        if (episodeGrid != null) {
            episodeGrid.setVisibility(View.VISIBLE);
            episodeGrid.requestFocus();
        }
    }

    public void onM3uEpisodeEnd(Object series) {
        onEpisodeEnd(series);
    }

    /** The last episode ended: its resume point is dropped. */
    public void onSeriesFinished() {
        recentDb.deleteRecent(mediaName);
    }

    /** Plays url as an HLS stream; the next error tries it as a progressive one. */
    public void playHlsStream(String url) {
        releasePlayer();
        currentUrlType = fallbackUrlType;
        player = XExoPlayerActivity.openStream(this, url);
        player.addListener(new PlayerStateHandler(this, 4));
    }

    /** Plays url as a progressive stream; the next error tries it as HLS. */
    public void playProgressiveStream(String url) {
        releasePlayer();
        currentUrlType = primaryUrlType;
        player = new MediaPlayerWrapper(new PlayerBuilder(this, null));
        player.addListener(new PlayerStateHandler(this, 4));
        player.prepare();
        StreamDataSourceFactory dataSourceFactory = new StreamDataSourceFactory(this, new TransferMeter(),
                new HistoryDatabase(new HttpClient(new HttpClientBuilder()), AppConfig.userAgent));
        StreamItem item = StreamItem.fromUri(Uri.parse(url));
        player.setSource(new ProgressiveSource(item, dataSourceFactory, new StreamExtractors().prepare(), new HistoryDatabase().get(item), null, 1048576));
        player.d(true);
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

    /** Long centred toast: the stream can't be played. */
    public static void showOfflineMessage(ExoTvSeriesPlayerActivity activity) {
        Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
