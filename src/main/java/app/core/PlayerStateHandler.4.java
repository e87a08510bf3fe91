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
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;
import com.torlarex.f2classic.R;
import java.util.ArrayList;
import app.core.ci0;
import app.core.ml2;
import app.core.nl2;
import app.core.yc1;

// First-render handlers for the TV series and movies players (resume-or-start dialog,
// then audio and subtitle track selection) and the live timeshift stalker play handlers.
public final class PlayerStateHandler implements PlaybackListener {

    /**
     * Every method below casts this to one concrete activity class, so a method run against a
     * different activity type throws ClassCastException at its first cast.
     */
    public final Activity activity;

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
            ((ExoTvSeriesPlayerActivity) activity).resumeKey = ((ExoTvSeriesPlayerActivity) activity).contentId;
            // resumeKey is set to contentId just above, so saved positions are per content item.
            // When the key is absent, the else branch shows the pause icon and calls
            // playFromStart.
            if (((ExoTvSeriesPlayerActivity) activity).positionStore.getSavedKeys().contains(((ExoTvSeriesPlayerActivity) activity).resumeKey)) {
                // The stored value is a millisecond string. A non-numeric value makes
                // Long.parseLong throw NumberFormatException, which this method does not catch, so
                // isFirstRender stays true and the track rebuild is skipped.
                long ms = Long.parseLong(((ExoTvSeriesPlayerActivity) activity).positionStore.getSavedValue(((ExoTvSeriesPlayerActivity) activity).resumeKey));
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
                        int width = (int) (((ExoTvSeriesPlayerActivity) activity).getResources().getDisplayMetrics().widthPixels * 1);
                        int height = (int) (((ExoTvSeriesPlayerActivity) activity).getResources().getDisplayMetrics().heightPixels * 1);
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
            saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoTvSeriesPlayerActivity) activity).audioPrefsName, 0);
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
                    TrackItem selectedTrackItem = (TrackItem) ((ExoTvSeriesPlayerActivity) activity).audioTracks.get(selectedIndex);
                    int groupIndex = selectedTrackItem.groupIndex;
                    nl2 subGroups = selectedTrackItem.trackGroups;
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
                    TrackItem trackItem = (TrackItem) ((ExoTvSeriesPlayerActivity) activity).audioTracks.get(i);
                    String languageKey = trackItem.label;
                    if (languageKey != null) {
                        // The label is passed to languageNames.getString as both key and default
                        // argument, and the saved value is compared against that result rather
                        // than the raw label.
                        String languageName = ((ExoTvSeriesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                        if (languageName != null && languageName.equals(selectedLanguageName)) {
                            int groupIndex = trackItem.groupIndex;
                            nl2 subGroups = trackItem.trackGroups;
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
                                    TrackItem trackItem1 = (TrackItem) ((ExoTvSeriesPlayerActivity) activity).audioTracks.get(ij);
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
                saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoTvSeriesPlayerActivity) activity).subtitlePrefsName, 0);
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
                        TrackItem trackItem = (TrackItem) ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.get(i);
                        String languageKey = trackItem.label;
                        if (languageKey != null) {
                            String languageName = ((ExoTvSeriesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                            if (languageName != null && languageName.equals(selectedLanguageName)) {
                                int groupIndex = trackItem.groupIndex;
                                nl2 subGroups = trackItem.trackGroups;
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
                                        TrackItem trackItem1 = (TrackItem) ((ExoTvSeriesPlayerActivity) activity).subtitleTracks.get(ij);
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
            ((ExoVivaMoviesPlayerActivity) activity).resumeKey = ((ExoVivaMoviesPlayerActivity) activity).contentId;
            // The saved position is keyed by contentId. A non-numeric stored value throws from
            // parseLong here without being caught.
            if (((ExoVivaMoviesPlayerActivity) activity).positionStore.getSavedKeys().contains(((ExoVivaMoviesPlayerActivity) activity).resumeKey)) {
                long ms = Long.parseLong(((ExoVivaMoviesPlayerActivity) activity).positionStore.getSavedValue(((ExoVivaMoviesPlayerActivity) activity).resumeKey));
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
                        int width = (int) (((ExoVivaMoviesPlayerActivity) activity).getResources().getDisplayMetrics().widthPixels * 1);
                        int height = (int) (((ExoVivaMoviesPlayerActivity) activity).getResources().getDisplayMetrics().heightPixels * 1);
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
            saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoVivaMoviesPlayerActivity) activity).audioPrefsName, 0);
            String selectedLanguageName = saveRootFile.getString("selectedTrackLanguage", "");
            Log.d(LOG_TAG, "checkAudioTrack: " + selectedLanguageName);


            // The first track is selected only when at least two audio tracks exist.
            if (selectedLanguageName.isEmpty()) {
                if (((ExoVivaMoviesPlayerActivity) activity).audioTracks != null
                        && !((ExoVivaMoviesPlayerActivity) activity).audioTracks.isEmpty()
                        && (((ExoVivaMoviesPlayerActivity) activity).audioTracks.size() > 1)) {
                    // select first
                    int selectedIndex = 0;
                    TrackItem selectedTrackItem = (TrackItem) ((ExoVivaMoviesPlayerActivity) activity).audioTracks.get(selectedIndex);
                    int groupIndex = selectedTrackItem.groupIndex;
                    nl2 subGroups = selectedTrackItem.trackGroups;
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
                    TrackItem trackItem = (TrackItem) ((ExoVivaMoviesPlayerActivity) activity).audioTracks.get(i);
                    String languageKey = trackItem.label;
                    if (languageKey != null) {
                        String languageName = ((ExoVivaMoviesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                        if (languageName != null && languageName.equals(selectedLanguageName)) {
                            int groupIndex = trackItem.groupIndex;
                            nl2 subGroups = trackItem.trackGroups;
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
                                    TrackItem trackItem1 = (TrackItem) ((ExoVivaMoviesPlayerActivity) activity).audioTracks.get(ij);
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
                saveRootFile = activity.getApplicationContext().getSharedPreferences(((ExoVivaMoviesPlayerActivity) activity).subtitlePrefsName, 0);
                String selectedLanguageName = saveRootFile.getString("selectedSubTitleLanguage", "");
                Log.d(LOG_TAG, "checkSubTitleTrack: " + selectedLanguageName);

                // An empty saved choice skips matching and leaves subtitleView as it is.
                if (!selectedLanguageName.isEmpty()) {
                    for (int i = 0; i < ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.size(); i++) {
                        TrackItem trackItem = (TrackItem) ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.get(i);
                        String languageKey = trackItem.label;
                        if (languageKey != null) {
                            String languageName = ((ExoVivaMoviesPlayerActivity) activity).languageNames.getString(languageKey, languageKey);
                            if (languageName != null && languageName.equals(selectedLanguageName)) {
                                int groupIndex = trackItem.groupIndex;
                                nl2 subGroups = trackItem.trackGroups;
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
                                        TrackItem trackItem1 = (TrackItem) ((ExoVivaMoviesPlayerActivity) activity).subtitleTracks.get(ij);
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
}
