// Stands in for the shrunk one-method event callback that ForwardingListener implements (another class than the
// media player's EventCallback, which shares its name in the shrunk build).
package app.core;

public interface EventHook {
    void onEvent();
}
