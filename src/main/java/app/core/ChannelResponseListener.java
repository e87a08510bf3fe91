package app.core;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the live player's short EPG requests for a channel (get_short_epg). Mode 0 is the
 * channel now playing: the listings fill shortEpgData, the programme on air and the next one fill
 * the info banner and the one on air sets its progress. Mode 1 is a channel of the list: the programme on air becomes its current
 * programme and the list is redrawn.
 */
public final class ChannelResponseListener implements StringCallback {
    public final XExoPlayerM3UActivity activity;
    public final Channel2 channel;
    public final int mode;

    public ChannelResponseListener(XExoPlayerM3UActivity activity, Channel2 channel, int mode) {
        this.activity = activity;
        this.channel = channel;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONArray listings = new JSONObject(response).getJSONArray("epg_listings");
            if (mode == 0) {
                activity.shortEpgData.clear();
                for (int i = 0; i < listings.length(); i++) {
                    EpgProgram program = EpgProgram.fromJson(listings.getJSONObject(i), activity.timeParser);
                    if (program != null) {
                        activity.shortEpgData.add(program);
                    }
                }
                if (activity.shortEpgAdapter != null) {
                    activity.shortEpgAdapter.notifyDataSetChanged();
                }
                if (!activity.shortEpgData.isEmpty()) {
                    // The info banner: the programme on air and the next one.
                    EpgProgram now = (EpgProgram) activity.shortEpgData.get(0);
                    activity.channelFullProgramView.setText(now.title);
                    activity.currentProgramDateTime.setText(now.time);
                    activity.viewingChannelProgramName.setText(now.title);
                    activity.viewingChannelProgramTime.setText(now.time);
                    activity.channelFullEpgCurProgramDesc.setText(now.description);
                    if (activity.shortEpgData.size() > 1) {
                        EpgProgram next = (EpgProgram) activity.shortEpgData.get(1);
                        activity.channelNextFullProgram.setText(next.title);
                        activity.nextProgramDateTime.setText(next.time);
                    }
                    XExoPlayerM3UActivity.updateEpgProgress(activity, now, channel);
                }
            } else if (listings.length() > 0) {
                EpgProgram program = EpgProgram.fromJson(listings.getJSONObject(0), activity.timeParser);
                if (program != null) {
                    channel.currentProgram = program.title;
                    XExoPlayerM3UActivity.updateEpgProgressValue(activity, program, channel);
                    if (activity.channelAdapter != null) {
                        activity.channelAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
