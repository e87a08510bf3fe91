package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one edge type row of GridAdapter's list, kept as the row's tag. */
public final class EdgeTypeHolder {
    public TextView title;
    public ImageView selectedIcon;
    public ImageView activeIcon;
}
