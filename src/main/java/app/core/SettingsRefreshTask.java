package app.core;

/**
 * Payload of TaskDispatcher2 (types 0, 5 and 12): the settings page whose host SettingActivity
 * refreshes its settings.
 */
public final class SettingsRefreshTask {
    public final BaseFragment provider;

    public SettingsRefreshTask(BaseFragment provider) {
        this.provider = provider;
    }
}
