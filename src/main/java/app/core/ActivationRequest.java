package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * SetupTask's activation report: a POST of the form parameters (appdata) whose headers carry the
 * device MAC, the timestamp the token was made for and the token, as ConfigRequest sends them.
 */
public final class ActivationRequest extends ApiRequest {
    public final SetupTask task;
    public final HashMap params;
    public final long timestamp;
    public final String token;

    public ActivationRequest(SetupTask task, String url, StringCallback listener, ErrorListener errorListener, HashMap params, long timestamp, String token) {
        super(1, url, listener, errorListener);
        this.task = task;
        this.params = params;
        this.timestamp = timestamp;
        this.token = token;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        try {
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("X-MAC", AppUtils.getMacAddresses(task.context)[0]);
            headers.put("X-Timestamp", String.valueOf(timestamp));
            headers.put("X-Token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    public final Map getParams() {
        return params;
    }
}
