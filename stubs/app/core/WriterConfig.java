// Stands in for the shrunk build's renamed copy of zip4j's ZipParameters: the fields an entry writer reads.
package app.core;

public class WriterConfig {
    /** True when the entry's sizes and CRC follow its data (a data descriptor): the key then comes from the time. */
    public boolean useTime;
    /** The entry's last-modified time, in epoch milliseconds. */
    public long time;
    /** The entry's CRC-32, known in advance when useTime is false. */
    public long checksum;
}
