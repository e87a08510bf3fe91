package app.core;

import android.view.View;
import android.widget.TextView;

import java.util.Vector;

/**
 * A live player screen with a quality list and a track list for the playing channel
 * (ActionClickListener4's quality cases, through RowItemHolder) and a row list whose focused row
 * shows "position/total" (TvFocusListener kind 3).
 */
public abstract class QualityHost extends BaseActivity {
    /** The playing channel as the quality cases hand it on. */
    public static class Channel {
        public String title;
        public String key;
        public String category;
        public String format;
    }

    /** QualityItem entries; -1 selects none. */
    public Vector qualityList = new Vector();
    public int selectedQualityIndex = -1;
    public String qualityValue;
    public String qualityLabel;
    /** QualityItem entries; -1 selects none. */
    public Vector trackList = new Vector();
    public int selectedTrackIndex = -1;
    public String trackValue;
    public String trackLabel;
    public String trackExtra;
    /** Resolves a custom quality's command; stopped before it is replaced. */
    public StreamResolver resolver;
    public Channel currentChannel;
    /** Base URL of the portal the qualities are asked from. */
    public String connection;
    public View qualityPanel;
    public View loadingView;

    public int selectedPosition;
    public TextView positionText;
    public int totalCount;
    public View infoLayout;
    public long lastActionTime;
    public boolean animating;
    public Runnable hideRunnable;

    /** Plays url as the stream of the channel titled title. */
    public abstract void playStream(String title, String url, String key, String category, String format);
}
