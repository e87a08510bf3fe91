/*
 * Contract for a seekable stream that is described by a SourceSpec.
 */
package app.core;

import java.io.IOException;

public interface StreamSource {

    SourceSpec getDataSpec();
    void seek(long position);
    long read(ReadBuffer buffer) throws IOException;

}
