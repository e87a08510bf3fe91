/*
 * Turns player state codes into UI and retry actions for three player screens: a live timeshift
 * screen, a classic M3U TV screen and an M3U movie screen. Each private method casts the held
 * activity to its own screen type and reads or writes that screen's fields directly: handlers,
 * runnables, retry counters, views and the player. Work that must run later or on the UI thread
 * goes back through the activity's handler, its runOnUiThread, or CaseTwoTask objects built with
 * this handler and a mode number. The log text labels code 2 as buffering, 3 as ready and 4 as
 * ended.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.ParseException;
import java.util.Date;

/**
 * Playback state callbacks for the live timeshift stalker, classic M3U TV and M3U movie players.
 */
public final class PlayerStateHandler implements PlaybackListener {

    /**
     * The screen this handler drives. Every handler method casts it to one concrete player
     * activity, so it must be the type that method expects, or the first cast throws
     * ClassCastException.
     */
    public final Activity activity;

    /**
     * Only codes 2, 3 and 4 do anything here. The progress runnable is stopped on buffering,
     * restarted on ready and stopped for good on ended, so it only ticks while playback is ready.
     */
    private void handleLivePlayerState(int playbackState) {
        Activity activity = this.activity;
        switch (playbackState) {
            case 2:
                Log.e("LiveTimeshiftStalker", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                LiveTimeshiftStalkerCase2Activity liveTimeshiftStalkerCase2Activity = (LiveTimeshiftStalkerCase2Activity) activity;
                // The progress refresher is stopped first so it does not keep updating against a
                // stalled position. CaseTwoTask mode 0 is then queued on the UI thread.
                liveTimeshiftStalkerCase2Activity.progressHandler.removeCallbacks(liveTimeshiftStalkerCase2Activity.progressRunnable);
                liveTimeshiftStalkerCase2Activity.runOnUiThread(new CaseTwoTask(this, 0));
                return;
            case 3:
                Log.e("LiveTimeshiftStalker", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                // Setting playerRetryCount to 0 on ready means the ended branch counts only
                // failures since the last successful start.
                try {
                    ((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount = 0;
                    // CaseTwoTask mode 1 is queued on the UI thread before onPlaybackReady runs.
                    // The progress runnable is removed before it is reposted 100 ms later, so at
                    // most one copy is ever pending on progressHandler.
                    CaseTwoTask readyTask = new CaseTwoTask(this, 1);
                    ((LiveTimeshiftStalkerCase2Activity) activity).runOnUiThread(readyTask);
                    ((LiveTimeshiftStalkerCase2Activity) activity).onPlaybackReady();
                    ((LiveTimeshiftStalkerCase2Activity) activity).progressHandler.removeCallbacks(((LiveTimeshiftStalkerCase2Activity) activity).progressRunnable);
                    ((LiveTimeshiftStalkerCase2Activity) activity).progressHandler.postDelayed(((LiveTimeshiftStalkerCase2Activity) activity).progressRunnable, 100);
                    Log.d("LiveTimeshiftStalker", "onPlayerStateChangedReadyyy: " + ((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This block sits outside the previous try, so the resolution label and badge are
                // still updated when the ready bookkeeping above threw.
                if (((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer != null) {
                    try {
                        // With a null video format, for example before a video track is known, the
                        // resolution label and badge are left as they were.
                        if (((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getVideoFormat() != null) {
                            ((LiveTimeshiftStalkerCase2Activity) activity).resolutionText = ((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getVideoFormat().width + " x " + ((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getVideoFormat().height;
                            ((LiveTimeshiftStalkerCase2Activity) activity).resolutionTextView.setText(((LiveTimeshiftStalkerCase2Activity) activity).resolutionText);
                            try {
                                // The badge is picked by width alone. Above 1920 gets UHD, 1280 to
                                // 1920 gets HD, and below 1280 gets SD; for example 3840 gives
                                // UHD, 1920 gives HD and 720 gives SD. compactIcons shrinks the
                                // Glide override from 100x55 to 65x36.
                                if (((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getVideoFormat().width > 1920) {
                                    if (((LiveTimeshiftStalkerCase2Activity) activity).compactIcons) {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.uhd_icon).override(65, 36)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    } else {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.uhd_icon).override(100, 55)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    }
                                } else if (((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                    if (((LiveTimeshiftStalkerCase2Activity) activity).compactIcons) {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.hd_icon).override(65, 36)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    } else {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.hd_icon).override(100, 55)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    }
                                } else if (((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                    ((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon.setVisibility(8);
                                } else if (((LiveTimeshiftStalkerCase2Activity) activity).compactIcons) {
                                    ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.sd_icon).override(65, 36)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                } else {
                                    ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.sd_icon).override(100, 55)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                }
                            } catch (Exception e2) {
                                // A failing image load is only logged; the resolution text has
                                // already been set by then.
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
            case 4:
                Log.e("LiveTimeshiftStalker", "onPlayerStateChanged: ENDDDDDDD");
                // On ended, progress updates stop and the controls are shown. The program's
                // scheduled start is then compared with the current time to choose what comes
                // next.
                try {
                    ((LiveTimeshiftStalkerCase2Activity) activity).progressHandler.removeCallbacks(((LiveTimeshiftStalkerCase2Activity) activity).progressRunnable);
                    ((LiveTimeshiftStalkerCase2Activity) activity).controlsView.setVisibility(0);
                    Date parse = null;
                    // The current time is formatted and then parsed back through the same
                    // dateFormat. This drops any fields the pattern lacks, so it is compared at
                    // the same precision as the program's date and time.
                    String format = ((LiveTimeshiftStalkerCase2Activity) activity).dateFormat.format(new Date());
                    try {
                        // The program's start is built as programDate, a space, then programTime,
                        // and is parsed with the same pattern. A parse failure is logged and parse
                        // stays null.
                        parse = ((LiveTimeshiftStalkerCase2Activity) activity).dateFormat.parse(((LiveTimeshiftStalkerCase2Activity) activity).programDate + " " + ((LiveTimeshiftStalkerCase2Activity) activity).programTime);
                    } catch (ParseException e4) {
                        e4.printStackTrace();
                    }
                    Date date = null;
                    try {
                        date = ((LiveTimeshiftStalkerCase2Activity) activity).dateFormat.parse(format);
                    } catch (ParseException e5) {
                        e5.printStackTrace();
                    }
                    // The outcomes are checked in order. A program that starts after now has no
                    // recording, so playback goes to live. A position at or past the duration asks
                    // for the current time. A retry already spent gives up on this program.
                    // Otherwise the program is retried.
                    if (parse.compareTo(date) > 0) {
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged: GO TO LIVE SECTION " + format);
                        Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.no_more_rec_available), 1).show();
                        ((LiveTimeshiftStalkerCase2Activity) activity).goToLive();
                        // Returning here skips updateProgramInfo, which the other three outcomes
                        // run.
                        return;
                    } else if (((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getCurrentPosition() >= ((LiveTimeshiftStalkerCase2Activity) activity).exoPlayer.getDuration()) {
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged mExoPlayer.getDuration() >= mExoPlayer.getCurrentPosition()");
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged send current time request");
                        ((LiveTimeshiftStalkerCase2Activity) activity).requestCurrentTime();
                    } else if (((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount > 0) {
                        // A positive count means the retry scheduled below has already run and
                        // playback ended again before reaching ready. The counter is cleared and
                        // retry_failed is shown. Playback then moves to the next program, unless
                        // this is the last one or the next one has not started yet; both of those
                        // cases go live.
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged playNextProgram");
                        ((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount = 0;
                        Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.retry_failed), 1).show();
                        if (!LiveTimeshiftStalkerCase2Activity.isLastProgram((LiveTimeshiftStalkerCase2Activity) activity)) {
                            if (!LiveTimeshiftStalkerCase2Activity.isNextProgramInFuture((LiveTimeshiftStalkerCase2Activity) activity)) {
                                LiveTimeshiftStalkerCase2Activity.playNextProgram((LiveTimeshiftStalkerCase2Activity) activity);
                            } else {
                                Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.no_more_rec_available), 1).show();
                                ((LiveTimeshiftStalkerCase2Activity) activity).goToLive();
                            }
                        } else {
                            Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.no_more_rec_available), 1).show();
                            ((LiveTimeshiftStalkerCase2Activity) activity).goToLive();
                        }
                    } else {
                        ((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount++;
                        // The count goes from 0 to 1, the player is released, and CaseTwoTask mode
                        // 2 runs 3000 ms later. If playback reaches ready, the ready branch sets
                        // the count back to 0. If it ends again first, the count of 1 takes the
                        // give-up branch above.
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged playerRetryCount=" + ((LiveTimeshiftStalkerCase2Activity) activity).playerRetryCount);
                        ((LiveTimeshiftStalkerCase2Activity) activity).releasePlayer();
                        // The no-argument Handler binds to the calling thread's Looper, so the
                        // delayed task runs on the thread that delivered this callback.
                        new Handler().postDelayed(new CaseTwoTask(this, 2), 3000);
                    }
                    ((LiveTimeshiftStalkerCase2Activity) activity).updateProgramInfo();
                    Log.d("LiveTimeshiftStalker", "end state ended: ");
                    return;
                } catch (Exception e6) {
                    // Any exception in ended handling is logged and ends the method, which skips
                    // updateProgramInfo.
                    e6.printStackTrace();
                    return;
                }
            // Other codes, including 1, are ignored.
            default:
                return;
        }
    }

    /**
     * For this screen, buffering and ended both arm retryRunnable to fire after
     * progressDurationMs, and ready disarms it. Stalled or finished playback therefore triggers
     * retryRunnable unless ready arrives first. For example, with progressDurationMs at 8000,
     * buffering at 0 s arms it for 8 s, and ready at 3 s cancels it.
     */
    private void handleM3uPlayerState(int playbackState) {
        Activity activity = this.activity;
        M3uClassicTvPlayerActivity playerActivity;
        // Buffering arms the retry only when both a player and a current channel exist; otherwise
        // nothing is scheduled.
        if (playbackState == 2) {
            playerActivity = (M3uClassicTvPlayerActivity) activity;
            Log.e("M3uClassicTvPlayerAct", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF " + playerActivity.progressDurationMs);
            if (playerActivity.exoPlayer != null && playerActivity.currentChannel != null) {
                // The pending retry is removed before the shared tail reposts it, so each new
                // buffering event restarts the countdown instead of stacking runs.
                playerActivity.uiHandler.removeCallbacks(playerActivity.retryRunnable);
            } else {
                return;
            }
        } else if (playbackState == 3) {
            Log.e("M3uClassicTvPlayerAct", "onPlayerStateChanged: READYYYYYYYYYYYYY");
            ((M3uClassicTvPlayerActivity) activity).uiHandler.removeCallbacks(((M3uClassicTvPlayerActivity) activity).retryRunnable);
            // The loading overlay is hidden once playback is ready, before any null checks that
            // could return early.
            View view = ((M3uClassicTvPlayerActivity) activity).loadingView;
            if (view != null) {
                view.setVisibility(8);
            }
            // If the player or the resolution view is missing, the method returns, and the quality
            // labels also stay as they were.
            if (((M3uClassicTvPlayerActivity) activity).exoPlayer == null || ((M3uClassicTvPlayerActivity) activity).resolutionTextView == null) {
                return;
            }
            try {
                // The width x height string is stored in pendingCategoryName and shown in
                // resolutionTextView.
                if (((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat() != null) {
                    ((M3uClassicTvPlayerActivity) activity).pendingCategoryName = ((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat().width + " x " + ((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat().height;
                    ((M3uClassicTvPlayerActivity) activity).resolutionTextView.setText(((M3uClassicTvPlayerActivity) activity).pendingCategoryName);
                    try {
                        // getQualityLabel turns the width into one of the strings compared below.
                        // A string matching none of them leaves all three label colors unchanged.
                        // colorMoreDarkGrey marks a tier as not reached and fastlane_background
                        // marks it as reached.
                        String quality = ApiClient.getQualityLabel(((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat().width);
                        // Highlight the quality labels up to the detected quality
                        if (quality.equals("white")) {
                            ((M3uClassicTvPlayerActivity) activity).hdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.colorMoreDarkGrey));
                            ((M3uClassicTvPlayerActivity) activity).fullHdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.colorMoreDarkGrey));
                            ((M3uClassicTvPlayerActivity) activity).uhdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.colorMoreDarkGrey));
                        } else if (quality.equals("hd")) {
                            ((M3uClassicTvPlayerActivity) activity).hdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.fastlane_background));
                            ((M3uClassicTvPlayerActivity) activity).fullHdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.colorMoreDarkGrey));
                            ((M3uClassicTvPlayerActivity) activity).uhdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.colorMoreDarkGrey));
                        } else if (quality.equals("fullhd")) {
                            ((M3uClassicTvPlayerActivity) activity).hdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.fastlane_background));
                            ((M3uClassicTvPlayerActivity) activity).fullHdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.fastlane_background));
                            ((M3uClassicTvPlayerActivity) activity).uhdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.colorMoreDarkGrey));
                        } else if (quality.equals("4k")) {
                            ((M3uClassicTvPlayerActivity) activity).hdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.fastlane_background));
                            ((M3uClassicTvPlayerActivity) activity).fullHdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.fastlane_background));
                            ((M3uClassicTvPlayerActivity) activity).uhdLabel.setTextColor(ContextColors.getColor((M3uClassicTvPlayerActivity) activity, R.color.fastlane_background));
                        }
                    } catch (Exception e) {
                        // Any failure here is only logged; the resolution text is already shown.
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return;
        } else if (playbackState == 4) {
            // Ended needs both a player and a channel to arm the retry. Unlike buffering, it
            // reposts without removing a copy that may already be pending.
            Log.e("M3uClassicTvPlayerAct", "onPlayerStateChanged: ENDDDDDDD");
            playerActivity = (M3uClassicTvPlayerActivity) activity;
            if (playerActivity.exoPlayer == null || playerActivity.currentChannel == null) {
                return;
            }
        } else {
            // Codes other than 2, 3 and 4 return without touching the retry timer.
            return;
        }
        // This tail is shared by buffering and ended. Ready returns before reaching it, so ready
        // never arms the retry.
        playerActivity.uiHandler.postDelayed(playerActivity.retryRunnable, playerActivity.progressDurationMs);
    }

    /**
     * For the movie screen, only ready does anything. It clears retryCount and shows the
     * resolution and quality badge at a fixed 100x55 size, since this screen has no compact icon
     * option.
     */
    private void handleExoMoviePlayerState(int playbackState) {
        // Every state code is logged, including those the method otherwise ignores.
        StringUtil.logValue("onPlaybackStateChanged: ", playbackState, "ExoNewMoviesPlayerAct");
        if (playbackState == 3) {
            // retryCount is set back to 0 on every ready, before the null checks, so a successful
            // start clears it even when no label can be shown.
            Activity activity = this.activity;
            ((M3uExoMoviePlayerActivity) activity).retryCount = 0;
            if (((M3uExoMoviePlayerActivity) activity).exoPlayer != null && ((M3uExoMoviePlayerActivity) activity).resolutionTextView != null) {
                try {
                    if (((M3uExoMoviePlayerActivity) activity).exoPlayer.getVideoFormat() != null) {
                        ((M3uExoMoviePlayerActivity) activity).resolutionText = ((M3uExoMoviePlayerActivity) activity).exoPlayer.getVideoFormat().width + " x " + ((M3uExoMoviePlayerActivity) activity).exoPlayer.getVideoFormat().height;
                        ((M3uExoMoviePlayerActivity) activity).resolutionTextView.setText(((M3uExoMoviePlayerActivity) activity).resolutionText);
                        try {
                            // The width thresholds match the live screen: for example 1921 gives
                            // UHD, 1280 gives HD, and 1279 gives SD.
                            if (((M3uExoMoviePlayerActivity) activity).exoPlayer.getVideoFormat().width > 1920) {
                                ((RequestBuilder) Glide.with((M3uExoMoviePlayerActivity) activity).load(R.drawable.uhd_icon).override(100, 55)).into(((M3uExoMoviePlayerActivity) activity).qualityIcon);
                            } else if (((M3uExoMoviePlayerActivity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                ((RequestBuilder) Glide.with((M3uExoMoviePlayerActivity) activity).load(R.drawable.hd_icon).override(100, 55)).into(((M3uExoMoviePlayerActivity) activity).qualityIcon);
                            } else if (((M3uExoMoviePlayerActivity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                ((M3uExoMoviePlayerActivity) activity).qualityIcon.setVisibility(8);
                            } else {
                                ((RequestBuilder) Glide.with((M3uExoMoviePlayerActivity) activity).load(R.drawable.sd_icon).override(100, 55)).into(((M3uExoMoviePlayerActivity) activity).qualityIcon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
