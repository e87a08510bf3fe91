package app.core;

import java.io.Serializable;

/**
 * Serializable wrapper for a single string value.
 */
public final class BackdropItem implements Serializable {
    /**
     * Set once in the constructor; a null value is accepted unchecked.
     */
    public final String value;

    public BackdropItem(String value) {
        this.value = value;
    }
}
