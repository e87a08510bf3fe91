/*
 * Resolves a catch-up archive link for one channel on a worker thread, then hands the result to
 * the UI thread. run() reuses the shared ActivePortals.token, or fetches a new one and
 * authenticates (logging in when the portal asks for it), then requests the link with
 * AppUtils.link. A 403 reply, seen through the shared AppUtils.lastStatus, gets one more attempt
 * with a fresh token. The result is stored in archiveUrl, and this task is posted to the activity
 * as the payload of a DeferredAction2 (action 0) or a DeferredAction of kind 25 (any other
 * action), which reads the field on the UI thread.
 */
package app.core;

import android.app.Activity;

import com.torlarex.f2classic.EPGOfWeekMobileActivity;
import com.torlarex.f2classic.TvGuideActivity;

public final class ArchiveUrlTask implements Runnable{
    public final int action;
    public final Activity activity;
    public final String channelID;
    public final String chDescription;
    public final String logoURL;
    public final String _name;
    /**
     * Written on the thread that runs this task and read later by the action posted to the UI
     * thread. It is reset to an empty string at the start of each run, so a failed authentication
     * leaves it empty.
     */
    public String archiveUrl;

    public ArchiveUrlTask(Activity activity, String channelID, String _description, String logoURL, String _name, int action) {
        this.action = action;
        this.activity = activity;
        this.channelID = channelID;
        this.chDescription = _description;
        this.logoURL = logoURL;
        this._name = _name;
    }

    @Override
    public final void run() {
        // Action 0 needs activity to be an EPGOfWeekMobileActivity and every other value needs a
        // TvGuideActivity; otherwise the casts below throw ClassCastException.
        switch (action) {
            case 0: {
                int url;
                int ch = 0;
                boolean retry = false;
                archiveUrl = "";
                do {
                    // A token is fetched and authenticated only on the first pass when no shared
                    // token exists yet, or on a retry after a 403; otherwise the shared
                    // ActivePortals.token is reused as is.
                    if (retry || ActivePortals.token == null) {
                        String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getDeviceId());
                        ActivePortals.token = token;
                        url = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getDeviceId(), token, (EPGOfWeekMobileActivity) activity);
                        // An authenticate result of 0 continues. A 2 on a portal with
                        // requiresLogin triggers a login plus a second authenticate that must
                        // return 0. Any other outcome breaks out of the do-while (not the switch),
                        // so the UI action is still posted with archiveUrl empty.
                        if (url == 2 && ActivePortals.portal.requiresLogin) {
                            if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getDeviceId(), token, ActivePortals.portal.username, ActivePortals.portal.password) || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getDeviceId(), token, (EPGOfWeekMobileActivity) activity) != 0) {
                                break;
                            }
                        } else if (url != 0) {
                            break;
                        }
                    }
                    archiveUrl = AppUtils.link(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, "tv_archive", channelID, "");
                    // retry once with a fresh token when the portal answers 403
                    if (AppUtils.lastStatus == 403) {
                        // ch counts 403 replies: the first makes ch 1, so the loop repeats with a
                        // fresh token; a second makes ch 2, retry is cleared and the link from
                        // that second call is kept.
                        ch++;
                        if (ch < 2) {
                            retry = true;
                            continue;
                        }
                    }
                    retry = false;
                } while (retry);
                ((EPGOfWeekMobileActivity) activity).runOnUiThread(new DeferredAction2(29, this));
                break;
            }
            // Same flow as case 0 but cast to TvGuideActivity; the result goes to DeferredAction
            // kind 25, which opens the catch-up player.
            default: {
                int url;
                int ch = 0;
                boolean retry = false;
                archiveUrl = "";
                do {
                    if (retry || ActivePortals.token == null) {
                        String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getDeviceId());
                        ActivePortals.token = token;
                        url = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getDeviceId(), token, (TvGuideActivity) activity);
                        if (url == 2 && ActivePortals.portal.requiresLogin) {
                            if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getDeviceId(), token, ActivePortals.portal.username, ActivePortals.portal.password) || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getDeviceId(), token, (TvGuideActivity) activity) != 0) {
                                break;
                            }
                        } else if (url != 0) {
                            break;
                        }
                    }
                    archiveUrl = AppUtils.link(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, "tv_archive", channelID, "");
                    // retry once with a fresh token when the portal answers 403
                    if (AppUtils.lastStatus == 403) {
                        ch++;
                        if (ch < 2) {
                            retry = true;
                            continue;
                        }
                    }
                    retry = false;
                } while (retry);
                ((TvGuideActivity)activity).runOnUiThread(new DeferredAction(25, this));
            }
        }
    }
}
