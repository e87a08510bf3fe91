// Stand-in for the HTTP request queue's retry policy (shrunk library class, not served).
package app.core;

/** Socket timeout per attempt in ms, and how many times a timed-out request is sent again. */
public class cd {
    public final int timeoutMs;
    public final int maxRetries;

    public cd(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
