package app.core;

import android.content.Context;

/** The catch-up player's resume points (table recent, NAME/TIME); see KeyValueCache. */
public class RecentDatabase extends KeyValueCache {
    public RecentDatabase(Context context) {
        super(context, 0);
    }
}
