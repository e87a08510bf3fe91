// Stand-in for a network-aware scheduler (shrunk library class, not served).
package app.core;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Entries waiting for the network (a) and the runner that runs them (b). */
public class zn {
    public final HashMap a = new HashMap();
    public final Runner b = new Runner();

    /** Runs tasks on one background thread. */
    public static class Runner {
        public final Executor executor = Executors.newSingleThreadExecutor();

        public void b(Runnable task) {
            executor.execute(task);
        }
    }
}
