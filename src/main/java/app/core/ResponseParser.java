/*
 * An abstract codec: read produces an object from a TokenReader, and write sends an object to a
 * TokenWriter.
 */
package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class ResponseParser {
    public abstract Object read(TokenReader in) throws MalformedURLException, UnknownHostException, TokenException;
    public abstract void write(TokenWriter out, Object value) throws IOException;
}
