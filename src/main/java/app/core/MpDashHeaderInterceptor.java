package app.core;

/**
 * The host check the movies player sets on its HTTP client before a retry (kind 2 for the HLS
 * variant, 1 for the progressive one). The stand-in player opens no connection, so it only holds
 * its kind.
 */
public final class MpDashHeaderInterceptor {
    public final int kind;

    public MpDashHeaderInterceptor(int kind) {
        this.kind = kind;
    }
}
