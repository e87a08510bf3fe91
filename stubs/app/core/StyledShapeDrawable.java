// Stands in for material's shape drawable (shrunk MaterialShapeDrawable) as its shared state makes it: a drawable
// over a ShapeDrawableState that fills its bounds with the state's colour and alpha.
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class StyledShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    /** Set when the shape must be rebuilt before the next draw. */
    public boolean needsRefresh;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StyledShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        needsRefresh = false;
        paint.setColor(state.color);
        paint.setAlpha(state.alpha);
        paint.setStyle(state.paintStyle);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
