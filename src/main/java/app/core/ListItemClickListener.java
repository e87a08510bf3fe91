package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Clicks of the live player's lists: mode 1 a category (its channels, or for My Collection the
 * favourites, fill the channel list, which takes the focus), mode 0 a channel (played, or full
 * screen when it is already playing).
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final XExoPlayerM3UActivity activity;
    public final int mode;

    public ListItemClickListener(XExoPlayerM3UActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            if (mode == 1) {
                showCategory(activity, position);
                activity.channelList.requestFocus();
                return;
            }
            Channel2 channel = (Channel2) activity.channelsInCategory.get(position);
            if (channel == activity.currentChannel) {
                activity.showPlayerFullscreen();
            } else {
                activity.currentChannelIndex = position;
                activity.playChannel(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fills the channel list with the channels of the category at position, as loadFreshChannels does. */
    public static void showCategory(XExoPlayerM3UActivity activity, int position) {
        String name = (String) activity.categoryNames.get(position);
        activity.channelsInCategory.clear();
        activity.isFavouritesMode = name.equals(activity.getResources().getString(R.string.my_collection));
        if (activity.isFavouritesMode) {
            // My Collection: the stored favourites of this playlist, by channel name.
            for (Object favourite : activity.favouritesStore.getFavourites()) {
                String key = (String) favourite;
                if (key.startsWith(AppConfig.activePlaylistName) && Channel2.byName.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                    activity.channelsInCategory.add(Channel2.byName.get(key.substring(AppConfig.activePlaylistName.length())));
                }
            }
            activity.currentCategoryId = "0";
            activity.currentCategoryName = name;
        } else {
            ChannelGroup group = AppData.getGroup(name);
            // An adult group opens empty: the PIN dialog adds its channels on the right PIN.
            if (!activity.isAdultCategory(name)) {
                activity.channelsInCategory.addAll(group.channels);
            }
            activity.currentCategoryId = group.id;
            activity.currentCategoryName = group.name;
        }
        activity.channelCount = activity.channelsInCategory.size();
        activity.channelAdapter = AppConfig.isTv
                ? new ChannelListAdapter2(activity, R.layout.text_item_pro_tv, activity.channelsInCategory, activity.isLiveLogoEnabled, 0)
                : new ChannelListAdapter2(activity, R.layout.text_item_pro, activity.channelsInCategory, activity.isLiveLogoEnabled, 0);
        activity.channelList.setAdapter(activity.channelAdapter);
        if (!activity.isFavouritesMode && activity.isAdultCategory(name)) {
            activity.showPinDialog(AppData.getGroup(name));
        }
    }
}
