// Stands in for the barcode library's point of interest in an image (ZXing ResultPoint; FloatPoint is the same, joined here).
package app.core;

public class ScanPoint {
    public final float x;
    public final float y;

    public ScanPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
