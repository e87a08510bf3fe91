package app.core;

import android.content.Context;

/**
 * The player's track selector: it hands out parameter builders and keeps the last parameters
 * set. The stand-in player selects nothing, so c (the mapped tracks) stays null.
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
        return new TrackRequest();
    }

    public void submit(TrackRequest request) {
        this.request = request;
    }

    public TrackParametersBuilder buildUponParameters() {
        return new TrackParametersBuilder();
    }

    public void setParameters(TrackParametersBuilder parameters) {
        this.parameters = parameters;
    }
}
