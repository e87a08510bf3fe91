// Stands in for the media player's metadata list (shrunk ExoPlayer Metadata, not served); EventStream is the
// screens' copy with untyped entries.
package app.core;

/** The metadata entries of a stream. */
public final class Metadata {
    public final MetadataEntry[] entries;

    public Metadata(MetadataEntry... entries) {
        this.entries = entries;
    }
}
