package app.core;

import java.io.Serializable;

/**
 * A queued page request of the series grid (second queue).
 */
public class IconItem implements Serializable {
    public CategoryFilter category;
    public int mode;
    public int page;

    public IconItem(CategoryFilter category, int mode, int page) {
        this.category = category;
        this.mode = mode;
        this.page = page;
    }
}
