package app.core;

/**
 * A catch-up archive link picked on the catch-up screen (DeferredAction2 action 26): the screen
 * and the link, whose 4th and 5th path parts are the channel and the start.
 */
public final class ArchiveLink {
    public final Object host;
    public final Object url;

    public ArchiveLink(Object host, Object url) {
        this.host = host;
        this.url = url;
    }
}
