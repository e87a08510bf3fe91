package app.core;

/**
 * A screen that a season/channel strip hands the key to when the focus leaves its
 * previous end; the callers only check that one is set.
 */
public interface PreviousItemHolder {
}
