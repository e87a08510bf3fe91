package app.core;

/**
 * A language chosen in the settings list: the settings screen and the chosen position, which
 * DeferredAction 16 hands to the restarted SettingActivity as "langListPosition".
 */
public final class LanguageSelection {
    public final Object activity;
    public final int position;

    public LanguageSelection(Object activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
