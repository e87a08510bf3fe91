/*
 * Holds the poster, rating, date, title and subtitle views for one season entry.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

public final class SeasonPlayerViewHolder {


    public ImageView posterView;
    public TextView ratingView;
    public TextView dateView;
    public TextView titleView;
    public TextView subtitleView;
}
