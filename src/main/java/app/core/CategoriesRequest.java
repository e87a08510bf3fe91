/*
 * Builds an ApiRequest whose HTTP headers and extra parameters are chosen by an integer kind,
 * which also fixes the class that the stored source object is cast to when either getter runs.
 * Kinds 0, 1, 5 to 9, 11 and 12 send a form-urlencoded Content-Type and copy the source's
 * requestParams as extra parameters. Kinds 2, 3, 4, 10 and 13, and any unlisted value, send JSON
 * Accept headers filled from the source's fields and have no extra parameters. The constructor
 * only stores source, so its fields are read each time the getters run.
 */
package app.core;

import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.EpgListingsActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.VlcNewMoviesPlayerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CategoriesRequest extends ApiRequest {
    /**
     * Selects the branch in both getHeaders and getParams; it must agree with the runtime
     * class of source, because every branch casts source to one fixed class.
     */
    public final int kind;
    /**
     * The screen or fragment whose fields supply header values or request parameters; held by
     * reference, so values are read when the getters run, not at construction.
     */
    public final Object source;

    /**
     * Passes method, url and both callbacks to ApiRequest unchanged and only records source and
     * kind; nothing checks source here, so a mismatch with kind shows up later in the getters.
     */
    public CategoriesRequest(Object source, int method, String url, StringCallback stringCallback, ErrorListener errorListener, int kind){
        super(method, url, stringCallback, errorListener);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Map<String, String> getHeaders() {
        int kind = this.kind;
        Object source = this.source;
        // Form-style kinds return a single Content-Type entry, while the JSON kinds build a fresh
        // HashMap on every call, so no header map is shared between calls.
        switch (kind) {
            case 0: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 1: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 2: {
                // Accept and User-Agent are put before the cast on the X-MAC line, so if source is
                // not an ExoNewMoviesPlayerActivity the ClassCastException is caught and the
                // returned map holds only those two entries.
                HashMap headers = new HashMap();
                try {
                    headers.put("Accept", "application/json");
                    headers.put("User-Agent", "honey_carmina_ham");
                    headers.put("X-MAC", ((ExoNewMoviesPlayerActivity)source).encryptedMacAddress);
                    headers.put("X-V", AppConstants.versionName);
                    headers.put("X-ABC", ((ExoNewMoviesPlayerActivity)source).enteredLicenseKey);
                    headers.put("X-APPCAT", ((ExoNewMoviesPlayerActivity)source).encryptedLicenseUrl);
                    return headers;
                } catch (Exception e) {
                    return headers;
                }
            }
            case 3: {
                HashMap headers = new HashMap();
                try {
                    headers.put("Accept", "application/json");
                    headers.put("User-Agent", "honey_carmina_ham");
                    headers.put("X-MAC", ((ExoVivaMoviesPlayerActivity)source).moviePageContent);
                    headers.put("X-V", AppConstants.versionName);
                    headers.put("X-ABC", ((ExoVivaMoviesPlayerActivity)source).licenseUrl);
                    headers.put("X-APPCAT", ((ExoVivaMoviesPlayerActivity)source).licenseKey);
                    return headers;
                } catch (Exception e) {
                    return headers;
                }
            }
            case 4: {
                HashMap headers = new HashMap();
                try {
                    headers.put("Accept", "application/json");
                    headers.put("User-Agent", "honey_carmina_ham");
                    // Kind 4 sends only three headers, with X-MAC taken from primaryAbi; it has no
                    // X-V, X-ABC or X-APPCAT entries.
                    headers.put("X-MAC", ((UpdateActivity)source).primaryAbi);
                    return headers;
                } catch (Exception e) {
                    return headers;
                }
            }
            case 5: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 6: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 7: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 8: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 9: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 10: {
                HashMap headers = new HashMap();
                try {
                    headers.put("Accept", "application/json");
                    headers.put("User-Agent", "honey_carmina_ham");
                    headers.put("X-MAC", ((MoviesGridActivity)source).macAddress);
                    headers.put("X-V", AppConstants.versionName);
                    headers.put("X-ABC", ((MoviesGridActivity)source).serverMode);
                    headers.put("X-APPCAT", ((MoviesGridActivity)source).buildKey);
                    return headers;
                } catch (Exception e) {
                    return headers;
                }
            }
            case 11: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 12: {
                return ChannelUtils.mapOf("Content-Type", "application/x-www-form-urlencoded");
            }
            case 13: {
                HashMap headers = new HashMap();
                try {
                    headers.put("Accept", "application/json");
                    headers.put("User-Agent", "honey_carmina_ham");
                    headers.put("X-MAC", ((TvSeriesGridActivity)source).macAddress);
                    headers.put("X-V", AppConstants.versionName);
                    headers.put("X-ABC", ((TvSeriesGridActivity)source).portalCode);
                    headers.put("X-APPCAT", ((TvSeriesGridActivity)source).deviceId);
                    return headers;
                } catch (Exception e) {
                    return headers;
                }
            }
        }
        // Reached for negative kinds and for kind 14 and above, since the switch returns for every
        // value from 0 to 13; source is then cast to VlcNewMoviesPlayerActivity, with the same
        // partial-map result on failure as the other JSON branches.
        HashMap headers = new HashMap();
        try {
            headers.put("Accept", "application/json");
            headers.put("User-Agent", "honey_carmina_ham");
            headers.put("X-MAC", ((VlcNewMoviesPlayerActivity)source).enteredLicenseKey);
            headers.put("X-V", AppConstants.versionName);
            headers.put("X-ABC", ((VlcNewMoviesPlayerActivity)source).licenseUrl);
            headers.put("X-APPCAT", ((VlcNewMoviesPlayerActivity)source).encryptedMacAddress);
            return headers;
        } catch (Exception e) {
            return headers;
        }
    }

    @Override
    public Map<String, String> getParams() {
        int i = this.kind;
        Object obj = this.source;
        // Stays null when the source's requestParams is null, so callers get null both for a
        // missing map and for kinds that send no parameters.
        Map map = null;
        switch (i) {
            case 0: {
                // Unlike getHeaders, the casts here are outside any try, so a source of the wrong
                // class for its kind throws ClassCastException to the caller.
                CatchUpTvActivity mainActivity = (CatchUpTvActivity) obj;
                if (mainActivity.requestParams != null) {
                    map = new HashMap();
                    // Copies into a new HashMap, so later changes to the source's requestParams do
                    // not alter the map already returned; each value is cast to String, so a
                    // non-String value throws. Example: requestParams {a=1, b=2} yields a separate
                    // map {a=1, b=2}.
                    for (String str : (Set<String>) mainActivity.requestParams.keySet()) {
                        map.put(str, (String) mainActivity.requestParams.get(str));
                    }
                }
                return map;
            }
            case 1: {
                EpgListingsActivity mainActivity = (EpgListingsActivity) obj;
                if (mainActivity.requestParams != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) mainActivity.requestParams.keySet()) {
                        map.put(str, (String) mainActivity.requestParams.get(str));
                    }
                }
                return map;
            }
            case 5: {
                // Same copy as kind 0, taken here from an M3uLiveEditGroupsFragment; the remaining
                // form kinds repeat it for their own source classes.
                M3uLiveEditGroupsFragment biscotti = (M3uLiveEditGroupsFragment) obj;
                if (biscotti.requestParams != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) biscotti.requestParams.keySet()) {
                        map.put(str, (String) biscotti.requestParams.get(str));
                    }
                }
                return map;
            }
            case 6: {
                M3uMovieGroupsFragment m3uPlaylist = (M3uMovieGroupsFragment) obj;
                if (m3uPlaylist.requests != null) {
                    map = new HashMap();
                    for (String str : m3uPlaylist.requests.keySet()) {
                        map.put(str, m3uPlaylist.requests.get(str));
                    }
                }
                return map;
            }
            case 7: {
                M3uSeriesEditGroupsFragment mainActivity = (M3uSeriesEditGroupsFragment) obj;
                if (mainActivity.HM != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) mainActivity.HM.keySet()) {
                        map.put(str, (String) mainActivity.HM.get(str));
                    }
                }
                return map;
            }
            case 8: {
                LiveTimeshiftM3uActivity mainActivity = (LiveTimeshiftM3uActivity) obj;
                if (mainActivity.requestParams != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) mainActivity.requestParams.keySet()) {
                        map.put(str, (String) mainActivity.requestParams.get(str));
                    }
                }
                return map;
            }
            case 9: {
                TvSeriesMobileDetailActivity tvSeriesMobDetailActivity = (TvSeriesMobileDetailActivity) obj;
                if (tvSeriesMobDetailActivity.requestParams != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) tvSeriesMobDetailActivity.requestParams.keySet()) {
                        map.put(str, (String) tvSeriesMobDetailActivity.requestParams.get(str));
                    }
                }
                return map;
            }
            case 11: {
                PM3uActorDetailActivity detailActivity = (PM3uActorDetailActivity) obj;
                if (detailActivity.requestParams != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) detailActivity.requestParams.keySet()) {
                        map.put(str, (String) detailActivity.requestParams.get(str));
                    }
                }
                return map;
            }
            case 12: {
                RadioPlayerActivity radioPlayerActivity = (RadioPlayerActivity) obj;
                if (radioPlayerActivity.requestParams != null) {
                    map = new HashMap();
                    for (String str : (Set<String>) radioPlayerActivity.requestParams.keySet()) {
                        map.put(str, (String) radioPlayerActivity.requestParams.get(str));
                    }
                }
                return map;
            }
            // Kinds 2, 3, 4, 10 and 13, which are the JSON header kinds, and every unlisted value
            // land here and send no extra parameters.
            default: {
                return null;
            }
        }
    }
}
