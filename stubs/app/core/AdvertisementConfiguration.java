// Stand-in for the ad settings of a media item (shrunk ExoPlayer MediaItem.AdsConfiguration, not served).
package app.core;

/** The app sets none of its values, so every instance holds the defaults and equals every other. */
public final class AdvertisementConfiguration {
    @Override
    public boolean equals(Object other) {
        return other instanceof AdvertisementConfiguration;
    }

    @Override
    public int hashCode() {
        return AdvertisementConfiguration.class.getName().hashCode();
    }
}
