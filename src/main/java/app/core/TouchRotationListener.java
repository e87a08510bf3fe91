/*
 * Turns touch drags into pitch and yaw rotation matrices on a PanoramaRenderer. The view's touch
 * events go to a GestureDetector that calls back into this listener. onDown records the start
 * point. Each onScroll converts the movement to degrees, rotates it by the current angle, adds it
 * to the running offset and rewrites the renderer's matrices. A single tap clicks the renderer's
 * view, and setAngle supplies the angle from the orientation side.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener,
        OrientationListener {
    public final PanoramaRenderer renderer;
    public final float scale;
    public volatile float angle;


    public final PointF lastTouch = new PointF();
    public final PointF offset = new PointF();
    public final GestureDetector gestureDetector;

    /**
     * @param context  the context for the {@link TouchRotationListener}
     * @param renderer the renderer whose rotation follows the touch
     */
    public TouchRotationListener(Context context, PanoramaRenderer renderer) {
        this.renderer = renderer;

        // pixels of drag per degree of rotation
        this.scale = 25f;

        this.gestureDetector = new GestureDetector(context, this);

        // angle starts at PI until setAngle first runs.
        this.angle = (float) Math.PI;
    }

    @Override
    public void setAngle(float[] matrix, float angle) {
        // angle is volatile because setAngle and onScroll can run on different threads.
        this.angle = -angle;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        // Returning true from onDown lets the GestureDetector go on to report scrolls.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // Movement is measured from this listener's own last point, not from distanceX and
        // distanceY.
        float touchX = (e2.getX() - lastTouch.x) / scale;
        float touchY = (e2.getY() - lastTouch.y) / scale;
        lastTouch.set(e2.getX(), e2.getY());

        // angle is read once, so cos and sin both use the same value even if setAngle runs
        // meanwhile.
        float angle = this.angle;

        // Worked example: at the starting angle PI, a 50 px drag to the right gives touchX 2, then
        // deltaX -2 and deltaY about 0. offset.x therefore grows by 2, and the yaw turns 2 degrees
        // further negative.
        float deltaX = touchX * (float) Math.cos(angle) - touchY * (float) Math.sin(angle);
        float deltaY = touchX * (float) Math.sin(angle) + touchY * (float) Math.cos(angle);

        offset.offset(-deltaX, deltaY);

        // Pitch is clamped to plus or minus 45 degrees, while yaw is unbounded.
        offset.y = Math.max(-45f, Math.min(45f, offset.y));
        // Pitch and both matrices are written while holding the renderer's monitor, so code that
        // locks the renderer reads all three together.
        synchronized (renderer) {
            float pitch = renderer.touchPitch = offset.y;
            // The pitch axis lies in the x-y plane, tilted by deviceRoll.
            Matrix.setRotateM(renderer.touchPitchMatrix, 0, -pitch, (float) Math.cos(renderer.deviceRoll), (float) Math.sin(renderer.deviceRoll), 0f);
            Matrix.setRotateM(renderer.touchYawMatrix, 0, -offset.x, 0f, 1f, 0f);
        }


        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return renderer.view.performClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
