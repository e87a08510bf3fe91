/*
 * Runs one deferred listener call chosen by type. Type 0 forwards a session-acquired event to the
 * analytics collector of a media source list, type 1 reports transferred bytes to a session
 * listener, and any other type fans an event out to a set of listener holders. The fields are
 * fixed at construction and run() only reads them, so the same runnable can be posted more than
 * once.
 */
package app.core;

import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public final int flags;
    public EventRunnable(Object target, Object argument, int flags, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }
    @Override
    public final void run() {
        int did = this.type;
        int flags = this.flags;
        Object other = this.argument;
        Object obj = this.target;
        switch (did) {
            case 0:
                ForwardingEventListener forwardingListener = (ForwardingEventListener) obj;
                Pair pair = (Pair) other;
                AnalyticsCollector collector = ((MediaSourceList) forwardingListener.owner).eventListener;
                int intValue = ((Integer) pair.first).intValue();
                MediaPeriodKey mediaPeriodId = (MediaPeriodKey) pair.second;
                DefaultAnalyticsCollector defaultCollector = (DefaultAnalyticsCollector) collector;
                defaultCollector.onSessionAcquired(intValue, mediaPeriodId, flags);
                return;
            case 1:
                DrmEventDispatcher eventTime = (DrmEventDispatcher) obj;
                SessionEventListener eventListener = (SessionEventListener) other;
                // These getClass() calls throw NullPointerException early if either object is
                // null.
                eventTime.getClass();
                eventListener.getClass();
                eventListener.onBytesTransferred(eventTime.windowIndex, eventTime.periodId, flags);
                return;
            default:
                CopyOnWriteArraySet<ListenerHolder> set = (CopyOnWriteArraySet) obj;
                ListenerEvent invoker = (ListenerEvent) other;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during the loop do not disturb it. Released holders are skipped, and a flags
                // value of -1 records nothing.
                for (ListenerHolder holder : set) {
                    if (!holder.released) {
                        if (flags != -1) {
                            holder.flagsBuilder.add(flags);
                        }
                        holder.needsIteration = true;
                        invoker.invoke(holder.listener);
                    }
                }
                return;
        }
    }
    /**
     * Always selects the fan-out branch.
     */
    public EventRunnable(CopyOnWriteArraySet listeners, int flags, ListenerEvent event) {
        this.type = 2;
        this.target = listeners;
        this.flags = flags;
        this.argument = event;
    }
}
