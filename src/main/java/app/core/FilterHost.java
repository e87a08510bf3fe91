package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The settings screen's fragment manager, handed to FragmentTransactionBuilder to swap the
 * settings pages.
 */
public class FilterHost {
    public final FragmentManager manager;
    /** The manager's primary navigation fragment, null when none (read by ListFilter). */
    public final NavFragment fragment;

    public FilterHost(FragmentManager manager) {
        this.manager = manager;
        Fragment primary = manager.getPrimaryNavigationFragment();
        this.fragment = primary == null ? null : new NavFragment(primary);
    }

    /** Pops the top back-stack entry now; true when one was popped. */
    public boolean isFiltered() {
        return manager.popBackStackImmediate();
    }

    /**
     * A pop request (ListFilter): pops the back stack down to the entry with this id (id >= 0) or
     * name; flags 1 (inclusive) pops that entry too. True when anything was popped.
     */
    public boolean applyFilter(ArrayList records, ArrayList isPop, String name, int id, int flags) {
        if (id >= 0) {
            return manager.popBackStackImmediate(id, flags);
        }
        return manager.popBackStackImmediate(name, flags);
    }

    /** Runs the manager's pending transactions now (the commit runnable, DeferredRunnable case 3). */
    public boolean executePending(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** A fragment as ListFilter reads it: getSettings() is its child fragment manager. */
    public static final class NavFragment {
        public final Fragment fragment;

        public NavFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public FilterHost getSettings() {
            return new FilterHost(fragment.getChildFragmentManager());
        }
    }
}
