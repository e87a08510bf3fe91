package app.core;

import com.torlarex.f2classic.MoviesOneActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A request of the movies screen; mode picks its headers and form parameters. Mode 1 (the movie
 * info lookup) sends a JSON Accept header plus identifying headers read from the screen, and no
 * parameters. Modes 0 (the VOD info) and 2 (the categories) send a form-encoded content type with
 * a copy of the screen's detail or category parameters.
 */
public final class MoviesRequest extends ApiRequest {
    public final MoviesOneActivity activity;
    public final int mode;

    public MoviesRequest(MoviesOneActivity activity, int method, String url, StringCallback listener, ErrorListener errorListener, int mode) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Map getHeaders() {
        if (mode != 1) {
            return TextFormatter.mapOf("Content-Type", "application/x-www-form-urlencoded");
        }
        HashMap headers = new HashMap();
        try {
            headers.put("Accept", "application/json");
            headers.put("X-MAC", activity.macAddress);
            headers.put("X-V", AppConstants.versionName);
            headers.put("X-ABC", activity.appCode);
            headers.put("X-APPCAT", activity.deviceKey);
        } catch (Exception e) {
        }
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = mode == 0 ? activity.detailParams : mode == 2 ? activity.categoryParams : null;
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
