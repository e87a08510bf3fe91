package app.core;

import java.io.Serializable;

/**
 * A file of a VOD entry.
 */
public class VodFile implements Serializable {
    public String name;
}
