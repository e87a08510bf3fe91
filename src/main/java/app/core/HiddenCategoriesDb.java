package app.core;

import android.content.Context;

/** The category list store as the live screen names it for its hidden categories; see CategoryStore. */
public class HiddenCategoriesDb extends CategoryStore {
    public HiddenCategoriesDb(Context context, int mode) {
        super(context, mode);
    }
}
