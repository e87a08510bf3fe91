// Stand-in for the media player's track group (renamed ExoPlayer TrackGroup, not served).
package app.core;

/** The track group under its readable name (see ml2); formats are its formats as TrackFormat. */
public class TrackGroup extends ml2 {
    public final TrackFormat[] formats;

    public TrackGroup(ci0... formats) {
        super(formats);
        this.formats = new TrackFormat[formats.length];
        for (int i = 0; i < formats.length; i++) {
            TrackFormat format = new TrackFormat();
            format.id = formats[i].o_3;
            format.label = formats[i].q;
            format.language = formats[i].q;
            format.mimeType = formats[i].z;
            format.bitrate = formats[i].v;
            format.width = formats[i].E;
            format.height = formats[i].F;
            this.formats[i] = format;
        }
    }
}
