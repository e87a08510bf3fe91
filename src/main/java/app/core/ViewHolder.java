package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title and icon views of one row. The fields are mutable and start out null.
 */
public final class ViewHolder {
    public TextView titleView;
    public ImageView iconView;
}
