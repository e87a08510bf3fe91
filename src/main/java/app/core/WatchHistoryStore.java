package app.core;

import android.content.Context;

/** Recently watched Stalker movies; see FavouritesStore. */
public class WatchHistoryStore extends FavouritesStore {
    public WatchHistoryStore(Context context, int mode) {
        super(context, mode, "recent");
    }

    public boolean contains(int id, String list) {
        return contains(String.valueOf(id), list);
    }
}
