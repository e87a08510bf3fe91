// Stand-in for the clipping of a media item (shrunk ExoPlayer MediaItem.ClippingConfiguration, not served).
package app.core;

/** The app sets none of its values, so every instance holds the defaults and equals every other. */
public final class ClippingConfiguration {
    @Override
    public boolean equals(Object other) {
        return other instanceof ClippingConfiguration;
    }

    @Override
    public int hashCode() {
        return ClippingConfiguration.class.getName().hashCode();
    }
}
