package app.core;

import android.animation.Animator;

/**
 * Transition state of a fragment's view: the animator that runs while the view leaves its parent.
 */
public final class AnimationState {
    /** The running exit animator, or null when none runs. */
    public Animator animator;
}
