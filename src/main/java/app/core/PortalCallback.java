package app.core;

import android.widget.Toast;

import com.torlarex.f2classic.R;

import org.json.JSONObject;

/**
 * Listener of the portal details request of the portal form (sent when only "http://" was typed):
 * the reply's "url" fills the form's address field. No address in the reply, or a failed request,
 * shows a short error toast.
 */
public final class PortalCallback implements f32, e32, StringCallback, ErrorListener {
    public final PortalInputFragment fragment;
    public final int variant;

    public PortalCallback(PortalInputFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void h(String response) {
        try {
            String url = new JSONObject(response).optString("url", "");
            if (!url.isEmpty()) {
                fragment.urlInput.setText(url);
                fragment.urlInput.setSelection(url.length());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        n(null);
    }

    @Override
    public final void n(ey2 error) {
        try {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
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
