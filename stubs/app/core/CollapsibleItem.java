// Stands in for appcompat's CollapsibleActionView (shrunk name): an action view told when its menu item expands
// or collapses.
package app.core;

public interface CollapsibleItem {
    void expand();

    void collapse();
}
