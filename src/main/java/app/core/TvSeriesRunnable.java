package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOneActivity;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The delayed jobs of the series screen, picked by mode: 0 shows the selected category once the
 * selection has settled, 1 applies the search text once typing has settled (an empty text shows
 * the category again), 2 does nothing, 3 fills the info panel if it is open, 4 loads the series
 * logo, 5 sends the device report, 6 asks for the details of the focused series once focus has
 * settled, 7 fetches the series details, 8 shows the next backdrop of the slideshow, 9 moves
 * focus to the seasons list, 10 shows the newly added series.
 */
public final class TvSeriesRunnable implements Runnable {
    public final TvSeriesOneActivity activity;
    public final int mode;

    public TvSeriesRunnable(TvSeriesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        TvSeriesOneActivity activity = this.activity;
        try {
            switch (mode) {
                case 0:
                    showCategory();
                    return;
                case 1:
                    // Debounce: the search runs 1000 ms after the last key.
                    if (SystemClock.uptimeMillis() - activity.lastTimeMs <= 1000) {
                        if (!activity.seriesLoaded) {
                            new Handler().postDelayed(activity.refreshRunnable, 100);
                        }
                        return;
                    }
                    activity.seriesLoaded = true;
                    activity.searchSampleImage.setVisibility(View.GONE);
                    if (!activity.lastQuery.isEmpty()) {
                        activity.filterVisibleSeries(activity.lastQuery);
                        return;
                    }
                    fillCategory();
                    return;
                case 2:
                    return;
                case 3:
                    if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                        activity.bindInfoPanel();
                    }
                    return;
                case 4:
                    if (activity.infoLayout.getVisibility() == View.VISIBLE && !activity.pendingImageUrl.isEmpty()) {
                        com.bumptech.glide.a.c(activity).d(activity).o(activity.pendingImageUrl).e(d40.c).k(500, 200).z(activity.logoInfoImage);
                    }
                    return;
                case 5:
                    if (!activity.alreadyFinished) {
                        activity.sendDeviceInfo(DateUtils2.isOnline(activity));
                    }
                    return;
                case 6:
                    // A focus commits only after 600 ms without a newer one.
                    if (SystemClock.uptimeMillis() - activity.lastActionTime > 600L) {
                        activity.posterSampleImage.setVisibility(View.GONE);
                        SeriesItem selected = activity.currentSeries;
                        if (selected != null) {
                            activity.playHistory.add(selected.name);
                            activity.handleSelectionEvent("direct");
                        }
                    } else {
                        new Handler().postDelayed(activity.statusRunnable, 100L);
                    }
                    return;
                case 7:
                    activity.fetchSeriesDetails();
                    return;
                case 8:
                    showNextBackdrop();
                    return;
                case 9:
                    activity.seasonsList.requestFocus();
                    return;
                default:
                    TvSeriesOneActivity.loadNewlyAdded(activity);
                    selectFirst();
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the series of the selected category, 500 ms after the last selection. */
    private void showCategory() {
        TvSeriesOneActivity activity = this.activity;
        if (SystemClock.uptimeMillis() - activity.lastEventTime <= 500 || activity.searchFocused) {
            if (!activity.gridPrepared) {
                new Handler().postDelayed(activity.categoryLoadRunnable, 100);
            }
            return;
        }
        activity.gridPrepared = true;
        activity.sampleImage.setVisibility(View.GONE);
        fillCategory();
    }

    /** Fills the grid with the series of the selected category and selects the first. */
    private void fillCategory() {
        TvSeriesOneActivity activity = this.activity;
        activity.countText.setVisibility(View.VISIBLE);
        activity.noSearchFoundText.setVisibility(View.GONE);
        activity.noFavouritesLayout.setVisibility(View.GONE);
        activity.noHistoryLayout.setVisibility(View.GONE);
        activity.nameTopDetailText.setText("");
        activity.visibleSeries.clear();
        int index = activity.selectedCategoryIndex;
        activity.selectedCategory = activity.categoryNames.get(index);
        if (index == 0) {
            TvSeriesOneActivity.loadNewlyAdded(activity);
        } else if (index == 1 || index == 2) {
            activity.searchEdit.setEnabled(false);
            activity.searchEdit.setVisibility(View.GONE);
            activity.favouritesMode = index == 1;
            Vector<String> keys = new Vector<>();
            if (index == 1) {
                keys.addAll(activity.favourites.getFavourites());
            } else {
                // newest history entries first
                Vector<String> history = activity.watchHistory.getEntries();
                for (int i = history.size() - 1; i >= 0; i--) {
                    keys.add(history.get(i));
                }
            }
            for (String key : keys) {
                if (key.startsWith(AppConfig.activePlaylistName)) {
                    Object item = SeriesItem.byId.get(key.substring(AppConfig.activePlaylistName.length()));
                    if (item != null) {
                        activity.visibleSeries.add((SeriesItem) item);
                    }
                }
            }
            if (activity.visibleSeries.isEmpty()) {
                com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.try_back).g().z(activity.backgroundImage);
                (index == 1 ? activity.noFavouritesLayout : activity.noHistoryLayout).setVisibility(View.VISIBLE);
                activity.mainLayout.setVisibility(View.GONE);
                activity.countText.setText("0/0");
                activity.countText.setVisibility(View.GONE);
            } else {
                activity.channelGrid.setVisibility(View.VISIBLE);
                activity.mainLayout.setVisibility(View.VISIBLE);
            }
            activity.seriesAdapter.refreshAll();
            activity.channelGrid.setSelectedPosition(0);
        } else if (activity.selectedCategory.equals(activity.getResources().getString(R.string.my_all))) {
            TvSeriesOneActivity.loadAllSeries(activity);
        } else {
            TvSeriesOneActivity.loadSeriesForCategory(activity);
        }
        selectFirst();
    }

    /** Shows the count and asks for the details of the first series of the list. */
    private void selectFirst() {
        Vector<SeriesItem> series = activity.visibleSeries;
        if (!series.isEmpty()) {
            activity.countText.setText("0/" + series.size());
            activity.currentSeries = series.get(0);
            activity.handleSelectionEvent("catselection");
        }
    }

    /** Loads the next backdrop of the open series and re-posts itself every 4 seconds. */
    private void showNextBackdrop() {
        TvSeriesOneActivity activity = this.activity;
        Log.d("TvSeriesOne", "backdrop slideshow: " + activity.retryCount);
        if (activity.detailLayout.getVisibility() == View.GONE) {
            return;
        }
        ArrayList backdrops = activity.pendingResults;
        String url = "https://image.tmdb.org/t/p/w1280" + ((BackdropItem) backdrops.get(activity.retryCount)).value;
        y12 request = com.bumptech.glide.a.c(activity).d(activity).o(url).e(d40.c);
        request.S = g50.b(800);
        request.k(1280, 720).f(R.drawable.try_back).z(activity.backgroundImage);
        if (activity.retryCount < backdrops.size() - 1) {
            activity.retryCount++;
        } else {
            if (backdrops.size() <= 1) {
                return;
            }
            activity.retryCount = 0;
        }
        activity.backgroundHandler.removeCallbacks(activity.searchRunnable);
        activity.backgroundHandler.postDelayed(activity.searchRunnable, 4000L);
    }
}
