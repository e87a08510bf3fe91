package app.core;

/**
 * The ScreenSizeSettingsFragment page under the name the settings key listener finds it by (tag and cast in
 * SettingKeyListener, SettingsFocusRunnable); SettingActivity shows this one.
 */
public class AspectRatioFragment extends ScreenSizeSettingsFragment {
}
