package app.core;

import android.view.View;

/**
 * One entry of the XExoPlayerActivity action menu. A click runs the entry on the menu owner's player
 * (ActionClickListener3 action 24).
 */
public final class MenuPresenterHolder extends BaseViewHolder {
    public final Adapter adapter;

    public MenuPresenterHolder(Adapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ActionClickListener3(24, this, adapter));
    }

    /** The list the entries are shown in. */
    public static final class Adapter {
        public final Menu menu;

        public Adapter(Menu menu) {
            this.menu = menu;
        }
    }

    /** The action menu; owner is the PlayerOwner whose player runs the entries, or null. */
    public static final class Menu {
        public Object owner;
    }
}
