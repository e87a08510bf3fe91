package app.core;

/** The text reply of a request, handed on to the handler that reads its body. */
public final class TextResponse {
    private final String body;

    public TextResponse(String body) {
        this.body = body;
    }

    /** The reply's body as received. */
    public String body() {
        return body;
    }
}
