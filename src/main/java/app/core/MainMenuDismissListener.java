package app.core;

/**
 * Screen side of the bottom main menu: told when the menu was dismissed.
 */
public interface MainMenuDismissListener {
    void onMainMenuDismissed();
}
