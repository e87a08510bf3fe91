// Stands in for ReLinker's renamed load-listener hook: a library load job has ended. Nothing in
// this app waits on such a job, so there is nothing to hand on.
package app.core;

public final class TaskCompletion {
    public static void finish(Object owner) {
    }
}
