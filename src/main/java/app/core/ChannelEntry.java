package app.core;

import java.io.Serializable;

/**
 * A channel row of the TV guide.
 */
public class ChannelEntry implements Serializable {
    public String id;
    public String name;
    public String date;
    public String dateKey;
    /** 1 for the entry on air now. */
    public int current = 0;
}
