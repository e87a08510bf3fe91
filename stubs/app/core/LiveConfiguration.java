// Stand-in for the live playback settings of a media item (shrunk ExoPlayer MediaItem.LiveConfiguration, not served).
package app.core;

/** The app sets none of its values, so every instance holds the defaults and equals every other. */
public final class LiveConfiguration {
    @Override
    public boolean equals(Object other) {
        return other instanceof LiveConfiguration;
    }

    @Override
    public int hashCode() {
        return LiveConfiguration.class.getName().hashCode();
    }
}
