/*
 * Serves M3uSeriesEditGroupsFragment as a key listener and as the success and error callback of a
 * request. Results start a SettingsRequestTask in mode 1 and errors show the fragment's error.
 * Left, back and up are blocked or redirected depending on AppConstants.isTv and the list's
 * rearrange mode.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

public final class SettingKeyHandler implements KeyListener, StringCallback, ErrorListener
{
    public final M3uSeriesEditGroupsFragment settingsActivity;

    public SettingKeyHandler(M3uSeriesEditGroupsFragment settingsActivity)
    {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onResult(String str)
    {
        M3uSeriesEditGroupsFragment settingsActivity = this.settingsActivity;
        try {
            // When useUtf8 is set, the string is normalized first; if that throws, the original
            // string goes on unchanged.
            if (settingsActivity.useUtf8) {
                str = ApiClient.normalizeUrl(str);
            }
        } catch (Exception e) {
            // ignored
        }
        try {
            new SettingsRequestTask(settingsActivity, 1).execute(str);
        } catch (Exception e2) {
            // A task that fails to start is reported the same way as a request error.
            M3uSeriesEditGroupsFragment.showError(settingsActivity);
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(RequestError error)
    {
        M3uSeriesEditGroupsFragment.showError(this.settingsActivity);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event)
    {
        M3uSeriesEditGroupsFragment settingsActivity = this.settingsActivity;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
            // On TV, a left key-down only shows a wait toast and is consumed; elsewhere it opens
            // settings unless the list is being rearranged, and it is not consumed.
            if (AppConstants.isTv) {
                Toast.makeText(
                    settingsActivity.getHostActivity(),
                    settingsActivity.getResources().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
                return true;
            } else if (!settingsActivity.seriesList.reArrangeMode) {
                if ((SettingActivity) settingsActivity.getHostActivity() != null) {
                    ((SettingActivity) settingsActivity.getHostActivity()).openSettings();
                }
            }
            return false;
        }
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != 0) {
            // Up on the first row is consumed; off TV it moves focus to loadingLayout unless the
            // list is being rearranged.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0 && settingsActivity.seriesList.getSelectedPosition() == 0) {
                if (AppConstants.isTv) {
                    Toast.makeText(
                        settingsActivity.getHostActivity(),
                        settingsActivity.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                } else if (!settingsActivity.seriesList.reArrangeMode) {
                    settingsActivity.loadingLayout.requestFocus();
                }
                return true;
            }
            return false;
        }
        // Back key-down behaves like left, except that during rearrange mode it leaves that mode
        // instead of doing nothing.
        if (AppConstants.isTv) {
            Toast.makeText(
                settingsActivity.getHostActivity(),
                settingsActivity.getResources().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
            return true;
        } else if (!settingsActivity.seriesList.reArrangeMode) {
            if ((SettingActivity) settingsActivity.getHostActivity() != null) {
                ((SettingActivity) settingsActivity.getHostActivity()).openSettings();
            }
        } else {
            settingsActivity.exitRearrangeMode();
        }
        return false;
    }
}
