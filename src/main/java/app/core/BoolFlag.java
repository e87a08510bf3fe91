package app.core;

/**
 * Immutable boolean holder compared by value, so any false instance equals FALSE.
 */
public final class BoolFlag {

    public static final BoolFlag FALSE = new BoolFlag(false);

    public final boolean value;

    public BoolFlag(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Step 1: Reference equality check
        if (this == obj) return true;

        // Step 2: Null and class type check
        if (obj == null || getClass() != obj.getClass()) return false;

        // Step 3: Cast to the correct type
        BoolFlag that = (BoolFlag) obj;

        // Step 4: Compare relevant fields
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // false hashes to 1 and true to 0, which matches equals.
        return !value ? 1 : 0;
    }
}
