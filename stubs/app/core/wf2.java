// Stand-in for the HTTP request queue's string request (shrunk library class, not served).
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * A request whose response body is handed on as a String. Subclasses give headers and form
 * parameters by overriding getHeaders and getParams. Method numbers: 0 GET, 1 POST, 2 PUT,
 * 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH.
 */
public class wf2 {
    public final int method;
    public final String url;
    /** Lock of the error listener. */
    public final Object s = new Object();
    public e32 t;
    /** Lock of the response listener. */
    public final Object B = new Object();
    public f32 C;
    /** Retry policy. */
    public cd y = new cd(2500, 1);
    /** Whether the response may be cached (this queue caches nothing). */
    public boolean w = true;
    public boolean finished;

    public wf2(int method, String url, f32 listener, e32 errorListener) {
        this.method = method;
        this.url = url;
        this.C = listener;
        this.t = errorListener;
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    public Map getParams() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The form-encoded parameters, or null when there are none. */
    public byte[] getBody() {
        Map params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        try {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** Marks a step of the request (kept for logging only). */
    public void a(String tag) {
    }

    /** Marks the request finished. */
    public void d(String tag) {
        this.finished = true;
    }
}
