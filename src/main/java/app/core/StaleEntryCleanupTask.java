/*
 * A TimerTask that, on each run, takes the owner's single pending entry and asks ExpiringCache to
 * evict it if it is older than the 90-second cutoff. The owner must be a WebSocketClient; a failed
 * cast or eviction is swallowed. The scratch list is cleared before and after each run, so no
 * entry carries over between runs.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.TimerTask;

public final class StaleEntryCleanupTask extends TimerTask {
    public final ExpiringCache owner;
    public final ArrayList pending = new ArrayList();

    public StaleEntryCleanupTask(ExpiringCache cache) {
        super();
        this.owner = cache;
    }

    @Override
    public final void run() {
        ExpiringCache cache = this.owner;
        ArrayList arrayList = pending;

        arrayList.clear();
        try {
            arrayList.addAll(Collections.singletonList(((WebSocketClient) cache).pendingEntry));

            // At now = 1,000,000 ms the cutoff is 910,000 ms.
            long now = System.currentTimeMillis();

            // Entries idle for longer than 90 seconds are evicted
            long cutoff = now - 90000L;

            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                ExpiringCache.evictIfOld(cache, (PendingEntry) entry, cutoff);
            }
        } catch (Exception e) {
        }

        arrayList.clear();
    }
}
