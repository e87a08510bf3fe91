package app.core;

import android.content.Context;

/** The category list store as the live screen names it for its saved category order; see CategoryStore. */
public class CategoryOrderDb extends CategoryStore {
    public CategoryOrderDb(Context context, int mode) {
        super(context, mode);
    }
}
