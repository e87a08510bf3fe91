// Stand-in for appcompat's styleable arrays (shrunk R.styleable holder, not served under this name).
package app.core;

public final class Styleables {
    public static final int[] actionBar = androidx.appcompat.R.styleable.ActionBar;
}
