/*
 * Builds the headers and form parameters of an ApiRequest from state held by a CSMRlox23 activity.
 * Both overrides read the owner's fields on each call, so they reflect the activity at that moment
 * and not at construction.
 */
package app.core;

import com.torlarex.f2classic.CSMRlox23;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One request class serves several calls from CSMRlox23. kind selects the headers and the
 * form parameters.
 */
public final class ServiceRequest extends ApiRequest {
    /**
     * Kind 0 gives JSON identifying headers and no params. Kinds 1, 2 and 4 give the form content
     * type plus the params from one owner map. Kind 3 gives params without headers, and any other
     * value gives neither.
     */
    public final int kind;
    public final CSMRlox23 owner;

    public ServiceRequest(CSMRlox23 activity, int method, String url, StringCallback stringCallback, ResponseHandler4 errorListener, int kind) {
        super(method, url, stringCallback, errorListener);
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final Map getHeaders() {
        switch (kind) {
            // Header values come straight from owner fields, and a null field is stored as a null
            // value.
            case 0:
                CSMRlox23 activity = owner;
                HashMap map = new HashMap();
                // If reading owner fails, for instance when it is null, the returned map holds
                // only the Accept and User-Agent entries.
                try {
                    map.put("Accept", "application/json");
                    map.put("User-Agent", "honey_carmina_ham");
                    map.put("X-MAC", activity.macAddress);
                    map.put("X-V", AppConstants.versionName);
                    map.put("X-ABC", activity.serverPort);
                    map.put("X-APPCAT", activity.registryCode);
                    return map;
                } catch (Exception e) {
                    return map;
                }
            case 1:
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            case 2:
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            case 4:
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            // Kind 3 also ends up here, so it gets no Content-Type even though getParams returns
            // values for it.
            default:
                return Collections.emptyMap();
        }
    }

    /**
     * Each case copies one owner map key by key into a new HashMap, so later changes to the
     * owner's map do not alter the returned map. Values are cast to String, and a null source map
     * gives null.
     */
    @Override
    public final Map getParams() {
        int index;
        switch (kind) {
            case 1:
                index = 0;
                if (owner.seriesInfoParams != null) {
                    HashMap map = new HashMap();
                    String[] keys = (String[]) owner.seriesInfoParams.keySet().toArray(new String[0]);
                    int length = keys.length;
                    while (index < length) {
                        String key = keys[index];
                        map.put(key, (String) owner.seriesInfoParams.get(key));
                        index++;
                    }
                    return map;
                }
                return null;
            case 2:
                index = 0;
                if (owner.categoryParams != null) {
                    HashMap map2 = new HashMap();
                    String[] keys2 = (String[]) owner.categoryParams.keySet().toArray(new String[0]);
                    int length2 = keys2.length;
                    while (index < length2) {
                        String key2 = keys2[index];
                        map2.put(key2, (String) owner.categoryParams.get(key2));
                        index++;
                    }
                    return map2;
                }
                return null;
            case 3:
                index = 0;
                if (owner.appDataParams != null) {
                    HashMap map3 = new HashMap();
                    String[] keys3 = (String[]) owner.appDataParams.keySet().toArray(new String[0]);
                    int length3 = keys3.length;
                    while (index < length3) {
                        String key3 = keys3[index];
                        map3.put(key3, (String) owner.appDataParams.get(key3));
                        index++;
                    }
                    return map3;
                }
                return null;
            case 4:
                index = 0;
                if (owner.requestParams != null) {
                    HashMap map4 = new HashMap();
                    String[] keys4 = (String[]) owner.requestParams.keySet().toArray(new String[0]);
                    int length4 = keys4.length;
                    while (index < length4) {
                        String key4 = keys4[index];
                        map4.put(key4, (String) owner.requestParams.get(key4));
                        index++;
                    }
                    return map4;
                }
                return null;
            // Kind 0 and any unknown kind carry no parameters.
            default:
                return null;
        }
    }
}
