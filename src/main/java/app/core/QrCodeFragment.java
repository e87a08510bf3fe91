package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.torlarex.f2classic.R;

/** QrCodeFragment screen: the fields and calls its helpers use. */
public class QrCodeFragment extends BaseFragment {

    public static int resetCounter;
    public RelativeLayout contentLayout;
    public ImageView loadingImage;
    public View progressBar;
    public View qrCodeButton;
    public View qrView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_qr_code_tv : R.layout.fragment_qr_code, container, false);
    }

    public void loadCode() {
    }

    public String createKey(long p0) {
        return "";
    }
}
