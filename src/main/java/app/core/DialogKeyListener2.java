/*
 * Handles the back key for a dialog whose content switches between a grid under one layout and
 * several list views under two others. When the back key goes down while the top layout and grid
 * are both visible, or the first layout and list view 2 are both visible, it restores one fixed
 * arrangement. In that arrangement the first and second layouts are shown, the top layout and grid
 * are hidden, list views 1 and 6 are shown with 6 focused, and list views 2 to 5 are hidden. The
 * key is consumed then; in any other state it is left to the dialog. Every mode value runs the
 * same steps.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

public final class DialogKeyListener2 implements DialogInterface.OnKeyListener {

    /**
     * Picks the switch branch in onKey; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int mode;
    public final Object owner;
    public final ListView listView1;
    public final ListView listView2;
    public final ListView listView3;
    public final ListView listView4;
    public final ListView listView5;
    public final ListView listView6;
    public final RelativeLayout topLayout;
    public final GridView gridView;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;

    /**
     * The argument order differs from the field order: the top layout, grid and the two other
     * layouts come first, then list views 1 to 6 in order, then the mode last.
     */
    public DialogKeyListener2(Object obj, RelativeLayout relativeLayout, GridView gridView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ListView listView7, ListView listView8, ListView listView9, ListView listView10, ListView listView11, ListView listView12, int i) {
        this.mode = i;
        this.owner = obj;
        this.topLayout = relativeLayout;
        this.gridView = gridView;
        this.firstLayout = relativeLayout2;
        this.secondLayout = relativeLayout3;
        this.listView1 = listView7;
        this.listView2 = listView8;
        this.listView3 = listView9;
        this.listView4 = listView10;
        this.listView5 = listView11;
        this.listView6 = listView12;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The locals alias the fields: relativeLayout3 is topLayout, relativeLayout is
        // firstLayout, relativeLayout2 is secondLayout, listView10 is listView1, listView9 is
        // listView2, listView11 to listView13 are listView3 to listView5, and listView8 is
        // listView6.
        int i2 = this.mode;
        ListView listView8 = this.listView6;
        RelativeLayout relativeLayout = this.firstLayout;
        GridView gridView = this.gridView;
        ListView listView9 = this.listView2;
        RelativeLayout relativeLayout2 = this.secondLayout;
        ListView listView10 = this.listView1;
        ListView listView11 = this.listView3;
        ListView listView12 = this.listView4;
        ListView listView13 = this.listView5;
        RelativeLayout relativeLayout3 = this.topLayout;
        switch (i2) {
            case 0:
                boolean z = false;
                // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so only the press is
                // handled here and the release falls through as false.
                if (i == 4 && keyEvent.getAction() == 0) {
                    // Only VISIBLE passes this check; a layout or view that is INVISIBLE fails it
                    // just as a GONE one does.
                    if ((relativeLayout3.getVisibility() == View.VISIBLE && gridView.getVisibility() == View.VISIBLE) || (relativeLayout.getVisibility() == View.VISIBLE && listView9.getVisibility() == View.VISIBLE)) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayout2.setVisibility(View.VISIBLE);
                        relativeLayout3.setVisibility(View.GONE);
                        listView10.setVisibility(View.VISIBLE);
                        listView9.setVisibility(View.GONE);
                        listView11.setVisibility(View.GONE);
                        listView12.setVisibility(View.GONE);
                        listView13.setVisibility(View.GONE);
                        listView8.setVisibility(View.VISIBLE);
                        // Focus is requested only after list view 6 is made visible, since a GONE
                        // view cannot take focus.
                        listView8.requestFocus();
                        gridView.setVisibility(View.GONE);
                        z = true;
                    }
                }
                // True consumes the back press and keeps the dialog open; false leaves it to the
                // dialog, which by default cancels a cancelable dialog.
                return z;
            // Mode 1 runs exactly the same check and view changes as mode 0.
            case 1:
                boolean z2 = false;
                if (i == 4 && keyEvent.getAction() == 0) {
                    if ((relativeLayout3.getVisibility() == View.VISIBLE && gridView.getVisibility() == View.VISIBLE) || (relativeLayout.getVisibility() == View.VISIBLE && listView9.getVisibility() == View.VISIBLE)) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayout2.setVisibility(View.VISIBLE);
                        relativeLayout3.setVisibility(View.GONE);
                        listView10.setVisibility(View.VISIBLE);
                        listView9.setVisibility(View.GONE);
                        listView11.setVisibility(View.GONE);
                        listView12.setVisibility(View.GONE);
                        listView13.setVisibility(View.GONE);
                        listView8.setVisibility(View.VISIBLE);
                        listView8.requestFocus();
                        gridView.setVisibility(View.GONE);
                        z2 = true;
                    }
                }
                return z2;
            // Mode 2 is likewise identical to mode 0.
            case 2:
                boolean z3 = false;
                if (i == 4 && keyEvent.getAction() == 0) {
                    if ((relativeLayout3.getVisibility() == View.VISIBLE && gridView.getVisibility() == View.VISIBLE) || (relativeLayout.getVisibility() == View.VISIBLE && listView9.getVisibility() == View.VISIBLE)) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayout2.setVisibility(View.VISIBLE);
                        relativeLayout3.setVisibility(View.GONE);
                        listView10.setVisibility(View.VISIBLE);
                        listView9.setVisibility(View.GONE);
                        listView11.setVisibility(View.GONE);
                        listView12.setVisibility(View.GONE);
                        listView13.setVisibility(View.GONE);
                        listView8.setVisibility(View.VISIBLE);
                        listView8.requestFocus();
                        gridView.setVisibility(View.GONE);
                        z3 = true;
                    }
                }
                return z3;
            // The default branch sets its result before hiding the grid. The outcome is the same,
            // because the result is returned only after both steps.
            default:
                boolean z4 = false;
                if (i == 4 && keyEvent.getAction() == 0) {
                    if ((relativeLayout3.getVisibility() == View.VISIBLE && gridView.getVisibility() == View.VISIBLE) || (relativeLayout.getVisibility() == View.VISIBLE && listView9.getVisibility() == View.VISIBLE)) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayout2.setVisibility(View.VISIBLE);
                        relativeLayout3.setVisibility(View.GONE);
                        listView10.setVisibility(View.VISIBLE);
                        listView9.setVisibility(View.GONE);
                        listView11.setVisibility(View.GONE);
                        listView12.setVisibility(View.GONE);
                        listView13.setVisibility(View.GONE);
                        listView8.setVisibility(View.VISIBLE);
                        listView8.requestFocus();
                        z4 = true;
                        gridView.setVisibility(View.GONE);
                    }
                }
                return z4;
        }
    }
}
