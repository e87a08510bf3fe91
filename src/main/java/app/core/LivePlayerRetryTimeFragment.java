package app.core;

/**
 * The RetryTimeSettingsFragment page under the name the settings key listener finds it by (tag and cast in
 * SettingKeyListener, SettingsFocusRunnable); SettingActivity shows this one.
 */
public class LivePlayerRetryTimeFragment extends RetryTimeSettingsFragment {
}
