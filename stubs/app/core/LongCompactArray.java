// Stand-in for androidx.collection.LongSparseArray under its shrunk name.
package app.core;

import androidx.collection.LongSparseArray;

/** Values keyed by long. */
public class LongCompactArray extends LongSparseArray {
}
