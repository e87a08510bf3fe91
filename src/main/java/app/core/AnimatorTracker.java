/*
 * Keeps a host's animator list in step with running animators: an animator is added to
 * AnimatorHost.animators when it starts and removed from that list and from the ItemStore when it
 * ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final Object activeAnimators;
    public final Object owner;

    public AnimatorTracker(Object obj, ItemStore itemStore) {
        this.owner = obj;
        this.activeAnimators = itemStore;
    }

    /**
     * Both fields are typed Object and cast here, so they must really be an ItemStore and an
     * AnimatorHost or this throws ClassCastException.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        ((ItemStore) this.activeAnimators).remove(animator);
        ((Transition) this.owner).animators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ((Transition) this.owner).animators.add(animator);
    }
}
