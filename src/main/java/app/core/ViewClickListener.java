package app.core;

import android.app.Dialog;
import android.view.View;

import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Clicks of two screens. XExoPlayerM3UActivity: 0 the search keyboard's accept key (the keyboard
 * closes), 1 the player (the controls show or hide). TvSeriesGridActivity: 0 the search field (the
 * search keyboard opens), 1 the keyboard's accept key (it closes).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object activity;
    public final int mode;

    public ViewClickListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        try {
            Dialog dialog;
            if (activity instanceof XExoPlayerM3UActivity) {
                XExoPlayerM3UActivity player = (XExoPlayerM3UActivity) activity;
                if (mode == 1) {
                    player.toggleControls();
                    return;
                }
                dialog = player.searchDialog;
            } else {
                TvSeriesGridActivity grid = (TvSeriesGridActivity) activity;
                if (mode == 0) {
                    grid.showSearchKeyboard();
                    return;
                }
                dialog = grid.searchDialog;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
