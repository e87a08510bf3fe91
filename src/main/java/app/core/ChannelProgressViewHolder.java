package app.core;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of one channel row: logo, name, number, current programme, favourite mark and,
 * in rows that show it, the programme's progress bar. Fields stay null until assigned.
 */
public final class ChannelProgressViewHolder {
    public ImageView logoView;
    public TextView nameView;
    public TextView numberView;
    public TextView epgView;
    public ProgressBar progressBar;
    public ImageView favIcon;
}
