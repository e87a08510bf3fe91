/*
 * Handles a dialog button over MoviesGridActivity by reading and changing that activity's fields
 * directly: the history store, favouriteMovies, the grid adapter, the layouts and lastClickTime.
 * Every branch catches its exceptions, so no failure reaches the caller. Branches 0 and 1 dismiss
 * the dialog only when their action completes, while branch 2 and the clear-all path still dismiss
 * after a caught failure.
 */
package app.core;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * Runs one of four dialog actions on the grid activity: 0 toggles the favourite, 1 toggles the
 * info panel, 2 removes the selected item from the history table and rebuilds the grid, and any
 * other id clears the history table.
 */
public final class HistoryDialogClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; 0, 1 and 2 pick their branches, and every other value reaches the
     * clear-all code after the if chain.
     */
    public final int actionId;
    public final MoviesGridActivity activity;
    public final Dialog dialog;

    public HistoryDialogClickListener(MoviesGridActivity activity, Dialog dialog, int actionId)
    {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (actionId != 0) {
            if (actionId == 1) {
                try {
                    if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                        // An 800 ms debounce shared through activity.lastClickTime: with a last
                        // click at 10,000 and now 10,500 the difference is 500, so the toggle is
                        // skipped but the dialog still closes.
                        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 800) {
                            activity.lastClickTime = SystemClock.uptimeMillis();
                            // With the panel visible, it is hidden before the toggle is called.
                            activity.detailLayout.setVisibility(View.INVISIBLE);
                            activity.toggleInfoPanel();
                        }
                    } else {
                        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 800) {
                            activity.lastClickTime = SystemClock.uptimeMillis();
                            activity.toggleInfoPanel();
                        }
                    }
                    dialog.dismiss();
                } catch (Exception exception) {}
                return;
            }
            if (actionId == 2) {
                try {
                    if (activity.historyStore != null && activity.currentMovie != null) {
                        final Movie selectedChannel = activity.currentMovie;
                        // The selection is read before the removal; a missing grid or no selection
                        // (-1) falls back to 0.
                        int selectionPos = activity.movieGrid != null &&
                            activity.movieGrid.getSelectedPosition() != -1 ?
                            activity.movieGrid.getSelectedPosition() : 0;
                        activity.historyStore.remove(selectedChannel, AppConstants.PROFILE_KEY);
                        activity.favouriteMovies.clear();
                        Vector entries = activity.historyStore.getAll(AppConstants.PROFILE_KEY);
                        if (!entries.isEmpty()) {
                            // Copies the store's entries in reverse order, so the last stored
                            // entry comes first in favouriteMovies.
                            for (int i1 = (entries.size() - 1); i1 >= 0; i1--) {
                                activity.favouriteMovies.add((Movie)entries.get(i1));
                            }
                        }
                        // A fresh adapter is set rather than the old one refreshed, so the grid
                        // rebuilds from the updated list.
                        activity.favouriteAdapter = new PosterGridAdapter(activity, true, 0);
                        activity.movieGrid.setAdapter(activity.favouriteAdapter);
                        activity.favouriteAdapter.refresh();
                        activity.movieGrid.invalidate();
                        if (!activity.favouriteMovies.isEmpty()) {
                            // Selects the item before the removed one; for example, removing
                            // position 3 selects 2.
                            activity.movieGrid.setSelectedPosition(selectionPos - 1);
                        }
                        // With nothing left and the detail panel gone, the grid is swapped for the
                        // no-history layout, the category menu opens and the counter reads 0/0.
                        if (activity.favouriteMovies.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            com.bumptech.glide.a.c(activity).d(activity).
                                n((Integer) R.drawable.try_back).g().
                                into(activity.backImage);
                            activity.noHistoryLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryMenu();
                            activity.countText.setText("0/0");
                        }
                    }
                } catch (Exception exception) {
                    try {
                        // The failure is only printed; the dialog is still dismissed below.
                        exception.printStackTrace();
                    } catch (Exception ignored) {
                        return;
                    }
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
        } else {
            try {
                MoviesGridActivity.toggleFavourite(activity);
                dialog.dismiss();
            } catch (Exception exception) {}
            return;
        }
        try {
            if (activity.historyStore != null) {
                String table = activity.historyStore.getTableName(AppConstants.PROFILE_KEY);
                // Resets the table through the store, then deletes all its rows with raw SQL; the
                // table name comes from the store for the profile key.
                activity.historyStore.resetTable(table);
                SQLiteDatabase db = activity.historyStore.getWritableDatabase();
                db.execSQL("delete from " + table);
                db.close();
                activity.favouriteMovies.clear();
                activity.favouriteAdapter.refresh();
                activity.movieGrid.invalidate();
                if (activity.countText != null && activity.favouriteMovies != null) {
                    activity.countText.setText("0/0");
                }
                // Either an empty adapter or an empty list is enough to show the no-history
                // screen.
                if (activity.favouriteAdapter.getItemCount() == 0 || activity.favouriteMovies.isEmpty()) {
                    com.bumptech.glide.a.c(activity).d(activity).
                        n((Integer) R.drawable.try_back).g().
                        into(activity.backImage);
                    activity.noHistoryLayout.setVisibility(View.VISIBLE);
                    activity.mainLayout.setVisibility(View.GONE);
                    activity.showCategoryMenu();
                }
                // The toast appears only when a store exists; without one, this branch just
                // dismisses the dialog.
                Toast.makeText(activity, activity.getResources().getString(R.string.history_cleared), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            try {
                exception.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
