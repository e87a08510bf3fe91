package app.core;

/**
 * The SwitchPrefsFragment page under the name the settings key listener finds it by (tag and cast in
 * SettingKeyListener, SettingsFocusRunnable); SettingActivity shows this one.
 */
public class QuickUtilitiesFragment extends SwitchPrefsFragment {
}
