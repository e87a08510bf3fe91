package app.core;

import com.torlarex.f2classic.CUPSMwax43;

import java.util.HashMap;
import java.util.Map;

/**
 * The live requests of CUPSMwax43 (kind 0 the live data, 1 the live categories). Both send a
 * form-encoded body made of the screen's cStream, read when the queue asks for it.
 */
public final class ChannelRequest extends ApiRequest {
    public final CUPSMwax43 owner;
    public final int kind;

    public ChannelRequest(CUPSMwax43 owner, int method, String url, StringCallback listener, ErrorListener errorListener, int kind) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Map getHeaders() {
        return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
    }

    /** A copy of the screen's cStream, or null when it has none. */
    @Override
    public final Map getParams() {
        if (owner.cStream == null) {
            return null;
        }
        HashMap map = new HashMap();
        for (Object key : owner.cStream.keySet()) {
            map.put((String) key, (String) owner.cStream.get(key));
        }
        return map;
    }
}
