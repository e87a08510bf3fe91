/*
 * API request for MoviesMobileActivity that sends the activity's requestParams map as a
 * form-encoded body. The variant chosen at construction only changes how that map is handed over;
 * every variant sends the same single Content-Type header.
 */
package app.core;

import com.torlarex.f2classic.Mobile.MoviesMobileActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MoviesRequestParams extends ApiRequest {

    private final MoviesMobileActivity activity;
    private final int variant;

    public MoviesRequestParams(MoviesMobileActivity activity, int method, String url, StringCallback stringCallback, ErrorListener2 errorListener2, int variant) {
        super(method, url, stringCallback, errorListener2);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {
        switch (this.variant) {
            case 0:
                return TextFormatter.singleEntry("Content-Type", "application/x-www-form-urlencoded");
            case 1:
                return TextFormatter.singleEntry("Content-Type", "application/x-www-form-urlencoded");
            default:
                return TextFormatter.singleEntry("Content-Type", "application/x-www-form-urlencoded");
        }
    }

    @Override
    public Map getParams() {
        switch (this.variant) {
            case 0:
                // Variant 0 builds a new HashMap from the activity's entries on each call and
                // casts every value to String, so a non-String value throws ClassCastException. A
                // null map gives no params.
                if (this.activity.requestParams == null) {
                    return null;
                }
                Map<String, String> hashMap = new HashMap<>();
                for (String str : (Set<String>) this.activity.requestParams.keySet()) {
                    hashMap.put(str, (String) this.activity.requestParams.get(str));
                }
                return hashMap;
            case 1:
                // The other variants return the activity's own map instance, as it stands when
                // getParams is called.
                HashMap hashMap2 = this.activity.requestParams;
                if (hashMap2 != null) {
                    return hashMap2;
                }
                return null;
            default:
                HashMap hashMap3 = this.activity.requestParams;
                if (hashMap3 != null) {
                    return hashMap3;
                }
                return null;
        }
    }
}
