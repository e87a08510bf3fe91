package app.core;

import android.content.Context;

/** The catch-up player's resume points (table recent, NAME/TIME); see KeyValueCache. */
public class RecentDatabase extends KeyValueCache {
    public RecentDatabase(Context context) {
        super(context, 0);
    }

    /** Keeps in db where the movie name was left in player, once its length is known (the movie players' onPause). */
    public static void savePosition(RecentDatabase db, String name, MediaPlayerWrapper player) {
        try {
            if (player != null && name != null && player.getDuration() > 0) {
                db.save(name, player.getCurrentPosition(), player.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
