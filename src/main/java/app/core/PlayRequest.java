package app.core;

/**
 * A player launch for one portal item: the screen or fragment that asked, the item and a text
 * (the stream url for ViewFragment, the title for ActorDetailActivity; empty: the item's own).
 * host, channel and title are the same values under the names DeferredAction2 reads.
 */
public final class PlayRequest {
    public final Object owner;
    public final Channel3 item;
    public final String url;
    public final Object host;
    public final Channel3 channel;
    public final String title;

    public PlayRequest(Object owner, Channel3 item, String text) {
        this.owner = owner;
        this.item = item;
        this.url = text;
        this.host = owner;
        this.channel = item;
        this.title = text;
    }
}
