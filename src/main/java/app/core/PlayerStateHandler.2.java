/*
 * Reacts to player state codes and runs the retry-and-offline loop for four player screens, all
 * through one Activity reference that each method casts to the screen class it serves. The state
 * handler works on the M3U screen. Buffering and end schedule its autoHideRunnable, and ready
 * hides the loading layer, shows the size text and tints the quality labels. Each retry method
 * acts only while its screen's flag is set and a player and a channel or stream exist; it then
 * shows the loading views, bumps a counter, and either schedules another attempt or, once the
 * limit is reached, shows the offline message and resets. Counters, flags, handlers and runnables
 * all live on the activity, so this class holds no state of its own.
 */
package app.core;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

/*
 * Player state callbacks and the retry and offline messages shown by the player screens.
 */
public final class PlayerStateHandler implements PlayerListener {
    /**
     * The one screen this handler works on. Every method casts it to a fixed player class, so only
     * the method matching that screen may be invoked. In the retry methods a wrong cast is caught
     * by the surrounding try and printed; in the state handler it is not caught.
     */
    public final Activity activity;

    // 2 = buffering, 3 = ready, 4 = ended
    private void onPlayerStateChanged(int playerState) {
        // Codes other than 2, 3 and 4 fall to default and change nothing.
        switch (playerState) {
            case 2:
                Log.e("XExoPlayerM3UActivity", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");

                // Without a player or a current channel, buffering is ignored. Otherwise the
                // pending autoHideRunnable is removed before it is posted again, so repeated
                // buffering events leave one pending run and push its deadline to
                // progressDurationMs after the latest event.
                if (((XExoPlayerM3UActivity) this.activity).exoPlayer == null || ((XExoPlayerM3UActivity) this.activity).currentChannel == null) {
                    return;
                }

                ((XExoPlayerM3UActivity) this.activity).handler.removeCallbacks(((XExoPlayerM3UActivity) this.activity).autoHideRunnable);
                ((XExoPlayerM3UActivity) this.activity).handler.postDelayed(((XExoPlayerM3UActivity) this.activity).autoHideRunnable, ((XExoPlayerM3UActivity) this.activity).progressDurationMs);
                break;
            case 3:

                Log.e("XExoPlayerM3UActivity", "onPlayerStateChanged: READYYYYYYYYYYYYY");

                ((XExoPlayerM3UActivity) this.activity).handler.removeCallbacks(((XExoPlayerM3UActivity) this.activity).autoHideRunnable);
                // Reaching ready cancels any pending autoHideRunnable and hides videoViewLayout,
                // the same layer the M3U retry path makes visible. Both steps come before the null
                // check below, so they happen even when the player or the resolution view is
                // missing.
                if (((XExoPlayerM3UActivity) this.activity).videoViewLayout != null) {
                    ((XExoPlayerM3UActivity) this.activity).videoViewLayout.setVisibility(View.GONE);
                }

                // channelResolution is the first text view written below, so its absence ends the
                // ready handling.
                if (((XExoPlayerM3UActivity) this.activity).exoPlayer == null || ((XExoPlayerM3UActivity) this.activity).channelResolution == null) {
                    return;
                }

                // Any failure while updating the views is printed and swallowed, so an error here
                // does not leave this case by exception.
                try {
                    ((XExoPlayerM3UActivity) this.activity).playPauseIcon.setBackgroundResource(R.drawable.stop1);

                    // The two values from X() are joined with " x " into storedRequestKey, which
                    // is kept on the activity and shown in both resolution views; for E of 1280
                    // and F of 720 the text reads "1280 x 720". When X() returns null, the icon is
                    // still set but the labels and colors keep their previous state.
                    if (((XExoPlayerM3UActivity) this.activity).exoPlayer.X() != null) {
                        ((XExoPlayerM3UActivity) this.activity).storedRequestKey = (((XExoPlayerM3UActivity) this.activity).exoPlayer.X().E) + " x " +
                                (((XExoPlayerM3UActivity) this.activity).exoPlayer.X().F);
                        ((XExoPlayerM3UActivity) this.activity).channelResolution.setText(((XExoPlayerM3UActivity) this.activity).storedRequestKey);
                        ((XExoPlayerM3UActivity) this.activity).channelTvResolution.setText(((XExoPlayerM3UActivity) this.activity).storedRequestKey);

                        try {
                            // Only E decides the quality tier; F plays no part in the colors.
                            String w_h = AppUtils.getQualityLabel(((XExoPlayerM3UActivity) this.activity).exoPlayer.X().E);

                            // Tiers light up cumulatively, lowest first, with fastlane_background
                            // for lit labels and colorMoreDarkGrey for the rest. The live and vod
                            // rows always get identical colors. A label outside these four cases
                            // matches nothing and keeps the previous colors, while a null label
                            // throws inside the switch and is caught just below.
                            switch (w_h) {
                                // No tier is lit, so all six labels turn grey.
                                case "white":
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    ((XExoPlayerM3UActivity) this.activity).liveQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));

                                    ((XExoPlayerM3UActivity) this.activity).vodQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    ((XExoPlayerM3UActivity) this.activity).vodQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    ((XExoPlayerM3UActivity) this.activity).vodQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    break;

                                // Only the two HD labels are lit.
                                case "hd":
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    ((XExoPlayerM3UActivity) this.activity).liveQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));

                                    ((XExoPlayerM3UActivity) this.activity).vodQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).vodQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    ((XExoPlayerM3UActivity) this.activity).vodQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    break;

                                // The HD and Full labels are lit, and 4K stays grey.
                                case "fullhd":
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).liveQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));

                                    ((XExoPlayerM3UActivity) this.activity).vodQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).vodQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).vodQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.colorMoreDarkGrey));
                                    break;

                                // All three tiers are lit in both rows.
                                case "4k":
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).liveQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).liveQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));

                                    ((XExoPlayerM3UActivity) this.activity).vodQualityHd.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).vodQualityFull.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    ((XExoPlayerM3UActivity) this.activity).vodQuality4k.setTextColor(ContextColors.getColor((XExoPlayerM3UActivity) this.activity, R.color.fastlane_background));
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                Log.e("XExoPlayerM3UActivity", "onPlayerStateChanged: ENDDDDDDD");

                // At the end of playback, with a player and a channel present, autoHideRunnable is
                // posted to run progressDurationMs later. Pending runs are not cleared first on
                // this path.
                if (((XExoPlayerM3UActivity) this.activity).exoPlayer == null || ((XExoPlayerM3UActivity) this.activity).currentChannel == null) {
                    return;
                }

                ((XExoPlayerM3UActivity) this.activity).handler.postDelayed(((XExoPlayerM3UActivity) this.activity).autoHideRunnable, ((XExoPlayerM3UActivity) this.activity).progressDurationMs);
                break;
            default:
                break;
        }
    }

    /**
     * Runs one retry step for the normal TV screen. Nothing happens unless isRetrying is already
     * set and both exoPlayer and currentChannel exist. The loading, progress and retry-text views
     * are made visible before the limit check, so they stay visible in the offline branch too and
     * carry its message.
     */
    private void retryNormalTvStream() {
        try {
            M3uNormalTvPlayerActivity player = (M3uNormalTvPlayerActivity) this.activity;
            if (!player.isRetrying) {
                return;
            }

            if (player.exoPlayer == null || player.currentChannel == null) {
                return;
            }

            player.loadingLayout.setVisibility(View.VISIBLE);
            player.maintenanceProgress.setVisibility(View.VISIBLE);
            player.retryText.setVisibility(View.VISIBLE);

            // The post-increment compares the old count and then displays the new one. With
            // retryTimeSeconds 3, counts 0, 1 and 2 pass and show "1/3", "2/3" and "3/3". At count
            // 3 the test fails, the count becomes 4, and the else branch resets it to 0. A
            // retryTimeSeconds of 0 or less goes straight to the offline branch.
            if (player.retryCount++ < player.retryTimeSeconds) {
                // At exactly 360 the label shows infinite_icon in place of the limit, though
                // attempts still stop after 360.
                if (player.retryTimeSeconds == 360) {
                    player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.retryCount + "/" + player.getResources().getString(R.string.infinite_icon));
                } else {
                    player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.retryCount + "/" + player.retryTimeSeconds);
                }

                // isRetrying stays true so the next step passes the guard at the top.
                player.isRetrying = true;
                player.hidePlayerOverlays();
                M3uNormalTvPlayerActivity.startProgressAnimation(player);
                // Removing before posting leaves a single pending retryRunnable, due retryDelayMs
                // from now, even if steps overlap.
                player.handler.removeCallbacks(player.retryRunnable);
                player.handler.postDelayed(player.retryRunnable, player.retryDelayMs);
            } else {
                // Out of attempts: clearing isRetrying makes later calls return at the guard, and
                // the pending retryRunnable is cancelled.
                player.isRetrying = false;
                player.handler.removeCallbacks(player.retryRunnable);
                player.retryText.setText(player.getResources().getString(R.string.this_stream_is_currently_offline));
                player.hidePlayerOverlays();
                // Resetting to 0 lets a fresh retry run count again from 1.
                player.retryCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same step as the normal TV retry, but on M3uPremiumTvPlayerActivity with its own
     * isRetrying, retryCount, retryTimeSeconds, retryDelayMs and retryRunnable, so the two screens
     * never share a counter.
     */
    private void retryPremiumTvStream() {
        try {
            M3uPremiumTvPlayerActivity player = (M3uPremiumTvPlayerActivity) this.activity;
            if (!player.isRetrying) {
                return;
            }

            if (player.exoPlayer == null || player.currentChannel == null) {
                return;
            }

            player.loadingLayout.setVisibility(View.VISIBLE);
            player.maintenanceProgress.setVisibility(View.VISIBLE);
            player.retryText.setVisibility(View.VISIBLE);

            // The same post-increment rule applies: retryCount 2 with retryTimeSeconds 2 fails the
            // test, moves to the offline branch and is reset to 0.
            if (player.retryCount++ < player.retryTimeSeconds) {
                if (player.retryTimeSeconds == 360) {
                    player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.retryCount + "/" + player.getResources().getString(R.string.infinite_icon));
                } else {
                    player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.retryCount + "/" + player.retryTimeSeconds);
                }

                player.isRetrying = true;
                player.hidePlayerOverlays();
                M3uPremiumTvPlayerActivity.startProgressAnimation(player);
                player.handler.removeCallbacks(player.retryRunnable);
                player.handler.postDelayed(player.retryRunnable, player.retryDelayMs);
            } else {
                player.isRetrying = false;
                player.handler.removeCallbacks(player.retryRunnable);
                player.retryText.setText(player.getResources().getString(R.string.this_stream_is_currently_offline));
                player.hidePlayerOverlays();
                player.retryCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry step for XExoPlayerActivity, gated by isLoading and needing exoPlayer and
     * currentStream rather than a channel.
     */
    private void retryExoPlayerStream() {
        try {
            XExoPlayerActivity player = (XExoPlayerActivity) this.activity;
            // A retryTimeSeconds of exactly 9999 skips retrying entirely and calls onPlayerTap on
            // the screen. This check comes before the isLoading test, so it runs whatever that
            // flag holds.
            if (player.retryTimeSeconds == 9999) {
                XExoPlayerActivity.onPlayerTap(player);
            } else if (player.isLoading) {
                if (player.exoPlayer == null || player.currentStream == null) {
                    return;
                }

                player.loadingLayout.setVisibility(View.VISIBLE);
                player.maintenanceProgress.setVisibility(View.VISIBLE);
                player.retryText.setVisibility(View.VISIBLE);

                // Counting and scheduling match the TV screens, but overlays are hidden with
                // hideControls, and isLoading is the flag kept or cleared.
                if (player.retryCount++ < player.retryTimeSeconds) {
                    if (player.retryTimeSeconds == 360) {
                        player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.retryCount + "/" + player.getResources().getString(R.string.infinite_icon));
                    } else {
                        player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.retryCount + "/" + player.retryTimeSeconds);
                    }

                    player.isLoading = true;
                    player.hideControls();
                    XExoPlayerActivity.startProgressAnimation(player);
                    player.handler.removeCallbacks(player.retryRunnable);
                    player.handler.postDelayed(player.retryRunnable, player.retryDelayMs);
                } else {
                    player.isLoading = false;
                    player.handler.removeCallbacks(player.retryRunnable);
                    player.retryText.setText(player.getResources().getString(R.string.this_stream_is_currently_offline));
                    player.hideControls();
                    player.retryCount = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry step for XExoPlayerM3UActivity, gated by isProgressRunning. It counts with
     * epgRetryCount and times attempts with autoHideRunnable and progressDurationMs, the same
     * runnable and delay the state handler schedules.
     */
    private void retryM3uPlayerStream() {
        try {
            XExoPlayerM3UActivity player = (XExoPlayerM3UActivity) this.activity;
            // At 9999 it calls hideChannelInfo instead of retrying, ahead of the isProgressRunning
            // check.
            if (player.retryTimeSeconds == 9999) {
                XExoPlayerM3UActivity.hideChannelInfo(player);
            } else if (player.isProgressRunning) {
                if (player.exoPlayer == null || player.currentChannel == null) {
                    return;
                }

                // videoViewLayout serves as the loading layer here, and reaching the ready state
                // hides it again.
                player.videoViewLayout.setVisibility(View.VISIBLE);
                player.maintenanceProgress.setVisibility(View.VISIBLE);
                player.retryText.setVisibility(View.VISIBLE);

                // With retryTimeSeconds 5, epgRetryCount shows 1/5 through 5/5. The sixth step
                // finds 5 not below 5 and shows the offline message.
                if (player.epgRetryCount++ < player.retryTimeSeconds) {
                    if (player.retryTimeSeconds == 360) {
                        player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.epgRetryCount + "/" + player.getResources().getString(R.string.infinite_icon));
                    } else {
                        player.retryText.setText(player.getResources().getString(R.string.retrying_stream) + player.epgRetryCount + "/" + player.retryTimeSeconds);
                    }

                    player.isProgressRunning = true;
                    player.hidePlayerOverlays();
                    XExoPlayerM3UActivity.startProgressAnimation(player);
                    player.handler.removeCallbacks(player.autoHideRunnable);
                    // Removing first keeps one pending autoHideRunnable, which a buffering event
                    // in the state handler may also reschedule.
                    player.handler.postDelayed(player.autoHideRunnable, player.progressDurationMs);
                } else {
                    player.isProgressRunning = false;
                    player.handler.removeCallbacks(player.autoHideRunnable);
                    player.retryText.setText(player.getResources().getString(R.string.this_stream_is_currently_offline));
                    player.hidePlayerOverlays();
                    // Clearing isProgressRunning and resetting epgRetryCount to 0 ends this loop.
                    // Later calls return at the flag check until isProgressRunning is true again.
                    player.epgRetryCount = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
