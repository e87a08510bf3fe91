package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.SettingActivity;

/**
 * Key listener of several pages; mode picks the owner. On a settings page (1 AboutFragment, 7
 * NetworkSettingsFragment, 9 DeleteCacheFragment) left and back return focus to the settings menu.
 * Mode 12 is the series grid of SeriesMobileActivity: left on the first column moves focus to the
 * category list.
 */
public final class OptionKeyListener2 implements View.OnKeyListener {
    public final int mode;
    public final Object owner;

    public OptionKeyListener2(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        try {
            if (mode == 12) {
                SeriesMobileActivity activity = (SeriesMobileActivity) owner;
                int columns = Math.max(1, activity.channelGrid.getNumColumns());
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && activity.channelGrid.getSelectedItemPosition() % columns == 0) {
                    activity.categoryList.requestFocus();
                    return true;
                }
                return false;
            }
            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            SettingActivity activity = (SettingActivity) ((BaseFragment) owner).getActivity();
            if (activity != null) {
                activity.focusSettingsMenu();
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
