// Stand-in for the media player's constants (shrunk ExoPlayer C, not served).
package app.core;

import java.util.UUID;

/** a is the empty UUID. */
public final class rh {
    public static final UUID a = new UUID(0L, 0L);

    private rh() {
    }
}
