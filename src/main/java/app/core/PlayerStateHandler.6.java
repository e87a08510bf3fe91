/*
 * Builds the audio, video and subtitle track lists from the player's current track info and
 * reapplies the saved audio and subtitle language choices for two player activities, and handles
 * the ready and ended states of a third. Each track method casts the held activity to its own
 * player type, cancels the activity's pending runnable, resets its retry count, updates the time
 * bar and hides the loading view before rebuilding the lists. It then reads the saved languages
 * from the activity's preference files and calls the activity's selectTrack. The state method
 * shows resolution and a quality icon on ready, and on end plays the next episode or finishes the
 * activity.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Handles playback state transitions and track selection for the player activities.
 */
public final class PlayerStateHandler implements PlayerListener {

    /**
     * Each method casts this to a different activity type (XExoPlayerActivity,
     * XExoPlayerM3UActivity or ExoTvSeriesPlayerActivity), so it must hold the matching subclass;
     * in both track methods and in the ready case the cast sits outside any try, so a mismatch
     * throws ClassCastException to the caller.
     */
    public final Activity activity;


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
            if (m.player != null && m.player.getDuration() >= 0) {
                m.timeBar.setDuration(m.player.getDuration());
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
        RendererTrackInfo tracks = m.trackSelector.currentTrackInfo;
        m.subtitleTracks = new ArrayList<>();
        m.audioTracks = new ArrayList<>();
        m.videoTracks = new ArrayList<>();
        if (tracks == null) {
            return;
        }

        // Walks renderer, then group, then format, adding one TrackItem per format holding group
        // index j, that renderer's group list, renderer index i and a label; for example, an audio
        // renderer with two groups of one format each yields two audio items with groupIndex 0 and
        // 1. Renderer types other than 1, 2 and 3 are ignored.
        for (int i = 0; i < tracks.rendererCount; i++) {
            TrackGroupList trackGroups = tracks.trackGroups[i];
            for (int j = 0; j < trackGroups.groupCount; j++) {
                TrackGroupInfo trackGroup = trackGroups.get(j);
                for (int k = 0; k < trackGroup.formatCount; k++) {
                    MediaFormat format = trackGroup.formats[k];
                    switch (m.player.getRendererType(i)) {
                        case 1: // audio
                            m.audioTracks.add(new TrackItem(j, trackGroups, i, format.language));
                            break;
                        case 2: // video
                            // Video items are labelled by their bitrate as text rather than by
                            // language.
                            m.videoTracks.add(new TrackItem(j, trackGroups, i, String.valueOf(format.bitrate)));
                            break;
                        case 3: // text
                            // Formats with MIME type application/cea-608 are left out of the
                            // subtitle list.
                            if (!format.mimeType.equals("application/cea-608")) {
                                m.subtitleTracks.add(new TrackItem(j, trackGroups, i, format.language));
                            }
                            break;
                    }
                }
            }
        }
        try {
            // Mode 0 opens the preference file as private to the app; an empty default means no
            // language has been saved.
            SharedPreferences audioPref = m.getApplicationContext().getSharedPreferences(m.audioPrefsName, 0);
            String audioLanguage = audioPref.getString("selectedTrackLanguage", "");
            Log.d("StalkerProtocol", "checkAudioTrack: " + audioLanguage);

            if (audioLanguage.isEmpty()) {
                // No saved language: pick the first audio track when there is more than one
                if (m.audioTracks != null && !m.audioTracks.isEmpty() && m.audioTracks.size() > 1) {
                    TrackItem audioSelectTrack = (TrackItem) m.audioTracks.get(0);

                    // The item's group index is both looked up in its group list and passed as the
                    // first argument to selectTrack; a missing group makes selectTrack receive -1,
                    // null, -1 instead.
                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    TrackGroupList audioSelectTrackGroup = audioSelectTrack.trackGroups;

                    TrackGroupInfo audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.get(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrack.trackGroups, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.formats[0].id;
                    }
                }

            } else {
                boolean isAudioNeedToSet = false;
                int selectedTrackIndex = 0;

                // languagePrefs maps a track label to a saved name and falls back to the label
                // itself, and the first match with the saved language wins. Example: saved
                // "English", labels "fr" then "en", and "en" mapped to "English" gives index 1.
                for (int i = 0; i < m.audioTracks.size(); i++) {
                    TrackItem trackInfo = (TrackItem) m.audioTracks.get(i);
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
                    TrackItem audioSelectTrack = (TrackItem) m.audioTracks.get(selectedTrackIndex);

                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    TrackGroupList audioSelectTrackGroup = audioSelectTrack.trackGroups;

                    TrackGroupInfo audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.get(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrackGroup, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.formats[0].id;
                    }
                    // The chosen item records its own list position and every other item is set to
                    // -1, so exactly one audio item is marked selected.
                    audioSelectTrack.selectedIndex = selectedTrackIndex;
                    for (int i = 0; i < m.audioTracks.size(); i++) {
                        final TrackItem otherTrack = (TrackItem) m.audioTracks.get(i);

                        if (i != selectedTrackIndex) {
                            otherTrack.selectedIndex = -1;
                        }
                    }
                    m.selectedAudioIndex = selectedTrackIndex;
                }
            }
        } catch (Exception exception) {
            // A failure while choosing audio is only logged, so the subtitle step below still
            // runs.
            exception.printStackTrace();
        }

        //Check is subtitle need to set
        if (m.subtitleTracks.size() > 0) {
            // Placeholder entry at index 0 stands for "no subtitle"
            TrackItem fktrack = new TrackItem(-1, null, -1, "dddddd");
            // The placeholder goes in only when at least one real subtitle exists, and it shifts
            // the real ones up by one: the first real subtitle becomes index 1.
            m.subtitleTracks.add(0, fktrack);
            try {
                boolean isSubtitleNeedToSet = true;
                SharedPreferences subPref = m.getApplicationContext().getSharedPreferences(m.subtitlePrefsName, 0);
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
                    for (int i = 0; i < m.subtitleTracks.size(); i++) {
                        TrackItem trackInfo = (TrackItem) m.subtitleTracks.get(i);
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
                        TrackItem subSelectTrack = (TrackItem) m.subtitleTracks.get(selectedTrackIndex);

                        final int rendererIndex = subSelectTrack.groupIndex;
                        TrackGroupList subSelectTrackGroup = subSelectTrack.trackGroups;
                        try {
                            // The placeholder has a null group list, so choosing it always leads
                            // to selectTrack(-1, null, -1).
                            final TrackGroupInfo subSelectGroup = subSelectTrackGroup == null ? null : subSelectTrackGroup.get(rendererIndex);
                            if (subSelectGroup == null) {
                                m.selectTrack(-1, null, -1);
                            } else {
                                m.selectTrack(rendererIndex, subSelectTrackGroup, subSelectTrack.rendererIndex);
                                String selectedTrackString = subSelectGroup.formats[0].id;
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
                                // Index 0 is the placeholder, so the subtitle button is hidden for
                                // it and shown for any real subtitle.
                                m.subtitleButton.setVisibility(View.GONE);
                            } else {
                                m.subtitleButton.setVisibility(View.VISIBLE);
                            }

                            // This index counts the placeholder, so 1 means the first real
                            // subtitle in the list.
                            m.selectedSubtitleIndex = selectedTrackIndex;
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
        m.handler.removeCallbacks(m.pendingRunnable);

        // The retry counter is cleared before the duration read, so it is reset even if that read
        // throws.
        m.retryCount = 0;

        try {
            if (m.player != null && m.player.getDuration() >= 0) {
                m.timeBar.setDuration(m.player.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (m.loadingView != null) {
            m.loadingView.setVisibility(View.GONE);
        }

        RendererTrackInfo tracks = m.trackSelector.currentTrackInfo;
        // The lists are rebuilt on every call, so an earlier selection held in the old items is
        // discarded.
        m.subtitleTracks = new ArrayList<>();
        m.audioTracks = new ArrayList<>();
        m.videoTracks = new ArrayList<>();
        if (tracks == null) {
            return;
        }

        for (int i = 0; i < tracks.rendererCount; i++) {
            TrackGroupList trackGroups = tracks.trackGroups[i];
            for (int j = 0; j < trackGroups.groupCount; j++) {
                TrackGroupInfo trackGroup = trackGroups.get(j);
                for (int k = 0; k < trackGroup.formatCount; k++) {
                    MediaFormat format = trackGroup.formats[k];
                    switch (m.player.getRendererType(i)) {
                        case 1: // audio
                            m.audioTracks.add(new TrackItem(j, trackGroups, i, format.language));
                            break;
                        case 2: // video
                            m.videoTracks.add(new TrackItem(j, trackGroups, i, String.valueOf(format.bitrate)));
                            break;
                        case 3: // text
                            // Caption formats of this MIME type are skipped here as in the Stalker
                            // method, so the subtitle list never shows them.
                            if (!format.mimeType.equals("application/cea-608")) {
                                m.subtitleTracks.add(new TrackItem(j, trackGroups, i, format.language));
                            }
                            break;
                    }
                }
            }
        }
        try {
            SharedPreferences audioPref = m.getApplicationContext().getSharedPreferences(m.audioPrefsName, 0);
            String audioLanguage = audioPref.getString("selectedTrackLanguage", "");
            Log.d("XExoPlayerM3UActivity", "checkAudioTrack: " + audioLanguage);

            // An empty string means nothing is saved under selectedTrackLanguage in the activity's
            // audio preference file.
            if (audioLanguage.isEmpty()) {
                // No saved language: pick the first audio track when there is more than one
                if (m.audioTracks != null && !m.audioTracks.isEmpty() && m.audioTracks.size() > 1) {
                    TrackItem audioSelectTrack = (TrackItem) m.audioTracks.get(0);

                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    TrackGroupList audioSelectTrackGroup = audioSelectTrack.trackGroups;

                    TrackGroupInfo audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.get(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrack.trackGroups, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.formats[0].id;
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
                    TrackItem audioSelectTrack = (TrackItem) m.audioTracks.get(selectedTrackIndex);

                    int rendererIndex1 = audioSelectTrack.groupIndex;
                    TrackGroupList audioSelectTrackGroup = audioSelectTrack.trackGroups;

                    TrackGroupInfo audioSelectGroup = audioSelectTrackGroup == null ? null : audioSelectTrackGroup.get(rendererIndex1);
                    if (audioSelectGroup == null) {
                        m.selectTrack(-1, null, -1);
                    } else {
                        m.selectTrack(rendererIndex1, audioSelectTrackGroup, audioSelectTrack.rendererIndex);
                        String selectedTrackString = audioSelectGroup.formats[0].id;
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
                    m.selectedAudioIndex = selectedTrackIndex;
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
                SharedPreferences subPref = m.getApplicationContext().getSharedPreferences(m.subtitlePrefsName, 0);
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
                        TrackItem subSelectTrack = (TrackItem) m.subtitleTracks.get(selectedTrackIndex);

                        final int rendererIndex = subSelectTrack.groupIndex;
                        TrackGroupList subSelectTrackGroup = subSelectTrack.trackGroups;
                        try {
                            // Looks up the group by the item's group index; for the placeholder
                            // the null group list turns this into the -1, null, -1 call.
                            final TrackGroupInfo subSelectGroup = subSelectTrackGroup == null ? null : subSelectTrackGroup.get(rendererIndex);
                            if (subSelectGroup == null) {
                                m.selectTrack(-1, null, -1);
                            } else {
                                m.selectTrack(rendererIndex, subSelectTrackGroup, subSelectTrack.rendererIndex);
                                String selectedTrackString = subSelectGroup.formats[0].id;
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
                            m.selectedSubtitleIndex = selectedTrackIndex;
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
    private void onPlayerStateChanged(int i) {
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
                    int settingIndex = SettingActivity.settingIndex;
                    // EPISODE_END_PREF in this file defaults to true, so the next episode plays by
                    // itself unless it has been turned off.
                    SharedPreferences sharedPreferences = m.getSharedPreferences("Banner_Time_Pref", 0);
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
                                Vector vector = CategoryRegistry.seriesEpisodes;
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
}
