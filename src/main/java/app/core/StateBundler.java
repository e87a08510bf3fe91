/*
 * Produces the saved-state Bundle for a HostActivity. It calls markState on the host's fragment
 * manager until that returns false, then moves the activity lifecycle to ON_STOP. Finally it
 * stores the fragment manager's saved state under android:support:fragments, but only when that
 * state is not null.
 */
package app.core;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class StateBundler implements StateProvider {
    public final HostActivity fragmentHost;

    public StateBundler(HostActivity fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    @Override
    public final Bundle saveState() {
        HostActivity fragmentActivity;
        Bundle outState = new Bundle();
        do {
            fragmentActivity = fragmentHost;
        } while (HostActivity.markState(fragmentActivity.getHostFragmentManager()));
        fragmentActivity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        SavedFragmentState value = ((ActivityHostCallbacks) fragmentActivity.fragmentController.host).fragmentManager.saveAllState();
        if (value != null) {
            outState.putParcelable("android:support:fragments", value);
        }
        return outState;
    }
}
