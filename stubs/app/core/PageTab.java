// Stands in for the shrunk tab of a tab strip (material TabLayout.Tab) that TabSelectedListener is handed; only its position is read.
package app.core;

public class PageTab {
    /** The tab's index in its strip. */
    public int position;

    public PageTab(int position) {
        this.position = position;
    }
}
