// Stands in for the shrunk build's renamed copy of appcompat's CascadingMenuPopup: the same
// observer and listener as the single-level popup.
package app.core;

public class DetailLayoutObserverHolder extends LayoutObserverHolder {
}
