/*
 * Handles the buttons of a dialog tied to an ItemLongClickListener whose target is the series
 * screen, with actionId choosing the button's action. Each action casts owner.target to
 * SeriesMobileActivity, clears its pendingRefresh flag and closes the dialog. Case 1 also removes
 * a prefixed favourite and rebuilds the displayed favourites, and case 3 toggles a playlist-scoped
 * series favourite. Case 0, case 2 and the default only clear the flag and close the dialog.
 */
package app.core;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.R;

import java.util.Vector;

public final class DialogActionListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; ids other than 0 to 3 take the default close path.
     */
    public final int actionId;
    public final ItemLongClickListener owner;
    /**
     * Closed after every action; only case 0 checks it for null before use.
     */
    public final Dialog dialog;

    public DialogActionListener2(ItemLongClickListener itemLongClick, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.owner = itemLongClick;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            // Clears pendingRefresh and closes the dialog, checking first that it exists and is
            // showing.
            case 0: {
                try {
                    ((SeriesMobileActivity) owner.target).pendingRefresh = false;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Removes the favourite keyed by favouritePrefix plus lastSearchQuery, then rebuilds
            // displayedItems and AppData.favouriteIds from the favourites that remain.
            case 1: {
                try {
                    BaseActivity screenContext = owner.target;
                    ((SeriesMobileActivity) screenContext).favouriteManager.removeFavourite(AppConstants.favouritePrefix + ((SeriesMobileActivity) screenContext).lastSearchQuery);
                    ((SeriesMobileActivity) screenContext).displayedItems.clear();
                    // Both lists are emptied first, so the rebuild leaves no stale entries.
                    AppData.favouriteIds.clear();
                    for (String fav : (Vector<String>) ((SeriesMobileActivity) screenContext).favouriteManager.getFavourites()) {
                        // A failure on one entry is printed and the loop moves on to the next.
                        try {
                            // Only entries starting with favouritePrefix count, and the prefix is
                            // stripped to get the SeriesItem id; with prefix "fav_", the entry
                            // "fav_12" looks up "12". Ids missing from itemsById are skipped.
                            if (fav.startsWith(AppConstants.favouritePrefix)) {
                                if (SeriesItem.itemsById.get(fav.substring(AppConstants.favouritePrefix.length())) != null) {
                                    ((SeriesMobileActivity) screenContext).displayedItems.add((SeriesItem) SeriesItem.itemsById.get(fav.substring(AppConstants.favouritePrefix.length())));
                                    AppData.favouriteIds.add(((SeriesItem) SeriesItem.itemsById.get(fav.substring(AppConstants.favouritePrefix.length()))).identifier);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("SeriesMobileAct", "onClick: " + ((SeriesMobileActivity) screenContext).displayedItems.size());
                    ((SeriesMobileActivity) screenContext).channelAdapter.notifyDataSetChanged();
                    ((SeriesMobileActivity) screenContext).channelGrid.invalidate();
                    ((SeriesMobileActivity) screenContext).categoryList.clearFocus();
                    Toast.makeText(((SeriesMobileActivity) screenContext).getBaseContext(), ((SeriesMobileActivity) screenContext).getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                    // filterMode is set to 1 and resultCount is taken after the rebuild, so the
                    // count matches the new list.
                    try {
                        ((SeriesMobileActivity) screenContext).filterMode = 1;
                        ((SeriesMobileActivity) screenContext).resultCount = ((SeriesMobileActivity) screenContext).displayedItems.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((SeriesMobileActivity) owner.target).pendingRefresh = false;
                // Clearing the flag, this refresh and the dialog close run outside the main try,
                // so they happen even if removal or rebuilding failed.
                if (((SeriesMobileActivity) owner.target).channelAdapter != null) {
                    ((SeriesMobileActivity) owner.target).channelAdapter.notifyDataSetChanged();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {

                try {
                    ((SeriesMobileActivity) owner.target).pendingRefresh = false;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Toggles a series favourite keyed by activePlaylistName plus lastSearchQuery, unlike
            // case 1, which keys by favouritePrefix. The matching toast is shown,
            // refreshFavourites("yes") is called, then the flag is cleared and the dialog closed.
            case 3: {
                if (((SeriesMobileActivity) owner.target).favouriteManager.getSeriesFavourites().contains(AppConfig.activePlaylistName + ((SeriesMobileActivity) owner.target).lastSearchQuery)) {
                    ((SeriesMobileActivity) owner.target).favouriteManager.removeSeriesFavourite(AppConfig.activePlaylistName + ((SeriesMobileActivity) owner.target).lastSearchQuery);
                    Toast.makeText(((SeriesMobileActivity) owner.target).getBaseContext(), ((SeriesMobileActivity) owner.target).getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                } else {
                    ((SeriesMobileActivity) owner.target).favouriteManager.addSeriesFavourite(AppConfig.activePlaylistName + ((SeriesMobileActivity) owner.target).lastSearchQuery);
                    Toast.makeText(((SeriesMobileActivity) owner.target).getBaseContext(), ((SeriesMobileActivity) owner.target).getResources().getString(R.string.added_to_favourites), Toast.LENGTH_LONG).show();
                }
                ((SeriesMobileActivity) owner.target).refreshFavourites("yes");
                ((SeriesMobileActivity) owner.target).pendingRefresh = false;
                if (((SeriesMobileActivity) owner.target).channelAdapter != null) {
                    ((SeriesMobileActivity) owner.target).channelAdapter.notifyDataSetChanged();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                try {
                    ((SeriesMobileActivity) owner.target).pendingRefresh = false;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
