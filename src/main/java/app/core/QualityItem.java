package app.core;

import java.io.Serializable;

/**
 * A quality/track option of the player.
 */
public class QualityItem implements Serializable {
    public String label;
    public String value;
    public String extra;
    public String type;
    public String command;
    public String url;
    public boolean ready;
}
