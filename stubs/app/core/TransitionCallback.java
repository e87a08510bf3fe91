// Stands in for the transition/fragment libraries' transition listeners (androidx Transition.TransitionListener
// and the fragment animation end callback), merged under one name in the shrunk build.
package app.core;

public interface TransitionCallback {
    default void onTransitionStart(Transition transition) {
    }

    default void onTransitionEnd(Transition transition) {
    }

    /** The fragment animation ended. */
    default void finish() {
    }
}
