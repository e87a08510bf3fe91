// Stand-in for the popup interface (shrunk androidx.appcompat ShowableListMenu, not served under this name).
package app.core;

/** A popup with a list: b() tells whether it shows, l() gives its list. */
public interface ia2 {
    boolean b();

    void dismiss();

    a60 l();
}
