package app.core;

/** A screen that a season/channel strip tells about its selected item; the callers only check that one is set. */
public interface SelectedItemHolder {
}
