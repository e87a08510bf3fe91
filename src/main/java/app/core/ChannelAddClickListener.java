/*
 * Handles one button of a channel dialog: the button either closes the dialog or toggles the
 * current channel as a favorite. A favorite is stored as the active playlist name followed by the
 * channel's search text. After every change, CategoryRegistry.favoriteIds is rebuilt from the
 * store, so it holds only this playlist's ids. When the activity is already showing favorites, the
 * channel is removed and both the visible list and its adapter are rebuilt from the favorites that
 * remain. The dialog is dismissed after a toggle, but not when the category is refused or an
 * exception escapes.
 */
package app.core;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.R;

import java.util.Iterator;
import java.util.Vector;

public final class ChannelAddClickListener implements View.OnClickListener
{
    /**
     * Dialog that both branches act on; it must be non-null, because action 0 calls isShowing on
     * it without a guard.
     */
    public final Dialog dialog;
    public final int action;
    /**
     * Activity whose category name, search text, favorites flag, favorites store, channel vector,
     * list view and adapter are read or replaced by the toggle.
     */
    public final ExoMobileChannelsActivity activity;

    public  ChannelAddClickListener( ExoMobileChannelsActivity exoMobileChannelsActivity, Dialog dialog, int action) {
           this.action =action;
           this.activity = exoMobileChannelsActivity;
           this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // action 0 closes the dialog, any other value toggles the channel's favorite state
        switch (action){
            case 0:
                // The dismiss is skipped when the dialog is no longer showing.
                if (dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                break;
            default:
                try {
                    boolean flag = false;
                    // A category whose lowercased name contains any of the listed words cannot be
                    // favorited. A toast is shown and the method returns, so the dialog stays
                    // open. A null category name skips this check entirely.
                    if (activity.currentCategoryName != null &&
                            (activity.currentCategoryName.toLowerCase().contains("adult")
                                    || activity.currentCategoryName.toLowerCase().contains("adults")
                                    || activity.currentCategoryName.toLowerCase().contains("xxx")
                                    || activity.currentCategoryName.toLowerCase().contains("18+")
                                    || activity.currentCategoryName.toLowerCase().contains("porn")
                            )) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // In the favorites view the removal happens further down, where the list is
                    // rebuilt. Outside that view the favorite is toggled in place.
                    if (activity.showingFavorites) {
                        flag = true;
                    } else {
                        try{
                            // Favorites are stored as the playlist's name plus the search text, so
                            // the same key is used for lookup, removal and adding.
                            boolean flag2 = activity.favoritesStore.getFavourites().contains(AppConfig.activePlaylistName + activity.searchText);
                            // A key that is present is removed and an absent one is added, so each
                            // tap flips the channel's state.
                            if (flag2) {
                                activity.favoritesStore.removeFavourite(AppConfig.activePlaylistName + activity.searchText);
                                Log.d("FavoritesLog", "exists");
                            } else {
                                Log.d("FavoritesLog", "channel is added to Db " + AppConfig.activePlaylistName.length() + " " + AppConfig.activePlaylistName + activity.searchText);
                                activity.favoritesStore.addFavourite(AppConfig.activePlaylistName + activity.searchText);
                            }
                            // The id set is rebuilt from the store's entries of this playlist with
                            // the prefix cut off. For example, a 4-character prefix on a 7-character
                            // entry leaves the last 3 characters.
                            CategoryRegistry.favoriteIds.clear();
                            Iterator<String> it = activity.favoritesStore.getFavourites().iterator();
                            while (it.hasNext()) {
                                String key = it.next();
                                if (key.startsWith(AppConfig.activePlaylistName)) {
                                    CategoryRegistry.favoriteIds.add(key.substring(AppConfig.activePlaylistName.length()));
                                }
                            }
                            try {
                                // Redraws the visible rows after the change. The redraw is skipped
                                // while no adapter is set, and a failure here is only logged.
                                if(activity.channelAdapter != null) {
                                    activity.channelAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // channelsNow is the activity's own vector, so clearing and refilling it below
                    // changes the activity's list in place.
                    final Vector<Channel2> channelsNow = activity.channelsInCategory;
                    if (flag) {
                        try {
                            CategoryRegistry.favoriteIds.clear();
                            // The removal comes before the loop, so the removed channel is not
                            // added back to the list or to the id set.
                            activity.favoritesStore.removeFavourite(AppConfig.activePlaylistName + activity.searchText);
                            channelsNow.clear();
                            for (String favorite : (Vector<String>) activity.favoritesStore.getFavourites()) {
                                if (!favorite.startsWith(AppConfig.activePlaylistName)) continue;
                                // Each remaining favorite of this playlist is turned back into a
                                // channel through its id. The list therefore follows the store's
                                // iteration order.
                                channelsNow.add((Channel2) Channel2.byId.get(favorite.substring(AppConfig.activePlaylistName.length())));
                                CategoryRegistry.favoriteIds.add(favorite.substring(AppConfig.activePlaylistName.length()));
                            }
                            Log.d("ExoMobileChannelsAct", "onClick: " + channelsNow.size());
                            // A new adapter over the refilled vector replaces the old one, both on
                            // the activity and on the list view.
                            ChannelAdapter adapter = new ChannelAdapter(
                                    activity, channelsNow);

                            activity.channelAdapter = adapter;
                            activity.channelList.setAdapter(adapter);
                        } catch (Exception e22) {
                            e22.printStackTrace();
                        }
                    }

                } catch (Exception e2222) {
                    // On an error the method returns here, so the dialog stays open.
                    e2222.printStackTrace();
                    return;
                }
                try {
                    this.dialog.dismiss();
                } catch (Exception e222222) {
                    e222222.printStackTrace();
                }
                break;

        }


    }
}
