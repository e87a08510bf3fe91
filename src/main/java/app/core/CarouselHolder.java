package app.core;

import android.view.View;

import java.util.List;

/**
 * One item of a carousel row. Keys at the row's ends and up go to the carousel's handlers; a
 * click selects the item.
 */
public final class CarouselHolder extends BaseViewHolder {
    /** The carousel the item belongs to; the click listener reads it as host. */
    public final Carousel adapter, host;

    public CarouselHolder(Carousel carousel, View itemView) {
        super(itemView);
        this.adapter = carousel;
        this.host = carousel;
        itemView.setOnKeyListener(new DpadKeyListener(7, this));
        itemView.setOnClickListener(new ActionClickListener3(9, this, carousel));
    }

    /** Receives the position of a clicked carousel item. */
    public interface SelectListener {
        void onSelect(int position);
    }

    /** The carousel's items and the handlers told about its keys and clicks. */
    public static final class Carousel {
        public final List items;
        public final SelectListener adapter;
        public CarouselGridHolder grid;
        public CarouselNextHolder next;
        public CarouselItemHolder item;

        public Carousel(List items, SelectListener adapter) {
            this.items = items;
            this.adapter = adapter;
        }
    }
}
