package app.core;

import java.util.ArrayList;
import java.util.List;

/** A renderer that keeps the samples registered with it (DispatchHolder.register). */
public class TrackRenderer {
    public final List<RetainableSample> samples = new ArrayList<>();
}
