/*
 * Plain holder for the three image views and two text views of one row.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public ImageView tertiaryIcon;
    public TextView titleText;
    public TextView subtitleText;
}
