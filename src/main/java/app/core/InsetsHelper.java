package app.core;

/** The toolbar's content insets: start and end, set relative to the layout direction. */
public class InsetsHelper {
    public int start;
    public int end;

    public void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
