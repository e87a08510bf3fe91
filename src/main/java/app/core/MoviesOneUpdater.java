/*
 * One Runnable type performs several UI jobs on MoviesOneActivity, and its mode picks the job, so
 * the activity can post separate instances to handlers. Several modes compare
 * SystemClock.uptimeMillis with a timestamp on the activity, and re-post a runnable after 100 ms
 * until the user has paused. Mode 0 settles a movie selection, modes 2 and 3 fill the detail view,
 * and mode 4 sends the activation report. Mode 5 restores lists after search, mode 6 retries TMDB
 * details, mode 7 rotates backdrops, and mode 8 reloads recently added. Any other mode rebuilds
 * the list for the selected category in updateMovies.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public final class MoviesOneUpdater implements Runnable {
    /**
     * Chooses the branch in run. Any value without its own case, such as 9, runs updateMovies.
     */
    public final int mode;
    public final MoviesOneActivity moviesOneActivity2;

    public MoviesOneUpdater(MoviesOneActivity moviesOneActivity, int mode) {
        this.mode = mode;
        this.moviesOneActivity2 = moviesOneActivity;
    }

    /**
     * Debounced: if a category was picked 500 ms ago or less, or a search is active,
     * showListRunnable is posted again after 100 ms unless showPending is set. For example, a pick
     * at 1000 with a run at 1300 gives 300, so the work is put off. The list is then rebuilt by
     * index: 0 is recently added, 1 is favourites, 2 is history, the "All" label shows the cached
     * movies, and any other entry loads that category.
     */
    private void updateMovies() {
        MoviesOneActivity moviesOneActivity = this.moviesOneActivity2;
        try {
            if (SystemClock.uptimeMillis() - moviesOneActivity.categorySelectTime <= 500 || moviesOneActivity.searchActive) {
                if (!moviesOneActivity.showPending) {
                    new Handler().postDelayed(moviesOneActivity.showListRunnable, 100);
                    return;
                }
                return;
            }

            // Set before the work starts, so that later debounced runs return instead of posting
            // yet another runnable.
            moviesOneActivity.showPending = true;
            moviesOneActivity.sampleImage.setVisibility(View.GONE);
            moviesOneActivity.countText.setVisibility(View.VISIBLE);
            moviesOneActivity.noSearchFound.setVisibility(View.GONE);
            moviesOneActivity.noFavouritesLayout.setVisibility(View.GONE);
            moviesOneActivity.noHistoryLayout.setVisibility(View.GONE);
            moviesOneActivity.nameTopDetail.setText("");
            Vector<MovieItem2> movieList = moviesOneActivity.movieList;
            movieList.clear();
            Vector<String> categories = moviesOneActivity.categoryDisplayNames;
            // An out-of-range categoryIndex throws here, and the outer catch ends the whole
            // update.
            moviesOneActivity.currentCategory = categories.get(moviesOneActivity.categoryIndex);
            int selectedIndex = moviesOneActivity.categoryIndex;

            if (selectedIndex == 0) {
                MoviesOneActivity.loadRecentlyAdded(moviesOneActivity);
            } else if (selectedIndex == 1) {
                try {
                    moviesOneActivity.searchEdit.setEnabled(false);
                    moviesOneActivity.searchEdit.setVisibility(View.GONE);
                    moviesOneActivity.topLogo.setVisibility(View.INVISIBLE);
                    moviesOneActivity.lastQuery = "";
                    if (!moviesOneActivity.listReady) {
                        moviesOneActivity.listReady = true;
                    }
                    moviesOneActivity.loadingMovies = false;
                    moviesOneActivity.favouritesMode = true;
                    MainController mainController = moviesOneActivity.favouritesStore;
                    // Returns without refreshing the adapter if there is no favourites store, so
                    // the list that was cleared above stays empty on screen.
                    if (mainController == null) return;
                    Vector<String> favourites = mainController.getVodFavourites();
                    for (String favouriteId : favourites) {
                        try {
                            // Favourite ids carry the playlist name as a prefix, which is stripped
                            // to look up MovieItem2.groupsByName. For playlist "P1", the id
                            // "P1Matrix" becomes the key "Matrix". Ids from other playlists, or
                            // without a match, are skipped.
                            if (favouriteId.startsWith(AppConfig.activePlaylistName)) {
                                if (MovieItem2.groupsByName.get(favouriteId.substring(AppConfig.activePlaylistName.length())) != null) {
                                    movieList.add(MovieItem2.groupsByName.get(favouriteId.substring(AppConfig.activePlaylistName.length())));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty result shows a placeholder backdrop and the no-favourites layout,
                    // and hides the main list, the count and the search field.
                    if (movieList.isEmpty()) {
                        com.bumptech.glide.a.c(moviesOneActivity).d(moviesOneActivity).n(R.drawable.try_back).g().z(moviesOneActivity.backImage);
                        moviesOneActivity.noFavouritesLayout.setVisibility(View.VISIBLE);
                        moviesOneActivity.noHistoryLayout.setVisibility(View.GONE);
                        moviesOneActivity.mainLayout.setVisibility(View.GONE);
                        moviesOneActivity.countText.setText("0/0");
                        moviesOneActivity.countText.setVisibility(View.GONE);
                        moviesOneActivity.searchEdit.setVisibility(View.GONE);
                    } else {
                        moviesOneActivity.channelList.setVisibility(View.VISIBLE);
                        moviesOneActivity.noHistoryLayout.setVisibility(View.GONE);
                        moviesOneActivity.noFavouritesLayout.setVisibility(View.GONE);
                        moviesOneActivity.mainLayout.setVisibility(View.VISIBLE);
                    }
                    moviesOneActivity.contentAdapter.refresh();
                    moviesOneActivity.channelList.setSelectedPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (selectedIndex == 2) {
                try {
                    moviesOneActivity.searchEdit.setEnabled(false);
                    moviesOneActivity.searchEdit.setVisibility(View.GONE);
                    moviesOneActivity.topLogo.setVisibility(View.INVISIBLE);
                    if (!moviesOneActivity.listReady) {
                        moviesOneActivity.listReady = true;
                    }
                    moviesOneActivity.loadingMovies = true;
                    moviesOneActivity.favouritesMode = false;
                    HistoryDatabase historyDatabase = moviesOneActivity.historyStore;
                    // Without a history store, the method returns before the adapter is refreshed,
                    // as in the favourites branch.
                    if (historyDatabase == null) return;
                    try {
                        Vector<String> history = historyDatabase.getEntries();
                        // newest entries first
                        for (int i = history.size() - 1; i >= 0; i--) {
                            String historyId = history.get(i);
                            // History ids are prefixed with the playlist name in the same way as
                            // favourites.
                            if (historyId.startsWith(AppConfig.activePlaylistName)) {
                                if (MovieItem2.groupsByName.get(historyId.substring(AppConfig.activePlaylistName.length())) != null) {
                                    movieList.add(MovieItem2.groupsByName.get(historyId.substring(AppConfig.activePlaylistName.length())));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (movieList.isEmpty()) {
                        com.bumptech.glide.a.c(moviesOneActivity).d(moviesOneActivity).n(R.drawable.try_back).g().z(moviesOneActivity.backImage);
                        moviesOneActivity.noHistoryLayout.setVisibility(View.VISIBLE);
                        moviesOneActivity.noFavouritesLayout.setVisibility(View.GONE);
                        moviesOneActivity.mainLayout.setVisibility(View.GONE);
                        moviesOneActivity.countText.setText("0/0");
                        moviesOneActivity.countText.setVisibility(View.GONE);
                        moviesOneActivity.searchEdit.setVisibility(View.GONE);
                    } else {
                        moviesOneActivity.channelList.setVisibility(View.VISIBLE);
                        moviesOneActivity.noHistoryLayout.setVisibility(View.GONE);
                        moviesOneActivity.noFavouritesLayout.setVisibility(View.GONE);
                        moviesOneActivity.mainLayout.setVisibility(View.VISIBLE);
                    }
                    moviesOneActivity.contentAdapter.refresh();
                    moviesOneActivity.channelList.setSelectedPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (categories.get(selectedIndex).equals(moviesOneActivity.getResources().getString(R.string.my_all))) {
                MoviesOneActivity.showCachedMovies(moviesOneActivity);
            } else {
                MoviesOneActivity.loadCategoryMovies(moviesOneActivity);
            }

            // The favourites and history branches also reach this step. The count starts at "0/"
            // plus a total, and for "All" that total is the size of groupsByName rather than the
            // list size. The first movie becomes current and its poster is requested with
            // "catselection".
            if (!movieList.isEmpty() && movieList.size() > 0) {
                if (categories.get(moviesOneActivity.categoryIndex).equals(moviesOneActivity.getResources().getString(R.string.my_all))) {
                    HashMap<String, MovieItem2> map = MovieItem2.groupsByName;
                    if (map != null) {
                        moviesOneActivity.countText.setText("0/" + map.size());
                    }
                } else {
                    moviesOneActivity.countText.setText("0/" + movieList.size());
                }
                moviesOneActivity.currentMovie = movieList.get(0);
                moviesOneActivity.requestPoster("catselection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        c40 diskCacheStrategy = d40.c;
        int mode = this.mode;
        MoviesOneActivity moviesOneActivity = this.moviesOneActivity2;
        switch (mode) {
            case 0:
                try {
                    // The selection counts as settled once more than 600 ms have passed since
                    // lastTouchTime. For example, a touch at 2000 and a run at 2700 give 700, so
                    // the movie id goes into navHistory and its poster is requested with "direct".
                    // Until then, hideListRunnable is posted again after 100 ms, but only while
                    // the selection is not yet handled.
                    if (SystemClock.uptimeMillis() - moviesOneActivity.lastTouchTime > 600L) {
                        moviesOneActivity.selectionPending = false;
                        moviesOneActivity.selectionHandled = true;
                        moviesOneActivity.samplePosterImage.setVisibility(View.GONE);
                        MovieItem2 selected = moviesOneActivity.currentMovie;
                        if (selected != null) {
                            moviesOneActivity.navHistory.add(selected.id);
                            moviesOneActivity.requestPoster("direct");
                        }
                    } else if (!moviesOneActivity.selectionHandled) {
                        new Handler().postDelayed(moviesOneActivity.hideListRunnable, 100L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    moviesOneActivity.getClass();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Refreshes the detail text only while the detail view is shown.
                    if (moviesOneActivity.detailShown) {
                        moviesOneActivity.populateDetailText();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // The first run while details are shown only sets posterReady. A later run
                    // passes pendingText to Glide for logoInfo at 500 by 200, with a
                    // VisibilityController listener attached.
                    if (moviesOneActivity.detailShown) {
                        if (moviesOneActivity.posterReady) {
                            y12 g = com.bumptech.glide.a.c(moviesOneActivity).d(moviesOneActivity).o(moviesOneActivity.pendingText).e(diskCacheStrategy).k(500, 200);
                            g.C(new VisibilityController(this, 14));
                            g.z(moviesOneActivity.logoInfo);
                        } else {
                            moviesOneActivity.posterReady = true;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                try {
                    // Skipped once the activity is destroyed; the report carries the result of
                    // DateUtils2.isOnline. Exceptions in this mode are dropped without printing.
                    if (!moviesOneActivity.isDestroyed) {
                        moviesOneActivity.sendActivationReport(DateUtils2.isOnline(moviesOneActivity));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 5:
                try {
                    // Debounced like updateMovies, but for 1000 ms after lastActionTime,
                    // re-posting loadDataRunnable unless searchPending is set. A non-empty
                    // lastQuery is filtered again and the mode ends there.
                    if (SystemClock.uptimeMillis() - moviesOneActivity.lastActionTime <= 1000) {
                        if (!moviesOneActivity.searchPending) {
                            new Handler().postDelayed(moviesOneActivity.loadDataRunnable, 100);
                            return;
                        }
                        return;
                    }
                    moviesOneActivity.searchPending = true;
                    moviesOneActivity.sampleImageSearch.setVisibility(View.GONE);
                    try {
                        if (!moviesOneActivity.lastQuery.isEmpty() && !moviesOneActivity.lastQuery.equals("")) {
                            moviesOneActivity.filterMovies(moviesOneActivity.lastQuery);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // With no query, the full list is restored: every movie for the "All" label,
                    // otherwise the movies of the category matching currentCategory. An unknown
                    // category leaves the list unchanged.
                    Vector<String> categories = moviesOneActivity.categoryDisplayNames;
                    boolean equals = categories.get(moviesOneActivity.categoryIndex).equals(moviesOneActivity.getResources().getString(R.string.my_all));
                    Vector<MovieItem2> movieList = moviesOneActivity.movieList;
                    if (equals) {
                        movieList.clear();
                        movieList.addAll(AppData.allMovies.getMovies());
                        moviesOneActivity.contentAdapter.refresh();
                        moviesOneActivity.channelList.setSelectedPosition(0);
                    } else {
                        Category category = AppData.findCategory(moviesOneActivity.currentCategory);
                        if (category != null) {
                            movieList.clear();
                            movieList.addAll(category.requestQueue.getMovies());
                            moviesOneActivity.contentAdapter.refresh();
                            moviesOneActivity.channelList.setSelectedPosition(0);
                        }
                    }
                    // These views are restored because a search with no results may have hidden
                    // the list and the count, and shown the no-results layout.
                    if (moviesOneActivity.countText.getVisibility() == View.GONE) {
                        moviesOneActivity.countText.setVisibility(View.VISIBLE);
                    }
                    if (moviesOneActivity.mainLayout.getVisibility() == View.GONE) {
                        moviesOneActivity.mainLayout.setVisibility(View.VISIBLE);
                    }
                    if (moviesOneActivity.noSearchFound.getVisibility() == View.VISIBLE) {
                        moviesOneActivity.noSearchFound.setVisibility(View.GONE);
                    }
                    if (!movieList.isEmpty() && movieList.size() > 0) {
                        if (categories.get(moviesOneActivity.categoryIndex).equals(moviesOneActivity.getResources().getString(R.string.my_all))) {
                            HashMap<String, MovieItem2> map = MovieItem2.groupsByName;
                            if (map != null) {
                                moviesOneActivity.countText.setText("0/" + map.size());
                            }
                        } else {
                            moviesOneActivity.countText.setText("0/" + movieList.size());
                        }
                        moviesOneActivity.currentMovie = movieList.get(0);
                        moviesOneActivity.requestPoster("catselection");
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                try {
                    // A missing or empty tmdbId triggers at most three preparation retries,
                    // counted in tmdbRetryCount. At counts 0, 1 and 2 it retries; at 3,
                    // fetchTmdbDetails runs even without an id.
                    if (moviesOneActivity.tmdbId == null || moviesOneActivity.tmdbId.equals("")) {
                        int i = moviesOneActivity.tmdbRetryCount;
                        if (i < 3) {
                            moviesOneActivity.tmdbRetryCount = i + 1;
                            moviesOneActivity.prepareTmdbDetails();
                            return;
                        }
                    }
                    moviesOneActivity.fetchTmdbDetails();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                try {
                    Log.d("ClassicNewMovSec", "run runnableMedia called....   : " + moviesOneActivity.backdropIndex + " " + moviesOneActivity.detailShown);
                    // Does nothing, and schedules no next step, unless the detail layout is
                    // visible and details are shown.
                    if (moviesOneActivity.detailLayout.getVisibility() == View.GONE || !moviesOneActivity.detailShown) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder("https://image.tmdb.org/t/p/w1280");
                    ArrayList arrayList = moviesOneActivity.cachedCategories;
                    // The backdrop path at backdropIndex is appended to the TMDB w1280 image base.
                    // A null, "null" or empty path shows the placeholder backdrop instead.
                    String path = ((BackdropItem) arrayList.get(moviesOneActivity.backdropIndex)).value;
                    sb.append(path);
                    String sb2 = sb.toString();
                    if (path != null && !path.equals("null") && !path.isEmpty()) {
                        y12 g2 = com.bumptech.glide.a.c(moviesOneActivity).d(moviesOneActivity).o(sb2).e(diskCacheStrategy);
                        g2.S = g50.b(800);
                        g2.k(1280, 720).f(R.drawable.try_back).z(moviesOneActivity.backImage);
                    } else {
                        com.bumptech.glide.a.c(moviesOneActivity).d(moviesOneActivity).n(R.drawable.try_back).g().z(moviesOneActivity.backImage);
                    }
                    // cycle through the backdrops
                    if (moviesOneActivity.backdropIndex < arrayList.size() - 1) {
                        // With three backdrops the index goes 0, 1, 2, 0. With one or none, the
                        // method returns here without scheduling, so the current image stays.
                        moviesOneActivity.backdropIndex++;
                    } else {
                        if (arrayList.size() <= 1) return;
                        moviesOneActivity.backdropIndex = 0;
                    }
                    MoviesOneUpdater runnable = moviesOneActivity.clearAdRunnable;
                    Handler handler = moviesOneActivity.uiHandler;
                    // The same clearAdRunnable is removed before it is posted again after 4000 ms,
                    // so at most one rotation is pending.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 4000L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                // Unlike updateMovies there is no debounce: recently added movies are loaded right
                // away, and the count and poster are set when the list is not empty.
                MoviesOneActivity.loadRecentlyAdded(moviesOneActivity);
                Vector<MovieItem2> movieList2 = moviesOneActivity.movieList;
                if (!movieList2.isEmpty() && movieList2.size() > 0) {
                    moviesOneActivity.countText.setText("0/" + movieList2.size());
                    moviesOneActivity.currentMovie = movieList2.get(0);
                    moviesOneActivity.requestPoster("catselection");
                    return;
                }
                return;
            default:
                // Any mode not listed above rebuilds the list for the selected category.
                updateMovies();
                return;
        }
    }
}
