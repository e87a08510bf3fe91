// Stands in for the material library's corner size (com.google.android.material.shape.CornerSize), renamed in the shrunk build.
package app.core;

import android.graphics.RectF;

/** A size worked out from the bounds of a shape. */
public interface SizeFunction {
    float resolveHeight(RectF bounds);
}
