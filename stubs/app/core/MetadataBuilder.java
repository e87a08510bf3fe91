// Stands in for the media metadata builder (shrunk ExoPlayer MediaMetadata.Builder); the code's default hook calls none of its members.
package app.core;

public final class MetadataBuilder {
}
