// Stand-in for ExoPlayer's BaseMediaSource / CompositeMediaSource (not on the class path).
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** A media source made of child sources; its listeners hear the children's load and DRM events. */
public class CompositeSource implements PlayableSource {
    public final MediaEventDispatcher eventDispatcher = new MediaEventDispatcher(new CopyOnWriteArrayList(), 0, null, 0L);
    public final DrmEventDispatcher drmDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList(), 0, null);

    /** A dispatcher to the source's listeners for events of the given period (window 0). */
    public MediaEventDispatcher createEventDispatcher(MediaPeriodKey periodKey) {
        return new MediaEventDispatcher(eventDispatcher.listeners, 0, periodKey, 0L);
    }
}
