// Stands in for the shrunk build's renamed copy of ExoPlayer's TsPayloadReader.TrackIdGenerator: gives each
// stream reader its track id and format id.
package app.core;

public class TrackSetup {
    private static final int ID_UNSET = Integer.MIN_VALUE;
    public final String prefix;
    public final int firstId;
    public final int increment;
    /** The current track id. */
    public int id = ID_UNSET;
    /** The current format id ("program/track", or the track id alone); readers read it under this name. */
    public String language;

    public TrackSetup(int programNumber, int firstId, int increment) {
        this.prefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstId = firstId;
        this.increment = increment;
    }

    /** Moves to the next id: firstId, then firstId + increment, ... */
    public void generateNewId() {
        id = id == ID_UNSET ? firstId : id + increment;
        language = prefix + id;
    }

    public void checkInitialized() {
        if (id == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
