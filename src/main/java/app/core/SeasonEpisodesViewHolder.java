package app.core;

import android.widget.TextView;

/**
 * Holds the season title and episode count views of one season row; null until assigned.
 */
public final class SeasonEpisodesViewHolder {
    public TextView seasonView;
    public TextView episodeView;
}
