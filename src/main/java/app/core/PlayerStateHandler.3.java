/*
 * Restores a movie player's state once playback has produced its first frame, for two player
 * activities, ExoMoviesPlayerActivity and ExoNewMoviesPlayerActivity. Both routines cast the
 * stored activity to their own type, so each must only be reached when playerActivity is that
 * subclass. On the first render only, each checks the movie against a recent-items store and
 * either offers a resume dialog or acts on the saved position at once. On every call, each
 * rebuilds the activity's audio, video and subtitle track lists from the track selector, then
 * reapplies the audio and subtitle languages kept in shared preferences through the activity's
 * selectTrack.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.R;
import java.util.ArrayList;
import app.core.ci0;
import app.core.ml2;
import app.core.nl2;
import app.core.yc1;
import app.core.ys1;

/**
 * Holds no state besides the activity it works on; everything it changes lives in fields of that
 * activity, which both routines read and overwrite.
 */
public final class PlayerStateHandler implements ys1 {
    /**
     * Declared as a plain Activity but cast per routine; a mismatch between routine and activity
     * type fails with ClassCastException at the cast.
     */
    public final Activity playerActivity;

    // Runs when the first frame is rendered: offers to resume from the saved position and
    // restores the audio and subtitle tracks saved in the preferences.
    private void prepareMoviePlayback() {
        Log.e("ExoMoviesPlayerActivity", "player render first time...");
        // Fails with ClassCastException here if playerActivity is not an ExoMoviesPlayerActivity.
        ExoMoviesPlayerActivity activity = (ExoMoviesPlayerActivity) this.playerActivity;
        // Reset on every call, whether or not this is the first render.
        activity.retryCount = 0;
        // The resume check runs once per movie load; the flag is cleared at the end of this block,
        // so later calls go straight to rebuilding the track lists.
        if (activity.isFirstRender) {
            activity.currentMovieName = activity.movieName;
            // Only a movie already present in the recent list gets a resume offer; a new movie
            // plays on with no dialog.
            if (activity.recentDb.getRecentNames().contains(activity.currentMovieName)) {
                ThemeAttributes recentDb = activity.recentDb;
                String name = activity.currentMovieName;
                // Fallback used when the database is not open or any exception is raised by the
                // query, so a recent movie always gets some start position.
                String savedTime = "60000";
                try {
                    if (recentDb.isDatabaseOpen()) {
                        // Reads the first TIME row for this exact name; if several rows share the
                        // name, only the first is used.
                        Cursor cursor = ((SQLiteDatabase) recentDb.database)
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
                String string = activity.getApplicationContext().getSharedPreferences(activity.audioPrefsName, 0).getString("selectedTrackLanguage", "");
                Log.d("ExoMoviesPlayerActivity", "checkAudioTrack: " + string);
                if (string.isEmpty()) {
                    ArrayList<TrackItem> audioTracks = activity.audioTracks;
                    // With no saved language, the first audio track is selected only when there
                    // are at least two; a single audio track is left alone.
                    if (audioTracks != null && !audioTracks.isEmpty() && activity.audioTracks.size() > 1) {
                        TrackItem trackItem = activity.audioTracks.get(0);
                        int groupIndex = trackItem.groupIndex;
                        nl2 trackGroups = trackItem.trackGroups;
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
                                nl2 trackGroups = trackItem.trackGroups;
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
                    String savedLanguage = activity.getApplicationContext().getSharedPreferences(activity.subtitlePrefsName, 0).getString("selectedSubTitleLanguage", "");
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
                                    nl2 trackGroups = trackItem.trackGroups;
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
                                            activity.subtitleIndicator.setVisibility(8);
                                        } else {
                                            activity.subtitleIndicator.setVisibility(0);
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
        // Fails with ClassCastException here if playerActivity is not an
        // ExoNewMoviesPlayerActivity.
        ExoNewMoviesPlayerActivity activity = (ExoNewMoviesPlayerActivity) this.playerActivity;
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
            activity.currentMovieName = activity.movieName;
            if (activity.recentStore.getRecentNames().contains(activity.currentMovieName)) {
                // Reads the saved time from recentStore with no fallback value, so a missing or
                // non-numeric entry throws here and ends the routine before the track lists are
                // built.
                long parseLong = Long.parseLong(activity.recentStore.getSavedTime(activity.currentMovieName));
                // Same rule as the older player: a saved time past the duration means no resume
                // handling at all, and the play/pause background and hide timer are not set in
                // that case.
                if (parseLong <= activity.player.getDuration()) {
                    // When playFromStart is set, the recent entry is removed, so the next load of
                    // this movie gets no resume offer, and player.d(true) is called with the
                    // overlay hidden.
                    if (activity.playFromStart) {
                        try {
                            activity.recentStore.removeRecent(activity.currentMovieName);
                            activity.player.d(true);
                            activity.resumeOverlay.setVisibility(8);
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
                            activity.resumeOverlay.setVisibility(8);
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
                String string = activity.getApplicationContext().getSharedPreferences(activity.audioPrefsName, 0).getString("selectedTrackLanguage", "");
                Log.d("ExoNewMoviesPlayerAct", "checkAudioTrack: " + string);
                if (string.isEmpty()) {
                    ArrayList<TrackItem> audioTracks = activity.audioTracks;
                    if (audioTracks != null && !audioTracks.isEmpty() && activity.audioTracks.size() > 1) {
                        TrackItem trackItem = activity.audioTracks.get(0);
                        int groupIndex = trackItem.groupIndex;
                        nl2 trackGroups = trackItem.trackGroups;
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
                                nl2 trackGroups = trackItem.trackGroups;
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
                    String savedLanguage = activity.getApplicationContext().getSharedPreferences(activity.subtitlePrefsName, 0).getString("selectedSubTitleLanguage", "");
                    Log.d("ExoNewMoviesPlayerAct", "checkSubTitleTrack: " + savedLanguage);
                    if (!savedLanguage.isEmpty()) {
                        for (int position = 0; position < activity.subtitleTracks.size(); position++) {
                            TrackItem trackItem = activity.subtitleTracks.get(position);
                            String label = trackItem.label;
                            if (label != null) {
                                String languageName = activity.languageNames.getString(label, label);
                                if (languageName != null && languageName.equals(savedLanguage)) {
                                    int groupIndex = trackItem.groupIndex;
                                    nl2 trackGroups = trackItem.trackGroups;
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
                                            activity.subtitleIndicator.setVisibility(8);
                                        } else {
                                            activity.subtitleIndicator.setVisibility(0);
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
}
