package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the app's panel: its headers carry the device MAC, the timestamp the token was
 * made for and the token. kind names the screen that sends it.
 */
public class ConfigRequest extends ApiRequest {
    public final Object source;
    public final long timestamp;
    public final String token;
    public final int kind;

    public ConfigRequest(Object source, int method, String url, StringCallback listener, ErrorListener errorListener, long timestamp, String token, int kind) {
        super(method, url, listener, errorListener);
        this.source = source;
        this.timestamp = timestamp;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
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
}
