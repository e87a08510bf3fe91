package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.torlarex.f2classic.CUPSMwax43;

import java.util.Vector;

import org.json.JSONObject;

/**
 * Delayed jobs of the CUPSMwax43 live grid, picked by mode: 0 returns focus to the grid after the
 * main menu closed, 1 shows the selected category once the category list has been still for
 * 500 ms, 2 (run on a worker thread, for a Stalker portal) asks the portal for its archived
 * channels and then shows the categories on the UI thread through CupsTask.
 */
public final class HostHolder implements Runnable {
    public final CUPSMwax43 owner;
    public final int mode;

    public HostHolder(CUPSMwax43 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CUPSMwax43 activity = this.owner;
        try {
            switch (mode) {
                case 0:
                    activity.channelGrid.requestFocus();
                    return;
                case 1: {
                    // Still scrolling through the categories: look again in 100 ms.
                    if (SystemClock.uptimeMillis() - activity.lastUpdateTime < 500) {
                        new Handler().postDelayed(this, 100);
                        return;
                    }
                    activity.sampleImage.setVisibility(View.GONE);
                    // Positions: 0 favourites, 1 history, 2 all channels, then one per category key.
                    activity.sampleDataChannel.clear();
                    if (activity.selectedIndex == 0) {
                        activity.refreshFavorites();
                        activity.sampleDataChannel.addAll(activity.selectedDataChannel);
                    } else if (activity.selectedIndex == 2) {
                        activity.sampleDataChannel.addAll(AppData.channels);
                    } else if (activity.selectedIndex > 2) {
                        String categoryId = (String) AppData.categoryIds.get(activity.selectedIndex - 3);
                        for (Channel2 channel : (Vector<Channel2>) AppData.channels) {
                            if (categoryId.equals(channel.categoryId)) {
                                activity.sampleDataChannel.add(channel);
                            }
                        }
                    }
                    activity.channelAdapter.refresh();
                    activity.channelGrid.setSelectedPosition(0);
                    CUPSMwax43.updateCounter(activity, 0);
                    return;
                }
                default:
                    // A Stalker portal: its genres and its channels with an archive, asked as the
                    // Stalker live screen asks them, become the groups and channels loadCategories
                    // shows; the portal's archive hours become the days a panel gives.
                    if (ChannelGroup.groups.isEmpty()) {
                        AppUtils.signIn(activity);
                        for (Object genre : AppUtils.getLiveCategories(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token)) {
                            if (!((CategoryEntry) genre).id.equals("*")) {
                                ChannelGroup.fromJson(new JSONObject().put("category_id", ((CategoryEntry) genre).id).put("category_name", ((CategoryEntry) genre).title));
                            }
                        }
                        for (Object item : AppUtils.fetchChannels(ActivePortals.portalUrl, ActivePortals.token, null, null)) {
                            Channel3 c = (Channel3) item;
                            if (c.archive.equals("1")) {
                                Channel2.parse(new JSONObject().put("name", c.name).put("stream_id", c.channelId).put("stream_icon", c.logo)
                                        .put("category_id", c.categoryId).put("tv_archive", c.archive).put("tv_archive_duration", String.valueOf(c.archiveDuration / 24)));
                            }
                        }
                    }
                    activity.runOnUiThread(new CupsTask(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
