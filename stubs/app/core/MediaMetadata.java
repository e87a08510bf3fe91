// Stand-in for the metadata of a media item (shrunk ExoPlayer MediaMetadata, not served).
package app.core;

/** The app sets none of its values, so every instance holds the defaults and equals every other. */
public final class MediaMetadata {
    @Override
    public boolean equals(Object other) {
        return other instanceof MediaMetadata;
    }

    @Override
    public int hashCode() {
        return MediaMetadata.class.getName().hashCode();
    }
}
