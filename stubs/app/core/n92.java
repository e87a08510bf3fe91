// Stand-in for a scheduler task (shrunk library class, not served).
package app.core;

/** Runs one waiting entry of a scheduler; kind says what to do with it. */
public class n92 implements Runnable {
    public final int kind;
    public final zn scheduler;
    public final oz0 entry;

    public n92(int kind, zn scheduler, oz0 entry) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (entry != null && entry.work != null) {
            entry.work.run();
        }
    }
}
