/*
 * Shows the account screen. onCreateView picks a TV or phone layout from AppConfig.isTv and sets
 * the logo. It then reads the device id and key, binds the two text views and calls
 * loadAccountInfo. loadAccountInfo builds a token from deviceKey, the current time and deviceId,
 * encrypts it and Base64-encodes it. It then passes a ConfigRequest carrying that token and time
 * to queueS.a, with a separate AccountResponseListener in each listener slot. The token depends on
 * fields that onCreateView fills first, so the order of steps there matters.
 */
package app.core;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.CatchUpExoPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.util.Calendar;
import java.util.Locale;

import app.core.k22;
import app.core.np1;
import app.core.ur1;

public class AccountInfoFragment extends BaseFragment {
    public TextView statusText;
    public TextView expiryText;
    public boolean loaded;
    public String userName;
    /**
     * Copied from HomeActivity.deviceKey in onCreateView; if it is still null when the token is
     * built, string concatenation writes "null" in its place.
     */
    public String deviceKey;
    /**
     * Starts as "" so that when reading the MAC list fails, the token holds an empty string rather
     * than "null".
     */
    public String deviceId = "";

    /**
     * Each stage has its own catch. An encryption error leaves the token empty but the request is
     * still built and queued, while an error building or queueing the request is only logged.
     */
    public final void loadAccountInfo() {
        try {
            // This single reading is used both inside the token and as a separate ConfigRequest
            // argument, so the two always carry the same time.
            long timeInMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String str = "";
            try {
                // Example: deviceKey "K", time 1000 and deviceId "D" give the plain text "K1000D".
                String str2 = deviceKey + timeInMillis + deviceId;
                // Flag 10 is Base64.URL_SAFE (8) plus Base64.NO_WRAP (2), so the token has no line
                // breaks and uses '-' and '_' instead of '+' and '/'.
                str = Base64.encodeToString(CipherUtils.encrypt(str2, CipherUtils.getKey()).getBytes(), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // strO is appended to the value decoded from CatchUpExoPlayerActivity.encodedToken to
            // form the third ConfigRequest argument.
            String strO = CipherUtil.decrypt("N2yTzDVjC5zhWB4nHTQzKTi2NSnh3sz5EOiC58axKJ91e1eRjdBBKLWKxVI1SoVw", "REPLACE_KEY_0001".getBytes());
            try {
                k22 queueS = np1.s(d());
                ConfigRequest cacheUtils = new ConfigRequest(this, 0, HomeActivity.decodeValue(CatchUpExoPlayerActivity.encodedToken, "REPLACE_KEY_0002".getBytes()).concat(strO), new AccountResponseListener(this), new AccountResponseListener(this), timeInMillis, str, 4);
                cacheUtils.w = false;
                queueS.a(cacheUtils);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        boolean z = AppConfig.isTv;
        if (z) {
            i = R.layout.fragment_account_info_tv;
        } else {
            i = R.layout.fragment_account_info_us;
        }
        View viewInflate = layoutInflater.inflate(i, viewGroup, false);
        try {
            ImageView imageView = (ImageView) viewInflate.findViewById(R.id.app_logo_account_iv);
            // The bundled logo is loaded only when logoUrl is null or empty; with a configured URL
            // the image view is hidden instead.
            if (AppConfig.logoUrl == null || AppConfig.logoUrl.isEmpty()) {
                ur1.f(d()).d(R.drawable.fclassic_about_logo).c(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the first address is used; an empty array throws, is caught, and leaves
            // deviceId as "".
            this.deviceId = AppUtils.getMacAddresses(d())[0];
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            this.deviceKey = HomeActivity.deviceKey;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            this.statusText = (TextView) viewInflate.findViewById(R.id.account_status_tv);
            this.expiryText = (TextView) viewInflate.findViewById(R.id.account_expiry_tv);
            // Runs last because the token reads deviceId and deviceKey, which are set just above.
            loadAccountInfo();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        return viewInflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
