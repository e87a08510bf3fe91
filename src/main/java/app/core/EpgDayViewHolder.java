package app.core;

import android.widget.TextView;

/**
 * Holds the date view of one EPG day row; null until assigned.
 */
public final class EpgDayViewHolder {
    public TextView dateView;
}
