/*
 * Plays radio streams full screen: onCreate sizes the screen, hides the system chrome, wires the
 * channel grid and asks for a channel list over HTTP, and channel picks go through playChannel to
 * playUrl. playUrl builds the player through initPlayer when none exists, then picks an HLS, DASH
 * or progressive source from the URL's last path segment. The player field is shared state:
 * onPause resets, releases and nulls it so the next playUrl builds a new one. isResumed decides
 * whether a built source is actually handed to the player.
 */
package com.torlarex.f2classic;

import android.app.ActionBar;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Vector;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.ApiRequest;
import app.core.AppConfig;
import app.core.BandwidthMeter;
import app.core.TextFormatter;
import app.core.ChannelListener;
import app.core.Checks;
import app.core.ContextColors;
import app.core.DateUtils2;
import app.core.DeferredAction;
import app.core.DefaultDataSourceFactory;
import app.core.DispatchHolder;
import app.core.ExtractorsFactory;
import app.core.HeaderBuilder;
import app.core.HistoryDatabase;
import app.core.HttpDataSourceFactory2;
import app.core.HttpRequestConfig;
import app.core.ItemClickListener2;
import app.core.ItemHost;
import app.core.LoadControl;
import app.core.MediaItem;
import app.core.MediaPlayerWrapper;
import app.core.PlayableSource;
import app.core.AacConfigParser;
import app.core.PlayerBuilder;
import app.core.PlayerStateHandler;
import app.core.ProgressCalculator;
import app.core.ProgressiveMediaSource;
import app.core.RadioMobileItem;
import app.core.RendererFactory;
import app.core.RequestQueue;
import app.core.cd;
import app.core.TrustAllManager;
import app.core.UiVisibilityListener;
import app.core.Volley;

public class RadioMobilePlayerActivity extends Activity {
    /**
     * Static, so every instance shares the snapped values worked out in onCreate, and they can be
     * read without an activity reference.
     */
    public static int screenHeight;
    public static int screenWidth;

    public ProgressCalculator retryPolicy;
    public GridView channelList;
    public final Vector channels = new Vector<>();
    public TextView durationView;
    public TextView currentChannelView;
    public MediaPlayerWrapper player;
    public RelativeLayout topLayout;
    public DisplayMetrics displayMetrics;
    /**
     * Set true in onResume and false in onPause; playUrl only loads a source and starts playback
     * while this is true.
     */
    public boolean isResumed;
    public final Handler handler = new Handler();
    /**
     * Posted once on the main-thread handler 500 ms after onCreate.
     */
    public final DeferredAction delayedTask = new DeferredAction(9, this);
    public boolean isDestroyed;
    public ItemHost trackSelector;
    public boolean isTablet;
    public final TrustManager[] trustManagers = new TrustManager[] { new TrustAllManager(1) };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float desity = displayMetrics.density;
        Log.d("RadioMobilePlayerA", "metrics density: " + desity);

        WindowManager wm = (WindowManager) RadioMobilePlayerActivity.this.getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        Log.d("RadioMobilePlayerA", "Height: " + screenHeight);
        // Snap the reported height to the nearest common resolution
        if (screenHeight > 1000 && screenHeight < 1400) {
            // For example, a reported 1200 becomes 1080 and 700 becomes 720, while 1440 or 600
            // fall in neither open range and are kept as reported.
            screenHeight = 1080;
        } else if (screenHeight > 650 && screenHeight < 800) {
            screenHeight = 720;
        }

        screenWidth = wm.getDefaultDisplay().getWidth();
        Log.d("RadioMobilePlayerA", "Width: " + screenWidth);
        // Snap the reported width to the nearest common resolution
        if (screenWidth > 1850 && screenWidth < 2000) {
            // For example, 1900 becomes 1920 and 1300 becomes 1280; the bounds are exclusive, so
            // exactly 2000 or 1200 stay unchanged.
            screenWidth = 1920;
        } else if (screenWidth > 1200 && screenWidth < 1350) {
            screenWidth = 1280;
        }

        Log.d("RadioMobilePlayerA", "onCreate: "+ displayMetrics.densityDpi+" "+ displayMetrics.density+" "+ displayMetrics.widthPixels +" "+ displayMetrics.heightPixels);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Replaces the earlier metrics object with a fresh read of the default display, and the
        // field keeps this second instance.
        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Log.d("RadioMobilePlayerA", "onCreate: "+isTablet+" "+ displayMetrics.densityDpi+" "+ displayMetrics.density+" "+ displayMetrics.widthPixels +" "+ displayMetrics.heightPixels);


        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

        // Must come before the findViewById calls below, which only find views once this layout is
        // set.
        setContentView(R.layout.activity_radio_player_mobile);

        try {
            topLayout = (RelativeLayout) findViewById(R.id.top_relative_layout);
            topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.black));
        } catch (Exception e) {
            topLayout.setBackgroundColor(ContextColors.getColor(this, R.color.black));
            e.printStackTrace();
        }
        // Keeps the display awake while the activity is in front, so the screen does not time out
        // during listening.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getDecorView().setSystemUiVisibility(8);

        final ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        if (isTablet) {
            // Runs after the layout is set, so anything it changes applies to the inflated views.
            HomeActivity.configureForTablet(this);
        }

        channelList = (GridView) this.findViewById(R.id.chan_list);
        durationView = (TextView) this.findViewById(R.id.duration);
        currentChannelView = (TextView) this.findViewById(R.id.current_radio_channel);
        retryPolicy = new ProgressCalculator(8);
        // The delayed task runs later on the main thread, after the rest of onCreate has wired the
        // views it may touch.
        handler.postDelayed(delayedTask, 500);
        channelList.setOnItemClickListener(new ItemClickListener2(23, this));
        // Empties the vector before the request is queued, so it starts with no entries each time
        // the activity is created.
        channels.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url;
        url = AppConfig.radioListUrl;
        ApiRequest jsObjRequest2 = new ApiRequest(0, url, new ChannelListener(this), new ChannelListener(this));
        jsObjRequest2.y = new cd(5000, 1);
        // With caching off, the list is fetched from the network on each launch and not served
        // from the request cache.
        jsObjRequest2.w = false;
        requestQueue.add(jsObjRequest2);
        isDestroyed = false;


        // Registered last, once the full-screen flags above are in place.
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this, 10));
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            isResumed = false;
            if (player != null) {
                // Reset and release the player, then null it so playUrl sees no player and builds
                // a fresh one through initPlayer. Exceptions are swallowed, so onPause always
                // finishes after the super call.
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        // Set before super.onDestroy, so the flag is already true while the base class tears down.
        isDestroyed = true;
        super.onDestroy();
    }

    public final void initPlayer() {
        RendererFactory renderersFactory;
        DateUtils2 timeBarMinUpdateInterval = new DateUtils2();
        trackSelector = new ItemHost(this, timeBarMinUpdateInterval);
        LoadControl loadControl = new LoadControl();
        renderersFactory = new RendererFactory(this);
        renderersFactory.extensionRendererMode = 2;
        PlayerBuilder playerBuilder
                = new PlayerBuilder(this, renderersFactory);
        ItemHost selector = trackSelector;
        // Both checks require that build has not run yet; the suppliers must be set before
        // built is set to true below, after which the builder counts as used.
        Checks.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorSupplier = new DispatchHolder(0, selector);
        playerBuilder.loadControlSupplier = TextFormatter.supplierOf(!playerBuilder.built, 1, loadControl);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        // Each build gets its own state handler, so a player rebuilt after onPause is wired the
        // same way.
        player = new MediaPlayerWrapper(playerBuilder);
        player.setListener(new PlayerStateHandler(this, 14));
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    public static void playChannel(RadioMobilePlayerActivity activity, RadioMobileItem channelInfo){
        try {
            // The channel path is appended as is, without encoding, to the radioStreamUrl prefix.
            String url = AppConfig.radioStreamUrl + channelInfo.path;
            Log.e("RadioMobilePlayerA", "playM3uRadio: "+url );
            // playUrl catches its own exceptions, so the title below is set even if playback fails
            // inside it.
            activity.playUrl(url);
            activity.currentChannelView.setText(channelInfo.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playUrl(String url) {
        try {
            PlayableSource mediaSource;
            // Covers both the first play and any play after onPause has released and nulled the
            // player.
            if (player == null) {
                initPlayer();
            }
            // Clears whatever stream was playing before a new source is built.
            player.reset();
            HttpRequestConfig requestConfig = new HttpRequestConfig();
            HeaderBuilder headers = new HeaderBuilder(2);
            AacConfigParser.compare(headers, requestConfig.headers);
            requestConfig.headers = headers;
            // Only https URLs get the SSL setup; plain http keeps the default request config.
            if (url.startsWith("https://")) {
                configureSsl(requestConfig);
            }
            HttpDataSourceFactory2 httpDataSourceFactory = new HttpDataSourceFactory2(requestConfig);
            BandwidthMeter defaultRetryPolicy = new BandwidthMeter();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, defaultRetryPolicy,
                    new HistoryDatabase(httpDataSourceFactory, AppConfig.DATABASE_NAME));
            ExtractorsFactory poTokenProvider = new ExtractorsFactory();
            poTokenProvider.prepare();
            // If the URL has no path segment, path is null, the contains call throws, and the
            // catch below logs it so nothing plays.
            String path = Uri.parse(url).getLastPathSegment();
            // For example, a path ending in "live.m3u8" goes to HLS and "stream.mpd" to DASH.
            // Mixed case such as "Mpd" matches neither check and falls through to the progressive
            // source.
            if (path.contains("m3u8") || path.contains("m3u") || path.contains("M3U8") || path.contains("M3U")) {
                DateUtils2 playlistParserFactory = new DateUtils2();
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                factory.b = playlistParserFactory;
                mediaSource = factory.a(MediaItem.fromUri(Uri.parse(url)));
            } else if (path.contains("mpd") || path.contains("MPD")) {
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).a(MediaItem.fromUri(Uri.parse(url)));
            } else {
                ExtractorsFactory extractorsFactory = new ExtractorsFactory();
                DispatchHolder extractorsSupplier = new DispatchHolder(22, extractorsFactory);
                HistoryDatabase drmProvider = new HistoryDatabase();
                ProgressCalculator loadErrorPolicy = new ProgressCalculator(-1);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
                // Throws NullPointerException if the item has no local configuration, which the
                // catch below logs.
                Objects.requireNonNull(mediaItem.localConfiguration);
                mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorsSupplier,
                        drmProvider.createDrm(mediaItem), loadErrorPolicy, 1048576);
            }
            // When paused, the player is built and reset but no source is set, so audio never
            // starts in the background.
            if(isResumed){
                player.setMediaSource(mediaSource);
                player.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Installs the platform's default trust manager on the HTTP client used for streams
    public final void configureSsl(HttpRequestConfig requestConfig) {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA store.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager defaultTrustManager = null;
            // Takes the first X509TrustManager the factory returns and ignores any others.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (defaultTrustManager == null) {
                // Thrown into the catch below, so the request config is left without these SSL
                // settings.
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null,
                    new X509TrustManager[] { defaultTrustManager },
                    new SecureRandom());
            // Passes the factory and its trust manager together, so the client checks certificates
            // with the same trust manager the context was built with.
            requestConfig.setSslSocketFactory(sslContext.getSocketFactory(), defaultTrustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
