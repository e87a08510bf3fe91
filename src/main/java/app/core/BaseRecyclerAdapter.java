package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base of the app's grids and rows. Subclasses build their holders from the
 * RecyclerView alone (the layout follows the adapter's own type, not the view type). The short
 * and long refresh names below are the names callers use for the same notify calls.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    /** Item count. */
    public final int a() {
        return getItemCount();
    }

    public final int itemCount() {
        return getItemCount();
    }

    /** Rebinds every row. */
    public final void d() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void refreshData() {
        notifyDataSetChanged();
    }

    public final void reload() {
        notifyDataSetChanged();
    }

    public final void refreshAll() {
        notifyDataSetChanged();
    }

    /** Rebinds the row at position. */
    public final void e(int position) {
        notifyItemChanged(position);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public final void selectItem(int position) {
        notifyItemChanged(position);
    }

    public final void updateSelection(int position) {
        notifyItemChanged(position);
    }

    /** Rebinds count rows from start. */
    public final void g(int start, int count) {
        notifyItemRangeChanged(start, count);
    }
}
