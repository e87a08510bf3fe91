package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Item clicks of the series lists of TvSeriesOneActivity, set up by its TvSeriesResponseListener:
 * mode 0 (season list) shows the clicked season's episodes; mode 1 (episode grid) plays the
 * clicked episode from the Xtream server on the series player.
 */
public final class ListClickListener implements AdapterView.OnItemClickListener {
    public final TvSeriesResponseListener owner;
    public final int mode;

    public ListClickListener(TvSeriesResponseListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TvSeriesOneActivity activity = owner.activity;
        try {
            if (mode == 0) {
                TvSeriesOneActivity.selectSeason(activity, position);
                activity.episodesGrid.requestFocus();
                return;
            }
            // Xtream episode stream: base/series/username/password/id.extension.
            EpisodeInfo2 episode = (EpisodeInfo2) activity.episodesVector.get(position);
            String url = AppConfig.serverUrl + "/series/" + AppConfig.username + "/" + AppConfig.password + "/" + episode.id + "." + episode.containerExtension;
            SeriesItem series = activity.currentSeries;
            // The played season and episode are kept for the series; opened again, it returns to them.
            activity.playbackState.insert(activity.currentSeriesName, String.valueOf(M3uTvSeriesDetailActivity.selectedSeason), episode.episodeNum);
            Intent intent = new Intent(activity, ExoTvSeriesPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("description", series.description);
            intent.putExtra("logo", series.logo);
            intent.putExtra("name", activity.currentSeriesName + M3uTvSeriesDetailActivity.selectedSeason + episode.episodeNum);
            intent.putExtra("orgName", activity.currentSeriesName);
            intent.putExtra("vodOrSeries", "series");
            intent.putExtra("isM3uSeries", true);
            intent.putExtra("epPos", position);
            intent.putExtra("sFocus", "natural");
            activity.startActivityForResult(intent, 1002);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
