package app.core;

import android.animation.Animator;
import android.view.View;

/**
 * Transition state of a fragment's view: the animator that runs while the view leaves its parent.
 */
public final class AnimationState {
    /** The running exit animator, or null when none runs. */
    public Animator animator;
    /** The view whose exit Animation runs, or null when none runs. */
    public View runningAnimation;
}
