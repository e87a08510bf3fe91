// Stand-in for the media player's track selector (renamed ExoPlayer DefaultTrackSelector, not served).
package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The track selector under the name the player builder's track selector supplier (ContextFactory kind 1) uses. */
public class DateProvider extends ItemHost {
    /** Selector state shared by all selectors, read before one is made. */
    public static final Map syncMap = Collections.synchronizedMap(new HashMap());

    public DateProvider(Context context, DateUtils2 trackSelectionFactory) {
        super(context, trackSelectionFactory);
    }
}
