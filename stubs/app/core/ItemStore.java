// Stand-in for a keyed store of the library's internals (shrunk map class, not served).
package app.core;

import java.util.HashMap;

/** A map from an item (such as a running animator) to what is kept for it; callers add and remove items. */
public final class ItemStore extends HashMap {
}
