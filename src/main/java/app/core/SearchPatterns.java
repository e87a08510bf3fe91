package app.core;

/** Format type lookups used when a decoder is matched to a format. */
public final class SearchPatterns {
    private SearchPatterns() {
    }

    /**
     * The type a decoder may also be listed under for this format: "audio/eac3" for
     * "audio/eac3-joc", null for any other type.
     */
    public static String alternativeType(LoadListener format) {
        return "audio/eac3-joc".equals(format.sampleType) ? "audio/eac3" : null;
    }
}
