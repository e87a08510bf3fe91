package app.core;

import java.io.Serializable;

/**
 * One row of the short EPG: start time and programme name.
 */
public class EpgItem implements Serializable {
    public String time;
    public String name;

    public EpgItem(String time, String name) {
        this.time = time;
        this.name = name;
    }
}
