/*
 * Runs the action chosen for a movies dialog button against the MoviesOneActivity that opened it.
 * Action 0 toggles the favourite, 1 toggles the panel with an 800 ms debounce, 2 removes the
 * selected movie from history and rebuilds the list, and any other value clears the whole history.
 * The history actions change the activity's movieList in place and refresh its grid and adapter,
 * switching to the empty layout when no entries remain.
 */
package app.core;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;

import java.util.HashMap;
import java.util.Vector;

/**
 * A click listener for the buttons in the actions dialog. The <code>action</code> field selects
 * what is done when the button is clicked.
 */
public final class MoviesDialogClickListener implements View.OnClickListener {

    public final int action;
    public final MoviesOneActivity activity;
    public final Dialog dialog;

    /**
     * Creates a new listener
     * 
     * @param activity instance of the activity that launched the dialog
     * @param dialog instance of the dialog
     * @param action an integer describing the button that fired the listener
     */
    public MoviesDialogClickListener(final MoviesOneActivity activity, final Dialog dialog, final int action) {

		this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public final void onClick(final View v) {

		// Drawable loaded into emptyImage whenever a history action leaves the list empty.
		Integer resource = R.drawable.try_back;

		switch (action) {

            case 0: {

                // dismiss follows toggleFavourite, so if toggling throws, the error is swallowed
                // and the dialog stays open.
                try {
                    MoviesOneActivity.toggleFavourite(activity);
                    dialog.dismiss();
                } catch (Exception e) {
                }
                break;
            }

            case 1: {
                // ignore repeated clicks within 800 ms
                try {
                    // A visible info layout is hidden first, as INVISIBLE so it keeps its space.
                    // Example: with lastClickTime 1000, a click at 1500 is ignored and one at 1800
                    // is accepted. lastClickTime moves only on accepted clicks, and the dialog is
                    // dismissed either way.
                    if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 800) {
                            activity.lastClickTime = SystemClock.uptimeMillis();
                            activity.detailLayout.setVisibility(View.INVISIBLE);
                            activity.togglePanel();
                        }

                    } else {
                        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 800) {
                            activity.lastClickTime = SystemClock.uptimeMillis();
                            activity.togglePanel();
                        }
                    }
                    dialog.dismiss();
                } catch (Exception ex) {

                }
                break;
            }

            case 2: {

                // Removes the selected item from the history and reloads the list from the history store.
                try {
                    if (activity.historyStore != null) {

                        Vector prev_data = activity.movieList;
                        int prev_sel;

                        // The grid selection is captured before the entry is removed; with no grid
                        // or no selection it falls back to 0.
                        if (activity.channelList != null && activity.channelList.getSelectedPosition() != -1) {
                            prev_sel = activity.channelList.getSelectedPosition();
                        } else {
                            prev_sel = 0;
                        }
                        // History keys are the playlist name followed by the stream id.
                        activity.historyStore.removeEntry(AppConfig.activePlaylistName + activity.currentMovie.streamId);
                        try {
                            // prev_data is the activity's own movieList, so clearing and refilling
                            // it changes what the adapter shows.
                            prev_data.clear();
                            Vector history_list = activity.historyStore.getEntries();

                            // Walks the entries in reverse of the order getEntries returns and
                            // keeps only keys for the current playlist. The rest of each key is
                            // looked up in CategoryItem.itemsById, and ids with no item are
                            // skipped.
                            for (int i = history_list.size() - 1; i >= 0; i--) {
                                String key = (String) history_list.get(i);
                                if (key.startsWith(AppConfig.activePlaylistName)) {
                                    HashMap map = CategoryItem.itemsById;
                                    if (map.get(key.substring(AppConfig.activePlaylistName.length())) != null) {
                                        prev_data.add((CategoryItem) map.get(key.substring(AppConfig.activePlaylistName.length())));
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        activity.channelList.setAdapter(activity.contentAdapter);
                        activity.contentAdapter.d();
                        activity.channelList.invalidate();
                        if (!prev_data.isEmpty()) {
                            // Selection steps back one place, so removing the item at position 3
                            // selects position 2.
                            activity.channelList.setSelectedPosition(prev_sel - 1);
                        }
                        // The empty state is shown only while the info layout is GONE.
                        if (prev_data.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            com.bumptech.glide.a.c(activity).d(activity).n(resource).g().z(activity.backImage);
                            activity.noHistoryLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryList();
                            activity.countText.setText("0/0");
                        }
                    }
                    dialog.dismiss();
                } catch (Exception ex) {

                }
                break;
            }

            default: {

                // Removes all items from the history table.
                try {
                    if (activity.historyStore != null) {
                        // Rows are deleted straight from main.vodhistory through the store's
                        // database, only when the store reports it is open; the in-memory list is
                        // cleared either way.
                        if (activity.historyStore.isOpen()) {
                            activity.historyStore.database.execSQL("delete from main.vodhistory");
                        }

                        Vector data_list = activity.movieList;
                        data_list.clear();
                        activity.contentAdapter.d();
                        activity.channelList.invalidate();
                        if (activity.countText != null) {
                            int len = data_list.size();
                            activity.countText.setText("0/0");
                        }

                        if (activity.contentAdapter.a() == 0 || data_list.isEmpty()) {
                            com.bumptech.glide.a.c(activity).d(activity).n(resource).g().z(activity.backImage);
                            activity.noHistoryLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryList();
                        }
                        Toast.makeText(activity, activity.getResources().getString(R.string.history_cleared), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Dismissed in its own try so the dialog closes even when clearing history throws.
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
                break;
            }
        }
	}
}
