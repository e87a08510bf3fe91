// Stands in for the shrunk build's common type of appcompat's menu popups, which own a global
// layout listener on their anchor's view tree.
package app.core;

public interface ListenerOwner {
}
