/*
 * Sizes an element as a fixed fraction of a rectangle's height: a fraction of 0.25 over a height
 * of 200 gives 50. Equality and hashing depend only on the fraction, so two instances with the
 * same fraction are interchangeable as keys.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightFractionSize implements SizeFunction {
    public final float fraction;

    public HeightFractionSize(float f) {
        super();
        this.fraction = f;
    }

    @Override
    public final float resolveHeight(RectF rectF) {
        float fraction = this.fraction;
        float height = rectF.height();
        return height * fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return result;
        }
        if (!(obj instanceof HeightFractionSize)) {
            return false;
        }
        HeightFractionSize other = (HeightFractionSize) obj;
        // Compared with !=, so 0.0 and -0.0 are equal here, and a NaN fraction equals only the
        // same instance.
        if (fraction != other.fraction) {
            return false;
        } else {
            return result;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(fraction)});
    }
}
