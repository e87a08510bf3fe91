/*
 * Holds the season and episode labels, in two styles, and the select icon of one season entry.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

public final class SeasonPlayerViewHolder {


    public ImageView selectIcon;
    public TextView seasonView;
    public TextView episodeView;
    public TextView nfSeasonView;
    public TextView nfEpisodeView;
}
