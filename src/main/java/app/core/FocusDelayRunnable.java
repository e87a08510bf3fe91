/*
 * Runs one of many unrelated deferred actions: the integer action picks a branch in run(), and
 * that branch casts target and payload to the types it expects, so a mismatched pairing fails with
 * a ClassCastException at run time. The branches cover showing an overflow popup, steps of
 * activity recreation done through reflection, queueing a request, restarting the app, server-list
 * activation, resolving one HTTP redirect for timeshift streams before passing this runnable to
 * the UI thread, starting playlist loads on HomeActivity, filling text inputs from JSON, building
 * player sources for three M3U player activities, and restoring focus. Actions 11 to 14 write
 * AppConstants.activePlaylistName, and action 7 reads stored portal ids under that key. Actions 8
 * to 10 overwrite payload with the resolved URL.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import app.core.rh1;

import org.json.JSONObject;

public final class FocusDelayRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each value fixes the types that target and payload must have
     * for that branch.
     */
    public final int action;
    /**
     * The receiver for most actions. For actions 19, 21 and 23 it is a TaskDispatcher whose own
     * payload holds the player activity.
     */
    public final Object target;
    /**
     * The argument of the action. It is not final because actions 8 to 10 replace the stream URL
     * with the redirect result before passing this runnable on.
     */
    public Object payload;

    public FocusDelayRunnable(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the same three fields as the other constructor and only takes them in a different
     * order, so the choice of constructor does not change behaviour.
     */
    public FocusDelayRunnable(Object payload, Object target, int action) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Expects target to be the TaskDispatcher whose payload is the M3uClassicTvPlayerActivity, and
     * payload to be the stream URL. Exceptions are logged, and no source is set when one occurs.
     */
    private final void prepareDefaultExoPlayer() {
        // These casts and the getClass() call run before the try block, so a wrong type or a null
        // activity escapes as an exception instead of being logged.
        M3uClassicTvPlayerActivity m3uClassicTvPlayerActivity = (M3uClassicTvPlayerActivity) ((TaskDispatcher) this.target).payload;
        String str = (String) this.payload;
        m3uClassicTvPlayerActivity.getClass();
        try {
            View view;
            // The loader is shown only when the activity flag is set and the view exists, and
            // nothing in this method hides it again.
            if (m3uClassicTvPlayerActivity.loadingActive && (view = m3uClassicTvPlayerActivity.loadingBar) != null) {
                view.setVisibility(View.VISIBLE);
            }
            // Creates the player on first use, so the stop and setSource calls below have a player
            // to act on.
            if (m3uClassicTvPlayerActivity.exoPlayer == null) {
                m3uClassicTvPlayerActivity.initPlayer();
            }
            // Playback stops before the new source is built, so a failure further down leaves the
            // player stopped rather than still on the previous stream.
            m3uClassicTvPlayerActivity.exoPlayer.stopPlayback();
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            AllowAllHostnameVerifier versionedParcelParcel = new AllowAllHostnameVerifier(0);
            // The new connection option and the builder's current one are both passed to
            // AacConfigParser.compare before the builder's option is replaced.
            AacConfigParser.compare(versionedParcelParcel, clientBuilder.connectionOption);
            clientBuilder.connectionOption = versionedParcelParcel;
            if (str.startsWith("https://")) {
                m3uClassicTvPlayerActivity.applySslFactory(clientBuilder);
            }
            // Requests made through this factory use the client configured above and send
            // AppConstants.userAgent.
            StreamSourceFactory sourceFactory = new StreamSourceFactory(m3uClassicTvPlayerActivity, new TransferMeter(), new HistoryDatabase(new HttpClient(clientBuilder), AppConstants.userAgent));
            new StreamExtractors().prepare();
            String lastPathSegment = Uri.parse(str).getLastPathSegment();
            PlayableSource mediaSource;
            // The stream type is picked from the last path segment of the URL.
            if (lastPathSegment.contains("m3u8") || lastPathSegment.contains("m3u") || lastPathSegment.contains("M3U8") || lastPathSegment.contains("M3U")) {
                DateUtils2 dateUtils2 = new DateUtils2();
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(sourceFactory);
                hlsFactory.b = dateUtils2;
                mediaSource = hlsFactory.a(StreamItem.fromUri(Uri.parse(str)));
            } else if (lastPathSegment.contains("mpd") || lastPathSegment.contains("MPD")) {
                mediaSource = new DashMediaSource.Factory(sourceFactory).a(StreamItem.fromUri(Uri.parse(str)));
            } else {
                StreamExtractors extractorConfig = new StreamExtractors();
                DispatchHolder dispatchHolder = new DispatchHolder(22, extractorConfig);
                StreamItem mediaItem = StreamItem.fromUri(Uri.parse(str));
                // Requires the item to carry local configuration. If it has none, a
                // NullPointerException is raised and the catch logs it.
                Objects.requireNonNull(mediaItem.localConfig);
                mediaSource = new ProgressiveSource(mediaItem, sourceFactory, dispatchHolder, new HistoryDatabase().get(mediaItem), new ProgressCalculator(-1), 1048576);
            }
            // The source is attached and autoplay is switched on only while playbackActive is
            // true. Otherwise the built source is dropped and the player stays stopped.
            if (m3uClassicTvPlayerActivity.playbackActive) {
                m3uClassicTvPlayerActivity.exoPlayer.setSource(mediaSource);
                m3uClassicTvPlayerActivity.exoPlayer.setAutoPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void prepareNormalPlayerSource() {
        // Follows the same sequence as prepareDefaultExoPlayer, here for
        // M3uNormalTvPlayerActivity: show the loader, create or stop the player, build the HTTP
        // source, then pick HLS, DASH or progressive from the last path segment.
        M3uNormalTvPlayerActivity m3uNormalTvPlayerActivity = (M3uNormalTvPlayerActivity) ((TaskDispatcher) this.target).payload;
        String str = (String) this.payload;
        m3uNormalTvPlayerActivity.getClass();
        try {
            View view;
            if (m3uNormalTvPlayerActivity.showLoader && (view = m3uNormalTvPlayerActivity.loaderView) != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (m3uNormalTvPlayerActivity.player == null) {
                m3uNormalTvPlayerActivity.initPlayer();
            }
            // Stopping comes first here as well, so any exception below leaves this player
            // stopped.
            m3uNormalTvPlayerActivity.player.stopPlayback();
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            AllowAllHostnameVerifier connectionOption = new AllowAllHostnameVerifier(0);
            AacConfigParser.compare(connectionOption, clientBuilder.connectionOption);
            clientBuilder.connectionOption = connectionOption;
            if (str.startsWith("https://")) {
                m3uNormalTvPlayerActivity.applyHttpsConfig(clientBuilder);
            }
            StreamSourceFactory sourceFactory = new StreamSourceFactory(m3uNormalTvPlayerActivity, new TransferMeter(), new HistoryDatabase(new HttpClient(clientBuilder), AppConstants.userAgent));
            new StreamExtractors().prepare();
            String lastPathSegment = Uri.parse(str).getLastPathSegment();
            PlayableSource mediaSource;
            // The same substring test as in the classic player. A null last segment throws and is
            // logged by the catch.
            if (lastPathSegment.contains("m3u8") || lastPathSegment.contains("m3u") || lastPathSegment.contains("M3U8") || lastPathSegment.contains("M3U")) {
                DateUtils2 dateUtils2 = new DateUtils2();
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(sourceFactory);
                hlsFactory.b = dateUtils2;
                mediaSource = hlsFactory.a(StreamItem.fromUri(Uri.parse(str)));
            } else if (lastPathSegment.contains("mpd") || lastPathSegment.contains("MPD")) {
                mediaSource = new DashMediaSource.Factory(sourceFactory).a(StreamItem.fromUri(Uri.parse(str)));
            } else {
                StreamExtractors extractorConfig = new StreamExtractors();
                DispatchHolder dispatchHolder = new DispatchHolder(22, extractorConfig);
                StreamItem mediaItem = StreamItem.fromUri(Uri.parse(str));
                Objects.requireNonNull(mediaItem.localConfig);
                mediaSource = new ProgressiveSource(mediaItem, sourceFactory, dispatchHolder, new HistoryDatabase().get(mediaItem), new ProgressCalculator(-1), 1048576);
            }
            // isActive gates setSource and autoplay here, the same way playbackActive does for the
            // classic player.
            if (m3uNormalTvPlayerActivity.isActive) {
                m3uNormalTvPlayerActivity.player.setSource(mediaSource);
                m3uNormalTvPlayerActivity.player.setAutoPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void preparePremiumPlayerSource() {
        // Follows the same sequence as the other two prepare methods, for
        // M3uPremiumTvPlayerActivity. The casts run outside the try block, so type errors are not
        // caught.
        M3uPremiumTvPlayerActivity m3uPremiumTvPlayerActivity = (M3uPremiumTvPlayerActivity) ((TaskDispatcher) this.target).payload;
        String str = (String) this.payload;
        m3uPremiumTvPlayerActivity.getClass();
        try {
            View view;
            if (m3uPremiumTvPlayerActivity.showLoader && (view = m3uPremiumTvPlayerActivity.loaderView) != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (m3uPremiumTvPlayerActivity.player == null) {
                m3uPremiumTvPlayerActivity.initPlayer();
            }
            m3uPremiumTvPlayerActivity.player.stopPlayback();
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            AllowAllHostnameVerifier connectionOption = new AllowAllHostnameVerifier(0);
            AacConfigParser.compare(connectionOption, clientBuilder.connectionOption);
            clientBuilder.connectionOption = connectionOption;
            if (str.startsWith("https://")) {
                m3uPremiumTvPlayerActivity.applyHttpsConfig(clientBuilder);
            }
            StreamSourceFactory sourceFactory = new StreamSourceFactory(m3uPremiumTvPlayerActivity, new TransferMeter(), new HistoryDatabase(new HttpClient(clientBuilder), AppConstants.userAgent));
            new StreamExtractors().prepare();
            String lastPathSegment = Uri.parse(str).getLastPathSegment();
            PlayableSource mediaSource;
            // HLS is chosen when the last segment contains any listed m3u variant, DASH when it
            // contains mpd or MPD, and progressive in every other case.
            if (lastPathSegment.contains("m3u8") || lastPathSegment.contains("m3u") || lastPathSegment.contains("M3U8") || lastPathSegment.contains("M3U")) {
                DateUtils2 dateUtils2 = new DateUtils2();
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(sourceFactory);
                hlsFactory.b = dateUtils2;
                mediaSource = hlsFactory.a(StreamItem.fromUri(Uri.parse(str)));
            } else if (lastPathSegment.contains("mpd") || lastPathSegment.contains("MPD")) {
                mediaSource = new DashMediaSource.Factory(sourceFactory).a(StreamItem.fromUri(Uri.parse(str)));
            } else {
                StreamExtractors extractorConfig = new StreamExtractors();
                DispatchHolder dispatchHolder = new DispatchHolder(22, extractorConfig);
                StreamItem mediaItem = StreamItem.fromUri(Uri.parse(str));
                Objects.requireNonNull(mediaItem.localConfig);
                mediaSource = new ProgressiveSource(mediaItem, sourceFactory, dispatchHolder, new HistoryDatabase().get(mediaItem), new ProgressCalculator(-1), 1048576);
            }
            // The source is applied only while the activity reports isActive. Otherwise this call
            // ends with the player stopped.
            if (m3uPremiumTvPlayerActivity.isActive) {
                m3uPremiumTvPlayerActivity.player.setSource(mediaSource);
                m3uPremiumTvPlayerActivity.player.setAutoPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on action. Many branches catch their own exceptions, so a failure there is logged
     * or ignored instead of reaching whatever thread or Handler runs this.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // shown ends as 1 when the popup was already visible or was opened here, and as 0 when it
        // was hidden and had no anchor.
        int shown;
        switch (this.action) {
            case 0:
                OverflowMenuHost menuHost = (OverflowMenuHost) this.target;
                rh1 menu = menuHost.menu;
                if (menu != null) {
                    MenuModeCallback callback = menu.e;
                    // The menu's mode callback, if set, is notified before the popup is
                    // considered, even when the view later turns out to be detached.
                    if (callback != null) {
                        callback.onModeChanged(menu);
                    }
                }
                View view = (View) menuHost.menuView;
                // A view with no window token is not attached to a window, so the popup step is
                // skipped. pendingOpen is still cleared below.
                if (view != null && view.getWindowToken() != null) {
                    OverflowPopupWindow popup = (OverflowPopupWindow) this.payload;
                    if (popup.isShowing()) {
                        shown = 1;
                    } else {
                        shown = 0;
                        // Without an anchor showPopup is not called and shown stays 0, so the host
                        // keeps its previous overflowPopup.
                        if (popup.anchor != null) {
                            popup.showPopup(0, 0, false, false);
                            shown = 1;
                        }
                    }
                    if (shown != 0) {
                        // Only a popup that is actually visible is stored as the host's overflow
                        // popup.
                        menuHost.overflowPopup = (OverflowPopupWindow) this.payload;
                    }
                }
                // Cleared on every path through this branch, whether or not the popup opened.
                menuHost.pendingOpen = null;
                break;
            case 1:
                ((RecreationCallbacks) this.payload).recreatingActivity = this.target;
                break;
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                break;
            case 3:
                try {
                    // The reflected method that takes a reason string is used when it was found.
                    // Otherwise the two-argument performStop form is invoked.
                    Method method = RecreateReflection.performStopWithReason;
                    if (method != null) {
                        method.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateReflection.performStop.invoke(this.payload, this.target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with Unable to stop is rethrown. Subclasses and other messages are
                    // swallowed, and any other Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                break;
            case 4:
                ((AbstractWorker) this.target).applyTypeface((Typeface) this.payload);
                break;
            case 5:
                try {
                    ((RequestQueueHolder) this.target).queue.put((ApiRequest) this.payload);
                    break;
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    break;
                }
            case 6:
                try {
                    // The dialog is dismissed only while it is still showing, so calling this
                    // twice does not dismiss it twice.
                    if (((Dialog) this.payload).isShowing()) {
                        ((Dialog) this.payload).dismiss();
                    }
                    // The restart task is posted 1500 ms ahead on the current thread's Looper
                    // before finishAffinity closes the activities. new Handler() needs a Looper on
                    // the calling thread, and if there is none the exception is caught and logged.
                    new Handler().postDelayed(((PlaybackController) this.target).restartTask, 1500L);
                    ((Activity) ((PlaybackController) this.target).context).finishAffinity();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 7:
                ServersFragment serversFragment = (ServersFragment) this.target;
                // clickEnabled gates the whole branch. It is cleared at the end and a
                // TaskDispatcher2 with code 11 is posted 3000 ms later, so calls within that
                // window do nothing unless something sets the flag again.
                if (serversFragment.clickEnabled) {
                    GenericPortal apiSettings = (GenericPortal) this.payload;
                    try {
                        // hidePortalPreferences maps a portal id to its hide state, and an id with
                        // no entry reads as nohide.
                        String hideState = serversFragment.hostActivity().getSharedPreferences("hidePortalPreferences", Context.MODE_PRIVATE).getString(apiSettings.id, "nohide");
                        // The first accepted call only sets initialized below, so activation or
                        // refresh happens from the second accepted call onward.
                        if (serversFragment.initialized) {
                            if (serversFragment.activationPending) {
                                if (!hideState.equals("nohide")) {
                                    // A hidden portal goes to handleHiddenPortal and
                                    // activationPending stays true, so a later call can still
                                    // activate it.
                                    serversFragment.handleHiddenPortal();
                                } else {
                                    try {
                                        // Looked up under AppConstants.activePlaylistName, which actions 11
                                        // to 14 set. The suffix chosen there decides which stored
                                        // entry is read here.
                                        String portalIds = serversFragment.hostContext().getSharedPreferences("Stalker_portal_ids_pref_is", Context.MODE_PRIVATE).getString(AppConstants.activePlaylistName, "");
                                        // A missing entry reads as an empty string, which leads to
                                        // an activate command for the current playlist name.
                                        // Stored ids are loaded directly instead.
                                        if (portalIds == null || portalIds.isEmpty()) {
                                            serversFragment.sendCommand("activate", AppConstants.activePlaylistName);
                                        } else {
                                            serversFragment.loadPortal(portalIds);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Reached even when the lookup above threw, because that
                                    // exception is caught inside, so a failed activation is not
                                    // retried by this flag.
                                    serversFragment.activationPending = false;
                                }
                            } else if (hideState.equals("nohide")) {
                                String listMode = serversFragment.listMode;
                                // refreshList(false) runs only when listMode is exactly new. A
                                // null or any other value passes true.
                                if (listMode == null || !listMode.equals("new")) {
                                    serversFragment.refreshList(true);
                                } else {
                                    serversFragment.refreshList(false);
                                }
                            }
                        }
                        // Skipped when an exception escapes the code above, in which case a first
                        // call leaves initialized false and the next call is again treated as the
                        // first.
                        serversFragment.initialized = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    serversFragment.clickEnabled = false;
                    new Handler().postDelayed(new TaskDispatcher2(11, this), 3000L);
                    break;
                }
                break;
            case 8:
                LiveTimeshiftM3uActivity liveTimeshiftM3uActivity = (LiveTimeshiftM3uActivity) this.target;
                // Redirect resolution runs only when the activity enables it. Otherwise payload
                // goes on to the UI thread unchanged.
                if (liveTimeshiftM3uActivity.resolveRedirects) {
                    String m3uStreamUrl = (String) this.payload;
                    HttpURLConnection m3uConnection = null;
                    try {
                        if (m3uStreamUrl.startsWith("https://")) {
                            liveTimeshiftM3uActivity.applyHttpsConfig();
                        }
                        // Follows a single redirect by hand so the player gets the final stream URL.
                        URL m3uUrl = new URL(m3uStreamUrl);
                        m3uConnection = (HttpURLConnection) m3uUrl.openConnection();
                        m3uConnection.setRequestProperty("User-Agent", AppConstants.userAgent);
                        m3uConnection.setInstanceFollowRedirects(false);
                        m3uConnection.connect();
                        m3uConnection.setReadTimeout(5000);
                        int m3uResponseCode = m3uConnection.getResponseCode();
                        String m3uLocation = m3uStreamUrl;
                        // Only 301, 302 and 303 are treated as redirects. A 200, a 307, a 308 or
                        // any other code keeps the original URL, and non-redirect codes other than
                        // 200 are just logged.
                        if (m3uResponseCode != 200) {
                            if (m3uResponseCode == 301 || m3uResponseCode == 302 || m3uResponseCode == 303) {
                                // A redirect with no Location header makes the startsWith call
                                // throw, and the catch then keeps the original URL.
                                m3uLocation = m3uConnection.getHeaderField("Location");
                                if (m3uLocation.startsWith("/")) {
                                    m3uLocation = m3uUrl.getProtocol() + "://" + m3uUrl.getHost()
                                            + (m3uUrl.getPort() != -1 ? ":" + m3uUrl.getPort() : "") + m3uLocation;
                                }
                            } else {
                                Log.d("LiveTimeshiftM3u", "- default call...");
                            }
                        }
                        m3uConnection.disconnect();
                        m3uStreamUrl = m3uLocation;
                    } catch (Exception e) {
                        if (m3uConnection != null) {
                            m3uConnection.disconnect();
                        }
                        Log.d("LiveTimeshiftM3u", "doDrill: " + e.getMessage());
                        e.printStackTrace();
                    }
                    // m3uStreamUrl is reassigned only after a successful check, so on any failure
                    // payload keeps the original URL.
                    this.payload = m3uStreamUrl;
                }
                // The UI-thread part receives this runnable as TaskDispatcher2 code 17 and reads
                // the resolved or original URL from payload.
                liveTimeshiftM3uActivity.runOnUiThread(new TaskDispatcher2(17, this));
                break;
            case 9:
                LiveTimeshiftStalkerActivity liveTimeshiftStalkerActivity = (LiveTimeshiftStalkerActivity) this.target;
                // Uses the same single-redirect resolution as action 8, for the Stalker timeshift
                // activity, and then hands off as TaskDispatcher2 code 20.
                if (liveTimeshiftStalkerActivity.resolveRedirects) {
                    String stalkerStreamUrl = (String) this.payload;
                    HttpURLConnection stalkerConnection = null;
                    try {
                        if (stalkerStreamUrl.startsWith("https://")) {
                            liveTimeshiftStalkerActivity.applyHttpsConfig();
                        }
                        URL stalkerUrl = new URL(stalkerStreamUrl);
                        stalkerConnection = (HttpURLConnection) stalkerUrl.openConnection();
                        stalkerConnection.setRequestProperty("User-Agent", AppConstants.userAgent);
                        stalkerConnection.setInstanceFollowRedirects(false);
                        stalkerConnection.connect();
                        stalkerConnection.setReadTimeout(5000);
                        int stalkerResponseCode = stalkerConnection.getResponseCode();
                        String stalkerLocation = stalkerStreamUrl;
                        if (stalkerResponseCode != 200) {
                            // Same codes as action 8: only 301, 302 and 303 replace the URL.
                            if (stalkerResponseCode == 301 || stalkerResponseCode == 302 || stalkerResponseCode == 303) {
                                stalkerLocation = stalkerConnection.getHeaderField("Location");
                                if (stalkerLocation.startsWith("/")) {
                                    // A root-relative Location gets the scheme, host and, if
                                    // present, port of the request URL.
                                    stalkerLocation = stalkerUrl.getProtocol() + "://" + stalkerUrl.getHost()
                                            + (stalkerUrl.getPort() != -1 ? ":" + stalkerUrl.getPort() : "") + stalkerLocation;
                                }
                            } else {
                                Log.d("LiveTimeshiftStalker", "- default call...");
                            }
                        }
                        stalkerConnection.disconnect();
                        stalkerStreamUrl = stalkerLocation;
                    } catch (Exception e) {
                        if (stalkerConnection != null) {
                            stalkerConnection.disconnect();
                        }
                        Log.d("LiveTimeshiftStalker", "doDrill: " + e.getMessage());
                        e.printStackTrace();
                    }
                    // Holds the resolved URL, or the original one when there was no redirect or an
                    // error occurred.
                    this.payload = stalkerStreamUrl;
                }
                liveTimeshiftStalkerActivity.runOnUiThread(new TaskDispatcher2(20, this));
                break;
            case 10:
                LiveTimeshiftStalkerCase2Activity liveTimeshiftStalkerCase2Activity = (LiveTimeshiftStalkerCase2Activity) this.target;
                // Uses the same single-redirect resolution as actions 8 and 9, for the case-2
                // Stalker activity, and then hands off as TaskDispatcher2 code 24.
                if (liveTimeshiftStalkerCase2Activity.resolveRedirects) {
                    String case2StreamUrl = (String) this.payload;
                    HttpURLConnection case2Connection = null;
                    try {
                        if (case2StreamUrl.startsWith("https://")) {
                            liveTimeshiftStalkerCase2Activity.applyHttpsConfig();
                        }
                        URL case2Url = new URL(case2StreamUrl);
                        case2Connection = (HttpURLConnection) case2Url.openConnection();
                        case2Connection.setRequestProperty("User-Agent", AppConstants.userAgent);
                        case2Connection.setInstanceFollowRedirects(false);
                        case2Connection.connect();
                        case2Connection.setReadTimeout(5000);
                        int case2ResponseCode = case2Connection.getResponseCode();
                        String case2Location = case2StreamUrl;
                        if (case2ResponseCode != 200) {
                            if (case2ResponseCode == 301 || case2ResponseCode == 302 || case2ResponseCode == 303) {
                                case2Location = case2Connection.getHeaderField("Location");
                                if (case2Location.startsWith("/")) {
                                    // Rebuilds a root-relative Location the same way as in action
                                    // 8.
                                    case2Location = case2Url.getProtocol() + "://" + case2Url.getHost()
                                            + (case2Url.getPort() != -1 ? ":" + case2Url.getPort() : "") + case2Location;
                                }
                            } else {
                                Log.d("LiveTimeshiftStalker", "- default call...");
                            }
                        }
                        case2Connection.disconnect();
                        case2StreamUrl = case2Location;
                    } catch (Exception e) {
                        if (case2Connection != null) {
                            case2Connection.disconnect();
                        }
                        Log.d("LiveTimeshiftStalker", "doDrill: " + e.getMessage());
                        e.printStackTrace();
                    }
                    // Holds the resolved URL, or the original one when there was no redirect or an
                    // error occurred.
                    this.payload = case2StreamUrl;
                }
                liveTimeshiftStalkerCase2Activity.runOnUiThread(new TaskDispatcher2(24, this));
                break;
            case 11:
                try {
                    // DetailsFetchTask runs with playlistQuery when a user or password is set and
                    // at least one of them is not the literal string null. Otherwise the URL
                    // stored for serverId in Server_Activated_Playlist_Pref, or an empty string if
                    // none is stored, is loaded with PlaylistLoadTask.
                    if ((AppConstants.activationUser != null || AppConstants.activationPassword != null) && (!AppConstants.activationUser.equals("null") || !AppConstants.activationPassword.equals("null"))) {
                        new DetailsFetchTask((HomeActivity) this.target, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AppConstants.serverId, ((HomeActivity) this.target).playlistQuery);
                    } else {
                        HomeActivity homeActivity = (HomeActivity) this.target;
                        new PlaylistLoadTask(homeActivity, true, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, homeActivity.getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE).getString(AppConstants.serverId, ""));
                    }
                    ((HomeActivity) this.target).activeUrl = ((PlaylistPortal) this.payload).url;
                    // Set only when starting the task did not throw. For example, serverId s1
                    // gives s1_playlist, which is the key action 7 later uses to read portal ids.
                    AppConstants.activePlaylistName = AppConstants.serverId + "_playlist";
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 12:
                try {
                    String portalType = ((StalkerPortal) this.payload).type;
                    String portalTag = AppConstants.portalTag;
                    // The portal type is compared with a fixed marker string. A match loads the
                    // payload URL directly with PlaylistLoadTask, and anything else fetches
                    // details using uploadQuery.
                    if (portalType.equals("zzzIsNotStalzzzPlaylistZzz")) {
                        new PlaylistLoadTask((HomeActivity) this.target, false, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((StalkerPortal) this.payload).url);
                    } else {
                        new DetailsFetchTask((HomeActivity) this.target, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AppConstants.serverId, ((HomeActivity) this.target).uploadQuery);
                    }
                    ((HomeActivity) this.target).activeUrl = ((StalkerPortal) this.payload).url;
                    // The _playlist_upload suffix keeps this entry apart from action 11's. For
                    // example, serverId s1 gives s1_playlist_upload.
                    AppConstants.activePlaylistName = AppConstants.serverId + "_playlist_upload";
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 13:
                try {
                    // Both Xtream (this action) and M3U (action 14) portals fetch details with
                    // defaultQuery and use the bare serverId as the playlist name.
                    new DetailsFetchTask((HomeActivity) this.target, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AppConstants.serverId, ((HomeActivity) this.target).defaultQuery);
                    ((HomeActivity) this.target).activeUrl = ((XtreamPortal) this.payload).url;
                    // No suffix is added, so action 7 reads portal ids stored under serverId
                    // itself.
                    AppConstants.activePlaylistName = AppConstants.serverId;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 14:
                try {
                    // Identical to action 13 apart from reading the URL from an M3uPortal.
                    new DetailsFetchTask((HomeActivity) this.target, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AppConstants.serverId, ((HomeActivity) this.target).defaultQuery);
                    ((HomeActivity) this.target).activeUrl = ((M3uPortal) this.payload).url;
                    AppConstants.activePlaylistName = AppConstants.serverId;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 15:
                ((ImageView) this.payload).setVisibility(View.VISIBLE);
                break;
            case 16:
                try {
                    // The body must be JSON with a string field text. That text replaces the input
                    // and the cursor moves to its end. Parse errors or a missing field are ignored
                    // and the input is left unchanged.
                    String inputText = new JSONObject(((JsonResult) this.payload).body()).getString("text");
                    ((TextResultListener) this.target).binding.textInput.setText(inputText);
                    ((TextResultListener) this.target).binding.textInput.setSelection(((TextResultListener) this.target).binding.textInput.getText().length());
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case 17:
                try {
                    // Same extraction as action 16, applied to the search input, with the cursor
                    // placed after the text.
                    String searchText = new JSONObject(((JsonResult) this.payload).body()).getString("text");
                    ((SearchTextListener) this.target).binding.searchInput.setText(searchText);
                    ((SearchTextListener) this.target).binding.searchInput.setSelection(((SearchTextListener) this.target).binding.searchInput.getText().length());
                    break;
                } catch (Exception ignored) {
                    break;
                }
            // Actions 18, 20 and 22 take the activity directly as target. Actions 19, 21 and 23
            // expect the TaskDispatcher that holds it as payload.
            case 18:
                ((M3uClassicTvPlayerActivity) this.target).showChannel((ChannelItem) this.payload);
                break;
            case 19:
                // Runs prepareDefaultExoPlayer, which reads the activity from the TaskDispatcher
                // in target and the URL from payload.
                prepareDefaultExoPlayer();
                break;
            case 20:
                ((M3uNormalTvPlayerActivity) this.target).playChannel((ChannelItem) this.payload);
                break;
            case 21:
                // Runs prepareNormalPlayerSource with the same target and payload layout as action
                // 19.
                prepareNormalPlayerSource();
                break;
            case 22:
                ((M3uPremiumTvPlayerActivity) this.target).playChannel((ChannelItem) this.payload, true);
                break;
            case 23:
                // Runs preparePremiumPlayerSource with the same target and payload layout as
                // action 19.
                preparePremiumPlayerSource();
                break;
            case 24:
                try {
                    // Same JSON text extraction as action 16, but the cursor position is not
                    // changed.
                    String messageText = new JSONObject(((JsonResult) this.payload).body()).getString("text");
                    ((MessageTextListener) this.target).binding.messageInput.setText(messageText);
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case 25:
                UpdateActivity updateActivity = (UpdateActivity) this.payload;
                // The retry counter is reset before delayedTask is scheduled 300 ms later, so the
                // task sees a count of zero.
                updateActivity.retryCount = 0;
                new Handler().postDelayed(updateActivity.delayedTask, 300L);
                break;
            case 26:
                QrCodeFragment qrCodeFragment = (QrCodeFragment) this.payload;
                // A null fragment is skipped, and an error while making the QR view focusable is
                // logged.
                if (qrCodeFragment != null) {
                    try {
                        qrCodeFragment.qrView.setFocusable(true);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 27:
                ServersFragment serversFragmentToFocus = (ServersFragment) this.payload;
                if (serversFragmentToFocus != null) {
                    // Requests focus handling on the servers fragment with true, and does nothing
                    // when payload is null.
                    serversFragmentToFocus.updateFocus(true);
                    break;
                }
                break;
            case 28:
                M3uServersFragment m3uServersFragment = (M3uServersFragment) this.payload;
                if (m3uServersFragment != null) {
                    // Requests the same focus handling on the M3U servers fragment, and does
                    // nothing when payload is null.
                    m3uServersFragment.updateFocus(true);
                    break;
                }
                break;
            default:
                // Every action code not matched above ends here, so payload is cast to
                // M3uPlaylistFragment, which throws if it has another type.
                M3uPlaylistFragment m3uPlaylistFragment = (M3uPlaylistFragment) this.payload;
                if (m3uPlaylistFragment != null) {
                    m3uPlaylistFragment.updateFocus(true);
                    break;
                }
                break;
        }
    }
}
