package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;

/**
 * Selections of the classic M3U player's lists: mode 1 a category, whose channels then fill the
 * channel list; mode 0 a channel, which only moves the selection (a click plays it).
 */
public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final M3uClassicTvPlayerActivity activity;
    public final int mode;

    public ItemSelectListener(M3uClassicTvPlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (mode != 1) {
            return;
        }
        try {
            ChannelCategory category = M3uClassicTvPlayerActivity.findCategory((String) activity.categoryNames.get(position));
            activity.channelItems.clear();
            activity.channelItems.addAll(category.channels);
            activity.channelTotal = category.channels.size();
            activity.currentCategoryName = category.name;
            if (activity.channelAdapter != null) {
                activity.channelAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
