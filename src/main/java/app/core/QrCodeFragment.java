package app.core;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * QR code page: a QR code of the device's signed key (createKey), to connect a phone; its button
 * resets the login (ClickListener2 kind 6), and the code is drawn again afterwards.
 */
public class QrCodeFragment extends BaseFragment {

    public static int resetCounter;
    public RelativeLayout contentLayout;
    public ImageView loadingImage;
    public View progressBar;
    public View qrCodeButton;
    public View qrView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_qr_code_tv : R.layout.fragment_qr_code, container, false);
        contentLayout = root.findViewById(R.id.qr_content_layout);
        loadingImage = root.findViewById(R.id.qr_loading_iv);
        progressBar = root.findViewById(R.id.qr_progress);
        qrCodeButton = root.findViewById(R.id.qr_reset_bt);
        qrView = root.findViewById(R.id.qr_code_iv);
        qrCodeButton.setOnClickListener(new ClickListener2(6, this));
        loadCode();
        return root;
    }

    /** Draws the QR code of the key made now and shows it. */
    public void loadCode() {
        try {
            String key = createKey(Calendar.getInstance(Locale.ENGLISH).getTimeInMillis());
            ((ImageView) qrView).setImageBitmap(new BarcodeEncoder().encodeBitmap(key, BarcodeFormat.QR_CODE, 400, 400));
            loadingImage.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The account id, time and device id, signed with the app's hidden key, as the phone-connect request sends them. */
    public String createKey(long time) {
        try {
            String deviceId = AppUtils.getMacAddresses(getActivity())[0];
            return Base64.encodeToString(CipherUtils.encrypt(HomeActivity.accountId + time + deviceId, CipherUtils.getKey()).getBytes(), 10);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
