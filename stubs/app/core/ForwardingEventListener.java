// Stands in for the media player's renamed forwarding event listener of one media source: owner is
// the MediaSourceList whose collector receives the events.
package app.core;

public class ForwardingEventListener {
    public final Object owner;

    public ForwardingEventListener(Object owner) {
        this.owner = owner;
    }
}
