package app.core;

import android.content.Context;

/**
 * Favourite or watched Xtream items (mode 0/2 movies, 1/3 series); see FavouritesStore.
 */
public class DbHelper extends FavouritesStore {
    public DbHelper(Context context, int mode) {
        super(context, mode, "xtream");
    }
}
