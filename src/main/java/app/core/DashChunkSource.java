/*
 * Builds one RepresentationChunkSource per track of a fixed track selection for one DASH period.
 * The representations of the chosen adaptation sets are flattened in index order, and each
 * selected track index is mapped into that list. A base URL is picked by the controller's weighted
 * random choice, falling back to the first listed one. refreshChunkSource later re-picks a URL and
 * replaces an array entry only when it changes; toPeriodRelativeTimeUs converts a position into
 * time relative to the current period.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DashChunkSource implements ChunkSource {
    public final Allocator allocator;
    public final int[] adaptationSetIndices;
    public final MainController formatLookup;
    public final long startTimeUs;
    public final int trackType;
    public final DataSource extractorFactory;
    public final RepresentationChunkSource[] chunkSources;
    public final EventMessageTrackOutput chunkSampler;

    public ChunkLoader loader;
    public boolean released;
    public DashManifest manifest;

    public int periodIndex;

    public TrackSelection trackSelection;


    public DashChunkSource(Allocator allocator, DashManifest dashManifest, MainController mainController, int periodIndex, int[] adaptationSetIndices, TrackSelection trackSelection, int trackType, DataSource extractorFactory, long startTimeUs, boolean enableEventTrack, ArrayList closedCaptionFormats, EventMessageTrackOutput eventMessageTrackOutput) {
        super();
        this.allocator = allocator;
        this.manifest = dashManifest;
        this.formatLookup = mainController;
        this.adaptationSetIndices = adaptationSetIndices;
        this.trackSelection = trackSelection;
        this.trackType = trackType;
        this.extractorFactory = extractorFactory;
        this.periodIndex = periodIndex;
        this.startTimeUs = startTimeUs;
        this.chunkSampler = eventMessageTrackOutput;
        // The period start is given to every chunk source as its periodStartUs.
        long nowUs = dashManifest.getPeriodStartUs(periodIndex);
        ArrayList representationList = collectAdaptationSets();
        FixedTrackSelection selection = (FixedTrackSelection) trackSelection;
        this.chunkSources = new RepresentationChunkSource[selection.length()];
        for (int index = 0; index < chunkSources.length; index++) {
            // With adaptationSetIndices [2, 0], where set 2 has three representations and set 0
            // has two, track index 3 selects set 0's first representation.
            Representation representation = (Representation) representationList.get(selection.getTrackIndex(index));
            UrlOption baseUrl = mainController.pickWeightedRandom(representation.baseUrls);
            if (baseUrl == null) {
                // Used when the weighted pick returns null; an empty baseUrls list throws here.
                baseUrl = (UrlOption) representation.baseUrls.get(0);
            }
            RepresentationChunkSource rc = new RepresentationChunkSource(nowUs, representation, baseUrl,
                    ChunkExtractors.createExtractor(trackType, representation.type, enableEventTrack, closedCaptionFormats, eventMessageTrackOutput),
                    0L, representation.getIndexEndUs());
            chunkSources[index] = rc;
        }
    }

    public final long toPeriodRelativeTimeUs(long positionUs) {
        DashManifest dashManifest = this.manifest;
        long baseTimeMs = dashManifest.baseTimeMs;
        // This sentinel is returned unchanged when the manifest has no baseTimeMs.
        long positionInPeriodUs = -9223372036854775807L;
        if (baseTimeMs == -9223372036854775807L) {
            return positionInPeriodUs;
        }
        long relativeUs = positionUs - BuildInfo.toMicros(baseTimeMs + dashManifest.getPeriod(periodIndex).startMs);
        return relativeUs;
    }


    public final ArrayList collectAdaptationSets() {
        List adaptationSets = manifest.getPeriod(periodIndex).adaptationSets;
        ArrayList representations = new ArrayList();
        // Order follows adaptationSetIndices, which fixes the track indices used by the selection.
        for (int i : adaptationSetIndices) {
            Object adaptationSet = adaptationSets.get(i);
            AdaptationSet adaptationSet2 = (AdaptationSet) adaptationSet;
            representations.addAll(adaptationSet2.representations);
        }
        return representations;
    }

    public final RepresentationChunkSource refreshChunkSource(int i) {
        RepresentationChunkSource representationChunkSource = chunkSources[i];

        EntryList baseUrls = representationChunkSource.representation.baseUrls;

        UrlOption baseUrl = formatLookup.pickWeightedRandom(baseUrls);

        // Replace the entry only when a different base URL was picked
        if (baseUrl != null && !baseUrl.equals(representationChunkSource.baseUrl)) {
            // Only the base URL changes; the extractor, time shift and index end are carried over
            // from the old source.
            RepresentationChunkSource representationChunkSource2 = new RepresentationChunkSource(representationChunkSource.periodStartUs, representationChunkSource.representation, baseUrl, representationChunkSource.chunkExtractor, representationChunkSource.timeShiftUs, representationChunkSource.indexEndUs);
            // Stored back into the array, so later lookups use the new URL.
            return chunkSources[i] = representationChunkSource2;
        }
        return representationChunkSource;
    }
}
