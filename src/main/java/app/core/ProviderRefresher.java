package app.core;

import com.torlarex.f2classic.SettingActivity;

/**
 * Shows the settings page again after SetupTask cleared the saved category lists of one kind of
 * provider (mode 3 after the portal lists, mode 2 after the playlist lists). refresh may be called
 * from a background thread; the page is rebuilt on the UI thread.
 */
public final class ProviderRefresher {
    public final SettingActivity activity;
    public final int mode;

    public ProviderRefresher(SettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void refresh() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.refreshSettings();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
