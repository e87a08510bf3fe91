// Stand-in for the media player's DASH base URL (renamed ExoPlayer BaseUrl, not served).
package app.core;

/** A base URL of a stream with its service location, priority and selection weight. */
public class UrlOption {
    public final String url;
    public final String location;
    public final int priority;
    public final int weight;

    public UrlOption(String url, String location, int priority, int weight) {
        this.url = url;
        this.location = location;
        this.priority = priority;
        this.weight = weight;
    }
}
