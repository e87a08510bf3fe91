/*
 * Key listener for CatchUpTvActivity that moves D-pad focus between its category list and channel
 * grid, with the action code choosing the direction. Both branches return false, so the key event
 * still reaches the view's default handling.
 */
package app.core;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.CatchUpTvActivity;

public final class KeyListener2 implements View.OnKeyListener {

    private final CatchUpTvActivity activity;
    private final int action;

    public KeyListener2(CatchUpTvActivity catchUpTvActivity, int val) {
        this.action = val;
        this.activity = catchUpTvActivity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch(this.action) {
            case 0:
                // 22 is KEYCODE_DPAD_RIGHT; on key down the grid jumps to its first item and takes
                // focus.
                if (i == 22 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        Log.d("CatchUpTvActivity", "onKey: calls");
                        this.activity.channelGrid.setSelection(0);
                        this.activity.channelGrid.requestFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            default:
                // 21 is KEYCODE_DPAD_LEFT; focus leaves the grid only from its leftmost column.
                if (i == 21 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        if (this.activity.channelGrid != null) {
                            int selectedItemPosition = this.activity.channelGrid.getSelectedItemPosition();
                            // The column is the position mod 6: position 12 gives column 0 and
                            // focus moves to the categories, while 13 gives column 1 and focus
                            // stays.
                            int column = selectedItemPosition % 6;
                            Log.d("CatchUpTvActivity", "onKey: " + column);
                            if (column == 0) {
                                this.activity.categoryList.requestFocus();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
        }
    }
}
