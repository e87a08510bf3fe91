package app.core;

import java.io.Serializable;

/**
 * An episode row of the old Stalker series screen.
 */
public class ChannelEntry2 implements Serializable {
    public String name;
}
