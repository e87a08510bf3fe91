package app.core;

import com.torlarex.f2classic.HomeActivity;

/**
 * Listener of the home screen's login request to a server whose address was just resolved (tag
 * is that address for the reply and the playlist tag for the error). The reply is the account
 * (user_info, server_info) and is read as the other login replies are (ResponseHandler kind 16);
 * a failed request is reported as a login error.
 */
public final class PortalListener implements f32, e32, StringCallback, ErrorListener {
    public final HomeActivity activity;
    public final String tag;

    public PortalListener(HomeActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void h(String response) {
        new ResponseHandler(activity, 16).handleResponse(response);
    }

    @Override
    public final void n(ey2 error) {
        try {
            HomeActivity.onLoginError(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The same reply when the request hands it on as a StringCallback. */
    @Override
    public final void onResult(String response) {
        h(response);
    }

    @Override
    public final void onError(RequestError error) {
        n(null);
    }
}
