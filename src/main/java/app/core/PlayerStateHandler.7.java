/*
 * Turns player state codes into screen updates for three player screens: a movie screen and two
 * live timeshift screens. Each handler casts the one stored activity to its own screen class and
 * reads or writes that screen's fields directly (player, retry counters, progress handler and
 * runnable, overlays, resolution text, quality icon). On ready, every screen clears its retry
 * counter and shows the video resolution and a quality badge. On end, the movie screen closes,
 * while the timeshift screens either retry once, move to the next program or switch to live.
 * Buffering, ready and end also stop or restart the timeshift screens' progress updates.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.R;

import java.text.ParseException;
import java.util.Date;

// Reacts to player state changes for the Viva movie, live timeshift M3U and live timeshift
// Stalker screens.
public final class PlayerStateHandler implements PlaybackListener {

    /**
     * Shared by all three handlers, each of which casts it to a different screen class, so it must
     * be an instance of the class matching the handler that runs; for the movie handler, the cast
     * on the ended and ready paths is outside any try block.
     */
    public final Activity activity;

    /**
     * Handles only ended (4) and ready (3); any other code is logged and ignored. On ready it sets
     * the screen's resolution string and quality badge from the current video format.
     */
    private void onVivaStateChanged(int playbackState) {

        DebugLog.log("onPlaybackStateChanged: ", playbackState, "ExoNewMoviesPlayerAct");

        switch (playbackState) {
            // Playback reaching the end closes the movie screen outright; there is no retry or
            // next item on this path.
            case 4: // ended
                ((ExoVivaMoviesPlayerActivity) activity).finish();
                break;
            // Reaching ready means the stream is playing, so the screen's retry counter is reset
            // to 0 before anything else can fail.
            case 3: // ready

                ((ExoVivaMoviesPlayerActivity) activity).retryCount = 0;
                // Both the player and the resolution label must exist, because the block below
                // reads the player's format and writes into the label.
                if ((((ExoVivaMoviesPlayerActivity) activity).player != null) && ((ExoVivaMoviesPlayerActivity) activity).resolutionText != null)

                    try {
                        // The video format can be null, for example before a video track is known,
                        // and then the label and badge are left as they were.
                        if (((ExoVivaMoviesPlayerActivity) activity).player.getVideoFormat() != null) {
                            ((ExoVivaMoviesPlayerActivity) activity).resolution = ((ExoVivaMoviesPlayerActivity) activity).player.getVideoFormat().width + " x " + ((ExoVivaMoviesPlayerActivity) activity).player.getVideoFormat().height;

                            ((ExoVivaMoviesPlayerActivity) activity).resolutionText.setText(((ExoVivaMoviesPlayerActivity) activity).resolution);

                            // Quality badge chosen from the video width
                            try {
                                // Tiers use only the width: above 1920 gives UHD, 1280 to 1920
                                // gives HD, below 1280 gives SD. For example, 1920 x 1080 is not
                                // above 1920 but is at least 1280, so it gets HD and the label
                                // reads "1920 x 1080".
                                if (((ExoVivaMoviesPlayerActivity) activity).player.getVideoFormat().width > 1920) {
                                    ((ExoVivaMoviesPlayerActivity) activity).quality = "UHD";

                                    // Glide loads the badge drawable scaled to 100 by 55 pixels
                                    // into the screen's quality icon view; the load finishes
                                    // asynchronously.
                                    com.bumptech.glide.Glide.with((ExoVivaMoviesPlayerActivity) activity)
                                            .load(R.drawable.uhd_icon)
                                            .override(100, 55)
                                            .into(((ExoVivaMoviesPlayerActivity) activity).qualityIcon);

                                } else if (((ExoVivaMoviesPlayerActivity) activity).player.getVideoFormat().width >= 1280) {
                                    ((ExoVivaMoviesPlayerActivity) activity).quality = "HD";

                                    com.bumptech.glide.Glide.with((ExoVivaMoviesPlayerActivity) activity)
                                            .load(R.drawable.hd_icon)
                                            .override(100, 55)
                                            .into(((ExoVivaMoviesPlayerActivity) activity).qualityIcon);

                                } else if (((ExoVivaMoviesPlayerActivity) activity).player.getVideoFormat().width >= 1280) {
                                    ((ExoVivaMoviesPlayerActivity) activity).qualityIcon.setVisibility(View.GONE);
                                    break;

                                } else {
                                    ((ExoVivaMoviesPlayerActivity) activity).quality = "SD";

                                    com.bumptech.glide.Glide.with((ExoVivaMoviesPlayerActivity) activity)
                                            .load(R.drawable.sd_icon)
                                            .override(100, 55)
                                            .into(((ExoVivaMoviesPlayerActivity) activity).qualityIcon);

                                }
                            } catch (Exception e) {
                                // The inner catch covers only the badge, so a failure while
                                // loading an icon leaves the resolution text that was already set
                                // in place.
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                break;
            default:
                break;
        }
    }
    /**
     * Handles buffering (2), ended (4) and ready (3) for the M3U timeshift screen. The ended path
     * decides between going live, asking for the current time, retrying once and moving to the
     * next program, and playerRetryCount links that path to the ready path.
     */
    private void onLiveM3uStateChanged(int playbackState) {
        switch (playbackState) {
            // Buffering stops the periodic progress updates by removing the pending
            // progressRunnable, then runs ActivityTask with code 0 on the UI thread.
            case 2: // buffering
                Log.e("LiveTimeshiftM3u", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                ((LiveTimeshiftM3uActivity) activity).progressHandler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).progressRunnable);

                ((LiveTimeshiftM3uActivity) activity).runOnUiThread(new ActivityTask(activity, 0));
                break;
            // The whole ended path is wrapped in one try, so any exception here skips the
            // remaining steps, including afterPlaybackEnded, and is only printed.
            case 4: // ended
                try {
                    Log.e("LiveTimeshiftM3u", "onPlayerStateChanged: ENDDDDDDD");
                    ((LiveTimeshiftM3uActivity) activity).progressHandler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).progressRunnable);
                    ((LiveTimeshiftM3uActivity) activity).endOverlay.setVisibility(View.VISIBLE);
                    Date date = null;
                    // The current time is formatted and then parsed back with the same dateFormat,
                    // so both dates have that format's precision and the comparison below ignores
                    // finer units than the pattern holds.
                    String currentDate = ((LiveTimeshiftM3uActivity) activity).dateFormat.format(new Date());
                    Date channelDateTime = null;
                    try {
                        // The program start is rebuilt as programDate, a space and programTime, so
                        // together they have to match dateFormat's pattern to parse.
                        channelDateTime = ((LiveTimeshiftM3uActivity) activity).dateFormat.parse(((LiveTimeshiftM3uActivity) activity).programDate + " " + ((LiveTimeshiftM3uActivity) activity).programTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        date = ((LiveTimeshiftM3uActivity) activity).dateFormat.parse(currentDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // A positive result means the program's start, as parsed, is later than now,
                    // so no recording of it can exist yet.
                    int comp = channelDateTime.compareTo(date);
                    if (comp > 0) {
                        Log.d("LiveTimeshiftM3u", "onPlaybackStateChanged: GO TO LIVE SECTION " + currentDate);
                        Toast.makeText(((LiveTimeshiftM3uActivity) activity), ((LiveTimeshiftM3uActivity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                        ((LiveTimeshiftM3uActivity) activity).goToLive();
                        // This break leaves the switch from inside the try, so afterPlaybackEnded
                        // is not called when the screen switches to live here.
                        break;
                    } else {
                        // If the position has reached the reported duration, the stream really
                        // played to its end, and the screen sends a current time request instead
                        // of retrying.
                        if (((LiveTimeshiftM3uActivity) activity).exoPlayer.getCurrentPosition() >= ((LiveTimeshiftM3uActivity) activity).exoPlayer.getDuration()) {
                            Log.d("LiveTimeshiftM3u", "onPlaybackStateChanged mExoPlayer.getDuration() >= mExoPlayer.getCurrentPosition()");
                            Log.d("LiveTimeshiftM3u", "onPlaybackStateChanged send current time request");
                            ((LiveTimeshiftM3uActivity) activity).sendCurrentTimeRequest();
                        } else if (((LiveTimeshiftM3uActivity) activity).playerRetryCount > 0) {
                            // Reaching here means the playback already ended early once and was
                            // retried, so the counter is cleared and the program counts as failed
                            // instead of being retried again.
                            Log.d("LiveTimeshiftM3u", "onPlaybackStateChanged playNextProgram");
                            ((LiveTimeshiftM3uActivity) activity).playerRetryCount = 0;
                            Toast.makeText(((LiveTimeshiftM3uActivity) activity), ((LiveTimeshiftM3uActivity) activity).getResources().getString(R.string.retry_failed), Toast.LENGTH_LONG).show();
                            // After a failed program: if it was the last one, or the next one has
                            // no recording, the screen switches to live with a toast; otherwise
                            // the next program starts.
                            if (!LiveTimeshiftM3uActivity.isLastProgram((LiveTimeshiftM3uActivity) activity)) {
                                if (LiveTimeshiftM3uActivity.isNextProgramNotRecorded((LiveTimeshiftM3uActivity) activity)) {
                                    Toast.makeText(((LiveTimeshiftM3uActivity) activity), ((LiveTimeshiftM3uActivity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                                    ((LiveTimeshiftM3uActivity) activity).goToLive();
                                } else {
                                    LiveTimeshiftM3uActivity.playNextProgram((LiveTimeshiftM3uActivity) activity);
                                }

                            } else {
                                Toast.makeText(((LiveTimeshiftM3uActivity) activity), ((LiveTimeshiftM3uActivity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                                ((LiveTimeshiftM3uActivity) activity).goToLive();
                            }

                        } else {
                            ((LiveTimeshiftM3uActivity) activity).playerRetryCount++;
                            // Ending early with the counter at 0 raises it to 1, resets the player
                            // and, after 3000 ms, runs ActivityTask with code 2. The Handler is
                            // built with no arguments, so it posts to the looper of the calling
                            // thread. A second early end before ready lands in the branch above.
                            Log.d("LiveTimeshiftM3u", "onPlaybackStateChanged playerRetryCount=" + ((LiveTimeshiftM3uActivity) activity).playerRetryCount);
                            ((LiveTimeshiftM3uActivity) activity).resetPlayer();
                            // Retry after a short delay
                            new Handler().postDelayed(
                                    new ActivityTask(activity, 2)
                                    , 3000);
                        }
                    }
                    ((LiveTimeshiftM3uActivity) activity).afterPlaybackEnded();
                    // afterPlaybackEnded runs for the current time request, failed and retry
                    // outcomes alike, but not for the go-live branch, which leaves the switch
                    // earlier.
                    Log.d("LiveTimeshiftM3u", "end state ended: ");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Ready clears the retry count so a later early end gets one fresh retry, runs
            // ActivityTask with code 1 on the UI thread, then calls afterPlaybackReady.
            case 3: // ready
                Log.e("LiveTimeshiftM3u", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                try {
                    ((LiveTimeshiftM3uActivity) activity).playerRetryCount = 0;
                    ((LiveTimeshiftM3uActivity) activity).runOnUiThread(
                            new ActivityTask(activity, 1)
                        );
                    ((LiveTimeshiftM3uActivity) activity).afterPlaybackReady();
                    ((LiveTimeshiftM3uActivity) activity).progressHandler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).progressRunnable);
                    ((LiveTimeshiftM3uActivity) activity).progressHandler.postDelayed(((LiveTimeshiftM3uActivity) activity).progressRunnable, 100);

                    // The progressRunnable is removed before it is posted again after 100 ms, so
                    // repeated ready events keep a single pending update instead of stacking
                    // copies.
                    Log.d("LiveTimeshiftM3u", "onPlayerStateChangedReadyyy: " + ((LiveTimeshiftM3uActivity) activity).exoPlayer.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This null check comes after the try above, so it guards only the resolution and
                // badge block below.
                if (((LiveTimeshiftM3uActivity) activity).exoPlayer == null)
                    break;

                try {
                    // Without a video format, the resolution label and quality icon are left
                    // unchanged.
                    if (((LiveTimeshiftM3uActivity) activity).exoPlayer.getVideoFormat() != null) {
                        ((LiveTimeshiftM3uActivity) activity).resolution = ((LiveTimeshiftM3uActivity) activity).exoPlayer.getVideoFormat().width + " x " + ((LiveTimeshiftM3uActivity) activity).exoPlayer.getVideoFormat().height;

                        ((LiveTimeshiftM3uActivity) activity).resolutionText.setText(((LiveTimeshiftM3uActivity) activity).resolution);

                        // Quality badge chosen from the video width, smaller when requested
                        try {
                            // Same width tiers as the movie screen (above 1920 UHD, at least 1280
                            // HD, else SD), but useSmallIcons picks a 65 by 36 pixel badge instead
                            // of 100 by 55. Unlike the movie screen, no quality string is stored.
                            if (((LiveTimeshiftM3uActivity) activity).exoPlayer.getVideoFormat().width > 1920) {
                                if (((LiveTimeshiftM3uActivity) activity).useSmallIcons) {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftM3uActivity) activity)
                                            .load(R.drawable.uhd_icon)
                                            .override(65, 36)
                                            .into(((LiveTimeshiftM3uActivity) activity).qualityIcon);
                                } else {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftM3uActivity) activity)
                                            .load(R.drawable.uhd_icon)
                                            .override(100, 55)
                                            .into(((LiveTimeshiftM3uActivity) activity).qualityIcon);
                                }
                            } else if (((LiveTimeshiftM3uActivity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                if (((LiveTimeshiftM3uActivity) activity).useSmallIcons) {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftM3uActivity) activity)
                                            .load(R.drawable.hd_icon)
                                            .override(65, 36)
                                            .into(((LiveTimeshiftM3uActivity) activity).qualityIcon);
                                } else {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftM3uActivity) activity)
                                            .load(R.drawable.hd_icon)
                                            .override(100, 55)
                                            .into(((LiveTimeshiftM3uActivity) activity).qualityIcon);
                                }
                            } else if (((LiveTimeshiftM3uActivity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                ((LiveTimeshiftM3uActivity) activity).qualityIcon.setVisibility(View.GONE);
                                break;

                            } else {
                                if (((LiveTimeshiftM3uActivity) activity).useSmallIcons) {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftM3uActivity) activity)
                                            .load(R.drawable.sd_icon)
                                            .override(65, 36)
                                            .into(((LiveTimeshiftM3uActivity) activity).qualityIcon);
                                } else {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftM3uActivity) activity)
                                            .load(R.drawable.sd_icon)
                                            .override(100, 55)
                                            .into(((LiveTimeshiftM3uActivity) activity).qualityIcon);
                                }
                            }
                        } catch (Exception e) {
                            // Only the badge load is covered here; the resolution label has
                            // already been set.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Covers reading the video format and setting the label; any error here is
                    // printed and the ready handling ends.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the same state logic as the M3U handler against LiveTimeshiftStalkerActivity and posts
     * StalkerRetryTask where the M3U path uses ActivityTask. A change to one path usually needs
     * the same change in the other.
     */
    private void onLiveStalkerStateChanged(int playbackState) {
        switch (playbackState) {
            // Buffering removes the pending progress update, then posts StalkerRetryTask with code
            // 0 to the UI thread.
            case 2: // buffering
                Log.e("LiveTimeshiftStalker", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                ((LiveTimeshiftStalkerActivity) activity).progressHandler.removeCallbacks(((LiveTimeshiftStalkerActivity) activity).progressRunnable);

                ((LiveTimeshiftStalkerActivity) activity).runOnUiThread(new StalkerRetryTask(this, 0));
                break;
            // One try covers the ended path, so an exception skips afterPlaybackEnded and is only
            // printed.
            case 4: // ended
                try {
                    Log.e("LiveTimeshiftStalker", "onPlayerStateChanged: ENDDDDDDD");
                    ((LiveTimeshiftStalkerActivity) activity).progressHandler.removeCallbacks(((LiveTimeshiftStalkerActivity) activity).progressRunnable);
                    ((LiveTimeshiftStalkerActivity) activity).endOverlay.setVisibility(View.VISIBLE);
                    Date date = null;
                    // Formatting and reparsing with the screen's dateFormat gives the current time
                    // the same precision as the parsed program start.
                    String currentDate = ((LiveTimeshiftStalkerActivity) activity).dateFormat.format(new Date());
                    Date channelDateTime = null;
                    try {
                        // programDate and programTime are joined with one space and must fit
                        // dateFormat together.
                        channelDateTime = ((LiveTimeshiftStalkerActivity) activity).dateFormat.parse(((LiveTimeshiftStalkerActivity) activity).programDate + " " + ((LiveTimeshiftStalkerActivity) activity).programTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        date = ((LiveTimeshiftStalkerActivity) activity).dateFormat.parse(currentDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // Above zero means the program starts later than now by the format's
                    // precision, so the screen goes live.
                    int comp = channelDateTime.compareTo(date);
                    if (comp > 0) {
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged: GO TO LIVE SECTION " + currentDate);
                        Toast.makeText(((LiveTimeshiftStalkerActivity) activity), ((LiveTimeshiftStalkerActivity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                        ((LiveTimeshiftStalkerActivity) activity).goToLive();
                        // Leaving here skips afterPlaybackEnded, just as the M3U go-live branch
                        // does.
                        break;
                    } else {
                        // Position at or past the duration means normal completion, which triggers
                        // a current time request rather than a retry.
                        if (((LiveTimeshiftStalkerActivity) activity).exoPlayer.getCurrentPosition() >= ((LiveTimeshiftStalkerActivity) activity).exoPlayer.getDuration()) {
                            Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged mExoPlayer.getDuration() >= mExoPlayer.getCurrentPosition()");
                            Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged send current time request");
                            ((LiveTimeshiftStalkerActivity) activity).sendCurrentTimeRequest();
                        } else if (((LiveTimeshiftStalkerActivity) activity).playerRetryCount > 0) {
                            // A nonzero counter means the one retry already happened, so the
                            // counter goes back to 0 and the program is given up.
                            Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged playNextProgram");
                            ((LiveTimeshiftStalkerActivity) activity).playerRetryCount = 0;
                            Toast.makeText(((LiveTimeshiftStalkerActivity) activity), ((LiveTimeshiftStalkerActivity) activity).getResources().getString(R.string.retry_failed), Toast.LENGTH_LONG).show();
                            // Going live happens when there is no next program or the next one is
                            // not recorded; otherwise the screen plays the next program.
                            if (!LiveTimeshiftStalkerActivity.isLastProgram((LiveTimeshiftStalkerActivity) activity)) {
                                if (LiveTimeshiftStalkerActivity.isNextProgramNotRecorded((LiveTimeshiftStalkerActivity) activity)) {
                                    Toast.makeText(((LiveTimeshiftStalkerActivity) activity), ((LiveTimeshiftStalkerActivity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                                    ((LiveTimeshiftStalkerActivity) activity).goToLive();
                                } else {
                                    LiveTimeshiftStalkerActivity.playNextProgram((LiveTimeshiftStalkerActivity) activity);
                                }

                            } else {
                                Toast.makeText(((LiveTimeshiftStalkerActivity) activity), ((LiveTimeshiftStalkerActivity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                                ((LiveTimeshiftStalkerActivity) activity).goToLive();
                            }

                        } else {
                            ((LiveTimeshiftStalkerActivity) activity).playerRetryCount++;
                            // The first early end raises the counter to 1 and resets the player,
                            // then StalkerRetryTask with code 2 runs 3000 ms later on the calling
                            // thread's looper.
                            Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged playerRetryCount=" + ((LiveTimeshiftStalkerActivity) activity).playerRetryCount);
                            ((LiveTimeshiftStalkerActivity) activity).resetPlayer();
                            // Retry after a short delay
                            new Handler().postDelayed(
                                    new StalkerRetryTask(this, 2)
                                    , 3000);
                        }
                    }
                    ((LiveTimeshiftStalkerActivity) activity).afterPlaybackEnded();
                    // Reached after the current time, give-up and retry outcomes; the go-live
                    // branch never gets here.
                    Log.d("LiveTimeshiftStalker", "end state ended: ");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Ready clears playerRetryCount, posts StalkerRetryTask with code 1 to the UI thread,
            // calls afterPlaybackReady, then restarts progress updates with one pending post after
            // 100 ms.
            case 3: // ready
                Log.e("LiveTimeshiftStalker", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                try {
                    ((LiveTimeshiftStalkerActivity) activity).playerRetryCount = 0;
                    ((LiveTimeshiftStalkerActivity) activity).runOnUiThread(
                            new StalkerRetryTask(this, 1)
                        );
                    ((LiveTimeshiftStalkerActivity) activity).afterPlaybackReady();
                    ((LiveTimeshiftStalkerActivity) activity).progressHandler.removeCallbacks(((LiveTimeshiftStalkerActivity) activity).progressRunnable);
                    ((LiveTimeshiftStalkerActivity) activity).progressHandler.postDelayed(((LiveTimeshiftStalkerActivity) activity).progressRunnable, 100);

                    // The duration is read inside the try, so an error here only skips the log.
                    Log.d("LiveTimeshiftStalker", "onPlayerStateChangedReadyyy: " + ((LiveTimeshiftStalkerActivity) activity).exoPlayer.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The null check is checked only after the try above, and guards just the
                // resolution and badge update.
                if (((LiveTimeshiftStalkerActivity) activity).exoPlayer == null)
                    break;

                try {
                    // Resolution reads width x height, for example "1280 x 720", which also falls
                    // in the HD tier because 1280 is at least 1280.
                    if (((LiveTimeshiftStalkerActivity) activity).exoPlayer.getVideoFormat() != null) {
                        ((LiveTimeshiftStalkerActivity) activity).resolution = ((LiveTimeshiftStalkerActivity) activity).exoPlayer.getVideoFormat().width + " x " + ((LiveTimeshiftStalkerActivity) activity).exoPlayer.getVideoFormat().height;

                        ((LiveTimeshiftStalkerActivity) activity).resolutionText.setText(((LiveTimeshiftStalkerActivity) activity).resolution);

                        // Quality badge chosen from the video width, smaller when requested
                        try {
                            // Width above 1920 gives the UHD badge, at least 1280 gives HD, else
                            // SD; useSmallIcons picks 65 by 36 over 100 by 55.
                            if (((LiveTimeshiftStalkerActivity) activity).exoPlayer.getVideoFormat().width > 1920) {
                                if (((LiveTimeshiftStalkerActivity) activity).useSmallIcons) {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftStalkerActivity) activity)
                                            .load(R.drawable.uhd_icon)
                                            .override(65, 36)
                                            .into(((LiveTimeshiftStalkerActivity) activity).qualityIcon);
                                } else {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftStalkerActivity) activity)
                                            .load(R.drawable.uhd_icon)
                                            .override(100, 55)
                                            .into(((LiveTimeshiftStalkerActivity) activity).qualityIcon);
                                }
                            } else if (((LiveTimeshiftStalkerActivity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                if (((LiveTimeshiftStalkerActivity) activity).useSmallIcons) {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftStalkerActivity) activity)
                                            .load(R.drawable.hd_icon)
                                            .override(65, 36)
                                            .into(((LiveTimeshiftStalkerActivity) activity).qualityIcon);
                                } else {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftStalkerActivity) activity)
                                            .load(R.drawable.hd_icon)
                                            .override(100, 55)
                                            .into(((LiveTimeshiftStalkerActivity) activity).qualityIcon);
                                }
                            } else if (((LiveTimeshiftStalkerActivity) activity).exoPlayer.getVideoFormat().width >= 1280) {
                                ((LiveTimeshiftStalkerActivity) activity).qualityIcon.setVisibility(View.GONE);
                                break;

                            } else {
                                if (((LiveTimeshiftStalkerActivity) activity).useSmallIcons) {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftStalkerActivity) activity)
                                            .load(R.drawable.sd_icon)
                                            .override(65, 36)
                                            .into(((LiveTimeshiftStalkerActivity) activity).qualityIcon);
                                } else {
                                    com.bumptech.glide.Glide.with((LiveTimeshiftStalkerActivity) activity)
                                            .load(R.drawable.sd_icon)
                                            .override(100, 55)
                                            .into(((LiveTimeshiftStalkerActivity) activity).qualityIcon);
                                }
                            }
                        } catch (Exception e) {
                            // A failed badge load is printed and leaves the resolution label as
                            // set.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the ready handling; any state other than 2, 3 or 4 falls to default and
                // does nothing.
                break;
            default:
                break;
        }
    }

}
