package app.core;

/**
 * The ThresholdSettingsFragment page under the name the settings key listener finds it by (tag and cast in
 * SettingKeyListener, SettingsFocusRunnable); SettingActivity shows this one.
 */
public class ThreshHoldFragment extends ThresholdSettingsFragment {
}
