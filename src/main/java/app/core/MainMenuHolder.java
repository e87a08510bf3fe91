package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One entry of a player's main menu row: icon and label. Focus swaps the icon between the menu's
 * focused and normal sets; keys and clicks go to the menu's controller.
 */
public final class MainMenuHolder extends BaseViewHolder {
    /** The menu the entry belongs to; the listeners read it as adapter, host and state. */
    public final Menu adapter, host, state;
    public final ImageView iconView;
    public final TextView labelText;

    public MainMenuHolder(Menu menu, View itemView) {
        super(itemView);
        this.adapter = menu;
        this.host = menu;
        this.state = menu;
        this.iconView = itemView.findViewById(R.id.cat_icon);
        this.labelText = itemView.findViewById(R.id.cat_name);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(4, this));
        itemView.setOnKeyListener(new DpadKeyListener(4, this));
        itemView.setOnClickListener(new ActionClickListener3(6, this, menu));
    }

    /** The menu's items, icons and the controller that handles its keys and clicks. */
    public static final class Menu {
        public final Context context;
        public final Object[] items;
        public final int[] focusedIcons;
        public final int[] normalIcons;
        /** A PlaybackController: it runs the selected entry and closes the menu. */
        public final Object controller;
        public final MainMenuUpHolder up;
        public final MainMenuBackHolder back;
        public MainMenuRowHolder row;

        public Menu(Context context, Object[] items, int[] focusedIcons, int[] normalIcons, PlaybackController controller) {
            this.context = context;
            this.items = items;
            this.focusedIcons = focusedIcons;
            this.normalIcons = normalIcons;
            this.controller = controller;
            this.up = controller;
            this.back = controller;
        }
    }
}
