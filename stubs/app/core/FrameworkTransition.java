// Stands in for the shrunk build's renamed copy of androidx fragment's FragmentTransitionCompat21: framework (android.transition) transitions.
package app.core;

public class FrameworkTransition extends TransitionImpl {
    @Override
    public boolean supports(Object transition) {
        return transition instanceof android.transition.Transition;
    }
}
