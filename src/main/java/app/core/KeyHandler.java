package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.CUPSMwax43;

/**
 * Keys of the CUPSMwax43 live screen: type 0 the search field, 1 the category list. Down from the
 * search field goes to the grid and turns the field off again; right or back on the category list
 * closes it; up on the first and down on the last category are consumed.
 */
public final class KeyHandler implements View.OnKeyListener {
    public final CUPSMwax43 activity;
    public final int type;

    public KeyHandler(CUPSMwax43 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        try {
            if (type == 0) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (activity.channelGrid != null && activity.channelGrid.getChildCount() > 0) {
                        activity.channelGrid.requestFocus();
                        activity.searchEdit.setEnabled(false);
                        activity.searchEdit.setFocusable(false);
                    }
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_DPAD_UP;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_BACK:
                    activity.hideCategoryList();
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    return activity.categoryList.getSelectedItemPosition() == 0;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return activity.categoryList.getSelectedItemPosition() + 1 == activity.categoryList.getCount();
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
