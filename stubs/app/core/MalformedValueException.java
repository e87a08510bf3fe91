// Stands in for Gson's JsonSyntaxException (shrunk): the text of a JSON value has the wrong form.
package app.core;

public class MalformedValueException extends TokenException {
    public MalformedValueException(Throwable cause) {
        super(cause);
    }
}
