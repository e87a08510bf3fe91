// Stand-in for the media player's media period id (renamed ExoPlayer MediaSource.MediaPeriodId, not served).
package app.core;

/** Identifies a period of a media source by its uid. */
public class MediaPeriodKey {
    public final Object periodUid;

    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }

    /** The same key for another period uid. */
    public MediaPeriodKey withPeriodUid(Object newPeriodUid) {
        return periodUid == null ? newPeriodUid == null ? this : new MediaPeriodKey(newPeriodUid)
                : periodUid.equals(newPeriodUid) ? this : new MediaPeriodKey(newPeriodUid);
    }
}
