package app.core;

import java.io.Serializable;

/**
 * A category row of the edit-groups screens; "+word" rows stand for a prefix group.
 */
public class GroupItem implements Serializable {
    public String name;
    public String title;

    public GroupItem(String name) {
        this.name = name;
        this.title = name;
    }
}
