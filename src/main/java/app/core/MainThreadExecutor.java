package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that posts its tasks to the main thread.
 */
public final class MainThreadExecutor implements Executor {
  /**
   * Bound to the main looper, so every task runs on the UI thread in posting order.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable runnable) {
    handler.post(runnable);
  }
}
