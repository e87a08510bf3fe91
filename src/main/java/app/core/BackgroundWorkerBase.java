/*
 * Worker built with fixed constructor arguments that holds a lock object and reports whether the
 * calling thread is Android's main looper thread.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.Executors;

public final class BackgroundWorkerBase extends AbstractWorker {

    public final Object lock;



    public BackgroundWorkerBase() {
        super(3, 0);

        this.lock = new Object();
        Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
