/*
 * Lazily creates two single-threaded executors on first use. One is a scheduled executor for
 * timers; the other runs posted events one at a time, in the order they were submitted. Both
 * methods are synchronized, so first calls that race still create only one executor each.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorManager {
  public static final Object LOCK = new Object();
  public ScheduledExecutorService timerExecutor;
  public ExecutorService eventExecutor;
  public EventScheduler scheduler;
  public MainHandler dispatcher;


  public final synchronized ScheduledExecutorService getTimerExecutor() {
    if (timerExecutor == null) {
      timerExecutor =
          Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("timers"));
    }
    return timerExecutor;
  }

  public final synchronized void postEvent(Runnable callsDispatcher) {
    if (eventExecutor == null) {
      eventExecutor =
          Executors.newSingleThreadExecutor(new NamedThreadFactory("eventQueue"));
    }
    // Each posted runnable is wrapped in a DeferredTask together with this manager instead of
    // being run directly.
    eventExecutor.execute(
        new DeferredTask(
            20,
            ExecutorManager.this,
            callsDispatcher));
  }

}
