// Stand-in for a picker column (shrunk androidx.leanback PickerColumn, not served under this name).
package app.core;

/** A column's current (a), lowest (b) and highest (c) value. */
public class cs1 {
    public int a;
    public int b;
    public int c;
}
