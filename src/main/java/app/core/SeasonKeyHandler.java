package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.CSMRlox23;

/**
 * Keys of the series detail lists of CSMRlox23, set once the seasons are in (ResponseHandler4):
 * type 0 the season list, where right moves to the episodes; type 1 the episode grid, where left
 * from its first column moves back to the seasons.
 */
public final class SeasonKeyHandler implements View.OnKeyListener {
    public final ResponseHandler4 handler;
    public final int type;

    public SeasonKeyHandler(ResponseHandler4 handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        CSMRlox23 activity = handler.activity;
        try {
            if (type == 0 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (activity.episodesGrid.getCount() > 0) {
                    activity.episodesGrid.requestFocus();
                }
                return true;
            }
            if (type == 1 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                int columns = Math.max(1, activity.episodesGrid.getNumColumns());
                if (activity.episodesGrid.getSelectedItemPosition() % columns == 0) {
                    activity.seasonList.requestFocus();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
