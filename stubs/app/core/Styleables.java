// Stand-in for appcompat's styleable arrays (shrunk R.styleable holder, not served under this name).
package app.core;

public final class Styleables {
    public static final int[] actionBar = androidx.appcompat.R.styleable.ActionBar;
    /** A layout's gravity attribute alone (index 0). */
    public static final int[] layoutGravity = {android.R.attr.layout_gravity};
}
