// Stand-in for appcompat's ActionMenuPresenter (restricted to the library).
package app.core;

/** Presents a menu in an action bar: the menu, its view, the open overflow popup. */
public class OverflowMenuHost {
    public rh1 menu;
    public Object menuView;
    public OverflowPopupWindow overflowPopup;
    /** The posted job that opens the overflow popup, while it is waiting. */
    public Object pendingOpen;
}
