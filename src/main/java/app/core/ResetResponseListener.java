package app.core;

import android.util.Log;
import android.widget.Toast;

import com.torlarex.f2classic.R;

/**
 * Reply and error listener of the QR page's "reset login" request (ClickListener2 action 6). The
 * page reloads its code on its own two seconds after the tap, so a reply is only logged; a failed
 * request is shown as an error toast.
 */
public final class ResetResponseListener implements StringCallback, ErrorListener {
    public final ClickListener2 owner;

    public ResetResponseListener(ClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String response) {
        Log.d("QrCodeFragment", "reset-login done");
    }

    @Override
    public final void onError(RequestError error) {
        try {
            QrCodeFragment fragment = (QrCodeFragment) owner.target;
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
