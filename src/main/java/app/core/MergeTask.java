/*
 * Wraps, as a Runnable, one call to FileUtils.merge on the fragments of the two FileNodes, passing
 * the enabled flag.
 */
package app.core;

public final class MergeTask implements Runnable {
    public final FileNode first;
    public final FileNode second;
    public final boolean enabled;

    public MergeTask(FileNode firstNode, FileNode secondNode, boolean z, ItemStore store) {
        this.first = firstNode;
        this.second = secondNode;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fragments are read when run is called, not at construction.
        FileUtils.merge(this.first.fragment, this.second.fragment, this.enabled);
    }
}
