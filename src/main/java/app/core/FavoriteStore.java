package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Vector;

/**
 * Favourite and recently watched live channels of the Xtream/M3U players (mode 0/1 favourites,
 * 2 recall list); see FavouritesStore. The recall list is the table "recallM3uhistory". It also
 * carries the state of a language list: its items, adapter and selection.
 */
public class FavoriteStore extends FavouritesStore {
    /** Table of the recently watched channels. */
    public static final String RECALL_TABLE = "recallM3uhistory";

    public final Context context;
    public Vector items = new Vector();
    public LanguageItem adapter;
    public int selectedPosition;

    public FavoriteStore(Context context, int mode) {
        super(context, mode, "live");
        this.context = context;
    }

    public Vector getFavorites(String profile) {
        return getAll(profile);
    }

    /** The recently watched channels, oldest first. */
    public Vector getRecentChannels() {
        return getAll(RECALL_TABLE);
    }

    /** Empties the recently watched channels. */
    public void recallHistory() {
        recallHistory(RECALL_TABLE);
    }

    /** Empties the named recall list. */
    public void recallHistory(String table) {
        deleteAll(table);
    }

    public Activity getHostActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** Stores the chosen app language code. */
    public void applyLanguage(String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("f2languagepref", Context.MODE_PRIVATE).edit();
        editor.putString("f2languageis", code);
        editor.apply();
    }
}
