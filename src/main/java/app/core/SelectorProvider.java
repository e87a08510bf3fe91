package app.core;

/** What DispatchHolder.get hands out for kind 2. */
public interface SelectorProvider {
}
