// Stands in for the shrunk build's renamed copy of ExoPlayer's DASH AdaptationSet: interchangeable representations.
package app.core;

import java.util.List;

public class AdaptationSet {
    /** Representation entries. */
    public final List representations;

    public AdaptationSet(List representations) {
        this.representations = representations;
    }
}
