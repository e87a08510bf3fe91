/*
 * Mutable record of width, height and position, built on RecordBase with the value 10.
 */
package app.core;

public final class TrackState extends RecordBase {


    public int width;
    public int height;
    public long position;

    public TrackState() {
        super(10);
    }
}
