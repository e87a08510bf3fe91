package app.core;

/**
 * The players' bandwidth meter: the data sources report the bytes they move to it. The stand-in
 * player reads nothing, so it only keeps the count.
 */
public class TransferMeter {
    public long bytesTransferred;

    /** Adds bytes moved by a data source. */
    public void onBytesTransferred(int bytes) {
        bytesTransferred += bytes;
    }
}
