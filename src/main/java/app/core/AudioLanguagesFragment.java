package app.core;

/**
 * The AudioTrackSettingsFragment page under the name the settings key listener finds it by (tag and cast in
 * SettingKeyListener, SettingsFocusRunnable); SettingActivity shows this one.
 */
public class AudioLanguagesFragment extends AudioTrackSettingsFragment {
}
