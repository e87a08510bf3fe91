/*
 * Handles the buttons of a favourites dialog opened from a long click in MoviesMobileActivity; the
 * action code picks what a click does. Favourites live in MoviesMobileActivity.favouriteStore as
 * keys made of AppConfig.activePlaylistName followed by the activity's searchText. Action 1
 * removes such a key and rebuilds the activity's items and AppData.favouriteItemIds from the
 * store. Action 3 toggles the key and lets the activity refresh. Every other action only clears
 * loadedFlag and closes the dialog. Each branch clears loadedFlag and dismisses the dialog when it
 * is showing.
 */
package app.core;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.R;

import java.util.Vector;

public final class FavouriteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ItemLongClickListener owner;
    public final Dialog dialog;

    public FavouriteDialogClickListener(ItemLongClickListener itemLongClickListener, Dialog dialog, int action) {
        this.action = action;
        this.owner = itemLongClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 skips dismissal when dialog is null.
        if (action == 0) {
            try {
                ((MoviesMobileActivity) owner.target).loadedFlag = false;
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (action == 1) {
            // Favourites are stored as AppConfig.activePlaylistName + searchText. The entry is
            // removed before the list is rebuilt from the store.
            MoviesMobileActivity.favouriteStore.removeVodFavourite(AppConfig.activePlaylistName + ((MoviesMobileActivity) owner.target).searchText);
            MoviesMobileActivity activity = (MoviesMobileActivity) owner.target;
            // Both lists are cleared so that the rebuild holds only favourites still in the store.
            activity.items.clear();
            AppData.favouriteItemIds.clear();
            for (String str : (Vector<String>) MoviesMobileActivity.favouriteStore.getVodFavourites()) {
                try {
                    // Keys from other playlists are skipped, and so are keys whose remainder after
                    // the playlist prefix is not in MovieItem2.itemsByKey. For example, with
                    // playlist name "P", the stored key "P42" is looked up as "42". A failure on
                    // one key is printed and the loop goes on.
                    if (str.startsWith(AppConfig.activePlaylistName) && MovieItem2.itemsByKey.get(str.substring(AppConfig.activePlaylistName.length())) != null) {
                        ((MoviesMobileActivity) owner.target).items.add((MovieItem2) MovieItem2.itemsByKey.get(str.substring(AppConfig.activePlaylistName.length())));
                        AppData.favouriteItemIds.add(((MovieItem2) MovieItem2.itemsByKey.get(str.substring(AppConfig.activePlaylistName.length()))).itemId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("MoviesMobileActivity", "onClick: " + activity.items.size());
            activity.moviesAdapter.notifyDataSetChanged();
            activity.movieGrid.invalidate();
            activity.categoryList.clearFocus();
            Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
            try {
                MoviesMobileActivity target = (MoviesMobileActivity) owner.target;
                // listState becomes 1 and itemCount the rebuilt size; a failure here does not stop
                // the adapter refresh or dismissal that follow.
                target.listState = 1;
                target.itemCount = target.items.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.loadedFlag = false;
            if (activity.listAdapter != null) {
                activity.listAdapter.notifyDataSetChanged();
            }
            // Here the dialog is expected to be non-null.
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
            return;
        } else if (action == 2) {
            try {
                ((MoviesMobileActivity) owner.target).loadedFlag = false;
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (action == 3) {
            // contains decides both the store change and the toast: true means removal with the
            // "removed" text, false means addition with the "added" text.
            boolean contains = MoviesMobileActivity.favouriteStore.getVodFavourites().contains(AppConfig.activePlaylistName + ((MoviesMobileActivity) owner.target).searchText);
            MoviesMobileActivity activity = (MoviesMobileActivity) owner.target;
            if (contains) {
                MoviesMobileActivity.favouriteStore.removeVodFavourite(AppConfig.activePlaylistName + activity.searchText);
            } else {
                MoviesMobileActivity.favouriteStore.addVodFavourite(AppConfig.activePlaylistName + activity.searchText);
            }
            if (contains) {
                Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.added_to_favourites), Toast.LENGTH_LONG).show();
            }
            // The activity is refreshed after the store change, with the argument passed exactly
            // as written.
            activity.refreshFavourites("yes");
            activity.loadedFlag = false;
            if (activity.listAdapter != null) {
                activity.listAdapter.notifyDataSetChanged();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
            return;
        } else {
            // Any action other than 0 to 3 behaves like action 2.
            try {
                ((MoviesMobileActivity) owner.target).loadedFlag = false;
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
