package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for one row's title, icon, container, option text and check icon.
 */
public final class ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public View container;
    public TextView option;
    public ImageView checkIcon;
}
