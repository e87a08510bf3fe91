package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.bumptech.glide.Glide;

import java.util.Vector;

/**
 * Runs one of several UI jobs on the activity, chosen by index. Each job catches its own
 * exceptions, so a failure only prints a stack trace and never reaches the posting Handler.
 */
public final class TvSeriesUpdateTask implements Runnable {

    public final int index;
    public final TvSeriesGridActivity activity;

    /**
     * The same activity can be wrapped by several tasks with different indexes. Each is posted as
     * its own Runnable.
     */
    public TvSeriesUpdateTask(TvSeriesGridActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Loads the logo for the info panel at 500x200, and only while the activity is visible. The
     * first call made while the info panel is hidden only marks it visible and loads nothing, so
     * the image comes from the next call.
     */
    private void loadBackdrop() {
        TvSeriesGridActivity outer = activity;
        try {
            if (outer.isActivityVisible) {
                if (outer.isInfoVisible) {

                    y12 req = com.bumptech.glide.a.c(outer)
                            .d(outer).o(outer.logoUrl).e(d40.c);

                    // The logo is requested at a fixed 500x200 size.
                    req = req.k(500, 200);

                    req.C(new VisibilityController(this, 17));
                    req.z(outer.logoInfoView);

                } else {
                    outer.isInfoVisible = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the episode grid to the season at outer.retryCount. Calls within 500 ms of
     * lastUpdateTime are deferred and retried every 100 ms, until a reload has started.
     */
    private void refreshList() {
        TvSeriesGridActivity outer = activity;
        try {
            long now = SystemClock.uptimeMillis();

            // The 500 ms window keeps rapid key presses from rebuilding the list for every step.
            if (now - outer.lastRefreshTime <= 500L) {
                // Once isReloading is set, further calls inside the window are dropped instead of
                // rescheduled.
                if (!outer.isReloading) {
                    new Handler().postDelayed(outer.refreshRunnable, 100L);
                }
                return;
            }

            outer.isReloading = true;
            outer.selectionSampleImage.setVisibility(View.GONE);

            // retryCount is used as an index into seasonList. An out-of-range value throws and is
            // caught below, leaving the list unchanged.
            int selectedIndex = outer.retryCount;
            StalkerTvSeriesDetailActivity.seasonIndex = selectedIndex;

            outer.seasonEpisodeNames.clear();
            outer.seasonEpisodeNames.addAll(((Season) outer.seasonList.get(selectedIndex)).episodes);

            StalkerTvSeriesDetailActivity.selectedSeasonId = ((Season) outer.seasonList.get(selectedIndex)).id;
            outer.selectedSeason = (Season) outer.seasonList.get(selectedIndex);

            if (outer.gridAdapter != null && outer.episodesGridView != null) {

                outer.gridAdapter.notifyDataSetChanged();

                // The grid jumps back to the first episode only after the first load, so the
                // initial selection is left alone.
                if (outer.isSeasonsLoaded) {
                    outer.episodesGridView.setSelection(0);
                }
            }

            outer.isSeasonsLoaded = true;
            outer.loadedSeries.clear();

            // A new season always starts at episode 0, and cached episodes from the previous
            // season are discarded.
            StalkerTvSeriesDetailActivity.selectedEpisodeIndex = 0;
            CategoryRegistry.episodeCache.clear();

            outer.lastKnownMac = outer.selectedSeason.key;

            outer.queueIconFetch(outer.currentCategory, 0, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Indexes 0 to 10 select a job. Any other value falls through to loadBackdrop.
        switch (index) {

            case 0:
                try {
                    long now = SystemClock.uptimeMillis();

                    // The category is not switched within 500 ms of the last touch or while in
                    // grid mode. Until one switch has run, it retries every 100 ms via
                    // loadCallback.
                    if (now - activity.lastTouchTime <= 500L || activity.isGridMode) {
                        if (!activity.isInitialized) {
                            new Handler().postDelayed(activity.loadCallback, 100);
                        }
                        return;
                    }

                    activity.isInitialized = true;
                    activity.sampleImageView.setVisibility(View.GONE);

                    activity.countText.setVisibility(View.VISIBLE);
                    activity.noSearchFoundText.setVisibility(View.GONE);
                    activity.noFavouritesLayout.setVisibility(View.GONE);
                    activity.noHistoryLayout.setVisibility(View.GONE);

                    // The adapter is detached before the new category is chosen, so old items are
                    // not shown while it loads.
                    activity.channelGridView.setAdapter(null);
                    activity.channelGridView.invalidate();
                    activity.searchEdit.setVisibility(View.VISIBLE);

                    Vector<String> categories = activity.categoryNames;

                    // viewLevel picks both the category name and the branch below: 0 is All, 1
                    // Favourites, 2 History, and anything higher is a named category.
                    activity.selectedCategoryName = categories.get(activity.viewLevel);

                    int type = activity.viewLevel;

                    // ALL/FAV/HISTORY
                    if (type == 0) {

                        activity.isFavouriteMode = false;
                        activity.isFavouritesTab = false;

                        activity.searchEdit.setEnabled(false);
                        activity.searchEdit.setVisibility(View.GONE);

                        activity.episodeAdapter = null;
                        activity.autoSelectEnabled = true;

                        CategoryFilter cat = CategoryRegistry.findCategory("All");

                        if (cat == null) return;

                        Vector VOD_FILTERS = cat.items;

                        if (VOD_FILTERS != null) {
                            VOD_FILTERS.clear();
                        }

                        cat.isSearch = false;

                        if (!activity.isFirstTime) {
                            activity.isFirstTime = true;
                        }

                        // items was just cleared, so its size is 0. The download is therefore
                        // skipped only when totalCount is 0 or less, and for non-wildcard
                        // categories only when pageCount is also nonzero.
                        if ((cat.id.equalsIgnoreCase("*") && !cat.isSearch)
                                ? VOD_FILTERS.size() >= cat.totalCount
                                : cat.pageCount != 0 && VOD_FILTERS.size() >= cat.totalCount) {
                            return;
                        }

                        activity.currentPage = 0;
                        // Paging restarts at page 0 whenever the category is reloaded.
                        activity.queueDownload(cat, 0, 1);

                    } else if (type == 1) {

                        activity.channelAdapter = null;

                        activity.searchEdit.setEnabled(false);
                        activity.searchEdit.setVisibility(View.GONE);

                        activity.lastSeriesId = "";

                        if (!activity.isFirstTime) {
                            activity.isFirstTime = true;
                        }

                        activity.isFavouriteMode = false;
                        activity.isFavouritesTab = true;
                        activity.isDownloadRunning = false;

                        // Without a favourites store the tab stays in the state set above, with
                        // nothing listed.
                        if (activity.favouritesStore == null) return;

                        activity.favouriteSeries.clear();
                        activity.favouriteSeries.addAll(
                                activity.favouritesStore.getFavourites(AppConfig.activePlaylistName));

                        if (activity.favouriteSeries.isEmpty()) {

                            activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                            activity.noHistoryLayout.setVisibility(View.GONE);
                            activity.mainContentLayout.setVisibility(View.GONE);

                            activity.countText.setVisibility(View.GONE);
                            activity.searchEdit.setVisibility(View.GONE);

                            com.bumptech.glide.a.c(activity)
                                    .d(activity)
                                    .n(Integer.valueOf(R.drawable.try_back))
                                    .g()
                                    .z(activity.backImageView);

                        } else {

                            activity.noHistoryLayout.setVisibility(View.GONE);
                            activity.noFavouritesLayout.setVisibility(View.GONE);
                            activity.mainContentLayout.setVisibility(View.VISIBLE);

                            activity.channelAdapter =
                                    new PosterGridAdapter(activity, false, 1);

                            activity.channelGridView.setAdapter(activity.channelAdapter);
                            activity.channelAdapter.refresh();
                            activity.channelGridView.invalidate();
                        }

                        // The counter starts at 0 out of the list size, for example "0/12" for
                        // twelve favourites.
                        activity.countText.setText("0/" + activity.favouriteSeries.size());

                        activity.isNoContent = true;

                        // In list mode, details for the first entry are loaded right away so the
                        // info panel is not empty.
                        if (!activity.isGridMode
                                && activity.favouriteSeries.size() > 0
                                && !activity.favouriteSeries.isEmpty()) {

                            Episode s = (Episode) activity.favouriteSeries.get(0);
                            activity.currentSeries = s;

                            // A null first entry stops here, with currentSeries already set to
                            // null.
                            if (s == null) return;

                            activity.needsRefresh = true;

                            activity.loadSeriesInfo(AppConfig.serverUrl, s.seriesId);
                        }

                    } else if (type == 2) {

                        activity.channelAdapter = null;

                        activity.searchEdit.setEnabled(false);
                        activity.searchEdit.setVisibility(View.GONE);

                        if (!activity.isFirstTime) {
                            activity.isFirstTime = true;
                        }

                        activity.isFavouriteMode = true;
                        activity.isFavouritesTab = false;
                        activity.isDownloadRunning = false;

                        if (activity.historyStore == null) return;

                        activity.favouriteSeries.clear();

                        Vector VOD_LIST =
                                activity.historyStore.getHistory(AppConfig.activePlaylistName);

                        if (!VOD_LIST.isEmpty()) {
                            // History is copied in reverse, so the last stored entry is shown
                            // first. For example, stored A,B,C are shown as C,B,A.
                            for (int j = VOD_LIST.size() - 1; j >= 0; j--) {
                                activity.favouriteSeries.add((Episode) VOD_LIST.get(j));
                            }
                        }

                        if (activity.favouriteSeries.isEmpty()) {

                            activity.noHistoryLayout.setVisibility(View.VISIBLE);
                            activity.noFavouritesLayout.setVisibility(View.GONE);
                            activity.mainContentLayout.setVisibility(View.GONE);

                            activity.countText.setVisibility(View.GONE);
                            activity.searchEdit.setVisibility(View.GONE);

                            com.bumptech.glide.a.c(activity)
                                    .d(activity)
                                    .n(Integer.valueOf(R.drawable.try_back))
                                    .g()
                                    .z(activity.backImageView);

                        } else {

                            activity.noHistoryLayout.setVisibility(View.GONE);
                            activity.noFavouritesLayout.setVisibility(View.GONE);
                            activity.mainContentLayout.setVisibility(View.VISIBLE);

                            activity.channelAdapter =
                                    new PosterGridAdapter(activity, true, 1);

                            activity.channelGridView.setAdapter(activity.channelAdapter);
                            activity.channelAdapter.refresh();
                            activity.channelGridView.invalidate();
                        }

                        activity.countText.setText("0/" + activity.favouriteSeries.size());

                        activity.isNoContent = true;

                        if (!activity.isGridMode
                                && !activity.favouriteSeries.isEmpty()
                                && activity.favouriteSeries.size() > 0) {

                            Episode s = (Episode) activity.favouriteSeries.get(0);
                            activity.currentSeries = s;

                            if (s == null) return;

                            activity.needsRefresh = true;

                            activity.loadSeriesInfo(AppConfig.serverUrl, s.seriesId);
                        }

                    } else {

                        activity.isFavouriteMode = false;
                        activity.isFavouritesTab = false;

                        activity.searchEdit.setVisibility(View.VISIBLE);
                        activity.searchEdit.setEnabled(false);

                        activity.episodeAdapter = null;

                        CategoryFilter currentCategory = CategoryRegistry.findCategory(
                                categories.get(activity.viewLevel));

                        if (currentCategory == null) return;

                        Vector Cat_VOD_LIST =
                                currentCategory.items;

                        if (Cat_VOD_LIST != null) {
                            Cat_VOD_LIST.clear();
                        }

                        currentCategory.isSearch = false;

                        // A censored of 0 means no lock check. Any other value goes to the branch
                        // below.
                        if (currentCategory.censored == 0) {

                            if (!activity.isFirstTime) {
                                activity.isFirstTime = true;
                            }

                            int size = Cat_VOD_LIST.size();

                            if ((currentCategory.id.equalsIgnoreCase("*")
                                    && !currentCategory.isSearch)
                                    ? size >= currentCategory.totalCount
                                    : currentCategory.pageCount != 0 && size >= currentCategory.totalCount) {
                                return;
                            }

                        } else {

                            // After the first load, a locked category shows the fallback backdrop
                            // and asks for the password instead of downloading.
                            if (activity.isFirstTime) {

                                com.bumptech.glide.a.c(activity)
                                        .d(activity)
                                        .n(Integer.valueOf(R.drawable.try_back))
                                        .g()
                                        .z(activity.backImageView);

                                activity.showPassLockDialog(currentCategory);
                                return;
                            }

                            int size2 = Cat_VOD_LIST.size();

                            if ((currentCategory.id.equalsIgnoreCase("*")
                                    && !currentCategory.isSearch)
                                    ? size2 >= currentCategory.totalCount
                                    : currentCategory.pageCount != 0
                                    && size2 >= currentCategory.totalCount) {
                                return;
                            }
                        }

                        activity.currentPage = 0;

                        activity.queueDownload(currentCategory, 0, 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    long now = SystemClock.uptimeMillis();

                    // Series details load only after 600 ms without events. Until a load is under
                    // way, it retries every 100 ms via retryTask.
                    if (now - activity.lastEventTime > 600L) {

                        activity.isDataReady = false;
                        activity.isLoadingDetails = true;

                        activity.samplePosterImage.setVisibility(View.GONE);

                        SeriesItem currentSeries = activity.currentSeries;

                        if (currentSeries != null) {

                            // The series id is recorded in categoryItems each time its details are
                            // requested.
                            activity.loadedItems.add(currentSeries.seriesId);

                            activity.loadSeriesInfo(
                                    AppConfig.serverUrl,
                                    activity.currentSeries.seriesId
                            );
                        }

                    } else if (!activity.isLoadingDetails) {

                        new Handler().postDelayed(activity.retryTask, 100L);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    activity.getClass();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                try {
                    PlaybackController pc = activity.mainMenuController;
                    if (pc != null) pc.update();
                } catch (Exception ignored) {
                }
                break;

            case 4:
                try {
                    String id = activity.currentTvId;
                    // An empty or null TV id is retried up to three times, while
                    // selectedChannelIndex is below 3, before details are fetched anyway.
                    boolean needRetry =
                            (id == null || id.equals(""))
                                    && activity.selectedChannelIndex < 3;

                    if (needRetry) {
                        activity.selectedChannelIndex++;
                        activity.loadInfoIfReady();
                        return;
                    }

                    activity.fetchTvDetails();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                try {
                    // The slideshow stops while the detail layout is gone or the activity is not
                    // visible, because nothing reschedules it from here.
                    if (activity.detailLayout.getVisibility() == View.GONE
                            || !activity.isActivityVisible) return;

                    String tmdbKey = AppConfig.tmdbApiKey;

                    // Backdrop paths are appended to the w1280 image base, and the image is
                    // requested at 1280x720.
                    String imageUrl = "https://image.tmdb.org/t/p/w1280"
                            + ((BackdropItem) activity.categoryCache
                            .get(activity.resumeAttempts))
                            .value;

                    if (imageUrl == null
                            || imageUrl.equals("null")
                            || imageUrl.isEmpty()) {

                        com.bumptech.glide.a.c(activity)
                                .d(activity)
                                .n(Integer.valueOf(R.drawable.try_back))
                                .g()
                                .z(activity.backImageView);

                    } else {

                        y12 imgReq =
                                com.bumptech.glide.a.c(activity)
                                        .d(activity)
                                        .o(imageUrl)
                                        .e(d40.c);

                        // Each new backdrop fades in over 800 ms, and try_back is shown if the
                        // load fails.
                        imgReq.S = g50.b(800);

                        imgReq = imgReq.k(1280, 720);

                        imgReq.f(R.drawable.try_back)
                                .z(activity.backImageView);
                    }

                    // Advances to the next backdrop, wrapping to 0 after the last one. With one
                    // item or none, the method returns before the next frame is scheduled.
                    if (activity.resumeAttempts
                            < activity.categoryCache.size() - 1) {

                        activity.resumeAttempts++;

                    } else {

                        if (activity.categoryCache.size() <= 1) return;

                        activity.resumeAttempts = 0;
                    }

                    // Any pending hideRunnable is removed first, so only one is queued, running 4
                    // s after the latest frame.
                    activity.delayHandler.removeCallbacks(activity.hideRunnable);
                    activity.delayHandler.postDelayed(activity.hideRunnable, 4000L);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                try {
                    if (!activity.isDestroyed) {
                        activity.sendDeviceReport(DateUtils2.buildDeviceReport(activity));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 7:
                try {
                    activity.episodesGridView.setSelection(
                            StalkerTvSeriesDetailActivity.focusedEpisodeIndex);
                    activity.episodesGridView.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    // Search or reload runs only after 1000 ms since lastRefreshMillis. Until
                    // isLoadingInfo is set, it retries every 100 ms via bindRunnable.
                    if (SystemClock.uptimeMillis()
                            - activity.lastRefreshMillis > 1000L) {

                        activity.isLoadingInfo = true;
                        activity.searchSampleImage.setVisibility(View.GONE);

                        try {

                            if (!activity.searchQuery.isEmpty()
                                    && !activity.searchQuery.equals("")) {

                                // Tells searchSeries whether any registered category has the id
                                // "*". A failure while scanning leaves the flag false.
                                boolean isWildcardCategory = false;

                                try {
                                    int i = 0;
                                    while (i < CategoryRegistry.categories.size()) {
                                        if (((CategoryFilter) CategoryRegistry.categories.get(i)).id.equals("*")) {
                                            isWildcardCategory = true;
                                            break;
                                        }
                                        i++;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                activity.searchSeries(
                                        activity.searchQuery,
                                        isWildcardCategory);

                                return;
                            }

                            // With no pending query, the selected category is cleared and
                            // downloaded again from page 0.
                            CategoryFilter category =
                                    CategoryRegistry.findCategory(
                                            activity.selectedCategoryName);

                            if (category != null) {

                                Vector tempList = category.items;

                                if (tempList != null) {
                                    tempList.clear();
                                }

                                category.isSearch = false;

                                activity.searchQuery = "";
                                activity.episodeAdapter = null;

                                activity.channelGridView.setAdapter(null);
                                activity.channelGridView.invalidate();

                                activity.currentPage = 0;
                                activity.queueDownload(category, 0, 1);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (!activity.isLoadingInfo) {
                        new Handler().postDelayed(activity.fillRunnable, 100L);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    if (activity.isActivityVisible) {
                        activity.fillInfoPanel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                refreshList();
                break;
            default:
                loadBackdrop();
                // Reached for index 11 and any other value not listed above.
                break;
        }
    }
}
