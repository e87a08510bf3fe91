package app.core;

import java.io.Serializable;

/**
 * A search candidate and its type.
 */
public class SearchResultItem implements Serializable {
    public String type;

    /**
     * Whether this candidate can take the format: its type is the format's type or that type's
     * alternative. strict is not used by this stand-in decoder list.
     */
    public boolean supports(LoadListener format, boolean strict) {
        return type != null && (type.equals(format.sampleType) || type.equals(SearchPatterns.alternativeType(format)));
    }
}
