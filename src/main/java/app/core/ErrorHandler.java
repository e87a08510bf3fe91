package app.core;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.torlarex.f2classic.SettingActivity;

/**
 * Key and request-error listener of several settings pages and screens; mode picks the target.
 * As a KeyListener of a settings page list (3 SubtitleLanguageFragment, 22 LiveEditGroupsFragment,
 * 23 MovieEditGroupsFragment, 24 StalkerSeriesEditGroupsFragment, 27 BannerTimeFragment, 29
 * LiveEpgOffsetFragment) left and back move focus back to the settings menu; in rearrange mode up and
 * down move the group of 22. As an ErrorListener it
 * reports a failed request (5 the EPG request of ExoMobileChannelsActivity, 21 the phone-connect
 * request of MobileOptionsFragment).
 */
public final class ErrorHandler implements KeyListener, ErrorListener {
    public final int mode;
    public final Object target;

    public ErrorHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        int step = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ? -1 : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0;
        if (mode == 22 && step != 0 && event.getAction() == KeyEvent.ACTION_DOWN && ((LiveEditGroupsFragment) target).groupList.reArrangeMode) {
            // Up and down move the group being rearranged; the order is saved as the live screens read it.
            LiveEditGroupsFragment fragment = (LiveEditGroupsFragment) target;
            RearrangeHelper.moveGroup(fragment.groupNames, fragment.groupList, step, fragment.settingsStore);
            return true;
        }
        // 21 is DPAD_LEFT and 4 is BACK; only key-down reacts.
        if (event.getAction() != KeyEvent.ACTION_DOWN || (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_LEFT && event.getKeyCode() != KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        try {
            SettingActivity activity = (SettingActivity) ((BaseFragment) target).getHostActivity();
            if (activity != null) {
                activity.focusSettingsMenu();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onError(RequestError error) {
        try {
            Log.d("ErrorHandler", "Volley error : " + error);
            if (mode == 21) {
                BaseFragment fragment = (BaseFragment) target;
                Toast.makeText(fragment.getHostActivity(), "" + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
