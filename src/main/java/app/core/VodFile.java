package app.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A file of a VOD entry.
 */
public class VodFile implements Serializable {
    public String name;
    public String title;
    /** "custom" when the file plays through customUrl. */
    public String type;
    public String url;
    /** Space-separated link whose last token is the custom stream address. */
    public String customUrl;
    /** The quality picked for playback, if any. */
    public String selectedQuality;
    public boolean isFile;
    public boolean isSeason;
    public boolean isEpisode;
    /** The folder or season this entry is listed under; null at the top level. */
    public VodFile parent;
    public ArrayList children = new ArrayList();
}
