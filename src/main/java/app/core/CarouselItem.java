package app.core;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One item of the carousel: the wrapped view plus its place on the ring (angle, position, scale,
 * alpha, drawing matrix). Items sort farthest first, the order they are drawn in.
 */
public class CarouselItem extends FrameLayout implements Comparable<CarouselItem> {
    public int index;
    public float angle;
    public float itemX;
    public float itemY;
    public float itemZ;
    public float itemScale = 1.0f;
    public float itemAlpha = 1.0f;
    public Matrix itemMatrix = new Matrix();
    public boolean drawn;
    public boolean dispatchingTouch;
    public ClickListener2 clickListener;

    public CarouselItem(Context context, View view) {
        super(context);
        addView(view);
    }

    @Override
    public int compareTo(CarouselItem other) {
        return Float.compare(other.itemZ, itemZ);
    }
}
