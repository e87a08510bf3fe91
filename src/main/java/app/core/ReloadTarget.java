package app.core;

/**
 * Something that reloads its content when asked (DeferredAction2 mode 9, TaskDispatcher2 types
 * 2 to 4).
 */
public interface ReloadTarget {
    void reload();
}
