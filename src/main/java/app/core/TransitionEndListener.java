/*
 * Finishes a fragment's animated exit. When the animator ends, it calls endViewTransition for the
 * view on the parent and clears the fragment's recorded animator. It reports completion to the
 * transition callback only if an animator was recorded and the view is no longer a child of the
 * parent.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
	public final ViewGroup			parent;
	public final View				view;
	public final BaseFragment				fragment;
	public final FragmentTransitionCallback	transition;
	public final ListenerSlot callback;

	public TransitionEndListener(ViewGroup viewGroup, View view, BaseFragment baseFragment, FragmentTransitionCallback fragmentCallback, ListenerSlot listenerSlot) {
		this.parent = viewGroup;
		this.view = view;
		this.fragment = baseFragment;
		this.transition = fragmentCallback;
		this.callback = listenerSlot;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		Animator runningAnimator;
		AnimationState animationState;
		this.parent.endViewTransition(this.view);
		animationState = this.fragment.animationState;
		// The animator is read before it is cleared on the next line, so the check below sees the
		// value recorded before the clear.
		runningAnimator = animationState == null ? null : animationState.animator;
		this.fragment.ensureAnimationState().animator = null;
		if ((runningAnimator != null) && (this.parent.indexOfChild(this.view) < 0)) {
			this.transition.onComplete(this.fragment, this.callback);
		}
	}
}
