/*
 * Runs one deferred UI or playback action chosen by an integer type code, with the object it acts
 * on passed in as an untyped payload. run switches on the code, casts the payload to the holder
 * class that code expects and calls into a settings screen, a backup or cache fragment, the server
 * list, the home screen or one of the live timeshift players. Three private helpers carry the
 * longer work: two build and load a media source for a stream URL, and one rebuilds the current
 * programme's time labels and stream URL. Some cases queue further instances, so one code can lead
 * to another, as code 26 posts code 25 with itself as payload.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

public final class TaskDispatcher2 implements Runnable {
    /**
     * Its runtime class must match what the case for type casts it to; a wrong class throws
     * ClassCastException from run, and several cases do not catch it.
     */
    public final Object payload;
    /**
     * Selects the branch in run; values 0 to 28 have their own cases and anything else falls to
     * default.
     */
    public final int type;

    public TaskDispatcher2(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Builds a media source for the URL carried in the FocusDelayRunnable payload and loads it
     * into the stalker activity's player. The old player is released first, then an HTTP stack
     * with AppConfig.userAgent and a TransferMeter feeds the source, and the last path segment of
     * the URL picks HLS, DASH or progressive loading. Any exception inside the try, such as a URL
     * with no path segment making lastPathSegment null, is logged and leaves the player without a
     * new source.
     */
    private void playStreamStalker() {
        FocusDelayRunnable container = (FocusDelayRunnable) payload;
        Log.d("LiveTimeshiftStalker", "=> runstream: " + (String) container.payload);
        LiveTimeshiftStalkerActivity activity = (LiveTimeshiftStalkerActivity) container.target;
        String url = (String) container.payload;
        try {
            activity.releasePlayer();
            // initializePlayer runs only if player is null after releasePlayer; a player left
            // non-null is reused as it is.
            if (activity.player == null) {
                activity.initializePlayer();
            }
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            AllowAllHostnameVerifier verifier = new AllowAllHostnameVerifier(1);
            Util.areEqual(verifier, clientBuilder.connectionOption);
            clientBuilder.connectionOption = verifier;
            if (url.startsWith("https://")) {
                activity.applyHttpsConfig(clientBuilder);
            }
            HttpClient client = new HttpClient(clientBuilder);
            TransferMeter meter = new TransferMeter();
            // This one data source factory, tied to the activity as context, is shared by
            // whichever source type is chosen below.
            ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(activity, meter, new StreamFactory(client, AppConfig.userAgent));
            new StreamExtractors().prepare();
            String lastPathSegment = Uri.parse(url).getLastPathSegment();
            PlayableSource mediaSource;
            if (lastPathSegment.contains("") || lastPathSegment.contains("")
                    || lastPathSegment.contains("") || lastPathSegment.contains("")) {
                DateUtils2 hlsExtractors = new DateUtils2();
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                factory.b = hlsExtractors;
                mediaSource = factory.a(MediaEntry.fromUri(Uri.parse(url)));
            } else if (lastPathSegment.contains("") || lastPathSegment.contains("")) {
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).a(MediaEntry.fromUri(Uri.parse(url)));
            } else {
                StreamExtractors extractors = new StreamExtractors();
                DispatchHolder extractorSupplier = new DispatchHolder(22, extractors);
                StreamFactory sessionFactory = new StreamFactory();
                ProgressCalculator errorPolicy = new ProgressCalculator(-1);
                MediaEntry mediaEntry = MediaEntry.fromUri(Uri.parse(url));
                // requireNonNull throws when the entry has no local configuration; the catch then
                // logs it and no source is loaded.
                Objects.requireNonNull(mediaEntry.localConfig);
                mediaSource = new ProgressiveSource(mediaEntry, dataSourceFactory, extractorSupplier, sessionFactory.provide(mediaEntry), errorPolicy, 1048576);
            }
            // When canPlay is false the old player has already been released but nothing is
            // loaded, so playback stays stopped until a later call.
            if (activity.canPlay) {
                activity.player.loadSource(mediaSource);
                activity.player.setAutoPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("LiveTimeshiftStalker", "playStreamError: " + e.getMessage());
        }
    }

    /**
     * Same steps as playStreamStalker, run by code 24 for the case-2 activity, with the URL logged
     * before the old player is released.
     */
    private void playStreamCase2() {
        FocusDelayRunnable container = (FocusDelayRunnable) payload;
        LiveTimeshiftStalkerCase2Activity activity = (LiveTimeshiftStalkerCase2Activity) container.target;
        String url = (String) container.payload;
        try {
            Log.d("LiveTimeshiftStalker", "playStream: " + url);
            activity.releasePlayer();
            if (activity.player == null) {
                activity.initializePlayer();
            }
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            AllowAllHostnameVerifier verifier = new AllowAllHostnameVerifier(1);
            Util.areEqual(verifier, clientBuilder.connectionOption);
            clientBuilder.connectionOption = verifier;
            if (url.startsWith("https://")) {
                activity.applyHttpsConfig(clientBuilder);
            }
            HttpClient client = new HttpClient(clientBuilder);
            TransferMeter meter = new TransferMeter();
            ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(activity, meter, new StreamFactory(client, AppConfig.userAgent));
            new StreamExtractors().prepare();
            String lastPathSegment = Uri.parse(url).getLastPathSegment();
            PlayableSource mediaSource;
            if (lastPathSegment.contains("") || lastPathSegment.contains("")
                    || lastPathSegment.contains("") || lastPathSegment.contains("")) {
                DateUtils2 hlsExtractors = new DateUtils2();
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                factory.b = hlsExtractors;
                mediaSource = factory.a(MediaEntry.fromUri(Uri.parse(url)));
            } else if (lastPathSegment.contains("") || lastPathSegment.contains("")) {
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).a(MediaEntry.fromUri(Uri.parse(url)));
            } else {
                StreamExtractors extractors = new StreamExtractors();
                DispatchHolder extractorSupplier = new DispatchHolder(22, extractors);
                StreamFactory sessionFactory = new StreamFactory();
                ProgressCalculator errorPolicy = new ProgressCalculator(-1);
                MediaEntry mediaEntry = MediaEntry.fromUri(Uri.parse(url));
                Objects.requireNonNull(mediaEntry.localConfig);
                mediaSource = new ProgressiveSource(mediaEntry, dataSourceFactory, extractorSupplier, sessionFactory.provide(mediaEntry), errorPolicy, 1048576);
            }
            if (activity.canPlay) {
                activity.player.loadSource(mediaSource);
                activity.player.setAutoPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("LiveTimeshiftStalker", "playStreamError: " + e.getMessage());
        }
    }

    /**
     * Reached from code 25, whose payload is the code-26 dispatcher, so the ActivityTask sits two
     * payloads deep. It shows the current date, reads the current programme's start and end from
     * epgMap, sets the start label and the hour, minute and second fields, starts the countdown
     * and builds a new stream URL from the activity's timestamp before handing it to worker
     * threads and refreshing the timeline. Any failure inside the try, such as a missing EPG item,
     * is caught and skips every later step.
     */
    private void updateProgramInfo() {
        ActivityTask pair = (ActivityTask) ((TaskDispatcher2) payload).payload;
        ((LiveTimeshiftStalkerCase2Activity) pair.target).programPending = false;
        LiveTimeshiftStalkerCase2Activity activity = (LiveTimeshiftStalkerCase2Activity) pair.target;

        HashMap stringEpgItemHashMap = activity.epgMap;
        StalkerEpgItem epgItem2 = activity.currentEpgItem;
        try {
            Date date = activity.inputDateFormat.parse(activity.currentDate);
            activity.dateText.setText(activity.outputDateFormat.format(date));
            activity.timelineBar.setValueFormatListener(new ErrorHandler(4, activity));
            String startTime = "";
            // With no current EPG item, or no map entry for its key, startTime stays empty;
            // indexing [1] of its split then throws and the outer catch ends the method.
            if (epgItem2 != null) {
                try {
                    startTime = ((StalkerEpgItem) stringEpgItemHashMap.get(epgItem2.channelKey)).start;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String endTime = "";
            if (epgItem2 != null) {
                try {
                    endTime = ((StalkerEpgItem) stringEpgItemHashMap.get(epgItem2.channelKey)).end;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.startTimeText.setText(startTime.split(" ")[1]);
            Log.d("LiveTimeshiftStalker", "getCurrentProgramstarttime: " + startTime);
            Log.d("LiveTimeshiftStalker", "getCurrentProgramEndtime: " + endTime);
            String[] currentProgramStartTimeSplitFinal = startTime.split(" ");
            // A start such as "<date> 20:30:00" gives programStartTime "20:30:00" and hour 20,
            // minute 30, second 0.
            String[] currentProgramStartTimeSplitFinalSingle = currentProgramStartTimeSplitFinal[1].split(":");
            activity.programStartTime = currentProgramStartTimeSplitFinal[1];
            activity.startHour = Integer.parseInt(currentProgramStartTimeSplitFinalSingle[0]);
            activity.startMinute = Integer.parseInt(currentProgramStartTimeSplitFinalSingle[1]);
            activity.startSecond = Integer.parseInt(currentProgramStartTimeSplitFinalSingle[2]);
            // millisFromNow takes second, hour and minute in that order, not the hour, minute,
            // second order of the fields.
            long mSecondsFromNow = activity.millisFromNow(activity.startSecond, activity.startHour, activity.startMinute);
            activity.startCountdown(mSecondsFromNow);
            Date date2 = null;
            try {
                date2 = activity.fullDateFormat.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both steps subtract from the same seconds value, so actualTimeUtc equals the parsed
            // getTimestamp(): with a start of 1000 s and a timestamp of 400, utcStartTime is 600
            // and actualTimeUtc is 400. If the start failed to parse, date2 is null here and the
            // outer catch takes the NullPointerException.
            long utcStartTime = (date2.getTime() / 1000) - Long.parseLong(activity.getTimestamp());
            long actualTimeUtc = (date2.getTime() / 1000) - utcStartTime;
            String url = activity.streamUrl.split("/")[0] + "/" + activity.streamUrl.split("/")[1] + "/" + activity.streamUrl.split("/")[2] + "/" + activity.streamUrl.split("/")[3] + "/" + activity.streamUrl.split("/")[4].split("-")[0] + "-" + actualTimeUtc + "" + activity.streamUrl.split("/")[4].split("-")[2].split("")[1];
            new Thread(new FocusDelayRunnable(10, activity, url)).start();
            new Thread(new FocusDelayRunnable(10, activity, url)).start();
            // refreshTimeline runs right after the threads start and does not wait for them.
            activity.refreshTimeline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case casts payload to its own holder class, and most return straight after one call.
     * Cases 6 to 9, 15 and 17 and the three helpers wrap their main work in try blocks, though the
     * helpers' first casts sit outside them; the other cases let any exception escape to whatever
     * runs this Runnable.
     */
    @Override
    public final void run()
    {

        switch (type)
        {
            // Codes 0, 5 and 12 all refresh the SettingActivity hosting the provider; the cast
            // fails if the host is another activity type.
            case 0:
                ((SettingActivity) ((SettingsRefreshTask) payload).provider.getHostActivity()).refreshSettings();
                return;
            case 1:
                ((OwnerRefreshTask) payload).owner.refreshList();
                return;
            // Codes 2, 3 and 4 all do the same reload of the payload's target.
            case 2:
                ((TargetReloadTask) payload).target.reload();
                return;
            case 3:
                ((TargetReloadTask) payload).target.reload();
                return;
            case 4:
                ((TargetReloadTask) payload).target.reload();
                return;
            case 5:
                ((SettingActivity) ((SettingsRefreshTask) payload).provider.getHostActivity()).refreshSettings();
                return;
            // Backup finished: stops the player view if present, cancels the progress dialog only
            // while it is showing, then shows a success toast; the null and isShowing checks let
            // either view be absent.
            case 6:
                try {
                    if ((((BackupCallback)payload).fragment.playerView != null)) {
                        ((BackupCallback)payload).fragment.playerView.stopPlayback();
                    }
                    if ((((BackupCallback)payload).fragment.progressDialog != null && ((BackupCallback)payload).fragment.progressDialog.isShowing()))  {
                        ((BackupCallback)payload).fragment.progressDialog.cancel();
                    }

                    Toast.makeText(((BackupCallback)payload).fragment.getHostActivity(), ((BackupCallback)payload).fragment.getHostResources().getString(R.string.backup_generated_successfully), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Does nothing while the fragment is restoring. Otherwise it stops the preview,
            // dismisses the loading dialog and, 1500 ms later, runs BackupTask with code 4 on the
            // fragment.
            case 7:
                try {
                    if (!((BackupCallback)payload).fragment.restoring) {
                        if (((BackupCallback)payload).fragment.previewView != null) {
                            ((BackupCallback)payload).fragment.previewView.stopPlayback();
                        }
                        if (((BackupCallback)payload).fragment.loadingDialog != null && ((BackupCallback)payload).fragment.loadingDialog.isShowing()){
                            ((BackupCallback)payload).fragment.loadingDialog.dismiss();
                        }
                        BackupFragment backupFragment = ((BackupCallback)payload).fragment;
                        try {
                            // new Handler() binds to the calling thread's Looper and throws if
                            // that thread has none; the inner catch keeps that from escaping.
                            new Handler().postDelayed(new BackupTask(backupFragment, 4), 1500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Sends a config request for the cache fragment with a time-stamped token; the same
            // timeInMillis goes into both the token text and the request, so both carry one
            // instant.
            case 8:
                {
                    DeleteCacheFragment deleteCacheFragment = (DeleteCacheFragment) payload;
                    int zero = DeleteCacheFragment.ZERO;
                    String token = "";
                    try {
                        // Calendar.getInstance with any locale still yields the current epoch
                        // milliseconds; the locale does not change this value.
                        long timeInMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
                        try {
                            String plain = deleteCacheFragment.sourceName + timeInMillis + deleteCacheFragment.cacheLabel;
                            // If encryption fails the token stays empty and the request is still
                            // sent with it. Base64 flag 10 is URL_SAFE (8) plus NO_WRAP (2), so
                            // the token has no line breaks and uses - and _ in place of + and /.
                            token = Base64.encodeToString(CipherUtils.encrypt(plain, CipherUtils.getKey()).getBytes(), 10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A new Volley queue is made on every call, with the fragment's host
                        // activity as context.
                        RequestQueue requestQueue = Volley.newRequestQueue(deleteCacheFragment.getHostActivity());
                        ApiRequest apiRequest = new ConfigRequest(deleteCacheFragment, 3, Encoder.encode("", "".getBytes()), new KeyedTextReceiver(deleteCacheFragment), new KeyedTextReceiver(deleteCacheFragment), timeInMillis, token, 8);
                        apiRequest.y = new cd(5000, 1);
                        apiRequest.w = false;
                        requestQueue.add(apiRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Builds the reset request with top-level skip_services, mac, parent_password and
            // language, plus nested MODES and THEMES objects naming the classic styles. The JSON
            // text is encoded by the fragment and stored under appdata in a fresh params map, and
            // only then is sendRequest called.
            case 9:
                {
                    PostExecuteTask container = (PostExecuteTask) payload;
                    Log.e(((ResetSettingsFragment) container.fragment).tag, "onPostExecute: DONE.....");
                    ResetSettingsFragment fragment = (ResetSettingsFragment) container.fragment;
                    try {
                        JSONObject request = new JSONObject();
                        request.put("skip_services", true);
                        request.put("mac", fragment.mac);
                        request.put("parent_password", "0000");
                        request.put("language", Checks.languageCode(fragment.getHostActivity()));
                        JSONObject modes = new JSONObject();
                        modes.put("live-tv", "classicstyle");
                        modes.put("movies", "movie_classicstyle");
                        modes.put("tv-series", "series_classicstyle");
                        modes.put("zapping", "nozapping");
                        JSONObject themes = new JSONObject();
                        themes.put("classic", "classic0");
                        themes.put("normal", "normal0");
                        request.put("MODES", modes);
                        request.put("THEMES", themes);
                        String appData = fragment.encodeData(request.toString());
                        fragment.params = new HashMap<>();
                        fragment.params.clear();
                        fragment.params.put("appdata", appData);
                        fragment.sendRequest();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // The progress bar is hidden first, then loadCode runs.
            case 10:
                {
                    ClickListener2 container2 = (ClickListener2) payload;
                    ((QrCodeFragment) container2.target).progressBar.setVisibility(View.GONE);
                    ((QrCodeFragment) container2.target).loadCode();
                    return;
                }
            // Only sets pending on the ServersFragment; nothing else is triggered here.
            case 11:
                ((ServersFragment) ((FocusDelayRunnable) payload).target).pending = true;
                return;
            case 12:
                ((SettingActivity) (((SettingsRefreshTask) payload).provider.getHostActivity())).refreshSettings();
                return;

            // Codes 13 and 14 both pass the fragment and server from the ServerSelection to the
            // static selectServer.
            case 13:
                {
                    ServerSelection pairs = (ServerSelection) payload;
                    ServersFragment.selectServer(pairs.fragment, pairs.server);
                    return;
                }

            case 14:
                {
                    ServerSelection pairs2 = (ServerSelection) payload;
                    ServersFragment.selectServer(pairs2.fragment, pairs2.server);
                    return;
                }

            // Builds an M3U timeshift URL for the current programme and plays it. The first try
            // shows the date, sets the timeline formatter, reads the start and end, fills the
            // start fields and starts the countdown; any failure there returns before a URL is
            // built. The second try converts the start to the configured time zone and builds the
            // URL from it.
            case 15:
                {
                    LiveTimeshiftM3uActivity currentActivity = ((EpgLoader) payload).activity;
                    currentActivity.programPending = false;
                    String endTime = "";
                    String currentProgramTitle;
                    String datePortion;
                    try {
                        Log.d("LiveTimeshiftM3u", "startLastProgramRecording: CALLEDDDD");
                        Date date = currentActivity.inputDateFormat.parse(currentActivity.currentDate);
                        currentActivity.dateText.setText(currentActivity.outputDateFormat.format(date));
                        currentActivity.timelineBar.setValueFormatListener(new EpgLoader(currentActivity));
                        currentProgramTitle = currentActivity.currentProgramStart();
                        try {
                            EpgItem2 epgItem3 = currentActivity.currentEpgItem;
                            if (epgItem3 != null) {
                                // endTime stays empty when there is no current EPG item; the
                                // NullPointerException from a map with no entry for its id is
                                // caught here and also leaves it empty.
                                endTime = ((EpgItem2) currentActivity.epgMap.get(epgItem3.id)).end;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        currentActivity.startTimeText.setText(currentProgramTitle.split(" ")[1]);
                        Log.d("LiveTimeshiftM3u", "getCurrentProgramstarttime: " + currentProgramTitle);
                        Log.d("LiveTimeshiftM3u", "getCurrentProgramEndtime: " + endTime);
                        String[] currentProgramTitleSplit = currentProgramTitle.split(" ");
                        String[] currentProgramEndTimeSplit = endTime.split(" ");
                        currentActivity.programStartTime = currentProgramTitleSplit[1];
                        currentActivity.programStartLabel = currentProgramTitle.split(" ")[1];
                        // datePortion is the text before the first space of the start, reused to
                        // rebuild the full start below.
                        datePortion = currentProgramTitleSplit[0];
                        // throws when the end time has no time part, which aborts the recording
                        String tillPortion = currentProgramEndTimeSplit[1];
                        String[] baseSplit = currentProgramTitleSplit[1].split(":");
                        currentActivity.startHour = Integer.parseInt(baseSplit[0]);
                        currentActivity.startMinute = Integer.parseInt(baseSplit[1]);
                        currentActivity.startSecond = Integer.parseInt(baseSplit[2]);
                        Log.d("LiveTimeshiftM3u", "startLastProgramRecording: " + currentActivity.startHour);
                        Log.d("LiveTimeshiftM3u", "startLastProgramRecording: " + currentActivity.startMinute);
                        Log.d("LiveTimeshiftM3u", "startLastProgramRecording: " + currentActivity.startSecond);
                        long mSecondsFromNow = currentActivity.millisFromNow(currentActivity.startSecond, currentActivity.startHour, currentActivity.startMinute);
                        currentActivity.startCountdown(mSecondsFromNow);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // utcFormat is an activity field, so the time zone set here stays on that
                    // format for every later use of it.
                    DateFormat gmtFormat = currentActivity.utcFormat;
                    try {
                        gmtFormat.setTimeZone(TimeZone.getTimeZone(AppConfig.timezone));
                        // Hour, minute and second are joined without zero padding, so a start of
                        // 9:05:00 is rebuilt as "9:5:0" before parsing.
                        Date currentStartDate = currentActivity.fullDateFormat.parse(datePortion + " " + currentActivity.startHour + ":" + currentActivity.startMinute + ":" + currentActivity.startSecond);
                        String currentProgramStartFinal = gmtFormat.format(currentStartDate);

                        String[] currentStartFinal = currentProgramStartFinal.split(" ");
                        // If the converted text is "D 21:05:00", finalstarttime is "D:21-05": the
                        // date part, a colon, the hour, a dash and the minute, with seconds
                        // dropped.
                        String finalstarttime = currentStartFinal[0] + ":" + currentStartFinal[1].split(":")[0] + "-" + currentStartFinal[1].split(":")[1];

                        int totalDuration = currentActivity.durationMinutes(currentProgramTitle, endTime);
                        currentActivity.streamExtension = currentActivity.useAltExtension ? "" : "";
                        // The path joins server URL, username, password, duration, converted start
                        // and stream id with extension, in that order, under /timeshift/.
                        String url = AppConfig.serverUrl + "/timeshift/" + AppConfig.username + "/" + AppConfig.password + "/" + totalDuration + "/" + finalstarttime + "/" + currentActivity.streamId + currentActivity.streamExtension;
                        // Playback goes through a FocusDelayRunnable of type 8 on a new thread,
                        // and refreshTimeline is called without waiting for it.
                        new Thread(new FocusDelayRunnable(8, currentActivity, url)).start();
                        currentActivity.refreshTimeline();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 16:
                LiveTimeshiftM3uActivity.updateProgress(((M3uTimeoutTask) payload).activity);
                return;

            // Same stream setup as playStreamStalker, for the M3U activity and logged under its
            // own tag.
            case 17:
                {
                    FocusDelayRunnable container3 = (FocusDelayRunnable) payload;
                    Log.d("LiveTimeshiftM3u", "=> runstream: " + (String) container3.payload);
                    LiveTimeshiftM3uActivity activity = (LiveTimeshiftM3uActivity) container3.target;
                    String url = (String) container3.payload;
                    try {
                        activity.releasePlayer();
                        if (activity.player == null) {
                            activity.initializePlayer();
                        }
                        HttpClientBuilder clientBuilder = new HttpClientBuilder();
                        AllowAllHostnameVerifier verifier = new AllowAllHostnameVerifier(1);
                        Util.areEqual(verifier, clientBuilder.connectionOption);
                        clientBuilder.connectionOption = verifier;
                        if (url.startsWith("https://")) {
                            activity.applyHttpsConfig(clientBuilder);
                        }
                        HttpClient client = new HttpClient(clientBuilder);
                        TransferMeter meter = new TransferMeter();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(activity, meter, new StreamFactory(client, AppConfig.userAgent));
                        new StreamExtractors().prepare();
                        String lastPathSegment = Uri.parse(url).getLastPathSegment();
                        PlayableSource mediaSource;
                        if (lastPathSegment.contains("") || lastPathSegment.contains("")
                                || lastPathSegment.contains("") || lastPathSegment.contains("")) {
                            DateUtils2 hlsExtractors = new DateUtils2();
                            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                            factory.b = hlsExtractors;
                            mediaSource = factory.a(MediaEntry.fromUri(Uri.parse(url)));
                        } else if (lastPathSegment.contains("") || lastPathSegment.contains("")) {
                            mediaSource = new DashMediaSource.Factory(dataSourceFactory).a(MediaEntry.fromUri(Uri.parse(url)));
                        } else {
                            StreamExtractors extractors = new StreamExtractors();
                            DispatchHolder extractorSupplier = new DispatchHolder(22, extractors);
                            StreamFactory sessionFactory = new StreamFactory();
                            ProgressCalculator errorPolicy = new ProgressCalculator(-1);
                            MediaEntry mediaEntry = MediaEntry.fromUri(Uri.parse(url));
                            Objects.requireNonNull(mediaEntry.localConfig);
                            mediaSource = new ProgressiveSource(mediaEntry, dataSourceFactory, extractorSupplier, sessionFactory.provide(mediaEntry), errorPolicy, 1048576);
                        }
                        if (activity.canPlay) {
                            activity.player.loadSource(mediaSource);
                            activity.player.setAutoPlay(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("LiveTimeshiftM3u", "playStreamError: " + e.getMessage());
                    }
                    return;
                }

            // Codes 18 and 22 both clear programPending before playNextProgram, so the flag is
            // already false while the next programme starts.
            case 18:
                {
                    StalkerProgramTask programTask = (StalkerProgramTask) payload;
                    LiveTimeshiftStalkerActivity stalkerActivity = programTask.activity;
                    stalkerActivity.programPending = false;
                    LiveTimeshiftStalkerActivity.playNextProgram(stalkerActivity);
                    return;
                }

            case 19:

                LiveTimeshiftStalkerActivity.updateProgress(((StalkerProgramTask) payload).activity);
                return;

            case 20:

                playStreamStalker();
                return;

            // Only on API 26 and above: opens the case-2 activity with the current channel's id,
            // name, archive settings, description, logo and number as extras, then finishes this
            // activity so it leaves the back stack. Below API 26 nothing happens.
            case 21:
                if (Build.VERSION.SDK_INT >= 26)
                {
                    ActivityTask task = (ActivityTask) payload;
                    Intent player = new Intent((LiveTimeshiftStalkerActivity) task.target, LiveTimeshiftStalkerCase2Activity.class);
                    player.putExtra("chid", ((LiveTimeshiftStalkerActivity)task.target).channelId);
                    player.putExtra("chName", ((LiveTimeshiftStalkerActivity)task.target).channelName);
                    player.putExtra("chArchive", ((LiveTimeshiftStalkerActivity)task.target).channelArchive);
                    player.putExtra("chArchiveDuration", ((LiveTimeshiftStalkerActivity)task.target).archiveDuration);
                    player.putExtra("chDesc", ((LiveTimeshiftStalkerActivity)task.target).channelDesc);
                    player.putExtra("", ((LiveTimeshiftStalkerActivity)task.target).channelExtra);
                    player.putExtra("chlogo", ((LiveTimeshiftStalkerActivity)task.target).channelLogo);
                    player.putExtra("chNum", ((LiveTimeshiftStalkerActivity)task.target).channelNumber);

                    ((LiveTimeshiftStalkerActivity)task.target).startActivity(player);
                    ((LiveTimeshiftStalkerActivity)task.target).finish();
                }
                return;
            case 22:
                {
                    StalkerProgramTask callback = (StalkerProgramTask) payload;
                    LiveTimeshiftStalkerActivity stalkerActivity = callback.activity;
                    stalkerActivity.programPending = false;
                    LiveTimeshiftStalkerActivity.playNextProgram(stalkerActivity);
                    return;
                }
            case 23:
                LiveTimeshiftStalkerCase2Activity.updateProgress(((Case2ProgressTask) payload).activity);
                return;

            case 24:
                playStreamCase2();
                return;

            case 25:
                updateProgramInfo();
                return;

            // Starts the progress runnable at once, then after 200 ms posts code 25 with this
            // dispatcher as payload, which is why updateProgramInfo unwraps two payload levels.
            // new Handler() needs a Looper on the calling thread.
            case 26:
                {
                    ActivityTask pair9 = (ActivityTask) payload;
                    LiveTimeshiftStalkerCase2Activity case2Activity = (LiveTimeshiftStalkerCase2Activity) pair9.target;
                    case2Activity.progressHandler.postDelayed(case2Activity.progressRunnable, 0);
                    new Handler().postDelayed(new TaskDispatcher2(25, this), 200L);
                    return;
                }
            case 27:
                HomeActivity.refreshHome(((ResponseHandler) payload).activity);
                return;
            // Resumes playback only when resumeEnabled is set; otherwise nothing happens.
            case 28:
                {
                    HomeActivity home = (HomeActivity) ((ActivityRef) payload).activity;
                    if (home.resumeEnabled) {
                        HomeActivity.resumePlayback(home);
                        return;
                    }
                    return;
                }
            // Any type outside 0 to 28 lands here and expects a ResponseHandler payload, whose
            // home activity reloads its content.
            default:
                {
                    HomeActivity home = ((ResponseHandler) payload).activity;
                    boolean running = HomeActivity.isRunning;
                    home.reloadContent();
                    return;
                }
        }
    }
}
