/*
 * Holds one card's image and title views in public mutable fields.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder {
    public ImageView image;
    public TextView title;
}
