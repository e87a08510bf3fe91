package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a click on a row of a RecyclerView list (RecyclerClickListener).
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView recyclerView, int position, View view);
}
