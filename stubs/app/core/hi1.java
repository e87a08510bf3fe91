// Stand-in for the menu presenter callback (shrunk androidx.appcompat MenuPresenter.Callback, not served under this name).
package app.core;

/** Told when a menu closes (a) and asked before a submenu opens (f). */
public interface hi1 {
    void a(rh1 menu, boolean allMenusAreClosing);

    boolean f(rh1 subMenu);
}
