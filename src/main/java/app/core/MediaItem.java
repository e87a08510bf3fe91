/*
 * An immutable description of one playable item: an id plus local, live, clipping, metadata and
 * advertisement configurations. Instances come from MediaItemBuilder, either directly, through
 * fromUri, or as DEFAULT, and they compare by value across all six fields.
 */
package app.core;

import android.net.Uri;

public final class MediaItem implements xg {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final ClippingConfiguration clippingConfiguration;
    public final AdvertisementConfiguration advertisementConfiguration;
    /**
     * Sets only the URI; every other part keeps the builder's defaults.
     */
    public static MediaItem fromUri(Uri uri) {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.uri = uri;
        return builder.build();
    }
    /**
     * Parameter order differs from field order: clipping comes second, before the local
     * configuration.
     */
    public MediaItem(String id, ClippingConfiguration clipping, LocalConfiguration config, LiveConfiguration liveConfig, MediaMetadata metadata, AdvertisementConfiguration advertisement) {
        this.mediaId = id;
        this.localConfiguration = config;
        this.liveConfiguration = liveConfig;
        this.mediaMetadata = metadata;
        this.clippingConfiguration = clipping;
        this.advertisementConfiguration = advertisement;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) other;
        // The clipping configuration is compared with equals directly, so it must be non-null; the
        // other five fields go through Util.areEqual.
        return Util.areEqual(this.mediaId, mediaItem.mediaId) && this.clippingConfiguration.equals(mediaItem.clippingConfiguration) && Util.areEqual(this.localConfiguration, mediaItem.localConfiguration) && Util.areEqual(this.liveConfiguration, mediaItem.liveConfiguration) && Util.areEqual(this.mediaMetadata, mediaItem.mediaMetadata) && Util.areEqual(this.advertisementConfiguration, mediaItem.advertisementConfiguration);
    }
    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain. Only localConfiguration may be null here,
        // contributing 0, because every other field is dereferenced.
        int i = this.mediaId.hashCode() * 31;
        BaseLocalConfiguration mediaUri = this.localConfiguration;
        int i1 = (i + (mediaUri != null ? mediaUri.hashCode() : 0)) * 31;
        int i2 = (this.liveConfiguration.hashCode() + i1) * 31;
        int i3 = (this.clippingConfiguration.hashCode() + i2) * 31;
        int i4 = (this.mediaMetadata.hashCode() + i3) * 31;
        return this.advertisementConfiguration.hashCode() + i4;
    }
    public static final MediaItem DEFAULT;
    public static final String FIELD_LIVE_CONFIGURATION;
    public static final String FIELD_CLIPPING_CONFIGURATION;
    public static final String FIELD_MEDIA_ID;
    public static final String FIELD_MEDIA_METADATA;
    public static final String FIELD_LOCAL_CONFIGURATION;
    public static final CreatorDispatcher CREATOR;
    static {
        // DEFAULT is built before the field keys below are assigned, so build() must not depend on
        // them during class initialisation.
        DEFAULT = new MediaItemBuilder().build();
        FIELD_MEDIA_ID = Util.fieldKey(0);
        FIELD_LOCAL_CONFIGURATION = Util.fieldKey(1);
        FIELD_LIVE_CONFIGURATION = Util.fieldKey(2);
        FIELD_MEDIA_METADATA = Util.fieldKey(3);
        FIELD_CLIPPING_CONFIGURATION = Util.fieldKey(4);
        CREATOR = new CreatorDispatcher(11);
    }
}
