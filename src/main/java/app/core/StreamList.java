package app.core;

/**
 * The VOD streams list as the mobile movies screen names it; the same multimap as ItemList.
 */
public class StreamList extends ItemList {
}
