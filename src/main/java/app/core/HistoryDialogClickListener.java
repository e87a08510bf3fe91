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
 * info panel, 2 saves the selected item into the history table and rebuilds the grid, and any
 * other id clears the history table.
 */
public final class HistoryDialogClickListener implements View.OnClickListener
{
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
                        // Both branches share an 800 ms debounce on lastFocusTime. A second tap
                        // within 800 ms of the last toggle does nothing, but the dialog is still
                        // dismissed.
                        if (SystemClock.uptimeMillis() - activity.lastFocusTime >= 800) {
                            activity.lastFocusTime = SystemClock.uptimeMillis();
                            // Hides the detail layout before toggling so the panel does not open
                            // over it.
                            activity.detailLayout.setVisibility(View.INVISIBLE);
                            activity.toggleInfoPanel();
                        }
                    } else {
                        if (SystemClock.uptimeMillis() - activity.lastFocusTime >= 800) {
                            activity.lastFocusTime = SystemClock.uptimeMillis();
                            activity.toggleInfoPanel();
                        }
                    }
                    dialog.dismiss();
                } catch (Exception exception) {}
                return;
            }
            if (actionId == 2) {
                try {
                    if (activity.historyStore != null && activity.selectedItem != null) {
                        final Movie selectedChannel = activity.selectedItem;
                        // Read before the adapter is replaced, because the new adapter resets the
                        // grid's selection. Falls back to 0 when there is no grid or nothing is
                        // selected.
                        int selectionPos = activity.channelGrid != null &&
                            activity.channelGrid.getSelectedPosition() != -1 ?
                            activity.channelGrid.getSelectedPosition() : 0;
                        activity.historyStore.saveEntry(selectedChannel, AppConstants.historyTable);
                        activity.favouriteIds.clear();
                        Vector entries = activity.historyStore.getEntries(AppConstants.historyTable);
                        if (!entries.isEmpty()) {
                            // Stored entries are copied in reverse, so the last entry returned by
                            // getEntries becomes the first grid item.
                            for (int i1 = (entries.size() - 1); i1 >= 0; i1--) {
                                activity.favouriteIds.add((Movie)entries.get(i1));
                            }
                        }
                        activity.gridAdapter = new PosterGridAdapter(activity, true, 0);
                        activity.channelGrid.setAdapter(activity.gridAdapter);
                        activity.gridAdapter.reload();
                        activity.channelGrid.invalidate();
                        if (!activity.favouriteIds.isEmpty()) {
                            activity.channelGrid.setSelectedPosition(selectionPos - 1);
                        }
                        // With an empty list and the detail layout gone, swap to the "no history"
                        // screen so the empty grid is not left showing.
                        if (activity.favouriteIds.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            ((ImageRequest) com.bumptech.glide.a.c(activity).d(activity).
                                n((Integer) R.drawable.try_back).g()).
                                into(activity.backImage);
                            activity.noHistoryLayout.setVisibility(View.VISIBLE);
                            activity.mainLinearLayout.setVisibility(View.GONE);
                            activity.showDetailPanel();
                            activity.countView.setText("0/0");
                        }
                    }
                } catch (Exception exception) {
                    try {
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
                String table = activity.historyStore.getTableName(AppConstants.historyTable);
                // The table is reset before its rows are deleted. The writable database is closed
                // once the delete is done.
                activity.historyStore.resetTable(table);
                SQLiteDatabase db = activity.historyStore.getWritableDatabase();
                db.execSQL("delete from " + table);
                db.close();
                // The in-memory list is cleared after the rows are deleted, and the count is set
                // to "0/0" to match.
                activity.favouriteIds.clear();
                activity.gridAdapter.reload();
                activity.channelGrid.invalidate();
                if (activity.countView != null && activity.favouriteIds != null) {
                    activity.countView.setText("0/0");
                }
                if (activity.gridAdapter.getItemCount() == 0 || activity.favouriteIds.isEmpty()) {
                    ((ImageRequest) com.bumptech.glide.a.c(activity).d(activity).
                        n((Integer) R.drawable.try_back).g()).
                        into(activity.backImage);
                    activity.noHistoryLayout.setVisibility(View.VISIBLE);
                    activity.mainLinearLayout.setVisibility(View.GONE);
                    activity.showDetailPanel();
                }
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
