// Stands in for Gson's merged TypeAdapterFactory (shrunk, one class with a kind): kind 4 makes the java.sql.Time
// adapter.
package app.core;

public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    /** The adapter for values of type, or null when this factory has none for it. */
    public ResponseParser create(Class type) {
        return kind == 4 && type == java.sql.Time.class ? new SqlTimeAdapter() : null;
    }
}
