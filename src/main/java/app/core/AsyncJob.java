package app.core;

import java.util.concurrent.ExecutorService;

/**
 * A job run once on its own executor (DeferredTask kind 25): process works on the input and fills
 * the result, whose status is 1 once the run is over; the executor is then shut down.
 */
public abstract class AsyncJob {
    public final JobResult result = new JobResult();
    public final ExecutorService executor;

    public AsyncJob(ExecutorService executor) {
        this.executor = executor;
    }

    /** Does the job's work on input; a failure ends the run. */
    public abstract void process(Object input, JobResult result) throws Exception;
}
