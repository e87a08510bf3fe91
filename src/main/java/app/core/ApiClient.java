package app.core;

import android.content.Context;
import java.util.HashMap;

/**
 * Device and response helpers of the account screens. The app's response encoding and request
 * signature are hidden: responses are returned unchanged and nothing is added to requests.
 */
public class ApiClient {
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
}
