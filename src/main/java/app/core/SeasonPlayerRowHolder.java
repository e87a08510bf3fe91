package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one season row in the player's season list: the focused and unfocused
 * ("nf") season and episode texts and the icon marking the selected season.
 */
public final class SeasonPlayerRowHolder {
    public TextView seasonView;
    public TextView episodeView;
    public TextView nfSeasonView;
    public TextView nfEpisodeView;
    public ImageView selectIcon;
}
