// Stand-in for the player's load id counter (shrunk ExoPlayer LoadEventInfo id source, not served).
package app.core;

import java.util.concurrent.atomic.AtomicLong;

/** a hands out the sequence numbers of loads. */
public final class IdGenerator {
    public static final AtomicLong a = new AtomicLong();

    private IdGenerator() {
    }
}
