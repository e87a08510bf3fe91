package app.core;

import java.io.Serializable;

/**
 * A radio station of the mobile radio screen: its name/title and stream path.
 */
public class RadioMobileItem implements Serializable {
    public String name;
    public String title;
    public String path;
}
