package app.core;

/**
 * Told when a fragment's exit transition has ended and its view has left the parent
 * (see TransitionEndListener).
 */
public interface FragmentTransitionCallback {
    void onComplete(BaseFragment fragment, ListenerSlot slot);
}
