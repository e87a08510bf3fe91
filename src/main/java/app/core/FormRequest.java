package app.core;

import java.util.Map;

/**
 * The M3U direct page's request to the Xtream API: its form parameters are the page's
 * requestParams (username, password, action) at the time the request is sent.
 */
public final class FormRequest extends wf2 {
    public final M3uFiiDirectFragment fragment;
    public final int kind;

    public FormRequest(M3uFiiDirectFragment fragment, int method, String url, f32 listener, e32 errorListener, int kind) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Map getParams() {
        return fragment.requestParams;
    }
}
