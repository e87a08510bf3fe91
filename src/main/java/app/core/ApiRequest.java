package app.core;

/**
 * A request for the queue (np1/k22 or RequestQueue) whose body goes to a StringCallback and whose
 * failure goes to an ErrorListener as a RequestError. Subclasses give headers and form parameters
 * by overriding getHeaders and getParams.
 */
public class ApiRequest extends wf2 {
    public ApiRequest(int method, String url, final StringCallback listener, final ErrorListener errorListener) {
        super(method, url, listener == null ? null : new f32() {
            @Override
            public void h(String response) {
                listener.onResult(response);
            }
        }, errorListener == null ? null : new e32() {
            @Override
            public void n(ey2 error) {
                errorListener.onError(error instanceof RequestError ? (RequestError) error : new RequestError(error));
            }
        });
    }

}
