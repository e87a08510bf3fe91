// Stand-in for the font request holder (shrunk androidx.core class, not served under this name).
package app.core;

/** p is the callback that gets the typeface. */
public class xl {
    public s3 p;
}
