/*
 * Supplies a fresh, empty ArrayList on each get, pre-sized to an expected size that is checked as
 * nonnegative at construction.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Supplier, Serializable {
    public final int expectedSize;

    public ArrayListSupplier(int expectedSize) {
        Checks.checkNonnegative(expectedSize, "expectedValuesPerKey");
        this.expectedSize = expectedSize;
    }

    @Override
    public final Object get() { return new ArrayList(this.expectedSize); }
}
