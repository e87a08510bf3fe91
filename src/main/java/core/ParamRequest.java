package core;

import com.torlarex.f2classic.CMMRwqs87;

import java.util.HashMap;
import java.util.Map;

import app.core.ApiRequest;
import app.core.AppConstants;
import app.core.ChannelUtils;
import app.core.ErrorListener;
import app.core.StringCallback;

/**
 * The requests of the CMMRwqs87 movie screen; kind picks the headers and the form parameters:
 * 0 the movie info (vodInfoParams), 1 the poster lookup (JSON headers with the device identity),
 * 2 the movie categories (categoryParams), 3 the app data (appDataParams). The screen's maps are
 * read when the queue asks for them.
 */
public final class ParamRequest extends ApiRequest {
    public final CMMRwqs87 owner;
    public final int kind;

    public ParamRequest(CMMRwqs87 owner, int method, String url, StringCallback listener, ErrorListener errorListener, int kind) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Map getHeaders() {
        if (kind != 1) {
            return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
        }
        HashMap map = new HashMap();
        // If filling the map throws, the headers added so far are still returned.
        try {
            map.put("Accept", "application/json");
            map.put("User-Agent", "honey_carmina_ham");
            map.put("X-MAC", owner.deviceId);
            map.put("X-V", AppConstants.versionName);
            map.put("X-ABC", owner.timeoutValue);
            map.put("X-APPCAT", owner.appBuildTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** A copy of the kind's parameter map; null when the screen has none (and for kind 1). */
    @Override
    public final Map getParams() {
        Map source;
        switch (kind) {
            case 0:
                source = owner.vodInfoParams;
                break;
            case 2:
                source = owner.categoryParams;
                break;
            case 3:
                source = owner.appDataParams;
                break;
            default:
                return null;
        }
        return source == null ? null : new HashMap(source);
    }
}
