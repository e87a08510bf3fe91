package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click support of a RecyclerView: ClickListener2 (action 13) hands a click on a row to listener
 * with the row's position.
 */
public final class RecyclerClickListener {
    public final RecyclerView recyclerView;
    public OnItemClickListener listener;

    public RecyclerClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
