package app.core;

/**
 * A season of a Stalker series with its portal id; see SeasonGroup.
 */
public class Season extends SeasonGroup {
    public String id;
}
