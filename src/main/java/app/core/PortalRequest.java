package app.core;

import com.torlarex.f2classic.HomeActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A request to the portal or the app's panel. Without a token (the home screen's portal call) it
 * sends the home screen's request parameters as a form; with a token (a signed panel call) its
 * headers carry the device MAC, the timestamp the token was made for and the token. kind names
 * the screen that sends it.
 */
public class PortalRequest extends ApiRequest {
    public final Object source;
    public final long timestamp;
    public final String token;
    public final int kind;

    public PortalRequest(HomeActivity source, int method, String url, StringCallback listener, ErrorListener errorListener, int kind) {
        this(source, method, url, listener, errorListener, 0L, null, kind);
    }

    public PortalRequest(Object source, int method, String url, StringCallback listener, ErrorListener errorListener, long timestamp, String token, int kind) {
        super(method, url, listener, errorListener);
        this.source = source;
        this.timestamp = timestamp;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        if (token == null) {
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
        }
        try {
            headers.put("Accept", "application/json");
            headers.put("X-MAC", AppUtils.getMacAddresses(source)[0]);
            headers.put("X-Timestamp", String.valueOf(timestamp));
            headers.put("X-Token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    public Map getParams() {
        if (!(source instanceof HomeActivity) || ((HomeActivity) source).requestParams == null) {
            return null;
        }
        HashMap params = new HashMap();
        HashMap given = ((HomeActivity) source).requestParams;
        for (String key : (Set<String>) given.keySet()) {
            params.put(key, (String) given.get(key));
        }
        return params;
    }
}
