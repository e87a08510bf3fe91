// Stands in for androidx FragmentManager.OpGenerator under its shrunk name (a pending back-stack request).
package app.core;

import java.util.ArrayList;

public interface ListFilterCallback {
    /** Adds the request's records and pop flags to the lists; true when it added any. */
    boolean accept(ArrayList records, ArrayList isRecordPop);
}
