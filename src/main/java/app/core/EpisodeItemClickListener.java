package app.core;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on an episode of the series screen's download dialog (mode 0) starts the download of
 * that episode on the screen the ClickHandler belongs to.
 */
public final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final ClickHandler handler;

    public EpisodeItemClickListener(int mode, ClickHandler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            handler.activity.downloadEpisode(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
