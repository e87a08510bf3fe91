// Stands in for the shrunk listener interface that Listener extends (a tab strip's on-tab-selected listener).
package app.core;

public interface BaseListener {
    /** Called when a tab is selected. */
    void selectTab(PageTab tab);
}
