package app.core;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/**
 * One row of a wrapping row list. DpadKeyListener (modes 12 and 13) selects the first row on down
 * from the last and the last row on up from the first, through state.
 */
public final class RowHolder extends BaseViewHolder {
    public final Rows state;

    public RowHolder(Rows state, View itemView, int mode) {
        super(itemView);
        this.state = state;
        itemView.setOnKeyListener(new DpadKeyListener(mode, this));
    }

    /** The rows shown and the host whose list shows them. */
    public static final class Rows {
        public final Object[] rows;
        public final Host holder;

        public Rows(Object[] rows, Host holder) {
            this.rows = rows;
            this.holder = holder;
        }
    }

    /** Owner of the list the rows are shown in. */
    public static final class Host {
        public final VerticalGridView list;

        public Host(VerticalGridView list) {
            this.list = list;
        }
    }
}
