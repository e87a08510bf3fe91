package app.core;

import java.io.Serializable;

/**
 * A radio channel row.
 */
public class RadioChannel implements Serializable {
    public String name;
}
