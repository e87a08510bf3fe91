// Stands in for the shrunk pull-to-refresh owner that DelayedRunnable2 drives: stop the indicator, or refresh now.
package app.core;

public interface Refresher {
    void setRefreshing(boolean refreshing);

    void refreshNow();
}
