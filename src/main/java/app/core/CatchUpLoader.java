package app.core;

import android.content.Context;
import android.net.Uri;

import com.torlarex.f2classic.CatchUpTvActivity;

import java.util.HashMap;

/**
 * Catch-up type "1" of a Stalker portal: the catch-up URL the portal gave points at a panel whose
 * user and password CatchUpLoadTask took from it. This asks that panel's panel_api.php for the
 * channels, as CatchUpTvActivity.loadCatchupPanel does for its own server, and CatchUpChannelsListener
 * fills the screen with the answer.
 */
public final class CatchUpLoader implements Runnable {
    public final CatchUpTvActivity activity;
    public final Context context;
    public final String url;

    public CatchUpLoader(CatchUpTvActivity activity, Context context, String url) {
        this.activity = activity;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            Uri uri = Uri.parse(url);
            String base = uri.getScheme() + "://" + uri.getAuthority();
            HashMap params = new HashMap();
            params.put("username", AppConfig.catchUpUser);
            params.put("password", AppConfig.catchUpPassword);
            activity.requestParams = params;
            CatchUpChannelsListener listener = new CatchUpChannelsListener(activity);
            CategoriesRequest request = new CategoriesRequest(activity, 1, base + "/panel_api.php", listener, listener, 0);
            request.y = new cd(10000, 1);
            request.w = false;
            Volley.newRequestQueue(context).add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
