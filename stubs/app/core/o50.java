// Stand-in for the media player's DRM session (shrunk ExoPlayer DrmSession, not served).
package app.core;

import java.util.UUID;

/** A DRM session. */
public interface o50 {
    boolean b();

    void c(r50 eventDispatcher);

    void d(r50 eventDispatcher);

    UUID e();

    boolean f(String schemeMimeType);

    n50 g();

    int getState();

    lu h();
}
