// Stand-in for the ZIP header signatures (shrunk library enum, not served).
package app.core;

/** ZIP record signatures. */
public enum fs0 {
    LOCAL_FILE_HEADER(0x04034b50L),
    CENTRAL_DIRECTORY(0x02014b50L),
    END_OF_CENTRAL_DIRECTORY(0x06054b50L);

    public final long value;

    fs0(long value) {
        this.value = value;
    }
}
