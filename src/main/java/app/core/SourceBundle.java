/*
 * Groups an ImageSource with a SourceLoader and an integer priority, all fixed in final fields at
 * construction.
 */
package app.core;

public final class SourceBundle {
    public final ImageSource imageSource;
    public final SourceLoader loader;
    public final int priority;

    public SourceBundle(ImageSource imageSource, SourceLoader loader, int priority) {
        this.imageSource = imageSource;
        this.loader = loader;
        this.priority = priority;
    }
}
