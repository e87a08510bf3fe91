package app.core;

import android.view.View;

/**
 * A row of a QualityHost's lists: clicks run ActionClickListener4 (the quality cases), focus runs
 * TvFocusListener kind 3, which marks focusView.
 */
public final class RowItemHolder extends BaseViewHolder {
    /** The list owning the row; ActionClickListener4 reads it as adapter, TvFocusListener as row. */
    public static final class Row {
        public final QualityHost host, activity;

        public Row(QualityHost host) {
            this.host = host;
            this.activity = host;
        }
    }

    public final Row adapter, row;
    public final View focusView;

    public RowItemHolder(Row row, View itemView, View focusView) {
        super(itemView);
        this.adapter = row;
        this.row = row;
        this.focusView = focusView;
    }
}
