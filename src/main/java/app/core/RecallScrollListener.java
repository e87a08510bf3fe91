package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Scroll listener of the live player's recall grid (mode 10): once the grid comes to rest, the
 * EPG of the recall channels still queued is loaded.
 */
public final class RecallScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final XExoPlayerM3UActivity activity;

    public RecallScrollListener(int mode, XExoPlayerM3UActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.recallChannels != null) {
                Object position = activity.recallEpgQueue.poll();
                if (position != null) {
                    Channel2 channel = (Channel2) activity.recallChannels.get((Integer) position);
                    new Thread(new EpgFetcher(activity, AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username
                            + "&password=" + AppConfig.password + "&action=get_short_epg&stream_id=" + channel.streamId + "&limit=50", channel, 1)).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
