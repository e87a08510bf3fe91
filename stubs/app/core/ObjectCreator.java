// Stand-in for the media player's Bundleable.Creator lambda (shrunk library class, not served).
package app.core;

/** The creator that restores a Storable of the given kind from a Bundle; nothing restores one here. */
public final class ObjectCreator {
    public final int kind;

    public ObjectCreator(int kind) {
        this.kind = kind;
    }
}
