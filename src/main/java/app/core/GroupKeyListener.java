package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

/**
 * Keys of the controls above an edit-groups list: mode 0 the reset button, 1 the select-all
 * button, 2 the loading panel. Left and back return focus to the settings menu. While the indexes
 * are being updated, or on the loading panel while a load runs, the key is consumed and a toast
 * asks the user to wait.
 */
public final class GroupKeyListener implements View.OnKeyListener {
    public final BaseFragment fragment;
    public final int mode;

    public GroupKeyListener(BaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-down of left and back are handled; everything else keeps the default
        // focus movement.
        if (event.getAction() != KeyEvent.ACTION_DOWN || (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        try {
            if (AppConfig.updatingIndexes || (mode == 2 && AppConfig.loading)) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(AppConfig.updatingIndexes ? R.string.update_indexes_please_wait : R.string.please_wait), Toast.LENGTH_SHORT).show();
                return true;
            }
            if ((SettingActivity) fragment.getActivity() != null) {
                ((SettingActivity) fragment.getActivity()).focusSettingsMenu();
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
