package app.core;

import android.content.Context;

/** Favourite or watched movies; see FavouritesStore. */
public class FavouritesManager extends FavouritesStore {
    public FavouritesManager(Context context, int mode) {
        super(context, mode, "movies");
    }
}
