package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the poster, title, length and plot views of one episode row; null until assigned.
 */
public final class EpisodeViewHolder {
    public ImageView poster;
    public TextView title;
    public TextView length;
    public TextView plot;
}
