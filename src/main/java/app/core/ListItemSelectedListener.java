package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Selections of the live player's lists: mode 1 a category, whose channels then fill the channel
 * list; mode 0 a channel, whose short EPG is loaded once the selection settles.
 */
public final class ListItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final XExoPlayerM3UActivity activity;
    public final int mode;

    public ListItemSelectedListener(XExoPlayerM3UActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            if (mode == 1) {
                ListItemClickListener.showCategory(activity, position);
            } else if (position >= 0 && position < activity.channelsInCategory.size()) {
                activity.scheduleEpgLoad((Channel2) activity.channelsInCategory.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
