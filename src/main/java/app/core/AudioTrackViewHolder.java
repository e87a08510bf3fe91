package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the numbered name, selection mark and active dot of one audio or subtitle track row.
 */
public final class AudioTrackViewHolder {
    public TextView idView;
    public ImageView selectIcon;
    public ImageView activeIcon;
}
