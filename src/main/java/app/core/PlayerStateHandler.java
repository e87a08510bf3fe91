/*
 * Reacts to player playback-state codes for three player activities by acting directly on each
 * activity's public fields. Each private handler casts the stored activity to its own concrete
 * type, so the instance must be built with a matching activity. On buffering (2), a handler
 * cancels the activity's restart runnable and posts it again after the activity's restart delay,
 * so the runnable fires only if buffering lasts that long. On ready (3), it cancels that runnable,
 * hides the parental-lock layout and shows the video resolution with highlighted quality labels.
 * On ended (4), it posts the runnable again after the same delay, and any other code is ignored.
 */
package app.core;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;

/** Handles PlayerListener state changes for Normal/Premium/XExo players. */
public final class PlayerStateHandler implements PlayerListener {

    public final int playerType;
    /**
     * Held for the handler's lifetime and cast on every state change; it must be an instance of
     * the class the called handler expects, or the cast throws ClassCastException.
     */
    public final Activity activity;

    /**
     * Nothing is validated here, so a null activity or a mismatched playerType shows up only
     * later, when a handler casts or dereferences the activity.
     */
    public PlayerStateHandler(Activity activity, int playerType) {
        this.playerType = playerType;
        this.activity = activity;
    }

    /**
     * Handles the normal M3U player, whose restart timer is handler1 with startStreamRunnable; the
     * activity is cast again on each call rather than cached.
     */
    private void handleNormalPlayerState(int playbackState) {
        M3uNormalTvPlayerActivity act = (M3uNormalTvPlayerActivity) activity;

        switch (playbackState) {
            case 2: // buffering
                Log.e("M3uNormalTvPlayerAc", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF " + act.restartStreamBuffering);
                // Without both views the player is treated as not set up, so no restart is
                // scheduled and the method returns at once.
                if (act.simpleExoPlayerView == null || act.nonMinimalControllerView == null) {
                    return;
                }
                // Removing before posting leaves one pending copy from this path, so repeated
                // buffering callbacks push the countdown back instead of stacking restarts; with a
                // delay of 5000 ms, buffering at t=0 and again at t=3000 ms moves the run to
                // t=8000 ms.
                act.handler1.removeCallbacks(act.startStreamRunnable);
                act.handler1.postDelayed(act.startStreamRunnable, act.restartStreamBuffering);
                break;

            case 3: // ready
                Log.e("M3uNormalTvPlayerAc", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                // Reaching ready cancels any pending restart, so buffering that clears before the
                // delay never triggers it; this happens before the null checks, so the cancel runs
                // even when views are missing.
                act.handler1.removeCallbacks(act.startStreamRunnable);
                // The lock layout is hidden on every ready state, whether or not the title view
                // exists.
                if (act.parentalLockLay != null) {
                    act.parentalLockLay.setVisibility(View.GONE);
                }
                if (act.simpleExoPlayerView == null || act.tvTitle == null) {
                    return;
                }
                try {
                    // With a null format (no video track known yet), the title and quality labels
                    // keep their previous values.
                    if (act.simpleExoPlayerView.getVideoFormat() != null) {
                        // Builds text such as "1280 x 720" from the format's pixel width and
                        // height, stores it on the activity and then shows it.
                        act.resolutionText = act.simpleExoPlayerView.getVideoFormat().width + " x "
                                + act.simpleExoPlayerView.getVideoFormat().height;
                        act.tvTitle.setText(act.resolutionText);
                        try {
                            // Only the width picks the tier, and labels light up cumulatively:
                            // "hd" highlights one label, "fullhd" two, "4k" all three, and "white"
                            // greys them all; any other name leaves the colours unchanged, and a
                            // null name throws in the switch and is caught below.
                            String quality = AppUtils.getQualityName(act.simpleExoPlayerView.getVideoFormat().width);
                            switch (quality) {
                                case "white":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "hd":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "fullhd":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "4k":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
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

            case 4: // ended
                Log.e("M3uNormalTvPlayerAc", "onPlayerStateChanged: ENDDDDDDD");
                // Same set-up check as buffering; a player without its views schedules nothing
                // when playback ends.
                if (act.simpleExoPlayerView == null || act.nonMinimalControllerView == null) {
                    return;
                }
                // Unlike buffering, this posts without removing first; only a later ready state in
                // this handler cancels it.
                act.handler1.postDelayed(act.startStreamRunnable, act.restartStreamBuffering);
                break;
        }
    }

    /**
     * Follows the same flow as the normal-player handler, but its timer is the activity's handler
     * with startStreamRunnableTimer, and its buffering log line leaves out the delay value.
     */
    private void handlePremiumPlayerState(int playbackState) {
        M3uPremiumTvPlayerActivity act = (M3uPremiumTvPlayerActivity) activity;

        switch (playbackState) {
            case 2: // buffering
                Log.e("M3uPremiumTvPlayerAc", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                if (act.simpleExoPlayerView == null || act.nonMinimalControllerView == null) {
                    return;
                }
                // Cancel-then-post resets the restart countdown on every buffering callback, as in
                // the normal player.
                act.handler.removeCallbacks(act.startStreamRunnableTimer);
                act.handler.postDelayed(act.startStreamRunnableTimer, act.restartStreamBuffering);
                break;

            case 3: // ready
                Log.e("M3uPremiumTvPlayerAc", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                // Cancelled before any null check, so a ready state always stops the pending
                // restart.
                act.handler.removeCallbacks(act.startStreamRunnableTimer);
                if (act.parentalLockLay != null) {
                    act.parentalLockLay.setVisibility(View.GONE);
                }
                if (act.simpleExoPlayerView == null || act.tvTitle == null) {
                    return;
                }
                try {
                    if (act.simpleExoPlayerView.getVideoFormat() != null) {
                        act.resolutionText = act.simpleExoPlayerView.getVideoFormat().width + " x "
                                + act.simpleExoPlayerView.getVideoFormat().height;
                        act.tvTitle.setText(act.resolutionText);
                        try {
                            // Uses the same cumulative highlighting over the three quality labels
                            // as the normal player.
                            String quality = AppUtils.getQualityName(act.simpleExoPlayerView.getVideoFormat().width);
                            switch (quality) {
                                case "white":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "hd":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "fullhd":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "4k":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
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

            case 4: // ended
                Log.e("M3uPremiumTvPlayerAc", "onPlayerStateChanged: ENDDDDDDD");
                if (act.simpleExoPlayerView == null || act.nonMinimalControllerView == null) {
                    return;
                }
                // Posted without a prior remove; a later ready state cancels it through the
                // removeCallbacks above.
                act.handler.postDelayed(act.startStreamRunnableTimer, act.restartStreamBuffering);
                break;
        }
    }

    /**
     * Handles XExoPlayerActivity: it checks exoPlayer and controllerView, uses
     * startStreamRunnableTimer12 with restartStreamBuffering12, and on ready also updates a second
     * set of TV labels.
     */
    private void handleExoPlayerState(int playbackState) {
        XExoPlayerActivity act = (XExoPlayerActivity) activity;

        switch (playbackState) {
            case 2: // buffering
                Log.e("StalkerProtocol", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                if (act.exoPlayer == null || act.controllerView == null) {
                    return;
                }
                // Same cancel-then-post countdown reset, with this activity's own runnable and
                // delay.
                act.handler.removeCallbacks(act.startStreamRunnableTimer12);
                act.handler.postDelayed(act.startStreamRunnableTimer12, act.restartStreamBuffering12);
                break;

            case 3: // ready
                Log.e("StalkerProtocol", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                act.handler.removeCallbacks(act.startStreamRunnableTimer12);
                if (act.parentalLockLay != null) {
                    act.parentalLockLay.setVisibility(View.GONE);
                }
                // Only resolutionLabel is checked; playPauseIcon, resolutionLabelTv and the TV
                // quality labels are used inside the try, so a missing one stops the remaining
                // updates through the catch instead of crashing.
                if (act.exoPlayer == null || act.resolutionLabel == null) {
                    return;
                }
                try {
                    // Set on every ready state before the format check, so the icon changes even
                    // when no video format is known yet.
                    act.playPauseIcon.setBackgroundResource(R.drawable.stop1);
                    if (act.exoPlayer.getVideoFormat() != null) {
                        // The resolution text goes into streamKey here, and the same string is
                        // shown on both the normal and the TV resolution labels.
                        act.streamKey = act.exoPlayer.getVideoFormat().width + " x " + act.exoPlayer.getVideoFormat().height;
                        act.resolutionLabel.setText(act.streamKey);
                        act.resolutionLabelTv.setText(act.streamKey);
                        try {
                            String quality = AppUtils.getQualityName(act.exoPlayer.getVideoFormat().width);
                            // Each tier colours the normal and TV label sets the same way,
                            // following the cumulative rule of the other handlers.
                            switch (quality) {
                                case "white":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.tvQualityHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.tvQualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.tvQuality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "hd":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.tvQualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.tvQualityFullHd.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.tvQuality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "fullhd":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    act.tvQualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.tvQualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.tvQuality4k.setTextColor(ContextColors.getColor(act, R.color.colorMoreDarkGrey));
                                    break;
                                case "4k":
                                    act.qualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.qualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.quality4k.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.tvQualityHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.tvQualityFullHd.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
                                    act.tvQuality4k.setTextColor(ContextColors.getColor(act, R.color.fastlane_background));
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

            case 4: // ended
                Log.e("StalkerProtocol", "onPlayerStateChanged: ENDDDDDDD");
                if (act.exoPlayer == null || act.controllerView == null) {
                    return;
                }
                // As in the other handlers, the restart is posted without removing a pending copy
                // first.
                act.handler.postDelayed(act.startStreamRunnableTimer12, act.restartStreamBuffering12);
                break;
        }
    }
}
