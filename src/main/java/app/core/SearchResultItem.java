package app.core;

import java.io.Serializable;

/**
 * A search candidate and its type.
 */
public class SearchResultItem implements Serializable {
    public String type;
}
