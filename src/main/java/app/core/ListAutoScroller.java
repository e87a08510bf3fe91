package app.core;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list by itself while a drag rests near its edge; DeferredAction2 action 5 runs one
 * frame and posts itself again while animating.
 */
public final class ListAutoScroller {
    public final ListView listView;
    public final View targetView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    /** 1 scrolls down, -1 up. */
    public int direction = 1;

    public ListAutoScroller(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /** Whether the list can still scroll in the current direction. */
    public boolean shouldAnimate() {
        return listView.canScrollList(direction);
    }
}
