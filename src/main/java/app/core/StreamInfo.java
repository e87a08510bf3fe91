package app.core;

import java.io.Serializable;

/**
 * A playable stream of an episode: portal id, type and URL.
 */
public class StreamInfo implements Serializable {
    public String id;
    public String type;
    public String url;
}
