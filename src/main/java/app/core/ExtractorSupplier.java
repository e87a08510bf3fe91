package app.core;

/**
 * Hands the progressive source its extractors: kind names the source kind that asks for them,
 * extractors is the set it gets.
 */
public final class ExtractorSupplier {
    public final int kind;
    public final StreamExtractors extractors;

    public ExtractorSupplier(int kind, StreamExtractors extractors) {
        this.kind = kind;
        this.extractors = extractors;
    }
}
