/*
 * Key handler for settings views, with three behaviours picked by mode. Every mode swallows D-pad
 * up and down presses, so focus cannot leave the view vertically. A back press asks the host
 * SettingActivity to focus its settings menu but still returns false, so the back key keeps
 * propagating. Mode 0 also sends focus to the menu on a left press, and any mode other than 0 or 1
 * swallows right presses.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.SettingActivity;

public final class SettingKeyListener2
    implements
        View.OnKeyListener {

    public final int mode;
    public final SettingFragment owner;

    public SettingKeyListener2(SettingFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events are tested, so key-up events and unhandled keys return false in
        // every mode.
        switch (mode) {
            case 1: {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        // If the host is not a SettingActivity, the cast throws
                        // ClassCastException, which is caught and printed. The null check skips
                        // the call when no host is returned.
                        if ((SettingActivity) owner.getHostActivity() != null) {
                            ((SettingActivity) owner.getHostActivity()).focusSettingsMenu();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                return false;
            }
            case 0: {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        if ((SettingActivity) owner.getHostActivity() != null) {
                            ((SettingActivity) owner.getHostActivity()).focusSettingsMenu();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    // Returning false after moving focus to the menu lets the left press continue
                    // on to default handling as well.
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        if ((SettingActivity) owner.getHostActivity() != null) {
                            ((SettingActivity) owner.getHostActivity()).focusSettingsMenu();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                return false;
            }
            default: {
                // Right presses are consumed only in this default mode, which covers every mode
                // value except 0 and 1.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    && event.getAction() == KeyEvent.ACTION_DOWN) return true;
                if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                    try {
                        if ((SettingActivity) owner.getHostActivity() != null) {
                            ((SettingActivity) owner.getHostActivity()).focusSettingsMenu();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                return false;
            }
        }
    }

}
