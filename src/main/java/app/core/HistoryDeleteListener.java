package app.core;

import android.app.Dialog;
import android.view.View;

import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;

/**
 * "Yes" of the "delete from history" dialog of the mobile movie (mode 1) and series (mode 2)
 * screens: removes the long-pressed item from the watch history and from the shown list, then
 * closes the dialog.
 */
public final class HistoryDeleteListener implements View.OnClickListener {
    public final ItemLongClickListener owner;
    public final Object item;
    public final Dialog dialog;
    public final int mode;

    public HistoryDeleteListener(ItemLongClickListener owner, Object item, Dialog dialog, int mode) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (mode == 1) {
                MoviesMobileActivity activity = (MoviesMobileActivity) owner.target;
                activity.historyDatabase.removeEntry(AppConstants.activePlaylistName + ((MovieItem2) item).streamId);
                activity.items.remove(item);
                activity.itemCount = activity.items.size();
                activity.moviesAdapter.notifyDataSetChanged();
                activity.loadedFlag = false;
            } else {
                SeriesMobileActivity activity = (SeriesMobileActivity) owner.target;
                activity.storage.removeEntry(AppConstants.SERIES_ID_PREFIX + ((SeriesItem) item).seriesId);
                activity.displayedItems.remove(item);
                activity.resultCount = activity.displayedItems.size();
                activity.channelAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
