package app.core;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessibility for a view with virtual children: the subclass lists its virtual view ids and
 * fills each one's node; touches report the host.
 */
public abstract class TouchExplorationHelper extends ExploreByTouchHelper {
    public final View host;

    public TouchExplorationHelper(View host) {
        super(host);
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList list);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper info);

    @Override
    protected int getVirtualViewAt(float x, float y) {
        return HOST_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Typed ArrayList<Object> so only the ArrayList overload applies.
        ArrayList<Object> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        for (Object id : ids) {
            virtualViewIds.add((Integer) id);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        onPopulateNodeForVirtualView(virtualViewId, new NodeInfoWrapper(node.unwrap()));
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, android.os.Bundle arguments) {
        return false;
    }
}
