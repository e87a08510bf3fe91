package app.core;

import android.content.Intent;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * Scan result of a BarcodeCaptureHelper screen: the scan stops with a beep and the screen returns
 * the scanned text (SCAN_RESULT) as RESULT_OK.
 */
public final class ScanCallback implements BarcodeCallback {
    public final BarcodeCaptureHelper helper;

    public ScanCallback(BarcodeCaptureHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        helper.barcodeView.pause();
        helper.ambientLightManager.playBeep();
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_RESULT", result.getText());
        helper.activity.setResult(-1, intent);
        helper.close();
    }
}
