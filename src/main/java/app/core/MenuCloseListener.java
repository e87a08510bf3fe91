package app.core;

/**
 * Screen side of the bottom main menu: told when the menu's settings part was closed.
 */
public interface MenuCloseListener {
    void onMenuClosed();
}
