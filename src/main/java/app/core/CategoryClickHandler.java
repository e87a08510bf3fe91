/*
 * Handles item clicks for two lists of the player screen, with the branch chosen by the index
 * fixed at construction: 0 serves the category list and any other value serves the channel list. A
 * category click either rebuilds the favourites collection from the channel database or points the
 * shared group adapter at the chosen category, queuing a download when its page looks incomplete.
 * It then always scrolls the channel list to the top, hides the category panel and runs the
 * closing animations. A channel click leaves fullscreen, goes fullscreen for the channel already
 * playing, or starts playback. All working state lives in fields of the activity.
 */
package app.core;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;

import java.util.Vector;

public final class CategoryClickHandler implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 for the category list, anything else for the channel
     * list.
     */
    public final int index;
    public final XExoPlayerActivity activity;

    public CategoryClickHandler(XExoPlayerActivity activity, int position) {
        super();
        this.index = position;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
        switch (index) {
            case 0:
                try {
                    // Stored before anything else because the category lookups below read
                    // selectedIndex back from the activity rather than using position.
                    activity.selectedIndex = position;
                    TextView nameView = (TextView) view.findViewById(R.id.cat_name);

                    if (nameView != null) {
                        TextView toolbarCategoryView = activity.channelsCategoryView;
                        // The clicked row's name is copied into the toolbar, full-category and
                        // genre labels only when the row has a name view and both header views
                        // exist.
                        if (toolbarCategoryView != null && activity.channelsFullCategory != null) {
                            String nameStr = nameView.getText().toString();
                            toolbarCategoryView.setText("" + nameStr);
                            activity.channelsFullCategory.setText("" + nameView.getText().toString());
                            activity.liveVodGenre.setText("" + nameView.getText().toString());
                        }
                    }

                    Vector categoryList = activity.categoryNames;
                    // categoryNames is indexed by the clicked row's position, so its order must
                    // match the category list rows; an out-of-range index throws and is caught at
                    // the end of the category branch.
                    String categoryName = (String) categoryList.get(activity.selectedIndex);
                    String collectionTitle = activity.getResources().getString(R.string.my_collection);

                    // The collection row is recognised by its localized title, so a regular
                    // category with the same name would also take this branch.
                    if (categoryName.equals(collectionTitle)) {
                        if (!activity.fullMode) {
                            activity.fullMode = true;
                        }

                        activity.inCollection = true;
                        // The list is detached before the favourites vector, which the current
                        // favourites adapter may be showing, is cleared and refilled.
                        activity.channelListView.setAdapter(null);

                        try {
                            Vector vector = activity.favouriteChannels;
                            vector.clear();
                            // Registry entries and the Channel3 cache are cleared so data from the
                            // previously shown category is not reused.
                            CategoryRegistry.entries.clear();
                            Channel3.resetCache();
                            // "0" is the category id recorded while the collection is shown.
                            activity.currentCategoryId = "0";
                            activity.currentCategoryTitle = activity.getResources().getString(R.string.my_collection);

                            ChannelDatabase database = activity.channelDatabase;
                            if (database != null) {
                                // Favourites are the database channels under the series prefix;
                                // when the database is null, the list stays detached and empty.
                                vector.addAll(database.getChannels(AppConstants.seriesPrefix));

                                PortalLoadTask task = new PortalLoadTask(activity, false, "", 1);
                                // Runs on the thread-pool executor, so this load can run alongside
                                // other AsyncTasks instead of waiting behind them.
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

                                activity.refreshFavourites("no");

                                ChannelListAdapter2 favouriteAdapter;

                                // The row layout depends on the TV flag; both adapters share the
                                // same favourites vector.
                                if (AppConstants.isTv) {
                                    favouriteAdapter = new ChannelListAdapter2(activity, R.layout.text_item_pro_tv, vector, activity.smallLogos, 0);
                                } else {
                                    favouriteAdapter = new ChannelListAdapter2(activity, R.layout.f2_text_item_pro, vector, activity.smallLogos, 0);
                                }
                                activity.favouriteAdapter = favouriteAdapter;

                                favouriteAdapter.notifyDataSetChanged();
                                activity.channelListView.setAdapter(activity.favouriteAdapter);

                                try {
                                    if (activity.sampleMode) {
                                        activity.showSampleImage();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The counter shows page 1 of the favourites count: with 12
                                // favourites it reads "(1/12)".
                                if (activity.channelsCountView != null) {
                                    int size = vector.size();
                                    activity.channelCount = size;
                                    activity.pageIndex = 1;

                                    String countStr = "(1/" + activity.channelCount + ")";

                                    activity.channelsCountView.setText(countStr);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        activity.inCollection = false;
                        // The same categoryNames entry is used as the registry key; if getById
                        // finds nothing, the field reads throw and the outer catch swallows it, so
                        // only the panel-closing steps run.
                        String categoryId = (String) categoryList.get(activity.selectedIndex);
                        VideoInfo categoryInfo = CategoryRegistry.getById(categoryId);

                        activity.currentCategoryId = categoryInfo.id;
                        activity.currentCategoryTitle = categoryInfo.title;

                        Vector channels = categoryInfo.tags;
                        // The category's channel vector is emptied before setPage and the
                        // completeness checks below.
                        channels.clear();
                        Channel3.resetCache();
                        CategoryRegistry.entries.clear();

                        // censored 0 opens the category; otherwise fullMode shows the password
                        // dialog, and without fullMode the category is loaded just as an open one.
                        if (categoryInfo.censored == 0) {
                            if (!activity.fullMode) {
                                activity.fullMode = true;
                            }
                            // One group adapter is created lazily and then reused for every
                            // category; setPage retargets it.
                            if (activity.channelGroupAdapter == null) {
                                ChannelListAdapter groupAdapter = new ChannelListAdapter(activity, activity);
                                activity.channelGroupAdapter = groupAdapter;
                            }
                            ChannelListAdapter adapter = activity.channelGroupAdapter;
                            adapter.setPage(categoryInfo);

                            boolean shouldQueuePages;
                            String indexId = "*";
                            // For the "*" category (case ignored), completeness is judged by the
                            // registry's loaded set; for others, level 0 always queues, and so
                            // does a channel count below minAge. For example, minAge 50 with 20
                            // channels queues queueDownload(info, 0, 1).
                            if (categoryInfo.id.equalsIgnoreCase(indexId)) {
                                shouldQueuePages = CategoryRegistry.loaded.size() < categoryInfo.minAge;
                            } else {
                                shouldQueuePages = categoryInfo.level == 0 || channels.size() < categoryInfo.minAge;
                            }

                            if (shouldQueuePages) {
                                activity.queueDownload(categoryInfo, 0, 1);
                            }

                            ChannelListAdapter adapterRef = activity.channelGroupAdapter;
                            adapterRef.notifyDataSetChanged();
                            activity.channelListView.setAdapter(activity.channelGroupAdapter);

                            TextView counterView = activity.channelsCountView;
                            if (counterView != null) {
                                // The total shown is the category's level, so level 5 gives
                                // "(1/5)".
                                activity.channelCount = categoryInfo.level;
                                activity.pageIndex = 1;
                                StringBuilder sb = new StringBuilder("(1/");
                                sb.append(activity.channelCount);
                                sb.append(")");
                                counterView.setText(sb.toString());
                            }
                        } else if (activity.fullMode) {
                            // Only the dialog is shown; the adapter, list and counter keep their
                            // previous content, while the panel still closes below.
                            activity.showPassLockDialog(categoryInfo);
                        } else {
                            // This path repeats the open-category steps, so a change to one should
                            // be mirrored in the other.
                            if (activity.channelGroupAdapter == null) {
                                ChannelListAdapter groupAdapter2 = new ChannelListAdapter(activity, activity);
                                activity.channelGroupAdapter = groupAdapter2;
                            }
                            ChannelListAdapter groupAdapter = activity.channelGroupAdapter;
                            groupAdapter.setPage(categoryInfo);

                            boolean alsoShouldQueuePages;
                            String indexId = "*";
                            if (categoryInfo.id.equalsIgnoreCase(indexId)) {
                                alsoShouldQueuePages = CategoryRegistry.loaded.size() < categoryInfo.minAge;
                            } else {
                                alsoShouldQueuePages = categoryInfo.level == 0 || channels.size() < categoryInfo.minAge;
                            }

                            if (alsoShouldQueuePages) {
                                activity.queueDownload(categoryInfo, 0, 1);
                            }

                            ChannelListAdapter adapterRef2 = activity.channelGroupAdapter;
                            adapterRef2.notifyDataSetChanged();
                            activity.channelListView.setAdapter(activity.channelGroupAdapter);

                            TextView counterView = activity.channelsCountView;
                            if (counterView != null) {
                                activity.channelCount = categoryInfo.level;
                                activity.pageIndex = 1;
                                StringBuilder sb = new StringBuilder("(1/");
                                sb.append(activity.channelCount);
                                sb.append(")");
                                counterView.setText(sb.toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The list is reset and the category panel hidden whatever happened above
                try {
                    // Moves to the first row and focuses the list, so the new content is shown
                    // from its start.
                    activity.channelListView.setSelection(0);
                    activity.channelListView.requestFocus();

                    // GONE, so the panel also stops taking layout space.
                    activity.categoryPanel.setVisibility(View.GONE);
                    activity.leftArrowView.setBackgroundResource(R.drawable.c_modern_left_arrow);

                    // Both animations are loaded from the application context: zoom-out on the
                    // list layout and bottom-down on the panel.
                    Animation fadeAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.tvlist_zoom_out);
                    activity.listLayout.startAnimation(fadeAnim);

                    Animation slideAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bottom_down);
                    activity.categoryPanel.startAnimation(slideAnim);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                try {
                    // With inputLocked set, the click is ignored; in fullscreen, it only exits
                    // fullscreen; with locked set, nothing happens.
                    if (!activity.inputLocked) {
                        if (activity.fullscreen) {
                            activity.exitFullscreen();
                        } else if (!activity.locked) {
                            activity.resetTimeouts();
                            Channel3 channel;
                            String message;
                            if (activity.inCollection) {
                                // In collection mode the position indexes favouriteChannels, the
                                // vector the favourites adapter shows.
                                channel = (Channel3) activity.favouriteChannels.get(position);
                                if (channel != null && activity.currentChannel != null) {
                                    String groupId = activity.currentChannel.groupId;
                                    // Since && binds tighter than ||, this matches when the group
                                    // ids are equal (case ignored) and the current name contains
                                    // the clicked name (both lowercased), or when the two names
                                    // are equal ignoring case, whatever the groups. For example,
                                    // current "News HD" and clicked "News" in the same group
                                    // match.
                                    if (groupId != null && groupId.equalsIgnoreCase(channel.groupId)
                                            && activity.currentChannel.name.toLowerCase().contains(channel.name.toLowerCase())
                                            || activity.currentChannel.name.equalsIgnoreCase(channel.name)) {
                                        MediaPlayerWrapper currentPlayer = activity.exoPlayer;
                                        if (currentPlayer != null) {
                                            // For the channel already playing, state 3 switches to
                                            // fullscreen; any other state, or no player, ends the
                                            // click without restarting playback.
                                            if (currentPlayer.getState() == 3) {
                                                activity.enterFullscreen();
                                                return;
                                            }
                                            Log.d("StalkerProtocol", "onItemClick: in else");
                                            return;
                                        }
                                        return;
                                    }
                                }
                                message = "ijkVideoView Fav Starts ";
                            } else {
                                // The page comes from the adapter the channel list shows (set
                                // by the first load or a category click).
                                channel = (Channel3) ((ChannelListAdapter) activity.channelListView.getAdapter()).getPage().tags.get(position);
                                if (channel != null && activity.currentChannel != null) {
                                    String groupId = activity.currentChannel.groupId;
                                    if (groupId != null && groupId.equalsIgnoreCase(channel.groupId)
                                            && activity.currentChannel.name.toLowerCase().contains(channel.name.toLowerCase())
                                            || activity.currentChannel.name.equalsIgnoreCase(channel.name)) {
                                        MediaPlayerWrapper playerInstance = activity.exoPlayer;
                                        if (playerInstance != null) {
                                            if (playerInstance.getState() == 3) {
                                                activity.enterFullscreen();
                                                return;
                                            }
                                            Log.d("StalkerProtocol", "onItemClick: in else");
                                            return;
                                        }
                                        return;
                                    }
                                }
                                message = "ijkVideoView Starts ";
                            }
                            Log.d("StalkerProtocol", message);
                            // The position is recorded before playChannel runs.
                            activity.lastPosition = position;
                            activity.playChannel(channel);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }
}
