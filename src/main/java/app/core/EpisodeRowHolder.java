package app.core;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of one episode row: the plain row and the "last played" row, each with the
 * episode name and watched percentage. Fields stay null until the adapter assigns them.
 */
public final class EpisodeRowHolder {
    public CircularProgressIndicator progressBar;
    public TextView percentText;
    public TextView episodeText;
    public TextView lastPlayedText;
    public TextView lastPlayedPercentText;
    public View normalLayout;
    public View lastPlayedLayout;
}
