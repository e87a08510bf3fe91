/*
 * Sends touches to a gesture detector only while the touched view is checked; for an unchecked
 * view it returns false, so normal touch handling continues.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;

    public CheckableTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must implement Checkable, or this cast throws ClassCastException.
        if (((Checkable) view).isChecked()) {
            return this.detector.onTouchEvent(motionEvent);
        }
        return false;
    }
}
