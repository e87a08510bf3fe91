package app.core;

import android.content.Context;

/**
 * The player's track selector: it hands out parameter builders (holding the overrides set so far)
 * and keeps the last parameters set. c (the mapped tracks) is what the player found in its
 * stream: the player sets it before it reports the first frame.
 */
public class ItemHost {
    public final Context context;
    public final Object trackSelectionFactory;
    public yc1 c;
    public TrackRequest request;
    public TrackParametersBuilder parameters;

    public ItemHost(Context context, Object trackSelectionFactory) {
        this.context = context;
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public TrackRequest newRequest() {
        TrackRequest request = new TrackRequest();
        if (parameters != null) {
            request.overrides.putAll(parameters.overrides);
        }
        return request;
    }

    public void submit(TrackRequest request) {
        this.request = request;
        this.parameters = request;
    }

    public TrackParametersBuilder buildUponParameters() {
        return newRequest();
    }

    public void setParameters(TrackParametersBuilder parameters) {
        this.parameters = parameters;
    }
}
