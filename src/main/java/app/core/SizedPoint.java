/*
 * A ScanPoint that also carries a scale factor and a count, both fixed at construction.
 */
package app.core;

public final class SizedPoint extends ScanPoint {
    public final float scale;
    public final int count;

    public SizedPoint(float x, float y, float scale, int count) {
        super(x, y);
        this.scale = scale;
        this.count = count;
    }
}
