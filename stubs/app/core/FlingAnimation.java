// Stands in for the carousel library's fling animation state (a scroller's fields), renamed in the shrunk build.
package app.core;

/** State of one fling: mode 0 runs linearly by delta, mode 1 decelerates from velocity. */
public final class FlingAnimation {
    public int state;
    public boolean finished = true;
    public long duration;
    public long startTime;
    public float startValue;
    public float delta;
    public float velocity;
    public float currentValue;
}
