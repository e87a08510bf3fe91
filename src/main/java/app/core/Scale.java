package app.core;

/**
 * Holds one float; the field is final, so it never changes.
 */
public final class Scale {
    public final float factor;

    public Scale(float f) {
        this.factor = f;
    }
}
