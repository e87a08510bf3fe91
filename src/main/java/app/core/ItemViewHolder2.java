/*
 * Plain holder for one list row's views: title, subtitle, thumbnail, badge and a circular progress
 * indicator.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemViewHolder2 {
    public TextView titleView;
    public ImageView thumbnailView;
    public ImageView badgeView;
    public TextView subtitleView;
    public CircularProgressIndicator progressIndicator;

}
