package app.core;

import android.content.Context;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device and response helpers of the account screens. The app's response encoding and request
 * signature are hidden: responses are returned unchanged and nothing is added to requests.
 */
public class ApiClient {
    /** End hook of a view animation, for the subclasses that listen to one (ToolbarHideListener). */
    public void onAnimationEnd() {
    }

    public static String decodeResponse(String response) {
        return response;
    }

    public static String decrypt(String response) {
        return response;
    }

    public static String normalizeUrl(String response) {
        return response;
    }

    public static void logRequest(HashMap params) {
    }

    public static void prepare() {
    }

    /** The device MAC addresses (see AppUtils.getMacAddresses). */
    public static String[] getCacheLabels(Context context) {
        return AppUtils.getMacAddresses(context);
    }

    /** The STB serial numbers sent to the portals. */
    public static String[] getSerialNumbers(Context context) {
        return new String[]{AppUtils.getSerialNumber()};
    }

    public static String getQualityLabel(int width) {
        return AppUtils.getQualityName(width);
    }

    /**
     * The MAC portal's favourite live channels, channel id -> channel name; empty when the call
     * failed.
     */
    public static HashMap getFavouriteChannels(String portalUrl, String mac, String token) {
        HashMap favourites = new HashMap();
        JSONArray data = AppUtils.data(AppUtils.call(portalUrl, mac, token, "type=itv&action=get_all_fav_channels&fav=1"));
        for (int i = 0; i < data.length(); i++) {
            JSONObject channel = data.optJSONObject(i);
            if (channel != null) {
                favourites.put(channel.optString("id"), channel.optString("name"));
            }
        }
        return favourites;
    }
    /** Throws a NullPointerException when value is null (ComponentRegistry's built loaders). */
    public static Object validate(Object value) {
        return Checks.checkNotNull(value);
    }

    /**
     * Asks the font provider named by the request for its fonts (TypefaceLoader): size is the
     * provider's status code (0 found, 1 wrong certificates, 2 unavailable), value the FontEntry[].
     */
    public static MultiHolder fetchFonts(Context context, SourceConfig request)
            throws android.content.pm.PackageManager.NameNotFoundException {
        androidx.core.provider.FontsContractCompat.FontFamilyResult result =
                androidx.core.provider.FontsContractCompat.fetchFonts(context, null, request.request);
        androidx.core.provider.FontsContractCompat.FontInfo[] infos = result.getFonts();
        FontEntry[] fonts = new FontEntry[infos == null ? 0 : infos.length];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = new FontEntry(infos[i]);
        }
        return new MultiHolder(result.getStatusCode(), (Object[]) fonts);
    }
}
