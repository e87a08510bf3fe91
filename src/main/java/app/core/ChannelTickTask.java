/*
 * Performs one of several UI jobs for the channel player screen, chosen by the action code given
 * at construction. Actions 0 to 3 are timers that repost themselves: a clock refreshed every 20
 * seconds, a channel-info panel hidden after 5 seconds without interaction, an EPG progress bar
 * refreshed every 32 seconds, and a sample image hidden 700 ms after lastControlShowTime. The
 * other actions set the list selector, hide the soft keyboard or start playback of the current
 * channel. The timers read and write shared flags and times on the activity, and the clock and
 * progress timers stop reposting once destroyed is set.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public final class ChannelTickTask implements Runnable {

    public final int action;
    public final ExoMobileChannelsActivity activity;

    public ChannelTickTask(ExoMobileChannelsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Holds the progress computed by action 2 before it is applied to the bar.
        int i = 0;
        ExoMobileChannelsActivity exoMobileChannelsActivity = this.activity;
        switch (this.action) {
            case 0:
                try {
                    Calendar instance = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = exoMobileChannelsActivity.clockFormat;
                    exoMobileChannelsActivity.timeTextView.setText(simpleDateFormat.format(instance.getTime()));
                    if (!exoMobileChannelsActivity.destroyed) {
                        // new Handler() binds to the looper of the thread running this task, so
                        // the next tick runs on that same thread.
                        new Handler().postDelayed(exoMobileChannelsActivity.clockUpdater, 20000);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure before the repost above stops the clock, because nothing schedules
                    // it again.
                    Log.d("Elvan", "Exception in setTime");
                    return;
                }
            case 1:
                try {
                    // Milliseconds since the last recorded interaction, measured on the uptime
                    // clock, which pauses in deep sleep.
                    long uptimeMillis = SystemClock.uptimeMillis() - this.activity.lastInteractionTime;
                    if (uptimeMillis > 5000) {
                        // Setting the flag stops further polling; after hiding the panel, the
                        // controls margin is reset to 0.
                        this.activity.infoHidePending = true;
                        if (exoMobileChannelsActivity.channelInfoLayout != null) {
                            exoMobileChannelsActivity.channelInfoLayout.setVisibility(View.GONE);
                        }
                        this.activity.setControlsMargin(0);
                        return;
                    }
                    // Until 5 seconds of inactivity pass, rechecks every second unless a hide is
                    // already pending.
                    if (!this.activity.infoHidePending) {
                        new Handler().postDelayed(exoMobileChannelsActivity.infoHider, 1000);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // These early returns still run the finally block, so the 32-second repost
                    // happens even with no channel or an empty guide.
                    if (Build.VERSION.SDK_INT < 26 || exoMobileChannelsActivity.currentChannel == null) {
                        return;
                    }
                    Vector<EpgProgram> epgList = this.activity.epgList;
                    if (epgList == null || epgList.isEmpty()) {
                        return;
                    }
                    Log.d("ExoMobileChannelsAct", "run: called...1");
                    Calendar instance2 = Calendar.getInstance();
                    // When the first program's end time string equals the current time string, the
                    // short guide for this stream is fetched again, up to 50 entries.
                    String firstEndTime = epgList.get(0).endTime;
                    DateFormat dateFormat = exoMobileChannelsActivity.timeFormatLocale;
                    if (firstEndTime.equalsIgnoreCase(dateFormat.format(instance2.getTime()))) {
                        Log.d("ExoMobileChannelsAct", "run: update please...");
                        StringBuilder param = new StringBuilder();
                        param.append(AppConstants.serverUrl);
                        param.append("/player_api.php?username=");
                        param.append(AppConstants.username);
                        param.append("&password=");
                        param.append(AppConstants.password);
                        param.append("&action=get_short_epg&stream_id=");
                        param.append(this.activity.currentChannel.streamId);
                        param.append("&limit=50");
                        ExoMobileChannelsActivity.fetchChannelData(this.activity, param.toString(), exoMobileChannelsActivity.currentChannel);
                    }
                    if (!epgList.isEmpty()) {
                        Log.d("ExoMobileChannelsAct", "run: run 222...");
                        this.activity.epgStartTime = String.valueOf(epgList.get(0).startTime);
                        exoMobileChannelsActivity.currentTimeText = dateFormat.format(instance2.getTime());
                        this.activity.epgEndTime = String.valueOf(epgList.get(0).endTime);
                        // The arithmetic below treats the three parsed values as times of day on
                        // one reference day.
                        Date parse = dateFormat.parse(this.activity.epgStartTime);
                        Date parse2 = dateFormat.parse(this.activity.currentTimeText);
                        Date parse3 = dateFormat.parse(this.activity.epgEndTime);
                        if ((this.activity.epgStartTime.contains("PM") || this.activity.epgStartTime.contains("pm")) && (this.activity.currentTimeText.contains("AM") || this.activity.currentTimeText.contains("am"))) {
                            // Program started before midnight and it is now after midnight.
                            long time = parse.getTime() - parse2.getTime();
                            // Splitting a gap into hours, minutes and seconds and summing them
                            // back gives the gap in whole seconds, with leftover milliseconds
                            // dropped.
                            int i2 = (int) (time / 3600000);
                            int i3 = (int) (time / 60000) % 60;
                            TimeUnit timeUnit = TimeUnit.HOURS;
                            TimeUnit timeUnit2 = TimeUnit.MINUTES;
                            // Elapsed seconds are a day minus the gap back to the start: a start
                            // at 11:00 PM and now 1:00 AM leave a 22-hour gap, so 86400 − 79200 =
                            // 7200 seconds.
                            long seconds = 86400 - (timeUnit.toSeconds((long) i2) + timeUnit2.toSeconds((long) i3) + ((long) (((int) (time / 1000)) % 60)));
                            long time2 = parse3.getTime() - parse.getTime();
                            int i4 = (int) (time2 / 3600000);
                            int i5 = (int) (time2 / 60000) % 60;
                            // The negative end-minus-start span is wrapped by adding a day: an end
                            // at 2:00 AM gives −21 hours, so 86400 − 75600 = 10800 seconds, then
                            // converted to milliseconds.
                            long duration = (86400 + (timeUnit.toSeconds((long) i4) + timeUnit2.toSeconds((long) i5) + ((long) (((int) (time2 / 1000)) % 60)))) * 1000;
                            i = this.activity.timeProgressCalculator.computeProgress(seconds * 1000, duration);
                        } else {
                            long time3 = parse2.getTime() - parse.getTime();
                            int i6 = (int) (time3 / 3600000);
                            int i7 = (int) (time3 / 60000) % 60;
                            TimeUnit timeUnit4 = TimeUnit.HOURS;
                            TimeUnit timeUnit5 = TimeUnit.MINUTES;
                            // Time elapsed since the program start in milliseconds, rounded down
                            // to whole seconds.
                            long seconds2 = (timeUnit4.toSeconds((long) i6) + timeUnit5.toSeconds((long) i7) + ((long) (((int) (time3 / 1000)) % 60))) * 1000;
                            long time4 = parse3.getTime() - parse.getTime();
                            int i8 = (int) (time4 / 3600000);
                            int i9 = (int) (time4 / 60000) % 60;
                            long seconds3 = (timeUnit4.toSeconds((long) i8) + timeUnit5.toSeconds((long) i9) + ((long) (((int) (time4 / 1000)) % 60))) * 1000;
                            if (seconds3 < 0) {
                                // Program ends after midnight: count up to 24:00 and on from 00:00.
                                Date parse4 = dateFormat.parse("24:00");
                                Date parse5 = dateFormat.parse("00:00");
                                // For a start at 22:00 and an end at 01:00, 2 hours until midnight
                                // plus 1 hour after it give a 3-hour duration.
                                long untilMidnight = parse4.getTime() - parse.getTime();
                                long time5 = parse3.getTime() - parse5.getTime() + untilMidnight;
                                i = this.activity.timeProgressCalculator.computeProgress(seconds2, time5);
                            } else {
                                i = this.activity.timeProgressCalculator.computeProgress(seconds2, seconds3);
                            }
                        }
                        // The bar takes whatever computeProgress returns for the elapsed and total
                        // milliseconds.
                        exoMobileChannelsActivity.progressBar.setProgress(i);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                } finally {
                    // Reposting in finally keeps the cycle going after normal returns and after
                    // caught exceptions alike.
                    if (!exoMobileChannelsActivity.destroyed) {
                        new Handler().postDelayed(exoMobileChannelsActivity.bannerHider, 32000);
                    }
                }
            case 3:
                try {
                    // Milliseconds since lastControlShowTime; past 700 ms the sample image is
                    // hidden and the guide is fetched.
                    long uptimeMillis2 = SystemClock.uptimeMillis() - this.activity.lastControlShowTime;
                    if (uptimeMillis2 > 700) {
                        this.activity.sampleImageHidePending = true;
                        exoMobileChannelsActivity.playingSampleImage.setVisibility(View.GONE);
                        ExoMobileChannelsActivity exoMobileChannelsActivity2 = this.activity;
                        try {
                            StringBuilder param3 = new StringBuilder();
                            param3.append(AppConstants.serverUrl);
                            param3.append("/player_api.php?username=");
                            param3.append(AppConstants.username);
                            param3.append("&password=");
                            param3.append(AppConstants.password);
                            param3.append("&action=get_short_epg&stream_id=");
                            param3.append(this.activity.currentChannel.streamId);
                            param3.append("&limit=50");
                            // Failures while building the request, such as no current channel, are
                            // caught here, and the image stays hidden.
                            ExoMobileChannelsActivity.fetchChannelData(this.activity, param3.toString(), exoMobileChannelsActivity2.currentChannel);
                            return;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            return;
                        }
                    } else if (!this.activity.sampleImageHidePending) {
                        // Polls every 100 ms until the delay passes, unless a hide is already
                        // pending.
                        new Handler().postDelayed(exoMobileChannelsActivity.sampleImageTask, 100);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 4:
                exoMobileChannelsActivity.channelList.setSelector(R.drawable.list_selector_focused);
                return;
            case 5:
                // Hides the soft keyboard attached to the search field's window.
                IBinder windowToken = exoMobileChannelsActivity.searchEditText.getWindowToken();
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
                return;
            default:
                // Any action code above 5 replays the current channel.
                exoMobileChannelsActivity.playChannel(exoMobileChannelsActivity.currentChannel);
                return;
        }
    }

}
