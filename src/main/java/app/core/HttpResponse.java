package app.core;

import java.util.HashMap;
import java.util.Map;

/** The status and headers of an HTTP response (the queue keeps no headers of failed requests). */
public class HttpResponse {
    public final int statusCode;
    public final Map headers = new HashMap();

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
