package app.core;

import java.io.Serializable;

/**
 * A queued page request of the series grid.
 */
public class DownloadItem implements Serializable {
    public CategoryFilter category;
    public int mode;
    public int page;

    public DownloadItem(CategoryFilter category, int mode, int page) {
        this.category = category;
        this.mode = mode;
        this.page = page;
    }
}
