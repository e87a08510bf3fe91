// Stand-in for the media player's track selector (renamed ExoPlayer DefaultTrackSelector, not served).
package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The track selector under the name the player builder's track selector supplier (ContextFactory kind 1) uses. */
public class DateProvider extends ItemHost {
    /** A static of the selector class that ContextFactory reads before making one (loading the class). */
    public static final Map syncMap = Collections.synchronizedMap(new HashMap());

    public DateProvider(Context context, DateUtils2 trackSelectionFactory) {
        super(context, trackSelectionFactory);
    }
}
