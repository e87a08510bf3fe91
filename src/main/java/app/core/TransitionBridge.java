/*
 * Selects a fragment's transitions for a pending operation: the exit transition for operation 2
 * and the enter transition otherwise, plus the shared-element enter transition when includeShared
 * is set. When includeTransition is false, both stay null. wrapTransition maps a transition object
 * to the framework or AndroidX implementation.
 */
package app.core;

import android.transition.Transition;

public final class TransitionBridge extends TransitionBase {
    public final boolean allowReturnTransition;
    public final Object enterTransition;
    public final Object sharedElementTransition;

    public TransitionBridge(FileNode fileNode, ListenerSlot listenerSlot, boolean includeTransition, boolean includeShared) {
        super(fileNode, listenerSlot);

        int popOperation = fileNode.operation;
        BaseFragment fragment = fileNode.fragment;
        Object enterTransition = null;
        Object sharedEnterTransition = null;

        if (popOperation == 2) {
            if (includeTransition) {
                enterTransition = fragment.getExitTransition();
            } else {
                // Only dereferences the fragment, so a null fragment still fails with
                // NullPointerException on this path.
                fragment.getClass();
            }
            this.enterTransition = enterTransition;
        } else {
            if (includeTransition) {
                enterTransition = fragment.getEnterTransition();
            } else {
                fragment.getClass();
            }
            this.enterTransition = enterTransition;
        }
        this.allowReturnTransition = true;

        if (!includeShared) {
            sharedEnterTransition = null;
        } else if (includeTransition) {
            sharedEnterTransition = fragment.getSharedElementEnterTransition();
        } else {
            fragment.getClass();
        }
        this.sharedElementTransition = sharedEnterTransition;
    }

    public final TransitionImpl wrapTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        // A framework Transition uses the framework implementation; other objects are tried
        // against AndroidX, a null object yields null, and anything else throws
        // IllegalArgumentException.
        FrameworkTransition frameworkImpl = FileUtils.frameworkImpl;
        if (obj instanceof Transition) {
            return frameworkImpl;
        }
        TransitionImpl compatImpl = FileUtils.androidxImpl;
        if (compatImpl != null && compatImpl.supports(obj)) {
            return compatImpl;
        }
        throw new IllegalArgumentException(
            "Transition " + obj + " for fragment " + node.fragment +
                " is not a valid framework Transition or AndroidX Transition"
        );
    }
}
