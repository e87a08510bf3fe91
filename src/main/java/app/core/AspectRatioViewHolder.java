package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title, selection mark and active dot of one aspect-ratio option row.
 */
public final class AspectRatioViewHolder {
    public TextView titleView;
    public ImageView selectIcon;
    public ImageView activeIcon;
}
