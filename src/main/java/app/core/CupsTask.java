/*
 * Runnable that calls loadCategories on the CUPSMwax43 activity held by host.owner when it runs.
 */
package app.core;

import com.torlarex.f2classic.CUPSMwax43;

public final class CupsTask implements Runnable {
    public final int DelegateItem;
    public final HostHolder host;

    public CupsTask(HostHolder obj, int i) {
        this.DelegateItem = i;
        this.host = obj;
    }

    @Override
    public final void run() {
        // The case 0 branch and the default branch are the same, so every DelegateItem value ends
        // in loadCategories.
        switch(this.DelegateItem) {
            case 0: {
                CUPSMwax43 activity = host.owner;
                int n = CUPSMwax43.DEFAULT_ZERO;
                activity.loadCategories();
                return;
            }
            default: {
                CUPSMwax43 activity = host.owner;
                int n = CUPSMwax43.DEFAULT_ZERO;
                activity.loadCategories();
            }
        }
    }
}
