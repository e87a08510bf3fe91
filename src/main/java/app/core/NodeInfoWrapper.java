package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the AccessibilityNodeInfo of a virtual view being populated. */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo node;

    public NodeInfoWrapper(AccessibilityNodeInfo node) {
        this.node = node;
    }
}
