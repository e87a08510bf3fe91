/*
 * Dispatches on an integer action to run one step of the multiscreen screen's work. Action 0 loads
 * the selected category, or the saved collection, into the channel list once 500 ms have passed
 * since the last selection. Actions 2 to 25 start playback on one or more of the four screen
 * slots. Any value outside 0 to 25 takes one pending EPG request off a shared queue, and action 1
 * does nothing. Many switching actions start one slot and then post a follow-up ChannelSwitchTask
 * or DelayedChannelTask after activity.switchDelay, so a full switch runs as a timed chain of
 * steps. All state lives in the activity's fields and in the static CategoryCache.epgQueue, and
 * every delayed step uses new Handler(), so run must execute on a thread that has a Looper.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.channels_list_for_multiscreen;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Runs one step of the multiscreen work selected by {@code action}: loading the selected
 * category, switching the channels of the screens (often chained with a delay) or
 * dequeuing pending EPG requests.
 */
public final class ChannelSwitchTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 25 have their own cases, and every other value
     * reaches dequeueEpg.
     */
    public final int action;
    /**
     * The screen whose fields every step reads and writes. It is also passed twice to
     * ChannelChangeTask and as both object arguments to ChannelUtils.startChannel.
     */
    public final channels_list_for_multiscreen activity;

    /**
     * Stores both values and does nothing else. Every ChannelSwitchTask built in this file is
     * posted with postDelayed, so run executes later on the posting Handler's thread.
     */
    public ChannelSwitchTask(channels_list_for_multiscreen activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Action 16 is the second step after action 2. It starts the first, second and fourth slots in
     * that order, each only if its Channel is non-null, with no delay between them and nothing
     * posted afterwards.
     */
    private void switchFirstSecondFourth() {
        if (this.activity.firstChannel != null) {
            Log.e("condition", "first Condition");
            String string = this.activity.firstChannel.url;
            // drop the prefix before the first space
            int indexOf = string.indexOf(" ");
            // Strips only when a space exists past index 0. For example, "abc def" gives index 3
            // and becomes "def". With no space, indexOf returns -1, and with a leading space it
            // returns 0, so both keep the whole string. A null url throws NullPointerException at
            // indexOf, and nothing in this method catches it.
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            // tempUrl picks the start path. When it is false, ChannelUtils.startChannel is called
            // on this thread with the resource id. When it is true, a new Thread runs
            // ChannelChangeTask with the title string resolved here.
            if (!this.activity.firstChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_first, this.activity, string);
            } else {
                // getString runs on this thread before the new Thread starts, so ChannelChangeTask
                // receives the title text rather than the resource id. The thread is not joined,
                // so the log call below runs without waiting for it.
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_first))).start();
            }
            // Called after either start path, so the stripped URL is passed to logPairs whether
            // the start was direct or threaded.
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
        if (this.activity.secondChannel != null) {
            Log.e("condition", "second Condition");
            String string = this.activity.secondChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.secondChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_second, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_second))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
        if (this.activity.fourthChannel != null) {
            Log.e("condition", "Fourth Condition");
            // Written before the check below, so stringMatches compares the fourth-slot title just
            // stored. The field keeps that value after this method returns.
            this.activity.changeChannelTitle = this.activity.getResources().getString(R.string.change_channel_fourth);
            String string = this.activity.fourthChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.fourthChannel.tempUrl) {
                // Only the direct path is gated by stringMatches, and the tempUrl path is not.
                // When it returns false the fourth slot is not started, yet logPairs below still
                // runs.
                if (ChannelUtils.stringMatches(this.activity, R.string.change_channel, this.activity.changeChannelTitle)) {
                    ChannelUtils.startChannel(this.activity, R.string.change_channel_fourth, this.activity, string);
                }
            } else {
                // The threaded path for the fourth slot starts without the title check, using the
                // same fourth-slot title string.
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_fourth))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
    }

    /**
     * Action 19 is reached after action 5 has started the third slot. It starts the first slot if
     * set, then always posts DelayedChannelTask with this task and 3 after activity.switchDelay,
     * even when firstChannel is null.
     */
    private void switchFirstThenSchedule() {
        if (this.activity.firstChannel != null) {
            Log.e("condition", "first Condition");
            String string = this.activity.firstChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.firstChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_first, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_first))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
        // new Handler() binds to the current thread's Looper, so the delayed task runs on the same
        // thread as this one. On a thread without a Looper the constructor throws.
        new Handler().postDelayed(new DelayedChannelTask(this, 3), this.activity.switchDelay);
    }

    /**
     * Action 20 starts the second slot if set, then always posts DelayedChannelTask with this task
     * and 4 after activity.switchDelay.
     */
    private void switchSecondThenSchedule() {
        if (this.activity.secondChannel != null) {
            Log.e("condition", "second Condition");
            String string = this.activity.secondChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.secondChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_second, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_second))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
        // Posted even when secondChannel is null, so the chain continues regardless of which slots
        // are filled.
        new Handler().postDelayed(new DelayedChannelTask(this, 4), this.activity.switchDelay);
    }

    /**
     * Action 21 is the step after action 7. It starts the first, second and third slots in that
     * order, skipping any whose Channel is null, with no delay between them and nothing posted
     * afterwards.
     */
    private void switchFirstSecondThird() {
        if (this.activity.firstChannel != null) {
            Log.e("condition", "first Condition");
            String string = this.activity.firstChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.firstChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_first, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_first))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
        if (this.activity.secondChannel != null) {
            Log.e("condition", "second Condition");
            String string = this.activity.secondChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.secondChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_second, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_second))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
        if (this.activity.thirdChannel != null) {
            Log.e("condition", "Third Condition");
            String string = this.activity.thirdChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.thirdChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_third, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_third))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
    }

    /**
     * Action 22 is the step after action 8. It starts only the first slot, if set, and ends the
     * chain.
     */
    private void switchFirst() {
        if (this.activity.firstChannel != null) {
            Log.e("condition", "first Condition");
            String string = this.activity.firstChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.firstChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_first, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_first))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
    }

    /**
     * Action 23 is the step after action 9. It starts only the second slot, if set, and ends the
     * chain.
     */
    private void switchSecond() {
        if (this.activity.secondChannel != null) {
            Log.e("condition", "second Condition");
            String string = this.activity.secondChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.secondChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_second, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_second))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
    }

    /**
     * Action 24 is the step after action 10, which already started the third slot. It starts the
     * third slot again if it is still set, and ends the chain.
     */
    private void switchThird() {
        if (this.activity.thirdChannel != null) {
            Log.e("condition", "Third Condition");
            String string = this.activity.thirdChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.thirdChannel.tempUrl) {
                ChannelUtils.startChannel(this.activity, R.string.change_channel_third, this.activity, string);
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_third))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
    }

    /**
     * Action 25 starts only the fourth slot, under the same title check as
     * switchFirstSecondFourth, and posts nothing.
     */
    private void switchFourth() {
        if (this.activity.fourthChannel != null) {
            Log.e("condition", "Fourth Condition");
            this.activity.changeChannelTitle = this.activity.getResources().getString(R.string.change_channel_fourth);
            String string = this.activity.fourthChannel.url;
            int indexOf = string.indexOf(" ");
            if (indexOf > 0) {
                string = string.substring(indexOf + 1);
            }
            if (!this.activity.fourthChannel.tempUrl) {
                // A false result leaves the fourth slot as it is, while logPairs below still runs.
                if (ChannelUtils.stringMatches(this.activity, R.string.change_channel, this.activity.changeChannelTitle)) {
                    ChannelUtils.startChannel(this.activity, R.string.change_channel_fourth, this.activity, string);
                }
            } else {
                new Thread(new ChannelChangeTask(this.activity, this.activity, string, this.activity.getResources().getString(R.string.change_channel_fourth))).start();
            }
            ChannelUtils.logPairs("channel_url", string, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
        }
    }

    /**
     * Handles every action outside 0 to 25. It takes at most one entry from the shared EPG queue,
     * and only once activity.epgDelay milliseconds have passed since activity.lastEpgRequestTime.
     * Earlier calls reschedule activity.epgRunnable instead.
     */
    private void dequeueEpg() {
        try {
            // uptimeMillis counts from boot and is not moved by wall-clock changes, so the
            // difference never jumps backwards. For example, lastEpgRequestTime 10000, epgDelay
            // 1000 and uptime 10800 give 800, which is not over 1000, so the else branch runs.
            if (SystemClock.uptimeMillis() - this.activity.lastEpgRequestTime > this.activity.epgDelay) {
                // The flags are set before the queue is touched, so they change even when the
                // queue is empty or its entry fails to parse.
                this.activity.epgScheduled = false;
                this.activity.epgStarted = true;
                // Hides the progress view whether or not an entry is found below.
                this.activity.epgProgressView.setVisibility(View.GONE);
                try {
                    LinkedList epgQueue = CategoryCache.epgQueue;
                    // Only one entry is polled per call, and any others stay queued until this
                    // step runs again.
                    if (!epgQueue.isEmpty()) {
                        String str = (String) epgQueue.poll();
                        // Both a null entry and the four-letter text "null" are dropped without
                        // starting a load. Either way, poll has already removed the entry.
                        if (str != null && !"null".equals(str)) {
                            Channel channel = Channel.parse(str);
                            if (channel != null) {
                                // If Channel.parse returns null, the entry is discarded. The
                                // channel number is passed as a decimal string, and the last
                                // argument is 0, where the collection path in action 0 passes 1.
                                new Thread(new EpgLoadTask(this.activity, "" + channel.number, channel, 0)).start();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!this.activity.epgStarted) {
                // Retries every 300 ms only while epgStarted is false. Once a load has started, an
                // early call does nothing and is not rescheduled.
                new Handler().postDelayed(this.activity.epgRunnable, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every case returns except action 1, which breaks out of the switch and does nothing. Each
     * ChannelSwitchTask follow-up posted here carries a higher action number than the case that
     * posts it, so those chains only move forward.
     */
    @Override
    public final void run() {
        // url holds the stripped stream address for whichever slot a case is starting. thread
        // holds the ChannelChangeTask runner when tempUrl is true.
        String url;
        Thread thread;
        // Only these two fields are copied. The cases below read the activity's slot fields live,
        // so a slot cleared between steps of a chain is skipped by the later step.
        int action = this.action;
        channels_list_for_multiscreen activity = this.activity;
        switch (action) {
            // Action 0 replaces the channel list with the selected category's channels, or with
            // the saved collection when that category is chosen.
            case 0:
                try {
                    // Waits until 500 ms have passed since the last selection. For example, a
                    // selection at uptime 1000 and a run at 1200 give 200, so the step goes to the
                    // retry branch. A run at 1600 gives 600, so the category loads.
                    if (SystemClock.uptimeMillis() - activity.lastSelectTime > 500) {
                        // These two lines run before the inner try, so the overlay is hidden and
                        // categoryShown is true even when the lookup below throws.
                        activity.categoryShown = true;
                        activity.categoryOverlay.setVisibility(View.GONE);
                        Vector vector = activity.categoryNames;
                        try {
                            // The branch is chosen by comparing the name at selectedCategory with
                            // the localized my_collection string. An index outside categoryNames
                            // makes Vector.get throw, and the catch below prints and swallows it.
                            if (((String) vector.get(activity.selectedCategory)).equals(activity.getResources().getString(R.string.my_collection))) {
                                try {
                                    // Marks the list as initialized on the first category load.
                                    // After that, a category whose censored value is not 0 takes
                                    // the showCategory path in the else branch.
                                    if (!activity.listInitialized) activity.listInitialized = true;
                                    activity.myCollectionSelected = true;
                                    // The adapter is detached first, so the list shows nothing
                                    // while collectionChannels is cleared and refilled. If
                                    // database is null, it stays detached.
                                    activity.channelListView.setAdapter(null);
                                    Vector collectionChannels = activity.collectionChannels;
                                    // The collection list, the shared EPG queue and the Channel
                                    // cache are all emptied, so nothing from the previous category
                                    // carries into the new list.
                                    collectionChannels.clear();
                                    LinkedList epgQueue = CategoryCache.epgQueue;
                                    epgQueue.clear();
                                    Channel.clearCache();
                                    activity.getResources().getString(R.string.my_collection);
                                    ChannelDatabase channelDatabase = activity.database;
                                    if (channelDatabase != null) {
                                        // Fills collectionChannels from the database under
                                        // AppConstants.collectionKey before any adapter is built,
                                        // so the adapter is created over the full list.
                                        collectionChannels.addAll(channelDatabase.getChannels(AppConstants.collectionKey));
                                        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this
                                        // PortalLoadTask run in parallel with other AsyncTasks
                                        // instead of queueing on the default serial executor. It
                                        // proceeds in the background while the rest of this step
                                        // continues.
                                        new PortalLoadTask(activity, false, "", 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                                        activity.applyFilter("no");
                                        ChannelListAdapter2 collectionAdapter;
                                        // The TV build uses its own row layout. Otherwise the two
                                        // adapters are built the same way, from
                                        // collectionChannels, adapterListener and 1.
                                        if (AppConstants.isTv) {
                                            collectionAdapter = new ChannelListAdapter2(activity, R.layout.f2_m3u_premium_live_chan_tv, collectionChannels, activity.adapterListener, 1);
                                        } else {
                                            collectionAdapter = new ChannelListAdapter2(activity, R.layout.f2_m3u_premium_live_chan, collectionChannels, activity.adapterListener, 1);
                                        }
                                        activity.collectionAdapter = collectionAdapter;
                                        // The adapter is stored on the activity before it is
                                        // attached, so activity.collectionAdapter holds the
                                        // instance the list shows.
                                        collectionAdapter.notifyDataSetChanged();
                                        activity.channelListView.setAdapter(activity.collectionAdapter);
                                        try {
                                            // The queue was cleared above, so an entry is found
                                            // here only if one was added after that clear. At most
                                            // one is polled.
                                            if (!epgQueue.isEmpty()) {
                                                url = (String) epgQueue.poll();
                                                Log.d("channels_list_activity", "dequeue the channels epg: " + url);
                                                // Uses the same filtering as dequeueEpg, dropping
                                                // null and the text "null". The EpgLoadTask here
                                                // gets 1 as its last argument instead of 0.
                                                if (url != null && !"null".equals(url)) {
                                                    Channel channel = Channel.parse(url);
                                                    if (channel != null) {
                                                        thread = new Thread(new EpgLoadTask(activity, "" + channel.number, channel, 1));
                                                        thread.start();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // For a regular category, the shared state is reset before the
                                // adapter is pointed at the new category.
                                activity.myCollectionSelected = false;
                                // The category object is looked up by its display name in
                                // CategoryCache. Its tags vector is cleared next, before the size
                                // checks further down.
                                VideoInfo category = CategoryCache.getCategory((String) vector.get(activity.selectedCategory));
                                Vector tags = category.tags;
                                tags.clear();
                                Channel.clearCache();
                                CategoryCache.epgQueue.clear();
                                BaseAdapter categoryAdapter;
                                // A censored value of 0 always rebuilds the list. Any other value
                                // rebuilds it only before the first load; after that, the category
                                // goes to showCategory and the step returns without touching the
                                // adapter.
                                if (category.censored == 0) {
                                    if (!activity.listInitialized) activity.listInitialized = true;
                                    // One ChannelListAdapter is created on first use and reused for
                                    // every later category, with setPage pointing it at the chosen
                                    // one.
                                    if (activity.categoryAdapter == null) activity.categoryAdapter = new ChannelListAdapter(activity, activity);
                                    activity.categoryAdapter.setPage(category);
                                    // The "*" category, matched ignoring case, is measured against
                                    // the shared CategoryCache.channels list instead of its own
                                    // tags. It requests page 0 only while that list holds fewer
                                    // than minAge entries. For example, 40 cached channels and
                                    // minAge 50 give 40 < 50, so a page is requested.
                                    if (category.id.equalsIgnoreCase("*")) {
                                        if (CategoryCache.channels.size() < category.minAge) activity.loadCategoryPage(category, 0, 1);
                                    } else if (category.level == 0 || tags.size() < category.minAge) {
                                        // Other categories load when level is 0, or when tags
                                        // holds fewer than minAge entries. With tags still empty
                                        // after the clear, a category with level 1 and minAge 5
                                        // loads because 0 < 5.
                                        activity.loadCategoryPage(category, 0, 1);
                                    }
                                    categoryAdapter = activity.categoryAdapter;
                                } else {
                                    // Once listInitialized is true, this branch skips the list
                                    // rebuild and hands the category to showCategory. The return
                                    // also skips notifyDataSetChanged and setAdapter below.
                                    if (activity.listInitialized) {
                                        activity.showCategory(category);
                                        return;
                                    }
                                    // Uses the same adapter setup as the censored == 0 branch,
                                    // except that listInitialized is left false here.
                                    if (activity.categoryAdapter == null) activity.categoryAdapter = new ChannelListAdapter(activity, activity);
                                    activity.categoryAdapter.setPage(category);
                                    if (category.id.equalsIgnoreCase("*")) {
                                        if (CategoryCache.channels.size() < category.minAge) activity.loadCategoryPage(category, 0, 1);
                                    } else if (category.level == 0 || tags.size() < category.minAge) {
                                        activity.loadCategoryPage(category, 0, 1);
                                    }
                                    categoryAdapter = activity.categoryAdapter;
                                }
                                // Refreshes the single shared adapter after setPage and attaches
                                // it. setAdapter is called on every load, even when the same
                                // adapter is already attached.
                                categoryAdapter.notifyDataSetChanged();
                                activity.channelListView.setAdapter(activity.categoryAdapter);
                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        // Within 500 ms of the last selection, the step reposts
                        // activity.categoryRunnable after 100 ms, but only while categoryShown is
                        // false. Once it is true, an early run is dropped.
                        if (!activity.categoryShown) new Handler().postDelayed(activity.categoryRunnable, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Action 1 has no work: break leaves the switch and run returns.
            case 1:
                break;
            // Action 2 starts the second slot now. After activity.switchDelay, action 16 starts
            // the first, second and fourth slots, so the second slot is started again in the
            // follow-up.
            case 2: {
                    if (activity.secondChannel != null) {
                        Log.e("condition", "second Condition");
                        url = activity.secondChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.secondChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_second, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_second)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    // Posted whether or not secondChannel was set, so the follow-up still runs
                    // when this slot is empty.
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 16), activity.switchDelay);
                    return;
                }
            // Action 3 starts the second slot now, then posts action 17 after
            // activity.switchDelay. Action 17 starts the first slot and then posts
            // DelayedChannelTask with 1.
            case 3: {
                    if (activity.secondChannel != null) {
                        Log.e("condition", "second Condition");
                        url = activity.secondChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.secondChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_second, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_second)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    // The follow-up reads the slots again when it runs, not the values seen here.
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 17), activity.switchDelay);
                    return;
                }
            // Action 4 starts the second slot now, then posts action 18 after
            // activity.switchDelay. Action 18 starts the first slot and then posts
            // DelayedChannelTask with 2.
            case 4: {
                    if (activity.secondChannel != null) {
                        Log.e("condition", "second Condition");
                        url = activity.secondChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.secondChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_second, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_second)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 18), activity.switchDelay);
                    return;
                }
            // Action 5 starts the third slot now, then posts action 19 after activity.switchDelay.
            // Action 19 starts the first slot and then posts DelayedChannelTask with 3.
            case 5: {
                    if (activity.thirdChannel != null) {
                        Log.e("condition", "Third Condition");
                        url = activity.thirdChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.thirdChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_third, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_third)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 19), activity.switchDelay);
                    return;
                }
            // Action 6 starts just one slot, the first non-null of second, third and fourth in
            // that order, and posts nothing. The first slot is not considered.
            case 6: {
                    if (activity.secondChannel != null) {
                        Log.e("condition", "second Condition");
                        url = activity.secondChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.secondChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_second, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_second)));
                            thread.start();
                        }
                    } else if (activity.thirdChannel != null) {
                        Log.e("condition", "Third Condition");
                        url = activity.thirdChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.thirdChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_third, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_third)));
                            thread.start();
                        }
                    } else if (activity.fourthChannel != null) {
                        Log.e("condition", "Fourth Condition");
                        // Reached only when the second and third slots are both null. The fourth
                        // slot's title check applies here as in the other cases.
                        activity.changeChannelTitle = activity.getResources().getString(R.string.change_channel_fourth);
                        url = activity.fourthChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.fourthChannel.tempUrl) {
                            if (ChannelUtils.stringMatches(activity, R.string.change_channel, activity.changeChannelTitle)) {
                                ChannelUtils.startChannel(activity, R.string.change_channel_fourth, activity, url);
                            }
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_fourth)));
                            thread.start();
                        }
                    } else return;
                    // If all three slots are null, the case has already returned, so url is always
                    // assigned here. logPairs runs once, for the chosen slot.
                    ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    return;
                }
            // Action 7 starts the first slot now, then posts action 21 after activity.switchDelay,
            // which starts the first, second and third slots.
            case 7: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 21), activity.switchDelay);
                    return;
                }
            // Action 8 starts the first slot now and again in action 22 after
            // activity.switchDelay.
            case 8: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 22), activity.switchDelay);
                    return;
                }
            // Action 9 starts the first slot now, then posts action 23 after activity.switchDelay,
            // which starts the second slot.
            case 9: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 23), activity.switchDelay);
                    return;
                }
            // Action 10 starts the third slot now and again in action 24 after
            // activity.switchDelay.
            case 10: {
                    if (activity.thirdChannel != null) {
                        Log.e("condition", "Third Condition");
                        url = activity.thirdChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.thirdChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_third, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_third)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 24), activity.switchDelay);
                    return;
                }
            // Action 11 starts the first, third and fourth slots at once, each only if set, and
            // posts nothing. The second slot is left as it is.
            case 11: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    if (activity.thirdChannel != null) {
                        Log.e("condition", "Third Condition");
                        url = activity.thirdChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.thirdChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_third, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_third)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    // The fourth slot again stores its title in changeChannelTitle and starts
                    // directly only when stringMatches accepts it.
                    if (activity.fourthChannel != null) {
                        Log.e("condition", "Fourth Condition");
                        activity.changeChannelTitle = activity.getResources().getString(R.string.change_channel_fourth);
                        url = activity.fourthChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.fourthChannel.tempUrl) {
                            if (ChannelUtils.stringMatches(activity, R.string.change_channel, activity.changeChannelTitle)) {
                                ChannelUtils.startChannel(activity, R.string.change_channel_fourth, activity, url);
                            }
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_fourth)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    return;
                }
            // Action 12 starts the first slot now, then posts action 26 after
            // activity.switchDelay. No case handles 26, so that follow-up runs the default branch,
            // dequeueEpg.
            case 12: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 26), activity.switchDelay);
                    return;
                }
            // Action 13 starts the first slot now, then posts action 27, which also reaches
            // dequeueEpg.
            case 13: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 27), activity.switchDelay);
                    return;
                }
            // Action 14 starts the first slot now, then posts action 28, which reaches dequeueEpg.
            case 14: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 28), activity.switchDelay);
                    return;
                }
            // Action 15 starts the second slot now, then posts action 29, which reaches
            // dequeueEpg.
            case 15: {
                    if (activity.secondChannel != null) {
                        Log.e("condition", "second Condition");
                        url = activity.secondChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.secondChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_second, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_second)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    new Handler().postDelayed(new ChannelSwitchTask(activity, 29), activity.switchDelay);
                    return;
                }
            // Action 16 is posted by action 2.
            case 16: {
                    switchFirstSecondFourth();
                    return;
                }
            // Action 17 is posted by action 3 and starts the first slot if it is set.
            case 17: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    // Actions 17 and 18 post DelayedChannelTask with 1 and 2, unlike the actions
                    // above, which post ChannelSwitchTask.
                    new Handler().postDelayed(new DelayedChannelTask(this, 1), activity.switchDelay);
                    return;
                }
            // Action 18 is posted by action 4. It starts the first slot if set, then posts
            // DelayedChannelTask with 2.
            case 18: {
                    if (activity.firstChannel != null) {
                        Log.e("condition", "first Condition");
                        url = activity.firstChannel.url;
                        int indexOf = url.indexOf(" ");
                        if (indexOf > 0) url = url.substring(indexOf + 1);
                        if (!activity.firstChannel.tempUrl) {
                            ChannelUtils.startChannel(activity, R.string.change_channel_first, activity, url);
                        } else {
                            thread = new Thread(new ChannelChangeTask(activity, activity, url, activity.getResources().getString(R.string.change_channel_first)));
                            thread.start();
                        }
                        ChannelUtils.logPairs("channel_url", url, "Robin", "ijkVideoView Actually Starts ", "Robin", "at the end of play channel ");
                    }
                    // Passes this task, whose action is 18, together with 2.
                    new Handler().postDelayed(new DelayedChannelTask(this, 2), activity.switchDelay);
                    return;
                }
            // Action 19 is posted by action 5.
            case 19: {
                    switchFirstThenSchedule();
                    return;
                }
            // Action 20 starts the second slot, then posts DelayedChannelTask with 4.
            case 20: {
                    switchSecondThenSchedule();
                    return;
                }
            // Action 21 is posted by action 7.
            case 21: {
                    switchFirstSecondThird();
                    return;
                }
            // Action 22 is posted by action 8.
            case 22: {
                    switchFirst();
                    return;
                }
            // Action 23 is posted by action 9.
            case 23: {
                    switchSecond();
                    return;
                }
            // Action 24 is posted by action 10.
            case 24: {
                    switchThird();
                    return;
                }
            // Action 25 starts the fourth slot only.
            case 25: {
                    switchFourth();
                    return;
                }
            // Every value outside 0 to 25 lands here, including 26 to 29 posted by actions 12 to
            // 15.
            default: {
                    dequeueEpg();
                    return;
                }
        }
    }
}
