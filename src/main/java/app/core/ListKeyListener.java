package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * D-pad keys of two-list screens: right on the first list (mode 0) moves the focus to the second,
 * left on the second (mode 1) back to the first. The live players' lists are their categories and
 * channels; the series screen's (TvSeriesResponseListener) its seasons and episodes.
 */
public final class ListKeyListener implements View.OnKeyListener {
    public final Object owner;
    public final int mode;

    public ListKeyListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        try {
            View first;
            View second;
            if (owner instanceof XExoPlayerM3UActivity) {
                first = ((XExoPlayerM3UActivity) owner).categoryList;
                second = ((XExoPlayerM3UActivity) owner).channelList;
            } else if (owner instanceof M3uClassicTvPlayerActivity) {
                first = ((M3uClassicTvPlayerActivity) owner).categoryList;
                second = ((M3uClassicTvPlayerActivity) owner).channelList;
            } else {
                first = ((TvSeriesResponseListener) owner).activity.seasonsList;
                second = ((TvSeriesResponseListener) owner).activity.episodesGrid;
            }
            if (mode == 0 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return second.requestFocus();
            }
            if (mode == 1 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return first.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
