/*
 * Handles item clicks for TvSeriesGridActivity in one of two modes chosen at construction. Mode 0
 * handles a pick from searchResults: it records the position in the activity and in
 * StalkerTvSeriesDetailActivity.selectedIndex, then starts MediaFetchTask with the current
 * category, series, selected season and the picked label. Any other mode takes the position as the
 * new viewLevel, brings back the main content layout, clears the search box and resets the preview
 * state. Both branches print and swallow exceptions.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;

import java.util.Vector;

public final class TvSeriesItemClickListener implements AdapterView.OnItemClickListener {


    public final int mode;
    public final TvSeriesGridActivity activity;


    public TvSeriesItemClickListener(TvSeriesGridActivity tvSeriesGridActivity, int mode) {
        this.mode = mode;
        this.activity = tvSeriesGridActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int currentMode = this.mode;
        TvSeriesGridActivity gridActivity = this.activity;
        switch (currentMode) {
            case 0:
                try {
                    Vector vector = gridActivity.loadedSeries;
                    // A click that comes before any results exist, or on an empty list, does
                    // nothing.
                    if (vector == null || vector.isEmpty()) {
                        return;
                    }
                    StalkerTvSeriesDetailActivity.selectedIndex = position;
                    // Every element of searchResults is cast to SeasonGroup, so an element of
                    // another type or a stale position throws and the exception is only printed.
                    gridActivity.seasonLabel = ((SeasonGroup) gridActivity.loadedSeries.get(position)).name;
                    gridActivity.episodePosition=position;
                    // The season's command the player is sent (cmd), as the grid's other episode click sets it.
                    gridActivity.command = gridActivity.selectedSeason.command;
                    CategoryFilter category = gridActivity.currentCategory;
                    Episode series = (Episode) gridActivity.currentSeries;
                    String season = gridActivity.selectedSeason.name;
                    String label = gridActivity.seasonLabel;
                    new MediaFetchTask(gridActivity, category, series, season, label, 2).execute(new Integer[0]);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    gridActivity.viewLevel = position;
                    gridActivity.indexToSelect = -1;
                    // 8 and 0 are View.GONE and View.VISIBLE: if an empty-favourites or
                    // empty-history panel replaced the content, the content is shown again.
                    if (gridActivity.mainContentLayout.getVisibility() == View.GONE) {
                        gridActivity.noFavouritesLayout.setVisibility(View.GONE);
                        gridActivity.noHistoryLayout.setVisibility(View.GONE);
                        gridActivity.mainContentLayout.setVisibility(View.VISIBLE);
                    }
                    gridActivity.searchEdit.setText("");
                    gridActivity.isGridMode = false;
                    // This block runs only when isSearchActive is already true, so the first click
                    // after it was false skips the block; the assignment after the block sets the
                    // flag to true in every case.
                    if (gridActivity.searchStarted) {
                        if (gridActivity.loadTask != null) {
                            gridActivity.channelGridView.setSelectedPosition(gridActivity.channelGridView.getSelectedPosition(), 0);
                            gridActivity.channelGridView.setAdapter(null);
                        }
                        if (gridActivity.sampleImageView.getVisibility() == View.VISIBLE) {
                            if (!gridActivity.isDescriptionShown) {
                                gridActivity.hideDescriptionAnimated();
                            }
                            gridActivity.lastTouchTime = SystemClock.uptimeMillis();
                        } else {
                            gridActivity.indexToSelect = -1;
                            gridActivity.isInitialized = false;
                            gridActivity.isNoContent = false;
                            gridActivity.hideDescriptionAnimated();
                            new Handler().postDelayed(gridActivity.loadCallback, 100L);
                            gridActivity.lastTouchTime = SystemClock.uptimeMillis();
                            gridActivity.sampleImageView.setVisibility(View.VISIBLE);
                        }
                    }
                    gridActivity.searchStarted = true;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
