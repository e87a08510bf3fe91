// Stands in for the shrunk build's renamed copy of androidx fragment's FragmentTransitionImpl: a kind of transition object it can run.
package app.core;

public abstract class TransitionImpl {
    /** Returns true when this implementation can run the given transition object. */
    public abstract boolean supports(Object transition);
}
