package app.core;

import android.widget.TextView;

/**
 * Holds the season number and episode count views of one mobile season row.
 */
public final class SeasonMobileViewHolder {
    public TextView seasonNumberView;
    public TextView episodeCountView;
}
