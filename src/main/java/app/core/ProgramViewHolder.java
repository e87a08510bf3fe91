package app.core;

import android.widget.TextView;

/**
 * Holds the time and name views of one programme row; both null until assigned.
 */
public final class ProgramViewHolder {
    public TextView timeView;
    public TextView nameView;
}
