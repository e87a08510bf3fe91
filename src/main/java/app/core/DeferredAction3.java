/*
 * Bundles many unrelated deferred UI actions into one Runnable: the constructor stores an integer
 * selector and a target object, and run() switches on the selector, casts the target to the holder
 * type that branch expects and acts on the activity or fragment reached through it. Each selector
 * must be paired with the matching target type, because a mismatch throws a ClassCastException
 * that only the branches wrapped in try blocks catch. Several branches schedule follow-up work by
 * posting runnables through new Handlers, including re-arming clock and refresh tasks at 20 second
 * intervals and a debounced search.
 */
package app.core;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesNewVivaDetailActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.R;
import com.poovam.pinedittextfield.SquarePinField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class DeferredAction3 implements Runnable {

    /**
     * Selects the branch in run(). Values with no case, such as 9 or 23, reach default and do
     * nothing.
     */
    public final int action;

    /**
     * Holder whose concrete type depends on action. run() casts it without checking, so it must
     * match the selected case.
     */
    public final Object target;

    public DeferredAction3(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
        public final void run() {
        // Read once per run because cases 13 and 21 pass it into their Glide chains. Every other
        // case ignores it.
        c40 executorSet = d40.c;
        int i2 = this.action;
        Object obj = this.target;
        // Several labels share one body through fall-through (15/20/25/28, 2/3 and 17/18), and
        // each body ends in its own return.
        switch (i2) {
            // Starts the second channel when one is set. Unlike case 1, it then schedules a
            // NextChannelRunnable built with 29 and this runnable after the activity's
            // switchDelay, even when secondChannel is null.
            case 0: {
                ChannelSwitchHolder holder = (ChannelSwitchHolder) obj;
                M3uNsMultiscreenActivity activity1 = holder.activity;
                if (holder.activity.secondChannel != null) {
                    Log.e("condition", "second Condition");
                    ChannelUtils.startChannel(activity1, R.string.change_channel_second, activity1, activity1.secondChannel.title);
                }
                // new Handler() binds to the current thread's Looper, so this branch must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new NextChannelRunnable(29, this), activity1.switchDelay);
                return;
            }
            // Rebuilds the result list. Titles come from the shared ResultItem's child items when
            // one is given; otherwise they come from the activity's full allItems list.
            case 19: {
                ResultUpdate update = (ResultUpdate) obj;
                MoviesNewVivaDetailActivity activity = (MoviesNewVivaDetailActivity) update.detail;
                ResultItem shared = (ResultItem) update.source;
                // Cleared first, so a repeated run replaces the titles rather than appending to
                // them.
                activity.resultItems.clear();
                if (shared != null) {
                    Iterator<ResultItem> itr = shared.items.iterator();
                    while (itr.hasNext()) {
                        ResultItem entry = itr.next();
                        activity.resultItems.add(entry.title);
                    }
                } else {
                    Iterator<ResultItem> itr = activity.allItems.iterator();
                    while (itr.hasNext()) {
                        ResultItem entry = itr.next();
                        activity.resultItems.add(entry.title);
                    }
                }
                // An empty list still gets a new adapter below, so the view shows nothing while
                // the toast explains why.
                if (activity.resultItems.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_result_found), Toast.LENGTH_LONG).show();
                }
                // A fresh adapter is built each time, and the activity's adapter field is replaced
                // to match the one set on the list.
                ResultAdapter adapter = new ResultAdapter(activity, activity.resultItems);
                activity.adapter = adapter;
                activity.resultList.setAdapter(adapter);
                activity.resultList.requestFocus();
                return;
            }
            case 28:
            case 20:
            case 15:
            case 25:
                ((SquarePinField) ((MainController) obj).target).getText().clear();
                return;
            // Launches the player for the grid's current movie only when AppUtils.licenseStatus is
            // 0. Any other status makes this branch a no-op.
            case 16: {
                LaunchRequest request = (LaunchRequest) obj;
                MoviesGridActivity activity = (MoviesGridActivity) request.activity;
                Channel3 item = activity.currentMovie;
                String url = (String) request.url;
                String logo = (String) request.extension;
                try {
                    if(AppUtils.licenseStatus == 0){
                        // A null or empty URL from the request falls back to the movie's own
                        // stream. For example, a url of "" becomes item.streamUrl.
                        if (url == null || url.isEmpty()) {
                            url = item.streamUrl;
                        }
                        int id = item.id;
                        String description = item.description;
                        String logo_pic = item.logo;
                        String name = item.name;
                        // The request's extension value goes in last, after the movie's
                        // description, logo and name.
                        activity.launchPlayer(url, description, logo_pic, name, logo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Performs the same second-channel start as case 0, but schedules nothing afterwards,
            // so it fires only once.
            case 1: {
                ChannelSwitchHolder holder = (ChannelSwitchHolder) obj;
                if (holder.activity.secondChannel != null) {
                    Log.e("condition", "second Condition");
                    M3uNsMultiscreenActivity activity = holder.activity;
                    ChannelUtils.startChannel(activity, R.string.change_channel_second, activity, activity.secondChannel.title);
                    return;
                }
                return;
            }
            case 21:
                try {
                    // Proceeds only if the detail panel is still visible and still shows the movie
                    // named in the request. A request for a movie the user has already moved away
                    // from is therefore dropped.
                    if(((GridRequest)obj).activity.detailVisible && ((GridRequest)obj).activity.currentMovie.name.equals(((GridRequest)obj).target)){
                        y12 sized = com.bumptech.glide.a.h(((GridRequest)obj).activity).o(((GridRequest)obj).activity.trailerKey).e(executorSet).k(500,200);
                        // The VisibilityController is built with this runnable and 13, the
                        // selector of the next branch below.
                        sized.C(new VisibilityController(this,13));
                        sized.z(((GridRequest)obj).activity.detailLogo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Applies the same visibility and movie-name guard as case 21, but reaches the
            // activity through ResponseHandler3.owner and builds its VisibilityController with 11.
            case 13:
            try {
                if(((MoviesGridActivity)((ResponseHandler3)obj).owner).detailVisible && ((MoviesGridActivity)((ResponseHandler3)obj).owner).currentMovie.name.equals(((ResponseHandler3)obj).target)){
                    y12 sized = com.bumptech.glide.a.h((MoviesGridActivity)((ResponseHandler3)obj).owner).o(((MoviesGridActivity)((ResponseHandler3)obj).owner).trailerKey).e(executorSet).k(500,200);
                    sized.C(new VisibilityController(this,11));
                    sized.z(((MoviesGridActivity)((ResponseHandler3)obj).owner).detailLogo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
            // Writes the weekday, date and 24-hour time into the fragment's three text views.
            // SimpleDateFormat without a Locale uses the device default, so day and month names
            // follow the system language. For example, at 14:05 the time view reads 14:05 and the
            // date view reads day.month-name year.
            case 11:
                try {
                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MMMM yyyy");
                    SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
                    ((ViewFragment) obj).dayText.setText(sdf1.format(currentTime));
                    ((ViewFragment) obj).dateText.setText(sdf2.format(currentTime));
                    ((ViewFragment) obj).timeText.setText(sdf3.format(currentTime));
                    // A true clockPending skips the re-post, which ends the 20 second refresh
                    // loop.
                    if(!((ViewFragment) obj).clockPending){
                        new Handler().postDelayed(((ViewFragment) obj).clockUpdater, 20000);
                    }
                } catch (Exception e) {
                    // An exception before the re-post is only logged, and it also stops the clock
                    // from updating again.
                    Log.d("DevLog", "Exception in setTime");
                }
                return;
            // Opens the movie in ExoVivaMoviesPlayerActivity only when licenseStatus is 0. Any
            // other status does nothing.
            case 12: {
                PlayRequest playRequest = (PlayRequest) obj;
                ViewFragment fragment = (ViewFragment) playRequest.owner;
                String url = playRequest.url;
                if (AppUtils.licenseStatus == 0) {
                    Channel3 item = playRequest.item;
                    if (url == null || url.isEmpty()) {
                        url = item.streamUrl;
                    }
                    Log.d("DevLog", "go to player...");
                    String description = item.description;
                    String logo = item.logo;
                    String name = item.name;
                    try {
                        // History bookkeeping has its own try, so a store error is logged and
                        // playback still starts.
                        WatchHistoryStore historyStore = fragment.historyStore;
                        if (historyStore != null) {
                            Channel3 currentItem = fragment.currentItem;
                            // Remember the movie in the history list once
                            if (currentItem != null && !historyStore.contains(currentItem.id, AppConfig.activePlaylistName)) {
                                fragment.historyStore.insert(fragment.currentItem, AppConfig.activePlaylistName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // name and orgName carry the same title, and vodOrSeries is fixed to "vod" on
                    // this path.
                    Intent intent = new Intent(fragment.getHostContext(), ExoVivaMoviesPlayerActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("description", description);
                    intent.putExtra("logo", logo);
                    intent.putExtra("name", name);
                    intent.putExtra("orgName", name);
                    intent.putExtra("vodOrSeries", "vod");
                    intent.putExtra("chCategory", fragment.currentItem.categoryId);
                    // The category id is read from fragment.currentItem, which is outside the
                    // history try block.
                    fragment.startForResult(intent, 0);
                }
                return;
            }
            // Cases 7, 24 and 6 each clear a single boolean flag on the activity reached through
            // an ItemLongClickListener.
            case 7:
                ((SeriesMobileActivity) ((ItemLongClickListener) obj).target).pendingRefresh = false;
                return;
            case 24:
                ((M3uClassicTvPlayerActivity) ((ItemLongClickListener) obj).target).pendingReload = false;
                return;
            case 6:
                ((MoviesMobileActivity) ((ItemLongClickListener) obj).target).loadedFlag = false;
                return;
            // Re-posts the activity's delayedTask 20 seconds later for as long as destroyed is
            // false. Once destroyed is set, the cycle ends.
            case 5:
                try {
                    Calendar.getInstance();
                    new SimpleDateFormat("HH:mm");
                    new SimpleDateFormat("EEEE, dd. MMMM yyyy");
                    if (!((MoviesMobileActivity) obj).destroyed) {
                        new Handler().postDelayed(((MoviesMobileActivity) obj).delayedTask, 20000L);
                    }
                } catch (Exception e) {
                    Log.d("DevLog", "Exception in setTime");
                }
                return;
            // Applies the same 20 second re-arm as case 5 to SeriesMobileActivity's refreshTask,
            // guarded by its destroyed flag.
            case 8:
                try {
                    Calendar.getInstance();
                    new SimpleDateFormat("HH:mm");
                    new SimpleDateFormat("EEEE, dd. MMMM yyyy");
                    if (!((SeriesMobileActivity) obj).destroyed) {
                        new Handler().postDelayed(((SeriesMobileActivity) obj).refreshTask, 20000L);
                    }
                } catch (Exception e) {
                    Log.d("DevLog", "Exception in setTime");
                }
                return;
            case 4:
                ((ExoMobileChannelsActivity) ((PlayerStateHandler) obj).activity).playingSampleImage.setVisibility(View.GONE);
                return;
            // Refreshes the layout only on tablets. On other devices it does nothing.
            case 10: {
                TvSeriesMobileDetailActivity detail = (TvSeriesMobileDetailActivity) ((UiVisibilityListener) obj).activity;
                if(detail.isTablet){
                    HomeActivity.refreshLayout(detail);
                }
                return;
            }
            // Acts only while the search field is enabled and focused, and copies its text into
            // encodedSearchText. The sample search image serves as a busy marker: if it is
            // visible, only lastRequestTime is refreshed. If it is hidden, the screen is reset, a
            // search is posted and the marker is shown.
            case 14:
                try {
                    if(((MoviesGridActivity)((SearchTextWatcher)obj).activity).searchEdit.isEnabled() && ((MoviesGridActivity)((SearchTextWatcher)obj).activity).searchEdit.hasFocus()){
                        ((MoviesGridActivity)((SearchTextWatcher)obj).activity).encodedSearchText = ((MoviesGridActivity)((SearchTextWatcher)obj).activity).searchEdit.getText().toString();
                        if(((MoviesGridActivity)((SearchTextWatcher)obj).activity).sampleSearchImage.getVisibility() == View.VISIBLE){
                            ((MoviesGridActivity)((SearchTextWatcher)obj).activity).lastRequestTime = SystemClock.uptimeMillis();
                        }else{
                            ((MoviesGridActivity)((SearchTextWatcher)obj).activity).isPlaying = false;
                            ((MoviesGridActivity)((SearchTextWatcher)obj).activity).mainLayout.setVisibility(View.VISIBLE);
                            if(((MoviesGridActivity)((SearchTextWatcher)obj).activity).noSearchText.getVisibility() == View.VISIBLE){
                                ((MoviesGridActivity)((SearchTextWatcher)obj).activity).noSearchText.setVisibility(View.GONE);
                            }
                            ((MoviesGridActivity)((SearchTextWatcher)obj).activity).fadeOutDetails();
                            // searchRunnable runs 100 ms later. Setting the marker visible just
                            // below means further keystrokes only bump lastRequestTime until
                            // something hides it again.
                            new Handler().postDelayed(((MoviesGridActivity)((SearchTextWatcher)obj).activity).searchRunnable,100);
                            ((MoviesGridActivity)((SearchTextWatcher)obj).activity).lastRequestTime = SystemClock.uptimeMillis();
                            ((MoviesGridActivity)((SearchTextWatcher)obj).activity).sampleSearchImage.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Follows the same debounce as case 14 for MoviesOneActivity. This screen also clears
            // the top title, stores the query in lastQuery and posts loadDataRunnable.
            case 22:
                try {
                    if(((MoviesOneActivity)((SearchTextWatcher)obj).activity).searchEdit.isEnabled() && ((MoviesOneActivity)((SearchTextWatcher)obj).activity).searchEdit.hasFocus()){
                        ((MoviesOneActivity)((SearchTextWatcher)obj).activity).lastQuery = ((MoviesOneActivity)((SearchTextWatcher)obj).activity).searchEdit.getText().toString();
                        if(((MoviesOneActivity)((SearchTextWatcher)obj).activity).sampleImageSearch.getVisibility() == View.VISIBLE){
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).lastActionTime = SystemClock.uptimeMillis();
                        }else{
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).searchPending = false;
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).nameTopDetail.setText("");
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).mainLayout.setVisibility(View.VISIBLE);
                            if(((MoviesOneActivity)((SearchTextWatcher)obj).activity).noSearchFound.getVisibility() == View.VISIBLE){
                                ((MoviesOneActivity)((SearchTextWatcher)obj).activity).noSearchFound.setVisibility(View.GONE);
                            }
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).fadeOutTexts();
                            new Handler().postDelayed(((MoviesOneActivity)((SearchTextWatcher)obj).activity).loadDataRunnable,100);
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).lastActionTime = SystemClock.uptimeMillis();
                            ((MoviesOneActivity)((SearchTextWatcher)obj).activity).sampleImageSearch.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Starts the third channel when one is set, with no follow-up scheduling. Both
            // selectors behave the same.
            case 2:
            case 3: {
                ChannelSwitchHolder holder = (ChannelSwitchHolder) obj;
                if (holder.activity.thirdChannel != null) {
                    Log.e("condition", "Third Condition");
                    M3uNsMultiscreenActivity activity = holder.activity;
                    ChannelUtils.startChannel(activity, R.string.change_channel_third, activity, activity.thirdChannel.title);
                }
                return;
            }
            case 17:
            case 18: {
                // Calls refresh again with the two arguments saved in the request.
                RetryRequest requestData = (RetryRequest) obj;
                requestData.owner.refresh(requestData.first,requestData.second);
                return;
            }
            case 26:
                try {
                    // Restarts streamUrl with whichever of the two player modes currentMode
                    // equals. Any other mode shows the offline toast, and a null currentMode
                    // throws inside the try and is only logged.
                    if (((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).currentMode.equals(((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).primaryMode)) {
                        ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).startPrimaryPlayback(((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).streamUrl);
                    } else if (((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).currentMode.equals(((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).secondaryMode)) {
                        ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).startSecondaryPlayback(((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).streamUrl);
                    } else {
                        Toast.makeText((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity,
                                ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) obj).activity).getResources()
                                .getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 27:
                try {
                    PosterHolder holder = (PosterHolder) obj;
                    // Runs only while the detail panel is shown. It passes pendingLabel, a
                    // VisibilityController built with 15, and topLogo through a Glide chain.
                    if(holder.activity.isDetailShown){
                        y12 sized = com.bumptech.glide.a.h(holder.activity)
                                .o(holder.activity.pendingLabel)
                                .k(375,150);
                        sized.w(new VisibilityController(this,15));
                        sized.z(holder.activity.topLogo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Unlisted selectors are ignored without being logged.
            default:
                return;
        }
    }
}
