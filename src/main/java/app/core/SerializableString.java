package app.core;

import java.io.Serializable;

/** One string kept in a list that is passed in a Bundle, such as a backdrop file path. */
public final class SerializableString implements Serializable {
    public final String value;

    public SerializableString(String value) {
        this.value = value;
    }
}
