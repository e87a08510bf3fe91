/*
 * Thread used in one of two ways, chosen by the constructor. When built from a WorkerThreadFactory
 * (mode 0) it lowers its priority, can forbid network access and runs the given Runnable, handling
 * an escaping throwable according to the factory's error strategy. When built from a FrameDecoder
 * (mode 1) it keeps calling decodeOnce until that returns false.
 */
package app.core;

import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

public final class PriorityThread extends Thread {
    public final int mode;
    public final Object target;

    public PriorityThread(FrameDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.mode = 1;
        this.target = decoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        Object owner = this.target;
        switch (currentMode) {
            case 0:
                Process.setThreadPriority(9);
                WorkerThreadFactory factory = (WorkerThreadFactory) owner;
                // With preventNetwork set, StrictMode kills the process on any network access from
                // this thread.
                if (factory.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    // Kind 16 drops the throwable, kind 17 logs it when error-level logging is
                    // enabled for the GlideExecutor tag, and any other kind rethrows it wrapped.
                    switch (((ProgressCalculator) factory.errorStrategy).kind) {
                        case 16:
                            return;
                        case 17:
                            if (Log.isLoggable("GlideExecutor", 6)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                                return;
                            }
                            return;
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", th);
                    }
                }
            default:
                FrameDecoder decoder = (FrameDecoder) owner;
                try {
                    while (decoder.decodeOnce()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

    public PriorityThread(WorkerThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 0;
        this.target = factory;
    }
}
