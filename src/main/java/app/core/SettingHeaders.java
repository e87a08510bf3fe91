/*
 * Builds a request for the settings screen that sends a JSON Accept header, a fixed User-Agent,
 * the device MAC, a timestamp and a token. Only in mode 2 does it also send the activity's stored
 * parameters.
 */
package app.core;

import com.torlarex.f2classic.SettingActivity;

import java.util.HashMap;
import java.util.Map;

public final class SettingHeaders extends ApiRequest {

    public final int mode;
    public final SettingActivity activity;
    public final long timestamp;
    public final String Data;

    public SettingHeaders(SettingActivity settingActivity, int method,  String url, StringCallback stringCallback, ErrorListener errorCallback, long ts, String data, int mode) {
        super(method, url, stringCallback, errorCallback);
        this.mode = mode;
        this.activity = settingActivity;
        this.timestamp = ts;
        this.Data = data;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // Any exception while filling the map is swallowed, so headers added before it are still
        // returned.
        try {
            headers.put("Accept", "application/json");
            headers.put("User-Agent", "honey_carmina_ham");
            // The MAC is read from the activity each time headers are built, while the timestamp
            // and token are fixed at construction.
            headers.put("X-MAC", this.activity.macAddress);
            headers.put("X-Timestamp", String.valueOf(this.timestamp));
            headers.put("X-Token", this.Data);
        } catch (Exception e) {
        }
        return headers;
    }

    @Override
    public final Map getParams() {
        // Only mode 2 sends the activity's stored parameters.
        if (this.mode == 2) {
            return this.activity.requestParams;
        }
        return null;
    }
}
