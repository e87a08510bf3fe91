/*
 * One Runnable that carries out many unrelated jobs: a taskId picks the branch, and three untyped
 * fields (target, payload, extra) hold whatever that branch casts them to. Some branches run on a
 * worker thread and hand their result back to the UI, either through a Handler post of a new
 * dispatcher or through an activity's runOnUiThread. Several player branches resolve one HTTP
 * redirect hop before playback, and others decrypt a stream address or settings payload with a key
 * string. The EPG branch chains itself: each run loads one channel's short EPG, then starts a new
 * thread with a fresh dispatcher for the next queued channel. Callers must pair each taskId with
 * the object types that branch expects, or the casts throw.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;
import com.torlarex.f2classic.m3u_multiscreen;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.dt;
import app.core.e32;
import app.core.ey2;
import app.core.f32;
import app.core.gg2;
import app.core.h32;
import app.core.jw1;
import app.core.md;
import app.core.n92;
import app.core.oz0;
import app.core.rh0;
import app.core.s3;
import app.core.wf2;
import app.core.xl;
import app.core.yr;
import app.core.zn;
import app.core.zr;

public final class TaskDispatcher  implements Runnable {
    /**
     * Selects the branch of run; any value outside 0..19 lands in the default branch, which casts
     * payload to zn and extra to zr.
     */
    public final int taskId;
    /**
     * Usually the activity, view or Handler the branch acts on; some branches also use payload as
     * the activity that receives the UI-thread callback.
     */
    public final Object target;
    /**
     * The only mutable field: case 13 overwrites it with the resolved stream address before
     * handing this dispatcher to the UI-thread runnable.
     */
    public Object extra;
    /**
     * Branch-specific input such as a callback, an encrypted string, a Callable or a URL to fetch.
     */
    public final Object payload;

    /**
     * The arguments land in fields that do not match their parameter names: the first goes to
     * payload, the second to extra, and the third to target, so callers using this form must order
     * them that way.
     */
    public TaskDispatcher(Object target, Object s, Object extra, int taskId) {
        this.taskId = taskId;
        this.payload = target;
        this.extra = s;
        this.target = extra;
    }

    /**
     * Straight mapping of each argument to the field of the same name; case 2 and the EPG chain
     * build their follow-up dispatchers through this form.
     */
    public TaskDispatcher(int taskId, Object target, Object payload, Object extra) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Executes the job selected by taskId; each case casts the shared fields to its own types, so
     * a mismatched pairing throws ClassCastException, which most branches do not catch.
     */
    @Override
    public final void run() {
        switch(taskId) {
            case 0: {
                // Hands the loaded Typeface to the holder's callback only if one is set; a null
                // callback makes the task do nothing.
                xl holder = (xl)payload;
                Typeface typeface = (Typeface)extra;
                s3 callback = holder.p;
                if (callback != null) {
                    callback.p(typeface);
                }
                break;
            }
            case 1: {
                // Second half of case 2: payload is the callback and extra the Callable's result,
                // possibly null.
                rh0 callback = (rh0)payload;
                callback.a(extra);
                break;
            }
            case 2: {
                Object result = null;
                try {
                    // Runs the Callable on whatever thread is executing this dispatcher, typically
                    // a worker, before the result is passed across.
                    result = ((Callable<?>) payload).call();
                }
                catch (Exception e) {
                    // the result stays null when the call fails
                }
                Object finalResult = result; // Create a final variable to store the result
                // Case 1 casts this same object to rh0, so the callback stored in extra must be
                // both a dt and an rh0.
                dt cb = (dt) extra;
                ((Handler)target).post(new TaskDispatcher(1, (Runnable)this, cb, finalResult));
                break;
            }
            case 3: {
                wf2 request = (wf2) payload;
                h32 response = (h32) extra;
                // takes the request lock once before delivering
                synchronized (request.s) {
                }
                // A null error field means success: b holds the response text and goes to the
                // success listener, otherwise d is delivered as the error.
                if (response.d == null) {
                    String responseData = (String) response.b;
                    f32 callback;
                    // The listener is read under its lock but called outside it, so a listener
                    // that touches the request cannot deadlock on the same lock.
                    synchronized (request.B) {
                        callback = request.C;
                    }
                    if (callback != null) {
                        callback.h(responseData);
                    }
                } else {
                    ey2 error = (ey2) response.d;
                    e32 errorListener;
                    synchronized (request.s) {
                        errorListener = request.t;
                    }
                    if (errorListener != null) {
                        errorListener.n(error);
                    }
                }
                // An intermediate response keeps the request open with a marker; otherwise the
                // request is finished with "done".
                if (response.a) {
                    request.a("intermediate-response");
                } else {
                    request.d("done");
                }
                // Optional completion hook; a null target simply skips it.
                Runnable cb = ((Runnable)target);
                if (cb != null) {
                    cb.run();
                }
                break;
            }
            case 4: {
                try {
                    ExoM3uMoviesPlayerActivity activity = (ExoM3uMoviesPlayerActivity)target;
                    // Does nothing once the player has been released, so a late task cannot
                    // restart playback on a closed screen.
                    if (!activity.playerReleased) {
                        String s = (String)payload;
                        // The player is released and rebuilt before the decrypted address is
                        // played, so playback always starts on a fresh instance.
                        activity.releasePlayer();
                        activity.initPlayer();
                        // payload is the encrypted stream address and extra the key string, turned
                        // into bytes with the platform default charset.
                        activity.playStream(CipherUtil.decrypt(s, ((String)extra).getBytes()), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                try {
                    ExoNewMoviesPlayerActivity activity = (ExoNewMoviesPlayerActivity)target;
                    // Same sequence as case 4 for the new-movies player: skip if released,
                    // rebuild, then play the decrypted address.
                    if (!activity.playerReleased) {
                        String s = (String)payload;
                        activity.releasePlayer();
                        activity.initPlayer();
                        activity.playStream(CipherUtil.decrypt(s, ((String)extra).getBytes()), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                try {
                    ExoTvSeriesPlayerActivity activity = (ExoTvSeriesPlayerActivity)target;
                    // Same sequence for the series player, except the decrypted address is started
                    // through playEpisode.
                    if (!activity.playerReleased) {
                        String s = (String)payload;
                        activity.releasePlayer();
                        activity.initPlayer();
                        activity.playEpisode(CipherUtil.decrypt(s, ((String)extra).getBytes()), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                try {
                    // Stops if the multiscreen screen has closed, so no player is touched after
                    // teardown.
                    if (((M3uNsMultiscreenActivity)target).multiscreenClosed) return;
                    final String menuSelection = (String) payload;
                    if (menuSelection != null) {
                        Log.e("selectedMenuItem", String.valueOf(((M3uNsMultiscreenActivity)target).selectedMenuItem));
                        // payload is the chosen menu text; it is matched against four resource
                        // strings, one per slot, and extra is the stream address for the media
                        // item.
                        if (menuSelection.equals(((M3uNsMultiscreenActivity)target).getResources().getString(R.string.change_channel_first)) && ((M3uNsMultiscreenActivity)target).firstChannel != null) {
                            ((M3uNsMultiscreenActivity)target).firstChannelOverlay.setVisibility(View.GONE);
                            ((M3uNsMultiscreenActivity)target).firstPlayer.Z(((M3uNsMultiscreenActivity)target).buildMediaItem((String)extra));
                            ((M3uNsMultiscreenActivity)target).firstPlayer.D(new NsMultiscreenPlayerListener(this, 0));
                        }
                        // The four checks are independent ifs, so each text that matches fills its
                        // slot; a slot whose channel field is null is skipped.
                        if (menuSelection.equals(((M3uNsMultiscreenActivity)target).getResources().getString(R.string.change_channel_second)) && ((M3uNsMultiscreenActivity)target).secondChannel != null) {
                            ((M3uNsMultiscreenActivity)target).secondChannelOverlay.setVisibility(View.GONE);
                            ((M3uNsMultiscreenActivity)target).secondPlayer.Z(((M3uNsMultiscreenActivity)target).buildMediaItem((String)extra));
                            ((M3uNsMultiscreenActivity)target).secondPlayer.D(new NsMultiscreenPlayerListener(this, 1));
                        }
                        if (menuSelection.equals(((M3uNsMultiscreenActivity)target).getResources().getString(R.string.change_channel_third)) && ((M3uNsMultiscreenActivity)target).thirdChannel != null) {
                            ((M3uNsMultiscreenActivity)target).thirdChannelOverlay.setVisibility(View.GONE);
                            ((M3uNsMultiscreenActivity)target).thirdPlayer.Z(((M3uNsMultiscreenActivity)target).buildMediaItem((String)extra));
                            ((M3uNsMultiscreenActivity)target).thirdPlayer.D(new NsMultiscreenPlayerListener(this, 2));
                        }
                        if (menuSelection.equals(((M3uNsMultiscreenActivity)target).getResources().getString(R.string.change_channel_fourth)) && ((M3uNsMultiscreenActivity)target).fourthChannel != null) {
                            ((M3uNsMultiscreenActivity)target).fourthChannelOverlay.setVisibility(View.GONE);
                            ((M3uNsMultiscreenActivity)target).fourthPlayer.Z(((M3uNsMultiscreenActivity)target).buildMediaItem((String)extra));
                            ((M3uNsMultiscreenActivity)target).fourthPlayer.D(new NsMultiscreenPlayerListener(this, 3));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                M3uClassicTvPlayerActivity activity = (M3uClassicTvPlayerActivity)target;
                // extra is the stream address to check; payload is the activity that receives the
                // result on the UI thread.
                String url = (String)extra;
                String URL = "";
                // The labeled block lets the proxy-error path leave at once with a marker instead
                // of a resolved address.
                resolve: {
                    try {
                        URL myUrl = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection)myUrl.openConnection();
                        conn.setRequestProperty("User-Agent", AppConfig.userAgent);
                        // Redirects are not followed automatically, so a 3xx status stays visible
                        // and its Location header is resolved by hand, one hop only.
                        conn.setInstanceFollowRedirects(false);
                        conn.connect();
                        conn.setReadTimeout(5000);
                        // Stays 0 when getResponseCode throws, which sends the switch to its
                        // default branch and keeps the original address.
                        int responseCode = 0;
                        try {
                            responseCode = conn.getResponseCode();
                        } catch (Exception e) {
                            try {
                                if (!(e.getMessage() == null || e.getMessage().equals("null"))) {
                                    // The exact message of a 407 raised without a proxy is mapped
                                    // to a marker string the player recognises as "show an error
                                    // instead of playing".
                                    if (e.getMessage().equals("Received HTTP_PROXY_AUTH (407) code while not using proxy")) {
                                        url = "show_error_message_and_do_not_play";
                                        break resolve;
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // 200 and any unlisted code keep the original address; 301, 302 and 303
                        // replace it with the Location target.
                        switch (responseCode) {
                            case HttpURLConnection.HTTP_OK:
                                URL = url;
                                break;
                            case HttpURLConnection.HTTP_MOVED_PERM:
                            case HttpURLConnection.HTTP_MOVED_TEMP:
                            case HttpURLConnection.HTTP_SEE_OTHER:
                                String location = conn.getHeaderField("Location");
                                if (location.startsWith("/")) {
                                    location = myUrl.getProtocol() + "://" + myUrl.getHost() + location;
                                }
                                URL = location;
                                break;
                            default:
                                Log.d("M3uClassicTvPlayerAct", "- default call...");
                                URL = url;
                        }
                        conn.disconnect();
                        // The address is replaced only on this last line, so any earlier exception
                        // (a bad URL, a failed connect, a missing Location header) leaves the
                        // original address in place.
                        url = URL;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                ((M3uClassicTvPlayerActivity)payload).runOnUiThread(new FocusDelayRunnable(19, this, url));
                break;
            }
            case 9: {

                M3uNormalTvPlayerActivity activity = (M3uNormalTvPlayerActivity)target;
                // Same one-hop resolution as case 8 for the normal TV player; the result is
                // delivered as task 21.
                String url = (String)extra;
                String URL = "";
                resolve: {
                    try {
                        URL myUrl = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection)myUrl.openConnection();
                        conn.setRequestProperty("User-Agent", AppConfig.userAgent);
                        conn.setInstanceFollowRedirects(false);
                        conn.connect();
                        conn.setReadTimeout(5000);
                        int responseCode = 0;
                        try {
                            responseCode = conn.getResponseCode();
                        } catch (Exception e) {
                            try {
                                if (!(e.getMessage() == null || e.getMessage().equals("null"))) {
                                    if (e.getMessage().equals("Received HTTP_PROXY_AUTH (407) code while not using proxy")) {
                                        url = "show_error_message_and_do_not_play";
                                        break resolve;
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        switch (responseCode) {
                            case HttpURLConnection.HTTP_OK:
                                URL = url;
                                break;
                            case HttpURLConnection.HTTP_MOVED_PERM:
                            case HttpURLConnection.HTTP_MOVED_TEMP:
                            case HttpURLConnection.HTTP_SEE_OTHER:
                                String location = conn.getHeaderField("Location");
                                if (location.startsWith("/")) {
                                    location = myUrl.getProtocol() + "://" + myUrl.getHost() + location;
                                }
                                URL = location;
                                break;
                            default:
                                Log.d("M3uNormalTvPlayerAc", "- default call...");
                                URL = url;
                        }
                        conn.disconnect();
                        url = URL;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                ((M3uNormalTvPlayerActivity)payload).runOnUiThread(new FocusDelayRunnable(21, this, url));
                break;
            }
            case 10: {
                M3uPremiumTvPlayerActivity activity = (M3uPremiumTvPlayerActivity)target;
                // Same one-hop resolution as case 8 for the premium TV player; the result is
                // delivered as task 23.
                String url = (String)extra;
                String URL = "";
                resolve: {
                    try {
                        URL myUrl = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection)myUrl.openConnection();
                        conn.setRequestProperty("User-Agent", AppConfig.userAgent);
                        conn.setInstanceFollowRedirects(false);
                        conn.connect();
                        conn.setReadTimeout(5000);
                        int responseCode = 0;
                        try {
                            responseCode = conn.getResponseCode();
                        } catch (Exception e) {
                            try {
                                if (!(e.getMessage() == null || e.getMessage().equals("null"))) {
                                    if (e.getMessage().equals("Received HTTP_PROXY_AUTH (407) code while not using proxy")) {
                                        url = "show_error_message_and_do_not_play";
                                        break resolve;
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        switch (responseCode) {
                            case HttpURLConnection.HTTP_OK:
                                URL = url;
                                break;
                            case HttpURLConnection.HTTP_MOVED_PERM:
                            case HttpURLConnection.HTTP_MOVED_TEMP:
                            case HttpURLConnection.HTTP_SEE_OTHER:
                                String location = conn.getHeaderField("Location");
                                if (location.startsWith("/")) {
                                    location = myUrl.getProtocol() + "://" + myUrl.getHost() + location;
                                }
                                URL = location;
                                break;
                            default:
                                Log.d("M3uPremiumTvPlayerAc", "- default call...");
                                URL = url;
                        }
                        conn.disconnect();
                        url = URL;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                ((M3uPremiumTvPlayerActivity)payload).runOnUiThread(new FocusDelayRunnable(23, this, url));
                break;
            }
            case 11: {
                try {
                    // Skipped once settings have closed; the decrypted payload, using extra's
                    // bytes as key, goes to the activity's static result handler.
                    if (!((SettingActivity)target).settingsClosed) {
                        SettingActivity.handleResult((SettingActivity)target, HomeActivity.decrypt((String) payload, ((String)extra).getBytes()));
                    }
                }
                catch (Exception e) {}

                break;
            }
            case 12: {
                // Refreshes only when the adapter, the new list and the shared
                // CategoryRegistry.items are all non-null.
                BaseAdapter adapter = (GridAdapter)payload;
                Vector<?> list = (Vector<?>)extra;
                if (adapter != null && list != null && CategoryRegistry.items != null) {
                    adapter.notifyDataSetChanged();
                    // The reset flag is cleared after use, so only the first refresh after it is
                    // set jumps to the top and takes focus; later refreshes keep the user's
                    // position.
                    if (AppUtils.resetGridSelection) {
                        ((GridView)target).setSelection(0);
                        ((GridView)target).requestFocus();
                        AppUtils.resetGridSelection = false;
                    }
                }
                break;
            }
            case 13: {
                XExoPlayerM3UActivity activity = (XExoPlayerM3UActivity)target;
                String mUrl = (String)extra;
                // The redirect check runs only while rewind is active; otherwise extra keeps the
                // address it was built with.
                if (activity.isRewindStarted) {
                    String URL = "";
                    resolve: {
                        try {
                            URL myUrl = new URL(mUrl);
                            HttpURLConnection conn = (HttpURLConnection)myUrl.openConnection();
                            conn.setRequestProperty("User-Agent", AppConfig.userAgent);
                            conn.setInstanceFollowRedirects(false);
                            conn.connect();
                            conn.setReadTimeout(5000);
                            int responseCode = 0;
                            try {
                                responseCode = conn.getResponseCode();
                            } catch (Exception e) {
                                try {
                                    if (!(e.getMessage() == null || e.getMessage().equals("null"))) {
                                        if (e.getMessage().equals("Received HTTP_PROXY_AUTH (407) code while not using proxy")) {
                                            // Same proxy-error marker as case 8; the labeled break
                                            // skips the rest of the resolution.
                                            mUrl = "show_error_message_and_do_not_play";
                                            break resolve;
                                        }
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }

                            }
                            switch (responseCode) {
                                case HttpURLConnection.HTTP_OK:
                                    URL = mUrl;
                                    break;
                                case HttpURLConnection.HTTP_MOVED_PERM:
                                case HttpURLConnection.HTTP_MOVED_TEMP:
                                case HttpURLConnection.HTTP_SEE_OTHER:
                                    String location = conn.getHeaderField("Location");
                                    // Relative Location values are joined to the request's
                                    // protocol and host, as in case 8.
                                    if (location.startsWith("/")) {
                                        location = myUrl.getProtocol() + "://" + myUrl.getHost() + location;
                                    }
                                    URL = location;
                                    break;
                                default:
                                    Log.d("XExoPlayerM3UActivity", "- default call...");
                                    URL = mUrl;
                            }
                            conn.disconnect();
                            // Only reached when no exception occurred, so a failed check keeps the
                            // original address.
                            mUrl = URL;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Update to the resolved final URL
                    extra = mUrl;
                }
                ((XExoPlayerM3UActivity)payload).runOnUiThread(new DelayedRunnable(0, this));
                break;
            }
            case 14: {
                ApplyChannelSelection();
                break;
            }
            case 15: {
                ApplyMultiscreenSelection();
                break;
            }
            case 16: {
                LoadShortEpg();
                break;
            }
            case 17: {
                // no work remains for this task
                break;
            }
            case 18: {
                ((md)target).f((View)payload, (FrameLayout)extra);
                break;
            }
            case 19: {
                gg2 listener = (gg2)payload;
                Object value = extra;
                // Passes extra to the listener as a jw1; a different type throws
                // ClassCastException here.
                listener.a((jw1)value);
                break;
            }
            default: {
                // Reached by every taskId not listed above; payload must be a zn and extra a zr.
                zn scheduler = (zn)payload;
                zr event = (zr)extra;
                // Only a CONNECTED event triggers work; for each value in the scheduler's map, a
                // new n92 task of kind 18 is handed to scheduler.b, one per entry.
                if (event.b == yr.CONNECTED) {
                    for (oz0 entry : (Collection<oz0>) scheduler.a.values()) {
                        n92 task = new n92(18, scheduler, entry);
                        scheduler.b.b(task);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs on a worker thread: payload is the EPG request URL, extra the Channel2 shown, and
     * target the m3u_multiscreen activity.
     */
    private void LoadShortEpg() {
        // Loads the short EPG of one channel, then requests the next queued channel
        try {
            // A stop flag on the activity ends the chain before any network work.
            if (((m3u_multiscreen)target).epgLoadingStopped) {
                return;
            }
            String limit;
            ((m3u_multiscreen)target).currentEpgTitle = "";
            String action = "get_short_epg";
            limit = "50";
            HashMap query_parameters = new HashMap<>();
            // Fetches with an empty parameter map, so the query string already built into payload
            // is what the request carries.
            JSONObject obj = ((m3u_multiscreen)target).jsonParser.fetchJsonObject((String) payload, query_parameters);

            // Below API 26 the method returns before parsing and before queueing the next channel,
            // so the chain ends after this one fetch.
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                return;
            }
            // A null object or a missing "epg_listings" key throws here; the outer catch logs it
            // and no further channel is requested.
            JSONArray array = obj.getJSONArray("epg_listings");
            // Reads at most the first two listings, but only the first, the current programme, is
            // stored and shown.
            for (int ii = 0; ii < array.length() && ii <= 1; ii++) {
                EpgProgram data = EpgProgram.fromJson(array.getJSONObject(ii), ((m3u_multiscreen)target).epgTimeFormat);
                if (data != null) {
                    if (ii == 0) {
                        ((m3u_multiscreen)target).currentEpgTitle = data.title;
                        m3u_multiscreen.showEpgProgram((m3u_multiscreen)target, data, (Channel2) extra);
                    }
                }
            }

            try {
                ((m3u_multiscreen)target).runOnUiThread(new MultiscreenRunnable(6, this));
            } catch (Exception exxx) {
                exxx.printStackTrace();
            }

            // Each run takes exactly one position off pendingEpgPositions, so the queue drains one
            // request at a time: with [3, 7] queued, this run starts the thread for channel 3,
            // that thread starts 7, and the next finds the queue empty and stops.
            try {
                if (((m3u_multiscreen)target).channelListView != null) {
                    if (((m3u_multiscreen)target).channelList != null) {
                        if (!((m3u_multiscreen)target).channelList.isEmpty()) {
                            if (!((m3u_multiscreen)target).pendingEpgPositions.isEmpty()) {
                                int position = (Integer) ((m3u_multiscreen)target).pendingEpgPositions.poll();
                                // A negative position, or the screen closing, ends the chain
                                // without a new request.
                                if (position < 0) return;
                                if (((m3u_multiscreen)target).multiscreenClosed) {
                                    return;
                                }
                                // The pause runs on this worker thread, spacing the server
                                // requests by epgRequestDelay milliseconds.
                                Thread.sleep(((m3u_multiscreen)target).epgRequestDelay);
                                // The next request uses the int-first constructor: target is the
                                // activity, payload the built player_api URL with the account
                                // credentials, action, stream id and a limit of 50, and extra the
                                // channel at that position.
                                new Thread(new TaskDispatcher(16, (m3u_multiscreen)target, AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username + "&password=" + AppConfig.password + "&action=" + action + "&stream_id=" + ((Channel2) ((m3u_multiscreen)target).channelList.get(position)).streamId + "&limit=" + limit, ((m3u_multiscreen)target).channelList.get(position))).start();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same slot logic as case 7 for the channel-list screen: payload is the chosen menu text and
     * extra the stream address.
     */
    private void ApplyChannelSelection() {
        // Loads the chosen channel into the slot named by the selected menu item
        try {
            // Stops once the screen has closed so players are not touched after teardown.
            if (((channels_list_for_multiscreen)target).multiscreenClosed) return;
            if ((String) payload != null) {
                Log.e("selectedMenuItem", String.valueOf(((channels_list_for_multiscreen)target).selectedMenuItem));
                if (((String) payload).equals(((channels_list_for_multiscreen)target).getResources().getString(R.string.change_channel_first)) && ((channels_list_for_multiscreen)target).firstChannel != null) {
                    ((channels_list_for_multiscreen)target).firstChannelOverlay.setVisibility(View.GONE);
                    ((channels_list_for_multiscreen)target).firstPlayer.Z(((channels_list_for_multiscreen)target).buildMediaItem((String) extra));
                    ((channels_list_for_multiscreen)target).firstPlayer.D(new NsMultiscreenPlayerListener(this, 0));
                }

                // The checks are independent ifs, so every slot whose text matches and whose
                // channel field is set is loaded.
                if (payload.equals(((channels_list_for_multiscreen)target).getResources().getString(R.string.change_channel_second)) && ((channels_list_for_multiscreen)target).secondChannel != null) {
                    ((channels_list_for_multiscreen)target).secondChannelOverlay.setVisibility(View.GONE);
                    ((channels_list_for_multiscreen)target).secondPlayer.Z(((channels_list_for_multiscreen)target).buildMediaItem((String) extra));
                    ((channels_list_for_multiscreen)target).secondPlayer.D(new NsMultiscreenPlayerListener(this, 1));
                }
                if (payload.equals(((channels_list_for_multiscreen)target).getResources().getString(R.string.change_channel_third)) && ((channels_list_for_multiscreen)target).thirdChannel != null) {
                    ((channels_list_for_multiscreen)target).thirdChannelOverlay.setVisibility(View.GONE);
                    ((channels_list_for_multiscreen)target).thirdPlayer.Z(((channels_list_for_multiscreen)target).buildMediaItem((String) extra));
                    ((channels_list_for_multiscreen)target).thirdPlayer.D(new NsMultiscreenPlayerListener(this, 2));
                }
                if (payload.equals(((channels_list_for_multiscreen)target).getResources().getString(R.string.change_channel_fourth)) && ((channels_list_for_multiscreen)target).fourthChannel != null) {
                    ((channels_list_for_multiscreen)target).fourthChannelOverlay.setVisibility(View.GONE);
                    ((channels_list_for_multiscreen)target).fourthPlayer.Z(((channels_list_for_multiscreen)target).buildMediaItem((String) extra));
                    ((channels_list_for_multiscreen)target).fourthPlayer.D(new NsMultiscreenPlayerListener(this, 3));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same slot logic for the m3u multiscreen activity, run from case 15.
     */
    private void ApplyMultiscreenSelection() {
        // Loads the chosen channel into the slot named by the selected menu item
        try {
            if (((m3u_multiscreen)target).multiscreenClosed) return;
            if ((String) payload != null) {
                Log.e("selectedMenuItem", String.valueOf(((m3u_multiscreen)target).selectedMenuItem));
                // Unlike the other three slots, the first slot is loaded without checking
                // firstChannel for null.
                if (((String) payload).equals(((m3u_multiscreen)target).getResources().getString(R.string.change_channel_first))) {
                    ((m3u_multiscreen)target).firstChannelOverlay.setVisibility(View.GONE);
                    ((m3u_multiscreen)target).firstPlayer.Z(((m3u_multiscreen)target).buildMediaItem((String) extra));
                    ((m3u_multiscreen)target).firstPlayer.D(new NsMultiscreenPlayerListener(this, 0));
                }
                // The remaining slots load only when their channel field is set, each registering
                // a listener tagged with its index.
                if (((String) payload).equals(((m3u_multiscreen)target).getResources().getString(R.string.change_channel_second)) && ((m3u_multiscreen)target).secondChannel != null) {
                    ((m3u_multiscreen)target).secondChannelOverlay.setVisibility(View.GONE);
                    ((m3u_multiscreen)target).secondPlayer.Z(((m3u_multiscreen)target).buildMediaItem((String) extra));
                    ((m3u_multiscreen)target).secondPlayer.D(new NsMultiscreenPlayerListener(this, 1));
                }
                if (((String) payload).equals(((m3u_multiscreen)target).getResources().getString(R.string.change_channel_third)) && ((m3u_multiscreen)target).thirdChannel != null) {
                    ((m3u_multiscreen)target).thirdChannelOverlay.setVisibility(View.GONE);
                    ((m3u_multiscreen)target).thirdPlayer.Z(((m3u_multiscreen)target).buildMediaItem((String) extra));
                    ((m3u_multiscreen)target).thirdPlayer.D(new NsMultiscreenPlayerListener(this, 2));
                }
                if (((String) payload).equals(((m3u_multiscreen)target).getResources().getString(R.string.change_channel_fourth)) && ((m3u_multiscreen)target).fourthChannel != null) {
                    ((m3u_multiscreen)target).fourthChannelOverlay.setVisibility(View.GONE);
                    ((m3u_multiscreen)target).fourthPlayer.Z(((m3u_multiscreen)target).buildMediaItem((String) extra));
                    ((m3u_multiscreen)target).fourthPlayer.D(new NsMultiscreenPlayerListener(this, 3));
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a player not yet created, is logged and the remaining slots for
            // this run are skipped.
            ex.printStackTrace();
        }
    }
}
