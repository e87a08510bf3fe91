package app.core;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Request of SeriesMobileActivity (mode 0: the series categories, 1: the series list): a
 * form-encoded body with a copy of the activity's requestParams, null when it has none.
 */
public final class SeriesMobileRequest extends ApiRequest {
    public final int mode;
    public final SeriesMobileActivity activity;

    public SeriesMobileRequest(SeriesMobileActivity activity, int requestMethod, String url, StringCallback stringCallback, ErrorListener errorListener, int mode) {
        super(requestMethod, url, stringCallback, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        return TextFormatter.mapOf("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public final Map getParams() {
        if (this.activity.requestParams == null) {
            return null;
        }
        HashMap params = new HashMap();
        for (String key : (Set<String>) this.activity.requestParams.keySet()) {
            params.put(key, (String) this.activity.requestParams.get(key));
        }
        return params;
    }
}
