package app.core;

/** The outcome of an AsyncJob run; status is 1 once the run is over, whether it failed or not. */
public final class JobResult {
    public int status;
}
