package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * State of a player's options dialog (audio and subtitle tracks, jump interval, speed, screen size
 * and subtitle style). The option rows' click cases in ActionClickListener3 read and write it and
 * hand the choice to the player screen named by activityName.
 */
public final class PlayerOptionsDialog {
    public final Context context;
    /** Simple class name of the player screen the choices are copied back to. */
    public final String activityName;
    public final MediaPlayerWrapper mediaWrapper;
    public final ItemHost trackSelector;
    public final PlayerView playerView;
    public final SubtitleView subtitleView;
    /** The player's preferences; also maps a track language to the name saved for it. */
    public final SharedPreferences prefs;
    public final ArrayList audioTracks;
    public final ArrayList subtitleTracks;

    public int selectedAudioIndex;
    public int selectedSubtitleIndex;
    public int jumpIntervalIndex;
    public int selectedSpeedIndex;
    public int selectedScreenSize;
    /** Resize modes offered, and the AspectRatioOption rows built from them. */
    public final ArrayList screenSizeValues = new ArrayList();
    public final ArrayList screenSizeItems = new ArrayList();
    /** Subtitle colours offered, as "#RRGGBB" or "#AARRGGBB" strings. */
    public String[] colorNames;

    public BaseRecyclerAdapter audioAdapter, subtitleAdapter, jumpAdapter, speedAdapter, screenSizeAdapter;
    public IntOptionAdapter fontSizeAdapter, edgeTypeAdapter;

    public View overlayLayout, hintPanel, colorPanel, resizeLayout;
    public View subtitlePanel, speedPanel, screenPanel, audioPanel;
    public VerticalGridView optionsGrid;
    public ListView colorListView;

    public PlayerOptionsDialog(Context context, String activityName, MediaPlayerWrapper mediaWrapper, ItemHost trackSelector,
                               PlayerView playerView, SubtitleView subtitleView, SharedPreferences prefs,
                               ArrayList audioTracks, ArrayList subtitleTracks) {
        this.context = context;
        this.activityName = activityName;
        this.mediaWrapper = mediaWrapper;
        this.trackSelector = trackSelector;
        this.playerView = playerView;
        this.subtitleView = subtitleView;
        this.prefs = prefs;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
    }

    /**
     * Selects track 0 of group groupIndex of groups for the renderer. With no groups the
     * overrides are dropped, so the player picks its tracks itself again.
     */
    public static void selectTrack(PlayerOptionsDialog state, int groupIndex, TrackGroupArray groups, int rendererIndex) {
        TrackParametersBuilder parameters = state.trackSelector.buildUponParameters();
        if (groups == null || groupIndex < 0) {
            parameters.overrides.clear();
        } else {
            parameters.setOverride(rendererIndex, groups, new TrackOverride(groups.get(groupIndex), Collections.singletonList(0)));
        }
        state.trackSelector.setParameters(parameters);
    }

    /** Selects the row of listView whose colour equals color (ignoring case), if there is one. */
    public static void selectColorOption(PlayerOptionsDialog state, String color, ListView listView) {
        if (state.colorNames == null || color == null) {
            return;
        }
        for (int i = 0; i < state.colorNames.length; i++) {
            if (color.equalsIgnoreCase(state.colorNames[i])) {
                listView.setSelection(i);
                return;
            }
        }
    }

    /**
     * Puts the subtitle style back to its defaults (the ones the option cases fall back to when
     * nothing is saved) and forgets the saved choices.
     */
    public static void resetSubtitleStyle(PlayerOptionsDialog state, Context context) {
        context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).edit().clear().apply();
        state.subtitleView.setStyle(new CaptionStyleCompat(Color.parseColor("#FCE4EC"), Color.parseColor("#00000000"),
                Color.parseColor("#00000000"), 0, Color.parseColor("#FCE4EC"), null));
        state.subtitleView.setFractionalTextSize(0.0533F);
        state.subtitleView.invalidate();
    }
}
