package app.core;

import android.content.Context;

/**
 * The home category row's state: the focused and normal icon of each position, and the owner
 * whose context loads them.
 */
public final class MainCatagoryState {
    public final Owner owner;
    public final int[] focusedIcons;
    public final int[] normalIcons;

    public MainCatagoryState(Context context, int[] focusedIcons, int[] normalIcons) {
        this.owner = new Owner(context);
        this.focusedIcons = focusedIcons;
        this.normalIcons = normalIcons;
    }

    /** The screen the row is shown on. */
    public static final class Owner {
        public final Context context;

        public Owner(Context context) {
            this.context = context;
        }
    }
}
