/*
 * Rebuilds the track option lists of several player screens from the c field of each screen's
 * track source, and for the movie screen also offers to resume a saved position and restores saved
 * audio and subtitle choices. Every method casts the one shared activity field to a fixed player
 * screen and writes straight into that screen's public fields, so the screen owns the lists and
 * this handler only refills them. Each method runs the same nested walk: every index of c up to a,
 * every group of that entry, every format of that group, sorted by the value W returns for the
 * entry's index. A method must only run while the activity is the screen it casts to.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioPlayerActivity;
import java.util.ArrayList;
import app.core.ci0;
import app.core.ml2;
import app.core.nl2;
import app.core.y12;
import app.core.yc1;
import app.core.ys1;

/**
 * Handles player callbacks for the different player activities.
 */
public final class PlayerStateHandler implements ys1 {

    /**
     * The one screen this handler works on. Each method casts it to a fixed activity class, so a
     * call made for another screen throws ClassCastException; only playMobileChannel catches that,
     * because its casts sit inside its try block.
     */
    public final Activity activity;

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
                String structure = activity.resumeStore.getValue(activity.currentMovieId);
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
                    if (AppConstants.isTvLayout) {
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
                        .getSharedPreferences(activity.audioPrefsName, 0).getString("selectedTrackLanguage", "");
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
                            .getSharedPreferences(activity.subtitlePrefsName, 0).getString("selectedSubTitleLanguage", "");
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

                                        e = (y12) com.bumptech.glide.a.h(activity).n(R.drawable.uhd_icon).k(100, 55);
                                        e.z(activity.qualityIcon);
                                    } else if (activity.player.X().E >= 1280) {
                                        activity.quality = "HD";

                                        e = (y12) com.bumptech.glide.a.h(activity).n(R.drawable.hd_icon).k(100, 55);
                                        e.z(activity.qualityIcon);
                                    } else if (activity.player.X().E >= 1280) {


                                        activity.qualityIcon.setVisibility(View.GONE);
                                    } else {
                                        activity.quality = "SD";

                                        e = (y12) com.bumptech.glide.a.h(activity).n(R.drawable.sd_icon).k(100, 55);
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
            yc1 mappedTrackInfo = ((ExoMobileChannelsActivity) activity).trackSelector.c;

            ExoMobileChannelsActivity.buildTrackLists((ExoMobileChannelsActivity) activity, mappedTrackInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
