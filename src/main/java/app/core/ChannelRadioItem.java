package app.core;

import java.io.Serializable;

/**
 * A radio channel row.
 */
public class ChannelRadioItem implements Serializable {
    public String name;
    /** The station's stream path, after AppConfig.radioStreamUrl. */
    public String path;
}
