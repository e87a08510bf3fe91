/*
 * Groups the image, text, rating and seek-bar widgets of one movie row into one object with public
 * mutable fields.
 */
package app.core;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

public final class MovieRowViews {
    public ImageView posterView;
    public TextView titleView;
    public TextView subtitleView;
    public RatingBar ratingBar;
    public SeekBar progressBar;
    public ImageView badgeView;
}
