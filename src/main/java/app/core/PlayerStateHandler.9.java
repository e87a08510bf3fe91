/*
 * Routes player callbacks to per-activity handling: C() switches on playerType, casts activity to
 * the matching player activity, and either handles the event inline (types 0, 1, 6 and 14) or
 * hands it to a helper method of this class. For types 0 and 1 the inline path has two stages.
 * While the activity's firstRender flag is true, it looks up a saved playback position for the
 * current title and either starts playback or holds it behind a resume/start-over dialog. Then, on
 * every call, it rebuilds the audio, video and subtitle track lists and reselects the tracks whose
 * languages match the values saved in SharedPreferences. The handler keeps no mutable state of its
 * own; everything it reads and writes lives on the activity's fields.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.R;
import java.util.ArrayList;

import app.core.ci0;
import app.core.ml2;
import app.core.nl2;
import app.core.yc1;
import app.core.ys1;

// Reacts to player callbacks of the different player activities; playerType selects the
// activity and the handling.
public final class PlayerStateHandler implements ys1 {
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
     * Chooses the branch of C(). It must agree with the runtime class of activity, because each
     * inline branch casts activity to one specific player activity, and a mismatch throws
     * ClassCastException at the first cast.
     */
    public final int playerType;
    /**
     * The player screen whose fields C() reads and changes. Handlers sharing one activity act on
     * the same lists, flags and views.
     */
    public final Activity activity;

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
                    viewUrl.currentName = viewUrl.channelName;
                    // Membership is decided from the name list alone. The query below can still
                    // find no row, and then the default position is used.
                    boolean isChannelFavInDb = viewUrl.recentDb.getNames().contains(viewUrl.currentName);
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
                                String name = viewUrl.currentName.replaceAll("'", "''");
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
                                audioTrackItem = (TrackItem) viewUrl.audioTracks.get(0);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.trackGroups;
                                String format = "";
                                try {
                                    // A null trackGroups avoids the a(groupIndex) call. A null
                                    // group leads to selectTrack(-1, null, -1) instead of a real
                                    // selection.
                                    ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(groupIndex);

                                    if (trackGroup1 == null) {
                                        viewUrl.selectTrack(-1, null, -1);
                                    } else {
                                        viewUrl.selectTrack(groupIndex, audioTrackItem.trackGroups, audioTrackItem.rendererIndex);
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
                                    TrackItem audio = (TrackItem) viewUrl.audioTracks.get(i);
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
                                audioTrackItem = (TrackItem) viewUrl.audioTracks.get(defaultAudioTrack);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.trackGroups;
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
                                        TrackItem audio = (TrackItem) viewUrl.audioTracks.get(i);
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

                                    TrackItem audio = (TrackItem) viewUrl.subtitleTracks.get(i);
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
                                    subtitleTrackItem = (TrackItem) viewUrl.subtitleTracks.get(defaultSubTitleTrack);

                                    final int index = subtitleTrackItem.groupIndex;
                                    final nl2 trackGroupArray = subtitleTrackItem.trackGroups;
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
                                            TrackItem subTitle = (TrackItem) viewUrl.subtitleTracks.get(i);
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

                    // movieName is the key into recentStore for the lookup, the removal and the
                    // resume listener below.
                    playerActivity.currentName = playerActivity.movieName;
                    if (playerActivity.recentStore.getNames().contains(playerActivity.currentName)) {
                        // recentStore.getTime must return a decimal string, or parseLong throws
                        // out of C() with firstRender still true.
                        String channelTime = playerActivity.recentStore.getTime(playerActivity.currentName);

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
                                    ((ExoM3uMoviesPlayerActivity) activity).recentStore.remove(((ExoM3uMoviesPlayerActivity) activity).currentName);
                                    ((ExoM3uMoviesPlayerActivity) activity).player.d(true);
                                    ((ExoM3uMoviesPlayerActivity) activity).overlayView.setVisibility(View.GONE);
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
                                    ((ExoM3uMoviesPlayerActivity) activity).overlayView.setVisibility(View.GONE);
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

                                audioTrackItem = (TrackItem) playerActivity.audioTracks.get(0);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.trackGroups;
                                String format = "";
                                try {
                                    ml2 trackGroup1 = trackGroupArray == null ? null : trackGroupArray.a(groupIndex);

                                    if (trackGroup1 == null) {
                                        playerActivity.selectTrack(-1, null, -1);
                                    } else {
                                        playerActivity.selectTrack(groupIndex, audioTrackItem.trackGroups, audioTrackItem.rendererIndex);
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
                                    TrackItem audio = (TrackItem) playerActivity.audioTracks.get(i);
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

                                audioTrackItem = (TrackItem) playerActivity.audioTracks.get(defaultAudioTrack);
                                final int groupIndex = audioTrackItem.groupIndex;
                                final nl2 trackGroupArray = audioTrackItem.trackGroups;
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
                                        TrackItem audio = (TrackItem) playerActivity.audioTracks.get(i);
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
                                    TrackItem subtitle = (TrackItem) playerActivity.subtitleTracks.get(i);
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
                                    subtitleTrackItem = (TrackItem) playerActivity.subtitleTracks.get(defaultSubTitleTrack);

                                    final int index = subtitleTrackItem.groupIndex;
                                    final nl2 trackGroupArray = subtitleTrackItem.trackGroups;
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
                                            TrackItem subTitle = (TrackItem) playerActivity.subtitleTracks.get(i);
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
                onFirstRenderTvSeries();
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
}
