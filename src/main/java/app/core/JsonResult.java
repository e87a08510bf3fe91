package app.core;

/** A reply whose body is JSON text (the speech and remote input replies). */
public final class JsonResult {
    public final String body;

    public JsonResult(String body) {
        this.body = body;
    }

    public String body() {
        return body;
    }
}
