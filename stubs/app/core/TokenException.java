// Stands in for Gson's JsonParseException (shrunk): a JSON value could not be read.
package app.core;

public class TokenException extends RuntimeException {
    public TokenException(Throwable cause) {
        super(cause);
    }
}
