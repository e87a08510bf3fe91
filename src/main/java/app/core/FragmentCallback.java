package app.core;

import android.view.KeyEvent;

import com.torlarex.f2classic.SettingActivity;

/**
 * Live-categories response, request error and list keys of M3uLiveEditGroupsFragment. The
 * response is parsed by M3uLiveGroupsTask mode 1; an error hides the loading layout. Left and back
 * on the list return focus to the settings menu; back first leaves rearrange mode when it is on.
 * In rearrange mode up and down move the group and save the new order.
 */
public final class FragmentCallback implements StringCallback, ErrorListener, KeyListener {
    public final M3uLiveEditGroupsFragment fragment;

    public FragmentCallback(M3uLiveEditGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String response) {
        try {
            // If decoding fails, the raw response is used.
            if (fragment.useUtf8Format) {
                response = AppUtils.decode(response);
            }
        } catch (Exception ignored) {
        }
        try {
            new M3uLiveGroupsTask(fragment, 1).execute(response);
        } catch (Exception e) {
            e.printStackTrace();
            M3uLiveEditGroupsFragment.hideLoadingLayout(fragment);
        }
    }

    @Override
    public final void onError(RequestError error) {
        M3uLiveEditGroupsFragment.hideLoadingLayout(fragment);
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        int step = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ? -1 : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0;
        if (step != 0 && event.getAction() == KeyEvent.ACTION_DOWN && fragment.liveEditList.reArrangeMode) {
            // Up and down move the group being rearranged; the order is saved as the live screens read it.
            RearrangeHelper.moveGroup(fragment.allGroups, fragment.liveEditList, step, fragment.groupStore);
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN || (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_LEFT && event.getKeyCode() != KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        try {
            if (fragment.liveEditList.reArrangeMode) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    fragment.resetGroups();
                }
                return true;
            }
            if ((SettingActivity) fragment.getActivity() != null) {
                ((SettingActivity) fragment.getActivity()).focusSettingsMenu();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
