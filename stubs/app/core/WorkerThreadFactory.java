// Stands in for the background executors' thread factory (Glide GlideExecutor.DefaultThreadFactory and the
// androidx font RequestExecutor factory, merged in the shrunk build).
package app.core;

import java.util.concurrent.ThreadFactory;

/** Makes background PriorityThreads named name-N. */
public final class WorkerThreadFactory implements ThreadFactory {
    public final String name;
    /** When set, a network call on the thread kills it (StrictMode). */
    public final boolean preventNetwork;
    /** What an uncaught throwable does: ProgressCalculator kind 16 drops it, 17 logs it, others rethrow. */
    public final Object errorStrategy;
    public int threadNum;

    public WorkerThreadFactory() {
        this("fonts-androidx", false, new ProgressCalculator(17));
    }

    public WorkerThreadFactory(String name, boolean preventNetwork, Object errorStrategy) {
        this.name = name;
        this.preventNetwork = preventNetwork;
        this.errorStrategy = errorStrategy;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        return new PriorityThread(this, runnable, name + "-" + threadNum++);
    }
}
