/*
 * Builds the phone-link options screen. It reads the device's first MAC-style identifier, builds
 * an encrypted, Base64-encoded payload from the account id, the current time and that identifier,
 * and posts it together with the time to the connect_phone_info endpoint. The response handler
 * receives the inflated root so it can fill the view when the reply arrives, and errors go to a
 * separate handler. Each stage is wrapped, so a failure only prints a stack trace.
 */
package app.core;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.util.Calendar;
import java.util.Locale;

public class MobileOptionsFragment extends BaseFragment {

    /**
     * Stays empty when the identifier lookup fails, so the payload is then built without it.
     */
    public String deviceId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.arguments;
        if (arguments != null) {
            arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv
                ? R.layout.fragment_mobile_options_tv
                : R.layout.fragment_mobile_options, container, false);
        try {
            String[] allHosts = AppUtils.getMacAddresses(getHostActivity());
            deviceId = allHosts[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            long timeMillis = cal.getTimeInMillis();
            String qrPayload;
            try {
                // The parts are joined with no separator: account 12, time 345 and device "X" give
                // "12345X".
                String plaintext = String.valueOf(HomeActivity.accountId)
                        + timeMillis
                        + deviceId;
                String cipherKey = CipherUtils.getKey();
                String encrypted = CipherUtils.encrypt(plaintext, cipherKey);
                byte[] utf8Bytes = encrypted.getBytes();
                // Flag 10 is URL_SAFE | NO_WRAP, giving a single-line, URL-safe string. Any
                // failure in encryption or encoding leaves the payload empty instead of aborting
                // the request.
                qrPayload = Base64.encodeToString(utf8Bytes, 10);
            } catch (Exception enc) {
                enc.printStackTrace();
                qrPayload = "";
            }
            String hostBase = Encoder.encode("", "".getBytes());
            RequestQueue volleyQueue = Volley.newRequestQueue(getHostActivity());
            ConfigRequest postRequest = new ConfigRequest(
                    this, 0,
                    hostBase.concat(String.valueOf("connect_phone_info")),
                    new ResponseHandler3(this, root, 15),
                    new ErrorHandler(21, this),
                    timeMillis,
                    qrPayload,
                    6);
            postRequest.y = new cd(5000, 1);
            postRequest.w = false;
            volleyQueue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
