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

    /** The same page of the same category: the queues skip a request that is already waiting. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DownloadItem)) {
            return false;
        }
        DownloadItem item = (DownloadItem) other;
        return mode == item.mode && page == item.page && java.util.Objects.equals(category, item.category);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(category, mode, page);
    }
}
