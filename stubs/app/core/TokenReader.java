// Stands in for Gson's JsonReader (shrunk, Gson not served): reads a JSON value token by token.
package app.core;

public interface TokenReader {
    /** The kind of the next token; 9 is a null value (Gson's JsonToken.NULL). */
    int peek();

    void nextNull();

    String nextString();
}
