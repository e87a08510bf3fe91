package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

import java.util.Calendar;

/**
 * Runs one delayed job of the live player XExoPlayerM3UActivity, picked by mode. The hide jobs
 * (2, 8, 9, 12, 16) wait for a quiet spell after the last key press: until it has passed they post
 * themselves again, unless their requested flag says a run is already due.
 */
public final class PlayerUpdateTask implements Runnable {
    /** Quiet time, in ms, before a sample marker is hidden and its deferred work runs. */
    private static final long SAMPLE_QUIET_MS = 700;
    /** Quiet time, in ms, after the last number key before the typed channel plays. */
    private static final long NUMBER_QUIET_MS = 1500;

    public final XExoPlayerM3UActivity activity;
    public final int mode;

    public PlayerUpdateTask(XExoPlayerM3UActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        XExoPlayerM3UActivity activity = this.activity;
        try {
            switch (mode) {
                // Redraws the day, date and time of the three info bars every 20 s while the
                // screen lives.
                case 0: {
                    Calendar cal = Calendar.getInstance();
                    String day = activity.dayFormat.format(cal.getTime());
                    String date = activity.dateFormat.format(cal.getTime());
                    String time = activity.timeFormat.format(cal.getTime());
                    activity.liveVodDay.setText(day);
                    activity.liveVodDate.setText(date);
                    activity.liveVodTime.setText(time);
                    activity.vodDay.setText(day);
                    activity.vodDate.setText(date);
                    activity.vodTime.setText(time);
                    activity.vodDay1.setText(day);
                    activity.vodDate1.setText(date);
                    activity.vodTime1.setText(time);
                    if (!activity.isActivityDestroyed) {
                        new Handler().postDelayed(activity.refreshChannelRunnable, 20000L);
                    }
                    return;
                }
                // Back from the settings with no channels shown yet: loads them again.
                case 1:
                    if (!activity.isActivityDestroyed) {
                        activity.loadFreshChannels();
                    }
                    return;
                // Hides the channel info and the player controls once the banner time has passed
                // since they were last shown.
                case 2:
                    if (SystemClock.uptimeMillis() - activity.lastControlsShowTime > activity.bannerTimeMs) {
                        activity.isControlsRequested = true;
                        activity.channelInfoLayout.setVisibility(View.GONE);
                        if (activity.isControlsAutoHide) {
                            activity.playerControlsLayout.setVisibility(View.GONE);
                        }
                    } else if (!activity.isControlsRequested) {
                        new Handler().postDelayed(activity.hideControlsRunnable, activity.controlHideDelay);
                    }
                    return;
                // Back on the screen: the current channel is started again.
                case 3:
                case 5:
                    // 5: the stream has buffered, ended or failed for progressDurationMs; it is
                    // retried.
                    if (activity.currentChannel != null) {
                        activity.startPlayback(XExoPlayerM3UActivity.buildStreamUrl(activity, activity.currentChannel.streamId));
                    }
                    return;
                // Done with showing the channel name over the stream.
                case 6:
                case 17:
                    if (activity.isFullScreenPlayback && activity.channelInfoLayout != null) {
                        activity.channelInfoLayout.setVisibility(View.GONE);
                    }
                    return;
                // The main menu is hidden: the channel list gets the focus back.
                case 7:
                    if (activity.channelList != null) {
                        activity.channelList.requestFocus();
                    }
                    return;
                // Zapping has settled: the short EPG of the channel now playing is requested.
                case 8:
                    if (SystemClock.uptimeMillis() - activity.playingSampleShownTime > SAMPLE_QUIET_MS) {
                        activity.isPlayingSampleRequested = true;
                        activity.playingSampleImage.setVisibility(View.GONE);
                        if (activity.currentChannel != null) {
                            XExoPlayerM3UActivity.requestStreamInfo(activity, AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username
                                    + "&password=" + AppConfig.password + "&action=get_short_epg&stream_id=" + activity.currentChannel.streamId
                                    + "&limit=50", activity.currentChannel);
                        }
                    } else if (!activity.isPlayingSampleRequested) {
                        new Handler().postDelayed(activity.playingSampleRunnable, 100L);
                    }
                    return;
                // Seek keys have settled: the seek bar is hidden and the player jumps to the
                // position picked, forward or back.
                case 9:
                    if (SystemClock.uptimeMillis() - activity.lastSeekUiTime > 1000L) {
                        activity.isSeekUiRequested = true;
                        activity.forwardBackwardLayout.setVisibility(View.GONE);
                        if (activity.exoPlayer != null) {
                            long target = activity.isSeekingForward ? Math.min(activity.forwardTargetPosition, activity.exoPlayer.getDuration())
                                    : Math.max(activity.lastSeekTargetTime, 0L);
                            activity.exoPlayer.seekTo(target);
                        }
                    } else if (!activity.isSeekUiRequested) {
                        new Handler().postDelayed(activity.fadeInRunnable, 100L);
                    }
                    return;
                // The category list is ready: the focus goes to it.
                case 10:
                    activity.categoryList.requestFocus();
                    return;
                // Shown full screen before the first channel plays.
                case 11:
                    if (!activity.isFullScreenPlayback) {
                        activity.showPlayerFullscreen();
                    }
                    return;
                // The channel list has settled: the EPG of the channels below the selection is
                // loaded.
                case 12:
                    if (SystemClock.uptimeMillis() - activity.listSampleShownTime > SAMPLE_QUIET_MS) {
                        activity.isListSampleRequested = true;
                        activity.isListSampleActive = false;
                        activity.listSampleImage.setVisibility(View.GONE);
                        activity.loadNextEpg();
                    } else if (!activity.isListSampleRequested) {
                        new Handler().postDelayed(activity.listSampleRunnable, 100L);
                    }
                    return;
                // The device check failed: the device is reported.
                case 13:
                    if (!activity.isActivityDestroyed) {
                        activity.reportDevice(DateUtils2.getDate(activity));
                    }
                    return;
                case 14:
                    activity.loadNextEpg();
                    return;
                // Every 30 minutes the checks are armed again.
                case 15:
                    if (!activity.isActivityDestroyed) {
                        activity.scheduleAutoRefresh();
                    }
                    return;
                // Next/previous keys have settled: the channel picked last is played.
                case 16:
                    if (SystemClock.uptimeMillis() - activity.nextPrevSampleShownTime > SAMPLE_QUIET_MS) {
                        activity.isNextPrevSampleRequested = true;
                        activity.sampleNextPrevImage.setVisibility(View.GONE);
                        if (activity.currentChannel != null) {
                            activity.startPlayback(XExoPlayerM3UActivity.buildStreamUrl(activity, activity.currentChannel.streamId));
                        }
                    } else if (!activity.isNextPrevSampleRequested) {
                        new Handler().postDelayed(activity.nextPrevSampleRunnable, 100L);
                    }
                    return;
                // Number keys have settled: the channel at the typed number of the list is played.
                case 18:
                    if (SystemClock.uptimeMillis() - activity.lastKeyUpTime > NUMBER_QUIET_MS) {
                        int number = Integer.parseInt(activity.numberBuffer.toString());
                        activity.clearNumberEntry();
                        if (number > 0 && number <= activity.channelsInCategory.size()) {
                            activity.selectedChannelIndex = number - 1;
                            activity.playChannel((Channel2) activity.channelsInCategory.get(number - 1));
                        }
                    } else if (activity.isProcessingInput) {
                        new Handler().postDelayed(activity.loadDelayRunnable, 100L);
                    }
                    return;
                // 4 (monitorRunnable) is posted nowhere.
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
