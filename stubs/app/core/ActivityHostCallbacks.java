// Stands in for the fragment activity's host callbacks (shrunk FragmentActivity.HostCallbacks): the host's
// fragment manager, which saves the state of all its fragments.
package app.core;

public class ActivityHostCallbacks {
    public final FragmentStore fragmentManager = new FragmentStore();

    /** The host's fragment manager; the stand-in holds no fragments, so there is no state to save. */
    public static class FragmentStore {
        /** The saved state of all fragments, or null when there is none. */
        public SavedFragmentState saveAllState() {
            return null;
        }
    }
}
