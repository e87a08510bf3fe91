package app.core;

import com.torlarex.f2classic.CMMRwqs87;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A VOD list request of the CMMRwqs87 movies screen (DeferredAction2 action 15 sends it with mode
 * 4): a form-encoded POST of a copy of the screen's request parameters.
 */
public final class VodRequest extends ApiRequest {
    public final CMMRwqs87 activity;
    public final int mode;

    public VodRequest(CMMRwqs87 activity, int method, String url, StringCallback listener, ErrorListener errorListener, int mode) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Map getHeaders() {
        return TextFormatter.mapOf("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public final Map getParams() {
        HashMap params = activity.requestParams;
        if (params == null) {
            return null;
        }
        HashMap copy = new HashMap();
        for (String key : (Set<String>) params.keySet()) {
            copy.put(key, (String) params.get(key));
        }
        return copy;
    }
}
