// Stand-in for the shape path the corner treatments draw into (renamed material ShapePath).
package app.core;

import android.graphics.Path;

/** A path that a corner treatment starts at (0, startY) and draws on with lineTo. */
public class Camera3D extends Path {
    /** Starts the path afresh at (0, startY); the angles are those of the corner's shadow. */
    public void begin(float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset();
        moveTo(0, startY);
    }
}
