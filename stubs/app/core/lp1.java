// Stand-in for the one-dimensional barcode writer base (shrunk zxing OneDimensionalCodeWriter, not served under this name).
package app.core;

import java.util.Set;

/** A 1D barcode writer: c turns the contents into bars, e names the formats it writes. */
public abstract class lp1 {
    public abstract boolean[] c(String contents);

    public abstract Set e();
}
