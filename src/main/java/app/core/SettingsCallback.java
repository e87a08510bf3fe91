package app.core;

import com.torlarex.f2classic.SettingActivity;

/** Holds the settings screen whose progress view DeferredAction 19 hides when its work ends. */
public final class SettingsCallback {
    public final SettingActivity activity;

    public SettingsCallback(SettingActivity activity) {
        this.activity = activity;
    }
}
