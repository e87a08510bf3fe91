package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * The channels of one M3U group.
 */
public class M3uChannelGroup implements Serializable {
    public final Vector entries = new Vector();
}
