/*
 * Click handler for buttons in a dialog on the CSMRlox23 screen, with the work chosen by an action
 * code fixed at construction. Code 0 toggles the favourite, and 1 toggles the info panel with an
 * 800 ms debounce. Code 2 deletes the selected series from the active playlist's history and
 * rebuilds the grid, and any other code clears that playlist's whole history. Every branch changes
 * the owner's fields directly and dismisses the dialog at its end; exceptions are swallowed, so a
 * failed step leaves the dialog open.
 */
package app.core;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.R;

import java.util.Vector;

public final class DialogClickListener implements View.OnClickListener {

    private final int action;
    private final CSMRlox23 owner;
    private final Dialog dialog;

    public DialogClickListener(CSMRlox23 owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                try {
                    CSMRlox23.toggleFavourite(this.owner);
                    this.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            case 1:
                try {

                    if (this.owner.detailLayout.getVisibility() == View.VISIBLE) {
                        // Debounce example: with the last toggle at 1000 ms and a click at 1500
                        // ms, 500 < 800, so nothing toggles, but the dialog is still dismissed.
                        if (SystemClock.uptimeMillis() - this.owner.lastToggleTime >= 800) {
                            this.owner.lastToggleTime = SystemClock.uptimeMillis();
                            this.owner.detailLayout.setVisibility(View.INVISIBLE);
                            this.owner.toggleInfoPanel();
                        }
                    }
                    else if (SystemClock.uptimeMillis() - owner.lastToggleTime >= 800) {
                        this.owner.lastToggleTime = SystemClock.uptimeMillis();
                        this.owner.toggleInfoPanel();
                    }
                    this.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            case 2:

                try {
                    if (this.owner.history == null) {
                        this.dialog.dismiss();
                        return;
                    }

                    // Keeps the grid focus so it can be restored after the adapter is reset; it
                    // stays 0 when nothing is selected.
                    int focusedPosition = 0;

                    if (owner.channelGrid != null && owner.channelGrid.getSelectedPosition() != -1)
                        focusedPosition = owner.channelGrid.getSelectedPosition();

                    String table = this.owner.history.tableName(AppConfig.activePlaylistName);
                    this.owner.history.createTable(table);
                    SQLiteDatabase db = this.owner.history.getWritableDatabase();
                    // Rows are removed by the selected series' chId, and the database is closed
                    // right after.
                    db.delete(table, "chId = ?", new String[]{this.owner.selectedSeries.chId});
                    db.close();
                    owner.visibleSeries.clear();

                    Vector<SeriesItem> recentlyTrimmed = owner.history.getItems(AppConfig.activePlaylistName);

                    if (!recentlyTrimmed.isEmpty()) {
                        // Rows are copied backwards, so the last item returned by getItems comes
                        // first in the grid.
                        for (int i = recentlyTrimmed.size() - 1; i >= 0; i--) {
                            owner.visibleSeries.add(recentlyTrimmed.get(i));
                        }
                    }

                    this.owner.channelGrid.setAdapter(this.owner.posterAdapter);
                    this.owner.posterAdapter.refresh();
                    this.owner.channelGrid.invalidate();

                    if (!this.owner.visibleSeries.isEmpty())
                        this.owner.channelGrid.setSelectedPosition(focusedPosition - 1);

                    // The empty state appears only when the list is now empty and the detail
                    // layout is gone: the no-history layout replaces the main content, categories
                    // show and the counter reads 0/0.
                    if (this.owner.visibleSeries.isEmpty() && this.owner.detailLayout.getVisibility() == View.GONE) {
                        com.bumptech.glide.a.c(this.owner).b(this.owner).n(R.drawable.try_back).g().z(this.owner.backImage);
                        this.owner.noHistoryLayout.setVisibility(View.VISIBLE);
                        this.owner.mainContentLayout.setVisibility(View.GONE);
                        this.owner.showCategories();
                        this.owner.countText.setText("0/0");
                    }

                    this.dialog.dismiss();
                } catch (Exception e) {

                }
                return;
            default:

                try {
                    if (this.owner.history == null) {
                        this.dialog.dismiss();
                        return;
                    }

                    // Clear-all deletes the active playlist's history, then empties the in-memory
                    // list and refreshes the adapter to match.
                    this.owner.history.deleteAll(AppConfig.activePlaylistName);
                    this.owner.visibleSeries.clear();
                    this.owner.posterAdapter.refresh();
                    this.owner.channelGrid.invalidate();

                    if (this.owner.countText != null) {
                        this.owner.visibleSeries.size();
                        this.owner.countText.setText("0/0");
                    }

                    // Shows the empty state when either the adapter or the list reports no items,
                    // then confirms with a toast.
                    if (this.owner.posterAdapter.a() == 0 || this.owner.visibleSeries.isEmpty()) {
                        com.bumptech.glide.a.c(this.owner).b(this.owner).n(R.drawable.try_back).g().z(this.owner.backImage);
                        this.owner.noHistoryLayout.setVisibility(View.VISIBLE);
                        this.owner.mainContentLayout.setVisibility(View.GONE);
                        this.owner.showCategories();
                    }

                    Toast.makeText(this.owner, this.owner.getResources().getString(R.string.history_cleared), Toast.LENGTH_SHORT).show();
                    this.dialog.dismiss();
                } catch (Exception e) {

                }
                return;
        }
    }
}
