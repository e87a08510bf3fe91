/*
 * Deferred jobs for the movie grid screen, where the constructor's mode picks the job: debounced
 * category switching, delayed detail fetches, a backdrop slideshow step, debounced search and logo
 * loading. Every branch reads and writes fields of the shared activity directly, so flags such as
 * updatePending, isBusy and isPlaying coordinate repeated posts of the same runnables. Several
 * branches re-post one of the activity's own runnables on a fresh Handler every 100 ms until a
 * time window has passed, which polls for a quiet period rather than cancelling and restarting a
 * timer. An Exception thrown inside a branch is caught there and printed or ignored, so it does
 * not reach the Handler that ran the job.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * Mode values 0 to 8 each have their own case; any other value falls to default and runs
 * refreshCategory.
 */
public final class MoviesGridRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always runs the same job each time it is posted.
     */
    public final int mode;
    public final MoviesGridActivity activity;

    public MoviesGridRunnable(MoviesGridActivity moviesgridactivity, int i) {
        mode = i;
        activity = moviesgridactivity;
    }

    /**
     * Rebuilds the grid for activity.categoryIndex: index 0 loads the category registered as
     * "All", 1 shows favourites, 2 shows history, and any higher index loads the CategoryRegistry
     * entry whose name sits at that index in categoryNames.
     */
    private void refreshCategory()
    {
        try {
            // Debounce: wait until the selection has been stable for 500 ms.
            if (SystemClock.uptimeMillis() - activity.lastUpdateTime <= 500L || activity.inContent) {
                // While the selection is still changing or content is open, activity.menuRunnable
                // is posted again in 100 ms so the check repeats; once updatePending is true no
                // further retry is queued from here.
                if (!activity.updatePending)
                    (new Handler()).postDelayed(activity.menuRunnable, 100L);
                return;
            }

            // Set before the UI reset so that later debounce passes stop re-posting.
            activity.updatePending = true;
            activity.sampleImage.setVisibility(View.GONE);
            activity.countText.setVisibility(View.VISIBLE);
            activity.noSearchText.setVisibility(View.GONE);
            activity.noFavouritesLayout.setVisibility(View.GONE);
            activity.noHistoryLayout.setVisibility(View.GONE);
            // Dropping the adapter empties the grid before the new category's content arrives.
            activity.movieGrid.setAdapter(null);
            activity.movieGrid.invalidate();
            activity.searchEdit.setVisibility(View.VISIBLE);
        }
        catch (Exception exception1) {
            exception1.printStackTrace();
            // A failure while resetting the views aborts the whole refresh before any category is
            // chosen.
            return;
        }

        try {
            // Recorded so that mode 7 can reload this same category when the search text becomes
            // empty.
            activity.panelCategory = (String) activity.categoryNames.get(activity.categoryIndex);

            if (activity.categoryIndex == 0) {
                activity.historyMode = false;
                activity.favouritesMode = false;
                activity.searchEdit.setEnabled(false);
                activity.searchEdit.setVisibility(View.GONE);
                activity.categoryAdapter = null;
                activity.isAllCategory = true;
                final ImageSource category = CategoryRegistry.findByName("All");
                if (category == null) return;

                ImageSource imageSource;
                imageSource = category;
                if (imageSource.items != null) {

                    // The cached items and isComplete are reset, so the category is always fetched
                    // again rather than served from memory.
                    imageSource.items.clear();

                }
                imageSource.isComplete = false;
                // Visiting a category that needs no PIN re-arms the PIN check, so a locked
                // category opened later prompts again.
                if (!activity.pinCheckEnabled) {
                    activity.pinCheckEnabled = true;
                }
                // With isComplete just set to false, only categoryId decides the branch, and
                // items.size() is 0 after the clear; for example, a non-"*" id with pageCount 3
                // and totalCount 0 returns without loading, while pageCount 0 goes on to load
                // whatever totalCount is.
                if (!imageSource.categoryId.equalsIgnoreCase("*") || imageSource.isComplete) {
                    int unpaged = 0;
                    if (imageSource.pageCount == 0)
                        unpaged = 1;
                    if (unpaged == 0 && imageSource.items.size() >= imageSource.totalCount) {
                        return;
                    }
                } else if (imageSource.items.size() >= imageSource.totalCount) {
                    return;
                }

                // The loaded count restarts from zero before the first load is queued for this
                // category.
                activity.loadedCount = 0;
                activity.enqueueLoad(category, 0, 1);

                return;
            }
            if (activity.categoryIndex == 1) {
                activity.favouriteAdapter = null;
                activity.searchEdit.setEnabled(false);
                activity.searchEdit.setVisibility(View.GONE);
                activity.lastPosition = 0;
                if (!activity.pinCheckEnabled) {
                    activity.pinCheckEnabled = true;
                }
                activity.historyMode = false;
                activity.favouritesMode = true;
                activity.loading = false;
                // Without a favourites store the method stops here, with favouritesMode already
                // set and the grid left empty.
                if (activity.favouriteStore == null) return;
                activity.favouriteMovies.clear();
                // The list is replaced, not merged, with the favourites of AppConfig.activePlaylistName;
                // entries are cast to Movie below.
                activity.favouriteMovies.addAll(activity.favouriteStore.getFavourites(AppConfig.activePlaylistName));
                // An empty list shows the no-favourites layout with the try_back drawable behind
                // it instead of the grid.
                if (activity.favouriteMovies.isEmpty()) {
                    activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                    activity.noHistoryLayout.setVisibility(View.GONE);
                    activity.mainLayout.setVisibility(View.GONE);
                    activity.countText.setVisibility(View.GONE);
                    activity.searchEdit.setVisibility(View.GONE);
                    com.bumptech.glide.a.c(activity).d(activity)
                            .n(R.drawable.try_back).g().z(activity.backImage);
                } else {
                    activity.noHistoryLayout.setVisibility(View.GONE);
                    activity.noFavouritesLayout.setVisibility(View.GONE);
                    activity.mainLayout.setVisibility(View.VISIBLE);
                    // Passing false here and true in the history branch is the only difference
                    // between the two adapters.
                    activity.favouriteAdapter = new PosterGridAdapter(activity, false, 0);
                    activity.movieGrid.setAdapter(activity.favouriteAdapter);
                    activity.favouriteAdapter.refresh();
                    activity.movieGrid.invalidate();
                }
                // The counter starts at zero selected; for example, 5 favourites shows "0/5".
                activity.countText.setText("0/" + activity.favouriteMovies.size());
                activity.firstPageLoaded = true;
                // Unless a content view is open, the first entry is selected and its info is
                // fetched right away, so the detail panel is filled without a tap.
                if (!activity.inContent && activity.favouriteMovies.size() > 0 &&
                        !activity.favouriteMovies.isEmpty()) {
                    activity.currentMovie = activity.favouriteMovies.get(0);
                    if (activity.currentMovie == null)
                        return;
                    activity.interacted = true;
                    activity.fetchMovieInfo(AppConfig.serverUrl, activity.currentMovie.streamId);
                }

                return;
            }
            if (activity.categoryIndex == 2) {
                activity.favouriteAdapter = null;
                activity.searchEdit.setEnabled(false);
                activity.searchEdit.setVisibility(View.GONE);
                if (!activity.pinCheckEnabled) {
                    activity.pinCheckEnabled = true;
                }
                activity.historyMode = true;
                activity.favouritesMode = false;
                activity.loading = false;
                // History shares favouriteMovies and favouriteAdapter with the favourites branch;
                // historyMode is what tells the two apart.
                if (activity.historyStore == null) return;
                activity.favouriteMovies.clear();
                // Each history entry is cast to Movie, so the store must hold only Movie objects.
                Vector vector = activity.historyStore.getHistory(AppConfig.activePlaylistName);
                if (!vector.isEmpty()) {
                    // Newest entries first.
                    int i = -1 + vector.size();
                    while (i >= 0) {
                        activity.favouriteMovies.add((Movie) vector.get(i));
                        i--;
                    }
                }
                if (activity.favouriteMovies.isEmpty()) {
                    activity.noHistoryLayout.setVisibility(View.VISIBLE);
                    activity.noFavouritesLayout.setVisibility(View.GONE);
                    activity.mainLayout.setVisibility(View.GONE);
                    activity.countText.setVisibility(View.GONE);
                    activity.searchEdit.setVisibility(View.GONE);
                    com.bumptech.glide.a.c(activity).d(activity)
                            .n(R.drawable.try_back).g().z(activity.backImage);
                } else {
                    activity.noHistoryLayout.setVisibility(View.GONE);
                    activity.noFavouritesLayout.setVisibility(View.GONE);
                    activity.mainLayout.setVisibility(View.VISIBLE);
                    activity.favouriteAdapter = new PosterGridAdapter(activity, true, 0);
                    activity.movieGrid.setAdapter(activity.favouriteAdapter);
                    activity.favouriteAdapter.refresh();
                    activity.movieGrid.invalidate();
                }
                activity.countText.setText("0/" + activity.favouriteMovies.size());
                activity.firstPageLoaded = true;
                // As in the favourites branch, the first entry (here the newest) is selected and
                // its info is fetched unless content is open.
                if (!activity.inContent && !activity.favouriteMovies.isEmpty()) {
                    if (activity.favouriteMovies.size() > 0) {
                        activity.currentMovie = activity.favouriteMovies.get(0);
                        if (activity.currentMovie == null)
                            return;
                        activity.interacted = true;
                        activity.fetchMovieInfo(AppConfig.serverUrl, activity.currentMovie.streamId);
                    }
                }

                return;
            }
            activity.historyMode = false;
            activity.favouritesMode = false;
            // The search box is shown for named categories but stays disabled until something
            // enables it after loading.
            activity.searchEdit.setVisibility(View.VISIBLE);
            activity.searchEdit.setEnabled(false);
            activity.categoryAdapter = null;

            // The category is looked up by display name, so the names in categoryNames must match
            // the names in CategoryRegistry.
            final ImageSource category = CategoryRegistry.findByName((String) activity.categoryNames.get(activity.categoryIndex));
            if (category == null)
                return;

            ImageSource imageSource;
            imageSource = category;
            if (imageSource.items != null) {

                imageSource.items.clear();

            }
            imageSource.isComplete = false;
            // Any non-zero censored treats the category as locked.
            if (imageSource.censored == 0) {
                if (!activity.pinCheckEnabled) {
                    activity.pinCheckEnabled = true;
                }
                if (!imageSource.categoryId.equalsIgnoreCase("*") || imageSource.isComplete) {
                    int unpaged = 0;
                    if (imageSource.pageCount == 0)
                        unpaged = 1;
                    if (unpaged == 0 && imageSource.items.size() >= imageSource.totalCount) {
                        return;
                    }
                } else if (imageSource.items.size() >= imageSource.totalCount) {
                    return;
                }
            } else {
                // Locked category: ask for the PIN instead of loading.
                if (activity.pinCheckEnabled) {
                    com.bumptech.glide.a.c(activity).d(activity)
                            .n(R.drawable.try_back).g().z(activity.backImage);
                    // The load is not started here; showPinDialog receives the category and
                    // handles what comes after the PIN.
                    activity.showPinDialog(category);
                    return;
                }
                // Reached only when pinCheckEnabled is false, so a locked category then loads
                // under the same checks as an unlocked one.
                if (!imageSource.categoryId.equalsIgnoreCase("*") || imageSource.isComplete) {
                    int unpaged = 0;
                    if (imageSource.pageCount == 0)
                        unpaged = 1;
                    if (unpaged == 0 && imageSource.items.size() >= imageSource.totalCount) {
                        return;
                    }
                } else if (imageSource.items.size() >= imageSource.totalCount) {
                    return;
                }
            }

            activity.loadedCount = 0;
            activity.enqueueLoad(category, 0, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Read once and shared by the image requests in modes 4 and 8.
        final c40 c = d40.c;
        switch (mode) {
            default:
                refreshCategory();
                return;

            case 0:
                try {
                    // Runs only after 600 ms without a click; isBusy then stops further retries,
                    // and until then focusRunnable is re-posted every 100 ms while the activity is
                    // not busy.
                    if (SystemClock.uptimeMillis() - activity.lastClickTime > 600L) {
                        activity.isContentShown = false;
                        activity.isBusy = true;
                        activity.samplePosterImage.setVisibility(View.GONE);
                        if (activity.currentMovie != null) {
                            // The stream id is recorded in pendingItems before its info is
                            // requested.
                            activity.pendingItems.add(activity.currentMovie.streamId);
                            activity.fetchMovieInfo(AppConfig.serverUrl, activity.currentMovie.streamId);
                        }
                    } else if (!activity.isBusy) {
                        new Handler().postDelayed(activity.focusRunnable, 100L);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;

            case 1:
                try {
                    if (activity.mainMenu != null) {
                        // Any failure during the menu update is swallowed without a trace.
                        activity.mainMenu.update();
                    }
                } catch (Exception ex) {
                }
                return;

            case 2:
                return;

            case 3:
                try {
                    // A missing TMDB id triggers up to three more detail loads; for example,
                    // starting from focusIndex 0 the id is retried at 1, 2 and 3, and on the next
                    // pass fetchTmdbDetails runs even without an id.
                    if (activity.tmdbId == null || activity.tmdbId.equals("")) {
                        if (activity.focusIndex < 3) {
                            activity.focusIndex++;
                            activity.loadDetails();
                            return;
                        }
                    }
                    activity.fetchTmdbDetails();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;

            case 4:
                try {
                    // The slideshow stops by itself once the detail layout is gone or the activity
                    // is inactive, because no further post is made.
                    if (activity.detailLayout.getVisibility() == View.GONE) {
                        return;
                    }
                    if (!activity.isActive) {
                        return;
                    }

                    // The backdrop path from the current BackdropItem is appended to the TMDB
                    // w1280 image base URL.
                    String url = "https://image.tmdb.org/t/p/w1280"
                            + ((BackdropItem) activity.imageItems.get(activity.trailerIndex)).value;

                    if (url == null || url.equals("null") || url.isEmpty()) {
                        com.bumptech.glide.a.c(activity)
                                .d(activity)
                                .n(R.drawable.try_back)
                                .g()
                                .z(activity.backImage);
                    } else {
                        y12 request = com.bumptech.glide.a.c(activity)
                                .d(activity)
                                .o(url)
                                .e(c);
                        request.S = g50.b(800);
                        request.k(1280, 720)
                                .f(R.drawable.try_back)
                                .z(activity.backImage);
                    }
                    // The index advances and wraps; with 3 images it goes 0, 1, 2, 0. With a
                    // single image the method returns without scheduling, so that image is not
                    // reloaded every 4 seconds.
                    if (activity.trailerIndex < (activity.imageItems.size() - 1)) {
                        activity.trailerIndex++;
                    } else {
                        if (activity.imageItems.size() <= 1) {
                            return;
                        }
                        activity.trailerIndex = 0;
                    }
                    // Show the next backdrop in 4 seconds.
                    activity.trailerHandler.removeCallbacks(activity.trailerRunnable);
                    activity.trailerHandler.postDelayed(activity.trailerRunnable, 4000L);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;

            case 5:
                try {
                    if (!activity.destroyed) {
                        // Skipped once the activity is destroyed, and any failure is ignored
                        // silently.
                        activity.reportDevice(DateUtils2.getDate(activity));
                    }
                } catch (Exception ex) {
                }
                return;

            case 6:
                try {
                    if (activity.isActive) {
                        activity.showInfoText();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;

            case 7:
                try {
                    // Search runs only after 1000 ms without a new request; isPlaying then stops
                    // retries, and until then searchRunnable is re-posted every 100 ms.
                    if (SystemClock.uptimeMillis() - activity.lastRequestTime > 1000L) {
                        activity.isPlaying = true;
                        activity.sampleSearchImage.setVisibility(View.GONE);
                        try {
                            if (activity.encodedSearchText.isEmpty()
                                    || activity.encodedSearchText.equals("")) {
                                // An empty search restores the category recorded in panelCategory
                                // by clearing its cache and reloading it from the start.
                                final ImageSource category = CategoryRegistry
                                        .findByName(activity.panelCategory);
                                if (category != null) {
                                    if (category.items != null) {
                                        category.items.clear();
                                    }

                                    category.isComplete = false;

                                    activity.encodedSearchText = "";
                                    activity.categoryAdapter = null;
                                    activity.movieGrid.setAdapter(null);
                                    activity.movieGrid.invalidate();
                                    activity.loadedCount = 0;
                                    activity.enqueueLoad(category, 0, 1);
                                }
                            } else {
                                boolean searchAll = false;
                                try {
                                    // searchAll becomes true if any registered category has the
                                    // wildcard id "*", in which case the search covers everything.
                                    for (int i = 0; i < CategoryRegistry.categories.size(); i++) {
                                        if (((ImageSource) CategoryRegistry.categories.get(i)).categoryId.equals("*")) {
                                            searchAll = true;
                                            break;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                activity.search(activity.encodedSearchText, searchAll);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (!activity.isPlaying) {
                        new Handler().postDelayed(activity.searchRunnable, 100L);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;

            case 8:
                try {
                    if (activity.isActive) {
                        // The first run only sets isDetailHidden and returns, so the logo loads on
                        // a later run of this job.
                        if (!activity.isDetailHidden) {
                            activity.isDetailHidden = true;
                            return;
                        }
                        y12 request = com.bumptech.glide.a.c(activity)
                                .d(activity)
                                .o(activity.trailerKey)
                                .e(c)
                                .k(500, 200);
                        // A VisibilityController built with this runnable and code 12 is passed to
                        // the request before infoLogo is set as the target.
                        request.C(new VisibilityController(this, 12));
                        request.z(activity.infoLogo);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }
}
