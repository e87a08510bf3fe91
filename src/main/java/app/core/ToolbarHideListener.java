/*
 * Handles the end of an animation for ActionBarController2. Kind 0 finishes hiding the bar
 * container. It resets translations, hides and un-flags the container, clears the running
 * animation, and ends any pending action mode. Any other kind only clears the running animation
 * and asks the container for a new layout.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ToolbarHideListener extends ApiClient {
    public final int kind;
    public final ActionBarController2 owner;

    public ToolbarHideListener(ActionBarController2 actionBarController2, int i) {
        this.kind = i;
        this.owner = actionBarController2;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                ActionBarController2 actionBarController2 = this.owner;
                View v;
                // Content and container are moved back to translation 0 only when content
                // animation is on and a content view exists.
                if (actionBarController2.animateContent && (v = actionBarController2.contentView) != null) {
                    v.setTranslationY(0.0F);
                    actionBarController2.container.setTranslationY(0.0F);
                }
                actionBarController2.container.setVisibility(View.GONE);
                actionBarController2.container.setTransitioning(false);
                // Clearing currentAnimation records that no animation is running any more.
                actionBarController2.currentAnimation = null;
                ActionModeCallback actionModeCallback = actionBarController2.modeCallback;
                // A pending action mode is ended through its callback. Both references are then
                // cleared, so a later run skips this step.
                if (actionModeCallback != null) {
                    actionModeCallback.destroyActionMode(actionBarController2.pendingMode);
                    actionBarController2.pendingMode = null;
                    actionBarController2.modeCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = actionBarController2.overlayLayout;
                // When an overlay layout is present, it is passed to cu2.c; without one, nothing
                // more happens.
                if (overlayLayout != null) {
                    WeakHashMap viewMap = ViewCompatTags.viewMap;
                    cu2.c(overlayLayout);
                    break;
                }
                break;
            default:
                // This path leaves the container's visibility and the action mode untouched.
                actionBarController2 = this.owner;
                actionBarController2.currentAnimation = null;
                actionBarController2.container.requestLayout();
                break;
        }
    }
}
