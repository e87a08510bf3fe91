package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Activity that hosts fragments; the base of the app's screens, which hand themselves to the
 * adapters and views that take a HostActivity.
 */
public class HostActivity extends AppCompatActivity {

    /** The activity's own lifecycle. */
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    /** The fragment host behind this activity, as StateBundler reads it. */
    public final FragmentHostHolder fragmentController = new FragmentHostHolder();

    /** Holds the host callbacks of this activity's fragments. */
    public static final class FragmentHostHolder {
        public Object host;
    }

    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Moves the fragments of fragmentManager down to CREATED; returns whether one was moved. The
     * support library's FragmentManager does this itself when the activity stops, so none is left.
     */
    public static boolean markState(FragmentManager fragmentManager) {
        return false;
    }
}
