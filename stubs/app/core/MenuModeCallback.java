// Stand-in for appcompat's MenuBuilder.Callback (restricted to the library).
package app.core;

/** Told when a menu changes between its expanded and overflow modes. */
public interface MenuModeCallback {
    void onModeChanged(rh1 menu);
}
