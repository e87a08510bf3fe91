package app.core;

import androidx.fragment.app.FragmentManager;

/**
 * The settings screen's fragment manager, handed to FragmentTransactionBuilder to swap the
 * settings pages.
 */
public class FilterHost {
    public final FragmentManager manager;

    public FilterHost(FragmentManager manager) {
        this.manager = manager;
    }
}
