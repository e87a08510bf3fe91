/*
 * Handles the reply to a settings reset request. On success it hands the response to the fragment,
 * shows a success toast, opens the settings screen and finishes the current activity. Errors are
 * only printed.
 */
package app.core;

import android.content.Intent;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

public final class ResetSettingsCallback implements StringCallback, ErrorListener {
    public final ResetSettingsFragment host;
    public ResetSettingsCallback(ResetSettingsFragment host) {
        this.host = host;
    }
    @Override
    public final void onResult(String response) {
        final ResetSettingsFragment host = this.host;
        // If applying the response throws, the toast and the screen change are skipped and the
        // user sees nothing.
        try {
            host.applyResetResponse(response);

            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.reset_settings_default_success), Toast.LENGTH_LONG).show();

            Intent settingIntent = new Intent(host.getActivity(), SettingActivity.class);
            // The settings activity is started before the current one finishes, so the user is
            // taken straight to a newly opened settings screen.
            host.startActivity(settingIntent);
            host.getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(RequestError requestError) {
        requestError.printStackTrace();
    }
}
