/*
 * Reports the length and pool name for one kind of primitive array. Type 0 handles byte arrays and
 * any other value handles int arrays, so both methods always agree.
 */
package app.core;

public final class ArrayPoolSizer implements PoolArrayAdapter {
    public final int type;
    public ArrayPoolSizer(int type) {
        this.type = type;
    }
    @Override
    public final int sizeOf(Object array) {
        switch (this.type) {
            case 0:
                return ((byte[]) array).length;
            default:
                return ((int[]) array).length;
        }
    }

    @Override
    public final String getName() {
        switch (this.type) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
