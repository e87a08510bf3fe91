package app.core;

import android.view.View;

/**
 * One entry of the XExoPlayerM3UActivity action menu. A click runs the entry on the menu owner's player
 * (ActionClickListener3 action 15).
 */
public final class M3uMenuHolder extends BaseViewHolder {
    public final Adapter adapter;

    public M3uMenuHolder(Adapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ActionClickListener3(15, this, adapter));
    }

    /** The list the entries are shown in. */
    public static final class Adapter {
        public final Menu menu;

        public Adapter(Menu menu) {
            this.menu = menu;
        }
    }

    /** The action menu; owner is the M3uPlayerOwner whose player runs the entries, or null. */
    public static final class Menu {
        public Object owner;
    }
}
