/*
 * Runs one of several portal jobs off the main thread, chosen by the mode fixed at construction:
 * mode 0 pings the activity's server URL, modes 1 and 2 go through loadCategories, and mode 3 and
 * any other value go through updateProgress. doInBackground returns a Boolean for mode 0 and a
 * String otherwise, and onPostExecute casts that result back using the same mode, so mode and
 * result type must agree. On the main thread, mode 0 either starts the pending channel or
 * schedules a retry, and mode 1 restores the saved channel selection and schedules two delayed
 * follow-up tasks. All shared state lives in public fields of the XExoPlayerActivity and the
 * static ActivePortals values.
 */
package app.core;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.XExoPlayerActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public final class ChannelLoadTask extends AsyncTask {

    /**
     * Player activity whose public fields are read and written both from doInBackground on the
     * worker thread and from the main-thread callbacks.
     */
    public final XExoPlayerActivity activity;

    /**
     * Fixed per instance, so each kind of job needs its own task object: 0 ping, 1 category
     * reload, 2 command, 3 progress, and any other value sends status.
     */
    public final int mode;

    // constructor
    public ChannelLoadTask(XExoPlayerActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The params array is cast to String[] for modes 1 and 2 and to Integer[] for mode 3 and
     * above, so the caller must pass an array of that runtime type.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                try {
                    if (activity.isNetworkAvailable(activity)) {
                        URL url = new URL(activity.serverUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // Bounds connection setup to one second, so an unreachable server fails
                        // the ping quickly.
                        connection.setConnectTimeout(1000);
                        connection.connect();
                        // Only HTTP 200 counts as reachable; any other code, no network or any
                        // exception yields false.
                        return connection.getResponseCode() == 200;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case 1:
                return loadCategories((String[]) params);
            case 2:
                return loadCategories((String[]) params);
            case 3:
                updateProgress((Integer[]) params);
                return "";
            default:
                updateProgress((Integer[]) params);
                return "";
        }
    }


    /**
     * In mode 1 it fetches and saves the categories, reloads the activity's category lists, then
     * fetches the channels of the category whose id is params[0]; it returns "found" only when
     * both the categories and those channels are non-empty, and "" otherwise. Every other mode
     * sends params[0] as a command and returns "". Exceptions are printed and end in "".
     */
    public final String loadCategories(String... params) {
        switch (mode) {
            case 1:
                try {
                    Vector vc = AppUtils.fetchCategories(ActivePortals.portalUrl, ActivePortals.getToken(), ActivePortals.portal);
                    if (!vc.isEmpty()) {
                        CategoryRegistry.saveCategories(activity,vc);
                        XExoPlayerActivity.reloadTvCategories(activity,"load tv cat when come back from other activity");
                        VideoInfo video = VideoInfo.findById(params[0]);
                        if (video!= null) {
                            Vector v = AppUtils.fetchChannels(
                                    ActivePortals.portalUrl,
                                            ActivePortals.getToken(),
                                    ActivePortals.portal,
                                            video);
                            if (!v.isEmpty()) {
                                return "found";
                            }
                        }
                    }
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                return "";
            default:
                try {
                    AppUtils.sendCommand(ActivePortals.portalUrl,
                            ActivePortals.getToken(),
                            ActivePortals.portal,
                            params[0]);
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                return "";
        }
    }

    /**
     * Mode 3 sends params[0] and params[1], so it needs at least two Integers; every other mode
     * sends a status built only from ActivePortals. Failures are printed and swallowed, and
     * nothing is returned.
     */
    public final void updateProgress(Integer... params) {
        switch (mode) {
            case 3:
                try {
                    AppUtils.sendProgress(
                            ActivePortals.portalUrl,
                                    ActivePortals.getToken(),
                            ActivePortals.portal,
                            params[0],
                            params[1]);
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    AppUtils.sendStatus(
                            ActivePortals.portalUrl,
                                    ActivePortals.getToken(),
                            ActivePortals.portal);
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Mode 0 expects the Boolean from the ping and modes 1 and 2 expect
     * the String from loadCategories; mode 3 and above do nothing beyond the superclass call.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                onPostExecutePing((Boolean) result);
                break;
            case 1:
                restoreChannelSelection((String) result);
                break;
            case 2:
                restoreChannelSelection((String) result);
                break;
            default:
                super.onPostExecute(result);
                break;
        }
    }

    /**
     * When the server answered, a pending channel is played unless the activity is finishing or
     * the current category is locked, in which case the app goes back to HomeActivity instead.
     * When it did not answer, retryRunnable is posted again after one second while the activity is
     * alive and retryCount is below maxRetries; with maxRetries 3 this allows at most three
     * retries.
     */
    private void onPostExecutePing(Boolean result) {
        try {
            if (result) {
                if (!activity.finishing && activity.pendingChannel != null) {
                    if (activity.categoryName!= null) {
                        if (activity.isCategoryLocked(activity.categoryName)) {
                            Intent i = new Intent(
                                    activity,
                                    HomeActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes the existing task before
                            // HomeActivity starts, so Back cannot return to the locked player.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(i);
                            return;
                        }
                    }
                    activity.pendingPlayback = true;
                    activity.playChannel(activity.pendingChannel);
                }
            } else if (!activity.isDestroyed && activity.retryCount < activity.maxRetries) {
                // The count is raised before posting, which is what caps the number of retries.
                activity.retryCount++;
                new Handler().postDelayed(activity.retryRunnable, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only mode 1 does any work. An empty result clears everything; otherwise the saved channel's
     * category id, category name and channel id are used to rebuild the category list, find the
     * category, select the matching channel, update the labels and scroll position, and then
     * schedule two delayed tasks. Every failed lookup ends in clearAll instead.
     */
    public final void restoreChannelSelection(String result) {
        switch (mode) {
            case 1:
                try {
                    // An empty string means the categories or the requested channels could not be
                    // fetched.
                    if (result == null || result.isEmpty()) {
                        Log.d("StalkerProtocol", "onPostExecute load fresh channels: 3");
                        activity.clearAll();
                    }
                    else {
                        Log.d("StalkerProtocol", "onPostExecute: load old channels");
                        if (activity.savedChannel == null) {
                            Log.d("StalkerProtocol", "onCreate: clear all... 4");
                            activity.clearAll();
                            return;
                        }
                        String catId = activity.savedChannel.getCategoryId();
                        String currentStream = activity.savedChannel.getCategoryName();
                        String m3uPlaylist = activity.savedChannel.getChannelId();
                        // All three values are needed later: the id to find the category, the name
                        // to locate its row and the channel id to find the channel.
                        if (catId == null || catId.isEmpty() || currentStream == null || currentStream.isEmpty() || m3uPlaylist == null || m3uPlaylist.isEmpty()) {
                            Log.d("StalkerProtocol", "onCreate: clear all... 3");
                            activity.clearAll();
                            return;
                        }
                        Vector categoryNames = activity.categoryNames;
                        activity.categoryListView.setAdapter(new TabAdapter(activity, categoryNames, 6));
                        activity.categoryListView.invalidate();
                        activity.categoryListOpen = false;
                        // Stays -1 when no channel matches or when the search throws.
                        int channelIndex = -1;
                        activity.refreshLists();

                        // Created once and reused on later restores.
                        if (activity.channelGroupAdapter == null) {
                            activity.channelGroupAdapter = new ChannelListAdapter(activity,
                                    activity);
                        }

                        VideoInfo categoryModel = VideoInfo.findById(catId);
                        if (categoryModel!= null) {
                            Vector channelList = categoryModel.channels;
                            Log.d("StalkerProtocol", "onCreate: load old one1: " + catId);
                            Log.d("StalkerProtocol", "onCreate: load old one2: " + m3uPlaylist);
                            Log.d("StalkerProtocol", "onCreate: " + categoryModel.channelCount + " " + channelList.size());

                            activity.channelGroupAdapter.setPage(categoryModel);
                            activity.channelGroupAdapter.notifyDataSetChanged();
                            activity.channelListView.setAdapter(activity.channelGroupAdapter);


                            try {
                                // Linear search in which the first channel whose channelId matches
                                // wins. An element that is not a Channel3, or a null channelId
                                // before the match, throws and is caught here, leaving
                                // channelIndex at -1.
                                for (int pos = 0; pos < channelList.size(); pos++) {
                                    if (((Channel3) channelList.get(pos)).channelId.equals(m3uPlaylist)) {
                                        channelIndex = pos;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (channelIndex != -1) {
                                Log.d("StalkerProtocol", "onCreate index is: " + channelIndex);
                                activity.selectedChannelIndex = channelIndex;
                                activity.categoryId = categoryModel.id;
                                activity.categoryName = categoryModel.name;

                                activity.categoryLabel.setText("" + categoryModel.name);
                                activity.playerCategoryLabel.setText("" + categoryModel.name);
                                activity.infoCategoryLabel.setText("" + categoryModel.name);

                                if (activity.channelPositionLabel!= null) {
                                    activity.channelTotal = categoryModel.channelCount;
                                    // Shown 1-based: index 4 in a category of 120 channels gives
                                    // "(5/120)".
                                    activity.channelPositionLabel.setText("(" + (channelIndex + 1) + "/" + activity.channelTotal + ")");
                                }

                                try {
                                    int chanIndex = categoryNames.indexOf(currentStream);
                                    if (chanIndex != -1) {
                                        try {
                                            // Rows past index 10 use a plain setSelection. Lower
                                            // rows are placed at chanIndex*48 dp converted to
                                            // pixels and rounded; for example, index 3 at density
                                            // 2.0 gives 3*48*2+0.5 = 288.5, which becomes 288 px
                                            // from the top.
                                            if (chanIndex > 10) {
                                                activity.categoryListView.setSelection(chanIndex);
                                            } else {
                                                activity.categoryListView.setSelectionFromTop(chanIndex, (int) (chanIndex * 48 * activity.getResources().getDisplayMetrics().density + 0.5f));
                                            }
                                        } catch (Exception ex) {
                                            // a failed scroll is ignored
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The index is in range because it came from the search over this
                                // same list.
                                Channel3 path = (Channel3)categoryModel.channels.get(channelIndex);
                                if (path != null) {
                                    activity.channelListView.setSelection(channelIndex);
                                    // Both tasks are posted to the main looper; the 800 ms gap
                                    // makes TaskRunnable run before DeferredTask receives the
                                    // restored channel.
                                    new Handler().postDelayed(
                                            new TaskRunnable(25,  this), 4000);
                                    new Handler().postDelayed(
                                            new DeferredTask(10, this, path), 4800);
                                    // Returning here skips the clearAll that every failed path
                                    // reaches.
                                    return;
                                } else {
                                    Log.d("StalkerProtocol", "onCreate: clear all... 0");
                                    activity.clearAll();
                                }
                            } else {
                                Log.d("StalkerProtocol", "onCreate: clear all... 1");
                                activity.clearAll();
                            }
                        } else {
                            Log.d("StalkerProtocol", "onCreate: clear all... 2");
                            activity.clearAll();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onPostExecute(result);
                break;
        }
    }

}
