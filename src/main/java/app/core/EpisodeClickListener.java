/*
 * Handles list clicks on a series detail screen. Type 0 reloads the activity's cached episode list
 * for the season number shown in the clicked row. Any other type builds a stream URL for the
 * clicked episode and starts the player activity with the episode and series details as extras.
 * The two modes share the activity's selectedIndex and cachedItems, so episode clicks index the
 * list the last season click filled.
 */
package app.core;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torlarex.f2classic.Mobile.M3uExoMoviesMobilePlayer;
import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;
import com.torlarex.f2classic.R;

public final class EpisodeClickListener implements AdapterView.OnItemClickListener {
    // 0 switches the shown season, anything else plays the clicked episode.
    public final int type;
    /**
     * Host whose activity holds the season, account and episode list state that both modes read
     * and write.
     */
    public final SeriesDetailHost owner;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long idx) {
        switch (this.type) {
            case 0:
                try {
                    Log.d("MoviesVivaDramaDetailAc", "onItemSelected: called...");
                    TextView numberView = (TextView) view.findViewById(R.id.season_number);
                    SeriesDetailHost owner = this.owner;
                    TvSeriesMobileDetailActivity detail = owner.activity;
                    // A non-numeric season text throws here, before the list is cleared, so the
                    // old episodes stay shown.
                    detail.selectedIndex = Integer.parseInt(numberView.getText().toString().trim());
                    detail.cachedItems.clear();
                    // A missing group makes the loop throw after the clear, which leaves the list
                    // empty.
                    EpisodeGroup group = (EpisodeGroup) AppData.episodeGroups.get(detail.selectedIndex);
                    for (int i = 0; i < group.episodes.size(); i++) {
                        detail.cachedItems.add((EpisodeInfo2) group.episodes.get(i));
                    }
                    detail.loader.notifyDataSetChanged();
                    detail.episodesList.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // A failure to add to favourites is only printed, so playback still starts.
                    TvSeriesMobileDetailActivity.addToFavourites(this.owner.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The URL is the server URL, "/series/", username, password, then the episode id
                // and container extension; e.g. id 42 with extension "mkv" ends in "/42.mkv".
                String sb = AppConfig.serverUrl + "/series/" + this.owner.activity.username + "/" + this.owner.activity.password + "/" + ((EpisodeInfo2) this.owner.activity.cachedItems.get(position)).id + "." + ((EpisodeInfo2) this.owner.activity.cachedItems.get(position)).containerExtension;
                TvSeriesMobileDetailActivity detail = this.owner.activity;
                detail.pendingName = ((EpisodeInfo2) detail.cachedItems.get(position)).episodeNum;
                // Parts are joined without separators; e.g. "Show", season 2 and episode 5 give
                // "Show25".
                String name = detail.seriesName + detail.selectedIndex + detail.pendingName;
                Log.d("MoviesVivaDramaDetailAc", "onItemClick: " + name);

                Intent intent = new Intent(detail, M3uExoMoviesMobilePlayer.class);
                intent.putExtra("url", sb);
                intent.putExtra("description", "");
                intent.putExtra("logo", detail.imageUrl);
                intent.putExtra("name", name);
                intent.putExtra("orgName", detail.seriesName);
                intent.putExtra("vodOrSeries", "series");
                intent.putExtra("isM3uSeries", true);
                intent.putExtra("seasonNo", detail.selectedIndex);
                intent.putExtra("seasonNameNumberIs", detail.selectedIndex);
                intent.putExtra("epPos", position);
                intent.putExtra("sFocus", "natural");
                intent.putExtra("mYear", detail.releaseDate);
                intent.putExtra("mGenre", "");
                intent.putExtra("series_stream_id", detail.seriesId);
                detail.startActivityForResult(intent, 99);
                break;
        }
    }

    public EpisodeClickListener(SeriesDetailHost host, int type) {
        this.type = type;
        this.owner = host;
    }
}
