// Stand-in for the drop-down list view (shrunk androidx.appcompat DropDownListView, not served under this name).
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

/** A ListView that can take a touch stream forwarded from another view. */
public class a60 extends ListView {
    /** True while the list hides its selection (touch mode). */
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    public a60(Context context) {
        super(context);
    }

    /** Handles a forwarded event; true while the stream should keep coming. */
    public boolean b(MotionEvent event, int activePointerId) {
        int action = event.getActionMasked();
        onTouchEvent(event);
        return action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
    }
}
