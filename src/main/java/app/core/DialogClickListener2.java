/*
 * Handles the buttons of a dialog shown over a CMMRwqs87 activity, with the action code given at
 * construction choosing what onClick does. Action 0 toggles the favourite and action 1 toggles the
 * info panel behind a debounce. Action 2 deletes the current item from the playlist's history
 * table and rebuilds the grid, and any other code clears all history. Each branch reads and
 * changes the activity's shared fields, such as visibleItems, gridAdapter, channelGrid and the
 * empty-state layouts, directly. An exception makes onClick return silently before dismiss, so the
 * dialog stays open.
 */
package app.core;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.R;

import java.util.Vector;

import androidx.leanback.widget.BaseGridView;
import app.core.y12;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1 and 2 have their own cases, and every other value falls to
     * the clear-all default.
     */
    public final int action;
    public final Dialog dialog;
    public final CMMRwqs87 activity;

    public DialogClickListener2(CMMRwqs87 activity, Dialog dialog, int i2) {
        this.action = i2;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final CMMRwqs87 activity = this.activity;
        final Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                try {
                    // toggleFavourite is static and takes the activity; dismiss runs only if it
                    // returns without throwing.
                    CMMRwqs87.toggleFavourite(activity);
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                try {
                    if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                        // This is an 800 ms debounce against lastClickTime, so a double press
                        // starts playback only once. The timestamp is stored before playing. When
                        // the details panel is VISIBLE, it is first made INVISIBLE.
                        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 800) {
                            activity.lastClickTime = SystemClock.uptimeMillis();
                            activity.detailLayout.setVisibility(View.INVISIBLE);
                            activity.toggleInfoPanel();
                        }
                    } else if (SystemClock.uptimeMillis() - activity.lastClickTime >= 800) {
                        activity.lastClickTime = SystemClock.uptimeMillis();
                        activity.toggleInfoPanel();
                    }
                    // The dialog is dismissed even when the 800 ms gate blocked the toggle, so a
                    // quick second press still closes it.
                    dialog.dismiss();
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 2:
                try {
                    // With no historyRepo nothing is deleted, but the dialog is still dismissed.
                    if (activity.historyRepo != null) {
                        int i2;
                        // Remembers the selected grid position before the list is rebuilt; a
                        // missing grid or a position of -1 falls back to 0.
                        if (activity.channelGrid == null || activity.channelGrid.getSelectedPosition() == -1) {
                            i2 = 0;
                        } else {
                            BaseGridView gridView = activity.channelGrid;
                            i2 = gridView.getSelectedPosition();
                        }
                        DbHelper dbHelper = activity.historyRepo;
                        MovieItem2 movieItem2 = activity.currentItem;
                        String movieTableName = dbHelper.getTableName(AppConfig.activePlaylistName);
                        dbHelper.ensureTable(movieTableName);
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        // The row is matched by channel id in the table derived from the active
                        // playlist name, with the id bound as a selection argument rather than
                        // pasted into the SQL.
                        String whereClause = "chId = ?";
                        String[] whereArgs = {movieItem2.channelId};
                        writableDatabase.delete(movieTableName, whereClause, whereArgs);
                        writableDatabase.close();
                        // visibleItems is emptied and refilled from getHistory in reverse, so the
                        // last stored entry comes first: stored [A, B, C] shows C, B, A.
                        activity.visibleItems.clear();
                        Vector<MovieItem2> items = activity.historyRepo.getHistory(AppConfig.activePlaylistName);
                        if (!items.isEmpty()) {
                            for (int size = items.size() - 1; size >= 0; size--) {
                                activity.visibleItems.add(items.get(size));
                            }
                        }
                        // The adapter is set again and gridAdapter.d() is called only after
                        // visibleItems has been refilled.
                        activity.channelGrid.setAdapter(activity.gridAdapter);
                        activity.gridAdapter.d();
                        activity.channelGrid.invalidate();
                        if (!activity.visibleItems.isEmpty()) {
                            // Selection moves to one before the old position: deleting at position
                            // 3 selects 2, and from position 0 the argument is -1.
                            activity.channelGrid.setSelectedPosition(i2 - 1);
                        }
                        // The empty-state screen is shown only when nothing is left and the
                        // details panel is GONE.
                        if (activity.visibleItems.isEmpty() && activity.detailLayout.getVisibility() == View.GONE) {
                            // The try_back drawable is loaded into backImage as the empty-state
                            // background, then the main layout is hidden, the category list is
                            // shown and the count reads 0/0.
                            com.bumptech.glide.a.c(activity).b(activity).n(Integer.valueOf(R.drawable.try_back)).g().z(activity.backImage);
                            activity.noHistoryLayout.setVisibility(View.VISIBLE);
                            activity.mainLayout.setVisibility(View.GONE);
                            activity.showCategoryList();
                            activity.countText.setText("0/0");
                        }
                    }
                    dialog.dismiss();
                    return;
                } catch (Exception e3) {
                    return;
                }
            default:
                try {
                    // The stored history for the active playlist is cleared first, then the
                    // in-memory list, so the two agree.
                    activity.historyRepo.clearHistory(AppConfig.activePlaylistName);
                    activity.visibleItems.clear();
                    activity.gridAdapter.d();
                    activity.channelGrid.invalidate();
                    if (activity.countText != null) {
                        activity.visibleItems.size();
                        // The count is always 0/0 here because visibleItems was just cleared.
                        activity.countText.setText("0/0");
                    }
                    // Either an adapter count of zero or an empty visibleItems brings up the
                    // empty-state screen.
                    if (activity.gridAdapter.a() == 0 || activity.visibleItems.isEmpty()) {
                        com.bumptech.glide.a.c(activity).b(activity).n(Integer.valueOf(R.drawable.try_back)).g().z(activity.backImage);
                        activity.noHistoryLayout.setVisibility(View.VISIBLE);
                        activity.mainLayout.setVisibility(View.GONE);
                        activity.showCategoryList();
                    }
                    // The toast uses the history_cleared string resource and is shown before the
                    // dialog closes.
                    Toast.makeText(activity, activity.getResources().getString(R.string.history_cleared), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                } catch (Exception e4) {
                    return;
                }
        }
    }
}
