package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;

/**
 * Item clicks of four screens. For the classic, normal and premium M3U live players mode 0 plays
 * the clicked channel and mode 1 opens the clicked category (the classic's My Collection lists
 * its favourites). For the series screen behind a ResponseHandler4 (CSMRlox23)
 * mode 0 shows the clicked season and mode 1 plays the clicked episode and keeps the series in
 * the history.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int mode;

    public ItemClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            if (target instanceof M3uClassicTvPlayerActivity) {
                M3uClassicTvPlayerActivity activity = (M3uClassicTvPlayerActivity) target;
                if (mode == 0) {
                    ChannelItem channel = (ChannelItem) activity.channelItems.get(position);
                    // A click on the channel already playing only goes to full screen.
                    if (channel == activity.currentChannel) {
                        activity.enterFullScreen();
                        return;
                    }
                    activity.channelIndex = position;
                    activity.showChannel(channel);
                    new FocusDelayRunnable(18, activity, channel).run();
                } else if (activity.categoryNames.get(position).equals(activity.getResources().getString(R.string.my_collection))) {
                    // My Collection: the stored favourites of this playlist, by channel name.
                    activity.favLoadPending = true;
                    activity.channelItems.clear();
                    for (Object favourite : activity.sessionHelper.getFavourites()) {
                        String key = (String) favourite;
                        if (key.startsWith(AppConfig.activePlaylistName) && ChannelItem.channelMap.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                            activity.channelItems.add(ChannelItem.channelMap.get(key.substring(AppConfig.activePlaylistName.length())));
                        }
                    }
                    activity.currentCategoryName = (String) activity.categoryNames.get(position);
                    activity.channelAdapter.notifyDataSetChanged();
                    activity.channelList.setSelection(0);
                } else {
                    activity.favLoadPending = false;
                    ChannelCategory category = M3uClassicTvPlayerActivity.findCategory((String) activity.categoryNames.get(position));
                    activity.channelItems.clear();
                    if (activity.isAdultCategory(category.name)) {
                        // The group opens empty: the PIN dialog adds its channels on the right PIN.
                        activity.currentCategoryName = category.name;
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.showPinDialog(category);
                        return;
                    }
                    activity.channelItems.addAll(category.channels);
                    activity.channelTotal = category.channels.size();
                    activity.currentCategoryName = category.name;
                    activity.channelAdapter.notifyDataSetChanged();
                    activity.channelIndex = 0;
                    activity.channelList.setSelection(0);
                    activity.channelList.requestFocus();
                }
                return;
            }
            if (target instanceof M3uNormalTvPlayerActivity) {
                M3uNormalTvPlayerActivity activity = (M3uNormalTvPlayerActivity) target;
                if (mode == 1) {
                    activity.showCategory(position);
                    activity.channelList.requestFocus();
                    return;
                }
                ChannelItem channel = (ChannelItem) activity.channels.get(position);
                // A click on the channel already playing only goes to full screen.
                if (channel == activity.currentChannel) {
                    activity.enterFullScreen();
                    return;
                }
                activity.channelPosition = position;
                new FocusDelayRunnable(20, activity, channel).run();
                return;
            }
            if (target instanceof M3uPremiumTvPlayerActivity) {
                M3uPremiumTvPlayerActivity activity = (M3uPremiumTvPlayerActivity) target;
                if (mode == 1) {
                    activity.showCategory(position);
                    activity.channelList.requestFocus();
                    return;
                }
                // A click on the channel already playing only goes to full screen.
                if (activity.channels.get(position) == activity.currentChannel) {
                    activity.enterFullScreen();
                    return;
                }
                new FocusDelayRunnable(22, activity, activity.channels.get(position)).run();
                return;
            }
            CSMRlox23 activity = ((ResponseHandler4) target).activity;
            if (mode == 0) {
                CSMRlox23.selectSeason(activity, position);
                activity.episodesGrid.requestFocus();
                return;
            }
            // Xtream episode stream: base/series/username/password/id.extension.
            EpisodeInfo2 episode = (EpisodeInfo2) activity.episodeList.get(position);
            String url = AppConfig.serverUrl + "/series/" + AppConfig.username + "/" + AppConfig.password + "/" + episode.id + "." + episode.containerExtension;
            SeriesItem series = activity.selectedSeries;
            // The series goes into the history once, as the series grid keeps it.
            if (activity.history != null && !activity.history.contains(series.id, AppConfig.activePlaylistName)) {
                activity.history.add(series, AppConfig.activePlaylistName);
            }
            // The played season and episode are kept for the series; opened again, it returns to them.
            activity.metadataStore.insert(activity.selectedSeriesTitle, String.valueOf(M3uTvSeriesDetailActivity.selectedSeason), episode.episodeNum);
            M3uTvSeriesDetailActivity.selectedEpisodeIndex = position;
            Intent intent = new Intent(activity, ExoTvSeriesPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("description", series.description);
            intent.putExtra("logo", series.logo);
            intent.putExtra("name", activity.selectedSeriesTitle + M3uTvSeriesDetailActivity.selectedSeason + episode.episodeNum);
            intent.putExtra("orgName", activity.selectedSeriesTitle);
            intent.putExtra("vodOrSeries", "series");
            intent.putExtra("isM3uSeries", true);
            intent.putExtra("epPos", position);
            intent.putExtra("sFocus", "natural");
            // CSMRlox23.onActivityResult restores the season and episode on request 99.
            activity.startActivityForResult(intent, 99);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
