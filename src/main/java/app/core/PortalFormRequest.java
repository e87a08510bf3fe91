package app.core;

import com.torlarex.f2classic.HomeActivity;

import java.util.Map;

/**
 * The home screen's request to the Xtream API (AppConfig.serverUrl + apiPath): its form
 * parameters are the screen's requestParams (username, password, action) when it is sent.
 */
public final class PortalFormRequest extends ApiRequest {
    public final HomeActivity home;

    public PortalFormRequest(HomeActivity home, StringCallback listener, ErrorListener errorListener) {
        super(home.requestMethod, AppConfig.serverUrl + AppConfig.apiPath, listener, errorListener);
        this.home = home;
    }

    @Override
    public final Map getParams() {
        return home.requestParams;
    }
}
