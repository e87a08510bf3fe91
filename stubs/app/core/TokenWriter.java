// Stands in for Gson's JsonWriter (shrunk, Gson not served): writes JSON values.
package app.core;

import java.io.IOException;

public interface TokenWriter {
    /** Writes the string, or a JSON null when it is null. */
    void writeString(String value) throws IOException;
}
