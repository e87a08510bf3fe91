package app.core;

import java.io.Serializable;

/**
 * An EPG entry of a Stalker channel, keyed by channel.
 */
public class StalkerEpgItem implements Serializable {
    public String channelKey;
    public String start;
    public String end;
}
