/*
 * Fetches the playback links for a series episode from the active portal on a background thread,
 * then acts on the first link on the main thread. doInBackground calls fetchStreams, which stores
 * the link list in the activity's episodeLinks. onPostExecute calls handleResult, which reads that
 * same field, so the two steps share state through the activity rather than through the result
 * string. A link of type custom is played through a MediaPlayTask built from a /media/<id>.mpg
 * path and given this task's mode. In non-zero modes, other link types set the activity's
 * streamUrl and start playStream.
 */
package app.core;

import android.os.AsyncTask;
import android.util.Log;

import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;

import java.util.Vector;

public final class TvSeriesLoadTask extends AsyncTask<Integer, String, String> {
    public final int mode;
    public final TvSeriesOldStalkerDetailActivity activity;
    /**
     * Passed unchanged to the link fetch, together with session, categoryId and streamId.
     */
    public final FavouriteEntry credentials;
    public final Episode session;
    public final String categoryId;
    public final String streamId;
    /**
     * Index into activity.episodes; it supplies the episode name in the custom-path branch.
     */
    public final int position;

    public TvSeriesLoadTask(TvSeriesOldStalkerDetailActivity tvSeriesOldStalkerDetailActivity, FavouriteEntry credentials, Episode session, String catId, String streamId, int position, int mode) {
        super();
        this.mode = mode;
        this.activity = tvSeriesOldStalkerDetailActivity;
        this.credentials = credentials;
        this.session = session;
        this.categoryId = catId;
        this.streamId = streamId;
        this.position = position;
    }

    /**
     * Both mode branches do the same work. A failed fetch is logged and leaves episodeLinks as it
     * was, and handleResult then reads that value.
     */
    public final void fetchStreams() {
        switch (this.mode) {
            case 0:
                try {
                    TvSeriesOldStalkerDetailActivity tvSeriesOldStalkerDetailActivity = this.activity;
                    Vector streams = AppUtils.fetchEpisodeLinks(ActivePortals.portalUrl, ActivePortals.macAddress(), ActivePortals.token, credentials, session,
                            categoryId, this.streamId);
                    tvSeriesOldStalkerDetailActivity.episodeLinks = streams;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    TvSeriesOldStalkerDetailActivity tvSeriesOldStalkerDetailActivity = this.activity;
                    Vector streams = AppUtils.fetchEpisodeLinks(ActivePortals.portalUrl, ActivePortals.macAddress(), ActivePortals.token, credentials, session,
                            categoryId, this.streamId);
                    tvSeriesOldStalkerDetailActivity.episodeLinks = streams;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Only the first link is used. A null or empty list, or a first link without a type, ends
     * without playback.
     */
    public final void handleResult() {
        switch (this.mode) {
            case 0:
                try {
                    if (this.activity.episodeLinks != null && !this.activity.episodeLinks.isEmpty()) {
                        Vector streamsOut = this.activity.episodeLinks;
                        StreamInfo newStream = (StreamInfo) streamsOut.get(0);
                        if (newStream.type != null) {
                            if (newStream.type.equalsIgnoreCase("custom")) {
                                // For example, a link id of 42 becomes the path /media/42.mpg,
                                // which is passed to MediaPlayTask with the episode name.
                                String customPath = "/media/" + newStream.id + ".mpg";
                                Log.d("TvSeriesOldStalker", "onPostExecute: " + customPath + " " + ((ChannelEntry2) this.activity.episodes.get(this.position)).name);
                                MediaPlayTask mediaPlayTask = new MediaPlayTask(this.activity, 0);
                                String[] strArr = {customPath, ((ChannelEntry2) this.activity.episodes.get(this.position)).name};
                                mediaPlayTask.execute(strArr);
                                return;
                            }
                            String streamUrl = newStream.url;
                            String watchUrl = this.activity.portal.playbackPrefix + this.categoryId + this.streamId;
                            Log.d("TvSeriesOldStalker", "onPostExecute: " + streamUrl);
                            Log.d("TvSeriesOldStalker", "onPostExecute: " + watchUrl);
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    if (this.activity.episodeLinks != null && !this.activity.episodeLinks.isEmpty()) {
                        Vector streams = this.activity.episodeLinks;
                        StreamInfo selectedItem = (StreamInfo) streams.get(0);
                        // streamUrl is stored before the type check, so it is set even when the
                        // type is null and nothing plays.
                        this.activity.streamUrl = selectedItem.url;
                        if (selectedItem.type != null) {
                            if (selectedItem.type.equalsIgnoreCase("custom")) {
                                String streamPath = "/media/" + selectedItem.id + ".mpg";
                                Log.d("TvSeriesOldStalker", "onPostExecute: " + streamPath + " " + ((ChannelEntry2) this.activity.episodes.get(this.position)).name);
                                MediaPlayTask mediaPlayTask = new MediaPlayTask(this.activity, 1);
                                String[] strArr = {streamPath, ((ChannelEntry2) this.activity.episodes.get(this.position)).name};
                                mediaPlayTask.execute(strArr);
                                return;
                            }
                            // Any non-custom type plays streamUrl under the activity's
                            // episodeTitle.
                            this.activity.streamUrl = selectedItem.url;
                            this.activity.playStream(this.activity.streamUrl, this.activity.episodeTitle);
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Runs off the main thread. The empty string it returns carries no data, because the results
     * travel through the activity.
     */
    @Override
    public final String doInBackground(Integer... voids) {
        switch (this.mode) {
            case 0:
                fetchStreams();
                return "";
            default:
                fetchStreams();
                return "";
        }
    }

    /**
     * Runs on the main thread after doInBackground has finished, so episodeLinks already holds the
     * fetch result.
     */
    @Override
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                handleResult();
                return;
            default:
                handleResult();
                return;
        }
    }
}
