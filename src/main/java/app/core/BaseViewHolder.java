package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder shared by the app's RecyclerView adapters ({@link BaseRecyclerAdapter}).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Adapter position of this row, or -1 (RecyclerView.NO_POSITION) while it has none. */
    public final int d() {
        return getAdapterPosition();
    }

    /** Same as {@link #d()}, under the name the focus handlers use. */
    public final int adapterPosition() {
        return getAdapterPosition();
    }
}
