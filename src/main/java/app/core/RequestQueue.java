package app.core;

/** The request queue under the name the app's screens use: add sends a request (k22.a). */
public class RequestQueue extends k22 {

    /** Queues the request and returns it. */
    public wf2 add(wf2 request) {
        return a(request);
    }
}
