// Stand-in for the list menu presenter (shrunk androidx.appcompat ListMenuPresenter, not served under this name).
package app.core;

/** Shows a menu as a list; t is its item adapter, made on first use. */
public class o21 {
    public rh1 menu;
    public n21 t;
    public hi1 callback;

    /** Passes the menu's closing on to the callback. */
    public void a(rh1 closedMenu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.a(closedMenu, allMenusAreClosing);
        }
    }
}
