/*
 * Runs one of many small deferred UI and network actions, chosen by an integer mode and applied to
 * a target object whose type depends on that mode. The class is a Runnable, so it runs later on
 * whatever it is posted to. run casts target to the type the mode expects, so a mismatched pair
 * fails with a ClassCastException. Several modes debounce search input or rebuild lists through
 * fields shared with their activity, and some start Volley requests or Glide image loads. The
 * auto-scroll mode reposts itself every animation frame until scrolling ends.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import com.torlarex.f2classic.ActorDetailActivity;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.EPGOfWeekMobileActivity;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;
import com.poovam.pinedittextfield.SquarePinField;

import java.util.HashMap;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * An immutable pair of mode and target. One instance can run many times, as mode 5 shows by
 * reposting itself.
 */
public final class DeferredAction2 implements Runnable {
    /**
     * Selects the case that run executes. A value without its own case falls through to the
     * default branch.
     */
    public final int mode;
    /**
     * The object the chosen case works on. Its required type differs per mode: for example,
     * ToggleDrawable for 1, ListAutoScroller for 5 and CatchUpTvActivity for 25.
     */
    public final Object target;

    @Override
    public void run() {
        // Read once before the switch and used only by the image requests of modes 14 and 19.
        c40 cacheStrategy = d40.c;
        switch (this.mode) {
            // Calls the static helper on the target. An IllegalStateException whose message equals
            // the state-saved text is swallowed; any other is rethrown.
            case 0:
                try {
                    androidx.activity.a.B((androidx.activity.a) this.target);
                    return;
                } catch (IllegalStateException e) {
                    // TextUtils.equals accepts a null message, which counts as no match, so such
                    // an exception is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            // Marks the drawable active and then invalidates it, so it draws again with the new
            // state.
            case 1:
                ToggleDrawable toggleDrawable = (ToggleDrawable) this.target;
                toggleDrawable.setActive(true);
                toggleDrawable.invalidateSelf();
                return;
            // The pending hover callback is cleared before the drawable state is refreshed, so the
            // refresh no longer sees a hover runnable waiting.
            case 2:
                PopupListView popupListView = (PopupListView) this.target;
                popupListView.hoverRunnable = null;
                popupListView.drawableStateChanged();
                return;
            case 3:
                // Shows the overflow menu when the toolbar has a menu view; otherwise nothing happens.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            // Auto-scroll frame. While animating is set, this scrolls the list by an amount taken
            // from the scroller's ramp and reposts this same runnable for the next frame. The loop
            // stops when a frame clears animating instead of reposting.
            case 5:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                if (autoScroller.animating) {
                    // On the first frame after a reset, the ramp restarts at the current time with
                    // no stop time. deltaTime is primed to startTime so that the first elapsed
                    // value is measured from the start.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollRamp ramp = autoScroller.scroller;
                        ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.deltaTime = ramp.startTime;
                        ramp.stopValue = 0.5f;
                    }
                    // The ramp counts as finished once its ramp-down period after stopping has passed
                    boolean finished = autoScroller.scroller.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > autoScroller.scroller.stopTime + autoScroller.scroller.rampDownDuration;
                    // Either condition ends the loop. Returning without reposting is what stops
                    // further frames.
                    if (finished || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // The flag is cleared first, so only one cancel event goes out per request.
                    // The event comes from MotionEvent.obtain and is recycled after the target
                    // view has handled it.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        autoScroller.targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    ScrollRamp ramp2 = autoScroller.scroller;
                    // A deltaTime of zero means the ramp was never started. The reset step above
                    // sets deltaTime, so reaching here with zero is treated as a usage error.
                    if (ramp2.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    } else {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp2.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp2.deltaTime;
                        ramp2.deltaTime = currentAnimationTimeMillis;
                        // The factor 4v - 4v² is zero at v=0 and v=1 and peaks at 1 when v=0.5.
                        // For example, v=0.25 gives 0.75, so 20 ms elapsed with a deltaScale of 2
                        // scrolls by (int)(20*0.75*2) = 30. The cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp2.deltaScale);
                        autoScroller.listView.scrollListBy(delta);
                        View view = autoScroller.targetView;
                        WeakHashMap weakHashMap = ViewCompatTags.animatorMap;
                        // Reposting onto the target view's next animation frame is what keeps the
                        // scroll running.
                        androidx.core.view.ViewCompat.postOnAnimation(view, this);
                        return;
                    }
                }
                return;
            case 6:
                ((PanelController) this.target).setPanelState(0);
                return;
            case 7:
                StringUtil.checkNotNull(this.target);
                SystemClock.uptimeMillis();
                throw null;
            case 8:
                ((ReloadTarget) this.target).reload();
                return;
            case 10:
                androidx.viewpager2.adapter.a adapter = (androidx.viewpager2.adapter.a) this.target;
                adapter.j = false;
                adapter.s();
                return;
            // Opens the player only when AppUtils.playMode is 0; any other play mode does nothing
            // here.
            case 11:
                PlayRequest playRequest = (PlayRequest) this.target;
                final ActorDetailActivity actorDetailActivity = (ActorDetailActivity) playRequest.host;
                final Channel3 channel3 = playRequest.channel;
                String str = playRequest.title;
                actorDetailActivity.getClass();
                if (AppUtils.playMode == 0) {
                    // A null or empty title in the request falls back to the channel's own title.
                    String name = (str == null || str.isEmpty()) ? channel3.title : str;
                    Log.d("Robin", "go to player...");
                    actorDetailActivity.openPlayer(channel3.streamUrl, name, channel3.streamType, channel3.posterUrl, channel3.channelId);
                }
                return;
            // When the visible list has items, this shows the counter as 0/N, makes the first item
            // current and handles it with the "catselection" source. For example, 12 items shows
            // 0/12. An empty list leaves everything unchanged.
            case 12:
                final ViewUpdateTask viewUpdateTask = (ViewUpdateTask) this.target;
                if (!viewUpdateTask.activity.visibleItems.isEmpty() && viewUpdateTask.activity.visibleItems.size() > 0) {
                    viewUpdateTask.activity.countText.setText("0/" + viewUpdateTask.activity.visibleItems.size());
                    viewUpdateTask.activity.currentItem = viewUpdateTask.activity.visibleItems.get(0);
                    viewUpdateTask.activity.handlePlayAction("catselection");
                }
                return;
            // Clears the text of the SquarePinField held by the MainController.
            case 13:
                ((SquarePinField) ((MainController) this.target).target).getText().clear();
                return;
            // Loads the backdrop only if the movie screen is still active and its current movie's
            // streamId equals this task's itemId. A late run therefore shows no image for a movie
            // the screen has moved away from. Errors in the check or the load are logged and
            // swallowed.
            case 14:
                try {
                    if (((PosterLoadTask) this.target).activity.isActive && ((PosterLoadTask) this.target).activity.currentMovie.streamId.equals(((PosterLoadTask) this.target).itemId)) {
                        y12 k = com.bumptech.glide.a.e(((PosterLoadTask) this.target).activity).o(((PosterLoadTask) this.target).activity.backdropUrl).e(cacheStrategy).k(500, 200);
                        k.C(new VisibilityController(this, 0));
                        k.z(((PosterLoadTask) this.target).activity.backImageForeground);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Search debounce for the movie screen, which acts only while the search box is
            // enabled and focused. The typed text is stored first. If sampleSearchImage is already
            // visible, only lastSearchTime is refreshed, so only the first keystroke of a burst
            // resets the panels and posts preloadTask.
            case 15:
                try {
                    if (((CMMRwqs87) ((SearchTextWatcher) this.target).activity).searchEdit.isEnabled() && ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).searchEdit.hasFocus()) {
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).selectedTitle = ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).searchEdit.getText().toString();
                        if (((CMMRwqs87) ((SearchTextWatcher) this.target).activity).sampleSearchImage.getVisibility() == View.VISIBLE) {
                            ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).lastSearchTime = SystemClock.uptimeMillis();
                            return;
                        }
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).pendingFlag = false;
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).nameTopDetail.setText("");
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).mainLayout.setVisibility(View.VISIBLE);
                        if (((CMMRwqs87) ((SearchTextWatcher) this.target).activity).noSearchFoundText.getVisibility() == View.VISIBLE) {
                            ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).noSearchFoundText.setVisibility(View.GONE);
                        }
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).fadeOutPanels();
                        // preloadTask runs 100 ms later. Making the image visible after this post
                        // is what sends later keystrokes down the early-return path above.
                        new Handler().postDelayed(((CMMRwqs87) ((SearchTextWatcher) this.target).activity).preloadTask, 100);
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).lastSearchTime = SystemClock.uptimeMillis();
                        ((CMMRwqs87) ((SearchTextWatcher) this.target).activity).sampleSearchImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // The same first-item selection as mode 12, reached through a DetailsFetchTask whose
            // target is the movie screen.
            case 16:
                DetailsFetchTask appAsyncTask = (DetailsFetchTask) this.target;
                if (!((CMMRwqs87) appAsyncTask.target).visibleItems.isEmpty() && ((CMMRwqs87) appAsyncTask.target).visibleItems.size() > 0) {
                    ((CMMRwqs87) appAsyncTask.target).countText.setText("0/" + ((CMMRwqs87) appAsyncTask.target).visibleItems.size());
                    ((CMMRwqs87) appAsyncTask.target).currentItem = ((CMMRwqs87) appAsyncTask.target).visibleItems.get(0);
                    ((CMMRwqs87) appAsyncTask.target).handlePlayAction("catselection");
                }
                return;
            // Refreshes the VOD list from the server, but only while the movie screen is resumed
            // and AppData.vodCache exists and reports itself ready.
            case 17:
                MovieListTask moviesRefresher = (MovieListTask) this.target;
                if (moviesRefresher.activity.isResumed && AppData.vodCache != null && AppData.vodCache.isReady()) {
                    CMMRwqs87 movieScreen = moviesRefresher.activity;
                    movieScreen.getClass();
                    try {
                        // A fresh map is built on each run, so no parameters carry over from an
                        // earlier request.
                        movieScreen.requestParams = new HashMap();
                        movieScreen.requestParams.clear();
                        movieScreen.requestParams.put("username", AppConfig.username);
                        movieScreen.requestParams.put("password", AppConfig.password);
                        movieScreen.requestParams.put("action", "get_vod_streams");
                        try {
                            // The parameters are encoded only for request method 0. An encoding
                            // failure is logged, and the request is still sent with whatever the
                            // map then holds.
                            if (movieScreen.requestMethod == 0) {
                                AppUtils.encodeParams(movieScreen.requestParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A new Volley request queue is created on every refresh.
                        RequestQueue queue = Volley.newRequestQueue(movieScreen);
                        // The request is sent to serverUrl + apiPath and is given two
                        // ResponseHandler5 instances for the screen, in modes 8 and 10.
                        VodRequest vodRequest = new VodRequest(movieScreen, movieScreen.requestMethod, AppConfig.serverUrl + AppConfig.apiPath, new ResponseHandler5(movieScreen, 8), new ResponseHandler5(movieScreen, 10), 4);
                        vodRequest.y = new cd(10000, 1);
                        vodRequest.w = false;
                        queue.add(vodRequest);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Same as mode 13: clears the PIN field's text.
            case 18:
                ((SquarePinField) ((MainController) this.target).target).getText().clear();
                return;
            // Series counterpart of mode 14. It loads pendingBackdrop only while the series detail
            // is shown and the selected series id still equals the string the handler carries.
            // Errors are logged and swallowed.
            case 19:
                try {
                    if (((CSMRlox23) ((ResponseHandler3) this.target).owner).isSeriesDetail && ((CSMRlox23) ((ResponseHandler3) this.target).owner).selectedSeries.seriesId.equals((String) ((ResponseHandler3) this.target).target)) {
                        y12 k2 = com.bumptech.glide.a.e((CSMRlox23) ((ResponseHandler3) this.target).owner).o(((CSMRlox23) ((ResponseHandler3) this.target).owner).pendingBackdrop).e(cacheStrategy).k(500, 200);
                        k2.C(new VisibilityController(this, 2));
                        k2.z(((CSMRlox23) ((ResponseHandler3) this.target).owner).logoTopDetail);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Series counterpart of mode 15, with the same order of steps. It stores the query,
            // and while sampleImageSearch is visible it only refreshes lastActionTime and returns.
            // Otherwise it resets the panels, posts clearTask after 100 ms and shows the image.
            case 20:
                try {
                    if (((CSMRlox23) ((SearchTextWatcher) this.target).activity).searchEdit.isEnabled() && ((CSMRlox23) ((SearchTextWatcher) this.target).activity).searchEdit.hasFocus()) {
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).pendingQuery = ((CSMRlox23) ((SearchTextWatcher) this.target).activity).searchEdit.getText().toString();
                        if (((CSMRlox23) ((SearchTextWatcher) this.target).activity).sampleImageSearch.getVisibility() == View.VISIBLE) {
                            ((CSMRlox23) ((SearchTextWatcher) this.target).activity).lastActionTime = SystemClock.uptimeMillis();
                            return;
                        }
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).filterHandled = false;
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).nameTopDetail.setText("");
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).mainContentLayout.setVisibility(View.VISIBLE);
                        if (((CSMRlox23) ((SearchTextWatcher) this.target).activity).noSearchFound.getVisibility() == View.VISIBLE) {
                            ((CSMRlox23) ((SearchTextWatcher) this.target).activity).noSearchFound.setVisibility(View.GONE);
                        }
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).fadeOutOverlay();
                        new Handler().postDelayed(((CSMRlox23) ((SearchTextWatcher) this.target).activity).clearTask, 100);
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).lastActionTime = SystemClock.uptimeMillis();
                        ((CSMRlox23) ((SearchTextWatcher) this.target).activity).sampleImageSearch.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Selects the episode to resume in the grid, or the first episode when no resume value
            // is set.
            case 21:
                final ResponseHandler4 responseHandler4 = (ResponseHandler4) this.target;
                if (M3uTvSeriesDetailActivity.resumeEpisode != null && !M3uTvSeriesDetailActivity.resumeEpisode.isEmpty()) {
                    Log.d("CSMRlox23", "lastEpisode: " + M3uTvSeriesDetailActivity.resumeEpisode);
                    int lastIndex = 0;
                    int index = 0;
                    // Scans the whole list and keeps the last match. With episode numbers 1, 2, 2
                    // and a resume value of 2, the index is 2; with no match it stays 0.
                    while (true) {
                        if (index >= responseHandler4.activity.episodeList.size()) {
                            break;
                        }
                        if (((EpisodeInfo2) responseHandler4.activity.episodeList.get(index)).episodeNum.equals(M3uTvSeriesDetailActivity.resumeEpisode)) {
                            lastIndex = index;
                        }
                        index++;
                    }
                    StringUtil.logIndex("lastEpisodeIndex: ", lastIndex, "CSMRlox23");
                    // Focus is requested only on this resume path.
                    responseHandler4.activity.episodesGrid.setSelection(lastIndex);
                    responseHandler4.activity.episodesGrid.requestFocus();
                    return;
                }
                // With no resume value, the first episode is selected without requesting focus.
                responseHandler4.activity.episodesGrid.setSelection(0);
                return;
            // Series counterpart of mode 16. It shows 0/N, makes the first visible series the
            // selected one and loads its info with "catselection".
            case 22:
                DetailsFetchTask appAsyncTask2 = (DetailsFetchTask) this.target;
                if (!((CSMRlox23) appAsyncTask2.target).visibleSeries.isEmpty() && ((CSMRlox23) appAsyncTask2.target).visibleSeries.size() > 0) {
                    ((CSMRlox23) appAsyncTask2.target).countText.setText("0/" + ((CSMRlox23) appAsyncTask2.target).visibleSeries.size());
                    ((CSMRlox23) appAsyncTask2.target).selectedSeries = (SeriesItem) ((CSMRlox23) appAsyncTask2.target).visibleSeries.get(0);
                    ((CSMRlox23) appAsyncTask2.target).loadSeriesInfo("catselection");
                }
                return;
            // Series counterpart of mode 17. It sends action get_series under the same conditions,
            // checked on AppData.seriesCache, with the same encoding rule, and uses
            // ResponseHandler4 instances in modes 12 and 13.
            case 23:
                JsonFetchTask jsonFetchTask = (JsonFetchTask) this.target;
                if (jsonFetchTask.activity.isResumed && AppData.seriesCache != null && AppData.seriesCache.isReady()) {
                    CSMRlox23 seriesScreen = jsonFetchTask.activity;
                    seriesScreen.getClass();
                    try {
                        seriesScreen.requestParams = new HashMap();
                        seriesScreen.requestParams.clear();
                        seriesScreen.requestParams.put("username", AppConfig.username);
                        seriesScreen.requestParams.put("password", AppConfig.password);
                        seriesScreen.requestParams.put("action", "get_series");
                        try {
                            if (seriesScreen.requestMethod == 0) {
                                AppUtils.encodeParams(seriesScreen.requestParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestQueue queue2 = Volley.newRequestQueue(seriesScreen);
                        ServiceRequest serviceRequest = new ServiceRequest(seriesScreen, seriesScreen.requestMethod, AppConfig.serverUrl + AppConfig.apiPath, new ResponseHandler4(seriesScreen, 12), new ResponseHandler4(seriesScreen, 13), 4);
                        serviceRequest.y = new cd(10000, 1);
                        serviceRequest.w = false;
                        queue2.add(serviceRequest);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Channel filter for CUPSMwax43, which runs while its search box is enabled and
            // focused. sampleDataChannel is cleared and rebuilt from AppData.channels, then the
            // adapter and grid are refreshed in each branch.
            case 24:
                try {
                    if (((CUPSMwax43) ((SearchTextWatcher) this.target).activity).searchEdit.isEnabled() && ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).searchEdit.hasFocus()) {
                        ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).selectedQuery = ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).searchEdit.getText().toString();
                        ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).sampleDataChannel.clear();
                        // An empty query falls back to filtering by the chosen category.
                        if (((CUPSMwax43) ((SearchTextWatcher) this.target).activity).selectedQuery.isEmpty() || ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).selectedQuery.equals("")) {
                            // When the category title equals the my_all string, every channel is
                            // shown.
                            if (((CUPSMwax43) ((SearchTextWatcher) this.target).activity).categoryTitleText.getText().toString().equals(((CUPSMwax43) ((SearchTextWatcher) this.target).activity).getResources().getString(R.string.my_all))) {
                                ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).sampleDataChannel.addAll(AppData.channels);
                                ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).channelAdapter.d();
                                ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).channelGrid.invalidate();
                            } else {
                                // The category id is read at selectedIndex minus 3; for example, a
                                // selectedIndex of 5 reads categoryIds at index 2.
                                final String categoryId = (String) AppData.categoryIds.get(((CUPSMwax43) ((SearchTextWatcher) this.target).activity).selectedIndex - 3);
                                for (final Channel2 channel : (Vector<Channel2>) AppData.channels) {
                                    if (channel.categoryId.equals(categoryId)) {
                                        ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).sampleDataChannel.add(channel);
                                    }
                                }
                                ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).channelAdapter.d();
                                ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).channelGrid.invalidate();
                            }
                        } else {
                            // A non-empty query matches channel names as case-insensitive
                            // substrings across all channels, ignoring the chosen category. For
                            // example, "news" matches "World NEWS HD".
                            for (final Channel2 channel : (Vector<Channel2>) AppData.channels) {
                                if (channel.name.toLowerCase().contains(((CUPSMwax43) ((SearchTextWatcher) this.target).activity).selectedQuery.toLowerCase())) {
                                    ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).sampleDataChannel.add(channel);
                                }
                            }
                            ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).channelAdapter.d();
                            ((CUPSMwax43) ((SearchTextWatcher) this.target).activity).channelGrid.invalidate();
                        }
                        // The counter is reset to 0 after any of the three rebuild paths.
                        CUPSMwax43.updateCounter((CUPSMwax43) ((SearchTextWatcher) this.target).activity, 0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Debounced rebuild of the catch-up list. It runs only once more than 500 ms have
            // passed since lastUpdateTime; an earlier run reposts deferredAction 100 ms later
            // unless isLoading is set.
            case 25:
                final CatchUpTvActivity catchUpTvActivity = (CatchUpTvActivity) this.target;
                try {
                    // For example, 300 ms since the last update reposts, while 600 ms rebuilds.
                    // isLoading is set before the rebuild, and while it stays set an early run
                    // posts nothing.
                    if (SystemClock.uptimeMillis() - catchUpTvActivity.lastUpdateTime > ((long) 500)) {
                        catchUpTvActivity.isLoading = true;
                        catchUpTvActivity.sampleImage.setVisibility(View.GONE);
                        try {
                            catchUpTvActivity.catchupItems.clear();
                            // Index 0 shows every program. Any other index filters programs by the
                            // id at that same index in CategoryRegistry.categoryIds(), with no
                            // offset.
                            if (catchUpTvActivity.selectedIndex == 0) {
                                catchUpTvActivity.catchupItems.addAll(CategoryRegistry.programs);
                                catchUpTvActivity.categoryAdapter.notifyDataSetChanged();
                                catchUpTvActivity.channelGrid.setAdapter(catchUpTvActivity.categoryAdapter);
                            } else {
                                final String categoryId = (String) CategoryRegistry.categoryIds().get(catchUpTvActivity.selectedIndex);
                                for (final CatchUpProgram program : (Vector<CatchUpProgram>) CategoryRegistry.programs) {
                                    if (program.categoryId.equals(categoryId)) {
                                        catchUpTvActivity.catchupItems.add(program);
                                    }
                                }
                                catchUpTvActivity.categoryAdapter.notifyDataSetChanged();
                                catchUpTvActivity.channelGrid.setAdapter(catchUpTvActivity.categoryAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!catchUpTvActivity.isLoading) {
                        new Handler().postDelayed(catchUpTvActivity.deferredAction, 100L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Takes the channel and start values from the fourth and fifth "/"-separated parts of
            // the link; for example, a/b/c/d/e gives d and e. It then starts a CatchUpLoadTask in
            // mode 0 on the host. A link with fewer than five parts throws, the error is logged
            // and no task starts.
            case 26:
                try {
                    String[] parts = ((String) ((ArchiveLink) this.target).url).split("/");
                    AppConfig.catchupChannel = parts[3];
                    AppConfig.catchupStart = parts[4];
                    new CatchUpLoadTask((CatchUpTvActivity) ((ArchiveLink) this.target).host, 0).execute(new Integer[0]);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Ends the app by killing its own process. System.exit runs only if killProcess
            // returns, and any exception is ignored.
            case 27:
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } catch (Exception e) {
                }
                return;
            // Marks the options state as selected.
            case 28:
                ((OptionsSelectionState) this.target).selected = true;
                return;
            default:
                ArchiveUrlTask archiveUrlTask = (ArchiveUrlTask) this.target;
                ((EPGOfWeekMobileActivity) archiveUrlTask.activity).getClass();
                return;
        }
    }

    /**
     * Stores mode and target without checking that they fit together. A mismatch shows up only
     * when run casts target.
     */
    public DeferredAction2(int code, Object m) {
        this.mode = code;
        this.target = m;
    }
}
