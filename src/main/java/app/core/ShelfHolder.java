package app.core;

import android.view.View;

import java.util.List;

/**
 * One episode of a shelf row. Keys at the row's ends and up go to the shelf's handlers; a click
 * selects the episode.
 */
public final class ShelfHolder extends BaseViewHolder {
    /** The shelf the episode belongs to; the click listener reads it as host. */
    public final Shelf adapter, host;

    public ShelfHolder(Shelf shelf, View itemView) {
        super(itemView);
        this.adapter = shelf;
        this.host = shelf;
        itemView.setOnKeyListener(new DpadKeyListener(3, this));
        itemView.setOnClickListener(new ActionClickListener3(5, this, shelf));
    }

    /** The shelf's episodes and the handlers told about its keys and clicks. */
    public static final class Shelf {
        public final List episodes;
        /** Receives the clicked position. */
        public final ActorClickListener adapter;
        public ShelfSelectHolder select;
        public ShelfNextHolder next;
        public ShelfActionHolder action;

        public Shelf(List episodes, ActorClickListener adapter) {
            this.episodes = episodes;
            this.adapter = adapter;
        }
    }
}
