// Stand-in for the leanback date picker's internals (shrunk androidx.leanback DatePicker fields, not
// served under these names): the column order, the columns, their grids and the min, max and
// current dates that its spinner update (DeferredCall case 0) reads.
package app.core;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePicker {
    /** Calendar field read for the day, month and year columns. */
    public static final int[] Q = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
    /** Column indexes of the day (I), month (H) and year (J); negative when not shown. */
    public int I = 1, H = 0, J = 2;
    public final ArrayList q = new ArrayList();
    public final ArrayList p = new ArrayList();
    public final Calendar M = Calendar.getInstance();
    public final Calendar N = Calendar.getInstance();
    public final Calendar O = Calendar.getInstance();

    /** Sets column index to column. */
    public void a(int index, cs1 column) {
        q.set(index, column);
    }
}
