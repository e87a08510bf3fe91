/*
 * Recovers from playback errors for many player screens: onPlayerError reads playerType to choose
 * the screen, casts activity to that screen's class, and then retries, switches the stream variant
 * or reports the stream offline. Retry limits live in counters on the activity itself
 * (errorRetryCount, playerRetryCount, hideCounter), so progress carries over between calls while
 * the handler keeps only its two final fields. Cases 0 and 2 rebuild the player and a new
 * ExoPlayer media source inline, alternating between an HLS source and a progressive source. Other
 * cases hand the retry to the activity's own methods or to tasks posted on a Handler. A final
 * failure resets the counter, so a later error starts a fresh round.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioMobilePlayerActivity;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

// Error listener shared by the player screens; playerType selects the screen it works on.
public final class PlayerStateHandler implements PlaybackListener {
    /**
     * Chooses the branch in onPlayerError. Values 0 to 16 each have their own case, and any other
     * value goes to retryM3uStream.
     */
    public final int playerType;
    /**
     * The screen being served. Every case casts it to one concrete class, so it must be the class
     * that playerType selects or the cast throws ClassCastException; only some cases wrap that
     * cast in a try.
     */
    public final Activity activity;

    /**
     * Runs once per reported error. Every case ends in its own return, so no branch falls through
     * into the next.
     */
    @Override
    public final void onPlayerError(PlayerError error) {
        switch (playerType) {
            case 0: {
                // Switch between the HLS and the progressive variant of the stream before giving up.
                CatchupNewPlayerActivity catchup = (CatchupNewPlayerActivity) activity;
                Toast toast;
                // The counter is post-incremented, so the test sees the old value. Errors arriving
                // with counts 0 and 1 retry, leaving the count at 1 and 2. The third error arrives
                // with 2, fails the test and resets below. The log line therefore already shows
                // the bumped count.
                if (catchup.errorRetryCount++ < 2) {
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerError: called " + catchup.currentUrlType + " " + catchup.errorRetryCount);
                    String primaryType = catchup.primaryUrlType;
                    String fallbackType = catchup.fallbackUrlType;
                    // The primary type means the last attempt was the direct stream, so this
                    // branch builds an HLS source. currentUrlType is flipped to the fallback type,
                    // so the next error takes the branch below and the two variants alternate.
                    if (catchup.currentUrlType.equals(primaryType)) {
                        String hlsUrl = catchup.streamUrl.replace(".ts", ".m3u8");
                        catchup.streamUrl = hlsUrl;
                        // The old player is released first. initializePlayer runs only if the
                        // release left player null, and it yields the fresh instance that receives
                        // the new source.
                        catchup.releasePlayer();
                        if (catchup.player == null) {
                            catchup.initializePlayer();
                        }
                        // A fresh request config is built for each attempt. Its header interceptor
                        // is replaced by one constructed with argument 2 here (1 in the
                        // progressive branch), and https URLs also get settings from
                        // applyHttpsConfig.
                        HttpRequestConfig requestConfig = new HttpRequestConfig();
                        ExoOutsideLinksHeaderInterceptor interceptor = new ExoOutsideLinksHeaderInterceptor(2);
                        AacConfigParser.compare(interceptor, requestConfig.headerInterceptor);
                        requestConfig.headerInterceptor = interceptor;
                        if (hlsUrl.startsWith("https://")) {
                            catchup.applyHttpsConfig(requestConfig);
                        }
                        // The data sources are layered. The HTTP factory goes inside a
                        // HistoryDatabase tied to catchupSource, and ContextDataSourceFactory
                        // wraps that with the activity and a BandwidthTracker. The HLS factory
                        // reads through this chain.
                        HttpDataSourceFactory2 httpFactory = new HttpDataSourceFactory2(requestConfig);
                        BandwidthTracker bandwidthTracker = new BandwidthTracker();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(catchup, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.catchupSource));
                        new MediaExtractorSet().configure();
                        // The type flips before the source is built or attached. Even if the
                        // screen is inactive and nothing plays, the next error still takes the
                        // other branch.
                        catchup.currentUrlType = fallbackType;
                        DateUtils2 extractorFactory = new DateUtils2();
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                        factory.b = extractorFactory;
                        HlsStreamSource hlsSource = factory.a(MediaEntry.fromUri(Uri.parse(hlsUrl)));
                        // The new source is attached and started only while isActive holds.
                        // Otherwise the rebuilt player stays without it.
                        if (catchup.isActive) {
                            catchup.player.Z(hlsSource);
                            catchup.player.d(true);
                        }
                        return;
                    }
                    // The fallback type means the last attempt was HLS. This branch plays
                    // alternateStreamUrl as a progressive stream, stores it in streamUrl and sets
                    // the type back to primary.
                    if (catchup.currentUrlType.equals(fallbackType)) {
                        String alternateUrl = catchup.alternateStreamUrl;
                        catchup.streamUrl = alternateUrl;
                        catchup.releasePlayer();
                        if (catchup.player == null) {
                            catchup.initializePlayer();
                        }
                        HttpRequestConfig requestConfig = new HttpRequestConfig();
                        ExoOutsideLinksHeaderInterceptor interceptor = new ExoOutsideLinksHeaderInterceptor(1);
                        AacConfigParser.compare(interceptor, requestConfig.headerInterceptor);
                        requestConfig.headerInterceptor = interceptor;
                        if (alternateUrl.startsWith("https://")) {
                            catchup.applyHttpsConfig(requestConfig);
                        }
                        HttpDataSourceFactory2 httpFactory = new HttpDataSourceFactory2(requestConfig);
                        BandwidthTracker bandwidthTracker = new BandwidthTracker();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(catchup, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.catchupSource));
                        new MediaExtractorSet().configure();
                        catchup.currentUrlType = primaryType;
                        MediaExtractorSet extractors = new MediaExtractorSet();
                        ExtractorSupplier extractorSupplier = new ExtractorSupplier(22, extractors);
                        HistoryDatabase sessionProvider = new HistoryDatabase();
                        ProgressCalculator progressCalculator = new ProgressCalculator(-1);
                        MediaEntry entry = MediaEntry.fromUri(Uri.parse(alternateUrl));
                        // getClass() throws NullPointerException if the entry has no localConfig,
                        // which stops the retry here before the progressive source is created.
                        entry.localConfig.getClass();
                        // The progressive source reuses the same layered data source chain, with
                        // an extractor supplier and the session that sessionProvider returns for
                        // this entry.
                        ProgressiveStreamSource progressiveSource = new ProgressiveStreamSource(entry, dataSourceFactory, extractorSupplier, sessionProvider.get(entry), progressCalculator, 1048576);
                        if (catchup.isActive) {
                            catchup.player.Z(progressiveSource);
                            catchup.player.d(true);
                        }
                        return;
                    }
                    // Neither type matched currentUrlType, so only a short offline toast appears.
                    // The counter stays raised, so the remaining retry budget keeps shrinking.
                    toast = Toast.makeText(catchup, catchup.getResources().getString(R.string.this_stream_is_currently_offline), 0);
                } else {
                    // Retries are used up. The counter resets so the next error starts over, and a
                    // long toast centred on screen reports the stream offline.
                    catchup.errorRetryCount = 0;
                    toast = Toast.makeText(catchup, catchup.getResources().getString(R.string.this_stream_is_currently_offline), 1);
                    toast.setGravity(17, 0, 0);
                }
                toast.show();
                return;
            }
            case 1: {
                boolean decodingFailed;
                try {
                    // If the error code name is null, equals throws. The catch treats that, like
                    // any other exception, as not a decoding failure.
                    decodingFailed = error.getErrorCodeName().equals("ERROR_CODE_DECODING_FAILED");
                } catch (Exception e) {
                    decodingFailed = false;
                }
                // A decoding failure restarts the same streamUrl at once through playStream with
                // true. It does not touch errorRetryCount, so these restarts are never limited by
                // the retry budget.
                if (decodingFailed) {
                    try {
                        ((ExoM3uMoviesPlayerActivity) activity).releasePlayer();
                        ((ExoM3uMoviesPlayerActivity) activity).playStream(((ExoM3uMoviesPlayerActivity) activity).streamUrl, true);
                    } catch (Exception e) {
                    }
                    return;
                }
                try {
                    // For other errors, the first two (counts 0 and 1) post DelayedRetryTask 0 to
                    // run 900 ms later. The third resets the counter and calls showOfflineMessage.
                    // Any exception here is swallowed.
                    if (((ExoM3uMoviesPlayerActivity) activity).errorRetryCount++ < 2) {
                        new Handler().postDelayed(new DelayedRetryTask(0, this), 900L);
                    } else {
                        ((ExoM3uMoviesPlayerActivity) activity).errorRetryCount = 0;
                        ExoM3uMoviesPlayerActivity.showOfflineMessage((ExoM3uMoviesPlayerActivity) activity);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                // Switch between the HLS and the progressive variant of the stream before giving up.
                ExoMoviesPlayerActivity movies = (ExoMoviesPlayerActivity) activity;
                Toast toast;
                // The movies screen allows only one retry. The first error (count 0) switches
                // variant, and the second arrives with count 1 and gets the long centred offline
                // toast.
                if (movies.errorRetryCount++ < 1) {
                    Log.d("ExoMoviesPlayerActivity", "onPlayerError: called " + movies.currentUrlType + " " + movies.errorRetryCount);
                    String primaryType = movies.primaryUrlType;
                    String fallbackType = movies.fallbackUrlType;
                    // Unlike the catchup case, both branches play streamUrl unchanged. Only the
                    // source type, HLS here or progressive below, and the header interceptor
                    // argument (2 or 1) differ, and there is no https setup.
                    if (movies.currentUrlType.equals(primaryType)) {
                        String url = movies.streamUrl;
                        movies.releasePlayer();
                        if (movies.player == null) {
                            movies.initializePlayer();
                        }
                        HttpRequestConfig requestConfig = new HttpRequestConfig();
                        MpDashHeaderInterceptor interceptor = new MpDashHeaderInterceptor(2);
                        AacConfigParser.compare(interceptor, requestConfig.headerInterceptor);
                        requestConfig.headerInterceptor = interceptor;
                        HttpDataSourceFactory2 httpFactory = new HttpDataSourceFactory2(requestConfig);
                        BandwidthTracker bandwidthTracker = new BandwidthTracker();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(movies, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.moviesSource));
                        new MediaExtractorSet().configure();
                        // As in the catchup case, the type flips before the source exists. The
                        // next error switches back even if this attempt was never attached.
                        movies.currentUrlType = fallbackType;
                        DateUtils2 extractorFactory = new DateUtils2();
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                        factory.b = extractorFactory;
                        HlsStreamSource hlsSource = factory.a(MediaEntry.fromUri(Uri.parse(url)));
                        if (movies.isActive) {
                            movies.player.Z(hlsSource);
                            movies.player.d(true);
                        }
                        return;
                    }
                    // Reached after an HLS attempt failed. It rebuilds the same URL as a
                    // progressive source and restores the primary type.
                    if (movies.currentUrlType.equals(fallbackType)) {
                        String url = movies.streamUrl;
                        movies.releasePlayer();
                        if (movies.player == null) {
                            movies.initializePlayer();
                        }
                        HttpRequestConfig requestConfig = new HttpRequestConfig();
                        MpDashHeaderInterceptor interceptor = new MpDashHeaderInterceptor(1);
                        AacConfigParser.compare(interceptor, requestConfig.headerInterceptor);
                        requestConfig.headerInterceptor = interceptor;
                        HttpDataSourceFactory2 httpFactory = new HttpDataSourceFactory2(requestConfig);
                        BandwidthTracker bandwidthTracker = new BandwidthTracker();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(movies, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.moviesSource));
                        new MediaExtractorSet().configure();
                        movies.currentUrlType = primaryType;
                        MediaExtractorSet extractors = new MediaExtractorSet();
                        ExtractorSupplier extractorSupplier = new ExtractorSupplier(22, extractors);
                        HistoryDatabase sessionProvider = new HistoryDatabase();
                        ProgressCalculator progressCalculator = new ProgressCalculator(-1);
                        MediaEntry entry = MediaEntry.fromUri(Uri.parse(url));
                        entry.localConfig.getClass();
                        ProgressiveStreamSource progressiveSource = new ProgressiveStreamSource(entry, dataSourceFactory, extractorSupplier, sessionProvider.get(entry), progressCalculator, 1048576);
                        if (movies.isActive) {
                            movies.player.Z(progressiveSource);
                            movies.player.d(true);
                        }
                        return;
                    }
                    // An unmatched currentUrlType gets only a short toast, while the raised
                    // counter still counts against the single retry.
                    toast = Toast.makeText(movies, movies.getResources().getString(R.string.this_stream_is_currently_offline), 0);
                } else {
                    movies.errorRetryCount = 0;
                    toast = Toast.makeText(movies, movies.getResources().getString(R.string.this_stream_is_currently_offline), 1);
                    toast.setGravity(17, 0, 0);
                }
                toast.show();
                return;
            }
            case 3: {
                boolean decodingFailed;
                try {
                    decodingFailed = error.getErrorCodeName().equals("ERROR_CODE_DECODING_FAILED");
                } catch (Exception e) {
                    decodingFailed = false;
                }
                if (decodingFailed) {
                    try {
                        ((ExoNewMoviesPlayerActivity) activity).releasePlayer();
                        ((ExoNewMoviesPlayerActivity) activity).playStream(((ExoNewMoviesPlayerActivity) activity).streamUrl, true);
                    } catch (Exception e) {
                    }
                    return;
                }
                try {
                    // This case follows the same pattern as case 1 for the new movies screen.
                    // Non-decoding errors get two delayed retries through DelayedRetryTask 2, then
                    // a counter reset and showOfflineMessage.
                    if (((ExoNewMoviesPlayerActivity) activity).errorRetryCount++ < 2) {
                        new Handler().postDelayed(new DelayedRetryTask(2, this), 900L);
                    } else {
                        ((ExoNewMoviesPlayerActivity) activity).errorRetryCount = 0;
                        ExoNewMoviesPlayerActivity.showOfflineMessage((ExoNewMoviesPlayerActivity) activity);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 4: {
                boolean decodingFailed;
                try {
                    decodingFailed = error.getErrorCodeName().equals("ERROR_CODE_DECODING_FAILED");
                } catch (Exception e) {
                    decodingFailed = false;
                }
                if (decodingFailed) {
                    try {
                        ((ExoTvSeriesPlayerActivity) activity).releasePlayer();
                        ((ExoTvSeriesPlayerActivity) activity).playEpisode(((ExoTvSeriesPlayerActivity) activity).episodeUrl, true);
                    } catch (Exception e) {
                    }
                    return;
                }
                try {
                    // Up to two retries, chosen by currentUrlType. The primary type calls
                    // playHlsStream and the fallback type calls playProgressiveStream, both with
                    // episodeUrl. Unlike cases 0 and 2, this code does not change currentUrlType
                    // itself.
                    if (((ExoTvSeriesPlayerActivity) activity).errorRetryCount++ < 2) {
                        Log.d("ExoTvSeriesPlayerActivi", "onPlayerError: called " + ((ExoTvSeriesPlayerActivity) activity).currentUrlType + " " + ((ExoTvSeriesPlayerActivity) activity).errorRetryCount);
                        if (((ExoTvSeriesPlayerActivity) activity).currentUrlType.equals(((ExoTvSeriesPlayerActivity) activity).primaryUrlType)) {
                            ((ExoTvSeriesPlayerActivity) activity).playHlsStream(((ExoTvSeriesPlayerActivity) activity).episodeUrl);
                        } else if (((ExoTvSeriesPlayerActivity) activity).currentUrlType.equals(((ExoTvSeriesPlayerActivity) activity).fallbackUrlType)) {
                            ((ExoTvSeriesPlayerActivity) activity).playProgressiveStream(((ExoTvSeriesPlayerActivity) activity).episodeUrl);
                        } else {
                            // Any other type shows a short offline toast, and the counter stays
                            // raised.
                            Toast toastZ7 = Toast.makeText((ExoTvSeriesPlayerActivity) activity, ((ExoTvSeriesPlayerActivity) activity).getResources().getString(R.string.this_stream_is_currently_offline), 0);
                            toastZ7.show();
                        }
                    } else {
                        ((ExoTvSeriesPlayerActivity) activity).errorRetryCount = 0;
                        ExoTvSeriesPlayerActivity.showOfflineMessage((ExoTvSeriesPlayerActivity) activity);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 5: {
                boolean decodingFailed;
                try {
                    decodingFailed = error.getErrorCodeName().equals("ERROR_CODE_DECODING_FAILED");
                } catch (Exception e) {
                    decodingFailed = false;
                }
                if (decodingFailed) {
                    try {
                        ((ExoVivaMoviesPlayerActivity) activity).releasePlayer();
                        ((ExoVivaMoviesPlayerActivity) activity).playStream(((ExoVivaMoviesPlayerActivity) activity).streamUrl, true);
                    } catch (Exception e) {
                    }
                    return;
                }
                try {
                    // Retries go through DelayedRetryTask 6 after 900 ms. The final failure shows
                    // a long centred toast here rather than calling a showOfflineMessage method.
                    if (((ExoVivaMoviesPlayerActivity) activity).errorRetryCount++ < 2) {
                        new Handler().postDelayed(new DelayedRetryTask(6, this), 900L);
                    } else {
                        ((ExoVivaMoviesPlayerActivity) activity).errorRetryCount = 0;
                        Toast toastZ9 = Toast.makeText((ExoVivaMoviesPlayerActivity) activity, ((ExoVivaMoviesPlayerActivity) activity).getResources().getString(R.string.this_stream_is_currently_offline), 1);
                        toastZ9.setGravity(17, 0, 0);
                        toastZ9.show();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 6:
                ((LiveTimeshiftM3uActivity) activity).uiHandler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).timeoutRunnable);
                ((LiveTimeshiftM3uActivity) activity).statusView.setVisibility(0);
                // Only an error arriving while playerRetryCount is 0 takes the retry path.
                // ActivityTask 3 runs on the UI thread now, and ActivityTask 4 is posted to run
                // 3000 ms later. This code never resets playerRetryCount, so later errors run
                // ActivityTask 5 instead.
                if (((LiveTimeshiftM3uActivity) activity).playerRetryCount == 0) {
                    ((LiveTimeshiftM3uActivity) activity).playerRetryCount++;
                    ((LiveTimeshiftM3uActivity) activity).runOnUiThread(new ActivityTask(activity, 3));

                    Log.d("LiveTimeshiftM3u", "onPlaybackStateChanged playerRetryCount=" + ((LiveTimeshiftM3uActivity) activity).playerRetryCount);
                    Handler handlerSetPlaybackState = new Handler();
                    handlerSetPlaybackState.postDelayed(new ActivityTask(activity, 4), 3000);
                    return;
                }
                ((LiveTimeshiftM3uActivity) activity).runOnUiThread(new ActivityTask(activity, 5));
                return;
            case 7:
                ((LiveTimeshiftStalkerActivity) activity).uiHandler.removeCallbacks(((LiveTimeshiftStalkerActivity) activity).timeoutRunnable);
                ((LiveTimeshiftStalkerActivity) activity).statusView.setVisibility(0);
                // The first error bumps playerRetryCount and schedules StalkerRetryTask 3 now and
                // 4 after 3000 ms. Every later error runs StalkerRetryTask 5.
                if (((LiveTimeshiftStalkerActivity) activity).playerRetryCount == 0) {
                    ((LiveTimeshiftStalkerActivity) activity).playerRetryCount++;
                    ((LiveTimeshiftStalkerActivity) activity).runOnUiThread(new StalkerRetryTask(this, 3));

                    Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged playerRetryCount=" + ((LiveTimeshiftStalkerActivity) activity).playerRetryCount);
                    Handler handlerSetPlaybackState = new Handler();
                    handlerSetPlaybackState.postDelayed(new StalkerRetryTask(this, 4), 3000);
                    return;
                }
                ((LiveTimeshiftStalkerActivity) activity).runOnUiThread(new StalkerRetryTask(this, 5));
                return;
            case 8:
                ((LiveTimeshiftStalkerCase2Activity) activity).uiHandler.removeCallbacks(((LiveTimeshiftStalkerCase2Activity) activity).timeoutRunnable);
                ((LiveTimeshiftStalkerCase2Activity) activity).statusView.setVisibility(0);
                // The single first-error retry runs CaseTwoTask 3 immediately and 4 after 3000 ms.
                // Once playerRetryCount is non-zero, errors run CaseTwoTask 5.
                if (((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount == 0) {
                    ((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount++;
                    ((LiveTimeshiftStalkerCase2Activity) activity).runOnUiThread(new CaseTwoTask(this, 3));

                    Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged playerRetryCount=" + ((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount);
                    Handler handlerSetPlaybackState = new Handler();
                    handlerSetPlaybackState.postDelayed(new CaseTwoTask(this, 4), 3000);
                    return;
                }
                ((LiveTimeshiftStalkerCase2Activity) activity).runOnUiThread(new CaseTwoTask(this, 5));
                return;
            case 9:
                try {
                    Log.d("ExoMobileChannelsAct", "onPlayerError: called 0");
                    // Channel info is shown only when it is GONE and the category list is not
                    // VISIBLE, so an open category list is never covered. DeferredAction3 4 is
                    // posted for 2000 ms later.
                    if (((ExoMobileChannelsActivity) activity).channelInfoLayout.getVisibility() == View.GONE && ((ExoMobileChannelsActivity) activity).categoryChannelLayout.getVisibility() != View.VISIBLE) {
                        ((ExoMobileChannelsActivity) activity).channelInfoLayout.setVisibility(View.VISIBLE);
                        // Hide the channel info again after a short delay
                        new Handler().postDelayed(new DeferredAction3(4, this), 2000);
                    }
                    // clearStatusRunnable is posted 9000 ms ahead only while both a player and a
                    // current channel exist. Both paths return, and any exception is printed
                    // rather than passed on.
                    if (((ExoMobileChannelsActivity) activity).player != null && ((ExoMobileChannelsActivity) activity).currentChannel != null) {
                        ((ExoMobileChannelsActivity) activity).uiHandler.postDelayed(((ExoMobileChannelsActivity) activity).clearStatusRunnable, 9000L);
                        return;
                    }
                    return;
                } catch (Exception e14) {
                    e14.printStackTrace();
                    return;
                }
            case 10:
                try {
                    // This case runs only while loadingActive is true and a player and channel
                    // exist. When retries run out, loadingActive becomes false, so later errors do
                    // nothing here until it is set true again.
                    if (((M3uClassicTvPlayerActivity) activity).loadingActive && ((M3uClassicTvPlayerActivity) activity).exoPlayer != null && ((M3uClassicTvPlayerActivity) activity).currentChannel != null) {
                        ((M3uClassicTvPlayerActivity) activity).fullScreenLayout.setVisibility(View.VISIBLE);
                        ((M3uClassicTvPlayerActivity) activity).loadingBar.setVisibility(View.VISIBLE);
                        ((M3uClassicTvPlayerActivity) activity).retryText.setVisibility(View.VISIBLE);
                        // hideCounter is post-incremented. With retryTimeSec 5, errors see 0 to 4,
                        // display "1/5" to "5/5" after the retrying_stream text, and schedule a
                        // retry. The sixth error sees 5, shows the offline text and resets the
                        // counter to 0.
                        if (((M3uClassicTvPlayerActivity) activity).hideCounter++ < ((M3uClassicTvPlayerActivity) activity).retryTimeSec) {
                            TextView textView = ((M3uClassicTvPlayerActivity) activity).retryText;
                            StringBuilder sbAppend = new StringBuilder().append(((M3uClassicTvPlayerActivity) activity).getString(R.string.retrying_stream));
                            String string = String.valueOf(((M3uClassicTvPlayerActivity) activity).hideCounter);
                            StringBuilder sbAppend2 = sbAppend.append(string).append("/");
                            int currentVisitCount = ((M3uClassicTvPlayerActivity) activity).retryTimeSec;
                            // A limit of 360 is shown as an infinity sign
                            textView.setText(sbAppend2.append(currentVisitCount == 360 ? ((M3uClassicTvPlayerActivity) activity).getString(R.string.infinite_icon) : String.valueOf(currentVisitCount)).toString());
                            ((M3uClassicTvPlayerActivity) activity).loadingActive = true;
                            ((M3uClassicTvPlayerActivity) activity).hideChannelInfo();
                            // The progress animation restarts together with the retry countdown.
                            M3uClassicTvPlayerActivity.startProgressAnimation((M3uClassicTvPlayerActivity) activity);
                            ((M3uClassicTvPlayerActivity) activity).uiHandler.removeCallbacks(((M3uClassicTvPlayerActivity) activity).retryRunnable);
                            ((M3uClassicTvPlayerActivity) activity).uiHandler.postDelayed(((M3uClassicTvPlayerActivity) activity).retryRunnable, ((M3uClassicTvPlayerActivity) activity).progressDurationMs);
                        } else {
                            ((M3uClassicTvPlayerActivity) activity).loadingActive = false;
                            ((M3uClassicTvPlayerActivity) activity).uiHandler.removeCallbacks(((M3uClassicTvPlayerActivity) activity).retryRunnable);
                            ((M3uClassicTvPlayerActivity) activity).retryText.setText(((M3uClassicTvPlayerActivity) activity).getString(R.string.this_stream_is_currently_offline));
                            ((M3uClassicTvPlayerActivity) activity).hideChannelInfo();
                            ((M3uClassicTvPlayerActivity) activity).hideCounter = 0;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                // The same two-retry budget as the other movie screens applies, again counted by
                // post-increment.
                if (((M3uExoMoviePlayerActivity) activity).errorRetryCount++ < 2) {
                    // Retry the stream after a short delay
                    new Handler().postDelayed(new DeferredAction3(26, this), 900);
                    return;
                }
                ((M3uExoMoviePlayerActivity) activity).errorRetryCount = 0;
                // The third error resets errorRetryCount and shows a long centred offline toast.
                Toast toastZ12 = Toast.makeText((M3uExoMoviePlayerActivity) activity, ((M3uExoMoviePlayerActivity) activity).getResources().getString(R.string.this_stream_is_currently_offline), 1);
                toastZ12.setGravity(17, 0, 0);
                toastZ12.show();
                return;
            case 12:
                // This screen's whole error response lives in retryMoviesStream, and nothing else
                // happens here.
                retryMoviesStream();
                return;
            case 13:
                // This case is handled entirely by retryPremiumTvStream.
                retryPremiumTvStream();
                return;
            case 14:
                try {
                    // The radio screens only show a short fixed toast. No counter or retry is
                    // involved, and an exception from the toast is printed.
                    Toast.makeText((RadioMobilePlayerActivity) activity, "Error While Playing...", 0).show();
                    return;
                } catch (Exception e15) {
                    e15.printStackTrace();
                    return;
                }
            case 15:
                try {
                    Log.d("RadioPlayerActivity", "onPlayerError: called");
                    // This case behaves like case 14, and the log line is written before the
                    // toast.
                    Toast.makeText((RadioPlayerActivity) activity, "Error While Playing...", 0).show();
                    return;
                } catch (Exception e16) {
                    e16.printStackTrace();
                    return;
                }
            case 16:
                // This case is handled entirely by retryXExoStream.
                retryXExoStream();
                return;
            default:
                // Every playerType without its own case, including negative values, ends up in
                // retryM3uStream.
                retryM3uStream();
                return;
        }
    }

}
