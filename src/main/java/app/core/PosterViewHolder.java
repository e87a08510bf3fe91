package app.core;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holds the views of one poster cell: title, poster, favourite mark, "new" badge and rating.
 */
public final class PosterViewHolder {
    public TextView titleView;
    public ImageView posterView;
    public ImageView favouriteIcon;
    public TextView newBadgeView;
    public RatingBar ratingBar;
}
