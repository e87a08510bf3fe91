package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;

import java.util.Iterator;
import java.util.Vector;

import app.core.d40;
import app.core.g50;
import app.core.ne;
import app.core.y12;

/**
 * One Runnable that runs several deferred screen updates for host; the action picks the branch.
 * Several branches re-post host runnables every 100 ms until a quiet period has passed.
 */
public final class ScreenUpdateTask implements Runnable {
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
                    // Category debounce: a switch applies only after more than 500 ms since
                    // lastCategoryTime and while no load is busy. Until then it re-polls every 100
                    // ms, unless it was already handled.
                    if (SystemClock.uptimeMillis() - this.host.lastCategoryTime <= 500 || this.host.categoryBusy) {
                        if (!this.host.categoryHandled) {
                            new Handler().postDelayed(this.host.categoryRunnable, 100L);
                        }
                        return;
                    }
                    this.host.categoryHandled = true;
                    this.host.categoryProgress.setVisibility(8);
                    this.host.counterText.setVisibility(0);
                    this.host.loadingView.setVisibility(8);
                    this.host.emptyFavoritesView.setVisibility(8);
                    this.host.emptyHistoryView.setVisibility(8);
                    this.host.titleText.setText("");
                    this.host.seriesList.clear();
                    // categoryIndex must be a valid index into categories. Index 0 is favourites,
                    // 1 is history, and the rest are regular categories.
                    this.host.currentCategory = (String) this.host.categories.get(this.host.categoryIndex);
                    int index = this.host.categoryIndex;
                    if (index == 0) {
                        // favourites
                        this.host.optionsButton.setEnabled(false);
                        this.host.optionsButton.setVisibility(8);
                        this.host.optionsIcon.setVisibility(4);
                        this.host.currentFilter = "";
                        if (!this.host.categoryOpened) {
                            this.host.categoryOpened = true;
                        }
                        this.host.historyMode = false;
                        this.host.favoritesMode = true;
                        // Returning here leaves seriesList empty and the adapter not refreshed.
                        if (this.host.favoritesDb == null) {
                            return;
                        }
                        // favoriteIds is rebuilt together with the list, so the two stay in step.
                        this.host.favoriteIds.clear();
                        Vector favorites = this.host.favoritesDb.getFavorites(AppConfig.profileKey);
                        if (!favorites.isEmpty()) {
                            Iterator it = favorites.iterator();
                            while (it.hasNext()) {
                                SeriesItem seriesItem = (SeriesItem) it.next();
                                this.host.seriesList.add(seriesItem);
                                this.host.favoriteIds.add(seriesItem.seriesId);
                            }
                        }
                        if (this.host.seriesList.isEmpty()) {
                            ((y12) com.bumptech.glide.a.c(this.host).b(this.host).n(Integer.valueOf(R.drawable.try_back)).g()).z(this.host.backgroundImage);
                            this.host.emptyFavoritesView.setVisibility(0);
                            this.host.emptyHistoryView.setVisibility(8);
                            this.host.seriesLayout.setVisibility(8);
                            this.host.counterText.setText("0/0");
                            this.host.counterText.setVisibility(8);
                            this.host.optionsButton.setVisibility(8);
                        } else {
                            this.host.seriesGrid.setVisibility(0);
                            this.host.emptyHistoryView.setVisibility(8);
                            this.host.emptyFavoritesView.setVisibility(8);
                            this.host.seriesLayout.setVisibility(0);
                        }
                        this.host.seriesAdapter.d();
                        this.host.seriesGrid.setSelectedPosition(0);
                        // The follow-up step runs 500 ms later, using branch 0 of
                        // DelayedRunnable3.
                        new Handler().postDelayed(new DelayedRunnable3(this, 0), 500L);
                        return;
                    } else if (index == 1) {
                        // watch history
                        this.host.optionsButton.setEnabled(false);
                        this.host.optionsButton.setVisibility(8);
                        this.host.optionsIcon.setVisibility(4);
                        if (!this.host.categoryOpened) {
                            this.host.categoryOpened = true;
                        }
                        this.host.historyMode = true;
                        this.host.favoritesMode = false;
                        if (this.host.historyDb == null) {
                            return;
                        }
                        Vector history = this.host.historyDb.getHistory(AppConfig.profileKey);
                        if (!history.isEmpty()) {
                            // History is added in reverse of the order getHistory returns.
                            for (int size = history.size() - 1; size >= 0; size--) {
                                this.host.seriesList.add((SeriesItem) history.get(size));
                            }
                        }
                        if (this.host.seriesList.isEmpty()) {
                            ((y12) com.bumptech.glide.a.c(this.host).b(this.host).n(Integer.valueOf(R.drawable.try_back)).g()).z(this.host.backgroundImage);
                            this.host.emptyHistoryView.setVisibility(0);
                            this.host.emptyFavoritesView.setVisibility(8);
                            this.host.seriesLayout.setVisibility(8);
                            this.host.counterText.setText("0/0");
                            this.host.counterText.setVisibility(8);
                            this.host.optionsButton.setVisibility(8);
                        } else {
                            this.host.seriesGrid.setVisibility(0);
                            this.host.emptyHistoryView.setVisibility(8);
                            this.host.emptyFavoritesView.setVisibility(8);
                            this.host.seriesLayout.setVisibility(0);
                        }
                        this.host.seriesAdapter.d();
                        this.host.seriesGrid.setSelectedPosition(0);
                        new Handler().postDelayed(new DelayedRunnable3(this, 1), 500L);
                        return;
                    } else {
                        Channel4 channel4 = AppData.getCategory((String) this.host.categories.get(index));
                        // A cached category with series is shown at once. Otherwise it loads on
                        // the thread-pool executor, and channel4 may be null when passed there.
                        if (channel4 != null && channel4.series != null && !channel4.series.isEmpty()) {
                            CSMRlox23.onSeriesLoaded(this.host, channel4);
                            new Handler().postDelayed(new DelayedRunnable3(this, 2), 500L);
                            return;
                        }
                        new AppAsyncTask(1, this.host, channel4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Selection debounce of 600 ms; it must be strictly more than 600 ms.
                    if (SystemClock.uptimeMillis() - this.host.lastSelectionTime > 600) {
                        this.host.selectionPending = false;
                        this.host.selectionHandled = true;
                        this.host.selectionProgress.setVisibility(8);
                        SeriesItem selected = this.host.selectedSeries;
                        if (selected != null) {
                            // The series name, not an id, is what gets recorded in selectedIds.
                            this.host.selectedIds.add(selected.name);
                            this.host.selectSeries("direct");
                        }
                        return;
                    } else if (!this.host.selectionHandled) {
                        new Handler().postDelayed(this.host.selectionRunnable, 100L);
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
                    if (this.host.detailsShown) {
                        this.host.showDetailFields();
                        return;
                    }
                    return;
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return;
                }
            case 3:
                try {
                    if (this.host.detailsShown) {
                        // Two-pass gate: the first call with details shown only sets bannerReady.
                        // A later call loads the banner at 500x200.
                        if (this.host.bannerReady) {
                            y12 glideRequest = (y12) ((y12) com.bumptech.glide.a.c(this.host).b(this.host).o(this.host.bannerUrl).e(d40.c)).k(500, 200);
                            glideRequest.C(new VisibilityController(this, 3));
                            glideRequest.z(this.host.bannerImage);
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
                    // Registration is attempted only while registrationSent is false, and failures
                    // are ignored silently.
                    if (!this.host.registrationSent) {
                        this.host.sendDeviceRegistration(DateUtils2.currentDate(this.host));
                    }
                } catch (Exception e) {
                }
                return;
            case 5:
                try {
                    // Filter debounce of 1000 ms, re-polled every 100 ms until handled.
                    if (SystemClock.uptimeMillis() - this.host.lastFilterTime <= 1000) {
                        if (!this.host.filterHandled) {
                            new Handler().postDelayed(this.host.filterRunnable, 100L);
                        }
                        return;
                    }
                    this.host.filterHandled = true;
                    this.host.filterProgress.setVisibility(8);
                    // A non-empty search goes through filterSeries. Otherwise the full list of the
                    // current category is restored.
                    if (!this.host.searchText.isEmpty() && !this.host.searchText.equals("")) {
                        this.host.filterSeries(this.host.searchText);
                        return;
                    }
                    Channel4 channel4 = AppData.getCategory(this.host.currentCategory);
                    if (channel4 != null) {
                        this.host.seriesList.clear();
                        this.host.seriesList.addAll(channel4.series.getItems());
                        this.host.seriesAdapter.d();
                        this.host.seriesGrid.setSelectedPosition(0);
                    }
                    if (this.host.counterText.getVisibility() == 8) {
                        this.host.counterText.setVisibility(0);
                    }
                    if (this.host.seriesLayout.getVisibility() == 8) {
                        this.host.seriesLayout.setVisibility(0);
                    }
                    if (this.host.loadingView.getVisibility() == 0) {
                        this.host.loadingView.setVisibility(8);
                    }
                    if (!this.host.seriesList.isEmpty() && this.host.seriesList.size() > 0) {
                        // The counter starts at "0/N", e.g. "0/25" for 25 series, and the first
                        // series is auto-selected.
                        this.host.counterText.setText("0/" + this.host.seriesList.size());
                        this.host.selectedSeries = (SeriesItem) this.host.seriesList.get(0);
                        this.host.selectSeries("catselection");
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
                    this.host.episodeList.setSelection(M3uTvSeriesDetailActivity.selectedEpisode);
                    this.host.episodeList.requestFocus();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 8:
                try {
                    // Details are fetched once tmdbId is set or after 3 retries. Until then each
                    // pass increments retryCount and restarts loading.
                    if ((this.host.tmdbId != null && !this.host.tmdbId.equals("")) || this.host.retryCount >= 3) {
                        this.host.fetchTmdbSeries();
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
                    // The backdrop slideshow runs only while its layout is not GONE and details
                    // are shown.
                    if (this.host.backdropLayout.getVisibility() == 8 || !this.host.detailsShown) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder("https://image.tmdb.org/t/p/w1280");
                    String baseUrl = AppConfig.baseUrl;
                    // backdropIndex must index into backdrops; an empty list throws, the exception
                    // is caught below, and rotation stops.
                    String str = builder.append(((SerializableString) this.host.backdrops.get(this.host.backdropIndex)).value).toString();
                    ne request;
                    if (str != null && !str.equals("null") && !str.isEmpty()) {
                        y12 glideRequest = (y12) com.bumptech.glide.a.c(this.host).b(this.host).o(str).e(d40.c);
                        glideRequest.S = g50.b(800);
                        request = ((y12) glideRequest.k(1280, 720)).f(R.drawable.try_back);
                    } else {
                        request = com.bumptech.glide.a.c(this.host).b(this.host).n(Integer.valueOf(R.drawable.try_back)).g();
                    }
                    ((y12) request).z(this.host.backgroundImage);
                    // The index advances cyclically; with 3 backdrops it goes 0, 1, 2, 0. With a
                    // single backdrop nothing is rescheduled and that image stays.
                    if (this.host.backdropIndex < this.host.backdrops.size() - 1) {
                        this.host.backdropIndex++;
                    } else {
                        if (this.host.backdrops.size() <= 1) {
                            return;
                        }
                        this.host.backdropIndex = 0;
                    }
                    // Removing callbacks before posting keeps only one pending rotation, with a 4
                    // s interval.
                    this.host.backdropHandler.removeCallbacks(this.host.backdropRunnable);
                    this.host.backdropHandler.postDelayed(this.host.backdropRunnable, 4000L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
