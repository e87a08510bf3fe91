/*
 * Writes a fixed state value into a shared StateHolder when an animation starts and again when it
 * ends, so the holder shows that state both during and after the animation.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
	public final int	state;
	public final StateHolder	holder;

	public AnimatorStateListener(StateHolder stateHolder, int i) {
		this.holder = stateHolder;
		this.state = i;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		this.holder.state = this.state;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		this.holder.state = this.state;
	}
}
