package app.core;

import com.torlarex.f2classic.R;

import org.json.JSONObject;

/**
 * Reply and error listener of the account page's request: the reply's "status" and "expiry"
 * ("exp_date" in older replies) are shown on the page. A reply without them, or a failed request,
 * shows the "no information" text in both fields.
 */
public final class AccountResponseListener implements StringCallback, ErrorListener {
    public final AccountInfoFragment fragment;

    public AccountResponseListener(AccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.has("status")) {
                fragment.statusText.setText(obj.getString("status"));
                fragment.expiryText.setText(obj.optString("expiry", obj.optString("exp_date", "")));
                fragment.loaded = true;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onError(null);
    }

    @Override
    public final void onError(RequestError error) {
        try {
            String none = fragment.getResources().getString(R.string.no_information);
            fragment.statusText.setText(none);
            fragment.expiryText.setText(none);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
