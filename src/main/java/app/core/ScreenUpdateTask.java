/*
 * Runs one of several delayed UI steps on a CSMRlox23 series browser, chosen by the action code
 * given at construction. Action 0 applies a category selection and 1 a series selection. Actions 2
 * and 3 fill the info panel and load a backdrop into logoInfo, and 4 sends app data. Action 5
 * applies a search filter, 7 focuses the episode grid, 8 retries details loading, and the default
 * rotates the backdrop image. Actions 0, 1 and 5 check how long ago the user last acted. If that
 * was too recent, they repost a host runnable after 100 ms instead of acting. All state lives in
 * the host's fields, which each step reads and writes directly.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;

import java.util.Iterator;
import java.util.Vector;

import app.core.d40;
import app.core.g50;
import app.core.ne;
import app.core.y12;

public final class ScreenUpdateTask implements Runnable {
    /**
     * Selects the run branch: 6 does nothing, and any value outside 0 to 8 runs the backdrop
     * rotation default.
     */
    public final int action;
    public final CSMRlox23 host;

    public ScreenUpdateTask(CSMRlox23 cSMRlox23, int i2) {
        this.action = i2;
        this.host = cSMRlox23;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                try {
                    // Waits until more than 500 ms have passed since lastSelectTime and no detail
                    // view is open; until then showCategoryRunnable is reposted every 100 ms
                    // unless a selection is already pending.
                    if (SystemClock.uptimeMillis() - this.host.lastSelectTime <= 500 || this.host.isDetailOpen) {
                        if (!this.host.isSelectionPending) {
                            new Handler().postDelayed(this.host.showCategoryRunnable, 100L);
                        }
                        return;
                    }
                    // Set before the work starts, so the repost check above stops scheduling more
                    // attempts.
                    this.host.isSelectionPending = true;
                    this.host.sampleImage.setVisibility(View.GONE);
                    this.host.countText.setVisibility(View.VISIBLE);
                    this.host.noSearchFound.setVisibility(View.GONE);
                    this.host.noFavouritesLayout.setVisibility(View.GONE);
                    this.host.noHistoryLayout.setVisibility(View.GONE);
                    this.host.nameTopDetail.setText("");
                    this.host.visibleSeries.clear();
                    // Index 0 and 1 are the fixed favourites and history entries; any higher index
                    // is looked up as a named category.
                    this.host.currentCategory = (String) this.host.categoryNames.get(this.host.selectedCategoryIndex);
                    int index = this.host.selectedCategoryIndex;
                    if (index == 0) {
                        // favourites
                        this.host.searchEdit.setEnabled(false);
                        this.host.searchEdit.setVisibility(View.GONE);
                        this.host.logoTopDetail.setVisibility(View.INVISIBLE);
                        // Clearing pendingQuery means a later action 5 restores the category list
                        // instead of searching.
                        this.host.pendingQuery = "";
                        if (!this.host.requirePin) {
                            this.host.requirePin = true;
                        }
                        this.host.isFiltering = false;
                        this.host.isFavouriteMode = true;
                        // Returns after visibleSeries has been cleared and before the adapter is
                        // notified.
                        if (this.host.favourites == null) {
                            return;
                        }
                        this.host.seriesTitles.clear();
                        // Favourites are shown in stored order, and their seriesId values are
                        // collected in seriesTitles in the same order.
                        Vector favorites = this.host.favourites.getFavorites(AppConfig.activePlaylistName);
                        if (!favorites.isEmpty()) {
                            Iterator it = favorites.iterator();
                            while (it.hasNext()) {
                                SeriesItem seriesItem = (SeriesItem) it.next();
                                this.host.visibleSeries.add(seriesItem);
                                this.host.seriesTitles.add(seriesItem.seriesId);
                            }
                        }
                        // An empty result swaps the grid for the no-favourites screen and hides
                        // the count and search field; otherwise the grid and main content are
                        // shown.
                        if (this.host.visibleSeries.isEmpty()) {
                            com.bumptech.glide.a.c(this.host).b(this.host).n(Integer.valueOf(R.drawable.try_back)).g().z(this.host.backImage);
                            this.host.noFavouritesLayout.setVisibility(View.VISIBLE);
                            this.host.noHistoryLayout.setVisibility(View.GONE);
                            this.host.mainContentLayout.setVisibility(View.GONE);
                            this.host.countText.setText("0/0");
                            this.host.countText.setVisibility(View.GONE);
                            this.host.searchEdit.setVisibility(View.GONE);
                        } else {
                            this.host.channelGrid.setVisibility(View.VISIBLE);
                            this.host.noHistoryLayout.setVisibility(View.GONE);
                            this.host.noFavouritesLayout.setVisibility(View.GONE);
                            this.host.mainContentLayout.setVisibility(View.VISIBLE);
                        }
                        this.host.posterAdapter.d();
                        this.host.channelGrid.setSelectedPosition(0);
                        // A DelayedRunnable3 with code 0 runs 500 ms later, after the grid has
                        // been reset to position 0.
                        new Handler().postDelayed(new DelayedRunnable3(this, 0), 500L);
                        return;
                    } else if (index == 1) {
                        // watch history
                        this.host.searchEdit.setEnabled(false);
                        this.host.searchEdit.setVisibility(View.GONE);
                        this.host.logoTopDetail.setVisibility(View.INVISIBLE);
                        if (!this.host.requirePin) {
                            this.host.requirePin = true;
                        }
                        // isFiltering is true for history and false for favourites, and
                        // isFavouriteMode is the reverse.
                        this.host.isFiltering = true;
                        this.host.isFavouriteMode = false;
                        if (this.host.history == null) {
                            return;
                        }
                        Vector history = this.host.history.getHistory(AppConfig.activePlaylistName);
                        if (!history.isEmpty()) {
                            // History is copied in reverse, so the last stored entry is shown
                            // first.
                            for (int size = history.size() - 1; size >= 0; size--) {
                                this.host.visibleSeries.add((SeriesItem) history.get(size));
                            }
                        }
                        if (this.host.visibleSeries.isEmpty()) {
                            com.bumptech.glide.a.c(this.host).b(this.host).n(Integer.valueOf(R.drawable.try_back)).g().z(this.host.backImage);
                            this.host.noHistoryLayout.setVisibility(View.VISIBLE);
                            this.host.noFavouritesLayout.setVisibility(View.GONE);
                            this.host.mainContentLayout.setVisibility(View.GONE);
                            this.host.countText.setText("0/0");
                            this.host.countText.setVisibility(View.GONE);
                            this.host.searchEdit.setVisibility(View.GONE);
                        } else {
                            this.host.channelGrid.setVisibility(View.VISIBLE);
                            this.host.noHistoryLayout.setVisibility(View.GONE);
                            this.host.noFavouritesLayout.setVisibility(View.GONE);
                            this.host.mainContentLayout.setVisibility(View.VISIBLE);
                        }
                        this.host.posterAdapter.d();
                        this.host.channelGrid.setSelectedPosition(0);
                        new Handler().postDelayed(new DelayedRunnable3(this, 1), 500L);
                        return;
                    } else {
                        // A cached Channel4 with series is opened directly; if it is missing or
                        // empty, a DetailsFetchTask with code 1 loads it on the thread pool.
                        Channel4 channel4 = AppData.getSeriesCategory((String) this.host.categoryNames.get(index));
                        if (channel4 != null && channel4.series != null && !channel4.series.isEmpty()) {
                            CSMRlox23.openCategory(this.host, channel4);
                            new Handler().postDelayed(new DelayedRunnable3(this, 2), 500L);
                            return;
                        }
                        new DetailsFetchTask(1, this.host, channel4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Acts only after more than 600 ms without scrolling; before that
                    // focusGridRunnable is reposted every 100 ms until selectionHandled is set.
                    if (SystemClock.uptimeMillis() - this.host.lastScrollTime > 600) {
                        this.host.selectionPending = false;
                        this.host.selectionHandled = true;
                        this.host.samplePoster.setVisibility(View.GONE);
                        SeriesItem selected = this.host.selectedSeries;
                        if (selected != null) {
                            // The series name is added to recentSeries before its info is loaded
                            // with the source tag "direct".
                            this.host.recentSeries.add(selected.name);
                            this.host.loadSeriesInfo("direct");
                        }
                        return;
                    } else if (!this.host.selectionHandled) {
                        new Handler().postDelayed(this.host.focusGridRunnable, 100L);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Actions 2 and 3 do nothing unless the host is resumed, so a step posted
                    // before the host paused leaves its views alone.
                    if (this.host.isResumed) {
                        this.host.fillInfoPanel();
                        return;
                    }
                    return;
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return;
                }
            case 3:
                try {
                    if (this.host.isResumed) {
                        // While bannerReady is false this call only sets it; later calls load
                        // pendingBackdrop into logoInfo with a VisibilityController (code 3)
                        // attached.
                        if (this.host.bannerReady) {
                            y12 glideRequest = com.bumptech.glide.a.c(this.host).b(this.host).o(this.host.pendingBackdrop).e(d40.c).k(500, 200);
                            glideRequest.C(new VisibilityController(this, 3));
                            glideRequest.z(this.host.logoInfo);
                            return;
                        }
                        this.host.bannerReady = true;
                        return;
                    }
                    return;
                } catch (Exception e13) {
                    e13.printStackTrace();
                    return;
                }
            case 4:
                try {
                    // Skips sending once the host is destroyed; any error here is swallowed
                    // without logging.
                    if (!this.host.isDestroyed) {
                        this.host.sendAppData(DateUtils2.currentDate(this.host));
                    }
                } catch (Exception e) {
                }
                return;
            case 5:
                try {
                    // Waits for more than 1000 ms after lastActionTime, reposting clearTask every
                    // 100 ms until filterHandled is set.
                    if (SystemClock.uptimeMillis() - this.host.lastActionTime <= 1000) {
                        if (!this.host.filterHandled) {
                            new Handler().postDelayed(this.host.clearTask, 100L);
                        }
                        return;
                    }
                    this.host.filterHandled = true;
                    this.host.sampleImageSearch.setVisibility(View.GONE);
                    // A non-empty pendingQuery runs a search; an empty one restores the full
                    // current category.
                    if (!this.host.pendingQuery.isEmpty() && !this.host.pendingQuery.equals("")) {
                        this.host.searchSeries(this.host.pendingQuery);
                        return;
                    }
                    Channel4 channel4 = AppData.getSeriesCategory(this.host.currentCategory);
                    // If the category is not cached, visibleSeries keeps its previous contents,
                    // but the visibility resets below still run.
                    if (channel4 != null) {
                        this.host.visibleSeries.clear();
                        this.host.visibleSeries.addAll(channel4.series.getItems());
                        this.host.posterAdapter.d();
                        this.host.channelGrid.setSelectedPosition(0);
                    }
                    if (this.host.countText.getVisibility() == View.GONE) {
                        this.host.countText.setVisibility(View.VISIBLE);
                    }
                    if (this.host.mainContentLayout.getVisibility() == View.GONE) {
                        this.host.mainContentLayout.setVisibility(View.VISIBLE);
                    }
                    if (this.host.noSearchFound.getVisibility() == View.VISIBLE) {
                        this.host.noSearchFound.setVisibility(View.GONE);
                    }
                    // The count starts at 0/N, for example 0/12 for twelve series, and the first
                    // series is selected and loaded with the tag "catselection".
                    if (!this.host.visibleSeries.isEmpty() && this.host.visibleSeries.size() > 0) {
                        this.host.countText.setText("0/" + this.host.visibleSeries.size());
                        this.host.selectedSeries = (SeriesItem) this.host.visibleSeries.get(0);
                        this.host.loadSeriesInfo("catselection");
                    }
                    return;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return;
                }
            case 6:
                // nothing to do for this action
                return;
            case 7:
                try {
                    // The selection is restored from the static selectedEpisodeIndex of
                    // M3uTvSeriesDetailActivity before focus moves to the episode grid.
                    this.host.episodesGrid.setSelection(M3uTvSeriesDetailActivity.selectedEpisodeIndex);
                    this.host.episodesGrid.requestFocus();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 8:
                try {
                    // Requests TMDB details once a seriesId exists or after three retries.
                    // Example: with no id, retryCount goes 0 to 1, 1 to 2 and 2 to 3 on the first
                    // three runs, and the fourth run requests details.
                    if ((this.host.seriesId != null && !this.host.seriesId.equals("")) || this.host.retryCount >= 3) {
                        this.host.requestTmdbDetails();
                        return;
                    } else {
                        this.host.retryCount++;
                        this.host.startLoadingDetails();
                        return;
                    }
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
            default:
                try {
                    // The backdrop changes only while detailLayout is not GONE and the host is
                    // resumed.
                    if (this.host.detailLayout.getVisibility() == View.GONE || !this.host.isResumed) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder("https://image.tmdb.org/t/p/w1280");
                    String baseUrl = AppConfig.serverUrl;
                    String value = ((SerializableString) this.host.recentSeriesList.get(this.host.backdropIndex)).value;
                    String str = builder.append(value).toString();
                    ne request;
                    // A null, literal "null" or empty path falls back to the bundled try_back
                    // drawable.
                    if (value != null && !value.equals("null") && !value.isEmpty()) {
                        y12 glideRequest = com.bumptech.glide.a.c(this.host).b(this.host).o(str).e(d40.c);
                        glideRequest.S = g50.b(800);
                        request = glideRequest.k(1280, 720).f(R.drawable.try_back);
                    } else {
                        request = com.bumptech.glide.a.c(this.host).b(this.host).n(Integer.valueOf(R.drawable.try_back)).g();
                    }
                    ((y12) request).z(this.host.backImage);
                    // The index advances and wraps to 0 after the last entry, so with 3 entries
                    // the order is 0, 1, 2, 0. With one entry it stays put and no timer is
                    // scheduled.
                    if (this.host.backdropIndex < this.host.recentSeriesList.size() - 1) {
                        this.host.backdropIndex++;
                    } else {
                        if (this.host.recentSeriesList.size() <= 1) {
                            return;
                        }
                        this.host.backdropIndex = 0;
                    }
                    // Any pending hideLoadingRunnable is removed before reposting, so only one
                    // 4000 ms timer is pending at a time.
                    this.host.delayHandler.removeCallbacks(this.host.hideLoadingRunnable);
                    this.host.delayHandler.postDelayed(this.host.hideLoadingRunnable, 4000L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
