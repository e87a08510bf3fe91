/*
 * Runnable that performs one deferred action on the target it was built with, chosen by action: 0
 * realigns a DatePicker's three columns, 1 calls updateOverlay on an XExoPlayerActivity, and any
 * other value calls reportDevice on an XExoPlayerM3UActivity. The smooth flag is handed to
 * whichever action runs. The target is cast to the type its action expects, so the caller must
 * pair the two.
 */
package app.core;

import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

import app.core.cs1;

/** @noinspection rawtypes*/
public final class DeferredCall implements Runnable {
    public final KeyEvent.Callback target;

    public final int action;

    /**
     * For action 0 it chooses smooth or instant column scrolling; for the others it is passed
     * straight through as the argument.
     */
    public final boolean smooth;

    public DeferredCall(KeyEvent.Callback obj, boolean smooth, int action) {

		this.action = action;
        this.target = obj;
        this.smooth = smooth;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                int i;
                // Column indices are read from I, H and J and walked from slot 2 down to 0; a
                // negative index skips that column.
                int[] columnIndices = new int[3];
                DatePicker datePicker = ((DatePicker) this.target);
                columnIndices[0] = datePicker.I;
                columnIndices[1] = datePicker.H;
                columnIndices[2] = datePicker.J;
                // Each flag stays true only while every column already processed has O equal to M
                // (or N) in its field; while true, the bounds come from M or N, afterwards from
                // O's actual minimum or maximum.
                boolean atMinDate = true;
                boolean atMaxDate = true;
                for (i = 2; i >= 0; i--) {
                    int value = columnIndices[i];
                    if (value >= 0) {
                        boolean changed;
                        boolean equal;
                        // Q maps the loop slot to the field number passed to get and
                        // getActualMinimum below.
                        int field = DatePicker.Q[i];
                        cs1 pickerColumn = null;
                        if (datePicker.q == null) {
                            changed = false;
                        } else {
                            pickerColumn = (cs1) datePicker.q.get(value);
                            changed = false;
                        }
                        if (atMinDate) {
                            value = datePicker.M.get(field);
                        } else {
                            value = datePicker.O.getActualMinimum(field);
                        }
                        // b and c are written only when they differ, and any change makes
                        // datePicker.a run with the column index and its cs1.
                        if (value != pickerColumn.b) {
                            pickerColumn.b = value;
                            changed = true;
                        }
                        if (atMaxDate) {
                            value = datePicker.N.get(field);
                        } else {
                            value = datePicker.O.getActualMaximum(field);
                        }
                        if (value != pickerColumn.c) {
                            pickerColumn.c = value;
                            changed = true;
                        }
                        if (atMinDate && datePicker.O.get(field) == datePicker.M.get(field)) {
                            equal = true;
                        } else {
                            equal = false;
                        }
                        atMinDate = equal;
                        if (atMaxDate && datePicker.O.get(field) == datePicker.N.get(field)) {
                            equal = true;
                        } else {
                            equal = false;
                        }
                        atMaxDate = equal;


                        if (changed) {
                            datePicker.a(columnIndices[i], pickerColumn);
                        }
                        // The cs1 is fetched again from q by index before comparing its a with O's
                        // current value for the field.
                        value = columnIndices[i];
                        int current = datePicker.O.get(field);
                        pickerColumn = (cs1) datePicker.q.get(value);
                        if (pickerColumn.a != current) {
                            pickerColumn.a = current;
                            VerticalGridView verticalGridView = (VerticalGridView) datePicker.p.get(value);
                            if (verticalGridView != null) {
                                // The target row is the current value minus b: current 15 with b 1
                                // selects position 14.
                                field = current - ((cs1) datePicker.q.get(value)).b;
                                if (this.smooth) {
                                    verticalGridView.setSelectedPositionSmooth(field);
                                } else {
                                    verticalGridView.setSelectedPosition(field);
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                // The cast sits inside the try, so a wrong target type is printed instead of
                // thrown; the call is skipped once isClosing is set.
                try {
                    if (!((XExoPlayerActivity) this.target).isClosing) {
                        ((XExoPlayerActivity) this.target).updateOverlay(this.smooth);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Skipped when isActivityDestroyed is set; exceptions are printed.
                try {
                    if (!((XExoPlayerM3UActivity) this.target).isActivityDestroyed) {
                        ((XExoPlayerM3UActivity) this.target).reportDevice(this.smooth);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
        }

	}
}
