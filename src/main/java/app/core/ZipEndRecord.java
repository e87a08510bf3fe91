/*
 * Holds the fields of a ZIP end-of-central-directory record: disk numbers, entry counts, central
 * directory size and offset, and comment.
 */
package app.core;

import app.core.fs0;

public final class ZipEndRecord extends RecordBase {
    public long centralDirOffset;
    public long centralDirSize;
    public String comment = "";
    public int diskNumber;
    public int diskWithCentralDir;
    public int entriesOnDisk;
    public int totalEntries;

    public ZipEndRecord() {
        super(10);
        this.pool = fs0.END_OF_CENTRAL_DIRECTORY;
    }
}
