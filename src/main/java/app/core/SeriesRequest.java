/*
 * Supplies headers and form parameters for requests made for TvSeriesOneActivity, chosen by the
 * mode given at construction. Mode 0 sends a JSON Accept header plus identifying headers read from
 * the activity, and getParams gives null for it. Modes 1 and 2 send a form-encoded content type
 * with a copy of the activity's series or category parameters.
 */
package app.core;

import com.torlarex.f2classic.TvSeriesOneActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SeriesRequest extends ApiRequest {
    public final int mode;
    public final TvSeriesOneActivity activity;

    public SeriesRequest(TvSeriesOneActivity tvSeriesOneActivity, int requestMethod, String url, StringCallback stringCallback, TvSeriesResponseListener tvSeriesResponseListener, int mode) {
        super(requestMethod, url, stringCallback, tvSeriesResponseListener);
        this.mode = mode;
        this.activity = tvSeriesOneActivity;
    }

    @Override // app.core.ApiRequest
    public final Map getHeaders() {
        switch (this.mode) {
            case 0:
                TvSeriesOneActivity seriesActivity = this.activity;
                HashMap hashMap = new HashMap();
                // If reading the activity fields throws, the exception is dropped and the headers
                // added so far are still returned.
                try {
                    hashMap.put("Accept", "application/json");
                    hashMap.put("User-Agent", "YOUR_USER_AGENT_TOKEN");
                    hashMap.put("X-MAC", seriesActivity.macAddress);
                    hashMap.put("X-V", AppConstants.versionName);
                    hashMap.put("X-ABC", seriesActivity.rateLimitCode);
                    hashMap.put("X-APPCAT", seriesActivity.macCodeMenu);
                } catch (Exception e) {
                }
                return hashMap;
            case 1:
                return TextFormatter.mapOf("Content-Type", "application/x-www-form-urlencoded");
            default:
                return TextFormatter.mapOf("Content-Type", "application/x-www-form-urlencoded");
        }
    }

    @Override // app.core.ApiRequest
    public final Map getParams() {
        switch (this.mode) {
            case 1:
                // Copies into a new map and casts each value to String; the result is null when
                // the activity has no series parameters.
                HashMap hashMap = null;
                if (this.activity.requestParams != null) {
                    hashMap = new HashMap();
                    for (String str : this.activity.requestParams.keySet()) {
                        hashMap.put(str, this.activity.requestParams.get(str));
                    }
                }
                return hashMap;
            // Same copy for the category parameters, which also gives null when they are absent.
            case 2:
                HashMap hashMap2 = null;
                if (this.activity.bodyParams != null) {
                    hashMap2 = new HashMap();
                    for (String key : this.activity.bodyParams.keySet()) {
                        hashMap2.put(key, this.activity.bodyParams.get(key));
                    }
                }
                return hashMap2;
            default:
                return null;
        }
    }
}
