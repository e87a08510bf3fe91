// Stands in for the barcode library's decode result (ZXing Result).
package app.core;

import com.google.zxing.BarcodeFormat;

/** Text, raw bytes, points found and format of one decoded barcode. */
public final class DecodeResult {
    public final String text;
    public final byte[] rawBytes;
    public final ScanPoint[] points;
    public final BarcodeFormat format;

    public DecodeResult(String text, byte[] rawBytes, ScanPoint[] points, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }
}
