package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;

/** Clicks of the mobile live screen's lists: mode 0 a channel (played), 1 a category (its channels listed). */
public final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    public final ExoMobileChannelsActivity activity;
    public final int mode;

    public ChannelItemClickListener(ExoMobileChannelsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            if (mode == 0) {
                ExoMobileChannelsActivity.onItemClick(activity, position);
            } else {
                activity.selectCategory(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
