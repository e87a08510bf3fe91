/*
 * Runs one of several UI jobs against a CMMRwqs87 activity, choosing the job by the mode fixed at
 * construction. All state it reads and writes lives in the activity's fields. Several modes
 * debounce: they compare SystemClock.uptimeMillis() with a timestamp on the activity, and if too
 * little time has passed they repost one of the activity's runnables after 100 ms, with a flag on
 * the activity deciding whether to repost. Other modes rebuild the visible list for the chosen
 * category, refresh detail or logo views, retry a details load, or rotate backdrop images every 4
 * seconds. The no-argument Handler constructor binds to the calling thread's Looper, so run must
 * execute on a thread that has one, such as the main thread.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.R;

import java.util.ArrayList;
import java.util.Vector;

public final class ViewUpdateTask implements Runnable {
    /**
     * Picks the branch in run: values 0 to 7 each have a case, and any other value falls to the
     * default backdrop rotation.
     */
    public final int mode;
    public final CMMRwqs87 activity;

    public ViewUpdateTask(CMMRwqs87 rwqs, int mode) {
        this.mode = mode;
        activity = rwqs;
    }

    @Override
    public final void run() {
        c40 options = d40.c;
        Integer fallbackDrawable = R.drawable.try_back;
        int mode = this.mode;
        CMMRwqs87 activity = this.activity;

        switch (mode) {
            case 0:
                try {
                    // Debounce for category loading: a selection within the last 500 ms, or active
                    // search mode, defers the work by reposting showSearchTask after 100 ms,
                    // unless a load has already started. For example, a selection at 10,000 ms and
                    // a run at 10,300 ms gives 300, which is not over 500, so it defers.
                    if (SystemClock.uptimeMillis() - activity.lastSelectTime <= 500 || activity.isSearchMode) {
                        if (!activity.searchPending) {
                            new Handler().postDelayed(activity.showSearchTask, 100);
                        }
                    } else {
                        // Marks the load as started, so deferred runs that arrive after this point
                        // stop reposting.
                        activity.searchPending = true;
                        activity.sampleImage.setVisibility(View.GONE);
                        activity.countText.setVisibility(View.VISIBLE);
                        activity.noSearchFoundText.setVisibility(View.GONE);
                        activity.noFavouritesLayout.setVisibility(View.GONE);
                        activity.noHistoryLayout.setVisibility(View.GONE);
                        activity.nameTopDetail.setText("");
                        // The shared visibleItems vector is cleared and refilled in place, and
                        // gridAdapter.refresh() is called after each refill.
                        Vector<MovieItem2> items = activity.visibleItems;
                        items.clear();
                        activity.currentCategory = activity.categoryNames.get(activity.categoryIndex);
                        // Index 0 lists the active playlist's favourites in stored order and
                        // rebuilds favouriteIds from their titles at the same time.
                        if (activity.categoryIndex == 0) {
                            activity.searchEdit.setEnabled(false);
                            activity.searchEdit.setVisibility(View.GONE);
                            activity.topLogo.setVisibility(View.INVISIBLE);
                            activity.selectedTitle = "";
                            if (!activity.isInitial) {
                                activity.isInitial = true;
                            }
                            activity.isLoadingDetail = false;
                            activity.isFilteredMode = true;
                            // With no favouritesRepo the list stays empty, no placeholder layout
                            // is shown, and the branch returns without starting playback.
                            if (activity.favouritesRepo != null) {
                                Vector titles = activity.favouriteIds;
                                titles.clear();
                                for (MovieItem2 movieItem : (Vector<MovieItem2>) activity.favouritesRepo.getAll(AppConfig.activePlaylistName)) {
                                    items.add(movieItem);
                                    titles.add(movieItem.title);
                                }
                                // An empty result shows the no-favourites layout, hides the main
                                // layout and counter, and loads the fallback drawable into
                                // backImage.
                                if (items.isEmpty()) {
                                    com.bumptech.glide.a.c(activity).b(activity).n(fallbackDrawable).g().z(activity.backImage);
                                    activity.noFavouritesLayout.setVisibility(View.VISIBLE);
                                    activity.noHistoryLayout.setVisibility(View.GONE);
                                    activity.mainLayout.setVisibility(View.GONE);
                                    activity.countText.setText("0/0");
                                    activity.countText.setVisibility(View.GONE);
                                    activity.searchEdit.setVisibility(View.GONE);
                                } else {
                                    activity.channelGrid.setVisibility(View.VISIBLE);
                                    activity.noHistoryLayout.setVisibility(View.GONE);
                                    activity.noFavouritesLayout.setVisibility(View.GONE);
                                    activity.mainLayout.setVisibility(View.VISIBLE);
                                }
                                activity.gridAdapter.refresh();
                                activity.channelGrid.setSelectedPosition(0);
                            }
                            // The counter starts as "0/N", the first item becomes currentItem, and
                            // handlePlayAction is called with "catselection".
                            if (!items.isEmpty() && items.size() > 0) {
                                activity.countText.setText("0/" + items.size());
                                activity.currentItem = items.get(0);
                                activity.handlePlayAction("catselection");
                            }
                            return;
                        }
                        // Index 1 lists history and sets isLoadingDetail true and isFilteredMode
                        // false, the reverse of the favourites branch.
                        if (activity.categoryIndex == 1) {
                            activity.searchEdit.setEnabled(false);
                            activity.searchEdit.setVisibility(View.GONE);
                            activity.topLogo.setVisibility(View.INVISIBLE);
                            if (!activity.isInitial) {
                                activity.isInitial = true;
                            }
                            activity.isLoadingDetail = true;
                            activity.isFilteredMode = false;
                            if (activity.historyRepo != null) {
                                Vector vector = activity.historyRepo.getAll(AppConfig.activePlaylistName);
                                if (!vector.isEmpty()) {
                                    // newest entries first
                                    for (int j = vector.size() - 1; j >= 0; j--) {
                                        // For three stored entries j runs 2, 1, 0, so the last
                                        // stored entry lands at position 0 and becomes currentItem
                                        // below.
                                        items.add((MovieItem2) vector.get(j));
                                    }
                                }
                                if (items.isEmpty()) {
                                    com.bumptech.glide.a.c(activity).b(activity).n(fallbackDrawable).g().z(activity.backImage);
                                    activity.noHistoryLayout.setVisibility(View.VISIBLE);
                                    activity.noFavouritesLayout.setVisibility(View.GONE);
                                    activity.mainLayout.setVisibility(View.GONE);
                                    activity.countText.setText("0/0");
                                    activity.countText.setVisibility(View.GONE);
                                    activity.searchEdit.setVisibility(View.GONE);
                                } else {
                                    activity.channelGrid.setVisibility(View.VISIBLE);
                                    activity.noHistoryLayout.setVisibility(View.GONE);
                                    activity.noFavouritesLayout.setVisibility(View.GONE);
                                    activity.mainLayout.setVisibility(View.VISIBLE);
                                }
                                activity.gridAdapter.refresh();
                                activity.channelGrid.setSelectedPosition(0);
                            }
                            if (!items.isEmpty() && items.size() > 0) {
                                activity.countText.setText("0/" + items.size());
                                activity.currentItem = items.get(0);
                                activity.handlePlayAction("catselection");
                            }
                            return;
                        }
                        // Any other index loads the category's details from AppData. A null
                        // result, or an absent or empty requestQueue, starts a fetch; otherwise
                        // the data is rendered at once and DeferredAction2 with code 12 is posted
                        // after 500 ms.
                        Category loadDetails = AppData.loadDetails(activity.categoryNames.get(activity.categoryIndex));
                        if (loadDetails == null || loadDetails.requestQueue == null || loadDetails.requestQueue.isEmpty()) {
                            // THREAD_POOL_EXECUTOR lets this AsyncTask run alongside other tasks
                            // instead of waiting in the serial queue. loadDetails may be null when
                            // passed here.
                            new DetailsFetchTask(0, activity, loadDetails).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                            return;
                        }
                        CMMRwqs87.handleVodInfo(activity, loadDetails);
                        new Handler().postDelayed(new DeferredAction2(12, this), 500);
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 1:
                try {
                    activity.getClass();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Mode 2 acts only when more than 600 ms have passed since lastEventTime. For
                    // example, an event at 2,000 ms and a run at 2,400 ms gives 400, so
                    // refreshTask is reposted after 100 ms unless handledFlag is already set.
                    if (SystemClock.uptimeMillis() - activity.lastEventTime > 600) {
                        activity.pendingNewlyAdded = false;
                        // Set before fetching, so runs that arrive too early afterwards no longer
                        // repost refreshTask.
                        activity.handledFlag = true;
                        activity.samplePosterImage.setVisibility(View.GONE);
                        MovieItem2 movieItem2 = activity.currentItem;
                        // With no currentItem the flags are still updated, but nothing is recorded
                        // or fetched.
                        if (movieItem2 != null) {
                            activity.repeatHistory.add(movieItem2.id);
                            activity.fetchVodInfo("direct");
                            return;
                        }
                    } else if (!activity.handledFlag) {
                        new Handler().postDelayed(activity.refreshTask, 100);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // Mode 3 fills the info views only while the activity is resumed; otherwise
                    // the run does nothing.
                    if (activity.isResumed) {
                        activity.populateInfo();
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 4:
                try {
                    if (activity.isResumed) {
                        // Mode 4 skips its first run while resumed and only sets hasBeenShown.
                        // Later runs load pendingLabel through Glide into logoInfo and attach a
                        // VisibilityController with code 1.
                        if (activity.hasBeenShown) {
                            y12 builder = com.bumptech.glide.a.c(activity).b(activity).o(activity.pendingLabel).e(options).k(500, 200);
                            builder.C(new VisibilityController(this, 1));
                            builder.z(activity.logoInfo);
                            return;
                        }
                        activity.hasBeenShown = true;
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }

                case 5:
                    try {
                        // Mode 5 sends device info only while the activity is not destroyed. Any
                        // exception here is discarded without being printed, unlike the other
                        // modes.
                        if (!activity.isDestroyed) {
                            activity.sendDeviceInfo(DateUtils2.formatTitle(activity));
                        }

                    } catch (Exception exception) {}
                    return;
            case 6:
                try {
                    // Mode 6 debounces at 1000 ms, and pendingFlag decides whether preloadTask is
                    // reposted. An empty selectedTitle restores the full list of the current
                    // category; any other title is passed to filterChannels.
                    if (SystemClock.uptimeMillis() - activity.lastSearchTime > 1000) {
                        activity.pendingFlag = true;
                        activity.sampleSearchImage.setVisibility(View.GONE);
                        if (activity.selectedTitle.isEmpty() || activity.selectedTitle.equals("")) {
                            Category loadDetails = AppData.loadDetails(activity.currentCategory);
                            Vector<MovieItem2> items = activity.visibleItems;
                            if (loadDetails != null) {
                                items.clear();
                                items.addAll(loadDetails.requestQueue.getItems());
                                activity.gridAdapter.refresh();
                                activity.channelGrid.setSelectedPosition(0);
                            }
                            // Each view is switched back only if a previous search left it hidden
                            // or showing its no-result state.
                            if (activity.countText.getVisibility() == View.GONE) {
                                activity.countText.setVisibility(View.VISIBLE);
                            }
                            if (activity.mainLayout.getVisibility() == View.GONE) {
                                activity.mainLayout.setVisibility(View.VISIBLE);
                            }
                            if (activity.noSearchFoundText.getVisibility() == View.VISIBLE) {
                                activity.noSearchFoundText.setVisibility(View.GONE);
                            }
                            if (!items.isEmpty() && items.size() > 0) {
                                activity.countText.setText("0/" + items.size());
                                activity.currentItem = items.get(0);
                                activity.handlePlayAction("catselection");
                            }
                            return;
                        }
                        activity.filterChannels(activity.selectedTitle);
                        return;
                    } else if (!activity.pendingFlag) {
                        new Handler().postDelayed(activity.preloadTask, 100);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 7:
                try {
                    // Mode 7 retries loadDetails while tmdbId is null or empty, counting in
                    // retryCount. Starting from 0, the runs raise it to 1, 2 and 3; the fourth run
                    // with a still-empty id falls through to fetchTmdbDetails. This method never
                    // resets retryCount.
                    if (activity.tmdbId == null || activity.tmdbId.equals("")) {
                        int i = activity.retryCount;
                        if (i < 3) {
                            activity.retryCount = i + 1;
                            activity.loadDetails();
                            return;
                        }
                    }
                    // Also reached directly whenever tmdbId is present.
                    activity.fetchTmdbDetails();
                    return;

                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }

                default:
                try {
                    // The default mode rotates backdrops from pendingNames, showing one image per
                    // run and rescheduling itself through autoPlayTask.
                    Log.d("CMMRwqs87", "run runnableMedia called....   : " + activity.backdropIndex + " " + activity.isResumed);

                    // While the detail layout is GONE or the activity is not resumed, nothing is
                    // shown or rescheduled, so the rotation stops until something posts
                    // autoPlayTask again.
                    if (activity.detailLayout.getVisibility() != View.GONE && activity.isResumed) {
                        StringBuilder stringBuilder = new StringBuilder("https://image.tmdb.org/t/p/w1280");
                        String imageBase = AppConfig.IMAGE_BASE;
                        ArrayList arrayList = activity.pendingNames;
                        // An empty pendingNames makes get throw here; the catch below prints the
                        // exception and no further run is scheduled.
                        String path = ((SerializableString) arrayList.get(activity.backdropIndex)).value;
                        String s = stringBuilder.append(path).toString();
                        y12 request;
                        // A null path, the literal string "null", or an empty path uses the
                        // fallback drawable instead of the built image address.
                        if (path != null && !path.equals("null") && !path.isEmpty()) {
                            y12 builder = com.bumptech.glide.a.c(activity).b(activity).o(s).e(options);
                            builder.S = g50.b(800);
                            request = builder.k(1280, 720).f(R.drawable.try_back);
                        } else {
                            request = com.bumptech.glide.a.c(activity).b(activity).n(fallbackDrawable).g();
                        }
                        request.z(activity.backImage);

                        // advance to the next backdrop, wrapping around when more than one exists
                        if (activity.backdropIndex < arrayList.size() - 1) {
                            activity.backdropIndex++;
                        } else {
                            if (arrayList.size() <= 1) {
                                return;
                            }
                            activity.backdropIndex = 0;
                        }

                        // Removing any pending autoPlayTask first keeps at most one queued from
                        // this path, so overlapping runs do not stack timers. The next backdrop
                        // appears 4000 ms later.
                        activity.mainHandler.removeCallbacks(activity.autoPlayTask);
                        activity.mainHandler.postDelayed(activity.autoPlayTask, 4000);
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                }
        }

}
