package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.SettingActivity;

/**
 * Keys of the option controls of a settings page (style boxes, update buttons); mode tells which
 * control it is attached to. Left and back return focus to the settings menu.
 */
public final class OptionKeyListener implements View.OnKeyListener {
    public final BaseFragment fragment;
    public final int mode;

    public OptionKeyListener(BaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        try {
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
