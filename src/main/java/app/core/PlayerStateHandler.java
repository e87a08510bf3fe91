/*
 * The player listener of the player screens: playerType picks the screen (0 catch-up, 1 M3U movies,
 * 2 movies, 3 new movies, 4 series, 5 Viva movies, 6 timeshift M3U, 7 timeshift Stalker, 8 timeshift
 * Stalker case 2, 9 mobile channels, 10 M3U classic TV, 11 M3U movie, 12 M3U normal TV, 13 M3U
 * premium TV, 14 mobile radio, 15 radio, 16 XExo, any other XExo M3U), and C(), onPlaybackStateChanged,
 * onIsPlayingChanged and onPlayerError hand each event to that screen's branch or helper below.
 *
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
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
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
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioMobilePlayerActivity;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/** Handles the player's events for the screen that playerType names. */
public final class PlayerStateHandler extends PlayerDialogHolder implements ys1 {

    /**
     * Selects the screen, and so the branch of every callback; it must agree with the runtime
     * class of activity, or the first cast throws ClassCastException.
     */
    public final int playerType;

    /**
     * Nothing is validated here, so a null activity or a mismatched playerType shows up only
     * later, when a handler casts or dereferences the activity.
     */
    public PlayerStateHandler(Activity activity, int playerType) {
        super(activity);
        this.playerType = playerType;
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
                if (act.player == null || act.nonMinimalControllerView == null) {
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
                if (act.player == null || act.tvTitle == null) {
                    return;
                }
                try {
                    // With a null format (no video track known yet), the title and quality labels
                    // keep their previous values.
                    if (act.player.getVideoFormat() != null) {
                        // Builds text such as "1280 x 720" from the format's pixel width and
                        // height, stores it on the activity and then shows it.
                        act.resolutionText = act.player.getVideoFormat().width + " x "
                                + act.player.getVideoFormat().height;
                        act.tvTitle.setText(act.resolutionText);
                        try {
                            // Only the width picks the tier, and labels light up cumulatively:
                            // "hd" highlights one label, "fullhd" two, "4k" all three, and "white"
                            // greys them all; any other name leaves the colours unchanged, and a
                            // null name throws in the switch and is caught below.
                            String quality = AppUtils.getQualityName(act.player.getVideoFormat().width);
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
                if (act.player == null || act.nonMinimalControllerView == null) {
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
                if (act.player == null || act.nonMinimalControllerView == null) {
                    return;
                }
                // Cancel-then-post resets the restart countdown on every buffering callback, as in
                // the normal player.
                act.uiHandler.removeCallbacks(act.startStreamRunnableTimer);
                act.uiHandler.postDelayed(act.startStreamRunnableTimer, act.restartStreamBuffering);
                break;

            case 3: // ready
                Log.e("M3uPremiumTvPlayerAc", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                // Cancelled before any null check, so a ready state always stops the pending
                // restart.
                act.uiHandler.removeCallbacks(act.startStreamRunnableTimer);
                if (act.parentalLockLay != null) {
                    act.parentalLockLay.setVisibility(View.GONE);
                }
                if (act.player == null || act.tvTitle == null) {
                    return;
                }
                try {
                    if (act.player.getVideoFormat() != null) {
                        act.resolutionText = act.player.getVideoFormat().width + " x "
                                + act.player.getVideoFormat().height;
                        act.tvTitle.setText(act.resolutionText);
                        try {
                            // Uses the same cumulative highlighting over the three quality labels
                            // as the normal player.
                            String quality = AppUtils.getQualityName(act.player.getVideoFormat().width);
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
                if (act.player == null || act.nonMinimalControllerView == null) {
                    return;
                }
                // Posted without a prior remove; a later ready state cancels it through the
                // removeCallbacks above.
                act.uiHandler.postDelayed(act.startStreamRunnableTimer, act.restartStreamBuffering);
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
                if (act.exoPlayer == null || act.controlsLayout == null) {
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
                if (act.exoPlayer == null || act.controlsLayout == null) {
                    return;
                }
                // As in the other handlers, the restart is posted without removing a pending copy
                // first.
                act.handler.postDelayed(act.startStreamRunnableTimer12, act.restartStreamBuffering12);
                break;
        }
    }

    /*
     * Routes player callbacks to per-activity handling: C() switches on playerType, casts activity to
     * the matching player activity, and either handles the event inline (types 0, 1, 6 and 14) or
     * hands it to a helper method of this class. For types 0 and 1 the inline path has two stages.
     * While the activity's firstRender flag is true, it looks up a saved playback position for the
     * current title and either starts playback or holds it behind a resume/start-over dialog. Then, on
     * every call, it rebuilds the audio, video and subtitle track lists and reselects the tracks whose
     * languages match the values saved in SharedPreferences. The handler keeps no mutable state of its
     * own; everything it reads and writes lives on the activity's fields.
     *
     * Reacts to player callbacks of the different player activities; playerType selects the
     * activity and the handling.
     */
    /**
     * Key for the chosen audio language in the preferences file named by the activity's
     * audioPrefsName. The stored value is compared with track labels after they pass through
     * languageNames, not with the raw labels.
     */
    private static final String MEDIA_TRACK_LANGUAGE_PREFERENCE_KEY = "selectedTrackLanguage";
    /**
     * Subtitle counterpart of the audio key, read from the file named by subtitlePrefsName. An
     * absent key reads as the empty string, which turns automatic subtitle selection off.
     */
    private static final String SUBTITLE_LANGUAGE_PREFERENCE_KEY = "selectedSubTitleLanguage";


    /**
     * Log tag used by the inline branches for both type 0 and type 1.
     */
    private final String classicPlayerTag = "ExoNewMoviesPlayerAct";

    /**
     * Single callback entry point. For types 0 and 1, the position and resume check runs only
     * while the activity's firstRender is true. The track lists are rebuilt and the saved
     * languages reapplied on every call.
     */
    @Override
    public final void C() {
        switch (playerType) {
            case 0: {
                Log.e(classicPlayerTag, "player render first time...");

                // Kept as a local so most of this branch reads fields directly; the repeated casts
                // of activity below refer to the same object.
                CatchupNewPlayerActivity viewUrl = (CatchupNewPlayerActivity) activity;

                // firstRender is cleared at the end of this block, so later calls go straight to
                // the track lists. If an exception escapes before that point, for example from
                // Long.parseLong, the flag stays true and the next call repeats the check.
                if (viewUrl.firstRender) {
                    // onPlaybackReady runs before the duration and resume checks. The pause icon
                    // set next is replaced by the play icon if the resume dialog is shown.
                    viewUrl.onPlaybackReady();
                    viewUrl.playPauseButton.setBackgroundResource(R.drawable.pause_back);

                    try {
                        // A negative duration from the player falls back to the activity's own
                        // totalDuration. Any exception from either path is swallowed, so the
                        // resume logic below still runs.
                        if (((CatchupNewPlayerActivity) activity).player.getDuration() >= 0) {
                            ((CatchupNewPlayerActivity) activity).timeBar.setDuration(((CatchupNewPlayerActivity) activity).player.getDuration());

                        } else {
                            Log.e(classicPlayerTag,
                                    "onRenderedFirstFrame: " + ((CatchupNewPlayerActivity) activity).totalDuration);
                            ((CatchupNewPlayerActivity) activity).timeBar.setDuration(((CatchupNewPlayerActivity) activity).totalDuration);
                        }
                    } catch (Exception e) {
                    }

                    // currentName is the key into the recent database; both the membership test
                    // and the TIME query below use it.
                    viewUrl.mediaName = viewUrl.channelName;
                    // Membership is decided from the name list alone. The query below can still
                    // find no row, and then the default position is used.
                    boolean isChannelFavInDb = viewUrl.recentDb.getNames().contains(viewUrl.mediaName);
                    if (isChannelFavInDb) {
                        // stored playback position of the channel, 60000 when none is found
                        String channelTime = "60000";
                        Cursor cursor = null;
                        try {
                            // If the database is closed, no query runs and channelTime keeps its
                            // default, which still goes through the duration comparison below.
                            if (viewUrl.recentDb.isOpen()) {
                                // Doubling single quotes keeps the name inside the quoted SQL
                                // literal. For example, Kid's TV becomes Kid''s TV instead of
                                // ending the literal after Kid.
                                String name = viewUrl.mediaName.replaceAll("'", "''");
                                cursor = viewUrl.recentDb.database.rawQuery(
                                        "SELECT TIME FROM recent WHERE NAME='" + name + "'", null);
                                // Only the first row's TIME is used when several rows share the
                                // name.
                                if (cursor != null && cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    channelTime = cursor.getString(0);
                                }
                            }
                        } finally {
                            // The cursor is closed in finally, so an exception from getCount or
                            // getString does not leave it open.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // TIME is stored as text. A value that is not a decimal long makes
                        // parseLong throw NumberFormatException, which is not caught in this
                        // method.
                        long time = Long.parseLong(channelTime);

                        Log.d("ResumeTime", "channelTime: " + time + " " + viewUrl.player.getDuration());
                        // The dialog is offered only when the stored position lies within the
                        // current duration. A stored 60000 against a duration of 3600000 shows it.
                        // A stored 5000000 against the same duration does nothing here: no dialog
                        // and no startPlayback, though firstRender is still cleared.
                        if (time <= viewUrl.player.getDuration()) {
                            // pause and let the user choose between resuming and starting over
                            viewUrl.player.d(false);

                            // pausedForResume and the play icon mark the held state that the
                            // dialog buttons later resolve.
                            viewUrl.pausedForResume = true;
                            viewUrl.playPauseButton.setBackgroundResource(R.drawable.play_back);

                            // Built on the activity, so it belongs to that activity's window.
                            final Dialog dialog = new Dialog(viewUrl);

                            View view = null;

                            // AppConfig.isTv picks the TV or the phone layout. Both must contain
                            // dialog_resume and dialog_start, or findViewById returns null and
                            // setOnClickListener throws.
                            if (AppConfig.isTv) {
                                view = viewUrl.getLayoutInflater().inflate(R.layout.new_app_player_dialog_tv, null);
                            } else {
                                view = viewUrl.getLayoutInflater().inflate(R.layout.new_app_player_dialog, null);
                            }
                            // requestWindowFeature must come before setContentView, otherwise
                            // Android throws AndroidRuntimeException, so these two calls must stay
                            // in this order.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(view);

                            try {
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Button resumeBtn = (Button) view.findViewById(R.id.dialog_resume);
                            Button startBtn = (Button) view.findViewById(R.id.dialog_start);

                            // Cancelable means back or an outside touch closes the dialog without
                            // running either button listener. No cancel listener is set here, so
                            // pausedForResume stays true.
                            dialog.setCancelable(true);
                            // The resume listener gets this handler, the parsed position, the
                            // dialog and 0, the same value as this branch's playerType.
                            resumeBtn.setOnClickListener(new ResumeClickListener(this, time, dialog, 0));

                            startBtn.setOnClickListener(new ActionClickListener3(14, this, dialog));

                            // The dialog window is sized to the full display width and height in
                            // pixels. A failure is only logged, and the default size is kept.
                            try {
                                int width = ((CatchupNewPlayerActivity) activity).getResources().getDisplayMetrics().widthPixels * 1;
                                int height = ((CatchupNewPlayerActivity) activity).getResources().getDisplayMetrics().heightPixels * 1;
                                dialog.getWindow().setLayout(width, height);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // show() can throw when the activity's window token is no longer
                            // valid, such as after the activity finished. The failure is only
                            // logged.
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else { // no stored position for this channel
                        // A name absent from the recent store starts playback at once with the
                        // pause icon, and no position question is asked.
                        viewUrl.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                        viewUrl.startPlayback();
                    }
                    viewUrl.firstRender = false;
                }

                // Read after the resume step. When it is null, all three lists stay empty and both
                // language steps are skipped.
                yc1 currentMappedTrackInfo = viewUrl.trackSelector.c;

                // New lists replace the earlier ones on every call, so items from a previous call,
                // with their selectedIndex marks, are dropped.
                viewUrl.subtitleTracks = new ArrayList<>();
                viewUrl.audioTracks = new ArrayList<>();
                viewUrl.videoTracks = new ArrayList<>();
                if (currentMappedTrackInfo != null) {
                    for (int i = 0; i < currentMappedTrackInfo.a; i++) { // no of renderers
                        // The loops run by renderer i, group j within it, and track k within the
                        // group. Each TrackItem stores j, that renderer's trackGroups and i, so
                        // there is one item per track, but its selection addresses the whole
                        // group.
                        nl2 trackGroups = currentMappedTrackInfo.c[i];

                        for (int j = 0; j < trackGroups.o_3; j++) {
                            ml2 trackGroup = trackGroups.a(j);

                            for (int k = 0; k < trackGroup.o_3; k++) { // track(s)
                                ci0 trackFormat = trackGroup.r[k];

                                // Sorting is decided per renderer by player.W(i), not by the
                                // track's own format. Result 1 goes to audioTracks labelled with
                                // trackFormat.q, 2 to videoTracks labelled with trackFormat.v as
                                // text, and 3 to subtitleTracks. Any other result adds nothing.
                                switch (viewUrl.player.W(i)) {
                                    case 1:
                                        viewUrl.audioTracks.add(new TrackItem(j, trackGroups, i, trackFormat.q));
                                        break;
                                    case 2:
                                        viewUrl.videoTracks.add(new TrackItem(j, trackGroups, i, String.valueOf(trackFormat.v)));
                                        break;
                                    case 3:
                                        String mimeType = trackFormat.z;
                                        // application/cea-608 is the broadcast closed-caption MIME
                                        // type. continue moves on to the next k, so such tracks
                                        // never reach subtitleTracks, while other text formats do.
                                        if (mimeType.equals("application/cea-608")) {
                                            continue;
                                        }
                                        viewUrl.subtitleTracks.add(new TrackItem(j, trackGroups, i, trackFormat.q));
                                        break;
                                    default:
                                }
                            }
                        }
                    }

                    // Any exception in the audio step is logged, and the subtitle step still runs.
                    try {
                        Context context = viewUrl.getApplicationContext();
                        SharedPreferences settings =
                                context.getSharedPreferences(viewUrl.audioPrefsName, Context.MODE_PRIVATE);

                        String audioLang = settings.getString(MEDIA_TRACK_LANGUAGE_PREFERENCE_KEY, "");

                        TrackItem audioTrackItem;

                        Log.d(classicPlayerTag, "checkAudioTrack: " + audioLang);

                        // -1 means no stored-language match. It also gates the selection in the
                        // labelled block below.
                        int defaultAudioTrack = -1;
                        // With no stored language, the first audio track is chosen only when there
                        // are at least two. A single track causes no selectTrack call. This path
                        // does not update selectedIndex or selectedAudioTrack.
                        if (audioLang.isEmpty()) {
                            // no stored language: select the first audio track when there are several
                            if (viewUrl.audioTracks != null && !viewUrl.audioTracks.isEmpty() && viewUrl.audioTracks.size() > 1) {
                                audioTrackItem = viewUrl.audioTracks.get(0);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.groups;
                                String format = "";
                                try {
                                    // A null trackGroups avoids the a(groupIndex) call. A null
                                    // group leads to selectTrack(-1, null, -1) instead of a real
                                    // selection.
                                    ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(groupIndex);

                                    if (trackGroup1 == null) {
                                        viewUrl.selectTrack(-1, null, -1);
                                    } else {
                                        viewUrl.selectTrack(groupIndex, audioTrackItem.groups, audioTrackItem.rendererIndex);
                                        format = trackGroup1.r[0].o_3;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {

                            // The labelled block lets break label skip the whole selection when no
                            // track matches, leaving selectedAudioTrack and every selectedIndex as
                            // they were.
                            label:
                            {
                                // Linear scan; the first match wins. Example: labels en and fr,
                                // with languageNames mapping fr to French and the stored language
                                // French. en maps to itself and fails, fr matches, so
                                // defaultAudioTrack is 1.
                                for (int i = 0; i < viewUrl.audioTracks.size(); i++) {
                                    TrackItem audio = viewUrl.audioTracks.get(i);
                                    String audiotrack = audio.label;
                                    if (audiotrack != null) {
                                        // getString(label, label) falls back to the raw label, so
                                        // a stored value can match either a mapped name or an
                                        // unmapped label.
                                        String lang = viewUrl.languageNames.getString(audiotrack, audiotrack);
                                        if (lang != null) {
                                            if (lang.equals(audioLang)) {
                                                defaultAudioTrack = i;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (defaultAudioTrack == -1) {
                                    break label;
                                }

                                // Selection passes the matched item's group and renderer indexes;
                                // the track's position k within the group is not passed.
                                audioTrackItem = viewUrl.audioTracks.get(defaultAudioTrack);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.groups;
                                final int rendererIndex = audioTrackItem.rendererIndex;
                                String format = "";
                                try {
                                    ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(groupIndex);

                                    if (trackGroup1 == null) {
                                        viewUrl.selectTrack(-1, null, -1);
                                    } else {
                                        viewUrl.selectTrack(groupIndex, trackGroupArray, rendererIndex);
                                        format = trackGroup1.r[0].o_3;
                                    }
                                    // The chosen item's selectedIndex holds its own position in
                                    // audioTracks, and every other item gets -1. This marking
                                    // happens even when selectTrack was called with -1, null, -1.
                                    audioTrackItem.selectedIndex = defaultAudioTrack;

                                    for (int i = 0; i < viewUrl.audioTracks.size(); i++) {
                                        TrackItem audio = viewUrl.audioTracks.get(i);
                                        if (i != defaultAudioTrack) {
                                            audio.selectedIndex = -1;
                                        }
                                    }
                                    // Set last, so it stays unchanged if anything above threw.
                                    viewUrl.selectedAudioTrack = defaultAudioTrack;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // the first subtitle entry disables subtitles
                    if (viewUrl.subtitleTracks.size() > 0) {
                        // Inserted only when real subtitle tracks exist, so every real track's
                        // index shifts up by one. selectedSubtitleTrack and selectedIndex count
                        // this entry. With two subtitle tracks the list has three entries, and
                        // index 2 is the second real track.
                        viewUrl.subtitleTracks.add(0, new TrackItem(-1, null, -1, "disable"));
                        try {
                            String subtitleLabel = "";
                            TrackItem subtitleTrackItem;

                            // look up the stored subtitle language
                            Context context = viewUrl.getApplicationContext();
                            SharedPreferences settings =
                                    context.getSharedPreferences(viewUrl.subtitlePrefsName, Context.MODE_PRIVATE);
                            // An empty stored value skips the whole selection, leaving
                            // subtitleView and selectedSubtitleTrack as they were.
                            String subTitleLang = settings.getString(SUBTITLE_LANGUAGE_PREFERENCE_KEY, "");

                            int defaultSubTitleTrack = -1;
                            Log.d(classicPlayerTag, "checkSubTitleTrack: " + subTitleLang);
                            if (!subTitleLang.isEmpty()) {

                                // Same first-match scan as for audio, but the disable entry at
                                // index 0 is tested too. A stored value equal to disable, or to
                                // its languageNames mapping, picks index 0.
                                for (int i = 0; i < viewUrl.subtitleTracks.size(); i++) {

                                    TrackItem audio = viewUrl.subtitleTracks.get(i);
                                    String audiotrack = audio.label;

                                    if (audiotrack != null) {
                                        String lang = viewUrl.languageNames.getString(audiotrack, audiotrack);
                                        if (lang != null) {
                                            if (lang.equals(subTitleLang)) {
                                                defaultSubTitleTrack = i;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (defaultSubTitleTrack != -1) {
                                    subtitleTrackItem = viewUrl.subtitleTracks.get(defaultSubTitleTrack);

                                    final int index = subtitleTrackItem.groupIndex;
                                    final nl2 trackGroupArray = subtitleTrackItem.groups;
                                    final int rendererIndex = subtitleTrackItem.rendererIndex;

                                    try {
                                        ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(index);
                                        // The disable entry has null trackGroups, so choosing it
                                        // always leads to selectTrack(-1, null, -1).
                                        if (trackGroup1 == null) {
                                            viewUrl.selectTrack(-1, null, -1);
                                        } else {
                                            viewUrl.selectTrack(index, trackGroupArray, rendererIndex);
                                            subtitleLabel = trackGroup1.r[0].o_3;
                                        }
                                        // Marks the chosen entry with its own list position and
                                        // clears the others to -1, counting the disable entry at
                                        // index 0.
                                        subtitleTrackItem.selectedIndex = defaultSubTitleTrack;

                                        String appType = AppConfig.appType;

                                        for (int i = 0; i < viewUrl.subtitleTracks.size(); i++) {
                                            TrackItem subTitle = viewUrl.subtitleTracks.get(i);
                                            if (i != defaultSubTitleTrack) {
                                                subTitle.selectedIndex = -1;
                                            }
                                        }
                                        // Index 0 here is always the disable entry, so choosing it
                                        // hides subtitleView; any real track shows it.
                                        if (defaultSubTitleTrack == 0) {
                                            viewUrl.subtitleView.setVisibility(View.GONE);
                                        } else {
                                            viewUrl.subtitleView.setVisibility(View.VISIBLE);
                                        }
                                        viewUrl.selectedSubtitleTrack = defaultSubTitleTrack;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            // PlayerStateHandler for ExoM3uMoviesPlayerActivity
            case 1: {
                Log.e(classicPlayerTag, "player render first time...");

                ExoM3uMoviesPlayerActivity playerActivity = (ExoM3uMoviesPlayerActivity) activity;
                // The pending loadingRunnable is removed on every callback, not only the first
                // one.
                playerActivity.handler.removeCallbacks(playerActivity.loadingRunnable);

                // Same once-per-activity guard as type 0. Here the timeBar takes the player's
                // duration directly, with no fallback for a negative value; failures are only
                // logged.
                if (playerActivity.firstRender) {
                    playerActivity.onPlaybackReady();

                    try {
                        ((ExoM3uMoviesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                        ((ExoM3uMoviesPlayerActivity) activity).timeBar.setDuration(((ExoM3uMoviesPlayerActivity) activity).player.getDuration());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // movieName, copied to mediaName, is the key into recentDb for the lookup, the removal and the
                    // resume listener below.
                    playerActivity.mediaName = playerActivity.movieName;
                    if (playerActivity.recentDb.getNames().contains(playerActivity.mediaName)) {
                        // recentDb.getPosition must return a decimal string, or parseLong throws
                        // out of C() with firstRender still true.
                        String channelTime = playerActivity.recentDb.getPosition(playerActivity.mediaName);

                        long time = Long.parseLong(channelTime);
                        // As in type 0, nothing happens when the stored position is beyond the
                        // duration. Within range, alwaysRestart takes precedence over
                        // alwaysResume, and the dialog appears only when both are false. The
                        // alwaysResume path calls onPlaybackReady a second time and passes time to
                        // player.O(5, time) only after startPlayback.
                        if (time <= playerActivity.player.getDuration()) {
                            // Removing the entry means the next open of this title finds no stored
                            // position and starts directly.
                            if (playerActivity.alwaysRestart) {
                                // forget the stored position and play from the start
                                try {
                                    ((ExoM3uMoviesPlayerActivity) activity).recentDb.deleteRecent(((ExoM3uMoviesPlayerActivity) activity).mediaName);
                                    ((ExoM3uMoviesPlayerActivity) activity).player.d(true);
                                    ((ExoM3uMoviesPlayerActivity) activity).resumeLayout.setVisibility(View.GONE);
                                    ((ExoM3uMoviesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                                    ((ExoM3uMoviesPlayerActivity) activity).startPlayback();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (!playerActivity.alwaysResume) {

                                // pause and let the user choose between resuming and starting over
                                playerActivity.player.d(false);

                                // The same held state as type 0, resolved later by the dialog
                                // buttons.
                                playerActivity.pausedForResume = true;
                                playerActivity.playPauseButton.setBackgroundResource(R.drawable.play_back);
                                final Dialog dialog = new Dialog(playerActivity);

                                View view = null;

                                // The TV layout here is new_app_player_dialog_tv_1, unlike type 0;
                                // the phone layout is shared. Both must contain dialog_resume and
                                // dialog_start.
                                if (AppConfig.isTv) {
                                    view = playerActivity.getLayoutInflater()
                                            .inflate(R.layout.new_app_player_dialog_tv_1, null);
                                } else {
                                    view = playerActivity.getLayoutInflater()
                                            .inflate(R.layout.new_app_player_dialog, null);
                                }
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(view);

                                try {
                                    dialog.getWindow()
                                            .setBackgroundDrawableResource(
                                                    android.R.color.transparent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Button resumeBtn = (Button) view.findViewById(R.id.dialog_resume);
                                Button startBtn = (Button) view.findViewById(R.id.dialog_start);

                                dialog.setCancelable(true);
                                // Passes 1, matching this branch's playerType, along with the
                                // parsed position.
                                resumeBtn.setOnClickListener(
                                        new ResumeClickListener(this, time, dialog, 1));
                                startBtn.setOnClickListener(new ActionClickListener3(25, this, dialog));

                                // Full-screen sizing as in type 0; a failure is only logged.
                                try {
                                    int width = ((ExoM3uMoviesPlayerActivity) activity).getResources()
                                            .getDisplayMetrics()
                                            .widthPixels
                                            * 1;
                                    int height = ((ExoM3uMoviesPlayerActivity) activity).getResources()
                                            .getDisplayMetrics()
                                            .heightPixels
                                            * 1;
                                    dialog.getWindow().setLayout(width, height);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // resume right away at the stored position
                                try {
                                    ((ExoM3uMoviesPlayerActivity) activity).onPlaybackReady();
                                    ((ExoM3uMoviesPlayerActivity) activity).player.d(true);
                                    ((ExoM3uMoviesPlayerActivity) activity).resumeLayout.setVisibility(View.GONE);
                                    ((ExoM3uMoviesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                                    ((ExoM3uMoviesPlayerActivity) activity).startPlayback();
                                    ((ExoM3uMoviesPlayerActivity) activity).player.O(5, time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else {
                        // A title without a stored position starts at once with the pause icon.
                        playerActivity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                        playerActivity.startPlayback();
                    }
                    // Cleared even when the stored position exceeded the duration and nothing was
                    // started.
                    playerActivity.firstRender = false;
                }

                // The track enumeration and language reselection below follow type 0 step for
                // step, with playerActivity's fields in place of viewUrl's.
                yc1 currentMappedTrackInfo = playerActivity.trackSelector.c;

                playerActivity.subtitleTracks = new ArrayList<>();
                playerActivity.audioTracks = new ArrayList<>();
                playerActivity.videoTracks = new ArrayList<>();
                if (currentMappedTrackInfo != null) {
                    for (int i = 0; i < currentMappedTrackInfo.a; i++) {

                        nl2 trackGroups = currentMappedTrackInfo.c[i];

                        for (int j = 0; j < trackGroups.o_3; j++) {
                            ml2 trackGroup = trackGroups.a(j);

                            for (int k = 0; k < trackGroup.o_3; k++) {
                                ci0 trackFormat = trackGroup.r[k];

                                switch (playerActivity.player.W(i)) {
                                    case 1:
                                        playerActivity.audioTracks.add(new TrackItem(j, trackGroups, i, trackFormat.q));
                                        break;
                                    case 2:
                                        playerActivity.videoTracks.add(new TrackItem(j, trackGroups, i, String.valueOf(trackFormat.v)));
                                        break;
                                    case 3:
                                        String mimeType = trackFormat.z;
                                        // CEA-608 captions are skipped by moving on to the next k,
                                        // as in type 0.
                                        if (mimeType.equals("application/cea-608")) {

                                            continue;
                                        }
                                        playerActivity.subtitleTracks.add(new TrackItem(j, trackGroups, i, trackFormat.q));
                                        break;
                                    default:
                                }
                            }
                        }
                    }

                    try {
                        Context context = playerActivity.getApplicationContext();
                        SharedPreferences settings =
                                context.getSharedPreferences(playerActivity.audioPrefsName, Context.MODE_PRIVATE);

                        String audioLang = settings.getString(MEDIA_TRACK_LANGUAGE_PREFERENCE_KEY, "");

                        TrackItem audioTrackItem;

                        Log.d(classicPlayerTag, "checkAudioTrack: " + audioLang);

                        int defaultAudioTrack = -1;

                        // Empty stored language: the first of two or more audio tracks is
                        // selected, and no selection marks are updated.
                        if (audioLang.isEmpty()) {
                            // no stored language: select the first audio track when there are several
                            if (playerActivity.audioTracks != null && !playerActivity.audioTracks.isEmpty() && playerActivity.audioTracks.size() > 1) {

                                audioTrackItem = playerActivity.audioTracks.get(0);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.groups;
                                String format = "";
                                try {
                                    ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(groupIndex);

                                    if (trackGroup1 == null) {
                                        playerActivity.selectTrack(-1, null, -1);
                                    } else {
                                        playerActivity.selectTrack(groupIndex, audioTrackItem.groups, audioTrackItem.rendererIndex);
                                        format = trackGroup1.r[0].o_3;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {

                            label:
                            {
                                for (int i = 0; i < playerActivity.audioTracks.size(); i++) {
                                    TrackItem audio = playerActivity.audioTracks.get(i);
                                    String audiotrack = audio.label;
                                    if (audiotrack != null) {
                                        String lang = playerActivity.languageNames.getString(audiotrack, audiotrack);
                                        if (lang != null) {
                                            if (lang.equals(audioLang)) {
                                                defaultAudioTrack = i;
                                                break;
                                            }

                                        }
                                    }
                                }
                                // No label matched, so the labelled block is left and the existing
                                // audio selection is kept.
                                if (defaultAudioTrack == -1) {
                                    break label;
                                }

                                audioTrackItem = playerActivity.audioTracks.get(defaultAudioTrack);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.groups;
                                final int rendererIndex = audioTrackItem.rendererIndex;
                                String format = "";
                                try {
                                    ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(groupIndex);

                                    if (trackGroup1 == null) {
                                        playerActivity.selectTrack(-1, null, -1);
                                    } else {
                                        playerActivity.selectTrack(groupIndex, trackGroupArray, rendererIndex);
                                        format = trackGroup1.r[0].o_3;
                                    }
                                    // The same marking as in type 0: the chosen item keeps its
                                    // position, and the others get -1.
                                    audioTrackItem.selectedIndex = defaultAudioTrack;

                                    for (int i = 0; i < playerActivity.audioTracks.size(); i++) {
                                        TrackItem audio = playerActivity.audioTracks.get(i);
                                        if (i != defaultAudioTrack) {
                                            audio.selectedIndex = -1;
                                        }
                                    }
                                    playerActivity.selectedAudioTrack = defaultAudioTrack;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // the first subtitle entry disables subtitles
                    if (playerActivity.subtitleTracks.size() > 0) {
                        // The disable entry again takes index 0 and shifts the real tracks up by
                        // one.
                        playerActivity.subtitleTracks.add(0, new TrackItem(-1, null, -1, "disable"));
                        try {
                            String subtitleLabel = "";
                            TrackItem subtitleTrackItem;

                            // look up the stored subtitle language
                            Context context = playerActivity.getApplicationContext();
                            SharedPreferences settings =
                                    context.getSharedPreferences(playerActivity.subtitlePrefsName, Context.MODE_PRIVATE);
                            String subTitleLang = settings.getString(SUBTITLE_LANGUAGE_PREFERENCE_KEY, "");

                            int defaultSubTitleTrack = -1;
                            Log.d(classicPlayerTag, "checkSubTitleTrack: " + subTitleLang);
                            if (!subTitleLang.isEmpty()) {

                                for (int i = 0; i < playerActivity.subtitleTracks.size(); i++) {
                                    TrackItem subtitle = playerActivity.subtitleTracks.get(i);
                                    String subtitleTrack = subtitle.label;
                                    if (subtitleTrack != null) {
                                        String lang = playerActivity.languageNames.getString(subtitleTrack, subtitleTrack);

                                        if (lang != null) {
                                            if (lang.equals(subTitleLang)) {
                                                defaultSubTitleTrack = i;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Selection runs only on a match; otherwise the subtitle state
                                // from earlier is kept.
                                if (defaultSubTitleTrack != -1) {
                                    subtitleTrackItem = playerActivity.subtitleTracks.get(defaultSubTitleTrack);

                                    final int index = subtitleTrackItem.groupIndex;
                                    final nl2 trackGroupArray = subtitleTrackItem.groups;
                                    final int rendererIndex = subtitleTrackItem.rendererIndex;

                                    try {
                                        ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(index);
                                        if (trackGroup1 == null) {
                                            playerActivity.selectTrack(-1, null, -1);
                                        } else {
                                            playerActivity.selectTrack(index, trackGroupArray, rendererIndex);
                                            subtitleLabel = trackGroup1.r[0].o_3;
                                        }
                                        subtitleTrackItem.selectedIndex = defaultSubTitleTrack;

                                        String appType = AppConfig.appType;

                                        for (int i = 0; i < playerActivity.subtitleTracks.size(); i++) {
                                            TrackItem subTitle = playerActivity.subtitleTracks.get(i);
                                            if (i != defaultSubTitleTrack) {
                                                subTitle.selectedIndex = -1;
                                            }
                                        }
                                        // Index 0 is the disable entry, so subtitleView is hidden
                                        // only for that choice.
                                        if (defaultSubTitleTrack == 0) {
                                            playerActivity.subtitleView.setVisibility(View.GONE);
                                        } else {
                                            playerActivity.subtitleView.setVisibility(View.VISIBLE);
                                        }
                                        playerActivity.selectedSubtitleTrack = defaultSubTitleTrack;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            // All remaining types except 6 and 14 are handed to helper methods of this class.
            // break and return end C() alike because nothing follows the switch.
            case 2:
                prepareMoviePlayback();
                return;

            case 3:
                prepareNewMoviePlayback();
                break;

            case 4:
                onFirstRender();
                return;

            case 5:
                onFirstRenderMovies();
                return;

            // Type 6 is handled inline: it logs and calls the static
            // LiveTimeshiftM3uActivity.isPlaying with the activity, so activity must be that
            // class.
            case 6: {
                Log.e("LiveTimeshiftM3u", "play");
                LiveTimeshiftM3uActivity audioTracks = (LiveTimeshiftM3uActivity) activity;
                LiveTimeshiftM3uActivity.isPlaying(audioTracks).booleanValue();
                break;
            }

            case 7:
                playLiveTimeshiftStalker();
                return;

            case 8:
                playLiveTimeshiftStalkerCase2();
                return;

            case 9:
                playMobileChannel();
                return;

            case 10:
                buildClassicTrackLists();
                return;

            case 11:
                renderExoMovieFirstTime();
                return;

            case 12:
                buildNormalTvTrackLists();
                return;

            case 13:
                buildPremiumTvTrackLists();
                break;

            // Type 14 only logs; no player state is touched.
            case 14:
                Log.e("RadioMobilePlayerA", "play");
                break;

            case 15:
                buildRadioTrackLists();
                return;

            case 16:
                selectStalkerTracks();
                return;

            // Reached for every playerType outside 0 to 16, negative values included.
            default:
                selectM3uTracks();
                break;
        }
    }

    /*
     * Routes player state callbacks to the screen that owns the player, chosen by the playerType code
     * fixed at construction. onPlaybackStateChanged switches on that code and casts the shared
     * activity to the matching screen class. It then either updates that screen's fields inline or
     * hands the state to a per-screen handler method. Inline branches react to numeric states: 3
     * writes a "width x height" label and sometimes a quality badge, 4 closes the screen or advances a
     * series, 1 only logs. The cast is unchecked, so a playerType paired with a different activity
     * class throws ClassCastException on the first matching callback.
     *
     * One instance serves exactly one screen; every branch reads the same two final fields, so nothing
     * here changes after construction.
     */
    /**
     * Only types 6, 7 and 8 react, and only by logging; 7 and 8 share the LiveTimeshiftStalker
     * tag, and every other type ignores play/pause changes.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        switch (playerType) {
            case 6:
                Log.d("LiveTimeshiftM3u", "onIsPlayingChanged: " + isPlaying);
                break;
            case 7:
            case 8:
                Log.d("LiveTimeshiftStalker", "onIsPlayingChanged: " + isPlaying);
                break;
        }
    }

    /**
     * Runs on each playback state change; the inline branches return early when required views or
     * the player are null, so callbacks arriving during setup or teardown do nothing.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        switch (playerType) {
            // Catch-up screen: idle logs, end closes the screen, ready labels the resolution and
            // picks a badge sized for tablet or phone.
            case 0:
                // Idle changes no state; it only logs resetTime and the player duration.
                if (state == 1) {
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) activity;
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: State idle called " + a.resetTime + " " + a.player.getDuration());

                } else if (state == 4) {
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: State end called...");
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) activity;
                    // Reaching the end state closes the catch-up screen instead of looping or
                    // advancing.
                    a.finish();

                } else if (state == 3) {
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) activity;
                    // The ready flag is reset before the null check, so it is cleared even when
                    // the method returns early below.
                    a.isPlayerReady = 0;
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: ready " + a.isPlayerReady);
                    if (a.player == null || a.txtCurrent == null) {
                        return;
                    }
                    try {
                        // A null video size leaves both the label and the badge untouched in this
                        // branch.
                        if (((CatchupNewPlayerActivity) activity).player.getVideoSize() != null) {
                            // Example: a 1920 by 1080 stream stores "1920 x 1080" in nextDetails
                            // and shows it in txtCurrent.
                            int width = ((CatchupNewPlayerActivity) activity).player.getVideoSize().width, height = ((CatchupNewPlayerActivity) activity).player.getVideoSize().height;
                            Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: " + width);
                            Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: " + height);
                            ((CatchupNewPlayerActivity) activity).nextDetails = width + " x " + height;
                            if (((CatchupNewPlayerActivity) activity).txtCurrent != null) {
                                ((CatchupNewPlayerActivity) activity).txtCurrent.setText(((CatchupNewPlayerActivity) activity).nextDetails);
                            }
                            // Badge loading has its own try, so a Glide failure is printed without
                            // undoing the label already set.
                            try {
                                RequestBuilder t;
                                // Width decides the badge: 3840 is above 1920 and gets uhd_icon,
                                // 1280 or 1920 gets hd_icon, 720 falls through to sd_icon.
                                if (((CatchupNewPlayerActivity) activity).player.getVideoSize().width > 1920) {
                                    Integer DRAWABLE_ID = R.drawable.uhd_icon;
                                    t = com.bumptech.glide.Glide.with((CatchupNewPlayerActivity) activity).load(DRAWABLE_ID);
                                } else if (((CatchupNewPlayerActivity) activity).player.getVideoSize().width >= 1280) {
                                    Integer DRAWABLE_ID = R.drawable.hd_icon;
                                    t = com.bumptech.glide.Glide.with((CatchupNewPlayerActivity) activity).load(DRAWABLE_ID);
                                } else if (((CatchupNewPlayerActivity) activity).player.getVideoSize().width >= 1280) {
                                    ((CatchupNewPlayerActivity) activity).hdLogo.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Integer DRAWABLE_ID = R.drawable.sd_icon;
                                    t = com.bumptech.glide.Glide.with((CatchupNewPlayerActivity) activity).load(DRAWABLE_ID);
                                }
                                // Tablets request a 65 by 36 pixel badge, other devices 100 by 55;
                                // both load into the same hdLogo view.
                                if (((CatchupNewPlayerActivity) activity).tabletSize) {
                                    ((RequestBuilder) t.override(65, 36)).into(((CatchupNewPlayerActivity) activity).hdLogo);
                                } else {
                                    ((RequestBuilder) t.override(100, 55)).into(((CatchupNewPlayerActivity) activity).hdLogo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // M3U movie screen: end closes it; ready writes the resolution label, a quality string
            // and a badge.
            case 1:
                if (state == 4) {
                    ExoM3uMoviesPlayerActivity a = (ExoM3uMoviesPlayerActivity) activity;
                    a.finish();
                } else if (state == 3) {
                    ExoM3uMoviesPlayerActivity a = (ExoM3uMoviesPlayerActivity) activity;
                    // Cleared before the null check, as in the catch-up branch.
                    a.isPlayerReady = 0;
                    if (a.player == null || a.txtCurrent == null) {
                        return;
                    }
                    try {
                        // When the player reports no video size, the screen's own static
                        // refreshResolutionText fills the label instead.
                        if (((ExoM3uMoviesPlayerActivity) activity).player.getVideoSize() != null) {
                            int width = ((ExoM3uMoviesPlayerActivity) activity).player.getVideoSize().width, height = ((ExoM3uMoviesPlayerActivity) activity).player.getVideoSize().height;
                            ((ExoM3uMoviesPlayerActivity) activity).nextDetails = width + " x " + height;
                            ((ExoM3uMoviesPlayerActivity) activity).txtCurrent.setText(((ExoM3uMoviesPlayerActivity) activity).nextDetails);
                            // Initial value is replaced in each badge branch; all badges here use
                            // the 100 by 55 size with no tablet variant.
                            Integer DRAWABLE_ID = R.drawable.uhd_icon;
                            try {
                                RequestBuilder t;
                                // highQuality receives "UHD", "HD" or "SD" with the same width
                                // thresholds as the catch-up branch, e.g. 1280 gives "HD".
                                if (((ExoM3uMoviesPlayerActivity) activity).player.getVideoSize().width > 1920) {
                                    ((ExoM3uMoviesPlayerActivity) activity).highQuality = "UHD";
                                    DRAWABLE_ID = R.drawable.uhd_icon;
                                    t = com.bumptech.glide.Glide.with((ExoM3uMoviesPlayerActivity) activity).load(DRAWABLE_ID);
                                    ((RequestBuilder) t.override(100, 55)).into(((ExoM3uMoviesPlayerActivity) activity).hdLogo);
                                } else if (((ExoM3uMoviesPlayerActivity) activity).player.getVideoSize().width >= 1280) {
                                    ((ExoM3uMoviesPlayerActivity) activity).highQuality = "HD";
                                    DRAWABLE_ID = R.drawable.hd_icon;
                                    t = com.bumptech.glide.Glide.with((ExoM3uMoviesPlayerActivity) activity).load(DRAWABLE_ID);
                                    ((RequestBuilder) t.override(100, 55)).into(((ExoM3uMoviesPlayerActivity) activity).hdLogo);
                                } else if (((ExoM3uMoviesPlayerActivity) activity).player.getVideoSize().width >= 1280) {
                                    ((ExoM3uMoviesPlayerActivity) activity).hdLogo.setVisibility(View.GONE);
                                } else {
                                    ((ExoM3uMoviesPlayerActivity) activity).highQuality = "SD";
                                    DRAWABLE_ID = R.drawable.sd_icon;
                                    t = com.bumptech.glide.Glide.with((ExoM3uMoviesPlayerActivity) activity).load(DRAWABLE_ID);
                                    ((RequestBuilder) t.override(100, 55)).into(((ExoM3uMoviesPlayerActivity) activity).hdLogo);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ExoM3uMoviesPlayerActivity.refreshResolutionText((ExoM3uMoviesPlayerActivity) activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Movies and series screen: idle logs, ready writes the resolution to one or two
            // labels, end clears the resume point and may start the next episode.
            case 2:
                Log.d("ExoMoviesPlayerActivity", "onPlaybackStateChanged: " + state);
                // Idle only logs resetTime and duration.
                if (state == 1) {
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) activity;
                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: State idle called " + a.resetTime + " " + a.player.getDuration());
                } else if (state == 3) {
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) activity;
                    // Requires both the player and the main resolution label; the overlay label is
                    // optional and checked separately.
                    if (a.player == null || a.txtResolution == null) {
                        return;
                    }
                    try {
                        Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.player.getVideoSize().width);
                        Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.player.getVideoSize().height);
                        // Example: a 1280 by 720 video gives resolutionText "1280 x 720", shown in
                        // txtResolution and, when present, txtResolutionOverlay.
                        a.resolutionText = a.player.getVideoSize().width + " x " + a.player.getVideoSize().height;
                        a.txtResolution.setText(a.resolutionText);
                        if (a.txtResolutionOverlay != null) {
                            a.txtResolutionOverlay.setText(a.resolutionText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (state == 4) {
                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: State end called...");
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) activity;
                    // Finishing a stream drops its saved resume entry; the contains check leaves
                    // the store untouched when no entry exists for the key.
                    String key = a.mediaName;
                    if (a.recentDb.getKeys().contains(key)) {
                        a.recentDb.removeRecent(key);
                    }
                    // Any failure while advancing, including missing intent extras, is caught and
                    // printed so the end callback completes.
                    try {
                        // Only streams typed "series", compared without case, try to advance;
                        // movies stop after the resume entry is removed.
                        if (a.streamType.equalsIgnoreCase("series")) {
                            // Advance to the next episode when the current one finishes.
                            if (a.getIntent().getExtras().containsKey("isM3uSeries")) {
                                // isM3uSeries is refreshed from the intent on every end event, and
                                // only when the extra is present.
                                a.isM3uSeries = a.getIntent().getExtras().getBoolean("isM3uSeries");
                                if (a.isM3uSeries && a.m3uEpisodes != null && !a.m3uEpisodes.isEmpty()) {
                                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                    // The index moves past the finished episode before the bounds
                                    // test, so it stays incremented even when no next episode
                                    // exists.
                                    a.episodeIndex = a.episodeIndex + 1;
                                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                    // Example: index 2 with four M3U episodes becomes 3, which is
                                    // below 4, so row 3 is clicked; with three episodes nothing
                                    // plays.
                                    if (a.episodeIndex < a.m3uEpisodes.size()) {
                                        try {
                                            if (a.episodeListView != null) {
                                                // autoPlayNext is set before the click, so the
                                                // list's click handling already sees it true.
                                                a.autoPlayNext = true;
                                                // The next episode starts by simulating a click on
                                                // the list row, reusing the list's normal selection
                                                // path; the position doubles as the item id.
                                                a.episodeListView.performItemClick(a.episodeListView.getChildAt(a.episodeIndex), a.episodeIndex, a.episodeIndex);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // Effectively runs only when the intent has a "series" extra and both
                            // the season and episode lists are non-null and non-empty.
                            if (a.getIntent().getExtras().containsKey("series")
                                    && (!a.seriesSeasonList.isEmpty() && a.seriesSeasonList != null
                                    || !a.seriesEpisodeList.isEmpty())
                                    && a.seriesSeasonList != null
                                    && !a.seriesSeasonList.isEmpty()
                                    && a.seriesEpisodeList != null
                                    && !a.seriesEpisodeList.isEmpty()) {
                                Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                a.episodeIndex = a.episodeIndex + 1;
                                Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                // Same bounds rule as the M3U path, measured against
                                // seriesEpisodeList.
                                if (a.episodeIndex < a.seriesEpisodeList.size()) {
                                    try {
                                        if (a.episodeListView != null) {
                                            a.autoPlayNext = true;
                                            a.episodeListView.performItemClick(a.episodeListView.getChildAt(a.episodeIndex), a.episodeIndex, a.episodeIndex);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Types 3 to 8 and 10 to 13 hand the raw state to per-screen handler methods.
            case 3:
                onPlaybackStateChanged2(state);
                break;
            case 4:
                onTvSeriesStateChanged(state);
                break;
            case 5:
                onVivaStateChanged(state);
                break;
            case 6:
                onLiveM3uStateChanged(state);
                break;
            case 7:
                onLiveStalkerStateChanged(state);
                break;
            case 8:
                handleLivePlayerState(state);
                break;
            // Channels screen: the braces scope the local a shared by the state branches and the
            // scheduling after them.
            case 9: {
                if (state == 3) {
                    Log.e("ExoMobileChannelsAct", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                    ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                    // Ready cancels any pending status clear and returns at the end of this
                    // branch, so no new clear is scheduled.
                    a.uiHandler.removeCallbacks(a.clearStatusRunnable);
                    if (a.player == null || a.channelResolutionView == null) {
                        return;
                    }
                    try {
                        // lastPlayedUrl receives the "width x height" text, which is then shown in
                        // channelResolutionView.
                        a.lastPlayedUrl = a.player.getVideoSize().width + " x " + a.player.getVideoSize().height;
                        a.channelResolutionView.setText(a.lastPlayedUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (state == 2) {
                    Log.e("ExoMobileChannelsAct", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                    ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                    // Buffering needs a player and a current channel; it cancels the pending clear
                    // so the repost below leaves one five second timer.
                    if (a.player == null || a.currentChannel == null) return;
                    a.uiHandler.removeCallbacks(a.clearStatusRunnable);
                } else if (state == 4) {
                    Log.e("ExoMobileChannelsAct", "onPlayerStateChanged: ENDDDDDDD");
                    ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                    // End does not cancel a pending clear before the repost below.
                    if (a.player == null || a.currentChannel == null) {
                        return;
                    }
                } else {
                    // Any other state, such as idle, returns without scheduling.
                    return;
                }
                ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                // Buffering and end reach this line and run clearStatusRunnable on uiHandler after
                // 5000 ms.
                a.uiHandler.postDelayed(a.clearStatusRunnable, 5000L);
                break;
            }
            case 10:
                handleM3uPlayerState(state);
                break;
            case 11:
                handleExoMoviePlayerState(state);
                break;
            case 12:
                handleNormalPlayerState(state);
                break;
            case 13:
                handlePremiumPlayerState(state);
                break;
            // Radio types only log the state, under separate tags.
            case 14:
                Log.d("RadioMobilePlayerA", "onPlaybackStateChanged: " + state);
                break;
            case 15:
                Log.d("RadioPlayerActivity", "onPlaybackStateChanged: " + state);
                break;
            case 16:
                handleExoPlayerState(state);
                break;
            // Any playerType outside 0 to 16, including negatives, is passed to handlePlayerState.
            default:
                onPlayerStateChanged(state);
                break;
        }

    }

    /**
     * Ignored player changes have no effect on any screen.
     */
    @Override
    public final void onPlayerChangeIgnored(PlayerState playerState) {
    }

    /*
     * Recovers from playback errors for many player screens: onPlayerError reads playerType to choose
     * the screen, casts activity to that screen's class, and then retries, switches the stream variant
     * or reports the stream offline. Retry limits live in counters on the activity itself
     * (errorRetryCount, playerRetryCount, hideCounter), so progress carries over between calls while
     * the handler keeps only its two final fields. Cases 0 and 2 rebuild the player and a new
     * ExoPlayer media source inline, alternating between an HLS source and a progressive source. Other
     * cases hand the retry to the activity's own methods or to tasks posted on a Handler. A final
     * failure resets the counter, so a later error starts a fresh round.
     *
     * Error listener shared by the player screens; playerType selects the screen it works on.
     */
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
                        // wraps that with the activity and a TransferMeter. The HLS factory
                        // reads through this chain.
                        HttpDataSourceFactory2 httpFactory = new HttpDataSourceFactory2(requestConfig);
                        TransferMeter bandwidthTracker = new TransferMeter();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(catchup, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.userAgent));
                        new StreamExtractors().prepare();
                        // The type flips before the source is built or attached. Even if the
                        // screen is inactive and nothing plays, the next error still takes the
                        // other branch.
                        catchup.currentUrlType = fallbackType;
                        DateUtils2 extractorFactory = new DateUtils2();
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                        factory.b = extractorFactory;
                        HlsMediaSource hlsSource = factory.a(MediaEntry.fromUri(Uri.parse(hlsUrl)));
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
                        TransferMeter bandwidthTracker = new TransferMeter();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(catchup, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.userAgent));
                        new StreamExtractors().prepare();
                        catchup.currentUrlType = primaryType;
                        StreamExtractors extractors = new StreamExtractors();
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
                        ProgressiveSource progressiveSource = new ProgressiveSource(entry, dataSourceFactory, extractorSupplier, sessionProvider.get(entry), progressCalculator, 1048576);
                        if (catchup.isActive) {
                            catchup.player.Z(progressiveSource);
                            catchup.player.d(true);
                        }
                        return;
                    }
                    // Neither type matched currentUrlType, so only a short offline toast appears.
                    // The counter stays raised, so the remaining retry budget keeps shrinking.
                    toast = Toast.makeText(catchup, catchup.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_SHORT);
                } else {
                    // Retries are used up. The counter resets so the next error starts over, and a
                    // long toast centred on screen reports the stream offline.
                    catchup.errorRetryCount = 0;
                    toast = Toast.makeText(catchup, catchup.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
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
                        TransferMeter bandwidthTracker = new TransferMeter();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(movies, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.userAgent));
                        new StreamExtractors().prepare();
                        // As in the catchup case, the type flips before the source exists. The
                        // next error switches back even if this attempt was never attached.
                        movies.currentUrlType = fallbackType;
                        DateUtils2 extractorFactory = new DateUtils2();
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                        factory.b = extractorFactory;
                        HlsMediaSource hlsSource = factory.a(MediaEntry.fromUri(Uri.parse(url)));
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
                        TransferMeter bandwidthTracker = new TransferMeter();
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(movies, bandwidthTracker, new HistoryDatabase(httpFactory, AppConstants.userAgent));
                        new StreamExtractors().prepare();
                        movies.currentUrlType = primaryType;
                        StreamExtractors extractors = new StreamExtractors();
                        ExtractorSupplier extractorSupplier = new ExtractorSupplier(22, extractors);
                        HistoryDatabase sessionProvider = new HistoryDatabase();
                        ProgressCalculator progressCalculator = new ProgressCalculator(-1);
                        MediaEntry entry = MediaEntry.fromUri(Uri.parse(url));
                        entry.localConfig.getClass();
                        ProgressiveSource progressiveSource = new ProgressiveSource(entry, dataSourceFactory, extractorSupplier, sessionProvider.get(entry), progressCalculator, 1048576);
                        if (movies.isActive) {
                            movies.player.Z(progressiveSource);
                            movies.player.d(true);
                        }
                        return;
                    }
                    // An unmatched currentUrlType gets only a short toast, while the raised
                    // counter still counts against the single retry.
                    toast = Toast.makeText(movies, movies.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_SHORT);
                } else {
                    movies.errorRetryCount = 0;
                    toast = Toast.makeText(movies, movies.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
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
                            Toast toastZ7 = Toast.makeText((ExoTvSeriesPlayerActivity) activity, ((ExoTvSeriesPlayerActivity) activity).getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_SHORT);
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
                        Toast toastZ9 = Toast.makeText((ExoVivaMoviesPlayerActivity) activity, ((ExoVivaMoviesPlayerActivity) activity).getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
                        toastZ9.setGravity(17, 0, 0);
                        toastZ9.show();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 6:
                ((LiveTimeshiftM3uActivity) activity).handler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).timeoutRunnable);
                ((LiveTimeshiftM3uActivity) activity).statusView.setVisibility(View.VISIBLE);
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
                ((LiveTimeshiftStalkerActivity) activity).statusView.setVisibility(View.VISIBLE);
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
                ((LiveTimeshiftStalkerCase2Activity) activity).statusView.setVisibility(View.VISIBLE);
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
                Toast toastZ12 = Toast.makeText((M3uExoMoviePlayerActivity) activity, ((M3uExoMoviePlayerActivity) activity).getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
                toastZ12.setGravity(17, 0, 0);
                toastZ12.show();
                return;
            case 12:
                // This screen's whole error response lives in retryNormalTvStream, and nothing else
                // happens here.
                retryNormalTvStream();
                return;
            case 13:
                // This case is handled entirely by retryPremiumTvStream.
                retryPremiumTvStream();
                return;
            case 14:
                try {
                    // The radio screens only show a short fixed toast. No counter or retry is
                    // involved, and an exception from the toast is printed.
                    Toast.makeText((RadioMobilePlayerActivity) activity, "Error While Playing...", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText((RadioPlayerActivity) activity, "Error While Playing...", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e16) {
                    e16.printStackTrace();
                    return;
                }
            case 16:
                // This case is handled entirely by retryExoPlayerStream.
                retryExoPlayerStream();
                return;
            default:
                // Every playerType without its own case, including negative values, ends up in
                // retryM3uPlayerStream.
                retryM3uPlayerStream();
                return;
        }
    }

    /*
     * Reacts to player state codes and runs the retry-and-offline loop for four player screens, all
     * through one Activity reference that each method casts to the screen class it serves. The state
     * handler works on the M3U screen. Buffering and end schedule its autoHideRunnable, and ready
     * hides the loading layer, shows the size text and tints the quality labels. Each retry method
     * acts only while its screen's flag is set and a player and a channel or stream exist; it then
     * shows the loading views, bumps a counter, and either schedules another attempt or, once the
     * limit is reached, shows the offline message and resets. Counters, flags, handlers and runnables
     * all live on the activity, so this class holds no state of its own.
     *
     * Player state callbacks and the retry and offline messages shown by the player screens.
     */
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
                            String w_h = AppUtils.getQualityName(((XExoPlayerM3UActivity) this.activity).exoPlayer.X().E);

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

            if (player.player == null || player.currentChannel == null) {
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
                player.uiHandler.removeCallbacks(player.retryRunnable);
                player.uiHandler.postDelayed(player.retryRunnable, player.retryDelayMs);
            } else {
                // Out of attempts: clearing isRetrying makes later calls return at the guard, and
                // the pending retryRunnable is cancelled.
                player.isRetrying = false;
                player.uiHandler.removeCallbacks(player.retryRunnable);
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

            if (player.player == null || player.currentChannel == null) {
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
                player.uiHandler.removeCallbacks(player.retryRunnable);
                player.uiHandler.postDelayed(player.retryRunnable, player.retryDelayMs);
            } else {
                player.isRetrying = false;
                player.uiHandler.removeCallbacks(player.retryRunnable);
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

    /*
     * Restores a movie player's state once playback has produced its first frame, for two player
     * activities, ExoMoviesPlayerActivity and ExoNewMoviesPlayerActivity. Both routines cast the
     * stored activity to their own type, so each must only be reached when activity is that
     * subclass. On the first render only, each checks the movie against a recent-items store and
     * either offers a resume dialog or acts on the saved position at once. On every call, each
     * rebuilds the activity's audio, video and subtitle track lists from the track selector, then
     * reapplies the audio and subtitle languages kept in shared preferences through the activity's
     * selectTrack.
     *
     * Holds no state besides the activity it works on; everything it changes lives in fields of that
     * activity, which both routines read and overwrite.
     */
    // Runs when the first frame is rendered: offers to resume from the saved position and
    // restores the audio and subtitle tracks saved in the preferences.
    private void prepareMoviePlayback() {
        Log.e("ExoMoviesPlayerActivity", "player render first time...");
        // Fails with ClassCastException here if activity is not an ExoMoviesPlayerActivity.
        ExoMoviesPlayerActivity activity = (ExoMoviesPlayerActivity) this.activity;
        // Reset on every call, whether or not this is the first render.
        activity.retryCount = 0;
        // The resume check runs once per movie load; the flag is cleared at the end of this block,
        // so later calls go straight to rebuilding the track lists.
        if (activity.isFirstRender) {
            activity.mediaName = activity.movieName;
            // Only a movie already present in the recent list gets a resume offer; a new movie
            // plays on with no dialog.
            if (activity.recentDb.getNames().contains(activity.mediaName)) {
                RecentDatabase recentDb = activity.recentDb;
                String name = activity.mediaName;
                // Fallback used when the database is not open or any exception is raised by the
                // query, so a recent movie always gets some start position.
                String savedTime = "60000";
                try {
                    if (recentDb.isOpen()) {
                        // Reads the first TIME row for this exact name; if several rows share the
                        // name, only the first is used.
                        Cursor cursor = recentDb.database
                                .rawQuery("SELECT TIME FROM recent WHERE NAME=?", new String[]{name});
                        if (cursor != null) {
                            cursor.moveToFirst();
                            savedTime = cursor.getString(0);
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parsed as a long; a value that is not a number throws here, outside the try, and
                // ends this routine before the track lists are built.
                long parseLong = Long.parseLong(savedTime);
                Log.d("Rowan", "channelTime: " + parseLong + " " + activity.player.getDuration());
                // The dialog is offered only when the saved time fits inside the known duration.
                // Example: a saved 90000 against a duration of 5400000 shows the dialog, while a
                // saved 6000000 against the same duration skips it and leaves playback as it is.
                if (parseLong <= activity.player.getDuration()) {
                    activity.hideControls();
                    // Hides the controls, calls player.d(false) and sets the start-play image so
                    // the screen is idle while the user chooses.
                    activity.player.d(false);
                    activity.playPauseButton.setImageResource(R.drawable.startplay);
                    Dialog dialog = new Dialog(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.new_app_player_dialog, (ViewGroup) null);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(dialogView);
                    try {
                        // Each dialog setup step has its own try so a failure only logs its stack
                        // trace and the remaining steps still run.
                        dialog.getWindow().setBackgroundDrawableResource(17170445);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Button resumeButton = (Button) dialogView.findViewById(R.id.dialog_resume);
                    Button startButton = (Button) dialogView.findViewById(R.id.dialog_start);
                    dialog.setCancelable(true);
                    // The resume listener receives this handler, the parsed saved position and the
                    // dialog; the trailing 2 here versus 3 in prepareNewMoviePlayback is the only
                    // difference between the two uses.
                    resumeButton.setOnClickListener(new ResumeClickListener(this, parseLong, dialog, 2));
                    // The start listener gets the dialog and this handler, with 26 here against 27
                    // in prepareNewMoviePlayback.
                    startButton.setOnClickListener(new ActionClickListener3(26, this, dialog));
                    try {
                        // Sizes the dialog window to the full display width and height in pixels.
                        dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 1, activity.getResources().getDisplayMetrics().heightPixels * 1);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        dialog.show();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
            // Cleared whether or not a dialog was shown, so a movie that is not in the recent list
            // is also checked only once.
            activity.isFirstRender = false;
        }
        // If the selector holds no mapped track info, the three lists are left empty and no
        // preference is reapplied.
        yc1 mappedTrackInfo = activity.trackSelector.c;
        // Fresh lists on every call, so entries from an earlier render never pile up; any earlier
        // track choices stored in list items are dropped.
        activity.subtitleTracks = new ArrayList<>();
        activity.audioTracks = new ArrayList<>();
        activity.videoTracks = new ArrayList<>();
        if (mappedTrackInfo != null) {
            // Walks renderer, then group, then track; each track gets its own item, so a group
            // with two tracks yields two items with the same group and renderer index.
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.a; rendererIndex++) {
                nl2 trackGroups = mappedTrackInfo.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroups.o_3; groupIndex++) {
                    ml2 trackGroup = trackGroups.a(groupIndex);
                    for (int trackIndex = 0; trackIndex < trackGroup.o_3; trackIndex++) {
                        ci0 format = trackGroup.r[trackIndex];
                        // The type depends only on rendererIndex, so every track of one renderer
                        // lands in the same list; types other than 1, 2 and 3 are skipped.
                        int rendererType = activity.player.W(rendererIndex);
                        if (rendererType == 1) {
                            // Audio and subtitle items take format.q as their label, while video
                            // items use format.v turned into a string.
                            activity.audioTracks.add(new TrackItem(groupIndex, trackGroups, rendererIndex, format.q));
                        } else if (rendererType == 2) {
                            activity.videoTracks.add(new TrackItem(groupIndex, trackGroups, rendererIndex, String.valueOf(format.v)));
                        } else if (rendererType == 3 && !format.z.equals("application/cea-608")) {
                            activity.subtitleTracks.add(new TrackItem(groupIndex, trackGroups, rendererIndex, format.q));
                        }
                    }
                }
            }
            try {
                // An empty string means no audio language was ever saved, which picks the first
                // branch.
                String string = activity.getApplicationContext().getSharedPreferences(activity.audioPrefsName, Context.MODE_PRIVATE).getString("selectedTrackLanguage", "");
                Log.d("ExoMoviesPlayerActivity", "checkAudioTrack: " + string);
                if (string.isEmpty()) {
                    ArrayList<TrackItem> audioTracks = activity.audioTracks;
                    // With no saved language, the first audio track is selected only when there
                    // are at least two; a single audio track is left alone.
                    if (audioTracks != null && !audioTracks.isEmpty() && activity.audioTracks.size() > 1) {
                        TrackItem trackItem = activity.audioTracks.get(0);
                        int groupIndex = trackItem.groupIndex;
                        nl2 trackGroups = trackItem.groups;
                        try {
                            // A null group list or group selects with -1, null, -1, the same
                            // arguments used for the subtitle placeholder.
                            ml2 trackGroup = trackGroups == null ? null : trackGroups.a(groupIndex);
                            if (trackGroup == null) {
                                activity.selectTrack(-1, (nl2) null, -1);
                            } else {
                                activity.selectTrack(groupIndex, trackGroups, trackItem.rendererIndex);
                                String trackId = trackGroup.r[0].o_3;
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } else {
                    // Scans audio items in order and applies the first one whose display name
                    // matches the saved language; with no match nothing is selected.
                    int position = 0;
                    while (true) {
                        if (position >= activity.audioTracks.size()) {
                            break;
                        }
                        TrackItem trackItem = activity.audioTracks.get(position);
                        String label = trackItem.label;
                        if (label != null) {
                            // Maps the track label through languageNames, falling back to the raw
                            // label, so a saved value can match either form. Comparison is exact
                            // and case-sensitive.
                            String languageName = activity.languageNames.getString(label, label);
                            if (languageName != null && languageName.equals(string)) {
                                int groupIndex = trackItem.groupIndex;
                                nl2 trackGroups = trackItem.groups;
                                try {
                                    ml2 trackGroup = trackGroups == null ? null : trackGroups.a(groupIndex);
                                    if (trackGroup == null) {
                                        activity.selectTrack(-1, (nl2) null, -1);
                                    } else {
                                        activity.selectTrack(groupIndex, trackGroups, trackItem.rendererIndex);
                                        String trackId = trackGroup.r[0].o_3;
                                    }
                                    // Marks the matched item with its own list index and every
                                    // other item with -1, so at most one audio item reports a
                                    // selection.
                                    trackItem.selectedPosition = position;
                                    for (int other = 0; other < activity.audioTracks.size(); other++) {
                                        TrackItem otherItem = activity.audioTracks.get(other);
                                        if (other != position) {
                                            otherItem.selectedPosition = -1;
                                        }
                                    }
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                                // Stops at the first match even when later tracks share the same
                                // language.
                                break;
                            }
                        }
                        position++;
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // The placeholder and subtitle restore only happen when the media has at least one
            // kept subtitle track.
            if (activity.subtitleTracks.size() > 0) {
                // Inserted at index 0, shifting every real subtitle up by one; its -1, null, -1
                // values make a match on it call selectTrack(-1, null, -1).
                activity.subtitleTracks.add(0, new TrackItem(-1, (nl2) null, -1, "disable"));
                try {
                    String savedLanguage = activity.getApplicationContext().getSharedPreferences(activity.subtitlePrefsName, Context.MODE_PRIVATE).getString("selectedSubTitleLanguage", "");
                    Log.d("ExoMoviesPlayerActivity", "checkSubTitleTrack: " + savedLanguage);
                    if (!savedLanguage.isEmpty()) {
                        // Example: list [disable, en, fr] with saved "fr" matches position 2 and
                        // shows the indicator; saved "disable" matches position 0 and hides it.
                        for (int position = 0; position < activity.subtitleTracks.size(); position++) {
                            TrackItem trackItem = activity.subtitleTracks.get(position);
                            String label = trackItem.label;
                            if (label != null) {
                                String languageName = activity.languageNames.getString(label, label);
                                if (languageName != null && languageName.equals(savedLanguage)) {
                                    int groupIndex = trackItem.groupIndex;
                                    nl2 trackGroups = trackItem.groups;
                                    try {
                                        ml2 trackGroup = trackGroups == null ? null : trackGroups.a(groupIndex);
                                        if (trackGroup == null) {
                                            activity.selectTrack(-1, (nl2) null, -1);
                                        } else {
                                            activity.selectTrack(groupIndex, trackGroups, trackItem.rendererIndex);
                                            String trackId = trackGroup.r[0].o_3;
                                        }
                                        trackItem.selectedPosition = position;
                                        String defaultLanguage = AppConfig.defaultLanguage;
                                        for (int other = 0; other < activity.subtitleTracks.size(); other++) {
                                            TrackItem otherItem = activity.subtitleTracks.get(other);
                                            if (other != position) {
                                                otherItem.selectedPosition = -1;
                                            }
                                        }
                                        // Position 0 is always the placeholder here, so the
                                        // indicator is hidden only when the saved choice is to
                                        // disable subtitles.
                                        if (position == 0) {
                                            activity.subtitleIndicator.setVisibility(View.GONE);
                                        } else {
                                            activity.subtitleIndicator.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e6) {
                                        e6.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
        }
    }

    // Runs when the first frame is rendered: resumes or offers to resume from the saved position
    // and restores the audio and subtitle tracks saved in the preferences.
    private void prepareNewMoviePlayback() {
        Log.e("ExoNewMoviesPlayerAct", "player render first time...");
        // Fails with ClassCastException here if activity is not an
        // ExoNewMoviesPlayerActivity.
        ExoNewMoviesPlayerActivity activity = (ExoNewMoviesPlayerActivity) this.activity;
        // Cancels the pending loading runnable on every call, so it cannot fire after a frame has
        // been rendered.
        activity.handler.removeCallbacks(activity.loadingRunnable);
        if (activity.isFirstRender) {
            activity.hideLoading();
            try {
                activity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                // The time bar learns the duration once, on the first render; a failure only logs.
                activity.timeBar.setDuration(activity.player.getDuration());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            activity.mediaName = activity.movieName;
            if (activity.recentDb.getNames().contains(activity.mediaName)) {
                // Reads the saved time from recentDb with no fallback value, so a missing or
                // non-numeric entry throws here and ends the routine before the track lists are
                // built.
                long parseLong = Long.parseLong(activity.recentDb.getPosition(activity.mediaName));
                // Same rule as the older player: a saved time past the duration means no resume
                // handling at all, and the play/pause background and hide timer are not set in
                // that case.
                if (parseLong <= activity.player.getDuration()) {
                    // When playFromStart is set, the recent entry is removed, so the next load of
                    // this movie gets no resume offer, and player.d(true) is called with the
                    // overlay hidden.
                    if (activity.playFromStart) {
                        try {
                            activity.recentDb.removeRecent(activity.mediaName);
                            activity.player.d(true);
                            activity.resumeLayout.setVisibility(View.GONE);
                            activity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                            activity.startHideTimer();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    } else if (!activity.autoResume) {
                        activity.player.d(false);
                        // Recorded on the activity only on this branch; the other two branches
                        // leave it unchanged.
                        activity.resumeDialogShown = true;
                        activity.playPauseButton.setBackgroundResource(R.drawable.play_back);
                        Dialog dialog = new Dialog(activity);
                        // The dialog layout depends on AppConfig.isTv; both layouts must contain
                        // dialog_resume and dialog_start, or the listener calls below fail.
                        View dialogView = !AppConfig.isTv ? activity.getLayoutInflater().inflate(R.layout.new_app_player_dialog, (ViewGroup) null) : activity.getLayoutInflater().inflate(R.layout.new_app_player_dialog_tv_1, (ViewGroup) null);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(dialogView);
                        try {
                            dialog.getWindow().setBackgroundDrawableResource(17170445);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        Button resumeButton = (Button) dialogView.findViewById(R.id.dialog_resume);
                        Button startButton = (Button) dialogView.findViewById(R.id.dialog_start);
                        dialog.setCancelable(true);
                        resumeButton.setOnClickListener(new ResumeClickListener(this, parseLong, dialog, 3));
                        startButton.setOnClickListener(new ActionClickListener3(27, this, dialog));
                        try {
                            dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 1, activity.getResources().getDisplayMetrics().heightPixels * 1);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        try {
                            dialog.show();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    } else {
                        // With autoResume, the routine hides loading, calls player.d(true) and
                        // then player.O(5, parseLong) with the saved position, with no dialog.
                        try {
                            activity.hideLoading();
                            activity.player.d(true);
                            activity.resumeLayout.setVisibility(View.GONE);
                            activity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                            activity.startHideTimer();
                            activity.player.O(5, parseLong);
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }
                }
            } else {
                // A movie not in the recent list gets the pause background and the hide timer
                // straight away.
                activity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                activity.startHideTimer();
            }
            // Cleared on every first render, whichever branch ran above.
            activity.isFirstRender = false;
        }
        // Same track scan and preference restore as prepareMoviePlayback, with the chosen
        // positions also stored in activity fields.
        yc1 mappedTrackInfo = activity.trackSelector.c;
        activity.subtitleTracks = new ArrayList<>();
        activity.audioTracks = new ArrayList<>();
        activity.videoTracks = new ArrayList<>();
        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.a; rendererIndex++) {
                nl2 trackGroups = mappedTrackInfo.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroups.o_3; groupIndex++) {
                    ml2 trackGroup = trackGroups.a(groupIndex);
                    for (int trackIndex = 0; trackIndex < trackGroup.o_3; trackIndex++) {
                        ci0 format = trackGroup.r[trackIndex];
                        int rendererType = activity.player.W(rendererIndex);
                        if (rendererType == 1) {
                            activity.audioTracks.add(new TrackItem(groupIndex, trackGroups, rendererIndex, format.q));
                        } else if (rendererType == 2) {
                            activity.videoTracks.add(new TrackItem(groupIndex, trackGroups, rendererIndex, String.valueOf(format.v)));
                        } else if (rendererType == 3 && !format.z.equals("application/cea-608")) {
                            activity.subtitleTracks.add(new TrackItem(groupIndex, trackGroups, rendererIndex, format.q));
                        }
                    }
                }
            }
            try {
                String string = activity.getApplicationContext().getSharedPreferences(activity.audioPrefsName, Context.MODE_PRIVATE).getString("selectedTrackLanguage", "");
                Log.d("ExoNewMoviesPlayerAct", "checkAudioTrack: " + string);
                if (string.isEmpty()) {
                    ArrayList<TrackItem> audioTracks = activity.audioTracks;
                    if (audioTracks != null && !audioTracks.isEmpty() && activity.audioTracks.size() > 1) {
                        TrackItem trackItem = activity.audioTracks.get(0);
                        int groupIndex = trackItem.groupIndex;
                        nl2 trackGroups = trackItem.groups;
                        try {
                            ml2 trackGroup = trackGroups == null ? null : trackGroups.a(groupIndex);
                            if (trackGroup == null) {
                                activity.selectTrack(-1, (nl2) null, -1);
                            } else {
                                activity.selectTrack(groupIndex, trackGroups, trackItem.rendererIndex);
                                String trackId = trackGroup.r[0].o_3;
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } else {
                    int position = 0;
                    while (true) {
                        if (position >= activity.audioTracks.size()) {
                            break;
                        }
                        TrackItem trackItem = activity.audioTracks.get(position);
                        String label = trackItem.label;
                        if (label != null) {
                            String languageName = activity.languageNames.getString(label, label);
                            if (languageName != null && languageName.equals(string)) {
                                int groupIndex = trackItem.groupIndex;
                                nl2 trackGroups = trackItem.groups;
                                try {
                                    ml2 trackGroup = trackGroups == null ? null : trackGroups.a(groupIndex);
                                    if (trackGroup == null) {
                                        activity.selectTrack(-1, (nl2) null, -1);
                                    } else {
                                        activity.selectTrack(groupIndex, trackGroups, trackItem.rendererIndex);
                                        String trackId = trackGroup.r[0].o_3;
                                    }
                                    trackItem.selectedPosition = position;
                                    for (int other = 0; other < activity.audioTracks.size(); other++) {
                                        TrackItem otherItem = activity.audioTracks.get(other);
                                        if (other != position) {
                                            otherItem.selectedPosition = -1;
                                        }
                                    }
                                    // Records the restored audio index on the activity; it stays
                                    // unchanged when no saved language matches.
                                    activity.selectedAudioIndex = position;
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                                break;
                            }
                        }
                        position++;
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            if (activity.subtitleTracks.size() > 0) {
                // This placeholder is labelled "Disable", capitalised, unlike "disable" in the
                // older player; since matching is case-sensitive, a saved value has to match this
                // exact text or its languageNames mapping.
                activity.subtitleTracks.add(0, new TrackItem(-1, (nl2) null, -1, "Disable"));
                try {
                    String savedLanguage = activity.getApplicationContext().getSharedPreferences(activity.subtitlePrefsName, Context.MODE_PRIVATE).getString("selectedSubTitleLanguage", "");
                    Log.d("ExoNewMoviesPlayerAct", "checkSubTitleTrack: " + savedLanguage);
                    if (!savedLanguage.isEmpty()) {
                        for (int position = 0; position < activity.subtitleTracks.size(); position++) {
                            TrackItem trackItem = activity.subtitleTracks.get(position);
                            String label = trackItem.label;
                            if (label != null) {
                                String languageName = activity.languageNames.getString(label, label);
                                if (languageName != null && languageName.equals(savedLanguage)) {
                                    int groupIndex = trackItem.groupIndex;
                                    nl2 trackGroups = trackItem.groups;
                                    try {
                                        ml2 trackGroup = trackGroups == null ? null : trackGroups.a(groupIndex);
                                        if (trackGroup == null) {
                                            activity.selectTrack(-1, (nl2) null, -1);
                                        } else {
                                            activity.selectTrack(groupIndex, trackGroups, trackItem.rendererIndex);
                                            String trackId = trackGroup.r[0].o_3;
                                        }
                                        trackItem.selectedPosition = position;
                                        String defaultLanguage = AppConfig.defaultLanguage;
                                        for (int other = 0; other < activity.subtitleTracks.size(); other++) {
                                            TrackItem otherItem = activity.subtitleTracks.get(other);
                                            if (other != position) {
                                                otherItem.selectedPosition = -1;
                                            }
                                        }
                                        if (position == 0) {
                                            activity.subtitleIndicator.setVisibility(View.GONE);
                                        } else {
                                            activity.subtitleIndicator.setVisibility(View.VISIBLE);
                                        }
                                        // Records the restored subtitle index, which counts the
                                        // placeholder as 0; it stays unchanged when nothing
                                        // matches.
                                        activity.selectedSubtitleIndex = position;
                                    } catch (Exception e6) {
                                        e6.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
        }
    }

    /*
     * Handles first-render events for several player activities through one Activity reference,
     * casting it to the class each method expects. For series and movies, the first call looks up a
     * saved position by content id and either shows a full-screen resume-or-start dialog or starts
     * playback from the beginning, then clears the activity's first-render flag so later calls skip
     * that step. Every call rebuilds the activity's audio, video and subtitle track lists from its
     * track selector. It then calls selectTrack to reapply the audio and subtitle names stored in the
     * activity's preference files. The two timeshift stalker methods only log and call their
     * activity's static isPlaybackReady. All state lives on the activity; the handler holds nothing
     * but the reference.
     *
     * First-render handlers for the TV series and movies players (resume-or-start dialog,
     * then audio and subtitle track selection) and the live timeshift stalker play handlers.
     */
    /**
     * Series first-render path, in order: a one-time resume step guarded by isFirstRender, then on
     * every call a rebuild of the track lists and a preference-driven audio and subtitle
     * selection.
     */
    private void onFirstRender() {
        String LOG_TAG = "ExoTvSeriesPlayerActivi";
        // After logging, the activity's pendingRunnable is removed from its handler before any
        // first-render work. Only this series variant does this; the movies variant below has no
        // such cancel.
        Log.e(LOG_TAG, "player render first time...");
        ((ExoTvSeriesPlayerActivity) activity).handler.removeCallbacks(((ExoTvSeriesPlayerActivity) activity).pendingRunnable);

        // The resume check and dialog run once. isFirstRender is set false at the end of this
        // block whichever branch ran, so later render events go straight to the track rebuild.
        if (((ExoTvSeriesPlayerActivity) activity).isFirstRender) {
            ((ExoTvSeriesPlayerActivity) activity).onFirstPlay();
            // Icon and duration updates are wrapped so a failure here is only logged and the
            // resume lookup still runs.
            try {
                ((ExoTvSeriesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                ((ExoTvSeriesPlayerActivity) activity).timeBar.setDuration(((ExoTvSeriesPlayerActivity) activity).player.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ExoTvSeriesPlayerActivity) activity).mediaName = ((ExoTvSeriesPlayerActivity) activity).contentId;
            // resumeKey is set to contentId just above, so saved positions are per content item.
            // When the key is absent, the else branch shows the pause icon and calls
            // playFromStart.
            if (((ExoTvSeriesPlayerActivity) activity).recentDb.getNames().contains(((ExoTvSeriesPlayerActivity) activity).mediaName)) {
                // The stored value is a millisecond string. A non-numeric value makes
                // Long.parseLong throw NumberFormatException, which this method does not catch, so
                // isFirstRender stays true and the track rebuild is skipped.
                long ms = Long.parseLong(((ExoTvSeriesPlayerActivity) activity).recentDb.getPosition(((ExoTvSeriesPlayerActivity) activity).mediaName));
                Log.d("Orin", "channelTime: " + ms + " " + ((ExoTvSeriesPlayerActivity) activity).player.getDuration());
                // The dialog is offered only when the saved time is within the current duration,
                // e.g. 120000 ms saved against 2700000 ms. A saved value above the duration runs
                // neither the dialog nor playFromStart in this block.
                if (ms <= ((ExoTvSeriesPlayerActivity) activity).player.getDuration()) {
                    ((ExoTvSeriesPlayerActivity) activity).player.d(false);
                    ((ExoTvSeriesPlayerActivity) activity).isResumeDialogShown = true;
                    ((ExoTvSeriesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.play_back);

                    // The play icon and isResumeDialogShown are set on the activity before the
                    // dialog is built, so both already reflect the pending choice while it is
                    // open.
                    Dialog dialog = new Dialog(activity);
                    View view;
                    // TV builds inflate a separate layout. Both must define dialog_resume and
                    // dialog_start, or findViewById returns null and the listener setup below
                    // throws.
                    if (AppConstants.isTv) {
                        view = ((ExoTvSeriesPlayerActivity) activity).getLayoutInflater().inflate(R.layout.new_app_player_dialog_tv_1, null);
                    } else {
                        view = ((ExoTvSeriesPlayerActivity) activity).getLayoutInflater().inflate(R.layout.new_app_player_dialog, null);
                    }

                    // The no-title feature must be requested before setContentView, because Dialog
                    // rejects feature requests once content has been added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(view);
                    try {
                        // The transparent window background lets the inflated layout draw its own
                        // shape. A failure is logged and setup continues.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Button resume = (Button) view.findViewById(R.id.dialog_resume);
                    Button start = (Button) view.findViewById(R.id.dialog_start);
                    // Cancelable lets the user dismiss with back, in which case neither button
                    // listener runs.
                    dialog.setCancelable(true);

                    // Dialog actions
                    resume.setOnClickListener((new ResumeClickListener(this, ms, dialog, 4)));

                    // The resume listener receives the saved position ms and the dialog, and the
                    // start listener receives the dialog. Their integer arguments are passed
                    // through as given.
                    start.setOnClickListener((new ActionClickListener3(28, this, dialog)));

                    try {
                        // The window is sized to the full display width and height in pixels, so
                        // the dialog covers the whole screen.
                        int width = (((ExoTvSeriesPlayerActivity) activity).getResources().getDisplayMetrics().widthPixels * 1);
                        int height = (((ExoTvSeriesPlayerActivity) activity).getResources().getDisplayMetrics().heightPixels * 1);
                        dialog.getWindow().setLayout(width, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Exceptions from show are logged, not rethrown, so the method always
                        // continues to the track rebuild below.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ((ExoTvSeriesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                ((ExoTvSeriesPlayerActivity) activity).playFromStart();
            }
            ((ExoTvSeriesPlayerActivity) activity).isFirstRender = false;
        }

        // Track
        yc1 trackGroups = ((ExoTvSeriesPlayerActivity) activity).trackSelector.c;

        ((ExoTvSeriesPlayerActivity) activity).subtitleTracks = new ArrayList<>();
        ((ExoTvSeriesPlayerActivity) activity).audioTracks = new ArrayList<>();
        ((ExoTvSeriesPlayerActivity) activity).videoTracks = new ArrayList<>();

        // The three lists are replaced with new empty ones before this check. With no track data
        // the activity keeps empty lists, and no audio or subtitle selection is attempted.
        if (trackGroups == null) {
            return;
        }
        // Walks every renderer, each group of that renderer and each track in the group, adding
        // one TrackItem per track. Each item holds the group index, the renderer's group container
        // and the renderer index that selectTrack later needs.
        for (int rendererIndex = 0; rendererIndex < trackGroups.a; rendererIndex++) {
            nl2 subGroups = trackGroups.c[rendererIndex];
            for (int groupIndex = 0; groupIndex < subGroups.o_3; groupIndex++) {
                ml2 trackGroup = subGroups.a(groupIndex);
                for (int trackIndex = 0; trackIndex < trackGroup.o_3; trackIndex++) {
                    ci0 format = trackGroup.r[trackIndex];
                    // renderer type: 1 audio, 2 video, 3 text
                    switch (((ExoTvSeriesPlayerActivity) activity).player.W(rendererIndex)) {
                        // Audio items take format.q as their label, which later serves as the key
                        // for the language-name lookup.
                        case 1:
                            ((ExoTvSeriesPlayerActivity) activity).audioTracks.add(new TrackItem(groupIndex, subGroups, rendererIndex, format.q));
                            break;
                        // Video items are labeled with the string form of format.v.
                        case 2:
                            ((ExoTvSeriesPlayerActivity) activity).videoTracks.add(new TrackItem(groupIndex, subGroups, rendererIndex, String.valueOf(format.v)));
                            break;
                        case 3:
                            // Text tracks whose format.z equals application/cea-608 are left out
                            // of the subtitle list; other text tracks are kept. Renderer types
                            // outside 1 to 3 add nothing.
                            if (format.z.equals("application/cea-608")) {
                                break;
                            }
                            ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.add(new TrackItem(groupIndex, subGroups, rendererIndex, format.q));
                            break;
                    }
                }
            }
        }

        // Set Audio Track
        try {
            SharedPreferences saveRootFile;
            // The saved audio choice is a display name stored under selectedTrackLanguage in the
            // activity's audioPrefsName file, and an absent key reads as empty.
            saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoTvSeriesPlayerActivity) activity).audioPrefsName, Context.MODE_PRIVATE);
            String selectedLanguageName = saveRootFile.getString("selectedTrackLanguage", "");
            Log.d(LOG_TAG, "checkAudioTrack: " + selectedLanguageName);


            // With no saved choice, the first audio track is selected only when there are two or
            // more. With zero or one track, selectTrack is not called at all.
            if (selectedLanguageName.isEmpty()) {
                if (((ExoTvSeriesPlayerActivity) activity).audioTracks != null
                        && !((ExoTvSeriesPlayerActivity) activity).audioTracks.isEmpty()
                        && (((ExoTvSeriesPlayerActivity) activity).audioTracks.size() > 1)) {
                    // select first
                    int selectedIndex = 0;
                    TrackItem selectedTrackItem = ((ExoTvSeriesPlayerActivity) activity).audioTracks.get(selectedIndex);
                    int groupIndex = selectedTrackItem.groupIndex;
                    nl2 subGroups = selectedTrackItem.groups;
                    try {
                        // If the item's container is null or yields no group, selectTrack is
                        // called with -1, null, -1 instead.
                        ml2 trackGroup = subGroups == null ? null : subGroups.a(groupIndex);
                        if (trackGroup != null) {
                            ((ExoTvSeriesPlayerActivity) activity).selectTrack(groupIndex, subGroups, selectedTrackItem.rendererIndex);
                            String format = trackGroup.r[0].o_3;
                        } else {
                            ((ExoTvSeriesPlayerActivity) activity).selectTrack(-1, null, -1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // With a saved choice, audio tracks are scanned in order and the first whose
                // mapped name equals it wins, so among duplicates the lowest index is used. No
                // match leaves the selection untouched.
                for (int i = 0; i < ((ExoTvSeriesPlayerActivity) activity).audioTracks.size(); i++) {
                    TrackItem trackItem = ((ExoTvSeriesPlayerActivity) activity).audioTracks.get(i);
                    String languageKey = trackItem.label;
                    if (languageKey != null) {
                        // The label is passed to languageNames.getString as both key and default
                        // argument, and the saved value is compared against that result rather
                        // than the raw label.
                        String languageName = ((ExoTvSeriesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                        if (languageName != null && languageName.equals(selectedLanguageName)) {
                            int groupIndex = trackItem.groupIndex;
                            nl2 subGroups = trackItem.groups;
                            try {
                                ml2 trackGroup = subGroups == null ? null : subGroups.a(groupIndex);
                                if (trackGroup != null) {
                                    ((ExoTvSeriesPlayerActivity) activity).selectTrack(groupIndex, subGroups, trackItem.rendererIndex);
                                    String format = trackGroup.r[0].o_3;
                                } else {
                                    ((ExoTvSeriesPlayerActivity) activity).selectTrack(-1, null, -1);
                                }
                                // Only the chosen item keeps its own position and every other item
                                // gets -1, and selectedAudioIndex records the same index. Example:
                                // a match at i = 2 of three items gives positions -1, -1, 2.
                                trackItem.selectedPosition = i;
                                for (int ij = 0; ij < ((ExoTvSeriesPlayerActivity) activity).audioTracks.size(); ij++) {
                                    TrackItem trackItem1 = ((ExoTvSeriesPlayerActivity) activity).audioTracks.get(ij);
                                    if (ij != i) {
                                        trackItem1.selectedPosition = -1;
                                    }
                                }
                                ((ExoTvSeriesPlayerActivity) activity).selectedAudioIndex = i;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This outer catch keeps any failure in audio setup from skipping the subtitle setup
            // that follows.
            e.printStackTrace();
        }

        // Set Subtitle Track
        if (((ExoTvSeriesPlayerActivity) activity).subtitleTracks.size() > 0) {
            ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.add(0, new TrackItem(-1, null, -1, "Disable"));
            // A Disable entry with a null container and -1 indices was inserted at position 0, but
            // only when real subtitle tracks exist, so each real track moves up by one. Example:
            // en, fr becomes Disable, en, fr.
            try {
                SharedPreferences saveRootFile;
                saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoTvSeriesPlayerActivity) activity).subtitlePrefsName, Context.MODE_PRIVATE);
                // The saved subtitle choice comes from selectedSubTitleLanguage in
                // subtitlePrefsName. When it is empty, nothing is selected and subtitleView
                // visibility is left unchanged.
                String selectedLanguageName = saveRootFile.getString("selectedSubTitleLanguage", "");
                Log.d(LOG_TAG, "checkSubTitleTrack: " + selectedLanguageName);

                if (!selectedLanguageName.isEmpty()) {
                    // Matching works as for audio and includes index 0. A saved name equal to the
                    // mapped Disable label selects that entry, whose null container routes to
                    // selectTrack(-1, null, -1).
                    for (int i = 0; i < ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.size(); i++) {
                        TrackItem trackItem = ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.get(i);
                        String languageKey = trackItem.label;
                        if (languageKey != null) {
                            String languageName = ((ExoTvSeriesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                            if (languageName != null && languageName.equals(selectedLanguageName)) {
                                int groupIndex = trackItem.groupIndex;
                                nl2 subGroups = trackItem.groups;
                                try {
                                    ml2 trackGroup = subGroups == null ? null : subGroups.a(groupIndex);
                                    if (trackGroup != null) {
                                        ((ExoTvSeriesPlayerActivity) activity).selectTrack(groupIndex, subGroups, trackItem.rendererIndex);
                                        String format = trackGroup.r[0].o_3;
                                    } else {
                                        ((ExoTvSeriesPlayerActivity) activity).selectTrack(-1, null, -1);
                                    }
                                    // Same single-marked-item rule as for audio: the match keeps i
                                    // and all others get -1.
                                    trackItem.selectedPosition = i;
                                    String s = AppConstants.label;
                                    for (int ij = 0; ij < ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.size(); ij++) {
                                        TrackItem trackItem1 = ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.get(ij);
                                        if (ij != i) {
                                            trackItem1.selectedPosition = -1;
                                        }
                                    }
                                    // Index 0 is always the inserted Disable entry, so it hides
                                    // subtitleView, and any other match shows it. Example: saved
                                    // fr in Disable, en, fr matches at i = 2, so the view is
                                    // visible and selectedSubtitleIndex is 2.
                                    if (i == 0) {
                                        ((ExoTvSeriesPlayerActivity) activity).subtitleView.setVisibility(View.GONE);
                                    } else {
                                        ((ExoTvSeriesPlayerActivity) activity).subtitleView.setVisibility(View.VISIBLE);
                                    }
                                    ((ExoTvSeriesPlayerActivity) activity).selectedSubtitleIndex = i;
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                                // The first match ends the scan, so a later entry with the same
                                // mapped name is never chosen.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Movies counterpart of onFirstRender with the same steps and order, run against
     * ExoVivaMoviesPlayerActivity. It cancels no pending runnable first, does not log the saved
     * position, and labels the inserted subtitle entry in lower case.
     */
    private void onFirstRenderMovies() {
        String LOG_TAG = "ExoNewMoviesPlayerAct";
        Log.e(LOG_TAG, "player render first time...");
        // As in the series path, isFirstRender is cleared at the end of this block, so resume
        // handling happens once.
        if (((ExoVivaMoviesPlayerActivity) activity).isFirstRender) {
            ((ExoVivaMoviesPlayerActivity) activity).onFirstPlay();
            try {
                ((ExoVivaMoviesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                ((ExoVivaMoviesPlayerActivity) activity).timeBar.setDuration(((ExoVivaMoviesPlayerActivity) activity).player.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ExoVivaMoviesPlayerActivity) activity).mediaName = ((ExoVivaMoviesPlayerActivity) activity).contentId;
            // The saved position is keyed by contentId. A non-numeric stored value throws from
            // parseLong here without being caught.
            if (((ExoVivaMoviesPlayerActivity) activity).recentDb.getNames().contains(((ExoVivaMoviesPlayerActivity) activity).mediaName)) {
                long ms = Long.parseLong(((ExoVivaMoviesPlayerActivity) activity).recentDb.getPosition(((ExoVivaMoviesPlayerActivity) activity).mediaName));
                // The dialog is shown only when the saved time is within the duration. Larger
                // values skip both the dialog and playFromStart.
                if (ms <= ((ExoVivaMoviesPlayerActivity) activity).player.getDuration()) {
                    ((ExoVivaMoviesPlayerActivity) activity).player.d(false);
                    ((ExoVivaMoviesPlayerActivity) activity).isResumeDialogShown = true;
                    ((ExoVivaMoviesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.play_back);

                    Dialog dialog = new Dialog(activity);
                    View view;
                    if (AppConstants.isTv) {
                        view = ((ExoVivaMoviesPlayerActivity) activity).getLayoutInflater().inflate(R.layout.new_app_player_dialog_tv_1, null);
                    } else {
                        view = ((ExoVivaMoviesPlayerActivity) activity).getLayoutInflater().inflate(R.layout.new_app_player_dialog, null);
                    }

                    // The feature request has to precede setContentView, as in the series dialog.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(view);
                    try {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Button resume = (Button) view.findViewById(R.id.dialog_resume);
                    Button start = (Button) view.findViewById(R.id.dialog_start);
                    // Back dismisses the dialog without running either listener.
                    dialog.setCancelable(true);

                    // Dialog actions
                    resume.setOnClickListener((new ResumeClickListener(this, ms, dialog, 5)));

                    // Both listeners receive the dialog, and the resume listener also receives ms.
                    start.setOnClickListener((new ActionClickListener3(29, this, dialog)));

                    try {
                        // Full display size in pixels, so the dialog covers the screen.
                        int width = (((ExoVivaMoviesPlayerActivity) activity).getResources().getDisplayMetrics().widthPixels * 1);
                        int height = (((ExoVivaMoviesPlayerActivity) activity).getResources().getDisplayMetrics().heightPixels * 1);
                        dialog.getWindow().setLayout(width, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A failing show is logged, and execution continues to the track rebuild.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ((ExoVivaMoviesPlayerActivity) activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                ((ExoVivaMoviesPlayerActivity) activity).playFromStart();
            }
            ((ExoVivaMoviesPlayerActivity) activity).isFirstRender = false;
        }

        // Track
        yc1 trackGroups = ((ExoVivaMoviesPlayerActivity) activity).trackSelector.c;

        ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks = new ArrayList<>();
        ((ExoVivaMoviesPlayerActivity) activity).audioTracks = new ArrayList<>();
        ((ExoVivaMoviesPlayerActivity) activity).videoTracks = new ArrayList<>();

        // The lists are already emptied, so missing track data leaves them empty and ends the
        // method here.
        if (trackGroups == null) {
            return;
        }
        // Same renderer, group and track walk as the series path, filling the movies activity's
        // three lists.
        for (int rendererIndex = 0; rendererIndex < trackGroups.a; rendererIndex++) {
            nl2 subGroups = trackGroups.c[rendererIndex];
            for (int groupIndex = 0; groupIndex < subGroups.o_3; groupIndex++) {
                ml2 trackGroup = subGroups.a(groupIndex);
                for (int trackIndex = 0; trackIndex < trackGroup.o_3; trackIndex++) {
                    ci0 format = trackGroup.r[trackIndex];
                    // renderer type: 1 audio, 2 video, 3 text
                    switch (((ExoVivaMoviesPlayerActivity) activity).player.W(rendererIndex)) {
                        case 1:
                            ((ExoVivaMoviesPlayerActivity) activity).audioTracks.add(new TrackItem(groupIndex, subGroups, rendererIndex, format.q));
                            break;
                        case 2:
                            ((ExoVivaMoviesPlayerActivity) activity).videoTracks.add(new TrackItem(groupIndex, subGroups, rendererIndex, String.valueOf(format.v)));
                            break;
                        case 3:
                            // cea-608 text tracks are excluded from the subtitle list here too.
                            if (format.z.equals("application/cea-608")) {
                                break;
                            }
                            ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.add(new TrackItem(groupIndex, subGroups, rendererIndex, format.q));
                            break;
                    }
                }
            }
        }

        // Set Audio Track
        try {
            SharedPreferences saveRootFile;
            // The audio choice is read from selectedTrackLanguage in audioPrefsName, and an absent
            // key gives an empty string.
            saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoVivaMoviesPlayerActivity) activity).audioPrefsName, Context.MODE_PRIVATE);
            String selectedLanguageName = saveRootFile.getString("selectedTrackLanguage", "");
            Log.d(LOG_TAG, "checkAudioTrack: " + selectedLanguageName);


            // The first track is selected only when at least two audio tracks exist.
            if (selectedLanguageName.isEmpty()) {
                if (((ExoVivaMoviesPlayerActivity) activity).audioTracks != null
                        && !((ExoVivaMoviesPlayerActivity) activity).audioTracks.isEmpty()
                        && (((ExoVivaMoviesPlayerActivity) activity).audioTracks.size() > 1)) {
                    // select first
                    int selectedIndex = 0;
                    TrackItem selectedTrackItem = ((ExoVivaMoviesPlayerActivity) activity).audioTracks.get(selectedIndex);
                    int groupIndex = selectedTrackItem.groupIndex;
                    nl2 subGroups = selectedTrackItem.groups;
                    try {
                        ml2 trackGroup = subGroups == null ? null : subGroups.a(groupIndex);
                        if (trackGroup != null) {
                            ((ExoVivaMoviesPlayerActivity) activity).selectTrack(groupIndex, subGroups, selectedTrackItem.rendererIndex);
                            String format = trackGroup.r[0].o_3;
                        } else {
                            ((ExoVivaMoviesPlayerActivity) activity).selectTrack(-1, null, -1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Ordered scan where the first mapped-name match wins.
                for (int i = 0; i < ((ExoVivaMoviesPlayerActivity) activity).audioTracks.size(); i++) {
                    TrackItem trackItem = ((ExoVivaMoviesPlayerActivity) activity).audioTracks.get(i);
                    String languageKey = trackItem.label;
                    if (languageKey != null) {
                        String languageName = ((ExoVivaMoviesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                        if (languageName != null && languageName.equals(selectedLanguageName)) {
                            int groupIndex = trackItem.groupIndex;
                            nl2 subGroups = trackItem.groups;
                            try {
                                ml2 trackGroup = subGroups == null ? null : subGroups.a(groupIndex);
                                if (trackGroup != null) {
                                    ((ExoVivaMoviesPlayerActivity) activity).selectTrack(groupIndex, subGroups, trackItem.rendererIndex);
                                    String format = trackGroup.r[0].o_3;
                                } else {
                                    ((ExoVivaMoviesPlayerActivity) activity).selectTrack(-1, null, -1);
                                }
                                // Exactly one audio item keeps its index and the rest get -1,
                                // mirrored in selectedAudioIndex.
                                trackItem.selectedPosition = i;
                                for (int ij = 0; ij < ((ExoVivaMoviesPlayerActivity) activity).audioTracks.size(); ij++) {
                                    TrackItem trackItem1 = ((ExoVivaMoviesPlayerActivity) activity).audioTracks.get(ij);
                                    if (ij != i) {
                                        trackItem1.selectedPosition = -1;
                                    }
                                }
                                ((ExoVivaMoviesPlayerActivity) activity).selectedAudioIndex = i;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Audio failures are logged so subtitle setup still runs.
            e.printStackTrace();
        }


        // Set Subtitle Track
        if (((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.size() > 0) {
            ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.add(0, new TrackItem(-1, null, -1, "disable"));
            // The entry inserted here is labeled disable in lower case, so a saved choice must
            // equal that label's mapped name for index 0 to be chosen.
            try {
                SharedPreferences saveRootFile;
                saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoVivaMoviesPlayerActivity) activity).subtitlePrefsName, Context.MODE_PRIVATE);
                String selectedLanguageName = saveRootFile.getString("selectedSubTitleLanguage", "");
                Log.d(LOG_TAG, "checkSubTitleTrack: " + selectedLanguageName);

                // An empty saved choice skips matching and leaves subtitleView as it is.
                if (!selectedLanguageName.isEmpty()) {
                    for (int i = 0; i < ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.size(); i++) {
                        TrackItem trackItem = ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.get(i);
                        String languageKey = trackItem.label;
                        if (languageKey != null) {
                            String languageName = ((ExoVivaMoviesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                            if (languageName != null && languageName.equals(selectedLanguageName)) {
                                int groupIndex = trackItem.groupIndex;
                                nl2 subGroups = trackItem.groups;
                                try {
                                    ml2 trackGroup = subGroups == null ? null : subGroups.a(groupIndex);
                                    if (trackGroup != null) {
                                        ((ExoVivaMoviesPlayerActivity) activity).selectTrack(groupIndex, subGroups, trackItem.rendererIndex);
                                        String format = trackGroup.r[0].o_3;
                                    } else {
                                        ((ExoVivaMoviesPlayerActivity) activity).selectTrack(-1, null, -1);
                                    }
                                    trackItem.selectedPosition = i;
                                    String s = AppConstants.label;
                                    for (int ij = 0; ij < ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.size(); ij++) {
                                        TrackItem trackItem1 = ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.get(ij);
                                        if (ij != i) {
                                            trackItem1.selectedPosition = -1;
                                        }
                                    }
                                    // Index 0 hides subtitleView and any other match shows it.
                                    if (i == 0) {
                                        ((ExoVivaMoviesPlayerActivity) activity).subtitleView.setVisibility(View.GONE);
                                    } else {
                                        ((ExoVivaMoviesPlayerActivity) activity).subtitleView.setVisibility(View.VISIBLE);
                                    }
                                    ((ExoVivaMoviesPlayerActivity) activity).selectedSubtitleIndex = i;
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                                // The first match ends the scan.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Logs, then calls LiveTimeshiftStalkerActivity's static isPlaybackReady with the held
     * activity. The cast requires activity to be that class.
     */
    private void playLiveTimeshiftStalker() {
        Log.e("LiveTimeshiftStalker", "play");
        // booleanValue unboxes the returned Boolean, so a null return throws NullPointerException
        // here.
        LiveTimeshiftStalkerActivity.isPlaybackReady((LiveTimeshiftStalkerActivity) activity).booleanValue();
    }

    /**
     * Same as playLiveTimeshiftStalker but for LiveTimeshiftStalkerCase2Activity, with the same
     * log tag and message.
     */
    private void playLiveTimeshiftStalkerCase2() {
        Log.e("LiveTimeshiftStalker", "play");
        // The cast fails with ClassCastException unless the held activity is the Case2 class, and
        // a null Boolean throws on unboxing.
        LiveTimeshiftStalkerCase2Activity.isPlaybackReady((LiveTimeshiftStalkerCase2Activity) activity).booleanValue();
    }

    /*
     * Rebuilds the track option lists of several player screens from the c field of each screen's
     * track source, and for the movie screen also offers to resume a saved position and restores saved
     * audio and subtitle choices. Every method casts the one shared activity field to a fixed player
     * screen and writes straight into that screen's public fields, so the screen owns the lists and
     * this handler only refills them. Each method runs the same nested walk: every index of c up to a,
     * every group of that entry, every format of that group, sorted by the value W returns for the
     * entry's index. A method must only run while the activity is the screen it casts to.
     *
     * Handles player callbacks for the different player activities.
     */
    /**
     * On the first render offers to resume a saved position, then builds the track lists
     * and applies the saved audio and subtitle languages.
     */
    private void renderExoMovieFirstTime() {
        // The first-render block runs once, because firstRender is cleared at its end; the track
        // lists below are rebuilt on every call, so earlier lists and selection marks are
        // replaced.
        Log.e("ExoNewMoviesPlayerAct", "player render first time...");
        M3uExoMoviePlayerActivity activity = (M3uExoMoviePlayerActivity) this.activity;

        if (activity.firstRender) {
            // Controls are prepared and the pause icon shown before the resume check, so the icon
            // reads as playing unless a resume offer follows and switches it to play. A failure
            // while setting the time bar duration is only logged, and the resume check still runs.
            activity.prepareControls();
            try {
                activity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                activity.timeBar.setDuration(activity.player.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // currentMovieId is taken from movieId and used as the resumeStore key; the stored
            // string must parse as a long in the same unit as getDuration for the comparison
            // below.
            activity.currentMovieId = activity.movieId;
            if (activity.resumeStore.getKeys().contains(activity.currentMovieId)) {
                String structure = activity.resumeStore.getPosition(activity.currentMovieId);
                final long timeMili = Long.parseLong(structure);
                final long asiaTime = activity.player.getDuration();

                // Only a saved position no later than the duration triggers the offer. Example:
                // saved 600000 against duration 5400000 shows the dialog; saved 6000000 shows
                // nothing, and onPlaybackStart is not called on that path either.
                if (timeMili <= asiaTime) {
                    activity.player.d(false);
                    // pausedForResume is set and the play icon shown, so playback stays held until
                    // one of the dialog buttons acts.
                    activity.pausedForResume = true;
                    activity.playPauseButton.setBackgroundResource(R.drawable.play_back);
                    final Dialog dialog = new Dialog(activity);

                    View row2 = null;
                    // TV layouts get their own dialog layout; both layouts must hold dialog_resume
                    // and dialog_start, since the button lookups below are used without null
                    // checks.
                    if (AppConstants.isTv) {
                        row2 = activity.getLayoutInflater().inflate(R.layout.new_app_player_dialog_tv_1, null);
                    } else {
                        row2 = activity.getLayoutInflater().inflate(R.layout.new_app_player_dialog, null);
                    }

                    dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                    dialog.setContentView(row2);
                    try {
                        // getWindow can return null; the try keeps a missing window from stopping
                        // the rest of the dialog setup.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final Button resumeBtn, startBtn;

                    resumeBtn = (Button) row2.findViewById(R.id.dialog_resume);
                    startBtn = (Button) row2.findViewById(R.id.dialog_start);

                    dialog.setCancelable(true);
                    // The resume button receives the saved position together with the dialog,
                    // while the start button receives only the dialog; both also get this handler.
                    resumeBtn.setOnClickListener(new ResumeClickListener
                            (this, timeMili, dialog, 7));
                    startBtn.setOnClickListener(new ActionClickListener4(9, this, dialog));

                    try {
                        // The dialog window is sized to the full display width and height in
                        // pixels.
                        int width = activity.getResources().getDisplayMetrics().widthPixels * 1;
                        int height = activity.getResources().getDisplayMetrics().heightPixels * 1;
                        dialog.getWindow().setLayout(width, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // show can fail when the activity window is no longer valid; the failure
                        // is only logged and the player stays paused.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no saved position, the pause icon is set again and onPlaybackStart is
                // called straight away.
                activity.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                activity.onPlaybackStart();
            }

            activity.firstRender = false;
        }

        // The three lists are replaced before the null check, so when c is null the screen ends
        // with empty lists and no saved selection is applied.
        yc1 trackGroups = activity.trackSelector.c;
        activity.getClass();
        activity.textTracks = new ArrayList<>();
        activity.audioTracks = new ArrayList<>();
        activity.videoTracks = new ArrayList<>();

        if (trackGroups != null) {
            for (int rendererIndex = 0; rendererIndex < trackGroups.a; ++rendererIndex) {
                nl2 trackGroup = trackGroups.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroup.o_3; groupIndex++) {
                    ml2 adaptiveSupport = trackGroup.a(groupIndex);

                    for (int trackIndex = 0; trackIndex < adaptiveSupport.o_3; trackIndex++) {
                        ci0 format = adaptiveSupport.r[trackIndex];

                        // The list is chosen by the value W returns for the outer index, not by
                        // the format, so every format under one index lands in the same list;
                        // values other than 1, 2 and 3 drop the format. Text formats whose z
                        // equals the CEA-608 MIME type are skipped. Video options are labelled
                        // with the string form of v, audio and text options with q.
                        switch (activity.player.W(rendererIndex)) {
                            case 1: // audio
                                activity.audioTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;

                            case 2: // video
                                activity.videoTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex,
                                        String.valueOf(format.v)));
                                break;

                            case 3: // text
                                if (format.z.equals("application/cea-608")) {
                                    break;
                                }
                                activity.textTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;
                        }
                    }
                }
            }


            try {
                // The saved audio choice comes from the audioPrefsName preferences under
                // selectedTrackLanguage; an empty string means nothing was saved and sends control
                // to the default branch.
                String selectedTrack = activity.getApplicationContext()
                        .getSharedPreferences(activity.audioPrefsName, Context.MODE_PRIVATE).getString("selectedTrackLanguage", "");
                Log.d("ExoNewMoviesPlayerAct", "checkAudioTrack: " + selectedTrack);
                if (!selectedTrack.isEmpty()) {
                    for (int i = 0; i < activity.audioTracks.size(); i++) {
                        TrackOption trackOption = (TrackOption) activity.audioTracks.get(i);
                        String trackLang = trackOption.label;
                        if (trackLang != null) {
                            // Each label is mapped through languagePrefs, falling back to the
                            // label itself, then compared with the saved value. Example: labels en
                            // and fr, languagePrefs maps fr to French, saved French: i is 1, the
                            // fr track is selected and the en option gets selectedIndex -1. Only
                            // the first match is used.
                            String displayLang = activity.languagePrefs.getString(trackLang, trackLang);
                            if (displayLang != null && displayLang.equals(selectedTrack)) {
                                int indexTo = trackOption.groupIndex;
                                nl2 trackGroup = trackOption.trackGroups;
                                int rendererIdx = trackOption.rendererIndex;

                                // An option with no group, or whose group gives null for its
                                // index, leads to selectTrack(-1, null, -1) instead.
                                ml2 adaptiveSupport = trackGroup == null ? null : trackGroup.a(indexTo);
                                if (adaptiveSupport != null) {
                                    activity.selectTrack(indexTo, trackGroup, rendererIdx);
                                    String language = adaptiveSupport.r[0].o_3;


                                } else {
                                    activity.selectTrack(-1, null, -1);
                                }

                                // The chosen option stores its own list position and every other
                                // option is reset to -1, so exactly one option is marked.
                                trackOption.selectedIndex = i;

                                for (int l = 0; l < activity.audioTracks.size(); l++) {
                                    TrackOption subTrack = (TrackOption) activity.audioTracks.get(l);
                                    if (l != i) {
                                        subTrack.selectedIndex = -1;
                                    }
                                }

                                break;
                            }
                        }
                    }
                } else {

                    if (activity.audioTracks != null && !activity.audioTracks.isEmpty()) {

                        // With nothing saved, the first audio option is selected only when there
                        // are at least two; with a single audio option no selectTrack call is
                        // made.
                        if (activity.audioTracks.size() > 1) {
                            TrackOption trackOption = (TrackOption) activity.audioTracks.get(0);

                            int indexTo = trackOption.groupIndex;
                            nl2 trackGroup = trackOption.trackGroups;
                            int rendererIdx = trackOption.rendererIndex;
                            ml2 adaptiveSupport = trackGroup == null ? null : trackGroup.a(indexTo);
                            if (adaptiveSupport != null) {
                                activity.selectTrack(indexTo, trackGroup, rendererIdx);
                                String language = adaptiveSupport.r[0].o_3;


                            } else {
                                activity.selectTrack(-1, null, -1);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // An exception anywhere in the audio step is logged and skipped, which can leave
                // the selection part way done; the subtitle step still runs.
                e.printStackTrace();
            }


            // The disable entry goes in at index 0 only when real text options exist, shifting
            // them up by one; it has group index -1 and no group, so picking it always calls
            // selectTrack(-1, null, -1).
            if (activity.textTracks.size() > 0) {
                activity.textTracks.add(0, new TrackOption(-1, null, -1, "disable"));


                try {
                    // The saved subtitle choice comes from subtitlePrefsName under
                    // selectedSubTitleLanguage; an empty value returns at once, leaving
                    // subtitleIndicator as it was.
                    String selectedTrack = activity.getApplicationContext()
                            .getSharedPreferences(activity.subtitlePrefsName, Context.MODE_PRIVATE).getString("selectedSubTitleLanguage", "");
                    Log.d("ExoNewMoviesPlayerAct", "checkSubTitleTrack: " + selectedTrack);
                    if (!selectedTrack.isEmpty()) {
                        for (int i = 0; i < activity.textTracks.size(); i++) {
                            TrackOption trackOption = (TrackOption) activity.textTracks.get(i);
                            String trackLang = trackOption.label;
                            if (trackLang != null) {
                                // Matching works as for audio and includes the placeholder, whose
                                // disable label is also mapped through languagePrefs, so a saved
                                // value equal to its mapped label picks position 0.
                                String displayLang = activity.languagePrefs.getString(trackLang, trackLang);
                                if (displayLang != null && displayLang.equals(selectedTrack)) {
                                    int indexTo = trackOption.groupIndex;
                                    nl2 trackGroup = trackOption.trackGroups;
                                    int rendererIdx = trackOption.rendererIndex;

                                    ml2 adaptiveSupport = trackGroup == null ? null : trackGroup.a(indexTo);
                                    if (adaptiveSupport != null) {
                                        activity.selectTrack(indexTo, trackGroup, rendererIdx);
                                        String language = adaptiveSupport.r[0].o_3;


                                    } else {
                                        activity.selectTrack(-1, null, -1);
                                    }

                                    trackOption.selectedIndex = i;

                                    String disable = AppConstants.label;
                                    for (int l = 0; l < activity.textTracks.size(); l++) {
                                        TrackOption subTrack = (TrackOption) activity.textTracks.get(l);
                                        if (l != i) {
                                            subTrack.selectedIndex = -1;
                                        }
                                    }

                                    // index 0 is the "disable" entry
                                    if (i == 0) {
                                        // The indicator follows the match: hidden for the
                                        // placeholder, shown for any real subtitle.
                                        activity.subtitleIndicator.setVisibility(View.GONE);
                                    } else {
                                        activity.subtitleIndicator.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                }
                            }
                        }
                    } else {

                        return;
                    }
                } catch (Exception e) {
                    // An exception here is logged; the lists stay as built, with the placeholder
                    // already in place.
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Builds the track lists for classic tv.
     */
    private void buildClassicTrackLists() {
        // Removing retryRunnable first keeps a pending retry from firing once this callback has
        // run, and hideCounter restarts from 0.
        Log.e("M3uClassicTvPlayerAct", "play");
        M3uClassicTvPlayerActivity activity = (M3uClassicTvPlayerActivity) this.activity;

        activity.uiHandler.removeCallbacks(activity.retryRunnable);

        activity.hideCounter = 0;

        // fullScreenLayout may be unset, so it is only hidden when present.
        if (activity.fullScreenLayout != null) {
            activity.fullScreenLayout.setVisibility(View.GONE);
        }

        // Track data here comes from the c field of playerListener, and the lists are
        // pendingEpgItems for text, pendingEntries for audio and pendingChannels for video, sorted
        // by exoPlayer.W with the same rules as the movie screen.
        yc1 trackGroups = activity.playerListener.c;
        activity.getClass();


        activity.pendingEpgItems = new ArrayList<>();
        activity.pendingEntries = new ArrayList<>();
        activity.pendingChannels = new ArrayList<>();
        if (trackGroups != null) {
            for (int rendererIndex = 0; rendererIndex < trackGroups.a; ++rendererIndex) {
                nl2 trackGroup = trackGroups.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroup.o_3; groupIndex++) {
                    ml2 adaptiveSupport = trackGroup.a(groupIndex);
                    for (int trackIndex = 0; trackIndex < adaptiveSupport.o_3; trackIndex++) {
                        ci0 format = adaptiveSupport.r[trackIndex];


                        switch (activity.exoPlayer.W(rendererIndex)) {
                            case 1: // audio
                                activity.pendingEntries.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;

                            case 2: // video
                                activity.pendingChannels.add(new TrackOption(groupIndex, trackGroup, rendererIndex,
                                        String.valueOf(format.v)));
                                break;

                            case 3: // text
                                if (format.z.equals("application/cea-608")) {
                                    break;
                                }
                                activity.pendingEpgItems.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;
                        }
                    }
                }
            }

            if (activity.pendingEpgItems.size() > 0) {
                // A placeholder with group index -1 and no group goes to index 0 only when at
                // least one text option was added; no saved choice is applied on this screen.
                activity.pendingEpgItems.add(0, new TrackOption(-1, null, -1, "dddddd"));

            }

        }
    }

    /**
     * Builds the track lists for premium tv.
     */
    private void buildPremiumTvTrackLists() {
        // Same steps as the classic screen, except the track data comes from trackSelector,
        // overlayView is the view hidden and the lists are textTracks, audioTracks and
        // videoTracks.
        Log.e("M3uPremiumTvPlayerAc", "play");
        M3uPremiumTvPlayerActivity activity = (M3uPremiumTvPlayerActivity) this.activity;

        activity.uiHandler.removeCallbacks(activity.retryRunnable);

        activity.hideCounter = 0;
        if (activity.overlayView != null) {
            activity.overlayView.setVisibility(View.GONE);
        }


        yc1 trackGroups = activity.trackSelector.c;
        activity.getClass();


        // Lists are replaced before the null check, so options from an earlier stream never
        // survive a null c.
        activity.textTracks = new ArrayList<>();
        activity.audioTracks = new ArrayList<>();
        activity.videoTracks = new ArrayList<>();
        if (trackGroups != null) {
            for (int rendererIndex = 0; rendererIndex < trackGroups.a; ++rendererIndex) {
                nl2 trackGroup = trackGroups.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroup.o_3; groupIndex++) {
                    ml2 adaptiveSupport = trackGroup.a(groupIndex);

                    for (int trackIndex = 0; trackIndex < adaptiveSupport.o_3; trackIndex++) {
                        ci0 format = adaptiveSupport.r[trackIndex];


                        switch (activity.player.W(rendererIndex)) {
                            case 1: // audio
                                activity.audioTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;

                            case 2: // video
                                activity.videoTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex,
                                        String.valueOf(format.v)));
                                break;

                            case 3: // text
                                if (format.z.equals("application/cea-608")) {
                                    break;
                                }
                                activity.textTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;
                        }
                    }
                }
            }

            if (activity.textTracks.size() > 0) {
                // As on the other TV screens, the placeholder at index 0 means any position in
                // textTracks is one higher than the option's order in the walk.
                activity.textTracks.add(0, new TrackOption(-1, null, -1, "dddddd"));


            }

        }
    }

    /**
     * Builds the track lists for normal tv.
     */
    private void buildNormalTvTrackLists() {
        // Identical in steps to the premium TV method, working on the normal TV screen's own
        // fields.
        Log.e("M3uNormalTvPlayerAc", "play");
        M3uNormalTvPlayerActivity activity = (M3uNormalTvPlayerActivity) this.activity;

        activity.uiHandler.removeCallbacks(activity.retryRunnable);

        activity.hideCounter = 0;
        if (activity.overlayView != null) {
            activity.overlayView.setVisibility(View.GONE);
        }


        yc1 trackGroups = activity.trackSelector.c;
        activity.getClass();


        // Fresh lists again, so a stream without text formats leaves textTracks empty and without
        // a placeholder.
        activity.textTracks = new ArrayList<>();
        activity.audioTracks = new ArrayList<>();
        activity.videoTracks = new ArrayList<>();
        if (trackGroups != null) {
            for (int rendererIndex = 0; rendererIndex < trackGroups.a; ++rendererIndex) {
                nl2 trackGroup = trackGroups.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroup.o_3; groupIndex++) {
                    ml2 adaptiveSupport = trackGroup.a(groupIndex);

                    for (int trackIndex = 0; trackIndex < adaptiveSupport.o_3; trackIndex++) {
                        ci0 format = adaptiveSupport.r[trackIndex];


                        switch (activity.player.W(rendererIndex)) {
                            case 1: // audio
                                activity.audioTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;

                            case 2: // video
                                activity.videoTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex,
                                        String.valueOf(format.v)));
                                break;

                            case 3: // text
                                if (format.z.equals("application/cea-608")) {
                                    break;
                                }
                                activity.textTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;
                        }
                    }
                }
            }

            if (activity.textTracks.size() > 0) {
                activity.textTracks.add(0, new TrackOption(-1, null, -1, "dddddd"));


            }

        }
    }

    /**
     * Shows the resolution and quality icon when ready (3) and closes the screen when ended (4).
     */
    private void onPlaybackStateChanged2(int playbackState) {
        // Values other than 3 and 4 are ignored; 4 finishes the screen, so nothing more is updated
        // at the end of playback.
        ExoNewMoviesPlayerActivity activity = (ExoNewMoviesPlayerActivity) this.activity;

        switch (playbackState) {
            case 4: // ended
                activity.finish();
                break;

            case 3: // ready
                // retryCount restarts at 0 each time state 3 is reported, so later failures count
                // retries afresh.
                activity.retryCount = 0;

                if (activity.player != null) {
                    if (activity.resolutionText != null) {
                        try {
                            // X is called anew on each use; a null result hands off to
                            // handleMissingVideoFormat instead of setting text. resolution is
                            // built as E, " x ", F, so 1920 and 1080 give 1920 x 1080.
                            if (activity.player.X() != null) {
                                activity.resolution = activity.player.X().E + " x " + activity.player.X().F;
                                activity.resolutionText.setText(activity.resolution);

                                try {
                                    y12 e = null;
                                    // The tier comes from E alone: above 1920 is UHD, 1280 through
                                    // 1920 is HD, anything lower is SD. Example: E 3840 gives UHD,
                                    // E 1920 gives HD, E 720 gives SD. Each tier loads its icon
                                    // into qualityIcon through Glide.
                                    if (activity.player.X().E > 1920) {
                                        activity.quality = "UHD";

                                        e = com.bumptech.glide.a.h(activity).n(R.drawable.uhd_icon).k(100, 55);
                                        e.z(activity.qualityIcon);
                                    } else if (activity.player.X().E >= 1280) {
                                        activity.quality = "HD";

                                        e = com.bumptech.glide.a.h(activity).n(R.drawable.hd_icon).k(100, 55);
                                        e.z(activity.qualityIcon);
                                    } else if (activity.player.X().E >= 1280) {


                                        activity.qualityIcon.setVisibility(View.GONE);
                                    } else {
                                        activity.quality = "SD";

                                        e = com.bumptech.glide.a.h(activity).n(R.drawable.sd_icon).k(100, 55);
                                        e.z(activity.qualityIcon);
                                    }


                                } catch (Exception e) {
                                    // Icon loading failures are logged without touching the
                                    // resolution text already set.
                                    e.printStackTrace();
                                }


                            } else {
                                ExoNewMoviesPlayerActivity.handleMissingVideoFormat(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the track lists for the radio player.
     */
    private void buildRadioTrackLists() {
        // Unlike the TV screens, no retry callback is removed and no counter or overlay is reset;
        // only the three lists are rebuilt from trackSelector.
        Log.e("RadioPlayerActivity", "play");
        RadioPlayerActivity activity = (RadioPlayerActivity) this.activity;

        yc1 trackGroups = activity.trackSelector.c;
        activity.getClass();

        activity.textTracks = new ArrayList();
        activity.audioTracks = new ArrayList();
        activity.videoTracks = new ArrayList();
        if (trackGroups != null) {
            for (int rendererIndex = 0; rendererIndex < trackGroups.a; ++rendererIndex) {
                nl2 trackGroup = trackGroups.c[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroup.o_3; groupIndex++) {
                    ml2 adaptiveSupport = trackGroup.a(groupIndex);

                    for (int trackIndex = 0; trackIndex < adaptiveSupport.o_3; trackIndex++) {
                        ci0 format = adaptiveSupport.r[trackIndex];


                        switch (activity.player.W(rendererIndex)) {
                            case 1: // audio
                                activity.audioTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;

                            case 2: // video
                                activity.videoTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex,
                                        String.valueOf(format.v)));
                                break;

                            case 3: // text
                                if (format.z.equals("application/cea-608")) {
                                    break;
                                }
                                activity.textTracks.add(new TrackOption(groupIndex, trackGroup, rendererIndex, format.q));
                                break;
                        }
                    }
                }
            }

            if (activity.textTracks.size() > 0) {
                // The placeholder is added only when text options exist, so a radio stream without
                // them keeps textTracks empty.
                activity.textTracks.add(0, new TrackOption(-1, null, -1, "dddddd"));


            }

        }
    }

    /**
     * Stops the pending status callback and rebuilds the track lists of the mobile channel player.
     */
    private void playMobileChannel() {
        Activity activity = this.activity;

        try {
            // The casts sit inside the try, so a wrong activity type is logged rather than thrown
            // out of this method.
            Log.e("ExoMobileChannelsAct", "play");

            ((ExoMobileChannelsActivity) activity).uiHandler.removeCallbacks(((ExoMobileChannelsActivity) activity).clearStatusRunnable);

            ((ExoMobileChannelsActivity) activity).getClass();
            // After clearStatusRunnable is removed so a pending status clear does not run, the c
            // field of trackSelector is passed to the screen's static buildTrackLists, which fills
            // the lists here instead of this handler.
            yc1 mappedTrackInfo = ((ExoMobileChannelsActivity) activity).itemHost.c;

            ExoMobileChannelsActivity.buildTrackLists((ExoMobileChannelsActivity) activity, mappedTrackInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Builds the audio, video and subtitle track lists from the player's current track info and
     * reapplies the saved audio and subtitle language choices for two player activities, and handles
     * the ready and ended states of a third. Each track method casts the held activity to its own
     * player type, cancels the activity's pending runnable, resets its retry count, updates the time
     * bar and hides the loading view before rebuilding the lists. It then reads the saved languages
     * from the activity's preference files and calls the activity's selectTrack. The state method
     * shows resolution and a quality icon on ready, and on end plays the next episode or finishes the
     * activity.
     *
     * Handles playback state transitions and track selection for the player activities.
     */
    /**
     * Runs once playback has started for the Stalker player: it rebuilds the track lists, picks an
     * audio track by saved language (or the first one when none is saved), then picks a subtitle
     * by saved language and sets the subtitle button's visibility to match.
     */
    private void selectStalkerTracks() {
        Log.e("StalkerProtocol", "play");
        XExoPlayerActivity m = (XExoPlayerActivity) this.activity;
        // Cancels the runnable the activity posted on its handler, so it does not fire after this
        // method has taken over.
        m.handler.removeCallbacks(m.pendingRunnable);

        try {
            // A negative duration is not passed to the time bar; any exception here is only
            // logged, so track setup still runs.
            if (m.exoPlayer != null && m.exoPlayer.getDuration() >= 0) {
                m.timeBar.setDuration(m.exoPlayer.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the activity's retry counter now that playback has begun.
        m.retryCount = 0;

        if (m.loadingView != null) {
            m.loadingView.setVisibility(View.GONE);
        }

        // The three lists are replaced before the null check, so with no track info the activity
        // sees empty lists instead of those of the previous stream.
        yc1 tracks = m.trackSelector.c;
        m.subtitleTrackList = new ArrayList<>();
        m.audioTrackList = new ArrayList<>();
        m.videoTracks = new ArrayList<>();
        if (tracks == null) {
            return;
        }

        // Walks renderer, then group, then format, adding one TrackItem per format holding group
        // index j, that renderer's group list, renderer index i and a label; for example, an audio
        // renderer with two groups of one format each yields two audio items with groupIndex 0 and
        // 1. Renderer types other than 1, 2 and 3 are ignored.
        for (int i = 0; i < tracks.a; i++) {
            nl2 trackGroups = tracks.c[i];
            for (int j = 0; j < trackGroups.o_3; j++) {
                ml2 trackGroup = trackGroups.a(j);
                for (int k = 0; k < trackGroup.o_3; k++) {
                    ci0 format = trackGroup.r[k];
                    switch (m.exoPlayer.getRendererType(i)) {
                        case 1: // audio
                            m.audioTrackList.add(new TrackItem(j, trackGroups, i, format.q));
                            saveLanguageName(m.languagePrefs, format.q);
                            break;
                        case 2: // video
                            // Video items are labelled by their bitrate as text rather than by
                            // language.
                            m.videoTracks.add(new TrackItem(j, trackGroups, i, String.valueOf(format.v)));
                            break;
                        case 3: // text
                            // Formats with MIME type application/cea-608 are left out of the
                            // subtitle list.
                            if (!format.z.equals("application/cea-608")) {
                                m.subtitleTrackList.add(new TrackItem(j, trackGroups, i, format.q));
                                saveLanguageName(m.languagePrefs, format.q);
                            }
                            break;
                    }
                }
            }
        }
        try {
            // Mode 0 opens the preference file as private to the app; an empty default means no
            // language has been saved.
            SharedPreferences audioPref = m.getApplicationContext().getSharedPreferences(m.audioPrefsName, Context.MODE_PRIVATE);
            String audioLanguage = audioPref.getString("selectedTrackLanguage", "");
            Log.d("StalkerProtocol", "checkAudioTrack: " + audioLanguage);

            if (audioLanguage.isEmpty()) {
                // No saved language: pick the first audio track when there is more than one
                if (m.audioTrackList != null && !m.audioTrackList.isEmpty() && m.audioTrackList.size() > 1) {
                    TrackItem audioSelectTrack = m.audioTrackList.get(0);

                    // The item's group index is both looked up in its group list and passed as the
                    // first argument to selectTrack; a missing group makes selectTrack receive -1,
                    // null, -1 instead.
                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    nl2 audioSelectTrackGroup = audioSelectTrack.groups;

                    ml2 audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.a(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrack.groups, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.r[0].o_3;
                    }
                }

            } else {
                boolean isAudioNeedToSet = false;
                int selectedTrackIndex = 0;

                // languagePrefs maps a track label to a saved name and falls back to the label
                // itself, and the first match with the saved language wins. Example: saved
                // "English", labels "fr" then "en", and "en" mapped to "English" gives index 1.
                for (int i = 0; i < m.audioTrackList.size(); i++) {
                    TrackItem trackInfo = m.audioTrackList.get(i);
                    if (trackInfo.label != null) {
                        String preffTrackLang = m.languagePrefs.getString(trackInfo.label, trackInfo.label);
                        if (preffTrackLang != null) {
                            if (preffTrackLang.equals(audioLanguage)) {
                                isAudioNeedToSet = true;
                                selectedTrackIndex = i;
                                break;
                            }
                        }
                    }
                }

                //Check is audio need to set
                if (isAudioNeedToSet) {
                    TrackItem audioSelectTrack = m.audioTrackList.get(selectedTrackIndex);

                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    nl2 audioSelectTrackGroup = audioSelectTrack.groups;

                    ml2 audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.a(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrackGroup, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.r[0].o_3;
                    }
                    // The chosen item records its own list position and every other item is set to
                    // -1, so exactly one audio item is marked selected.
                    audioSelectTrack.selectedIndex = selectedTrackIndex;
                    for (int i = 0; i < m.audioTrackList.size(); i++) {
                        final TrackItem otherTrack = m.audioTrackList.get(i);

                        if (i != selectedTrackIndex) {
                            otherTrack.selectedIndex = -1;
                        }
                    }
                    m.audioIndex = selectedTrackIndex;
                }
            }
        } catch (Exception exception) {
            // A failure while choosing audio is only logged, so the subtitle step below still
            // runs.
            exception.printStackTrace();
        }

        //Check is subtitle need to set
        if (m.subtitleTrackList.size() > 0) {
            // Placeholder entry at index 0 stands for "no subtitle"
            TrackItem fktrack = new TrackItem(-1, null, -1, "dddddd");
            // The placeholder goes in only when at least one real subtitle exists, and it shifts
            // the real ones up by one: the first real subtitle becomes index 1.
            m.subtitleTrackList.add(0, fktrack);
            try {
                boolean isSubtitleNeedToSet = true;
                SharedPreferences subPref = m.getApplicationContext().getSharedPreferences(m.subtitlePrefsName, Context.MODE_PRIVATE);
                String subLanguage = subPref.getString("selectedSubTitleLanguage", "");
                Log.d("StalkerProtocol", "checkSubTitleTrack: " + subLanguage);
                // With no saved subtitle language, no subtitle is selected and the button's
                // visibility is left as it was.
                if (subLanguage.isEmpty()) {
                } else {
                    int selectedTrackIndex = 0;
                    isSubtitleNeedToSet = false;

                    // The placeholder at index 0 also takes part in the match through its label,
                    // so if that mapped label equals the saved value, index 0 is chosen.
                    for (int i = 0; i < m.subtitleTrackList.size(); i++) {
                        TrackItem trackInfo = m.subtitleTrackList.get(i);
                        if (trackInfo.label != null) {
                            String preffTrackLang = m.languagePrefs.getString(trackInfo.label, trackInfo.label);
                            if (preffTrackLang != null) {
                                if (preffTrackLang.equals(subLanguage)) {
                                    isSubtitleNeedToSet = true;
                                    selectedTrackIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (isSubtitleNeedToSet) {
                        TrackItem subSelectTrack = m.subtitleTrackList.get(selectedTrackIndex);

                        final int rendererIndex = subSelectTrack.groupIndex;
                        nl2 subSelectTrackGroup = subSelectTrack.groups;
                        try {
                            // The placeholder has a null group list, so choosing it always leads
                            // to selectTrack(-1, null, -1).
                            final ml2 subSelectGroup = subSelectTrackGroup == null ? null : subSelectTrackGroup.a(rendererIndex);
                            if (subSelectGroup == null) {
                                m.selectTrack(-1, null, -1);
                            } else {
                                m.selectTrack(rendererIndex, subSelectTrackGroup, subSelectTrack.rendererIndex);
                                String selectedTrackString = subSelectGroup.r[0].o_3;
                            }
                            subSelectTrack.selectedIndex = selectedTrackIndex;
                            String configValue = AppConfig.configValue;
                            for (int i = 0; i < m.subtitleTrackList.size(); i++) {
                                TrackItem otherTrack = m.subtitleTrackList.get(i);
                                if (i != selectedTrackIndex) {
                                    otherTrack.selectedIndex = -1;
                                }
                            }

                            //Show the subtitle icon
                            if (selectedTrackIndex == 0) {
                                // Index 0 is the placeholder, so the subtitle button is hidden for
                                // it and shown for any real subtitle.
                                m.subtitleButton.setVisibility(View.GONE);
                            } else {
                                m.subtitleButton.setVisibility(View.VISIBLE);
                            }

                            // This index counts the placeholder, so 1 means the first real
                            // subtitle in the list.
                            m.subtitleIndex = selectedTrackIndex;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Does the same track setup as the Stalker method for the M3U player: same list building, same
     * audio and subtitle matching and the same placeholder at subtitle index 0. It differs only in
     * the activity type it casts to, the log tag, and in resetting the retry count before the time
     * bar update instead of after.
     */
    private void selectM3uTracks() {
        Log.e("XExoPlayerM3UActivity", "play");
        XExoPlayerM3UActivity m = (XExoPlayerM3UActivity) this.activity;
        m.handler.removeCallbacks(m.autoHideRunnable);

        // The retry counter is cleared before the duration read, so it is reset even if that read
        // throws.
        m.retryCount = 0;

        try {
            if (m.exoPlayer != null && m.exoPlayer.getDuration() >= 0) {
                m.liveVodProgressBar.setDuration(m.exoPlayer.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (m.videoViewLayout != null) {
            m.videoViewLayout.setVisibility(View.GONE);
        }

        yc1 tracks = m.trackSelectorHelper.c;
        // The lists are rebuilt on every call, so an earlier selection held in the old items is
        // discarded.
        m.subtitleTracks = new ArrayList<>();
        m.audioTracks = new ArrayList<>();
        m.videoTracks = new ArrayList<>();
        if (tracks == null) {
            return;
        }

        for (int i = 0; i < tracks.a; i++) {
            nl2 trackGroups = tracks.c[i];
            for (int j = 0; j < trackGroups.o_3; j++) {
                ml2 trackGroup = trackGroups.a(j);
                for (int k = 0; k < trackGroup.o_3; k++) {
                    ci0 format = trackGroup.r[k];
                    switch (m.exoPlayer.getRendererType(i)) {
                        case 1: // audio
                            m.audioTracks.add(new TrackItem(j, trackGroups, i, format.q));
                            saveLanguageName(m.appTracksPrefs, format.q);
                            break;
                        case 2: // video
                            m.videoTracks.add(new TrackItem(j, trackGroups, i, String.valueOf(format.v)));
                            break;
                        case 3: // text
                            // Caption formats of this MIME type are skipped here as in the Stalker
                            // method, so the subtitle list never shows them.
                            if (!format.z.equals("application/cea-608")) {
                                m.subtitleTracks.add(new TrackItem(j, trackGroups, i, format.q));
                                saveLanguageName(m.appTracksPrefs, format.q);
                            }
                            break;
                    }
                }
            }
        }
        try {
            SharedPreferences audioPref = m.getApplicationContext().getSharedPreferences(m.audioTrackPrefKey, Context.MODE_PRIVATE);
            String audioLanguage = audioPref.getString("selectedTrackLanguage", "");
            Log.d("XExoPlayerM3UActivity", "checkAudioTrack: " + audioLanguage);

            // An empty string means nothing is saved under selectedTrackLanguage in the activity's
            // audio preference file.
            if (audioLanguage.isEmpty()) {
                // No saved language: pick the first audio track when there is more than one
                if (m.audioTracks != null && !m.audioTracks.isEmpty() && m.audioTracks.size() > 1) {
                    TrackItem audioSelectTrack = (TrackItem) m.audioTracks.get(0);

                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    nl2 audioSelectTrackGroup = audioSelectTrack.groups;

                    ml2 audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.a(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrack.groups, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.r[0].o_3;
                    }
                }

            } else {
                boolean isAudioNeedToSet = false;
                int selectedTrackIndex = 0;

                // Only the first match counts, so when two tracks map to the same saved name the
                // earlier one is chosen.
                for (int i = 0; i < m.audioTracks.size(); i++) {
                    TrackItem trackInfo = (TrackItem) m.audioTracks.get(i);
                    if (trackInfo.label != null) {
                        String preffTrackLang = m.appTracksPrefs.getString(trackInfo.label, trackInfo.label);
                        if (preffTrackLang != null) {
                            if (preffTrackLang.equals(audioLanguage)) {
                                isAudioNeedToSet = true;
                                selectedTrackIndex = i;
                                break;
                            }
                        }
                    }
                }

                //Check is audio need to set
                if (isAudioNeedToSet) {
                    TrackItem audioSelectTrack = (TrackItem) m.audioTracks.get(selectedTrackIndex);

                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    nl2 audioSelectTrackGroup = audioSelectTrack.groups;

                    ml2 audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.a(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrackGroup, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.r[0].o_3;
                    }
                    // Marks only the chosen audio item; the loop below clears all the others to
                    // -1.
                    audioSelectTrack.selectedIndex = selectedTrackIndex;
                    for (int i = 0; i < m.audioTracks.size(); i++) {
                        final TrackItem otherTrack = (TrackItem) m.audioTracks.get(i);

                        if (i != selectedTrackIndex) {
                            otherTrack.selectedIndex = -1;
                        }
                    }
                    m.audioTrackIndex = selectedTrackIndex;
                }
            }
        } catch (Exception exception) {
            // Any exception in audio selection is only logged, and the subtitle handling that
            // follows still runs.
            exception.printStackTrace();
        }

        //Check is subtitle need to set
        if (m.subtitleTracks.size() > 0) {
            // Placeholder entry at index 0 stands for "no subtitle"
            TrackItem fktrack = new TrackItem(-1, null, -1, "dddddd");
            // Index 0 now holds the "no subtitle" entry, and every real subtitle index is one
            // higher than its position in the track loop.
            m.subtitleTracks.add(0, fktrack);
            try {
                boolean isSubtitleNeedToSet = true;
                SharedPreferences subPref = m.getApplicationContext().getSharedPreferences(m.subtitleTrackPrefKey, Context.MODE_PRIVATE);
                String subLanguage = subPref.getString("selectedSubTitleLanguage", "");
                Log.d("XExoPlayerM3UActivity", "checkSubTitleTrack: " + subLanguage);
                // An empty saved subtitle language leaves the subtitle selection, the button and
                // selectedSubtitleIndex untouched.
                if (subLanguage.isEmpty()) {
                } else {
                    int selectedTrackIndex = 0;
                    isSubtitleNeedToSet = false;

                    for (int i = 0; i < m.subtitleTracks.size(); i++) {
                        TrackItem trackInfo = (TrackItem) m.subtitleTracks.get(i);
                        if (trackInfo.label != null) {
                            String preffTrackLang = m.appTracksPrefs.getString(trackInfo.label, trackInfo.label);
                            if (preffTrackLang != null) {
                                if (preffTrackLang.equals(subLanguage)) {
                                    isSubtitleNeedToSet = true;
                                    selectedTrackIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (isSubtitleNeedToSet) {
                        TrackItem subSelectTrack = (TrackItem) m.subtitleTracks.get(selectedTrackIndex);

                        final int rendererIndex = subSelectTrack.groupIndex;
                        nl2 subSelectTrackGroup = subSelectTrack.groups;
                        try {
                            // Looks up the group by the item's group index; for the placeholder
                            // the null group list turns this into the -1, null, -1 call.
                            final ml2 subSelectGroup = subSelectTrackGroup == null ? null : subSelectTrackGroup.a(rendererIndex);
                            if (subSelectGroup == null) {
                                m.selectTrack(-1, null, -1);
                            } else {
                                m.selectTrack(rendererIndex, subSelectTrackGroup, subSelectTrack.rendererIndex);
                                String selectedTrackString = subSelectGroup.r[0].o_3;
                            }
                            subSelectTrack.selectedIndex = selectedTrackIndex;
                            String configValue = AppConfig.configValue;
                            for (int i = 0; i < m.subtitleTracks.size(); i++) {
                                TrackItem otherTrack = (TrackItem) m.subtitleTracks.get(i);
                                if (i != selectedTrackIndex) {
                                    otherTrack.selectedIndex = -1;
                                }
                            }

                            //Show the subtitle icon
                            if (selectedTrackIndex == 0) {
                                // The icon is shown only when a real subtitle, index 1 or higher,
                                // was matched.
                                m.subtitleButton.setVisibility(View.GONE);
                            } else {
                                m.subtitleButton.setVisibility(View.VISIBLE);
                            }

                            // Saved with the placeholder counted, matching the positions the
                            // activity sees in subtitleTracks.
                            m.subtitleTrackIndex = selectedTrackIndex;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Handles state 3 (ready) and state 4 (ended) for the series player and ignores all other
     * states.
     */
    private void onTvSeriesStateChanged(int i) {
        switch (i) {
            case 3: { // ready
                ExoTvSeriesPlayerActivity m = (ExoTvSeriesPlayerActivity) this.activity;
                // Reaching ready clears the retry count before it is logged.
                m.retryCount = 0;
                LogHelper.logWithValue(new StringBuilder("onPlayerStateChanged: ready "), m.retryCount, "ExoTvSeriesPlayerActivi");
                // Without a player or a resolution view there is nothing to show, so ready
                // handling stops here.
                if (m.player == null || m.resolutionText == null) {
                    return;
                }
                try {
                    // A missing video format is handed to the activity's static handler and the
                    // resolution is not updated.
                    if (m.player.getVideoFormat() == null) {
                        ExoTvSeriesPlayerActivity.handleMissingVideoFormat(m);
                        return;
                    }
                    // Builds text such as "1280 x 720", stores it on the activity and shows it.
                    String str = m.player.getVideoFormat().width + " x " + m.player.getVideoFormat().height;
                    m.resolution = str;
                    m.resolutionText.setText(str);
                    try {
                        // Chooses the icon by width: above 1920 loads the UHD icon, 1280 to 1920
                        // the HD icon, anything narrower the SD icon; for example 3840 gives UHD,
                        // 1920 gives HD and 720 gives SD. Each icon is loaded at 100 by 55.
                        if (m.player.getVideoFormat().width > 1920) {
                            com.bumptech.glide.Glide.with(m).load(R.drawable.uhd_icon).override(100, 55).into(m.qualityIcon);
                        } else if (m.player.getVideoFormat().width >= 1280) {
                            com.bumptech.glide.Glide.with(m).load(R.drawable.hd_icon).override(100, 55).into(m.qualityIcon);
                        } else if (m.player.getVideoFormat().width >= 1280) {
                            m.qualityIcon.setVisibility(View.GONE);
                        } else {
                            com.bumptech.glide.Glide.with(m).load(R.drawable.sd_icon).override(100, 55).into(m.qualityIcon);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }

            case 4: // ended

                Log.d("ExoTvSeriesPlayerActivi", "onPlayerStateChanged: State end called...");
                try {
                    ExoTvSeriesPlayerActivity m = (ExoTvSeriesPlayerActivity) this.activity;
                    // Only content whose type is "series", in any letter case, goes on; everything
                    // else ends with no action.
                    if (!m.contentType.equalsIgnoreCase("series")) {
                        return;
                    }
                    int settingIndex = SettingActivity.currentIndex;
                    // EPISODE_END_PREF in this file defaults to true, so the next episode plays by
                    // itself unless it has been turned off.
                    SharedPreferences sharedPreferences = m.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
                    if (m.getIntent().getExtras().containsKey("isM3uSeries")) {
                        m.isM3uSeries = m.getIntent().getExtras().getBoolean("isM3uSeries");
                        // For M3U series, a next episode exists while currentEpisodeIndex + 1 is
                        // below the list size; with 5 episodes, index 3 moves on and index 4
                        // finishes the series. This branch does not return, so the "series" extra
                        // check below still runs afterward.
                        if (m.isM3uSeries && m.m3uEpisodes != null && !m.m3uEpisodes.isEmpty()) {
                            if (m.currentEpisodeIndex + 1 < m.m3uEpisodes.size()) {
                                if (sharedPreferences.getBoolean("EPISODE_END_PREF", true)) {
                                    m.onEpisodeEndAutoPlay(m, false, true);
                                } else {
                                    m.onM3uEpisodeEnd(m.seriesData);
                                }
                            } else {
                                m.onSeriesFinished();
                                m.finish();
                            }
                        }
                    }

                    if (m.getIntent().getExtras().containsKey("series")) {
                        // With useRegistryEpisodes set, the shared CategoryRegistry episode vector
                        // decides the next episode; if it is null or empty, the method returns
                        // without finishing the activity.
                        if (m.useRegistryEpisodes) {
                            try {
                                Vector vector = CategoryRegistry.episodes;
                                if (vector == null || vector.isEmpty()) {
                                    return;
                                }
                                if (m.currentEpisodeIndex + 1 < vector.size()) {
                                    if (sharedPreferences.getBoolean("EPISODE_END_PREF", true)) {
                                        // Each episode source passes its own pair of flags to
                                        // onEpisodeEndAutoPlay: false and true for M3U, false and
                                        // false for the registry, and true and false for the
                                        // activity's own list.
                                        m.onEpisodeEndAutoPlay(m, false, false);
                                        return;
                                    } else {
                                        m.onEpisodeEnd(m.seriesData);
                                        return;
                                    }
                                }
                                m.onSeriesFinished();
                                m.finish();
                                return;
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                return;
                            }
                        }
                        // Otherwise the activity's own episode list is used, with the same
                        // index-plus-one test as the other sources.
                        if (m.currentEpisodeIndex + 1 < m.episodes.size()) {
                            if (sharedPreferences.getBoolean("EPISODE_END_PREF", true)) {
                                m.onEpisodeEndAutoPlay(m, true, false);
                                return;
                            } else {
                                m.onEpisodeEnd(m.seriesData);
                                return;
                            }
                        }
                        // With no next episode the series is reported finished and the activity
                        // closes.
                        m.onSeriesFinished();
                        m.finish();
                        return;
                    }
                    // Without a "series" extra no episode logic runs here.
                    return;
                } catch (Exception e4) {
                    // Any exception in end handling, such as a missing extras bundle, is only
                    // logged, and the activity stays open.
                    e4.printStackTrace();
                    return;
                }

        }
    }

    /*
     * Turns player state codes into screen updates for three player screens: a movie screen and two
     * live timeshift screens. Each handler casts the one stored activity to its own screen class and
     * reads or writes that screen's fields directly (player, retry counters, progress handler and
     * runnable, overlays, resolution text, quality icon). On ready, every screen clears its retry
     * counter and shows the video resolution and a quality badge. On end, the movie screen closes,
     * while the timeshift screens either retry once, move to the next program or switch to live.
     * Buffering, ready and end also stop or restart the timeshift screens' progress updates.
     *
     * Reacts to player state changes for the Viva movie, live timeshift M3U and live timeshift
     * Stalker screens.
     */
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
            // refreshRunnable, then runs ActivityTask with code 0 on the UI thread.
            case 2: // buffering
                Log.e("LiveTimeshiftM3u", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                ((LiveTimeshiftM3uActivity) activity).handler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).refreshRunnable);

                ((LiveTimeshiftM3uActivity) activity).runOnUiThread(new ActivityTask(activity, 0));
                break;
            // The whole ended path is wrapped in one try, so any exception here skips the
            // remaining steps, including afterPlaybackEnded, and is only printed.
            case 4: // ended
                try {
                    Log.e("LiveTimeshiftM3u", "onPlayerStateChanged: ENDDDDDDD");
                    ((LiveTimeshiftM3uActivity) activity).handler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).refreshRunnable);
                    ((LiveTimeshiftM3uActivity) activity).endOverlay.setVisibility(View.VISIBLE);
                    Date date = null;
                    // The current time is formatted and then parsed back with the same fullDateFormat,
                    // so both dates have that format's precision and the comparison below ignores
                    // finer units than the pattern holds.
                    String currentDate = ((LiveTimeshiftM3uActivity) activity).fullDateFormat.format(new Date());
                    Date channelDateTime = null;
                    try {
                        // The program start is rebuilt as currentDate, a space and programStartTime, so
                        // together they have to match fullDateFormat's pattern to parse.
                        channelDateTime = ((LiveTimeshiftM3uActivity) activity).fullDateFormat.parse(((LiveTimeshiftM3uActivity) activity).currentDate + " " + ((LiveTimeshiftM3uActivity) activity).programStartTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        date = ((LiveTimeshiftM3uActivity) activity).fullDateFormat.parse(currentDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // A positive result means the program's start, as parsed, is later than now,
                    // so no recording of it can exist yet.
                    int comp = channelDateTime == null ? 0 : channelDateTime.compareTo(date);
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
                        if (((LiveTimeshiftM3uActivity) activity).player.getCurrentPosition() >= ((LiveTimeshiftM3uActivity) activity).player.getDuration()) {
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
                    ((LiveTimeshiftM3uActivity) activity).handler.removeCallbacks(((LiveTimeshiftM3uActivity) activity).refreshRunnable);
                    ((LiveTimeshiftM3uActivity) activity).handler.postDelayed(((LiveTimeshiftM3uActivity) activity).refreshRunnable, 100);

                    // The refreshRunnable is removed before it is posted again after 100 ms, so
                    // repeated ready events keep a single pending update instead of stacking
                    // copies.
                    Log.d("LiveTimeshiftM3u", "onPlayerStateChangedReadyyy: " + ((LiveTimeshiftM3uActivity) activity).player.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This null check comes after the try above, so it guards only the resolution and
                // badge block below.
                if (((LiveTimeshiftM3uActivity) activity).player == null)
                    break;

                try {
                    // Without a video format, the resolution label and quality icon are left
                    // unchanged.
                    if (((LiveTimeshiftM3uActivity) activity).player.getVideoFormat() != null) {
                        ((LiveTimeshiftM3uActivity) activity).resolution = ((LiveTimeshiftM3uActivity) activity).player.getVideoFormat().width + " x " + ((LiveTimeshiftM3uActivity) activity).player.getVideoFormat().height;

                        ((LiveTimeshiftM3uActivity) activity).resolutionText.setText(((LiveTimeshiftM3uActivity) activity).resolution);

                        // Quality badge chosen from the video width, smaller when requested
                        try {
                            // Same width tiers as the movie screen (above 1920 UHD, at least 1280
                            // HD, else SD), but useSmallIcons picks a 65 by 36 pixel badge instead
                            // of 100 by 55. Unlike the movie screen, no quality string is stored.
                            if (((LiveTimeshiftM3uActivity) activity).player.getVideoFormat().width > 1920) {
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
                            } else if (((LiveTimeshiftM3uActivity) activity).player.getVideoFormat().width >= 1280) {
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
                            } else if (((LiveTimeshiftM3uActivity) activity).player.getVideoFormat().width >= 1280) {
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
                        if (((LiveTimeshiftStalkerActivity) activity).player.getCurrentPosition() >= ((LiveTimeshiftStalkerActivity) activity).player.getDuration()) {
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
                    Log.d("LiveTimeshiftStalker", "onPlayerStateChangedReadyyy: " + ((LiveTimeshiftStalkerActivity) activity).player.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The null check is checked only after the try above, and guards just the
                // resolution and badge update.
                if (((LiveTimeshiftStalkerActivity) activity).player == null)
                    break;

                try {
                    // Resolution reads width x height, for example "1280 x 720", which also falls
                    // in the HD tier because 1280 is at least 1280.
                    if (((LiveTimeshiftStalkerActivity) activity).player.getVideoFormat() != null) {
                        ((LiveTimeshiftStalkerActivity) activity).resolution = ((LiveTimeshiftStalkerActivity) activity).player.getVideoFormat().width + " x " + ((LiveTimeshiftStalkerActivity) activity).player.getVideoFormat().height;

                        ((LiveTimeshiftStalkerActivity) activity).resolutionText.setText(((LiveTimeshiftStalkerActivity) activity).resolution);

                        // Quality badge chosen from the video width, smaller when requested
                        try {
                            // Width above 1920 gives the UHD badge, at least 1280 gives HD, else
                            // SD; useSmallIcons picks 65 by 36 over 100 by 55.
                            if (((LiveTimeshiftStalkerActivity) activity).player.getVideoFormat().width > 1920) {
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
                            } else if (((LiveTimeshiftStalkerActivity) activity).player.getVideoFormat().width >= 1280) {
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
                            } else if (((LiveTimeshiftStalkerActivity) activity).player.getVideoFormat().width >= 1280) {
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

    /*
     * Turns player state codes into UI and retry actions for three player screens: a live timeshift
     * screen, a classic M3U TV screen and an M3U movie screen. Each private method casts the held
     * activity to its own screen type and reads or writes that screen's fields directly: handlers,
     * runnables, retry counters, views and the player. Work that must run later or on the UI thread
     * goes back through the activity's handler, its runOnUiThread, or CaseTwoTask objects built with
     * this handler and a mode number. The log text labels code 2 as buffering, 3 as ready and 4 as
     * ended.
     *
     * Playback state callbacks for the live timeshift stalker, classic M3U TV and M3U movie players.
     */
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
                    Log.d("LiveTimeshiftStalker", "onPlayerStateChangedReadyyy: " + ((LiveTimeshiftStalkerCase2Activity) activity).player.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This block sits outside the previous try, so the resolution label and badge are
                // still updated when the ready bookkeeping above threw.
                if (((LiveTimeshiftStalkerCase2Activity) activity).player != null) {
                    try {
                        // With a null video format, for example before a video track is known, the
                        // resolution label and badge are left as they were.
                        if (((LiveTimeshiftStalkerCase2Activity) activity).player.getVideoFormat() != null) {
                            ((LiveTimeshiftStalkerCase2Activity) activity).resolutionText = ((LiveTimeshiftStalkerCase2Activity) activity).player.getVideoFormat().width + " x " + ((LiveTimeshiftStalkerCase2Activity) activity).player.getVideoFormat().height;
                            ((LiveTimeshiftStalkerCase2Activity) activity).resolutionTextView.setText(((LiveTimeshiftStalkerCase2Activity) activity).resolutionText);
                            try {
                                // The badge is picked by width alone. Above 1920 gets UHD, 1280 to
                                // 1920 gets HD, and below 1280 gets SD; for example 3840 gives
                                // UHD, 1920 gives HD and 720 gives SD. compactIcons shrinks the
                                // Glide override from 100x55 to 65x36.
                                if (((LiveTimeshiftStalkerCase2Activity) activity).player.getVideoFormat().width > 1920) {
                                    if (((LiveTimeshiftStalkerCase2Activity) activity).compactIcons) {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.uhd_icon).override(65, 36)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    } else {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.uhd_icon).override(100, 55)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    }
                                } else if (((LiveTimeshiftStalkerCase2Activity) activity).player.getVideoFormat().width >= 1280) {
                                    if (((LiveTimeshiftStalkerCase2Activity) activity).compactIcons) {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.hd_icon).override(65, 36)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    } else {
                                        ((RequestBuilder) Glide.with((LiveTimeshiftStalkerCase2Activity) activity).load(R.drawable.hd_icon).override(100, 55)).into(((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon);
                                    }
                                } else if (((LiveTimeshiftStalkerCase2Activity) activity).player.getVideoFormat().width >= 1280) {
                                    ((LiveTimeshiftStalkerCase2Activity) activity).qualityIcon.setVisibility(View.GONE);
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
                    ((LiveTimeshiftStalkerCase2Activity) activity).controlsView.setVisibility(View.VISIBLE);
                    Date parse = null;
                    // The current time is formatted and then parsed back through the same
                    // fullDateFormat. This drops any fields the pattern lacks, so it is compared at
                    // the same precision as the program's date and time.
                    String format = ((LiveTimeshiftStalkerCase2Activity) activity).fullDateFormat.format(new Date());
                    try {
                        // The program's start is built as currentDate, a space, then programStartTime,
                        // and is parsed with the same pattern. A parse failure is logged and parse
                        // stays null.
                        parse = ((LiveTimeshiftStalkerCase2Activity) activity).fullDateFormat.parse(((LiveTimeshiftStalkerCase2Activity) activity).currentDate + " " + ((LiveTimeshiftStalkerCase2Activity) activity).programStartTime);
                    } catch (ParseException e4) {
                        e4.printStackTrace();
                    }
                    Date date = null;
                    try {
                        date = ((LiveTimeshiftStalkerCase2Activity) activity).fullDateFormat.parse(format);
                    } catch (ParseException e5) {
                        e5.printStackTrace();
                    }
                    // The outcomes are checked in order. A program that starts after now has no
                    // recording, so playback goes to live. A position at or past the duration asks
                    // for the current time. A retry already spent gives up on this program.
                    // Otherwise the program is retried.
                    if (parse.compareTo(date) > 0) {
                        Log.d("LiveTimeshiftStalker", "onPlaybackStateChanged: GO TO LIVE SECTION " + format);
                        Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                        ((LiveTimeshiftStalkerCase2Activity) activity).goToLive();
                        // Returning here skips updateProgramInfo, which the other three outcomes
                        // run.
                        return;
                    } else if (((LiveTimeshiftStalkerCase2Activity) activity).player.getCurrentPosition() >= ((LiveTimeshiftStalkerCase2Activity) activity).player.getDuration()) {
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
                        Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.retry_failed), Toast.LENGTH_LONG).show();
                        if (!LiveTimeshiftStalkerCase2Activity.isLastProgram((LiveTimeshiftStalkerCase2Activity) activity)) {
                            if (!LiveTimeshiftStalkerCase2Activity.isNextProgramInFuture((LiveTimeshiftStalkerCase2Activity) activity)) {
                                LiveTimeshiftStalkerCase2Activity.playNextProgram((LiveTimeshiftStalkerCase2Activity) activity);
                            } else {
                                Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
                                ((LiveTimeshiftStalkerCase2Activity) activity).goToLive();
                            }
                        } else {
                            Toast.makeText((LiveTimeshiftStalkerCase2Activity) activity, ((LiveTimeshiftStalkerCase2Activity) activity).getResources().getString(R.string.no_more_rec_available), Toast.LENGTH_LONG).show();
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
            View view = ((M3uClassicTvPlayerActivity) activity).loadingBar;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // If the player or the resolution view is missing, the method returns, and the quality
            // labels also stay as they were.
            if (((M3uClassicTvPlayerActivity) activity).exoPlayer == null || ((M3uClassicTvPlayerActivity) activity).resolutionText == null) {
                return;
            }
            try {
                // The width x height string is stored in pendingCategoryName and shown in
                // resolutionTextView.
                if (((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat() != null) {
                    ((M3uClassicTvPlayerActivity) activity).pendingCategoryName = ((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat().width + " x " + ((M3uClassicTvPlayerActivity) activity).exoPlayer.getVideoFormat().height;
                    ((M3uClassicTvPlayerActivity) activity).resolutionText.setText(((M3uClassicTvPlayerActivity) activity).pendingCategoryName);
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
            if (((M3uExoMoviePlayerActivity) activity).player != null && ((M3uExoMoviePlayerActivity) activity).resolutionTextView != null) {
                try {
                    if (((M3uExoMoviePlayerActivity) activity).player.getVideoFormat() != null) {
                        ((M3uExoMoviePlayerActivity) activity).resolutionText = ((M3uExoMoviePlayerActivity) activity).player.getVideoFormat().width + " x " + ((M3uExoMoviePlayerActivity) activity).player.getVideoFormat().height;
                        ((M3uExoMoviePlayerActivity) activity).resolutionTextView.setText(((M3uExoMoviePlayerActivity) activity).resolutionText);
                        try {
                            // The width thresholds match the live screen: for example 1921 gives
                            // UHD, 1280 gives HD, and 1279 gives SD.
                            if (((M3uExoMoviePlayerActivity) activity).player.getVideoFormat().width > 1920) {
                                ((RequestBuilder) Glide.with((M3uExoMoviePlayerActivity) activity).load(R.drawable.uhd_icon).override(100, 55)).into(((M3uExoMoviePlayerActivity) activity).qualityIcon);
                            } else if (((M3uExoMoviePlayerActivity) activity).player.getVideoFormat().width >= 1280) {
                                ((RequestBuilder) Glide.with((M3uExoMoviePlayerActivity) activity).load(R.drawable.hd_icon).override(100, 55)).into(((M3uExoMoviePlayerActivity) activity).qualityIcon);
                            } else if (((M3uExoMoviePlayerActivity) activity).player.getVideoFormat().width >= 1280) {
                                ((M3uExoMoviePlayerActivity) activity).qualityIcon.setVisibility(View.GONE);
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

    /**
     * Keeps a track language the player met in its language names (App_Tracks_Pref), which the
     * audio and subtitle language pages list: "de" as "German".
     */
    static void saveLanguageName(SharedPreferences names, String language) {
        if (language != null) {
            names.edit().putString(language, new java.util.Locale(language).getDisplayLanguage()).apply();
        }
    }
}
